/*
 * Pulls a named online player to the sender's position for /tphere. Only player senders with
 * utilisals.tphere get through, exactly one name is needed, and an unmatched name gets the
 * config's No_Player message.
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
 * Handles /tphere: brings the named player to the sender.
 */
public class CommandTphere implements CommandExecutor {
	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tphere")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("utilisals.tphere")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
			else if (args.length != 1) {
				p.sendMessage("§3Use /tphere (playername)");
			}
			else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				}
				else {
					// The direction is target to sender, the reverse of a one-name /teleport; the
					// target takes the sender's location, including which way they face.
					target.teleport(p);
					p.sendMessage("§3Teleported §b" + target.getName() + " §3to you");
				}
			}
		}
		return true;
	}
}
