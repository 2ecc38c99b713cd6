package com.aldalio.battlereserve;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PluginListener implements Listener {

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		final Player player = e.getPlayer();

		if (!ConfigController.isReserved(player.getName()))
			return;

		// Only a full-server refusal is overridden; bans, whitelist and other kick results still
		// apply.
		if (e.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
			e.setResult(PlayerLoginEvent.Result.ALLOWED);
		}
	}
}
