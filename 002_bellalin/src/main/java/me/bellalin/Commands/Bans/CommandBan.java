/*
 * Handles the ban command: a sender with utilisals.ban names an online player, who is kicked,
 * marked banned and announced to the server. Texts for missing permission, unknown player and the
 * broadcast prefix come from the plugin config, with & color codes translated.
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

public class CommandBan implements CommandExecutor {

	/**
	 * Taken from Main when the executor is built and used only to read config strings.
	 */
	private Plugin instance = Main.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	        // Ban command
		 if (cmd.getName().equalsIgnoreCase("ban")) {
			 Player p = (Player) sender;
			// Check for permission
		    if(!p.hasPermission("utilisals.ban")) {
		    	p.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
		    	return true;
		    }
		    // Check arguments length
		    if (args.length == 0) {
			    p.sendMessage("§3Use /ban (playername) (reason)");
			    return true;
			    }
		    // getPlayer finds only online players, so an offline name goes to the No_Player
		    // branch.
		    Player target = Bukkit.getServer().getPlayer(args[0]);
		    if(target == null) {
		    	p.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("No_Player")));
		    	return true;
		    }else {
		    		// Kick, ban and broadcast message
		    		target.kickPlayer(args.length > 1 ? args[1] : "");
		    		// The ban flag is set after the kick above, whose message is only args[1]:
		    		// /ban Steve spam chat shows just spam, and no reason gives an empty message.
		    		target.setBanned(true);
			    	String targetname = target.getName();
			    	String playername = p.getName();
			    	Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Broadcast_Prefix"))+ChatColor.AQUA+targetname+" §3has been banned by §b"+playername+"§3!");
			    }
		    }
		 return true;
		}	      
  }
