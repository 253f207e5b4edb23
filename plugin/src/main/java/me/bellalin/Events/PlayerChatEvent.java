/*
 * Cancels chat messages from players whose names are in the shared Main.muted collection and tells
 * them they are muted.
 */
package me.bellalin.Events;

import me.bellalin.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatEvent
        implements Listener {
    public Main plugin;

    public PlayerChatEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void chatEvent(AsyncPlayerChatEvent ev) {
        if (ev.getPlayer() instanceof Player) {
            Player p = ev.getPlayer();
            if (Main.muted.contains(p.getName())) {
                ev.setCancelled(true);
                p.sendMessage("§cYou are muted !!");
            }
        }
    }
}
