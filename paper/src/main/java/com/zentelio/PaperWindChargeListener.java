/*
 * Handles Paper's projectile launch event for wind-charge throws and runs an air stop when the
 * service allows it. HIGHEST priority with ignoreCancelled makes it run after lower-priority
 * handlers and skip throws they cancelled. Depending on config, the charge either flies normally
 * or is cancelled and removed. Item use is handled separately in each case.
 */
package com.zentelio;

import com.destroystokyo.paper.event.player.PlayerLaunchProjectileEvent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.WindCharge;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * Turns a qualifying Wind Charge throw into an air stop, optionally cancelling the projectile
 * and consuming the item according to the configuration.
 */
public final class PaperWindChargeListener implements Listener {
	private final AirStopService airStopService;

	public PaperWindChargeListener(AirStopService airStopService) {
		this.airStopService = airStopService;
	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerLaunchProjectile(PlayerLaunchProjectileEvent event) {
		if (!(event.getProjectile() instanceof WindCharge windCharge)) return;
		// Both the spawned entity and the used item must be wind charges.
		if (event.getItemStack().getType() != Material.WIND_CHARGE) return;

		Player player = event.getPlayer();
		if (!airStopService.canActivate(player)) return;

		// Settings are read once, so activation and the branch below use the same snapshot.
		ConfigManager.Settings settings = airStopService.settings();
		airStopService.activate(player);

		if (settings.cancelProjectile()) {
			// Once the throw is cancelled, the event's own consumption is turned off and one item
			// is taken manually through consumeOne, which skips creative players.
			event.setShouldConsume(false);
			event.setCancelled(true);
			windCharge.remove();
			if (settings.consumeWindCharge()) airStopService.consumeOne(player, event.getItemStack());
		} else {
			// The throw goes ahead, and the consume flag decides whether the item is used up.
			event.setShouldConsume(settings.consumeWindCharge());
		}
	}
}
