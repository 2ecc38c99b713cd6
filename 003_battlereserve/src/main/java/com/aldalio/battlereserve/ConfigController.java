package com.aldalio.battlereserve;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigController {
	public static YamlConfiguration config;
	static File configFile = null;

	/**
	 * Must run before any static method, since they all use config and configFile.
	 */
	public void setConfig(File configFile) {
		ConfigController.configFile = configFile;
		config = new YamlConfiguration();
		load();
	}

	public static void load() {
		try {
			config.load(configFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void save() {
		try {
			config.save(configFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setReserved(String player, boolean reserved) {
		player = player.toLowerCase();

		config.set("players." + player, reserved);
		save();
	}

	public static boolean isReserved(String player) {
		player = player.toLowerCase();

		// Unlisted players read as false, the getBoolean default; names are lower-cased so lookups
		// ignore case.
		return config.getBoolean("players." + player);
	}
}
