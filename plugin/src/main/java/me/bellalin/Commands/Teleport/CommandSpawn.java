/*
 * Serves both /setspawn and /spawn from one executor, branching on the command name. /setspawn
 * writes the sender's world name, coordinates, yaw and pitch under Spawn in the plugin's main
 * configuration and saves it. /spawn reads those values back into a Location and teleports either
 * the sender or a named online player. A missing Spawn.world value is taken to mean no spawn has
 * been set.
 */
package me.bellalin.Commands.Teleport;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandSpawn implements CommandExecutor {
	private Plugin instance = Main.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("setspawn")) {
			if(!sender.hasPermission("utilisals.setspawn")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
			}
			else {
				// The spawn lives in the plugin's main config rather than homes.yml, and the
				// single saveConfig call below writes all six Spawn keys together.
				instance.getConfig().set("Spawn.world", p.getLocation().getWorld().getName());
				instance.getConfig().set("Spawn.x", p.getLocation().getX());
				instance.getConfig().set("Spawn.y", p.getLocation().getY());
				instance.getConfig().set("Spawn.z", p.getLocation().getZ());
				instance.getConfig().set("Spawn.yaw", p.getLocation().getYaw());
				instance.getConfig().set("Spawn.pitch", p.getLocation().getPitch());
				instance.saveConfig();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eThe spawn has been &aset"));
			}
			return true;
		}
		else if(cmd.getName().equalsIgnoreCase("spawn")) {
			// Zero arguments targets the sender and one argument targets a named player; two or
			// more do nothing and send no message.
			if(args.length <= 1) {
				if(!sender.hasPermission("utilisals.spawn")){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
				}
				else if(instance.getConfig().getString("Spawn.world") == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3The spawn has not been set yet"));
				}
				else {
					// Values are read as strings and parsed; /setspawn sets them all together.
					String stringYaw = instance.getConfig().getString("Spawn.yaw");
					String stringPitch = instance.getConfig().getString("Spawn.pitch");
					String stringX = instance.getConfig().getString("Spawn.x");
					String stringY = instance.getConfig().getString("Spawn.y");
					String stringZ = instance.getConfig().getString("Spawn.z");
					
					float yaw = Float.parseFloat(stringYaw);
					float pitch = Float.parseFloat(stringPitch);
					double X = Double.parseDouble(stringX);
					double Y = Double.parseDouble(stringY);
					double Z = Double.parseDouble(stringZ);
					
					World world  = Bukkit.getWorld(instance.getConfig().getString("Spawn.world"));
					Location newloc = new Location(world, X, Y, Z, yaw, pitch);
					// The Location is built before the argument count is checked, so both branches
					// teleport to the same values.
					if(args.length == 0) {
						p.teleport(newloc);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3You've been teleported to the spawn"));
					}
					else {
						// Moving someone else needs utilisals.spawn.others in addition to the
						// utilisals.spawn check above.
						if(!sender.hasPermission("utilisals.spawn.others")){
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
						}
						else {
							Player target = Bukkit.getPlayer(args[0]);

							if(target == null) {
								p.sendMessage("§3That player is not online!");
							}
							else {
								// The target is moved without any confirmation message to either
								// side.
								target.teleport(newloc);
							}
						}
					}
				}
			}
		}
		return true;
		
	}
}
