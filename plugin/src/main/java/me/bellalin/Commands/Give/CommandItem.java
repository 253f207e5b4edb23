/*
 * Gives the calling player items chosen by numeric item id, with an optional amount. The console
 * is turned away first, then the permission is checked. The arguments are parsed once up front
 * only to validate them, and the one- and two-argument branches read them again to build the
 * stack. Each reply names the material in lower case.
 */
package me.bellalin.Commands.Give;

import me.bellalin.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandItem implements CommandExecutor{

    private org.bukkit.plugin.Plugin instance = Main.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {

        // Only a player has an inventory to give to; every reply and the inventory below belong to
        // that player.
        if (!(sender instanceof Player)) {
            // The console gets the No_Player text, since it has no inventory.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("No_Player")));
            return true;
        }
        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("item")) {
            if (!sender.hasPermission("utilisals.item")){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Permission_Message")));
            } else {
                //NO ARGS
                if (args.length == 0) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3Use /i (ItemID) (Amount)"));
                    return true;
                }
                // A non-number id or amount, or an unknown id, gets the usage line.
                Material material;
                try {
                    // Looks up the material by its numeric id; the second parse only checks that
                    // the last argument is a number and discards the result. With one argument
                    // both parses read args[0].
                    material = Material.getMaterial(Integer.parseInt(args[0]));
                    Integer.parseInt(args[args.length - 1]);
                } catch (NumberFormatException e) {
                    material = null;
                }
                // An unknown id or a non-number ends here for one or two arguments.
                if (material == null && args.length < 3) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3Use /i (ItemID) (Amount)"));
                    return true;
                }
                //1 ARG
                if (args.length == 1) {
                    // One argument gives a full stack of 64.
                    ItemStack item = new ItemStack(material, 64);
                    String name = "";
                    //NAAM COMPONENT MAKEN
                    if (item.hasItemMeta()) {
                        name = item.getItemMeta().getDisplayName();
                    } else {
                        name = item.getType().toString();
                    }

                    p.sendMessage("§aGiving 64 §e" + name.toLowerCase());
                    p.getInventory().addItem(item);
                    return true;
                }
                //2 ARGS
                if (args.length == 2) {
                    // The amount was checked as a number above, so this parse does not throw for
                    // two arguments.
                    ItemStack item = new ItemStack(material, Integer.parseInt(args[1]));
                    String name = "";
                    //NAAM COMPONENT MAKEN
                    if (item.hasItemMeta()) {
                        name = item.getItemMeta().getDisplayName();
                    } else {
                        name = item.getType().toString();
                    }
                    // The amount is echoed as typed.
                    p.sendMessage("§aGiving " + args[1] + " §e" + name.toLowerCase());
                    p.getInventory().addItem(item);
                    return true;
                }


                // Three or more arguments show the usage line.
                if (args.length > 2) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3Use /i (ItemID) (Amount)"));
                }
            }
        }
        return true;
    }
    }
