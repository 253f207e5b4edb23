// Stand-in for the Bukkit API: static access to the one running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	/**
	 * Unlike Bukkit, which refuses to replace a server that is already set, this stub overwrites
	 * it.
	 */
	public static void setServer(Server s) { server = s; }
	public static Server getServer() { return server; }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static Player[] getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static int getMaxPlayers() { return server.getMaxPlayers(); }
	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
