/*
 * Each test opens with op A so that permission checks don't stop A's commands, then scripts one
 * server run and asserts on chat lines and on the last look at a player. Where an earlier look or
 * a repeated line matters, the test counts matching lines with count, because looks reads only the
 * final look.
 */
package me.bellalin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** World, self, other-player, chat and plug-in commands not covered elsewhere. */
public class OtherCommandsIT {

	@Test
	public void nightRainAndSunChangeTheSendersWorld() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "A /night", "A /rain", "A look", "A /sun", "A look")
				.has("[A] §3The time has been set to §aNight", "[A] §3The weather has been set to §aRain",
						"[A] §3The weather has been set to §aSun")
				.looks("A", "time=14000 storm=false");
		// looks sees only the final look, taken after /sun, so the look after /rain is checked by
		// counting its line: night with a storm exactly once.
		assertEquals(1, r.count("time=14000 storm=true"));
	}

	@Test
	public void suicideKillsTheSender() throws Exception {
		ServerRun.start("join A", "op A", "A /suicide", "A look").has("[A] §3You've killed §byourself").looks("A", "health=0.0/");
	}

	@Test
	public void hatWearsTheHeldItemOrSaysTheHandIsEmpty() throws Exception {
		// The first /hat runs with an empty hand; after hold 310 the held diamond helmet moves to
		// the head, and the hand is left as AIR.
		ServerRun.start("join A", "op A", "A /hat", "A hold 310", "A /hat", "A look")
				.has("[A] §3You don't have anything in your hand!", "[A] §3Enjoy your new hat!")
				.looks("A", "hand=AIR x1", "helmet=DIAMOND_HELMET x1");
	}

	@Test
	public void enderchestAndWorkbenchOpenForTheSender() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "A /enderchest", "A look", "A /workbench", "A look")
				.looks("A", "open=Crafting");
		// The ender-chest view was open only at the earlier look, so it is counted; the last look
		// must show the crafting view opened by /workbench.
		assertEquals(1, r.count("open=A's ender chest"));
	}

	@Test
	public void speedSetsWalkAndFlySpeedWithinOneToTen() throws Exception {
		// /speed 11 is out of range, so it gets the usage line and must leave the 0.5 that /speed
		// 5 set for both walking and flying.
		ServerRun.start("join A", "op A", "A /speed 5", "A /speed 11", "A look")
				.has("[A] §3Your speed has been set to §b5", "[A] §3Use /speed (1-10)")
				.looks("A", "walkSpeed=0.5 flySpeed=0.5");
	}

	@Test
	public void nickSetsTheDisplayNameUsedInChat() throws Exception {
		// The &b typed in the argument arrives translated to §b, so the new name shows coloured
		// both in A's reply and in B's chat line.
		ServerRun.start("join A", "op A", "join B", "A /nick &bBob", "A say hi", "A look")
				.has("[A] §3Your nickname is now §b§bBob", "[B] <§bBob> hi").looks("A", "display=§bBob ");
	}

	@Test
	public void vanishHidesTheSenderFromOthersAndShowsAgain() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "join B", "A /vanish", "A look", "A /vanish", "A look")
				.has("[A] §3You are now §bVanished", "[A] §3You are now §bVisible").looks("A", "unseenBy=[] ");
		// The look taken while A is vanished must list B as not seeing A; the last look, after the
		// second /vanish, must show an empty list.
		assertEquals(1, r.count("unseenBy=[B] "));
	}

	@Test
	public void killInvseeAndGiveActOnAnotherPlayer() throws Exception {
		// /give B 264 without an amount gives 64, and /give B 1 5 gives exactly 5; B's look ends
		// with both stacks and with zero health from /kill.
		ServerRun.start("join A", "op A", "join B", "A /kill B", "A /invsee B", "A /give B 264", "A /give B 1 5",
				"A look", "B look")
				.has("[A] §3You've killed §bB", "[A] §aGiving 64 §ediamond §ato §bB", "[B] §aYou've been given 64 §ediamond §aby §bA",
						"[A] §aGiving 5 §estone §ato §bB", "[B] §aYou've been given 5 §estone §aby §bA")
				.looks("A", "open=B's inventory").looks("B", "health=0.0/", "inventory=[DIAMOND x64, STONE x5]");
	}

	@Test
	public void msgReplyAndSocialspy() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "join B", "op B", "join C", "op C", "A /reply hi",
				"C /socialspy", "A /msg B hello there", "B /reply back", "C /msg A psst", "C /socialspy", "A /msg B again")
				.has("[A] §3You have nobody online to reply to.", "[C] §3SocialSpy is now §bEnabled",
						"[C] §3SocialSpy is now §bDisabled", "[A] §6[me -> B] §fhello there", "[B] §6[A -> me] §fhello there",
						"[B] §6[me -> A] §fback", "[A] §6[B -> me] §fback", "[A] §6[C -> me] §fpsst",
						"[C] §7[SocialSpy] A -> B: hello there", "[C] §7[SocialSpy] B -> A: back", "[B] §6[A -> me] §fagain");
		// C must see exactly the two private messages sent while socialspy was on; C's own message
		// to A and A's message after the toggle-off must not be spied.
		assertEquals(2, r.count("[SocialSpy]"));
	}

	@Test
	public void broadcastReachesEveryoneWithThePrefix() throws Exception {
		ServerRun r = ServerRun.start("join A", "op A", "join B", "A /broadcast &aHello all");
		// Three lines carry the broadcast, one for each of A and B and one for the console.
		assertEquals(3, r.count("] §8[§6Broadcast§8] §aHello all"));
		r.has("[B] §8[§6Broadcast§8] §aHello all", "[console] §8[§6Broadcast§8] §aHello all");
	}

	@Test
	public void utilisalsTellsNameAndVersionToPlayerAndConsole() throws Exception {
		ServerRun.start("join A", "op A", "A /utilisals", "/utilisals")
				.has("[A] §bUtilisals §3version §b1.0", "[console] §bUtilisals §3version §b1.0");
	}

	@Test
	public void ownErrorBranchesGiveUsageAndChangeNothing() throws Exception {
		// Item id 9999 and amount x each give the /give usage, counted twice below, and /kill,
		// /msg B and /nick lack arguments. The looks confirm that nothing changed: default speeds
		// 0.2 and 0.1, and B at full health with an empty inventory.
		ServerRun r = ServerRun.start("join A", "op A", "join B", "A /give B 9999", "A /give B 264 x", "A /speed fast", "A /kill",
				"A /msg B", "A /nick", "A look", "B look")
				.has("[A] §3Use /kill (playername)", "[A] §3Use /msg (playername) (message)", "[A] §3Use /nick (name)",
						"[A] §3Use /speed (1-10)")
				.hasNot("Giving").hasNot("An internal error")
				.looks("A", "display=A ", "walkSpeed=0.2 flySpeed=0.1").looks("B", "health=20.0/", "inventory=[] ");
		assertEquals(2, r.count("[A] §3Use /give (playername) (ItemID) (Amount)"));
	}
}
