package com.aldalio.battlereserve.debugging;

import com.aldalio.battlereserve.BattleReserve;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class DumpFile {
	public DumpFile(String fileName, Exception ex, String message) {
		System.out.println("[BattleReserve] Creating error file: '" + fileName + "'. " + message);
		// Reports land in an errors folder under the plugin path, which this class does not
		// create.
		File dumpFile = new File(BattleReserve.getPath() + "/errors/" + fileName + ".txt");
		
		try {
			if(!dumpFile.exists()) {
				dumpFile.createNewFile();
			}
			
			// Append mode keeps earlier reports in the same file.
			FileOutputStream stream = new FileOutputStream(dumpFile, true); // true = append;
			PrintStream out = new PrintStream(stream);
			
			out.println();
			out.println("Day of Report: " + TimeConverter.convertToString(System.currentTimeMillis()));
			out.println("Reason: " + message);
			out.println();
			ex.printStackTrace(out);
			out.println();
			out.println();
			
			stream.close();
		} catch (Exception e) {
			System.out.println("[BattleReserve] Error creating crash file for " + dumpFile.getName());
			e.printStackTrace();
		}
	}
}
