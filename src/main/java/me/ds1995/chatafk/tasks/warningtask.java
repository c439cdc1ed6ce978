/*
 * When run, warns the player and schedules a bantask to kick them after chatafk.between ticks. It
 * then stores that task's id in chatafk.hm under the player.
 */
package me.ds1995.chatafk.tasks;

import me.ds1995.chatafk.chatafk;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class warningtask implements Runnable {

	private Player player;
	private chatafk plugin;

	public warningtask(Player player, chatafk plugin) {
		this.player = player;
		this.plugin = plugin;
	}

	@Override
	public void run() {
		// Dividing by 20 turns ticks into seconds at 20 ticks per second, so 2000 ticks shows "100
		// seconds".
		player.sendMessage(chatafk.warningm.replace("{seconds}", String.valueOf(chatafk.between / 20)));
		int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(player), chatafk.between);
		chatafk.hm.put(player, taskid);
	}
}
