// Stand-in for the Bukkit API: an amount of one material; no stack here carries item meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type, int amount) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return false; }
	/**
	 * Always null here; Bukkit gives meta for any item but AIR.
	 */
	public ItemMeta getItemMeta() { return null; }

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
