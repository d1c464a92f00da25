// Bukkit server stand-in: loads a plug-in jar, runs typed commands.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static Server loading;
	public final File dataFolder;
	public final CommandSender console = new CommandSender();
	public final Block sign = new Block();
	public final Player player = new Player(sign);
	public final JavaPlugin plugin;
	private final Map<String, Map<String, ?>> commands;

	public Server(ClassLoader loader, File plugins) throws Exception {
		sign.lines = new String[] {"", "", "", ""};
		Map<String, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map) description.get("commands");
		dataFolder = new File(plugins, (String) description.get("name"));
		loading = this;
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the listener, so no event handler of the plug-in ever runs, unlike Bukkit's
	 * PluginManager, which registers it.
	 */
	public void registerEvents(Listener listener, JavaPlugin owner) {
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void dispatch(String line) {
		CommandSender sender = line.startsWith("/") ? player : console;
		String[] words = line.replaceFirst("^/", "").split(" ");
		String label = words[0].toLowerCase();
		commands.forEach((name, command) -> {
			if ((name.equals(label) || ((List<?>) command.get("aliases")).contains(label))
					&& !plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(((String) command.get("usage")).replace("<command>", words[0]));
			}
		});
	}

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]);
		Server server = new Server(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), jar.getParentFile());
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
			System.out.println(String.join("\n", server.sign.lines));
		}
	}
}
