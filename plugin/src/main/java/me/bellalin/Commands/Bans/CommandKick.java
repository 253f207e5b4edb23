/*
 * Handles the kick command: a sender with utilisals.kick must give a player name and a reason, and
 * the online target is kicked with that reason and announced to everyone. Texts for missing
 * permission, unknown player and the prefix come from the plugin config.
 */
package me.bellalin.Commands.Bans;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandKick implements CommandExecutor {
   
	private Plugin instance = Main.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Make player variable
		Player p = (Player) sender;
		// Define the target on which the command is executed
	    Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
		
	        // Kick command
		 if (cmd.getName().equalsIgnoreCase("kick")) {
	      //Check for permission
           if(!p.hasPermission("utilisals.kick")) {
        	   sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
		}else if(args.length == 0) {
			p.sendMessage(ChatColor.RED + "/kick {playername} {Reason}");
		} else if (args.length == 1){
			// A name without a reason gets the same usage line, so a reason is required before any
			// lookup result is used.
			p.sendMessage(ChatColor.RED + "/kick {playername} {Reason}");
		}else if (args.length> 1){
			if(target == null) {
		    	p.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("No_Player")));
		    	return true;
		    }
			// Only args[1] becomes the kick message, so /kick Steve stop spamming shows just stop.
			target.kickPlayer(args[1]);
			String targetname = target.getName();
	    	String playername = p.getName();
	    	Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Broadcast_Prefix"))+ChatColor.AQUA+targetname+" §3has been kicked by §b"+playername+"§3!");
	    	return true;
		}
      } 
	    
	 // Returning true on every path keeps Bukkit from printing the plugin.yml usage text.
	 return true;
	}
  
  }
