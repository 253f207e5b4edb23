// Stand-in for the Bukkit API: AIR and a handful of blocks and items under their old numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GLASS(20), TORCH(50), CHEST(54),
	PUMPKIN(86), DIAMOND(264), IRON_INGOT(265), DIAMOND_SWORD(276), BREAD(297), DIAMOND_HELMET(310);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The material of that id, or null for an id this stand-in doesn't know. */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
