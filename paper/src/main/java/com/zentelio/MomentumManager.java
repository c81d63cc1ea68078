/*
 * Keeps a player's velocity and fall distance from the moment of an air stop. It reapplies them
 * after that player's next ender-pearl teleport, if the timeout has not passed.
 * AirStopService.activate calls capture, the teleport listener calls restore, and entries are also
 * dropped on quit, on disable, or when a new capture replaces them.
 */
package com.zentelio;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public final class MomentumManager {
	private final JavaPlugin plugin;
	private final ConfigManager configManager;
	private final Map<UUID, StoredMomentum> stored = new HashMap<>();

	public MomentumManager(JavaPlugin plugin, ConfigManager configManager) {
		this.plugin = plugin;
		this.configManager = configManager;
	}

	public void capture(Player player, ConfigManager.Settings settings) {
		if (!settings.momentumCarryover()) {
			// With carryover off, any old snapshot is dropped so it cannot be restored after
			// carryover is turned back on.
			stored.remove(player.getUniqueId());
			return;
		}

		stored.put(
            player.getUniqueId(),
            new StoredMomentum(
                player.getVelocity().clone(),
                player.getFallDistance(),
                System.currentTimeMillis() + settings.momentumTimeoutMillis()
            )
        );
	}

	public void restoreAfterEnderPearl(Player player) {
		ConfigManager.Settings settings = configManager.settings();
		// The entry is removed before any check, so each snapshot is used at most once even when
		// it is expired or carryover is off. Settings are read now, so a reload made after capture
		// applies.
		StoredMomentum momentum = stored.remove(player.getUniqueId());
		if (!settings.momentumCarryover() || momentum == null) return;
		if (momentum.expiresAtMillis() < System.currentTimeMillis()) return;

		// The velocity is applied one tick later so it takes effect after the pearl teleport
		// finishes. The player may have left by then, which the online check handles.
		plugin.getServer().getScheduler().runTask(plugin, () -> {
			if (!player.isOnline()) return;
			Vector current = player.getVelocity();
			Vector restored = momentum.velocity();
			// One horizontal flag controls X and Z together. Any axis not carried over keeps the
			// player's current velocity.
			player.setVelocity(new Vector(
                    settings.carryHorizontalMomentum() ? restored.getX() : current.getX(),
                    settings.carryVerticalMomentum() ? restored.getY() : current.getY(),
                    settings.carryHorizontalMomentum() ? restored.getZ() : current.getZ()
            ));
			if (settings.carryFallDistance()) player.setFallDistance(momentum.fallDistance());
		});
	}

	public void remove(UUID playerId) {
		stored.remove(playerId);
	}

	public void clear() {
		stored.clear();
	}

	private record StoredMomentum(
        Vector velocity,
        float fallDistance,
        long expiresAtMillis
    ) {
	}
}
