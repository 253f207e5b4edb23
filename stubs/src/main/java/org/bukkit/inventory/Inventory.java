// Stand-in for the Bukkit API: a titled list of item stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	protected final List<ItemStack> contents = new ArrayList<ItemStack>();

	public Inventory(String title) {
		this.title = title;
	}

	public String getTitle() { return title; }

	/** Adds each stack to one of the same material, or to a new slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack same = null;
			for (ItemStack s : contents) {
				if (s.getType() == item.getType()) {
					same = s;
				}
			}
			if (same != null) {
				// Stacks grow without limit here, unlike Bukkit's maximum stack size.
				same.setAmount(same.getAmount() + item.getAmount());
			} else if (item.getType() != Material.AIR) {
				contents.add(new ItemStack(item.getType(), item.getAmount()));
			}
		}
	}

	public void clear() {
		contents.clear();
	}

	@Override
	public String toString() {
		return contents.toString();
	}
}
