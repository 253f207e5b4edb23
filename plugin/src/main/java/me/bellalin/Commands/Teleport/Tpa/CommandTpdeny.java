/*
 * Refuses the pending teleport request for /tpdeny. The sender's entry in Main.currentRequest,
 * keyed by their name and holding the requester's name, is removed in one step. The sender is told
 * whose request was denied, and the requester is told too if they are still online.
 */
package me.bellalin.Commands.Teleport.Tpa;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /tpdeny: drops the teleport request pending for the sender and tells the requester.
 */
public class CommandTpdeny implements CommandExecutor {
	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tpdeny")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("utilisals.tpdeny")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				return true;
			}
			if (args.length != 0) {
				p.sendMessage("§3Use /tpdeny");
				return true;
			}
			// remove both reads and clears the entry, so when the timeout task from /tpa runs
			// later it finds no matching name and does nothing.
			String requesterName = Main.currentRequest.remove(p.getName());
			// Null means nothing is pending: no request was made, or it was already removed, for
			// example by the timeout.
			if (requesterName == null) {
				p.sendMessage(ChatColor.RED + "There are no teleport requests at the moment. Timed out?");
				return true;
			}
			p.sendMessage("§cDenied the teleport request from §b" + requesterName);
			// The requester is looked up by name because only the name is stored; they may have
			// gone offline in the meantime.
			Player requester = Bukkit.getPlayer(requesterName);
			if (requester != null) {
				requester.sendMessage("§b" + p.getName() + " §cdenied your teleport request.");
			}
		}
		return true;
	}
}
