package com.aldalio.battlereserve;

import org.bukkit.command.CommandSender;

public class ReserveExecutor extends CustomCommandExecutor {

	@MCCommand(op = true, perm = "battlereserve")
	public void onCommand(CommandSender s, String player, Boolean reserved) {
		// Stored under the lower-cased name and saved to disk at once.
		ConfigController.setReserved(player, reserved);
	}
}
