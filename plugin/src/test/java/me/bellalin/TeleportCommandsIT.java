/*
 * Most tests judge a teleport by the last look at the player who moved. The /tpa tests judge
 * instead by the messages and by counts of them.
 */
package me.bellalin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** /teleport, /tphere, /tppos, /top, /tpa and /tpdeny. */
public class TeleportCommandsIT {

	@Test
	public void teleportTakesTheSenderOrAPlayerToAnother() throws Exception {
		// /teleport B moves A to B, while /teleport B C moves B to C and leaves A where it was.
		ServerRun.start("join A", "op A", "join B", "join C", "B move 1 65 1", "C move 2 66 2",
				"A /teleport B", "A look", "A /teleport B C", "B look")
				.looks("A", "x=1.0 y=65.0 z=1.0").looks("B", "x=2.0 y=66.0 z=2.0");
	}

	@Test
	public void tphereBringsThePlayer() throws Exception {
		ServerRun.start("join A", "op A", "join B", "A move 4 70 4", "A /tphere B", "B look").looks("B", "x=4.0 y=70.0 z=4.0");
	}

	@Test
	public void tpposTakesTheSenderToCoordinates() throws Exception {
		// /tppos keeps the sender's world, the nether here, and a non-numeric y gives the usage.
		ServerRun.start("join A", "op A", "A move 0 64 0 nether", "A /tppos 10 80 -5", "A look", "A /tppos 1 x 2")
				.looks("A", "world=nether x=10.0 y=80.0 z=-5.0").has("[A] §3Use /tppos (x) (y) (z)");
	}

	@Test
	public void topTakesTheSenderToTheHighestBlock() throws Exception {
		// From y 20, /top lands A at 64 with x and z unchanged, fractions included.
		ServerRun.start("join A", "op A", "A move 3.5 20 7.5", "A /top", "A look").looks("A", "x=3.5 y=64.0 z=7.5");
	}

	@Test
	public void tpaWaitsOutItsCooldownAndTimesOut() throws Exception {
		// The second /tpa is held back by the cooldown, so only one request line appears. After
		// wait 61 the request has expired, so /tpaccept finds nothing.
		ServerRun run = ServerRun.start("join A", "op A", "join B", "op B", "A /tpa B", "A /tpa B", "wait 61", "B /tpaccept")
				.has("[B] §6A§a has sent a request to teleport to you.", "[A] §cPlease wait §6",
						"[A] §cYour teleport request timed out.", "[B] §cThere are no teleport requests at the moment. Timed out?");
		assertEquals(1, run.count("has sent a request"));
	}

	@Test
	public void tpdenyDropsTheRequest() throws Exception {
		ServerRun run = ServerRun.start("join A", "op A", "join B", "op B", "A /tpa B", "B /tpdeny", "B /tpaccept", "B /tpdeny")
				.has("[B] §cDenied the teleport request from §bA", "[A] §bB §cdenied your teleport request.");
		// After the first /tpdeny, both the /tpaccept and the second /tpdeny find no request,
		// which gives two lines.
		assertEquals(2, run.count("[B] §cThere are no teleport requests at the moment. Timed out?"));
	}
}
