/*
 * Opens a crafting grid for a permitted player on /workbench, with no crafting table block needed
 * nearby.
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
 * Handles /workbench: opens a crafting table for the sender, with no block needed.
 */
public class CommandWorkbench implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("workbench")){
			if (!sender.hasPermission("utilisals.workbench")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				// A null location together with force set to true makes Bukkit open the workbench
				// view without checking for a block.
				player.openWorkbench(null, true);
			}
		}
		return true;
	}
}
