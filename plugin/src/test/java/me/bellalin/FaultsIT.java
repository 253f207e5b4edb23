package me.bellalin;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The MOTD on a first and a later start, /check after a quit, console bans and an unknown home. */
public class FaultsIT {

	@Test
	public void firstStartSendsTheMotdAndLaterStartsTheEditedOne() throws Exception {
		ServerRun first = ServerRun.start("join A").has("[A] §6Welcome, §eA§6!", "[A] §6There are §e1§6/§e20 §6players online.");
		// Overwrites the MOTD file that the first start left behind, so the second start in the
		// same folder must send the edited text and not the default welcome.
		Files.write(new File(first.folder, "plugins/Utilisals/MOTD.yml").toPath(), "MOTD:\n- 'Hi %player%'\n".getBytes());
		first.again("join A").has("[A] Hi A").hasNot("§6Welcome");
	}

	@Test
	public void checkAfterQuitShowsSavedStats() throws Exception {
		ServerRun.start("join A", "op A", "join B", "quit B", "A /check B")
				.has("[A] Status: §4OFFLINE", "[A] §6Playername: §aB", "[A] §6Location: X: §a0 §eY: §a64 §eZ: §a0")
				.hasNot("An internal error");
	}

	@Test
	public void consoleBansAndUnbans() throws Exception {
		// The second join is refused while B is banned, and the third, after /unban, must succeed,
		// which the final look confirms.
		ServerRun.start("join B", "/ban B griefing", "join B", "/unban B", "join B", "B look")
				.has("[B] §aYou are banned for: '§fgriefing§a' by §econsole!", "[B] You are banned from this server!",
						"[console] §aB §ehas been unbanned for §aUnbanned!§e by §aconsole!")
				.looks("B", "online=true", "banned=false");
	}

	@Test
	public void homeWithAnUnknownNameStaysPut() throws Exception {
		ServerRun.start("join A", "op A", "A /sethome base", "A move 5 70 5", "A /home nowhere", "A look")
				.has("[A] §eYou don't have any homes! Use /sethome (homename)")
				.hasNot("§eYou are now at your §ahome!").looks("A", "world=world x=5.0 y=70.0 z=5.0");
	}
}
