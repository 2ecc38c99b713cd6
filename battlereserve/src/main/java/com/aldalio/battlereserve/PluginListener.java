/*
 * On each login, a player whose name is reserved or who holds battlereserve.use has a full-server
 * refusal turned into an admission. Anyone else refused for fullness gets the configured
 * full-server message instead of the server's own.
 */
package com.aldalio.battlereserve;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PluginListener implements Listener {
	@EventHandler 
	public void onPlayerLogin(PlayerLoginEvent event)
	{
		Player player = event.getPlayer();
		if (ConfigController.isReserved(player.getName()) || player.hasPermission("battlereserve.use"))
		{
			// Only a full-server kick is lifted; other refusals such as bans keep their result.
			if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL)
				event.setResult(PlayerLoginEvent.Result.ALLOWED);
		}
		else if (event.getResult() == PlayerLoginEvent.Result.KICK_FULL)
			event.setKickMessage(ConfigController.getFullMessage());
	}
}
