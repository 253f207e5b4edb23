/*
 * Scripts single-player commands and the join, quit, chat and sign handling, with one server run
 * per test. Where a player is looked at several times, the seen helper gathers one field from each
 * of that player's looks in order. A whole sequence of states then checks with one string
 * comparison.
 */
package me.bellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class PlayerAndListenerIT {

	/** The values of key in each look at the player, in order, space-separated. */
	private static String seen(ServerRun r, String name, String key) {
		StringBuilder b = new StringBuilder();
		for (String line : r.out) {
			// Matching on the "[look] name:" prefix keeps A's looks apart from B's.
			if (line.startsWith("[look] " + name + ":")) {
				// The first split takes the text after " key=", and the second cuts it at the next
				// space. For example, "[look] A: gamemode=CREATIVE op=true" with key gamemode adds
				// CREATIVE. A look without that key makes [1] throw
				// ArrayIndexOutOfBoundsException.
				b.append(b.length() > 0 ? " " : "").append(line.split(" " + key + "=")[1].split(" ")[0]);
			}
		}
		return b.toString();
	}

	@Test
	public void gamemodeSetsOwnModeOrAnotherPlayers() throws Exception {
		// The console's /gamemode 1 has no player of its own to change, so it gets the not-online
		// reply.
		ServerRun.start("join A", "op A", "join B", "A /gamemode 1", "A /gamemode 2 B", "A look", "B look", "/gamemode 1")
				.has("[A] §eYour gamemode has been set to §aCreative", "[A] §eYou've changed the gamemode of §aB §eto Adventure",
						"[console] §cThat player is not online!")
				.looks("A", "gamemode=CREATIVE").looks("B", "gamemode=ADVENTURE");
	}

	@Test
	public void shortcutsSetCreativeSurvivalAdventureForSelfAndOthers() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "join B", "A /gmc", "A look", "A /gms", "A look", "A /gma", "A look",
				"A /gmc B", "B look", "A /gma B", "B look", "A /gms B", "B look")
				.has("[A] §3Your gamemode has been set to §bSurvival", "[A] §3Your gamemode has been set to §bAdventure",
						"[B] §3Your gamemode has been changed to §bCreative §3by §bA§3!",
						"[A] §3You've changed the gamemode of §bB§3 to §bSurvival§3!");
		// A's three looks follow /gmc, /gms and /gma in turn, and B's follow the remote /gmc, /gma
		// and /gms, hence the two different orders.
		assertEquals("CREATIVE SURVIVAL ADVENTURE", seen(r, "A", "gamemode"));
		assertEquals("CREATIVE ADVENTURE SURVIVAL", seen(r, "B", "gamemode"));
	}

	@Test
	public void healRestoresHealth() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "A damage 5", "A look", "A /heal", "A look")
				.has("[A] §eYou have been §aHealed");
		// damage 5 takes A from 20 to 15, and /heal brings the health back to the full 20.
		assertEquals("15.0/20.0 20.0/20.0", seen(r, "A", "health"));
	}

	@Test
	public void flyToggles() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "A /fly", "A look", "A /fly", "A look", "/fly")
				.has("[A] §3Your fly is now §bEnabled", "[A] §3Your fly is now §bDisabled", "[console] §cThat player is not online!");
		assertEquals("true false", seen(r, "A", "flight"));
	}

	@Test
	public void godTogglesDamageImmunityForSelfAndAnother() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "join B", "A /god", "A damage 5", "A look", "A /god", "A damage 5", "A look",
				"A /god B", "B damage 5", "B look", "A /god B", "B damage 5", "B look")
				.has("[A] §3God mode enabled", "[A] §3God mode disabled", "[B] §3God mode enabled", "[B] §3God mode disabled",
						"[A] §3God mode for player §bB §3is now enabled", "[A] §3God mode for player §bB §3is now disabled");
		// While god mode is on, damage 5 leaves the health at 20; once it is off, the next damage
		// 5 lowers it to 15. B follows the same pattern through /god B.
		assertEquals("20.0/20.0 15.0/20.0", seen(r, "A", "health"));
		assertEquals("20.0/20.0 15.0/20.0", seen(r, "B", "health"));
	}

	@Test
	public void clearEmptiesOwnOrAnothersInventoryAndClearhatTheHelmet() throws Exception {
		// /clear removes the stone from /item 1 and /clear B removes B's held diamond; /hat
		// followed by /clearhat leaves AIR on A's head.
		ServerRun.start("join A", "op A", "join B", "A /item 1", "A /clear", "B hold 264", "A /clear B",
				"A hold 310", "A /hat", "A /clearhat", "A look", "B look")
				.has("[A] §3Your inventory has been §bcleared", "[A] §3You've cleared the inventory of §bB§3!",
						"[B] §3Your inventory has been §bcleared", "[A] §3You've successfully cleared your hat!")
				.looks("A", "inventory=[]", "helmet=AIR x1").looks("B", "inventory=[] hand=null", "boots=AIR x1");
	}

	@Test
	public void daySetsTimeTo500() throws Exception {
		ServerRun.start("join A", "op A", "A /day", "A look", "/day").has("[A] §3The time has been set to §aDay", "[console] §cThat player is not online!")
				.looks("A", "time=500");
	}

	@Test
	public void onlineShowsCountAndNames() throws Exception {
		ServerRun.start("join A", "op A", "join B", "A /online", "/online")
				.has("[A] §6There are §e2§6/§e20 §6Players online now!", "[A] §fA§7, §fB", "[console] §fA§7, §fB");
	}

	@Test
	public void itemGives64OrTheAmount() throws Exception {
		// /i takes the same path as /item. /item x and /item 9999 both give the usage, counted
		// twice below, and add nothing to the inventory.
		ServerRun r = ServerRun.start("join A", "op A", "A /item 1", "A /i 3 5", "A look", "A /item x", "A /item 9999", "/item 1")
				.has("[A] §aGiving 64 §estone", "[A] §aGiving 5 §edirt", "[console] §cThat player is not online!")
				.looks("A", "inventory=[STONE x64, DIRT x5]");
		assertEquals(2, r.count("[A] §3Use /i (ItemID) (Amount)"));
	}

	@Test
	public void checkShowsStoredStats() throws Exception {
		// B moved to 12.7 70 -0.3 is reported as 12 70 -1, so coordinates are floored to whole
		// blocks; rounding would have given 13 and 0. C never joined, so no stats exist for C.
		ServerRun.start("join A", "op A", "join B", "B damage 5", "B move 12.7 70 -0.3", "A /check B", "quit B", "A /info B",
				"A /check C")
				.has("[A] Status: §2ONLINE", "[A] Status: §4OFFLINE", "[A] §6Playername: §aB", "[A] §6Health: §a15.0§e/§a20.0",
						"[A] §6World: §aworld", "[A] §6Location: X: §a12 §eY: §a70 §eZ: §a-1",
						"[A] §eThere are no stats available for player §aC");
	}

	@Test
	public void signAndChatColourCodesNeedPermission() throws Exception {
		// A is op and B is not, so only A's & codes are turned into § codes, both on the sign and
		// in chat.
		ServerRun.start("join A", "op A", "join B", "A sign &aone|two|three|four", "B sign &aone|two|three|four",
				"A say &ahi", "B say &bho")
				.has("[sign] §aone|two|three|four", "[sign] &aone|two|three|four", "[console] <A> §ahi", "[console] <B> &bho");
	}

	@Test
	public void joinWelcomesOnceReplacesMessagesAndSavesStats() throws Exception {
		// A joins twice but gets the new-player welcome only once. The plug-in's own join and quit
		// lines replace the default "joined the game" and "left the game" messages.
		ServerRun r = ServerRun.start("join A", "quit A", "join A")
				.has("[console] §c- §7A left the server")
				.hasNot("joined the game").hasNot("left the game");
		assertEquals(1, r.count("[console] §eWelcome to the server, a new player has joined!"));
		assertEquals(2, r.count("[console] §a+ §7A joined the server"));
		// Reads back the stats file that the join and quit handling saved in the plug-in's data
		// folder and expects an A section with its name and world.
		String info = new String(Files.readAllBytes(new File(r.folder, "plugins/Utilisals/playerinfo.yml").toPath()), "UTF-8");
		assertTrue(info, info.contains("  A:\n    Playername: A\n") && info.contains("World: world"));
	}

	@Test
	public void sharedRulesPermissionNoPlayerAndUsage() throws Exception {
		// B isn't op, so /heal and /gmc are refused twice, and /fly C and /clear C name an offline
		// player twice. /homes without a name prints its usage in two forms, while /god and /day
		// without arguments act on A and print no usage.
		ServerRun r = ServerRun.start("join A", "op A", "join B", "B /heal", "B /gmc", "A /fly C", "A /clear C", "A /god",
				"A /homes", "A /day")
				.has("[A] §cThat player is not online!", "[A] §eUse /homes (playername)", "[A] /homes (playername)")
				.hasNot("[A] /day").hasNot("[A] /god [playername]");
		assertEquals(2, r.count("[B] §cYou do not have permission to do that!"));
		assertEquals(2, r.count("[A] §cThat player is not online!"));
	}
}
