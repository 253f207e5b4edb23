// Stand-in for the Bukkit API: the base of a plug-in's main class, set up by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private Logger logger;

	/** Called by the server that loads the plug-in, before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		final String prefix = "[" + description.getName() + "] ";
		logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				record.setMessage(prefix + record.getMessage());
				super.log(record);
			}
		};
		logger.setParent(Logger.getLogger(""));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** config.yml of the data folder, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
			if (in != null) {
				YamlConfiguration defaults = new YamlConfiguration();
				defaults.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				config.setDefaults(defaults);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	/** Copies a resource of the jar into the data folder, over an existing file only with replace. */
	public void saveResource(String name, boolean replace) {
		File out = new File(dataFolder, name);
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
			}
			// An existing file is kept silently here; Bukkit logs a warning.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			logger.severe("Could not save " + name + ": " + e);
		}
	}

	/** The command that plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) {
		// Any plug-in's command is found here; Bukkit returns only a command this plug-in owns.
		return getServer().getPluginCommand(name);
	}

	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	public Logger getLogger() { return logger; }
	public Server getServer() { return Bukkit.getServer(); }
}
