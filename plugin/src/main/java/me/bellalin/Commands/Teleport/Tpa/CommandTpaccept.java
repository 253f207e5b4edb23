/*
 * Accepts a pending teleport request for the player who runs /tpaccept. It looks up the
 * requester's name stored under that player's name in the shared Main.currentRequest map and
 * removes the entry. If the requester is still online, it teleports them to the accepting player.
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

public class CommandTpaccept implements CommandExecutor {
	private Plugin instance = Main.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tpaccept")) {
			Player p = sender instanceof Player ? (Player)sender : null;
            // The permission check runs before the player check, so a console sender without the
            // node sees the permission text rather than No_Player.
            if(!sender.hasPermission("utilisals.tpaccept")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("Permission_Message")));
                return true;
            }
			if (p != null) {
				if (Main.currentRequest.containsKey(p.getName())) {
					Player requester = Bukkit.getServer().getPlayer(Main.currentRequest.get(p.getName()));
					// The entry is removed before the online check, so a request whose sender has
					// logged off is dropped and cannot be accepted again.
					Main.currentRequest.remove(p.getName());
						if (requester != null) {
							// The requester moves to the accepter, not the other way round.
							requester.teleport(p);
							p.sendMessage(ChatColor.GREEN + "Teleporting...");
							requester.sendMessage(ChatColor.GREEN + "Teleporting...");
							return true;
						}
						else {
							sender.sendMessage(ChatColor.RED + "That player is not online anymore!");
							return false;
						}
				}
				else {
					sender.sendMessage(ChatColor.RED + "There are no teleport requests at the moment. Timed out?");
					return false;
				}
			}
			else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.instance.getConfig().getString("No_Player")));
				return false;
		        }
	}
	return true;
	}
}
