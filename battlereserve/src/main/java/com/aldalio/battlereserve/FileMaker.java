/*
 * Creates the plugin's data folder, its errors subfolder and an empty config.yml when that file is
 * missing, logging whether the file was created or found. If creating the file fails, the error
 * goes to a dump file and startup goes on. All the work happens in the constructor.
 */
package com.aldalio.battlereserve;

import com.aldalio.battlereserve.debugging.DumpFile;

import java.io.File;
import java.io.IOException;

/**
 * Used to make sure all required files exists
 */
public class FileMaker {
	private static String path = BattleReserve.path;

	/**
	 * Adds the ability to install necessary files
	 */
	public FileMaker() {
		// The mkdir result is ignored, so a folder that already exists is fine.
		new File(path).mkdir();
		for (String dirname : new String[] {"errors" }) {
			new File(path + "/" + dirname).mkdir();
		}
		for (String filename : new String[] { "config" }) {
				File ymlFile = new File(path + "/" + filename + ".yml");
			if (!ymlFile.exists()) {
				try {
					ymlFile.createNewFile();
					BattleReserve.log.info("[BattleReserve] " + path + "/" + filename
							+ ".yml created.");
				} catch (IOException e) {
					new DumpFile("create" + filename, e, "Error creating file "
							+ filename);
				}
			} else {
				BattleReserve.log.info("[BattleReserve] " + path + "/" + filename
						+ ".yml found.");
			}
		}
	}
}
