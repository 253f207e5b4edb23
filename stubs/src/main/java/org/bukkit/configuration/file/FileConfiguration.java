// Stand-in for the Bukkit API: a configuration kept in a YAML file, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private boolean copyDefaults;

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public class Options {
		/** With true, save writes out the defaults that are not set. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	@SuppressWarnings("unchecked")
	public void load(Reader reader) {
		// A document whose top level is not a map keeps the old content in this stub, where Bukkit
		// throws InvalidConfigurationException.
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			map = (Map<String, Object>) data;
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			for (String path : defaults.getKeys(true)) {
				if (find(path) == null && defaults.getConfigurationSection(path) == null) {
					set(path, defaults.get(path));
				}
			}
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		Files.writeString(file.toPath(), new Yaml(options).dump(map), StandardCharsets.UTF_8);
	}
}
