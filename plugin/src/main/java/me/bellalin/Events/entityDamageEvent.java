package me.bellalin.Events;

import me.bellalin.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels all damage to any player whose name is in the godmode list.
 */
public class entityDamageEvent implements Listener {
	public Main plugin;

	public entityDamageEvent(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// Only players are checked, so other entities always take damage.
		if (event.getEntity() instanceof Player) {
			Player p = (Player) event.getEntity();
			// The list holds names, so protection follows a player's name rather than a Player
			// object.
			if (Main.godmode.contains(p.getName())) {
				event.setCancelled(true);
			}
		}
	}
}
