/*
 * Sets the time in the sender's current world when a player with utilisals.day runs day; console
 * senders get the No_Player text, and arguments are ignored.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandDay implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
			return true;
		}
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("day")){
			if (!sender.hasPermission("utilisals.day")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				// Only the world the player stands in changes; setTime takes an absolute tick
				// value, so other worlds keep their own time.
				player.getLocation().getWorld().setTime(500L);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The time has been set to &aDay"));
			}
		}
		return true;
	}
}
