/*
 * Puts the held item on the sender's head for /hat. After the permission check and the empty-hand
 * check, the whole stack in hand goes to the helmet slot and the hand is emptied.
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

/**
 * Handles /hat: moves the item in the sender's hand to the helmet slot.
 */
public class CommandHat implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("hat")){
			if (!sender.hasPermission("utilisals.hat")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else {
				ItemStack item = player.getItemInHand();
				// An empty hand can come back as null or as an AIR stack, so both count as nothing
				// held.
				if (item == null || item.getType() == Material.AIR){
					player.sendMessage("§3You don't have anything in your hand!");
				} else {
					player.getInventory().setHelmet(item);
					// Putting an AIR stack in the hand finishes the move, so the item does not
					// stay in both slots.
					player.setItemInHand(new ItemStack(Material.AIR, 1));
					player.sendMessage("§3Enjoy your new hat!");
				}
			}
		}
		return true;
	}
}
