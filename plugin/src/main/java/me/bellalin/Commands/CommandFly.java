/*
 * Toggles whether a player may fly, for the sender with no arguments or for a named online player
 * with one argument and utilisals.fly.others. The current getAllowFlight value decides the
 * direction, so each call flips it and reports the new state to those involved. utilisals.fly is
 * checked before the argument count, so it gates both forms, and the console is turned away before
 * anything else.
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

public class CommandFly implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
			return true;
		}
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("fly")){
			if (!sender.hasPermission("utilisals.fly")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length == 0){
				// Allow-flight is a boolean, so exactly one of these two branches runs.
				if (!player.getAllowFlight()){
					player.setAllowFlight(true);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your fly is now &bEnabled"));
					return true;
				} else if (player.getAllowFlight()) {
					player.setAllowFlight(false);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your fly is now &bDisabled"));
					return true;
				}

			// Fly Others

			} else if(args.length == 1) {
				if (player.hasPermission("utilisals.fly.others")){
					Player target = Bukkit.getPlayer(args[0]);
						if (target == null){
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
							return true;
							} else if (!target.getAllowFlight()){
								target.setAllowFlight(true);
								String playername = player.getName();
								target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b" + playername + " &3has enabled your Fly mode!"));
								String targetname = target.getName();
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You've enabled the fly mode of &b" + targetname));
								return true;
						} else if (target.getAllowFlight()){
							target.setAllowFlight(false);
							String playername = player.getName();
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b" + playername + "&3has disabled your Fly mode!"));
							String targetname = target.getName();
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You've disabled the fly mode of &b" + targetname));
						}
					// Reached after the disable branch, which has no return of its own.
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				}
			} else {
				// Two or more arguments print this usage line.
				player.sendMessage("§3Use /fly or /fly (playername)");
				return true; 
			}
		}
		return true;
	}
}
