/*
 * Links player events to the managers. An ender-pearl teleport triggers the momentum restore.
 * Quitting removes the player's cooldown and stored momentum so neither map keeps entries for
 * players who left.
 */
package com.zentelio;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public final class PlayerLifecycleListener implements Listener {
	private final CooldownManager cooldownManager;
	private final MomentumManager momentumManager;

	public PlayerLifecycleListener(CooldownManager cooldownManager, MomentumManager momentumManager) {
		this.cooldownManager = cooldownManager;
		this.momentumManager = momentumManager;
	}

	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		// Other teleport causes are ignored. A stored snapshot waits until a pearl teleport, a
		// quit, or the next capture.
		if (event.getCause() != PlayerTeleportEvent.TeleportCause.ENDER_PEARL) return;
		momentumManager.restoreAfterEnderPearl(event.getPlayer());
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		cooldownManager.remove(event.getPlayer().getUniqueId());
		momentumManager.remove(event.getPlayer().getUniqueId());
	}
}
