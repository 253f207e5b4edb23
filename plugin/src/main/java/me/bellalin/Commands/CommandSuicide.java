/*
 * Lets a permitted player kill themselves with /suicide by setting their health to 0, then sends a
 * coloured confirmation. Senders without the permission get the config's Permission_Message
 * instead.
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
 * Handles /suicide: sets the sender's health to 0.
 */
public class CommandSuicide implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The cast runs before the permission check, so the handler expects a Player sender.
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("suicide")){
			if (!sender.hasPermission("utilisals.suicide")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				// Health 0 kills outright; no damage amount is applied.
				player.setHealth(0);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You've killed &byourself"));
			}
		}
		return true;
	}
}
