/*
 * Handles /tpall: a sender who has utilisals.tpall and is a player pulls every online player,
 * themselves included, to their own location. A permitted sender that is not a player gets no
 * message and nothing moves, and every path returns true.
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

public class CommandTpall implements CommandExecutor {
	private Plugin instance = Main.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("tpall")) {
			if(!sender.hasPermission("utilisals.tpall")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
			}
			else {
				if (sender instanceof Player) {
					Player player = (Player)sender;
					// The sender's location is read again for each player, and the sender is also
					// in this list.
					for (Player players : Bukkit.getServer().getOnlinePlayers()) {
						players.teleport(player.getLocation());
					}
					player.sendMessage("§3Successfully teleported all online players to you!");
					return true;
				}
				
			}
		}
		return true;
	}
}
