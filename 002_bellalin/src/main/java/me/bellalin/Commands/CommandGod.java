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
 * Handles /god: adds or removes a player name in Main.godmode, for the sender or a named online
 * player.
 */
public class CommandGod implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("god")){
 			if (args.length == 0){
 				if(!player.hasPermission("utilisals.god")) {
 					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
 					return true;
 				} else {
 					// The set is keyed by player name, so a name change leaves an old entry
 					// behind.
 					if(Main.godmode.contains(player.getName())) {
 						Main.godmode.remove(player.getName());
 						player.sendMessage("§3God mode disabled");
 						// Toggles return false, which makes Bukkit also show the usage text after
 						// the message.
 						return false;
 					} else if(!Main.godmode.contains(player.getName())) {
 						Main.godmode.add(player.getName());
 						player.sendMessage("§3God mode enabled");
 						return false;
 					}
 				}
 			} else if (args.length == 1){
 				if(!player.hasPermission("utilisals.god.others")) {
 					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
 					return true;
 				} else {
 					Player target = Bukkit.getServer().getPlayer(args[0]);
 					if(target != null){
 						if(Main.godmode.contains(target.getName())) {
 							Main.godmode.remove(target.getName());
 							target.sendMessage("§3God mode disabled");
 							player.sendMessage("§3God mode for player §b" + target.getName() + " §3is now disabled");
 							return false;
 						} else if(!Main.godmode.contains(target.getName())) {
 							Main.godmode.add(target.getName());
 							target.sendMessage("§3God mode enabled");
 							player.sendMessage("§3God mode for player §b" + target.getName() + " §3is now enabled");
 							return false;
 						}
 					}
 					// Only reached when target is null, because both branches for a found target
 					// return earlier.
 					if(target == null){
 						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
 					}					
 				}
 			}
		}
		return true;
	}
}
