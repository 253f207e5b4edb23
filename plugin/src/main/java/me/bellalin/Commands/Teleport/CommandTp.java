/*
 * Teleports players for /teleport. With one name the sender goes to that player; with two, the
 * first named player goes to the second. Moving someone else needs utilisals.teleport.others in
 * addition to utilisals.teleport. Senders that are not players get the No_Player message, and any
 * other argument count gets the usage line.
 */
package me.bellalin.Commands.Teleport;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /teleport: one name takes the sender to that player, two names take the first to the second.
 */
public class CommandTp implements CommandExecutor {
	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("teleport")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("utilisals.teleport")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
			else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				}
				else {
					p.teleport(target);
					p.sendMessage("§3Teleported to §b" + target.getName());
				}
			}
			else if (args.length == 2) {
				// This check is only made in the two-name branch, so a sender with just the base
				// permission can still move themselves.
				if (!p.hasPermission("utilisals.teleport.others")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
					return true;
				}
				Player from = Bukkit.getPlayer(args[0]);
				Player to = Bukkit.getPlayer(args[1]);
				// Both names must match online players. If either does not, the single No_Player
				// message is sent without saying which name failed.
				if (from == null || to == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				}
				else {
					// Teleporting to an entity uses its current location, including its world.
					from.teleport(to);
					p.sendMessage("§3Teleported §b" + from.getName() + " §3to §b" + to.getName());
				}
			}
			else {
				p.sendMessage("§3Use /teleport (playername) [playername]");
			}
		}
		return true;
	}
}
