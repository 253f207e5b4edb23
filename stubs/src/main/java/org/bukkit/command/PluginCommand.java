// Stand-in for the Bukkit API: a plug-in's command and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** Runs the executor; where it returns false, the sender gets the usage line. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Without an executor nothing runs here; Bukkit falls back to the owning plug-in.
		if (executor == null) {
			return false;
		}
		if (!executor.onCommand(sender, this, label, args) && getUsage() != null && !getUsage().isEmpty()) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return true;
	}
}
