/*
 * Runs the plugin's core: on enable it copies the default config, registers itself and two other
 * listeners, binds every command name to its executor, and makes sure the player data file exists.
 * Static maps, lists and YAML configurations hold state shared with the command classes, reached
 * through these fields and getInstance(). The join and quit handlers keep the online-name list in
 * step, save each joining player's stats to playerinfo.yml, and send the MOTD and the configured
 * join and quit lines. sendRequest and killRequest keep the pending teleport requests in
 * currentRequest.
 */
package me.bellalin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import me.bellalin.Commands.Bans.CommandBan;
import me.bellalin.Commands.Bans.CommandKick;
import me.bellalin.Commands.Bans.CommandMute;
import me.bellalin.Commands.Bans.CommandUnban;
import me.bellalin.Commands.CommandBroadcast;
import me.bellalin.Commands.CommandCheck;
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
import me.bellalin.Commands.Give.CommandGive;
import me.bellalin.Commands.Give.CommandItem;
import me.bellalin.Commands.Teleport.CommandSpawn;
import me.bellalin.Commands.Teleport.CommandTop;
import me.bellalin.Commands.Teleport.CommandTp;
import me.bellalin.Commands.Teleport.CommandTpall;
import me.bellalin.Commands.Teleport.CommandTphere;
import me.bellalin.Commands.Teleport.CommandTppos;
import me.bellalin.Commands.Teleport.Home.CommandDelhome;
import me.bellalin.Commands.Teleport.Home.CommandHome;
import me.bellalin.Commands.Teleport.Home.CommandHomes;
import me.bellalin.Commands.Teleport.Home.CommandSetHome;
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
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Assigned in onEnable and null before that; getInstance() returns it.
	 */
	public static Plugin instance;
	public static int currentLine = 0;
	/**
	 * Static collections live as long as the class is loaded, so their entries persist across a
	 * disable and enable without a class reload.
	 */
	public static ArrayList<String> godmode = new ArrayList<String>();
	/**
	 * Keyed by Player objects, not names, unlike the static name-keyed collections.
	 */
	public HashMap<Player, Boolean> enabled = new HashMap<Player, Boolean>();

	public HashMap<Player, Integer> speed = new HashMap<Player, Integer>();
	
	public static HashMap<Player, Player> msging = new HashMap<Player, Player>();
	public static HashMap<String, String> PS = new HashMap<String, String>();
	public static HashMap<String, Boolean> ToFrom = new HashMap<String, Boolean>();
	public static ArrayList<String> socialspy = new ArrayList<String>();
	
	public static ArrayList<String> muted = new ArrayList<String>();
	
	public static final Logger log = Logger.getLogger("Minecraft");
	public static Map<String, Long> tpaCooldown = new HashMap<String, Long>();
	/**
	 * Pending teleport requests: recipient name mapped to requester name, as filled by sendRequest
	 * and cleared by killRequest.
	 */
	public static Map<String, String> currentRequest = new HashMap<String, String>();
	
	/**
	 * Paths are relative to the server's working directory, not getDataFolder(). The YAML is read
	 * once, when the class is initialized.
	 */
	public static File warp = new File("plugins/Utilisals", "warps.yml");
	public static FileConfiguration warps = YamlConfiguration.loadConfiguration(warp);
	public static HashMap<String, String> nick = new HashMap<String, String>();
	public static ArrayList<String> onlineplayers = new ArrayList<String>();
	
	public static File playerinfo = new File("plugins/Utilisals", "playerinfo.yml");
	/**
	 * Player stats live under "Player.<name>.<field>" keys. setPlayerStats writes them and saves
	 * this whole configuration back to playerinfo.yml.
	 */
	public static FileConfiguration stats = YamlConfiguration.loadConfiguration(playerinfo);
	
	
	/**
	 * Read at class initialization. saveDefaultConfig reloads it only when it has to extract the
	 * file from the jar.
	 */
	public static File MOTDFile = new File("plugins/Utilisals", "MOTD.yml");
	public static FileConfiguration MOTD = YamlConfiguration.loadConfiguration(MOTDFile);
		
	
	/**
	 * Order matters: the listener and config defaults come first, then instance is set before
	 * commands and listeners are registered, so getInstance() in executors and handlers sees this
	 * plugin.
	 */
	@Override
	public void onEnable() {
		
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		// Missing keys from the jar's config.yml are merged in and written out, so handlers
		// reading WelcomeNewPlayers or the message strings find them.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		
		instance = this;
		getLogger().info("Plugin enabled.");
		loadCommands();
		registerEvents();
		registerFiles();
		saveDefaultConfig();
		
		}


	/**
	 * This overrides JavaPlugin's saveDefaultConfig. It extracts MOTD.yml from the jar only when
	 * the file is absent, so an edited MOTD is never overwritten. The reload is needed because the
	 * static MOTD was loaded from the then-missing file, which yields an empty configuration.
	 */
	public void saveDefaultConfig() {
		if (MOTDFile == null) {
	        MOTDFile = new File(getDataFolder(), "MOTD.yml");
	    }
	    if (!MOTDFile.exists()) {           
	         this.saveResource("MOTD.yml", false);
	         MOTD = YamlConfiguration.loadConfiguration(MOTDFile);
	     }
	}
	
	@Override
	public void onDisable() {
		
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info(String.format("[%s] Disabled Version %s", pdfFile.getName(), pdfFile.getVersion()));
	
	}
	
	/**
	 * createNewFile leaves an empty file. It throws, and the trace is printed, if the
	 * plugins/Utilisals directory does not exist yet.
	 */
	public void registerFiles() {
		if (!playerinfo.exists()) {
			try {
				playerinfo.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each call overwrites the player's previous entry and rewrites the whole file, so a save
	 * failure reaches the caller as IOException. Coordinates are stored as block integers, e.g. an
	 * X of 12.7 becomes 12.
	 */
	public static void setPlayerStats(Player p) throws IOException {
		Damageable d = p;
		
		stats.set("Player." + p.getName() + ".Playername", p.getName());
		stats.set("Player." + p.getName() + ".Health", d.getHealth());
		stats.set("Player." + p.getName() + ".MaxHealth", d.getMaxHealth());
		stats.set("Player." + p.getName() + ".Foodlevel", p.getFoodLevel());
		stats.set("Player." + p.getName() + ".Level", p.getLevel());
		stats.set("Player." + p.getName() + ".Firstplayed", p.getFirstPlayed());
		stats.set("Player." + p.getName() + ".World", p.getWorld().getName());

		stats.set("Player." + p.getName() + ".Location.X", p.getLocation().getBlockX());
		stats.set("Player." + p.getName() + ".Location.Y", p.getLocation().getBlockY());
		stats.set("Player." + p.getName() + ".Location.Z", p.getLocation().getBlockZ());
		
		stats.save(playerinfo);
	}
	
	public void registerEvents() {
		getServer().getPluginManager().registerEvents(new entityDamageEvent(this), this);
		getServer().getPluginManager().registerEvents(new PlayerChatEvent(this), this);
	}
	
	/**
	 * Only players with the permission get '&' codes turned into colour codes on all four sign
	 * lines; for example "&aShop" becomes a green "Shop". Others' signs are left untouched.
	 */
	@EventHandler
	public void Sign(SignChangeEvent event) {
		Player p = event.getPlayer();
		if (!p.hasPermission("utilisals.coloredsigns")) {
			return;
		}
		for(int i = 0; i <= 3; i++) {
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
		}
		// The message is translated in place on each of the four passes, so codes typed with '&'
		// show as colours.
		for(int i = 0; i <= 3; i++) {
			String chat = e.getMessage();
			chat = ChatColor.translateAlternateColorCodes('&', chat);
			e.setMessage(chat);
		}
	}

	
	
	
	
	/**
	 * Runs on every join. It records stats first, then broadcasts the new-player welcome, sends
	 * the MOTD, and finally replaces the server's join message.
	 */
	@EventHandler
	public boolean onPlayerJoin(PlayerJoinEvent event) throws IOException {

		
		if ( event.getPlayer() instanceof Player) {
			Player p = event.getPlayer();
			setPlayerStats(p);
			
    		// The contains check keeps each name at most once in the online list.
    		if (!onlineplayers.contains(p.getName())) {
    			onlineplayers.add(p.getName());
    		}
		}

        Player p = event.getPlayer();
        
		// The welcome broadcast goes only to first-time joiners, and is on by default when
		// WelcomeNewPlayers is absent.
		if ( p.hasPlayedBefore() == false) {
			if (instance.getConfig().getBoolean("WelcomeNewPlayers", true)) {
				Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("NewPlayerMessage")));
			}
		}
		
		if (instance.getConfig().getBoolean("MOTD_Enabled", true)) {
			// Each MOTD line is sent with placeholders filled. For example, "Hi %player%
			// (%online%/%max%)" for Steve with 3 of 20 online becomes "Hi Steve (3/20)".
			for (String s : MOTD.getStringList("MOTD")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', s
					.replace("%player%", p.getName())
					.replace("%online%", ""+Bukkit.getOnlinePlayers().length)
					.replace("%max%", ""+Bukkit.getMaxPlayers())));
		}
		}
		
		
        
        
		// The same toggle key controls both the join and quit messages.
		if (instance.getConfig().getBoolean("Join_&_Quit_Message", true)) {
			event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("PlayerJoinMessage").replace("%player%", p.getName())));
		}
		
		return false;
	}

	@EventHandler
	public boolean onPlayerQuit(PlayerQuitEvent event) {
		// The name is removed before the message is built, so the list is updated even when the
		// quit message is turned off.
		onlineplayers.remove(event.getPlayer().getName());
		if (instance.getConfig().getBoolean("Join_&_Quit_Message", true)) {
			Player p = event.getPlayer();
			event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("PlayerQuitMessage").replace("%player%", p.getName())));
		}
		
		return false;
	}
	
	/**
	 * The key is the recipient's name, matching what sendRequest stored. The method returns true
	 * only if a pending request existed. It then removes the request and tells the requester it
	 * timed out, if the requester is still online.
	 */
	public static boolean killRequest(String key) 
	{
		if (currentRequest.containsKey(key)) 
		{
			Player requester = Bukkit.getServer().getPlayer(currentRequest.get(key));

			if (requester != null) {
				requester.sendMessage(ChatColor.RED + "Your teleport request timed out.");	
			}
			currentRequest.remove(key);
			return true;
		}
		return false;
	}
	
	/**
	 * Notifies the recipient with accept and deny hints, then records the request. A newer request
	 * to the same recipient replaces the older one, since the map holds one requester per
	 * recipient.
	 */
	public static void sendRequest(Player sender, Player recipient) 
	{
		String sendtpaccept = "§aTo accept the teleport request, use "+ChatColor.GOLD+"/tpaccept"+ChatColor.RESET+ChatColor.GREEN+".";
		String sendtpdeny = "§aTo deny the teleport request, use "+ChatColor.GOLD+"/tpdeny"+ChatColor.RESET+ChatColor.GREEN+".";
		
		recipient.sendMessage(ChatColor.GOLD+sender.getName()+ChatColor.GREEN+" has sent a request to teleport to you.");
		recipient.sendMessage(sendtpaccept);
		recipient.sendMessage(sendtpdeny);
		currentRequest.put(recipient.getName(), sender.getName());
	}
	
	/**
	 * Each name must be declared in plugin.yml, since getCommand returns null otherwise. Names
	 * that share an executor class, such as the gamemode variants or msg, reply and socialspy,
	 * each get their own instance, so no instance fields are shared between them.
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
        getCommand("homes").setExecutor(new CommandHomes());
        getCommand("delhome").setExecutor(new CommandDelhome());

        getCommand("tpa").setExecutor(new CommandTpa());
        getCommand("tpaccept").setExecutor(new CommandTpaccept());
        getCommand("tpdeny").setExecutor(new CommandTpdeny());
        getCommand("setwarp").setExecutor(new CommandSetwarp());
        getCommand("delwarp").setExecutor(new CommandDelwarp());
        getCommand("warp").setExecutor(new CommandWarp());
        
        getCommand("mute").setExecutor(new CommandMute());
        getCommand("kick").setExecutor(new CommandKick());
        getCommand("ban").setExecutor(new CommandBan());
        getCommand("unban").setExecutor(new CommandUnban());
        
        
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
        getCommand("give").setExecutor(new CommandGive());
        getCommand("check").setExecutor(new CommandCheck());
	}
	
	public static Plugin getInstance() {
        return instance;
    }

}
