// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
	private final Map<String, Object> defaults;

	public FileConfiguration(Map<String, Object> defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(this::putIfAbsent);
		}
	}

	/**
	 * Casts the value, so a number throws ClassCastException, where Bukkit returns its toString().
	 */
	public String getString(String path) {
		return (String) getOrDefault(path, defaults.get(path));
	}
}
