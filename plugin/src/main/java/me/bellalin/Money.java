/*
 * Handles the /money command and keeps player balances in money.yml, keyed as "<name>.Money". With
 * no arguments it shows the sender's balance. One argument shows an online player's balance. Three
 * arguments apply add/give, remove/take or set, each behind its own permission. Balances are read
 * from the configuration loaded once at class initialization, and every change is saved back to
 * the file at once.
 */
package me.bellalin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor {

	public static File moneyfile = new File("plugins/Utilisals", "money.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(moneyfile);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Balances belong to players; the console gets the No_Player line.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("No_Player")));
			return true;
		}
		Player p = (Player) sender;
		// Other argument counts, such as two or four, fall through without a message.
		if (cmd.getName().equalsIgnoreCase("money")) {
			if (!sender.hasPermission("utilisals.money")) {
				sender.sendMessage(ChatColor.RED + "No permission");
			} else {
				if (args.length == 0) {
					p.sendMessage(ChatColor.DARK_AQUA + "You have " + ChatColor.GOLD + getMoney(p.getName()) + " §3Money");
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(ChatColor.RED + "That player is not online!");
						return true;
					}
					String targetname = target.getName();
					p.sendMessage(ChatColor.DARK_AQUA + "The player " + "'" + ChatColor.AQUA + targetname + ChatColor.DARK_AQUA + "'" + " " + ChatColor.GOLD + getMoney(target.getName()) + " §3Money");
				} else if (args.length == 3) {
					// A non-number amount gets the usage line.
					try {
						// The amount is checked here once, so the later Integer.valueOf calls in
						// each branch cannot throw.
						Integer.valueOf(args[2]);
					} catch (NumberFormatException e) {
						p.sendMessage(ChatColor.RED + "Use /money add/remove/set (playername) (amount)!");
						return true;
					}
					if (args[0].equalsIgnoreCase("add")) {
						if (!sender.hasPermission("utilisals.money.add")) {
							sender.sendMessage(ChatColor.RED + "No permission");
						} else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
							if (target == null) {
								p.sendMessage(ChatColor.RED + "That player is not online!");
								return true;
							}
							String targetname = target.getName();
							// The balance is stored under the name the server reports for the
							// target, not the typed argument.
							addMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You gave " + ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA + "to " + targetname);
						}
					} else if (args[0].equalsIgnoreCase("give")) {
						if (!sender.hasPermission("utilisals.money.add")) {
							sender.sendMessage(ChatColor.RED + "No permission");
						} else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
							if (target == null) {
								p.sendMessage(ChatColor.RED + "That player is not online!");
								return true;
							}
							String targetname = target.getName();
							addMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You gave " + ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA + "to " + targetname);
						}
					} else if (args[0].equalsIgnoreCase("remove")) {
						if (!sender.hasPermission("utilisals.money.take")) {
							sender.sendMessage(ChatColor.RED + "No permission");
						} else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
							if (target == null) {
								p.sendMessage(ChatColor.RED + "That player is not online!");
								return true;
							}
							String targetname = target.getName();
							// The subtraction has no floor: a balance of 5 with 8 removed becomes
							// -3.
							removeMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You took " + ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA + "to " + targetname);
						}
					} else if (args[0].equalsIgnoreCase("take")) {
						if (!sender.hasPermission("utilisals.money.take")) {
							sender.sendMessage(ChatColor.RED + "No permission");
						} else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
							if (target == null) {
								p.sendMessage(ChatColor.RED + "That player is not online!");
								return true;
							}
							String targetname = target.getName();
							removeMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You took " + ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA + "to " + targetname);
						}
					} else if (args[0].equalsIgnoreCase("set")) {
						if (!sender.hasPermission("utilisals.money.set")) {
							sender.sendMessage(ChatColor.RED + "No permission");
						} else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
							if (target == null) {
								p.sendMessage(ChatColor.RED + "That player is not online!");
								return true;
							}
							String targetname = target.getName();
							setMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "The money of " + targetname + " has been set");
						}
					} else {
						p.sendMessage(ChatColor.RED + "Use /money add/remove/set (playername) (amount)!");
					}
				}
				
			}
			
		}
		
		return true;
	}

	/**
	 * getInt yields 0 for a name with no entry, so players never seen here show 0.
	 */
	public Integer getMoney(String name) {
		int money = cfg.getInt(name + ".Money");
		return money;
	}

	
	/**
	 * Reads, adds and saves the whole file on each call. A negative amount lowers the balance,
	 * e.g. 10 plus -4 gives 6.
	 */
	public void addMoney(String targetname, int amount) {
		int money = cfg.getInt(targetname + ".Money");
		money += amount;
		cfg.set(targetname + ".Money", money);
		try {
			cfg.save(moneyfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public void removeMoney(String targetname, int amount) {
		int money = cfg.getInt(targetname + ".Money");
		money -= amount;
		cfg.set(targetname + ".Money", money);
		try {
			cfg.save(moneyfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * The amount replaces the stored balance outright, with no read of the old value.
	 */
	public void setMoney(String targetname, int amount) {
		cfg.set(targetname + ".Money", amount);
		try {
			cfg.save(moneyfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
