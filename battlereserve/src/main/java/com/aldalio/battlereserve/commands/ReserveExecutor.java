/*
 * Admin command that records through ConfigController whether a named player is reserved, then
 * confirms the new state to the sender in chat.
 */
package com.aldalio.battlereserve.commands;

import com.aldalio.battlereserve.ConfigController;
import com.aldalio.battlereserve.CustomCommandExecutor;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReserveExecutor extends CustomCommandExecutor
{
	@MCCommand(op = true, perm = "battlereserve.admin")
	public void onCommand(CommandSender sender, String playerName, Boolean setTo)
	{
		ConfigController.setReserved(playerName, setTo);
		
		// Starts with the wording for false, so setTo false gives "is no longer a reserved
		// player".
		String wording = "no longer";
		
		if(setTo)
		{
			wording = "now";
		}
		
		sender.sendMessage(ChatColor.RED + "[BattleReserve] " + ChatColor.YELLOW + playerName + " is " + wording + " a reserved player.");
	}
}
