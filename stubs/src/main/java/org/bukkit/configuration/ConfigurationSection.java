// Stand-in for the Bukkit API: values under dotted paths ("a.b.c"), nested sections kept as maps.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected Map<String, Object> map;
	/** Where a path that is not set here is looked up; null for none. */
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	/** The keys of the path's parts; a trailing dot ("Steve.") names the section itself. */
	private static String[] parts(String path) {
		return path.split("\\.");
	}

	/** The value set here, the defaults aside. */
	@SuppressWarnings("unchecked")
	protected Object find(String path) {
		Object value = map;
		for (String part : parts(path)) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(part) : null;
		}
		return value;
	}

	public Object get(String path) {
		// An empty path finds nothing here; Bukkit gives the section itself.
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** The value as text; a section gives its content, not null. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : String.valueOf(value);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	/** Sets the value; null removes the path, and changes nothing under a section that is absent. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] parts = parts(path);
		Map<String, Object> section = map;
		for (int i = 0; i < parts.length - 1; i++) {
			Object child = section.get(parts[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				section.put(parts[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(parts[parts.length - 1]);
		} else {
			section.put(parts[parts.length - 1], value);
		}
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		// The section made here has no defaults; in Bukkit a section still falls back to the
		// defaults under its path.
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** The keys directly under this section, or with deep every path below it. */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			keys.add(e.getKey());
			ConfigurationSection child = getConfigurationSection(e.getKey());
			if (deep && child != null) {
				for (String key : child.getKeys(true)) {
					keys.add(e.getKey() + "." + key);
				}
			}
		}
		return keys;
	}
}
