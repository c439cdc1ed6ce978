/*
 * JUnit tests that drive the plugin through the stub server's text commands and check what gets
 * printed. Before each test, the configuration file is deleted, the shared task-id map cleared,
 * standard output captured and the plugin reloaded, so every test starts from default settings.
 * run() splits comma-separated commands, feeds each to Bukkit.run and returns only what those
 * commands printed.
 */
package me.ds1995.chatafk;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class chatafkTest {

	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Path file = Paths.get("plugins/chatafk/configuration.yml");

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(file);
		chatafk.hm.clear();
		System.setOut(new PrintStream(out));
		Bukkit.load();
	}

	String run(String lines) {
		out.reset();
		for (String line : lines.split(",")) {
			Bukkit.run(line);
		}
		return out.toString();
	}

	@Test
	public void configuration() throws Exception {
		assertTrue(new String(Files.readAllBytes(file)).contains("Cooldown: 600"));
		Files.write(file, "Cooldown: 60\nWarning: 60\n".getBytes());
		Bukkit.load();
		// Reloading from a file with only two keys must write the missing Banmessage key back into
		// it.
		assertTrue(new String(Files.readAllBytes(file)).contains("Banmessage"));
		assertEquals("", run("join a,tick 1199"));
		assertTrue(run("tick 1").startsWith("a: kicked"));
	}

	@Test
	public void idlePlayerIsWarnedThenKicked() {
		assertEquals("", run("join a,tick 9999"));
		assertTrue(run("tick 1").contains("in 100 seconds"));
		assertEquals("", run("tick 1999"));
		assertTrue(run("tick 1").contains("kicked, You did"));
		assertTrue(chatafk.hm.isEmpty());
	}

	@Test
	public void chatAndCommandRestartTheCountdown() {
		assertFalse(run("join a,tick 9999,chat a,tick 9999,cmd a,tick 10000,chat a,tick 11999").contains("kicked,"));
	}

	@Test
	public void bypassIsNeverWarnedOrKicked() {
		assertEquals("", run("join a chatafk.bypass,chat a,tick 99999"));
	}
}
