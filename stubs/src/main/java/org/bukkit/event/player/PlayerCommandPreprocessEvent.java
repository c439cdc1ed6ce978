// Bukkit stand-in
package org.bukkit.event.player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	/**
	 * Bukkit's constructor also takes the message.
	 */
	public PlayerCommandPreprocessEvent(org.bukkit.entity.Player who) {
		super(who);
	}
}
