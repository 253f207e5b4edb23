/*
 * Toggles a player's entry in the shared Main.muted name collection through /mute, after checking
 * the sender's permission, that exactly one argument was given, and that the named player is
 * online. The same command mutes or unmutes depending on whether the name is already present, and
 * both sides get a message naming the other.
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

public class CommandMute  implements CommandExecutor {
	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("mute")) {
			if(!p.hasPermission("utilisals.mute")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("Permission_Message")));
				return false;
			}
			else if(args.length != 1){
				p.sendMessage("§eUse /mute (playername)");
				return false;
			}
			Player t = Bukkit.getServer().getPlayer(args[0]);
			if(t == null){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',instance.getConfig().getString("No_Player")));
				return false;
			}
			// Membership is keyed by the target's current name, so a second /mute on the same name
			// reverses the first.
			if(Main.muted.contains(t.getName())){
				Main.muted.remove(t.getName());
				t.sendMessage("§eYou've been unmuted by §a" + p.getName());
				p.sendMessage("§eYou unmuted player §a" + t.getName());
			}
			else if(!Main.muted.contains(t.getName())){
				Main.muted.add(t.getName());
				t.sendMessage("§eYour have been muted by §a" + p.getName());
				p.sendMessage("§eYou muted player §a" + t.getName());
			}
		}
		// Returns true after a mute or unmute; the refused paths above return false.
		return true;
	}

}
