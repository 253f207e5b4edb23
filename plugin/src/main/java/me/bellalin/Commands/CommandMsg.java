/*
 * Handles private messaging through state shared in Main. Both /msg and /reply end in sendMessage,
 * which prints the message to both players and records each as the other's partner in Main.msging
 * so /reply knows whom to answer. It also copies the message to every online player named in
 * Main.socialspy except the two talking. /socialspy toggles the sender's name in that list. The
 * registered command name, not the typed label, picks the branch, so aliases land in the right
 * one.
 */
package me.bellalin.Commands;

import java.util.Arrays;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /msg, /reply and /socialspy, told apart by the command name.
 */
public class CommandMsg implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("msg")){
			if (!sender.hasPermission("utilisals.msg")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length < 2){
				player.sendMessage("§3Use /msg (playername) (message)");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null){
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				} else {
					// Arguments from index 1 on are joined with single spaces. For example, [Alex,
					// hi, there] sends "hi there" to Alex.
					sendMessage(player, target, String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("reply")){
			if (!sender.hasPermission("utilisals.reply")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length == 0){
				player.sendMessage("§3Use /reply (message)");
			} else {
				// The partner was stored by the last sendMessage that involved this player,
				// whether they sent or received it.
				Player partner = Main.msging.get(player);
				// The stored partner may have left; look the name up among the online players.
				Player target = partner == null ? null : Bukkit.getPlayer(partner.getName());
				if (target == null){
					player.sendMessage("§3You have nobody online to reply to.");
				} else {
					// The reply also goes through sendMessage, so the partner pairing is refreshed
					// in both directions.
					sendMessage(player, target, String.join(" ", args));
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("socialspy")){
			if (!sender.hasPermission("utilisals.socialspy")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (Main.socialspy.contains(player.getName())){
				Main.socialspy.remove(player.getName());
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3SocialSpy is now &bDisabled"));
			} else {
				Main.socialspy.add(player.getName());
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3SocialSpy is now &bEnabled"));
			}
		}
		return true;
	}

	/**
	 * Delivers a private message, makes each player the other's reply partner, and copies it to
	 * social spies other than the two players.
	 */
	private void sendMessage(Player from, Player to, String message) {
		from.sendMessage("§6[me -> " + to.getName() + "] §f" + message);
		to.sendMessage("§6[" + from.getName() + " -> me] §f" + message);
		// Both directions are written so that either player's /reply reaches the other. A third
		// player messaging either of them replaces that player's entry.
		Main.msging.put(from, to);
		Main.msging.put(to, from);
		for (Player spy : Bukkit.getOnlinePlayers()){
			// The reference comparisons leave out the sender and recipient, who already saw the
			// message above, so a spy taking part in the conversation does not see it twice.
			if (Main.socialspy.contains(spy.getName()) && spy != from && spy != to){
				spy.sendMessage("§7[SocialSpy] " + from.getName() + " -> " + to.getName() + ": " + message);
			}
		}
	}
}
