// Stand-in for the Minecraft server: a console program that does the host's part and no more.
// It loads every jar in plugins/ of the working folder, then reads lines from standard input:
// "login NAME" or "login NAME op" lets a player join, any other line is a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final int maxPlayers;
	private int online;

	public Server(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	/** The argument is the most players online at once, 20 by default. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 20);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		Person console = new Person("CONSOLE", true);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("login") && words.length > 1)
				server.login(words[1], words.length > 2 && words[2].equals("op"));
			else if (!words[0].isEmpty())
				server.dispatch(console, line);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Reads plugin.yml from the loader, creates the main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs a command line: its first word names the command, the others are its arguments. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		System.out.println("Unknown command");
	}

	/** A player joins; when the server is full the login starts as a full-server refusal. */
	public PlayerLoginEvent login(String name, boolean op) {
		boolean full = online >= maxPlayers;
		PlayerLoginEvent event = new PlayerLoginEvent(new Person(name, op),
				full ? PlayerLoginEvent.Result.KICK_FULL : PlayerLoginEvent.Result.ALLOWED,
				full ? "The server is full." : "");
		pluginManager.callEvent(event);
		if (event.getResult() == PlayerLoginEvent.Result.ALLOWED)
			System.out.println(name + " joined the game (" + ++online + " online).");
		else
			System.out.println(name + " was refused: " + event.getKickMessage());
		return event;
	}

	/** A player or the console: as for a permission no plugin declares, it holds one exactly when op. */
	public static class Person implements Player {
		private final String name;
		private final boolean op;

		public Person(String name, boolean op) {
			this.name = name;
			this.op = op;
		}

		public String getName() {
			return name;
		}

		public boolean isOp() {
			return op;
		}

		public boolean hasPermission(String permission) {
			return op;
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}
	}
}
