// Stand-in for the Bukkit API: a world with a time, a storm flag and flat ground.
package org.bukkit;

public class World {
	/** The height of the flat ground: the first free block above it. */
	public static final int GROUND = 64;
	private final String name;
	private long time;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time % 24000; }
	public boolean hasStorm() { return storm; }
	public void setStorm(boolean storm) { this.storm = storm; }

	public int getHighestBlockYAt(int x, int z) {
		// Flat ground everywhere in this stub; Bukkit reads the real terrain.
		return GROUND;
	}
}
