// Bukkit stand-in
package org.bukkit.entity;

/**
 * Unlike Bukkit's, extends no interfaces.
 */
public interface Player {
	boolean hasPermission(String name);

	void sendMessage(String message);

	void kickPlayer(String message);
}
