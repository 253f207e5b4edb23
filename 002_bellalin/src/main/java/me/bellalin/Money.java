/*
 * Runs the /money command. With no arguments it shows the sender's own balance, with one it shows
 * an online player's balance, and with three it adds, removes or sets a balance under separate
 * permissions. Balances live in plugins/Utilisals/Money.yml as integers under "<name>.Money".
 * Every helper reloads the file from disk, and each change is saved immediately, so there is no
 * in-memory cache between calls.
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
	 
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Balances belong to players; the console gets the No_Player line.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("No_Player")));
			return true;
		}
		Player p = (Player) sender;
		
		// Main binds this executor only to "money", yet the name is still checked.
		if(cmd.getName().equalsIgnoreCase("money")) {
			 // Lacking utilisals.money blocks every form of the command, including the admin
			 // subcommands.
			 if(!sender.hasPermission("utilisals.money")){
		    	  sender.sendMessage(ChatColor.RED + "No permission");
		    	  
		      }
			 
			 else if (args.length == 0) {
				 // A player with no entry in Money.yml reads as 0.
				 p.sendMessage(ChatColor.DARK_AQUA + "You have " +ChatColor.GOLD + getMoney(p.getName()) + " §3Money");
			 
			 }
 
			 
			 
			 else 
		if(args.length == 1) {
			// Only players currently online resolve. Offline names get the not-online reply.
			Player target = Bukkit.getPlayer(args[0]);
	
      
      
                   
                        if (target == null) {
                            p.sendMessage(ChatColor.RED + "That player is not online!");
                            return true;

                        }
                    // The balance is looked up under the resolved player's name, not args[0] as
                    // typed.
                    String targetname = target.getName();
					p.sendMessage(ChatColor.DARK_AQUA + "The player '" + ChatColor.AQUA + targetname + ChatColor.DARK_AQUA + "' " +ChatColor.GOLD + getMoney(target.getName()) + " §3Money");
					
                        
                
	} 
	
		else if(args.length == 3) {
			// A non-number amount gets the usage line.
			try {
				// The parsed value is discarded. Reaching the branches below guarantees their own
				// Integer.valueOf calls cannot throw. For example, "/money add Bob ten" stops
				// here.
				Integer.valueOf(args[2]);
			} catch (NumberFormatException e) {
				p.sendMessage(ChatColor.RED + "Use /money add/remove/set (playername) (amount)!");
				return true;
			}
			// "add" and "give" behave the same and both need utilisals.money.add. Likewise
			// "remove" and "take" both need utilisals.money.take.
			if(args[0].equalsIgnoreCase("add")) {
			 if(!sender.hasPermission("utilisals.money.add")){
		    	  sender.sendMessage(ChatColor.RED + "No permission");
			 }else {
						Player target = Bukkit.getPlayer(args[1]);
						// Negative amounts are accepted.
						Integer amount = Integer.valueOf(args[2]);
				
                       
                            if (target == null) {
                                p.sendMessage(ChatColor.RED + "That player is not online!");
                                return true;

                            }
                        String targetname = target.getName();
						// The balance is stored under the online player's exact name. With a
						// balance of 50 and an amount of 20, the result is 70.
						addMoney(targetname, amount);
						p.sendMessage(ChatColor.DARK_AQUA + "You gave " +ChatColor.GOLD +amount + " §3Money " + ChatColor.DARK_AQUA + "to " + targetname);
			}
		}
			
			else if(args[0].equalsIgnoreCase("give")) {
				 if(!sender.hasPermission("utilisals.money.add")){
			    	  sender.sendMessage(ChatColor.RED + "No permission");
				 }else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
					
	                       
	                            if (target == null) {
	                                p.sendMessage(ChatColor.RED + "That player is not online!");
	                                return true;

	                            }
	                        String targetname = target.getName();
							addMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You gave " +ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA + "to " + targetname);
				}
			}		
			else if(args[0].equalsIgnoreCase("remove")) {
				 if(!sender.hasPermission("utilisals.money.take")){
			    	  sender.sendMessage(ChatColor.RED + "No permission");
				 }else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
					
	                       
	                            if (target == null) {
	                                p.sendMessage(ChatColor.RED + "That player is not online!");
	                                return true;
	                            }
	                            
	                        String targetname = target.getName();
							// The subtraction has no floor. A balance of 10 with an amount of 25
							// becomes -15.
							removeMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You took " +ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA+ "to " + targetname);
				}
			}
			else if(args[0].equalsIgnoreCase("take")) {
				 if(!sender.hasPermission("utilisals.money.take")){
			    	  sender.sendMessage(ChatColor.RED + "No permission");
				 }else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
					
	                       
	                            if (target == null) {
	                                p.sendMessage(ChatColor.RED + "That player is not online!");
	                                return true;
	                            }
	                            
	                        String targetname = target.getName();
							removeMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "You took " +ChatColor.GOLD + amount + " §3Money " + ChatColor.DARK_AQUA+ "to " + targetname);
				}
			}
			else if(args[0].equalsIgnoreCase("set")) {
				 if(!sender.hasPermission("utilisals.money.set")){
			    	  sender.sendMessage(ChatColor.RED + "No permission");
				 }else {
							Player target = Bukkit.getPlayer(args[1]);
							Integer amount = Integer.valueOf(args[2]);
					
	                       
	                            if (target == null) {
	                                p.sendMessage(ChatColor.RED + "That player is not online!");
	                                return true;
	                            }
	                            
	                        String targetname = target.getName();
							// Overwrites the balance outright, whatever it was before.
							setMoney(targetname, amount);
							p.sendMessage(ChatColor.DARK_AQUA + "The money of " + targetname + " has been set");
				}
            }else{
            	// Reached only with three arguments and an unknown first word. Two, or four or
            	// more, arguments get no reply at all.
            	p.sendMessage(ChatColor.RED + "Use /money add/remove/set (playername) (amount)!");
            }
		}
		}
		// Returning true stops Bukkit from printing the command's usage text.
		return true;
    }
	

	/**
	 * getInt yields 0 when the path is missing or holds a non-integer value.
	 */
	public Integer getMoney(String name) {
		File  file = new File("plugins/Utilisals", "Money.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		int money = cfg.getInt(name + ".Money");
		return money;
	}
	
	/**
	 * This is a read-modify-write on the file. If saving throws IOException, the stack trace is
	 * printed and the file keeps its old value, while onCommand still reports success.
	 */
	public void addMoney(String targetname, int amount) {
		File file = new File("plugins/Utilisals", "Money.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int money = cfg.getInt(targetname + ".Money");
		
		// Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number.
		money = money + amount;
		
		cfg.set(targetname + ".Money", money);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void removeMoney(String targetname, int amount) {
		File file = new File("plugins/Utilisals", "Money.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		int money = cfg.getInt(targetname + ".Money");
		
		money = money - amount;
		
		cfg.set(targetname + ".Money", money);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setMoney(String targetname, int amount) {
		File file = new File("plugins/Utilisals", "Money.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// No read of the old value is needed. The path is created if it does not exist.
		cfg.set(targetname + ".Money", amount);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
