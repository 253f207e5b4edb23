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
				String message = args[0];
				for (int i = 1; i < args.length; i++){
					message = message + " " + args[i];
				}
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Broadcast_Prefix") + message));
			}
		}
		return true;
	}
}
