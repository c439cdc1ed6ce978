/*
 * Kicks the player given to the constructor when run, using the shared chatafk.message text as the
 * kick reason.
 */
package me.ds1995.chatafk.tasks;

import me.ds1995.chatafk.chatafk;

import org.bukkit.entity.Player;

public class bantask implements Runnable {

	private Player player;

	public bantask(Player player) {
		this.player = player;
	}

	@Override
	public void run() {
		player.kickPlayer(chatafk.message);
	}
}
