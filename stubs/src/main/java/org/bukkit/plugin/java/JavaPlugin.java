// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	public void saveResource(String resourcePath, boolean replace) {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		File out = new File("plugins/" + description.get("name"), resourcePath);
		out.getParentFile().mkdirs();
		try {
			// An existing file is kept silently; Bukkit also logs a warning.
			if (replace || !out.exists()) {
				Files.copy(getClass().getResourceAsStream("/" + resourcePath), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
