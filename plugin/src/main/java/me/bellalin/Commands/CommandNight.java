/*
 * Sets the clock of the sender's current world to 14000 ticks on /night, after the permission
 * check, and reports the change to the sender. Only the world the player stands in is affected;
 * other worlds keep their time.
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
 * Handles /night for the world the sender is standing in.
 */
public class CommandNight implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("night")){
			if (!sender.hasPermission("utilisals.night")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				// The world comes from the player's location, so whichever world they stand in is
				// the one whose time changes.
				player.getLocation().getWorld().setTime(14000L);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The time has been set to &aNight"));
			}
		}
		return true;
	}
}
