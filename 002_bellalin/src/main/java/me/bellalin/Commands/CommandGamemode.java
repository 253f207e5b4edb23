/*
 * Switches game modes for the sender or a named online player, with one executor serving four
 * command names: gamemode takes a mode word and an optional player name, while gmc, gms and gma
 * each fix one mode and take an optional player name. A non-player sender is turned away first,
 * then each of the four branches checks utilisals.gamemode, and acting on someone else also needs
 * utilisals.gamemode.others. Replies come either from the plugin config (No_Player,
 * Permission_Message) or are built inline with & or § colour codes. Every path returns true, so
 * Bukkit never prints the command's usage text.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandGamemode implements CommandExecutor{

	/**
	 * Set when the executor is constructed, so Main.getInstance() must already return the plugin
	 * at that point; only its config is read, for the No_Player and Permission_Message texts.
	 */
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Checked before the command name, so the console cannot change anyone's mode, not even
		// another player's.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
			return true;
		}
		Player player = (Player)sender;
		// The branch is chosen by cmd.getName(), not by commandLabel, so an alias reaches the same
		// branch as its command.
		if (cmd.getName().equalsIgnoreCase("gamemode")){
			if (!sender.hasPermission("utilisals.gamemode")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				return true;
			}
			// One argument changes the sender's own mode; 0, 1 and 2 map to survival, creative and
			// adventure, and each number also has a full-word and a one-letter alias, all compared
			// case-insensitively.
			if (args.length == 1){
				// The three ifs are independent and use the non-short-circuit |, so every
				// comparison runs; the word sets don't overlap, so at most one branch fires, and
				// an unmatched word such as spectator gets no reply at all.
				if(args[0].equalsIgnoreCase("0") | args[0].equalsIgnoreCase("Survival") | args[0].equalsIgnoreCase("s")){
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYour gamemode has been set to &aSurvival"));
					}
				if(args[0].equalsIgnoreCase("1") | args[0].equalsIgnoreCase("Creative") | args[0].equalsIgnoreCase("c")){
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYour gamemode has been set to &aCreative"));
					}
				if(args[0].equalsIgnoreCase("2") | args[0].equalsIgnoreCase("Adventure") | args[0].equalsIgnoreCase("a")){
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYour gamemode has been set to &aAdventure"));
				} 
			} else if ((args.length == 2) && (player.hasPermission("utilisals.gamemode.others"))){
				// args[0] is the mode and args[1] the player; the replies use target.getName(),
				// the resolved player's own name, rather than the typed text.
				Player target = Bukkit.getServer().getPlayer(args[1]);
				if (target != null){
					String targetname = target.getName();
					// Unlike the one-argument case this chain returns right after a match, so only
					// an unknown player or an unknown mode word reaches the usage line below.
					if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("Survival") || args[0].equalsIgnoreCase("s")){
						target.setGameMode(GameMode.SURVIVAL);
						// The first line tells the target, the second the sender.
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYour gamemode has been set to &aSurvival"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou've changed the gamemode of &a" + targetname + " &eto Survival"));
						return true;
					}else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("Creative") || args[0].equalsIgnoreCase("c")){
						target.setGameMode(GameMode.CREATIVE);
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYour gamemode has been set to &aCreative"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou've changed the gamemode of &a" + targetname + " &eto Creative"));
						return true;
					}else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("Adventure") || args[0].equalsIgnoreCase("a")){
						target.setGameMode(GameMode.ADVENTURE);
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYour gamemode has been set to &aAdventure"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou've changed the gamemode of &a" + targetname + " &eto Adventure"));
						return true;
					}
				}
				// Sent for a null target or a mode word outside the nine accepted ones, for
				// example /gamemode 3 followed by an online name.
				player.sendMessage("§3Use /gm (0/1/2) or /gm (playername) (0/1/2)!");
			} else if (args.length == 2){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
		} else if (cmd.getName().equalsIgnoreCase("gmc")) {
			if (player.hasPermission("utilisals.gamemode")){
				if (args.length == 0){
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your gamemode has been set to &bCreative"));
					return true;
				} else if(args.length == 1){
					if (player.hasPermission("utilisals.gamemode.others")){
						Player target = Bukkit.getPlayer(args[0]);
						// The not-online reply echoes the typed args[0], since there is no
						// resolved player to name.
						if (target == null){
							String targetname = args[0];
							player.sendMessage("§3The player '§b" + targetname + "§3' is not online.");
							return true;
						}
						// The sender's name goes into the target's message so the target learns
						// who changed their mode.
						String playername = player.getName();
						String targetname = target.getName();
						target.setGameMode(GameMode.CREATIVE);
						target.sendMessage("§3Your gamemode has been changed to §bCreative §3by §b" + playername + "§3!");
						player.sendMessage("§3You've changed the gamemode of §b" + targetname + "§3 to §bCreative§3!");
						return true;
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
					}
				} else {
					player.sendMessage("§3Use /gmc or /gmc (playername)");
					return true; 
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
		} else if (cmd.getName().equalsIgnoreCase("gms")) {
			if (player.hasPermission("utilisals.gamemode")){
				if (args.length == 0){
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your gamemode has been set to &bSurvival"));
					return true;
				} else if(args.length == 1){
					if (player.hasPermission("utilisals.gamemode.others")){
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null){
							String targetname = args[0];
							player.sendMessage("§3The player '§b" + targetname + "§3' is not online.");
							return true;
						}
						String playername = player.getName();
						String targetname = target.getName();
						target.setGameMode(GameMode.SURVIVAL);
						target.sendMessage("§3Your gamemode has been changed to §bSurvival §3by §b" + playername + "§3!");
						player.sendMessage("§3You've changed the gamemode of §b" + targetname + "§3 to §bSurvival§3!");
						return true;
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
					}
				} else {
					player.sendMessage("§3Use /gms or /gms (playername)");
					return true; 
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
		} else if (cmd.getName().equalsIgnoreCase("gma")) {
			if (player.hasPermission("utilisals.gamemode")){
				if (args.length == 0){
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your gamemode has been set to &bAdventure"));
					return true;
				} else if(args.length == 1){
					if (player.hasPermission("utilisals.gamemode.others")){
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null){
							String targetname = args[0];
							player.sendMessage("§3The player '§b" + targetname + "§3' is not online.");
							return true;
						}
						String playername = player.getName();
						String targetname = target.getName();
						target.setGameMode(GameMode.ADVENTURE);
						target.sendMessage("§3Your gamemode has been changed to §bAdventure §3by §b" + playername + "§3!");
						player.sendMessage("§3You've changed the gamemode of §b" + targetname + "§3 to §bAdventure§3!");
						return true;
					} else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
					}
				} else {
					player.sendMessage("§3Use /gma or /gma (playername)");
					return true; 
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
		}
		// Command names outside the four, and fall-through paths that have already sent their
		// reply, end here with true.
		return true;
	}
}
