/*
 * Handles /home for players. With zero or more than one argument it lists the sender's saved
 * homes, and with exactly one it teleports to that home. Homes are read from the configuration
 * held in CommandSetHome.cfg, where each is stored under playername.homename with world, x, y, z,
 * yaw and pitch keys. CommandSetHome writes those keys, and both classes lowercase the home name
 * the same way.
 */
package me.bellalin.Commands.Teleport;

import java.util.Set;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandHome implements CommandExecutor {
	private Plugin instance = Main.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("No_Player")));
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("home")) {
			if(!sender.hasPermission("utilisals.home")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
			}
			else {
				if(args.length != 1) {
					// The check and the section lookup both use the player path with a trailing
					// dot; getKeys(false) returns only the home names, not their coordinate keys.
					if(CommandSetHome.cfg.getString(p.getName() + ".") != null) {
						Set<String> homenames = CommandSetHome.cfg.getConfigurationSection(p.getName()+".").getKeys(false);
						String homelist = "";
						for(String s : homenames) {
							// The first name starts the list with a leading space and later ones
							// are joined with a dark-green comma, so homes a and b give " §aa§2,
							// §ab".
							if(homelist == "") {
								homelist = " §a" + s;
							}
							else {
								homelist = homelist + "§2, §a" + s;
							}
						}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&l&m====== &r&bYour Homes &3&l&m======"));
						p.sendMessage(homelist);
						p.sendMessage("§eUse /home (homename) to teleport to that home!");
						return true;
					}
					else {
						p.sendMessage("§aYou don't have any homes! Use /sethome (homename) to set your home!");
						return true;
					}
				}
				else if(CommandSetHome.cfg.getString(p.getName() + "." + args[0].toLowerCase()) == null) {
					p.sendMessage(ChatColor.RED + "That home doesn't exists!");
				}
				else {
					String world = CommandSetHome.cfg.getString(p.getName() + "." + args[0].toLowerCase() + ".world");
					double x = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".x");
					double y = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".y");
					double z = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".z");
					double yaw = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".yaw");
					double pitch = CommandSetHome.cfg.getDouble(p.getName() + "." + args[0].toLowerCase() + ".pitch");
					
					// The world is looked up by its saved name, and yaw and pitch, stored as
					// doubles, are narrowed to float on the next lines.
					Location loc = new Location(Bukkit.getWorld(world), x ,y ,z);
					loc.setPitch((float) pitch);
					loc.setYaw((float) yaw);
					p.teleport(loc);
					p.sendMessage("§eYou are now at your §ahome!");
				}
			}
		}
		return true;
	}
}
