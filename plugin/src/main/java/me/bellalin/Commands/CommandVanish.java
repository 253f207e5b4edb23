/*
 * Toggles invisibility for /vanish. The sender's name is kept in the shared static list vanished,
 * and each toggle calls hidePlayer or showPlayer for every other player online at that moment.
 * Whether the name is in the list decides the direction, so the list and the actual hidden state
 * have to stay in step.
 */
package me.bellalin.Commands;

import java.util.ArrayList;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /vanish: hides the sender from every other online player, or shows them again.
 */
public class CommandVanish implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();
	/**
	 * Public and static, so it is shared by every instance and other code can check who is
	 * vanished by account name.
	 */
	public static ArrayList<String> vanished = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("vanish")){
			if (!sender.hasPermission("utilisals.vanish")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (vanished.contains(player.getName())){
				vanished.remove(player.getName());
				for (Player other : Bukkit.getOnlinePlayers()){
					// Skipping the sender leaves their own view unchanged.
					if (other != player){
						other.showPlayer(player);
					}
				}
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You are now &bVisible"));
			} else {
				vanished.add(player.getName());
				// Only players online right now are affected; someone who joins later is not
				// reached by this loop.
				for (Player other : Bukkit.getOnlinePlayers()){
					if (other != player){
						other.hidePlayer(player);
					}
				}
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You are now &bVanished"));
			}
		}
		return true;
	}
}
