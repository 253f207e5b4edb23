/*
 * Covers features whose effect shows only in later commands of the same run. Homes, warps and
 * spawn are stored and then visited, and teleport requests are sent and then accepted. Balances
 * are changed and then read, and bans are set and then tested by a rejoin.
 */
package me.bellalin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Homes, warps, spawn, mass and requested teleports, money, bans, kicks and mute, as players type them. */
public class TeleportAndAdminIT {

	@Test
	public void homesAreSetListedVisitedAndDeleted() throws Exception {
		// Base and base collide, so home names compare without regard to case, and /home BASE
		// reaches the home set at 10 70 20. B, as op, can list A's homes with /homes A.
		ServerRun.start("join A", "op A", "join B", "op B", "A move 10 70 20", "A /sethome Base", "A /sethome base",
				"A move 1 64 1", "A /sethome cave", "A /home", "A /home BASE", "A look", "B /homes A", "A /delhome base",
				"A move 2 64 2", "A /home base", "A /delhome base", "A look")
				.has("[A] §3Your home has been set!", "[A] §cThat home already exists!",
						"[A] §3§l§m------§b §r§bYour Homes §3§l§m------", "[A]  §abase§2, §acave",
						"[A] §eYou are now at your §ahome!", "world=world x=10.0 y=70.0 z=20.0",
						"[B] §3§l§m------§b §r§bA his Homes §3§l§m------", "[B]  §abase§2, §acave",
						"[A] §3Your home has been removed!", "[A] §eYou don't have any homes! Use /sethome (homename)",
						"[A] §cThat home doesn't exists!")
				.looks("A", "x=2.0 y=64.0 z=2.0");
	}

	@Test
	public void warpsAreSetVisitedListedAndDeleted() throws Exception {
		// The warp set at 5.7 65 -3.2 is reached at 5.0 65.0 -4.0, so warps keep floored block
		// coordinates. After the delete, /warp shop and a second /delwarp each report the warp
		// missing, in different colours.
		ServerRun.start("join A", "op A", "A move 5.7 65 -3.2", "A /setwarp shop", "A move 0 64 0", "A /setwarp mine",
				"A move 9 64 9", "A /warp shop", "A look", "A /warp", "A /delwarp shop", "A /warp shop", "A /delwarp shop")
				.has("[A] §aWarp §6shop §ahas been set", "[A] §aTeleporting...",
						"[A] §f§l§m-------§r§3 Our Warps §f§l§m-------", "[A]  §ashop§2, §amine",
						"[A] §a Warp §6shop §ahas been deleted", "[A] §cThat Warp doesn't exist", "[A]  §amine",
						"[A] §aThat Warp doesn't exist")
				.looks("A", "world=world x=5.0 y=65.0 z=-4.0");
	}

	@Test
	public void spawnBringsThePlayerBack() throws Exception {
		// The spawn is set in the nether, and /spawn and /spawn B both go there. A's final look
		// stays at 100 64 100, so /spawn B moves only B, and /spawn Zed names nobody online.
		ServerRun.start("join A", "op A", "join B", "A /spawn", "A move 3 70 4 nether", "A /setspawn", "A move 100 64 100 world",
				"A /spawn", "A look", "A move 100 64 100 world", "A /spawn B", "A /spawn Zed", "A look", "B look")
				.has("[A] §3The spawn has not been set yet", "[A] §eThe spawn has been §aset", "[A] §3You've been teleported to the spawn",
						"op=true world=nether x=3.0 y=70.0 z=4.0", "[A] §3That player is not online!")
				.looks("A", "world=world x=100.0 y=64.0 z=100.0").looks("B", "world=nether x=3.0 y=70.0 z=4.0");
	}

	@Test
	public void tpallAndAcceptedTpa() throws Exception {
		// /tpall brings C to A at 7 80 9. B's request to C is accepted by C, after which B stands
		// at C's 50 64 60.
		ServerRun.start("join A", "op A", "join B", "op B", "join C", "op C", "A move 7 80 9", "A /tpall", "C look",
				"C move 50 64 60", "B /tpa C", "C /tpaccept", "B look")
				.has("[A] §3Successfully teleported all online players to you!", "[look] C: display=C op=true world=world x=7.0 y=80.0 z=9.0",
						"[B] §3Teleport request sent to §bC", "[C] §6B§a has sent a request to teleport to you.",
						"[C] §aTeleporting...", "[B] §aTeleporting...")
				.looks("B", "x=50.0 y=64.0 z=60.0");
	}

	@Test
	public void moneyShowsAndChangesBalances() throws Exception {
		// B's balance runs 50 added, plus 25 given, minus 10 removed, minus 5 taken, which leaves
		// 60; /money set B 7 then reads 7. The bad amount x and the unknown action foo give the
		// two counted usage lines, and B, who isn't op, gets No permission.
		ServerRun r = ServerRun.start("join A", "op A", "join B", "/money", "A /money add B x", "A /money", "A /money add B 50", "A /money give B 25",
				"A /money remove B 10", "A /money take B 5", "A /money B", "A /money set B 7", "B /money", "A /money B",
				"A /money foo B 5", "A /money add Z 5")
				.has("[A] §3You have §60 §3Money", "[A] §3You gave §650 §3Money §3to B", "[A] §3You gave §625 §3Money §3to B",
						"[A] §3You took §610 §3Money §3to B", "[A] §3You took §65 §3Money §3to B",
						"[A] §3The player '§bB§3' §660 §3Money", "[A] §3The money of B has been set",
						"[A] §3The player '§bB§3' §67 §3Money", "[B] §cNo permission",
						"[A] §cThat player is not online!", "[console] §cThat player is not online!");
		assertEquals(2, r.count("[A] §cUse /money add/remove/set (playername) (amount)!"));
	}

	@Test
	public void kickBanAndUnbanFromAPlayer() throws Exception {
		// B, who isn't op, is refused both /ban A and /kick A x, counted twice below. /kick B
		// without a reason gives the usage, and /kick B spam shows spam to B as it leaves. The ban
		// blocks the next join, and after /unban the last join succeeds.
		ServerRun run = ServerRun.start("join A", "op A", "join B", "B /ban A", "B /kick A x", "A look",
				"A /kick B", "A /kick B spam", "join B", "A /ban B griefing", "join B", "A /unban B", "join B", "B look")
				.has("[A] §c/kick {playername} {Reason}", "[B] spam",
						"[A] §8[§6Broadcast§8] §bB §3has been kicked by §bA§3!",
						"[B] §aYou are banned for: '§fgriefing§a' by §eA!",
						"[A] §aB §ehas been banned for §agriefing§e by §aA!", "[B] You are banned from this server!",
						"[A] §aB §ehas been unbanned for §aUnbanned!§e by §aA!")
				.looks("A", "online=true", "banned=false").looks("B", "online=true", "banned=false");
		assertEquals(2, run.count("[B] §cYou do not have permission to do that!"));
	}

	@Test
	public void muteCancelsChatUntilMutedAgain() throws Exception {
		// B's chat while muted is cancelled and never printed; the second /mute turns the mute
		// off, so "again" reaches A.
		ServerRun.start("join A", "op A", "join B", "A /mute B", "B say hello", "A /mute B", "B say again")
				.has("[B] §eYour have been muted by §aA", "[A] §eYou muted player §aB", "[B] §cYou are muted !!",
						"[B] §eYou've been unmuted by §aA", "[A] §eYou unmuted player §aB", "[A] <B> again")
				.hasNot("<B> hello");
	}
}
