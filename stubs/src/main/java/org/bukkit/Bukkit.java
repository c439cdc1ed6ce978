// Stand-in for Bukkit and a server; main reads lines: join NAME [PERMISSION...], chat|cmd|quit NAME, tick N
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit implements BukkitScheduler {
	static List<Listener> listeners = new ArrayList<>();
	static Map<Integer, Object[]> tasks = new TreeMap<>();
	static Map<String, Player> online = new HashMap<>();
	static long now;
	static int lastId;

	public static PluginManager getPluginManager() {
		// Ignores the plugin argument, unlike Bukkit, which files each handler under that plugin.
		return (listener, plugin) -> listeners.add(listener);
	}

	public static BukkitScheduler getScheduler() {
		return new Bukkit();
	}

	// A reload drops the old listeners and tasks.
	public static void load() throws Exception {
		listeners.clear();
		tasks.clear();
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Plugin) Class.forName(description.get("main")).newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		load();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			run(in.nextLine());
		}
	}

	public static void run(String line) {
		String[] words = line.split(" ");
		Player player = online.get(words[1]);
		switch (words[0]) {
		case "tick":
			for (long end = now + Long.parseLong(words[1]); now < end;) {
				now++;
				for (Object[] task : new ArrayList<>(tasks.values())) {
					if ((long) task[0] == now && tasks.values().remove(task)) {
						((Runnable) task[1]).run();
					}
				}
			}
			return;
		case "join":
			online.put(words[1], player = new Player() {
				public boolean hasPermission(String name) {
					// Only names given at join count, unlike Bukkit, where ops also hold
					// op-default permissions.
					return Arrays.asList(words).subList(2, words.length).contains(name);
				}

				public void sendMessage(String message) {
					if (online.get(words[1]) == this) {
						System.out.println(words[1] + ": " + message);
					}
				}

				public void kickPlayer(String message) {
					sendMessage("kicked, " + message);
					if (online.remove(words[1], this)) {
						call(new PlayerQuitEvent(this));
					}
				}
			});
			call(new PlayerJoinEvent(player));
			return;
		case "chat":
			// Fired on the calling thread, unlike Bukkit, which usually fires chat asynchronously.
			call(new AsyncPlayerChatEvent(player));
			return;
		case "cmd":
			call(new PlayerCommandPreprocessEvent(player));
			return;
		case "quit":
			online.remove(words[1]);
			call(new PlayerQuitEvent(player));
		}
	}

	private static void call(PlayerEvent event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (event.getPlayer() != null && method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(++lastId, new Object[] { now + delay, task });
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}
}
