// Bukkit stand-in
package org.bukkit.event.player;

public class AsyncPlayerChatEvent extends PlayerEvent {
	/**
	 * Bukkit's also takes async flag, message, recipients.
	 */
	public AsyncPlayerChatEvent(org.bukkit.entity.Player who) {
		super(who);
	}
}
