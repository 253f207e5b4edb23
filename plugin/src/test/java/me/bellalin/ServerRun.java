package me.bellalin;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in server on the packaged plug-in jar in a server folder under target/it/, types
 * the given lines into it and keeps what it prints.
 */
public class ServerRun {
	/**
	 * Counts starts in this JVM, so each start gets its own folder number.
	 */
	private static int runs;
	public final File folder;
	public final List<String> out;

	private ServerRun(File folder, String... input) throws IOException, InterruptedException {
		this.folder = folder;
		File jar = new File(System.getProperty("plugin.jar"));
		new File(folder, "plugins").mkdirs();
		// Replacing is needed because again() copies into a folder that already holds the jar.
		Files.copy(jar.toPath(), new File(folder, "plugins/" + jar.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-jar",
				System.getProperty("server.jar")).directory(folder).redirectError(new File(folder, "stderr.txt")).start();
		// All input is sent at once, ending with stop, and stdin is then closed. The server
		// handles the lines in order.
		p.getOutputStream().write((String.join("\n", input) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		p.getOutputStream().close();
		// Output is read to its end before waitFor, so a full output pipe cannot block the server.
		// The 60-second limit starts only after that.
		out = Arrays.asList(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n"));
		assertTrue("server did not stop", p.waitFor(60, TimeUnit.SECONDS));
	}

	/** A first start, in an empty server folder. */
	public static ServerRun start(String... input) throws IOException, InterruptedException {
		File folder = new File("target/it/" + (++runs));
		// Clears whatever an earlier build left in this numbered folder.
		deleteAll(folder);
		return new ServerRun(folder, input);
	}

	/** The next start, in the same server folder. */
	public ServerRun again(String... input) throws IOException, InterruptedException {
		return new ServerRun(folder, input);
	}

	private static void deleteAll(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteAll(c);
			}
		}
		f.delete();
	}

	/** Asserts that a printed line holds each text. */
	public ServerRun has(String... texts) {
		for (String text : texts) {
			assertTrue("no line holds: " + text + "\n" + String.join("\n", out), count(text) > 0);
		}
		return this;
	}

	/** Asserts that the last look at the player holds each text. */
	public ServerRun looks(String name, String... texts) {
		String look = "";
		for (String line : out) {
			// The last matching line wins. With no look at all, look stays "" and every text
			// fails.
			look = line.startsWith("[look] " + name + ":") ? line : look;
		}
		for (String text : texts) {
			assertTrue("look at " + name + " lacks: " + text + "\n" + look, look.contains(text));
		}
		return this;
	}

	/** Asserts that no printed line holds the text. */
	public ServerRun hasNot(String text) {
		assertTrue("a line holds: " + text + "\n" + String.join("\n", out), count(text) == 0);
		return this;
	}

	public int count(String text) {
		int n = 0;
		for (String line : out) {
			// Counts lines, not occurrences within a line.
			n += line.contains(text) ? 1 : 0;
		}
		return n;
	}
}
