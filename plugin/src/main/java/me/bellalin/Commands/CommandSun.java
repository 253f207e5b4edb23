/*
 * Ends the storm on /sun in the world the sender stands in, after the permission check, and tells
 * the sender the weather is now sun. Only that world is affected.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /sun: ends the storm in the world the sender is standing in.
 */
public class CommandSun implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("sun")){
			if (!sender.hasPermission("utilisals.sun")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				// setStorm(false) stops the rain; thunder is a separate setting and is not changed
				// here.
				player.getLocation().getWorld().setStorm(false);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The weather has been set to &aSun"));
			}
		}
		return true;
	}
}
