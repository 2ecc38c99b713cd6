/*
 * Starts the plugin: stores the instance and the descriptor's name and version in static fields,
 * makes sure the data folder and config.yml exist, loads the config into the shared static state
 * of ConfigController, then registers the event listener and the reserve command executor.
 */
package com.aldalio.battlereserve;

import com.aldalio.battlereserve.commands.ReserveExecutor;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BattleReserve extends JavaPlugin {
	public static Logger log = Logger.getLogger("Minecraft");
    public static String name;
    static String version;
    static BattleReserve plugin;
    public static String path = "plugins/BattleReserve";
    public static boolean debug = false;
    
	public void onEnable()
	{
		plugin = this;
	    PluginDescriptionFile pdfFile = BattleReserve.plugin.getDescription();
	    name = pdfFile.getName();
	    version = pdfFile.getVersion();

	    log.info("[" + name + "] v" + version + " starting!");
		
		// Must come before the config load, so config.yml exists when YamlConfiguration reads it.
		new FileMaker();
		new ConfigController().setConfig(new File(path + "/config.yml"));

		getServer().getPluginManager().registerEvents(new PluginListener(), this);
		
		getCommand("reserve").setExecutor(new ReserveExecutor());
	}
}
