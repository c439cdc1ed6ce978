// Bukkit stand-in
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit's scheduler declares many more methods.
 */
public interface BukkitScheduler {
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	void cancelTask(int taskId);
}
