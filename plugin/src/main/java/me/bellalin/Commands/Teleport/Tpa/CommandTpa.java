/*
 * Sends teleport requests for /tpa (playername). After the sender, permission, argument and target
 * checks, a per-sender cooldown kept in Main.tpaCooldown allows one request every five seconds.
 * Main.sendRequest then registers the request. A delayed task removes it after sixty seconds
 * unless a different requester's name has since taken its place in Main.currentRequest, which maps
 * a target's name to a requester's name.
 */
package me.bellalin.Commands.Teleport.Tpa;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /tpa: asks the named player for leave to teleport to them; they answer with /tpaccept or /tpdeny.
 */
public class CommandTpa implements CommandExecutor {
	/**
	 * Five seconds in milliseconds, compared against System.currentTimeMillis.
	 */
	private static final long COOLDOWN_MILLIS = 5 * 1000;
	/**
	 * Sixty seconds in server ticks at 20 ticks per second, used as the scheduler delay.
	 */
	private static final long TIMEOUT_TICKS = 60 * 20;

	private Plugin instance = Main.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("tpa")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("utilisals.tpa")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
				return true;
			}
			if (args.length != 1) {
				p.sendMessage("§3Use /tpa (playername)");
				return true;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
				return true;
			}
			long now = System.currentTimeMillis();
			Long last = Main.tpaCooldown.get(p.getName());
			if (last != null && now - last < COOLDOWN_MILLIS) {
				// Adding 999 rounds up to whole seconds. For example, 1.2 s after the last request
				// 3800 ms remain, and (3800 + 999) / 1000 gives 4.
				long secondsLeft = (COOLDOWN_MILLIS - (now - last) + 999) / 1000;
				p.sendMessage("§cPlease wait §6" + secondsLeft + " §csecond(s) before sending another request.");
				return true;
			}
			// The timestamp is only stored once the request is allowed, so this request starts the
			// next cooldown window.
			Main.tpaCooldown.put(p.getName(), now);
			Main.sendRequest(p, target);
			p.sendMessage("§3Teleport request sent to §b" + target.getName());

			// Names are captured because currentRequest stores names, and the task compares
			// against them when it runs.
			final String targetName = target.getName();
			final String requesterName = p.getName();
			Bukkit.getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
				public void run() {
					// A later request from someone else may have replaced this one; leave that one alone.
					if (requesterName.equals(Main.currentRequest.get(targetName))) {
						Main.killRequest(targetName);
					}
				}
			}, TIMEOUT_TICKS);
		}
		return true;
	}
}
