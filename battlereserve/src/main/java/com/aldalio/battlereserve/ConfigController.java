/*
 * Keeps the plugin's YAML configuration in static state shared by every caller; setConfig must run
 * first, and the static lookups then read from the same object.
 */
package com.aldalio.battlereserve;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigController {
	public static YamlConfiguration config;
	static File configFile = null;
	
	public void setConfig(File file)
	{
		configFile = file;
		config = new YamlConfiguration();
		load();
		// The default is set only in memory; it reaches disk only when a later setReserved call
		// saves.
		if (!config.contains("fullmessage")) // fall back to the default message
		{
			config.set("fullmessage", "The server is full!");
		}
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
	
	public static void setReserved(String name, boolean status)
	{
		// Lowercasing here and in isReserved makes player names match regardless of case.
		name = name.toLowerCase();
		config.set("players." + name, status);
		save();
	}
	
	public static boolean isReserved(String name)
	{
		name = name.toLowerCase();
		// A player with no entry under players reads as false.
		return config.getBoolean("players." + name);
	}
	
	public static String getFullMessage()
	{
		return config.getString("fullmessage");
	}
}
