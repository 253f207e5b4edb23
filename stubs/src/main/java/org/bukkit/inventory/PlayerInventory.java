// Stand-in for the Bukkit API: a player's inventory with armour slots and the item in hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private ItemStack helmet, chestplate, leggings, boots, itemInHand;

	public PlayerInventory(String title) {
		super(title);
	}

	public void setHelmet(ItemStack item) { helmet = item; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setBoots(ItemStack item) { boots = item; }
	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }

	/** Empties the slots and the hand; the armour stays. */
	@Override
	public void clear() {
		super.clear();
		itemInHand = null;
	}

	@Override
	public String toString() {
		return super.toString() + " hand=" + itemInHand + " helmet=" + helmet + " chestplate=" + chestplate
				+ " leggings=" + leggings + " boots=" + boots;
	}
}
