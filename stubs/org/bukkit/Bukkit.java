// Stand-in for the Minecraft server and the Bukkit API.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final Scheduler scheduler = new Scheduler();
	private static JavaPlugin plugin;

	public static Player getPlayerExact(String name) {
		return players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static Scheduler getScheduler() {
		return scheduler;
	}

	public static class Scheduler {
		private final Map<Runnable, Long> tasks = new HashMap<>();

		/**
		 * Unlike Bukkit, which runs the task after that many server ticks, this stub only records
		 * a due time of ticks × 50 ms and returns nothing.
		 */
		public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
			tasks.put(task, System.currentTimeMillis() + ticks * 50);
		}
	}

	public static void start(File dataFolder, String... names) throws Exception {
		for (String name : names) {
			String[] parts = name.split("[:,]");
			players.put(parts[0], new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
		}
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.dataFolder = dataFolder;
		plugin.onEnable();
	}

	public static void dispatch(String line) {
		long now = System.currentTimeMillis();
		scheduler.tasks.forEach((task, due) -> { if (due <= now) task.run(); });
		scheduler.tasks.values().removeIf(due -> due <= now);
		String[] words = line.split(" +");
		String command = words[1].substring(1);
		if (!plugin.onCommand(players.get(words[0]), new Command(command), command, Arrays.copyOfRange(words, 2, words.length)))
			players.get(words[0]).sendMessage("/" + command); // the usage a real server shows
	}

	public static void main(String[] args) throws Exception {
		start(new File("plugins/ReportManager"), args);
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(Bukkit::dispatch);
		plugin.onDisable();
	}
}
