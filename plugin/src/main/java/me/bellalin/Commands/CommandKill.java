/*
 * Kills a named online player for /kill (playername) by setting their health to 0, after the
 * permission check and a check for exactly one name. The sender is told the target's name, or gets
 * the config's No_Player message when the name matches nobody online.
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
 * Handles /kill (playername): sets a named online player's health to 0.
 */
public class CommandKill implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("kill")){
			if (!sender.hasPermission("utilisals.kill")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length != 1){
				player.sendMessage("§3Use /kill (playername)");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				} else {
					// Health 0 kills the target outright; no damage amount is applied, so nothing
					// scales it down.
					target.setHealth(0);
					// getName gives the account name, not any nickname set through /nick.
					player.sendMessage("§3You've killed §b" + target.getName());
				}
			}
		}
		return true;
	}
}
