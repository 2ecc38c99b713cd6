package com.aldalio.battlereserve.debugging;

import com.aldalio.battlereserve.BattleReserve;

/**
 * Used to print stuff to the server console
 */
public class ConsoleMessage {
	/**
	 * Creates and prints the message to the server console
	 * 
	 * @param message
	 *            The message to print
	 */
	public ConsoleMessage(String message) {
		// Silent unless debug is set; it defaults to false.
		if (BattleReserve.debug)
			System.out.println("[BattleReserve] " + message);
	}

}
