/*
 * Keeps an inactivity timer for each player who lacks the chatafk.bypass permission, holding the
 * scheduler task id in the shared map chatafk.hm keyed by player. Joining starts the first timer.
 * Chatting or running a command cancels the pending timer and starts a fresh one, so only a player
 * who goes quiet lets it run out. The timer runs warningtask after chatafk.warning ticks when
 * warning messages are enabled, otherwise bantask after chatafk.timer ticks. Quitting drops the
 * player's map entry.
 */
package me.ds1995.chatafk;

import me.ds1995.chatafk.tasks.bantask;
import me.ds1995.chatafk.tasks.warningtask;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class listener implements Listener {

	/**
	 * Passed to the scheduler as the owner of every task started here, and handed to warningtask.
	 */
	public chatafk plugin;

	public listener(chatafk plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Players with the bypass permission get no timer and no map entry.
		if(!e.getPlayer().hasPermission("chatafk.bypass")) {
			// start warning task if warning message is enabled in the configuration.
			if(chatafk.warningmessage) {
				// The delay is counted in server ticks, so a warning value of 1200 means one
				// minute at 20 ticks per second.
				int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new warningtask(e.getPlayer(), plugin), chatafk.warning);
				// The stored id is what a later chat or command uses to cancel this timer.
				chatafk.hm.put(e.getPlayer(), taskid);
			} else {
				//start ban task
				int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(e.getPlayer()), chatafk.timer);
				chatafk.hm.put(e.getPlayer(), taskid);
			}
		}
	}

	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		if(chatafk.hm.containsKey(e.getPlayer())) {
			chatafk.hm.remove(e.getPlayer());
		}
	}


	@EventHandler
	public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
		if(!e.getPlayer().hasPermission("chatafk.bypass")) {
			// cancel old task
			if(chatafk.hm.get(e.getPlayer()) != null) {
				Bukkit.getScheduler().cancelTask(chatafk.hm.get(e.getPlayer()));
			}
			// start warning task if configuration option is true, otherwise ban task
			if(chatafk.warningmessage) {
				int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new warningtask(e.getPlayer(), plugin), chatafk.warning);
				chatafk.hm.put(e.getPlayer(), taskid);
			} else {
				int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(e.getPlayer()), chatafk.timer);
				chatafk.hm.put(e.getPlayer(), taskid);
			}
		}
	}

	@EventHandler
	public synchronized void onPlayerCommand(PlayerCommandPreprocessEvent e) {
		if(!e.getPlayer().hasPermission("chatafk.bypass")) {
			// cancel old task
			if(chatafk.hm.get(e.getPlayer()) != null) {
				Bukkit.getScheduler().cancelTask(chatafk.hm.get(e.getPlayer()));
			}
			// start warning task if configuration option is true, otherwise ban task
			if(chatafk.warningmessage) {
				int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new warningtask(e.getPlayer(), plugin), chatafk.warning);
				chatafk.hm.put(e.getPlayer(), taskid);
			} else {
				int taskid = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(e.getPlayer()), chatafk.timer);
				chatafk.hm.put(e.getPlayer(), taskid);
			}
		}
	}

}
