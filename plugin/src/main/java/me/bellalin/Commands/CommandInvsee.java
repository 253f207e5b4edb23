/*
 * Opens another online player's inventory for a permitted sender on /invsee (playername). Exactly
 * one argument is required, and the name is resolved with Bukkit.getPlayer. When nobody matches,
 * the sender gets the config's No_Player message.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /invsee (playername): opens a named online player's inventory for the sender.
 */
public class CommandInvsee implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("invsee")){
			if (!sender.hasPermission("utilisals.invsee")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length != 1){
				player.sendMessage("§3Use /invsee (playername)");
			} else {
				// Bukkit.getPlayer only searches online players and returns null when none fits
				// the name.
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				} else {
					// The view shows the target's live inventory, so changes made in it act on the
					// target's items.
					player.openInventory(target.getInventory());
				}
			}
		}
		return true;
	}
}
