package com.aldalio.battlereserve.debugging;

import com.aldalio.battlereserve.BattleReserve;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * This class dumps info in files for later reference
 */
public class DumpFile {

	/**
	 * Creates a dump file
	 * 
	 * @param fileName
	 *            The name of the file to save
	 * @param exception
	 *            The exception to write
	 * @param message
	 *            The message to write
	 */
	public DumpFile(String fileName, Exception exception, String message) {
		System.out.println("[" + BattleReserve.name + "] Creating error file: '"
				+ fileName + "'. " + message);

		// Needs the "errors" folder made by FileMaker.
		File errorFile = new File(BattleReserve.path + "/errors/" + fileName + ".txt");
		try {
			if (!errorFile.exists()) {
				errorFile.createNewFile();
			}
			// Opened in append mode, so repeated failures under one name pile up in one file,
			// separated by blank lines.
			FileOutputStream output = new FileOutputStream(errorFile, true);
			PrintStream printStream = new PrintStream(output);
			printStream.println();
			printStream.println("Day of Report: "
					+ TimeConverter.convertToString(System.currentTimeMillis()));
			printStream.println("Reason: " + message);
			printStream.println();
			exception.printStackTrace(printStream);
			printStream.println();
			printStream.println();
			output.close();
		} catch (Exception ex) {
			System.out.println("[" + BattleReserve.name
					+ "] Error creating crash file for " + errorFile.getName());
			ex.printStackTrace();
		}
	}

}
