/*
 * Empties a player's inventory and all four armour slots, either the sender's own with no
 * arguments or a named online player's with one argument and utilisals.clear.others. The base
 * utilisals.clear permission is checked before the argument count, so it gates both forms. Any
 * other argument count prints a usage line.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class CommandClear implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("clear")){
			if (!sender.hasPermission("utilisals.clear")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length == 0){
				// The four armour slots are each set to an AIR stack in addition to clear(), so
				// they end up empty whatever clear() itself covers.
				player.getInventory().clear();
				player.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
				player.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
				player.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
				player.getInventory().setBoots(new ItemStack(Material.AIR, 1));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your inventory has been &bcleared"));
				return true;
			// Clear Others Inventory
			} else if(args.length == 1) {
				if (player.hasPermission("utilisals.clear.others")){
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null){
						// An unknown name gets the config's No_Player text, the same key
						// CommandGamemode uses for a non-player sender.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
						return true;
					}
					String targetname = target.getName();
					// The sender is told before the clear runs; the target is told afterwards.
					player.sendMessage("§3You've cleared the inventory of §b" + targetname + "§3!");
					target.getInventory().clear();
					target.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
					target.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
					target.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
					target.getInventory().setBoots(new ItemStack(Material.AIR, 1));
					
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your inventory has been &bcleared"));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				}
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Use /clear or /clear (playername)"));
				return true; 
			}
		}
		// Returns true even after the permission reply, so Bukkit shows no usage text.
		return true;
	}
}
