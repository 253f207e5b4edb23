/*
 * Sets both walk and fly speed for /speed from a whole number between 1 and 10, scaled down to the
 * 0.1 to 1.0 range the setters take. Any bad input leads to the usage message.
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
 * Handles /speed (1-10): sets the sender's walk and fly speed to the number divided by 10.
 */
public class CommandSpeed implements CommandExecutor{
	
	private Plugin instance = Main.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("speed")){
			if (!sender.hasPermission("utilisals.speed")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				return true;
			}
			// The 0 marks input that is missing or cannot be parsed, so a wrong argument count and
			// a non-number both fail the range check below.
			int speed = 0;
			if (args.length == 1){
				try {
					speed = Integer.parseInt(args[0]);
				} catch (NumberFormatException e) {
					speed = 0;
				}
			}
			if (speed < 1 || speed > 10){
				player.sendMessage("§3Use /speed (1-10)");
			} else {
				// Float division keeps the fraction: 3 / 10F gives 0.3, and 10 gives 1.0, the top
				// of the setter's range.
				player.setWalkSpeed(speed / 10F);
				player.setFlySpeed(speed / 10F);
				player.sendMessage("§3Your speed has been set to §b" + speed);
			}
		}
		return true;
	}
}
