/*
 * Opens the sender's own ender chest on /enderchest once the permission check passes. Otherwise
 * the sender gets the config's Permission_Message with its '&' colour codes translated.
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
 * Handles /enderchest: opens the sender's own ender chest.
 */
public class CommandEnderchest implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// The cast comes before any check, so the handler expects the sender to be a Player.
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("enderchest")){
			if (!sender.hasPermission("utilisals.enderchest")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				player.openInventory(player.getEnderChest());
			}
		}
		// Returning true in every branch stops Bukkit from printing the command's usage text.
		return true;
	}
}
