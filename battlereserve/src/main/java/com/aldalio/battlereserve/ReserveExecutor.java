/*
 * Sets a player's reserved flag from the command arguments and saves config.yml.
 */
package com.aldalio.battlereserve;

import org.bukkit.command.CommandSender;

public class ReserveExecutor extends CustomCommandExecutor {
	@MCCommand(op = true, perm = "battlereserve.admin")
	public void onCommand(CommandSender sender, String name, Boolean status)
	{
		ConfigController.setReserved(name, status);
	}
}
