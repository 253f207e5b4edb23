/*
 * Bukkit plugin entry point. On enable it registers itself as a listener, writes the default
 * config, publishes itself through the static instance, binds each command name to an executor and
 * registers two more listeners. Its own handlers translate '&' colour codes on signs and in chat
 * for permitted players, send configured MOTD lines on join, and broadcast join and quit messages.
 * The public static collections are plain in-memory state reachable from any class through Main.
 * Only warps is backed by a file. Teleport requests pair sendRequest, which records recipient to
 * sender in currentRequest, with killRequest, which removes the pair and tells the sender.
 */
package me.bellalin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import me.bellalin.Commands.Bans.CommandMute;
import me.bellalin.Commands.CommandBroadcast;
import me.bellalin.Commands.CommandClear;
import me.bellalin.Commands.CommandClearHat;
import me.bellalin.Commands.CommandDay;
import me.bellalin.Commands.CommandEnderchest;
import me.bellalin.Commands.CommandFly;
import me.bellalin.Commands.CommandGamemode;
import me.bellalin.Commands.CommandGod;
import me.bellalin.Commands.CommandHat;
import me.bellalin.Commands.CommandHeal;
import me.bellalin.Commands.CommandInvsee;
import me.bellalin.Commands.CommandKill;
import me.bellalin.Commands.CommandMsg;
import me.bellalin.Commands.CommandNick;
import me.bellalin.Commands.CommandNight;
import me.bellalin.Commands.CommandOnline;
import me.bellalin.Commands.CommandRain;
import me.bellalin.Commands.CommandSpeed;
import me.bellalin.Commands.CommandSuicide;
import me.bellalin.Commands.CommandSun;
import me.bellalin.Commands.CommandUtilisals;
import me.bellalin.Commands.CommandVanish;
import me.bellalin.Commands.CommandWorkbench;
import me.bellalin.Commands.Give.CommandItem;
import me.bellalin.Commands.Teleport.CommandHome;
import me.bellalin.Commands.Teleport.CommandSetHome;
import me.bellalin.Commands.Teleport.CommandSpawn;
import me.bellalin.Commands.Teleport.CommandTop;
import me.bellalin.Commands.Teleport.CommandTp;
import me.bellalin.Commands.Teleport.CommandTpall;
import me.bellalin.Commands.Teleport.CommandTphere;
import me.bellalin.Commands.Teleport.CommandTppos;
import me.bellalin.Commands.Teleport.Tpa.CommandTpa;
import me.bellalin.Commands.Teleport.Tpa.CommandTpaccept;
import me.bellalin.Commands.Teleport.Tpa.CommandTpdeny;
import me.bellalin.Commands.Teleport.Warp.CommandDelwarp;
import me.bellalin.Commands.Teleport.Warp.CommandSetwarp;
import me.bellalin.Commands.Teleport.Warp.CommandWarp;
import me.bellalin.Events.PlayerChatEvent;
import me.bellalin.Events.entityDamageEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Null until onEnable assigns it. Other classes, such as Money, read the plugin config through
	 * getInstance.
	 */
	public static Plugin instance;

	
	public static int currentLine = 0;
	public static ArrayList<String> godmode = new ArrayList<String>();
	/**
	 * Unlike the static collections, enabled and speed are per-instance and keyed by Player
	 * objects, not names.
	 */
	public HashMap<Player, Boolean> enabled = new HashMap<Player, Boolean>();
	public HashMap<Player, Integer> speed = new HashMap<Player, Integer>();
	public static HashMap<Player, Player> msging = new HashMap<Player, Player>();
	public static HashMap<String, String> PS = new HashMap<String, String>();
	public static HashMap<String, Boolean> ToFrom = new HashMap<String, Boolean>();
	public static ArrayList<String> socialspy = new ArrayList<String>();
	public static ArrayList<String> muted = new ArrayList<String>();
    public static final Logger log = Logger.getLogger("Minecraft");
    public static Map<String,Long> tpaCooldown= new HashMap<String,Long>();
    /**
     * Maps the recipient's name to the requester's name. One recipient holds at most one pending
     * request, because a new put replaces the older one.
     */
    public static Map<String,String> currentRequest = new HashMap<String,String>();
    /**
     * The relative path resolves against the server's working directory.
     */
    public static File warp = new File("plugins/Utilisals", "warps.yml"); //warps create
    /**
     * Loaded once when the class initialises, not again in onEnable. If the file is absent, the
     * configuration starts empty.
     */
    public static FileConfiguration warps = YamlConfiguration.loadConfiguration(warp);
    public static HashMap<String, String> nick = new HashMap<String, String>();

	@Override
	public void onEnable() {
		// Registers this class's own @EventHandler methods: Sign, onChat, onPlayerJoin and
		// onPlayerQuit.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// With copyDefaults on, saveConfig writes the bundled defaults for any keys the on-disk
		// config lacks and keeps existing values.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
        // Set before the executors and listeners are created, so anything they call through
        // getInstance sees a non-null plugin.
        instance = this;
		getLogger().info("Plugin enabled.");
		loadCommands();
		registerEvents();
	}

	@Override
	public void onDisable() {
		// Logs through the static "Minecraft" logger. Name and version come from the plugin
		// description.
		log.info(String.format("[%s] Disabled Version %s", getDescription().getName(), getDescription().getVersion()));
	}
	
	
	public void registerEvents() {
		// Both listeners receive this plugin in their constructors.
		getServer().getPluginManager().registerEvents(new entityDamageEvent(this), this);
		getServer().getPluginManager().registerEvents(new PlayerChatEvent(this), this);
	}
	
	@EventHandler
	public void Sign(SignChangeEvent event)
	{
	Player p = event.getPlayer();
	      // Without the permission, sign text stays exactly as typed.
	      if (!p.hasPermission("utilisals.coloredsigns"))
	        {
	        
	          return;
	        }
	      // A sign has four lines, indices 0 to 3. Each is rewritten so that '&' followed by a
	      // colour character becomes a real colour code, for example "&aHi" shown as green "Hi".
	      for (int i = 0; i <= 3; i++)
	      {
	        String line = event.getLine(i);
	        line = ChatColor.translateAlternateColorCodes('&', line);
	        event.setLine(i, line);
	      }
		
		
		
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("utilisals.coloredchat")) {
			return;
			
		}else { 
		      for (int i = 0; i <= 3; i++)
		      {
		        String chat = e.getMessage();
		        // Only players with utilisals.coloredchat reach this, so other players' '&' codes
		        // stay literal.
		        chat = ChatColor.translateAlternateColorCodes('&', chat);
		        e.setMessage(chat);
		        
		      }
		}
	}
	
	
	
    @EventHandler
    public boolean onPlayerJoin(PlayerJoinEvent event) {
    // The default of true means a config without MOTD_Enabled still sends the nine lines Motd_1 to
    // Motd_9, in order.
    if (instance.getConfig().getBoolean("MOTD_Enabled", true) == true) {
    	Player p = event.getPlayer();
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_1")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_2")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_3")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_4")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_5")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_6")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_7")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_8")));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("Motd_9")));
    }
    
    if(instance.getConfig().getBoolean("Join_&_Quit_Message", true) == true) {
    	 Player p = event.getPlayer();
    	// %player% is replaced with the joining player's name before colours are translated.
    	getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("PlayerJoinMessage").replace("%player%", p.getName())));

    }
    
    return false;
    }
	
    @SuppressWarnings("static-access")
	@EventHandler
    public boolean onPlayerQuit(PlayerQuitEvent event) {
    	// The same Join_&_Quit_Message key gates both the join and the quit broadcast, and
    	// defaults to on when missing.
    	if(instance.getConfig().getBoolean("Join_&_Quit_Message", true) == true) {
    		 Player p = event.getPlayer();
    		getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("PlayerQuitMessage").replace("%player%", p.getName())));

    	}
    	return false;
    }
    
    /**
     * The key is the recipient's name. When a request is pending, the requester is told it timed
     * out if still online, and the entry is removed and true returned. For example, with
     * {"Bob"->"Amy"}, killRequest("Bob") messages Amy, empties the map and returns true. A second
     * call returns false.
     */
    public static boolean killRequest(String key)
    {
        if (currentRequest.containsKey(key))
        {
            Player requester = Bukkit.getServer().getPlayer(currentRequest.get(key));

            if (requester != null)
            requester.sendMessage(ChatColor.RED + "Your teleport request timed out.");
   
            currentRequest.remove(key);
            return true;
        }
        return false;
    }

    public static void sendRequest(Player sender, Player recipient)
    {
        String sendtpaccept = "§aTo accept the teleport request, use " + ChatColor.GOLD + "/tpaccept" + ChatColor.RESET + ChatColor.GREEN + ".";
        String sendtpdeny = "§aTo deny the teleport request, use " + ChatColor.GOLD + "/tpdeny" + ChatColor.RESET + ChatColor.GREEN + ".";
        // The recipient sees who asked, then how to accept and how to deny, before the request is
        // stored.
        recipient.sendMessage(ChatColor.GOLD + sender.getName() + ChatColor.GREEN + " has sent a request to teleport to you.");
        recipient.sendMessage(sendtpaccept);
        recipient.sendMessage(sendtpdeny);
        // Stored by name, so the pending request survives the Player objects but replaces any
        // earlier request to the same recipient.
        currentRequest.put(recipient.getName(),sender.getName());
    }
    
    
	/**
	 * Every name must be declared in plugin.yml, otherwise getCommand returns null and setExecutor
	 * throws. Names that share a class, such as gamemode/gmc/gms/gma and msg/reply/socialspy, each
	 * get a separate executor instance.
	 */
	public void loadCommands() {
		getCommand("tppos").setExecutor(new CommandTppos());
		getCommand("tpall").setExecutor(new CommandTpall());
		getCommand("teleport").setExecutor(new CommandTp());
		getCommand("tphere").setExecutor(new CommandTphere());
		getCommand("setspawn").setExecutor(new CommandSpawn());
		getCommand("spawn").setExecutor(new CommandSpawn());
		getCommand("top").setExecutor(new CommandTop());
		getCommand("home").setExecutor(new CommandHome());
		getCommand("sethome").setExecutor(new CommandSetHome());
		getCommand("tpa").setExecutor(new CommandTpa());
		getCommand("tpaccept").setExecutor(new CommandTpaccept());
		getCommand("tpdeny").setExecutor(new CommandTpdeny());
		getCommand("setwarp").setExecutor(new CommandSetwarp());
		getCommand("delwarp").setExecutor(new CommandDelwarp());
		getCommand("warp").setExecutor(new CommandWarp());
		getCommand("mute").setExecutor(new CommandMute());
		getCommand("kill").setExecutor(new CommandKill());
		getCommand("heal").setExecutor(new CommandHeal());
		getCommand("fly").setExecutor(new CommandFly());
		getCommand("gamemode").setExecutor(new CommandGamemode());
		getCommand("gmc").setExecutor(new CommandGamemode());
		getCommand("gms").setExecutor(new CommandGamemode());
		getCommand("gma").setExecutor(new CommandGamemode());
		getCommand("utilisals").setExecutor(new CommandUtilisals());
		getCommand("clear").setExecutor(new CommandClear());
		getCommand("hat").setExecutor(new CommandHat());
		getCommand("clearhat").setExecutor(new CommandClearHat());
		getCommand("day").setExecutor(new CommandDay());
		getCommand("night").setExecutor(new CommandNight());
		getCommand("sun").setExecutor(new CommandSun());
		getCommand("rain").setExecutor(new CommandRain());
		getCommand("invsee").setExecutor(new CommandInvsee());
		getCommand("god").setExecutor(new CommandGod());
		getCommand("online").setExecutor(new CommandOnline());
		getCommand("msg").setExecutor(new CommandMsg());
		getCommand("reply").setExecutor(new CommandMsg());
		getCommand("socialspy").setExecutor(new CommandMsg());
		getCommand("broadcast").setExecutor(new CommandBroadcast());
		getCommand("speed").setExecutor(new CommandSpeed());
		getCommand("suicide").setExecutor(new CommandSuicide());
		getCommand("money").setExecutor(new Money());
		getCommand("enderchest").setExecutor(new CommandEnderchest());
		getCommand("workbench").setExecutor(new CommandWorkbench());
		getCommand("vanish").setExecutor(new CommandVanish());
		getCommand("nick").setExecutor(new CommandNick());
		getCommand("item").setExecutor(new CommandItem());
		
	
	}

    /**
     * Returns null if called before onEnable.
     */
    public static Plugin getInstance() {
        return instance;
    }

	
}
