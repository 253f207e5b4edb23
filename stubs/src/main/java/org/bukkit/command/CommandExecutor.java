// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface CommandExecutor {
	/** False makes the server send the command's usage line to the sender. */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
