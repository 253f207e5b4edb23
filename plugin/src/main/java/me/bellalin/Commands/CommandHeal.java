/*
 * Restores a player by removing every active potion effect, resetting maximum health and health to
 * 20 and setting the food level to 20. No arguments heal the sender; one argument heals a named
 * online player when the sender has utilisals.heal.others. utilisals.heal is checked before the
 * argument count, so it gates both forms.
 */
package me.bellalin.Commands;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

public class CommandHeal implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("heal")){
			if (!sender.hasPermission("utilisals.heal")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
			} else if (args.length == 0){
				// Each effect is removed by its type, so every active effect goes, helpful or
				// harmful.
				for(PotionEffect effect : player.getActivePotionEffects())
					player.removePotionEffect(effect.getType());
				// Max health is forced to 20 first, which also undoes any higher maximum given
				// elsewhere, so setHealth(20) is never above it.
				player.setMaxHealth(20);
				player.setHealth(20);
				// Only the food level is set; saturation is left as it was.
				player.setFoodLevel(20);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou have been &aHealed"));
				return true;

			// Heal OTHERS

			} else if (args.length == 1) {
				if(player.hasPermission("utilisals.heal.others")){
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null){
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
						return true;	
					}
					String targetname = target.getName();
					String playername = player.getName();
					// The sender's confirmation is sent before the target is healed.
					player.sendMessage("§3You've healed '§b" + targetname + "§3' !");
					for(PotionEffect effect : target.getActivePotionEffects())
						target.removePotionEffect(effect.getType());
					target.setMaxHealth(20);
					target.setHealth(20);
					target.setFoodLevel(20);
					target.sendMessage("§3You've been healed by §b" + playername);
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				}
			} else {
				// Two or more arguments print this usage line.
				player.sendMessage("§3Use /heal or /heal (Playername)");
				return true; 
			}
		}
		return true;
	}
}
