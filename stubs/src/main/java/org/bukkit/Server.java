// Stand-in for the Bukkit API: the server's players, worlds, commands, events and clock. It prints
// every message a player or the console receives as "[<name>] <text>".
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PrintStream out;
	/** Every player seen, online or not. */
	private final List<Player> players = new ArrayList<Player>();
	private final List<Player> online = new ArrayList<Player>();
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	/** The console: it has every permission. */
	private final CommandSender console = new CommandSender() {
		public String getName() { return "console"; }
		public void sendMessage(String message) { print("console", message); }
		public boolean hasPermission(String permission) { return true; }
	};

	public Server(PrintStream out) {
		this.out = out;
		getWorld("world");
	}

	public void print(String name, String message) {
		out.println("[" + name + "] " + message);
	}

	public CommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Always 20 in this stub; Bukkit returns the server's configured player limit.
	 */
	public int getMaxPlayers() { return 20; }

	/** The online player of that name, or null. */
	public Player getPlayer(String name) {
		// Only a whole name matches here, case aside; Bukkit also finds an online player by the
		// start of the name.
		for (Player p : online) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/** The player of that name, online or not; a new one for a name never seen. */
	public Player getOfflinePlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		Player p = new Player(name, new Location(getWorld("world"), 0, World.GROUND, 0));
		players.add(p);
		return p;
	}

	public Player[] getOnlinePlayers() {
		return online.toArray(new Player[0]);
	}

	public List<Player> getKnownPlayers() {
		return new ArrayList<Player>(players);
	}

	/** The world of that name, made on demand; null for no name. */
	public World getWorld(String name) {
		if (name == null) {
			return null;
		}
		// A name never seen makes a new world here; Bukkit gives null for a world that is not
		// loaded.
		if (!worlds.containsKey(name)) {
			worlds.put(name, new World(name));
		}
		return worlds.get(name);
	}

	public int broadcastMessage(String message) {
		for (Player p : online) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public void addCommand(String label, PluginCommand command) {
		commands.put(label.toLowerCase(), command);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a typed command line, without its slash; an exception is reported to the sender. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], args);
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	/** The player joins, unless banned: PlayerJoinEvent, then its join message is broadcast. */
	public void join(String name) {
		Player p = getOfflinePlayer(name);
		if (p.isBanned()) {
			print(p.getName(), "You are banned from this server!");
			return;
		}
		if (p.isOnline()) {
			return;
		}
		if (p.getFirstPlayed() == 0) {
			p.setFirstPlayed(System.currentTimeMillis());
		}
		online.add(p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game");
		pluginManager.callEvent(event);
		p.setPlayedBefore();
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	/** The player leaves, kicked with a reason or not: PlayerQuitEvent, then its quit message is broadcast. */
	public void quit(Player p, String reason) {
		if (!p.isOnline()) {
			return;
		}
		if (reason != null) {
			p.sendMessage(reason);
		}
		PlayerQuitEvent event = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
		pluginManager.callEvent(event);
		online.remove(p);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	public boolean isOnline(Player p) {
		return online.contains(p);
	}
}
