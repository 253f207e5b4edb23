// Stand-in for the Bukkit API.
package org.bukkit.potion;

/**
 * Public and name-based here; Bukkit's is abstract with fixed constants.
 */
public class PotionEffectType {
	private final String name;

	public PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
