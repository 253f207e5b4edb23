/*
 * Adds items to an online player's inventory for /give (playername) (ItemID) [Amount]. The checks
 * run in order: permission, argument count, numeric id and amount, then the player. Each failure
 * returns early with a message. The item is looked up by its numeric id, and both giver and
 * receiver are told the amount and the lower-case material name.
 */
package me.bellalin.Commands.Give;

import me.bellalin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /give: gives a named online player an item by numeric id, 64 by default or the given amount.
 */
public class CommandGive implements CommandExecutor{

    private org.bukkit.plugin.Plugin instance = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("give")) {
            if (!sender.hasPermission("utilisals.give")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
                return true;
            }
            // Two arguments use the default amount of 64; a third argument replaces that amount.
            if (args.length != 2 && args.length != 3) {
                p.sendMessage("§3Use /give (playername) (ItemID) (Amount)");
                return true;
            }
            Material material;
            int amount = 64;
            try {
                // A non-numeric id or amount lands in the catch, which clears material, so both
                // lead to the usage message. An unknown numeric id also leaves material null here.
                material = Material.getMaterial(Integer.parseInt(args[1]));
                if (args.length == 3) {
                    amount = Integer.parseInt(args[2]);
                }
            } catch (NumberFormatException e) {
                material = null;
            }
            if (material == null) {
                p.sendMessage("§3Use /give (playername) (ItemID) (Amount)");
                return true;
            }
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
                return true;
            }
            // For example, DIAMOND_SWORD is printed as diamond_sword.
            String name = material.name().toLowerCase();
            // addItem places the requested amount into matching stacks and free slots of the
            // target's inventory.
            target.getInventory().addItem(new ItemStack(material, amount));
            p.sendMessage("§aGiving " + amount + " §e" + name + " §ato §b" + target.getName());
            target.sendMessage("§aYou've been given " + amount + " §e" + name + " §aby §b" + p.getName());
        }
        return true;
    }
}
