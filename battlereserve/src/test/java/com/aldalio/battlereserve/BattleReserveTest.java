/*
 * Each test starts a Server with a player limit, which loads and enables the plugin named by the
 * classpath plugin.yml. It then drives the plugin with "reserve" command lines and logins, and
 * checks sender messages, login results and config.yml on disk. cleanUp removes plugins/ after
 * every test, so each start begins without a config file.
 */
package com.aldalio.battlereserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldalio.battlereserve.debugging.ConsoleMessage;
import com.aldalio.battlereserve.debugging.DumpFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.junit.After;
import org.junit.Test;

/**
 * Runs the plugin as the stand-in server loads it, in plugins/ of the module folder.
 */
public class BattleReserveTest {
	/**
	 * PluginCommand sends this, with <command> replaced by the label, whenever onCommand returns
	 * false.
	 */
	private static final String USAGE = "/reserve <player> <true|false>";
	private final File folder = new File(BattleReserve.path);
	private final File configFile = new File(folder, "config.yml");
	/**
	 * Filled in arrival order by every sender the test makes; JUnit 4 builds a new instance per
	 * test, so it starts empty each time.
	 */
	private final List<String> messages = new ArrayList<>();

	/** A server's plugins/ folder, as the host has it, with the plugin loaded from the classpath. */
	private Server start(int maxPlayers) throws Exception {
		new File("plugins").mkdir();
		Server server = new Server(maxPlayers);
		// The test class loader finds plugin.yml and the main class on the classpath, so no jar is
		// needed; onEnable has run when load returns.
		server.load(getClass().getClassLoader());
		return server;
	}

	/** A sender that keeps its messages; it holds every permission when op, else only the one named. */
	private Server.Person sender(boolean op, String permission) {
		return new Server.Person("Admin", op) {
			@Override
			public boolean hasPermission(String name) {
				// With op false and a null permission, equals gives false, so that sender holds
				// nothing.
				return op || name.equals(permission);
			}

			@Override
			public void sendMessage(String message) {
				messages.add(message);
			}
		};
	}

	/**
	 * Reads config.yml afresh rather than the plugin's in-memory copy, so it proves a save
	 * happened; a missing key reads as false.
	 */
	private boolean reservedOnDisk(String name) throws Exception {
		YamlConfiguration onDisk = new YamlConfiguration();
		onDisk.load(configFile);
		return onDisk.getBoolean("players." + name);
	}

	@After
	public void cleanUp() {
		delete(new File("plugins"));
		// debug is static and consoleMessagePrintsOnlyInDebug sets it, so it is reset for later
		// tests.
		BattleReserve.debug = false;
	}

	private static void delete(File file) {
		// listFiles gives null for a plain file or a missing path, which ends the recursion;
		// children go first so folders are empty when deleted.
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children)
			delete(child);
		file.delete();
	}

	@Test
	public void startMakesFilesAndRegistersReserve() throws Exception {
		Server server = start(20);
		assertTrue(configFile.isFile());
		assertTrue(new File(folder, "errors").isDirectory());
		server.dispatch(sender(true, null), "reserve Alice true");
		assertEquals(Arrays.asList(ChatColor.RED + "[BattleReserve] " + ChatColor.YELLOW + "Alice is now a reserved player."), messages);
	}

	@Test
	public void reserveStoresLowerCaseNameOnDisk() throws Exception {
		Server server = start(20);
		// "TRUE" passes because the true/false check ignores case; the key is stored as "alice"
		// while replies keep "Alice".
		server.dispatch(sender(true, null), "reserve Alice TRUE");
		assertTrue(reservedOnDisk("alice"));
		server.dispatch(sender(true, null), "reserve Alice false");
		assertTrue(messages.get(1).endsWith("Alice is no longer a reserved player."));
		assertFalse(reservedOnDisk("alice"));
	}

	@Test
	public void reserveRefusesNonOpAndShowsUsageForWrongArguments() throws Exception {
		Server server = start(20);
		// The first sender lacks the command's permission and is refused; "maybe" is neither true
		// nor false and the op's single argument fails the count, so both of those get the usage.
		server.dispatch(sender(false, "battlereserve.use"), "reserve Bob true");
		server.dispatch(sender(false, "battlereserve.admin"), "reserve Alice maybe");
		server.dispatch(sender(true, null), "reserve Alice");
		assertTrue(messages.get(0).startsWith(ChatColor.RED + "[BattleReserve] You may not"));
		assertEquals(Arrays.asList(USAGE, USAGE), messages.subList(1, 3));
		assertFalse(ConfigController.config.contains("players"));
	}

	@Test
	public void fullServerLetsInReservedPlayersAndOpsOnly() throws Exception {
		// With a limit of 0, online >= maxPlayers holds at once, so every login starts as
		// KICK_FULL. ALICE gets in although "alice" was reserved, and Carol as op holds every
		// permission; Bob's message replaces the server's "The server is full." with the plugin's.
		Server server = start(0);
		server.dispatch(sender(true, null), "reserve alice true");
		assertEquals(Result.ALLOWED, server.login("ALICE", false).getResult());
		assertEquals(Result.ALLOWED, server.login("Carol", true).getResult());
		PlayerLoginEvent bob = server.login("Bob", false);
		assertEquals(Result.KICK_FULL, bob.getResult());
		assertEquals("The server is full!", bob.getKickMessage());
	}

	@Test
	public void reservedPlayerOnOpenServerKeepsLoginMessage() throws Exception {
		// On an open server the login starts ALLOWED with an empty message, and the listener only
		// touches the message on KICK_FULL.
		Server server = start(20);
		ConfigController.setReserved("Alice", true);
		assertEquals("", server.login("Alice", false).getKickMessage());
	}

	@Test
	public void configKeepsReservationsAndFullMessageAcrossRestarts() throws Exception {
		start(20).dispatch(sender(true, null), "reserve Alice true");
		// The second start reads the reservation saved by the first; then a file holding only
		// fullmessage is loaded again through setConfig.
		assertEquals(Result.ALLOWED, start(0).login("alice", false).getResult());
		Files.write(configFile.toPath(), "fullmessage: Come back later\n".getBytes(StandardCharsets.UTF_8));
		new ConfigController().setConfig(configFile);
		assertEquals("Come back later", ConfigController.getFullMessage());
	}

	@Test
	public void dumpFileAppendsReports() throws Exception {
		start(20);
		// Both reports share the name "test", so the second is appended to errors/test.txt after
		// the first.
		new DumpFile("test", new IOException("first"), "First reason");
		new DumpFile("test", new IOException("second"), "Second reason");
		String report = new String(Files.readAllBytes(new File(folder, "errors/test.txt").toPath()), StandardCharsets.UTF_8);
		assertTrue(report.matches("(?s).*Reason: First reason.*IOException: first.*Reason: Second reason.*IOException: second.*"));
	}

	@Test
	public void consoleMessagePrintsOnlyInDebug() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		// System.out is swapped here and restored in finally, so a failure cannot leave later
		// output captured.
		try {
			new ConsoleMessage("hidden");
			BattleReserve.debug = true;
			new ConsoleMessage("shown");
		} finally {
			System.setOut(console);
		}
		assertEquals("[BattleReserve] shown" + System.lineSeparator(), printed.toString());
	}
}
