package com.aldalio.battlereserve.debugging;

import com.aldalio.battlereserve.BattleReserve;

public class ConsoleMessage 
{
	public ConsoleMessage(String message)
	{
		// Prints only in debug mode; otherwise constructing this does nothing.
		if(BattleReserve.isDebugMode())
		{
			System.out.println("[BattleReserve] " + message);
		}
	}
}
