// Bukkit stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> map = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			config.map.putAll(new Yaml().load(in));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	public boolean contains(String path) {
		return map.containsKey(path);
	}

	public int getInt(String path) {
		// A missing key throws; Bukkit returns 0.
		return ((Number) map.get(path)).intValue();
	}

	public String getString(String path) {
		// A missing key gives "null"; Bukkit returns null.
		return String.valueOf(map.get(path));
	}

	public void set(String path, Object value) {
		map.put(path, value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes());
	}
}
