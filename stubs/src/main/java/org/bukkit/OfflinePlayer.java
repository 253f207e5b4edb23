// Stand-in for the Bukkit API: a player known to the server, online or not.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
	boolean isBanned();
	void setBanned(boolean banned);
}
