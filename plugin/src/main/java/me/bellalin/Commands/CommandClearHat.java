/*
 * Empties the helmet slot of the player who runs clearhat, after checking for a player sender and
 * the utilisals.clearhat permission; no arguments are read.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class CommandClearHat implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("clearhat")){
			if (!(sender instanceof Player)){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			if (sender.hasPermission("utilisals.clearhat")){
				Player player = (Player) sender;
			
				// The worn item is replaced by AIR and is not moved anywhere else by this code, so
				// it is gone.
				player.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
				player.sendMessage("§3You've successfully cleared your hat!");
				return true;
			
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			}
		}
		// Reached only when the permission is missing or the command name differs; returning false
		// makes Bukkit print the command's usage text.
		return false;
	}

}
