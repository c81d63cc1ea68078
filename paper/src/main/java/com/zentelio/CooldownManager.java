/*
 * Keeps one cooldown expiry time in milliseconds per player UUID. Expired entries are removed
 * lazily when they are checked, or explicitly on quit and on disable.
 */
package com.zentelio;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CooldownManager {
	private final Map<UUID, Long> cooldowns = new HashMap<>();

	public boolean isOnCooldown(UUID playerId, long nowMillis) {
		Long expiresAt = cooldowns.get(playerId);
		if (expiresAt == null) return false;
		// An expiry equal to the current time already counts as finished.
		if (expiresAt <= nowMillis) {
			cooldowns.remove(playerId);
			return false;
		}
		return true;
	}

	public void apply(UUID playerId, long nowMillis, long cooldownMillis) {
		// A zero or negative cooldown clears any existing entry instead of storing a time that is
		// already past.
		if (cooldownMillis <= 0L) {
			cooldowns.remove(playerId);
			return;
		}
		cooldowns.put(playerId, nowMillis + cooldownMillis);
	}

	public void remove(UUID playerId) {
		cooldowns.remove(playerId);
	}

	public void clear() {
		cooldowns.clear();
	}
}
