/*
 * Handles /sethome. A player with permission and exactly one argument saves their current world
 * name, coordinates, yaw and pitch as a named home, then writes the whole configuration to
 * homes.yml. The static file and configuration are shared with CommandHome, which reads the same
 * playername.homename paths, so both classes work on one in-memory copy. Home names are lowercased
 * before use, and an existing home is refused rather than overwritten.
 */
package me.bellalin.Commands.Teleport;

import java.io.File;
import java.io.IOException;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandSetHome implements CommandExecutor {
	private Plugin instance = Main.getInstance();
	public static File Homefile = new File("plugins/Utilisals", "homes.yml");
	/**
	 * Loaded when the class initialises; nothing here reloads it, so each save writes this
	 * in-memory copy back over the file.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(Homefile);
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("No_Player")));
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("sethome")) {
			if(!sender.hasPermission("utilisals.sethome")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
			}
			else {
				if(args.length != 1) {
					p.sendMessage(ChatColor.RED + "/sethome (homename)");
				}
				else {
					// Only the world key decides whether the home exists, so repeating a name in
					// any letter case hits the refusal branch instead of moving the home.
					if(!cfg.isSet(p.getName() + "." + args[0].toLowerCase() + ".world")) {
						String world = p.getWorld().getName();
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double yaw = p.getLocation().getYaw();
						double pitch = p.getLocation().getPitch();
						
						
						// Each value is its own child key, so home Base for player p1 lands at
						// p1.base.world, p1.base.x and so on, the paths CommandHome reads.
						cfg.set(p.getName() + "." + args[0].toLowerCase() + ".world", world);
						cfg.set(p.getName() + "." + args[0].toLowerCase() + ".x", x);
						cfg.set(p.getName() + "." + args[0].toLowerCase() + ".y", y);
						cfg.set(p.getName() + "." + args[0].toLowerCase() + ".z", z);
						cfg.set(p.getName() + "." + args[0].toLowerCase() + ".yaw", yaw);
						cfg.set(p.getName() + "." + args[0].toLowerCase() + ".pitch", pitch);
						
						try {
							// A failed save is printed and the player told; the home still exists
							// in memory until a later save succeeds.
							cfg.save(Homefile);
						} catch (IOException e) {
							e.printStackTrace();
							p.sendMessage(ChatColor.RED + "The homes file could not be saved!");
							return true;
						}
						
						p.sendMessage(ChatColor.DARK_AQUA + "Your home has been set!");
					}
					else {
						p.sendMessage(ChatColor.RED + "That home already exists!");
					}
				}
			}
		}
		return true;
	}

}
