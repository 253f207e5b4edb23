/*
 * Sets a nickname for /nick (name). The single argument has its '&' colour codes translated,
 * becomes the sender's display name, and is stored in Main.nick under the player's account name.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /nick (name): sets the sender's display name and records it in Main.nick.
 */
public class CommandNick implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("nick")){
			if (!sender.hasPermission("utilisals.nick")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length != 1){
				player.sendMessage("§3Use /nick (name)");
			} else {
				String nick = ChatColor.translateAlternateColorCodes('&', args[0]);
				player.setDisplayName(nick);
				// The key is getName, the account name, so the entry maps the real name to the
				// coloured nickname.
				Main.nick.put(player.getName(), nick);
				player.sendMessage("§3Your nickname is now §b" + nick);
			}
		}
		return true;
	}
}
