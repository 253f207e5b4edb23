/*
 * Tells a sender with the permission the plugin's name and version, both read from its
 * description. No cast to Player is made, so the console can use it as well.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Handles /utilisals: tells the sender the plugin's name and version.
 */
public class CommandUtilisals implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("utilisals")){
			if (!sender.hasPermission("utilisals.utilisals")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				// getDescription reads the plugin's plugin.yml, so these values only change when
				// that file does.
				sender.sendMessage("§b" + instance.getDescription().getName() + " §3version §b" + instance.getDescription().getVersion());
			}
		}
		return true;
	}
}
