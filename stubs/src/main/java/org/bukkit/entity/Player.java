// Stand-in for the Bukkit API: a player and all the state the plug-in reads and changes.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements OfflinePlayer, CommandSender, Damageable {
	private final String name;
	private String displayName;
	private boolean op, banned, playedBefore, allowFlight;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, level;
	private long firstPlayed;
	private float walkSpeed = 0.2f, flySpeed = 0.1f;
	private final PlayerInventory inventory;
	private final Inventory enderChest;
	/** The inventory open before the player, or null. */
	private Inventory open;
	/** The names of the players this one can't see. */
	private final Set<String> hidden = new LinkedHashSet<String>();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public Player(String name, Location location) {
		this.name = name;
		this.displayName = name;
		this.location = location;
		this.inventory = new PlayerInventory(name + "'s inventory");
		this.enderChest = new Inventory(name + "'s ender chest");
	}

	public String getName() { return name; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setOp(boolean op) { this.op = op; }

	/** An op has every permission, anyone else none. */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public boolean isOnline() { return Bukkit.getServer().isOnline(this); }
	public boolean isBanned() { return banned; }
	public void setBanned(boolean banned) { this.banned = banned; }

	/** Takes the player off the server, telling them why. */
	public void kickPlayer(String message) {
		Bukkit.getServer().quit(this, message);
	}

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }

	/**
	 * This always succeeds and fires no event in this stub, while Bukkit fires PlayerTeleportEvent
	 * and returns false when that event is cancelled.
	 */
	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public boolean teleport(Entity to) {
		return teleport(to.getLocation());
	}

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public double getHealth() { return health; }
	/**
	 * Any value is stored in this stub, while Bukkit throws IllegalArgumentException for health
	 * below zero or above the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public double getMaxHealth() { return maxHealth; }
	public void setMaxHealth(double maxHealth) { this.maxHealth = maxHealth; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public int getLevel() { return level; }
	public long getFirstPlayed() { return firstPlayed; }
	public void setFirstPlayed(long firstPlayed) { this.firstPlayed = firstPlayed; }
	public boolean hasPlayedBefore() { return playedBefore; }
	public void setPlayedBefore() { playedBefore = true; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	/**
	 * Both speed setters take any value in this stub, while Bukkit throws IllegalArgumentException
	 * for a speed outside -1 to 1.
	 */
	public void setWalkSpeed(float walkSpeed) { this.walkSpeed = walkSpeed; }
	public void setFlySpeed(float flySpeed) { this.flySpeed = flySpeed; }

	public PlayerInventory getInventory() { return inventory; }
	public Inventory getEnderChest() { return enderChest; }

	/** The item in hand; an AIR stack where the hand is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItemInHand();
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

	public void openInventory(Inventory inventory) { open = inventory; }

	/**
	 * The location and force are ignored in this stub; in Bukkit, with force false and no
	 * workbench block at the location, nothing opens.
	 */
	public void openWorkbench(Location location, boolean force) {
		open = new Inventory("Crafting");
	}

	public void hidePlayer(Player player) { hidden.add(player.getName()); }
	public void showPlayer(Player player) { hidden.remove(player.getName()); }
	public boolean canSee(Player player) { return !hidden.contains(player.getName()); }

	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects); }

	public void removePotionEffect(PotionEffectType type) {
		effects.removeIf(e -> e.getType() == type);
	}

	/** Every field of the player, on one line. */
	@Override
	public String toString() {
		List<String> unseen = new ArrayList<String>();
		for (Player p : Bukkit.getServer().getKnownPlayers()) {
			if (!p.canSee(this)) {
				unseen.add(p.getName());
			}
		}
		return name + ": display=" + displayName + " op=" + op + " " + location + " gamemode=" + gameMode
				+ " health=" + health + "/" + maxHealth + " food=" + foodLevel + " level=" + level
				+ " firstPlayed=" + firstPlayed + " playedBefore=" + playedBefore + " online=" + isOnline()
				+ " banned=" + banned + " flight=" + allowFlight + " walkSpeed=" + walkSpeed + " flySpeed=" + flySpeed
				+ " inventory=" + inventory + " enderchest=" + enderChest
				+ " open=" + (open == null ? null : open.getTitle()) + " unseenBy=" + unseen;
	}
}
