// Stand-in for a Minecraft server: loads each plug-in jar in plugins/, enables it, and takes typed
// lines from standard input as players' and the console's actions until "stop" (see the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	public ConsoleServer(PrintStream out) {
		server = new Server(out);
		Bukkit.setServer(server);
		Logger root = Logger.getLogger("");
		for (Handler h : root.getHandlers()) {
			root.removeHandler(h);
		}
		root.addHandler(new Handler() {
			public void publish(LogRecord record) { out.println("[" + record.getLevel() + "] " + record.getMessage()); }
			public void flush() { out.flush(); }
			public void close() { }
		});
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		ConsoleServer console = new ConsoleServer(out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			// Jars load in file-name order here, without the depend and softdepend ordering that
			// Bukkit applies.
			Arrays.sort(jars);
			for (File jar : jars) {
				console.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				console.run(line.trim());
			} catch (RuntimeException e) {
				out.println("[console] " + e);
			}
		}
		// Plug-ins are disabled in load order here, while Bukkit disables them in reverse order.
		for (JavaPlugin plugin : console.plugins) {
			plugin.onDisable();
		}
	}

	/** Reads the jar's plugin.yml, creates its main class, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile((Map<String, Object>) new Yaml().load(yml));
		}
		for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
			Map<String, Object> settings = e.getValue() == null ? Map.of() : e.getValue();
			List<String> aliases = (List<String>) settings.getOrDefault("aliases", new ArrayList<String>());
			PluginCommand command = new PluginCommand(e.getKey(), (String) settings.get("usage"));
			server.addCommand(e.getKey(), command);
			for (String alias : aliases) {
				server.addCommand(alias, command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		plugins.add(plugin);
		// No onLoad call comes before onEnable here, unlike Bukkit.
		plugin.onEnable();
	}

	/** Carries out one typed line. */
	public void run(String line) {
		String[] w = line.split(" ", 3);
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (w[0].equals("join")) {
			server.join(w[1]);
		} else if (w[0].equals("quit")) {
			server.quit(online(w[1]), null);
		} else if (w[0].equals("op")) {
			server.getOfflinePlayer(w[1]).setOp(true);
		} else if (w[0].equals("wait")) {
			server.getScheduler().advance(Math.round(Double.parseDouble(w[1]) * 20));
		} else {
			act(online(w[0]), w[1], w.length > 2 ? w[2] : "");
		}
	}

	private Player online(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** A player's action: a command, a chat line, a sign, damage, a move, an item held, a look. */
	private void act(Player p, String action, String rest) {
		String[] a = rest.split(" ");
		if (action.startsWith("/")) {
			server.dispatchCommand(p, (action + " " + rest).substring(1));
		} else if (action.equals("say")) {
			// The event fires on the thread that reads the console, while a real server fires this
			// event asynchronously for player chat.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p, rest);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				server.broadcastMessage("<" + p.getDisplayName() + "> " + event.getMessage());
			}
		} else if (action.equals("sign")) {
			SignChangeEvent event = new SignChangeEvent(p, Arrays.copyOf((rest + "|||").split("\\|", -1), 4));
			server.getPluginManager().callEvent(event);
			server.print("sign", String.join("|", event.getLines()));
		} else if (action.equals("damage")) {
			EntityDamageEvent event = new EntityDamageEvent(p, Double.parseDouble(rest));
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				// The raw damage comes off health here, with none of the armour or effect
				// reduction a real server applies.
				p.setHealth(Math.max(0, p.getHealth() - event.getDamage()));
			}
		} else if (action.equals("move")) {
			World world = a.length > 3 ? server.getWorld(a[3]) : p.getWorld();
			Location to = p.getLocation();
			p.teleport(new Location(world, Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]), to.getYaw(), to.getPitch()));
		} else if (action.equals("hold")) {
			p.setItemInHand(new ItemStack(Material.getMaterial(Integer.parseInt(a[0])), a.length > 1 ? Integer.parseInt(a[1]) : 1));
		} else if (action.equals("look")) {
			server.print("look", p + " time=" + p.getWorld().getTime() + " storm=" + p.getWorld().hasStorm());
		} else {
			throw new IllegalArgumentException("unknown line: " + p.getName() + " " + action + " " + rest);
		}
	}
}
