/*
 * Loads the plugin's settings from plugins/chatafk/configuration.yml into static fields that the
 * listener reads, then registers that listener when the plugin is enabled. config() copies the
 * bundled file if it is absent. It reads each key, or writes its default back, and converts both
 * delays from seconds to server ticks before saving. The warning is enabled only when its delay is
 * shorter than the full timeout.
 */
package me.ds1995.chatafk;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class chatafk extends JavaPlugin {

	/**
	 * Maps each tracked player to the scheduler id of their pending task so a later event can
	 * cancel it; it is a concurrent map because chat events arrive off the main thread.
	 */
	public static ConcurrentHashMap<Player, Integer> hm = new ConcurrentHashMap<>();
	public static int timer;
	public static int warning;
	public static int between; 

	public static boolean warningmessage;
	public static String message;
	public static String warningm;

	@Override
	public void onEnable() {
		// Settings must be loaded before the listener is registered, since the handlers read these
		// static fields.
		config();
		Bukkit.getPluginManager().registerEvents(new listener(this), this);
	}

	private void config() {
		if (!new File("plugins/chatafk/configuration.yml").exists()){
			saveResource("configuration.yml", true);
		}
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(new File("plugins/chatafk/configuration.yml"));

		if (yaml.contains("Cooldown")) {
			timer = yaml.getInt("Cooldown");
			// Seconds become ticks at 20 per second, so the default 600 gives 12000.
			timer = timer*20;
		} else {
			yaml.set("Cooldown", 600);
			timer = 12000;
		}

		if(yaml.contains("Warning")) {
			warning = yaml.getInt("Warning");
			warning = warning*20;
		} else {
			yaml.set("Warning", 500);
			warning = 10000;
		}

		// With a warning of 500 s against a cooldown of 600 s, between is 12000 - 10000 = 2000
		// ticks; an equal or larger warning turns the warning off.
		if(warning >= timer) {
			warningmessage = false;
		} else {
			between = timer-warning;
			warningmessage = true;
		}

		if (yaml.contains("Banmessage")) {
			message = yaml.getString("Banmessage");
		} else {
			yaml.set("Banmessage", "You did too long no command or entered a message");
			message = "You did too long no command or entered a message";
		}

		if(yaml.contains("Warning message")) {
			warningm = yaml.getString("Warning message");
		} else {
			yaml.set("Warning message", "You will be kicked in {seconds} seconds if you don't type a command or message!");
			warningm = "You will be kicked in {seconds} seconds if you don't type a command or message!";
		}

		try {
			// Saving persists any defaults added by set; if it fails, the trace is printed and the
			// in-memory values still apply.
			yaml.save(new File("plugins/chatafk/configuration.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
