/*
 * Implements /broadcast: a sender with the permission has the config's Broadcast_Prefix and their
 * arguments, joined by spaces, sent to every online player. The sender is never cast to Player, so
 * the console can use it too.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Handles /broadcast (message): sends the message to everyone after the Broadcast_Prefix.
 */
public class CommandBroadcast implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast")){
			if (!sender.hasPermission("utilisals.broadcast")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length == 0){
				sender.sendMessage("§3Use /broadcast (message)");
			} else {
				// Colour codes are translated after joining, so '&' codes typed in the message
				// also work. For example, prefix "&6[News] " with args [Hi, &ball] becomes
				// "§6[News] Hi §ball".
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Broadcast_Prefix") + String.join(" ", args)));
			}
		}
		// Returning true in every branch stops Bukkit from printing the command's usage text.
		return true;
	}
}
