/*
 * Toggles a player's name in the shared Main.godmode collection, for the sender with no arguments
 * or for a named online player with one argument. Membership is the only state kept here: the name
 * is added when absent, removed when present, and the new state is reported. Each form has its own
 * permission, utilisals.god or utilisals.god.others, and only the self form needs a player sender.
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

public class CommandGod implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Null for the console, which may only name another player.
		Player player = sender instanceof Player ? (Player)sender : null;
		if(cmd.getName().equalsIgnoreCase("god")){
 			if (args.length == 0){
 				if(!sender.hasPermission("utilisals.god")) {
 					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
 					return true;
 				} else if(player == null) {
 					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
 				} else {
 					// Entries are keyed by getName(), so the self and other forms act on the same
 					// entry for a given player.
 					if(Main.godmode.contains(player.getName())) {
 						Main.godmode.remove(player.getName());
 						player.sendMessage("§3God mode disabled");
 						return true;
 					} else if(!Main.godmode.contains(player.getName())) {
 						Main.godmode.add(player.getName());
 						player.sendMessage("§3God mode enabled");
 						return true;
 					}
 				}
 			} else if (args.length == 1){
 				if(!sender.hasPermission("utilisals.god.others")) {
 					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
 					return true;
 				} else {
 					Player target = Bukkit.getServer().getPlayer(args[0]);
 					if(target != null){
 						if(Main.godmode.contains(target.getName())) {
 							Main.godmode.remove(target.getName());
 							target.sendMessage("§3God mode disabled");
 							// The target and the sender each get a message; when a player names
 							// themselves, both lines reach them.
 							sender.sendMessage("§3God mode for player §b" + target.getName() + " §3is now disabled");
 							return true;
 						} else if(!Main.godmode.contains(target.getName())) {
 							Main.godmode.add(target.getName());
 							target.sendMessage("§3God mode enabled");
 							sender.sendMessage("§3God mode for player §b" + target.getName() + " §3is now enabled");
 							return true;
 						}
 					}
 					// Only a null target gets here, since both toggle branches above return.
 					if(target == null){
 						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
 					}					
 				}
 			}
		}
		// Two or more arguments skip both forms and end here with no reply.
		return true;
	}
}
