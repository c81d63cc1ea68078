/*
 * Turns the plugin's YAML config into one immutable Settings snapshot. Each value falls back to a
 * default when absent, and most numbers are clamped into usable ranges. reload replaces the whole
 * snapshot at once, so readers see either the old values or the new ones, never a mix. settings()
 * returns null until reload has run once.
 */
package com.zentelio;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class ConfigManager {
	private static final Sound DEFAULT_SOUND = Sound.ENTITY_WIND_CHARGE_WIND_BURST;

	private final JavaPlugin plugin;
	private Settings settings;

	public ConfigManager(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void reload() {
		// The file is re-read from disk before getConfig, so edits made while the server runs are
		// picked up.
		plugin.reloadConfig();
		settings = readSettings(plugin.getConfig());
	}

	public Settings settings() {
		return settings;
	}

	private Settings readSettings(FileConfiguration config) {
		// The minimum is worked out first because it becomes the lower bound of the maximum. If
		// min is set to 0.3 and max to 0.2, max is raised to 0.3, so the velocity window is never
		// inverted.
		double minUpwardVelocity = clamp(
        config.getDouble("effect.min_upward_velocity", 0.12D),
        -0.20D,
        1.00D
    );
		double maxUpwardVelocity = clamp(
        config.getDouble("effect.max_upward_velocity", 0.45D),
        minUpwardVelocity,
        1.00D
    );

		// The arguments must stay in the same order as the record components. Pitch is held to
		// -90..90, multipliers to 0..1, and ground distance, cooldown, timeout, volume and pitch
		// are kept non-negative. minFallVelocity and the booleans are taken as written.
		return new Settings(
        config.getBoolean("enabled", true),

        config.getBoolean("activation.require_airborne", true),
        config.getBoolean("activation.require_falling", true),
        config.getDouble("activation.min_fall_velocity", -0.25D),
        clamp(config.getDouble("activation.min_pitch_down", 55.0D), -90.0D, 90.0D),
        Math.max(0D, config.getDouble("activation.min_ground_distance", 10.0D)),
        Math.max(0L, config.getLong("activation.cooldown_ms", 400L)),

        config.getBoolean("effect.consume_wind_charge", true),
        config.getBoolean("effect.cancel_projectile", true),
        clamp(config.getDouble("effect.vertical_brake_multiplier", 0.25D), 0.0D, 1.0D),
        minUpwardVelocity,
        maxUpwardVelocity,
        clamp(config.getDouble("effect.horizontal_multiplier", 0.85D), 0.0D, 1.0D),

        config.getBoolean("sound.enabled", true),
        sound(config.getString("sound.type")),
        Math.max(0F, (float) config.getDouble("sound.volume", 1.0D)),
        Math.max(0F, (float) config.getDouble("sound.pitch", 0.67D)),

        config.getBoolean("momentum_carryover.enabled", false),
        Math.max(0L, config.getLong("momentum_carryover.timeout_ms", 10000L)),
        config.getBoolean("momentum_carryover.horizontal", true),
        config.getBoolean("momentum_carryover.vertical", true),
        config.getBoolean("momentum_carryover.fall_distance", true),

        color(
        config.getString("messages.reload", "&aWindCharge Reset config reloaded.")
    ),
        color(
        config.getString("messages.no_permission", "&cYou do not have permission.")
    )
    );
	}

	private Sound sound(String configuredName) {
		// A missing or blank name quietly uses the default. Only a name that is present but
		// unknown logs a warning.
		if (configuredName == null || configuredName.isBlank()) return DEFAULT_SOUND;
		try {
			// The name is upper-cased so lower-case entries in the config match the constant
			// names.
			return Sound.valueOf(configuredName.toUpperCase());
		} catch (IllegalArgumentException exception) {
			plugin.getLogger().warning(
            "Unknown sound '" + configuredName + "'; using " + DEFAULT_SOUND.name()
        );
			return DEFAULT_SOUND;
		}
	}

	private String color(String message) {
		// Codes written with '&' become Minecraft colour codes. A null message becomes an empty
		// string.
		return ChatColor.translateAlternateColorCodes('&', message == null ? "" : message);
	}

	/**
	 * If the minimum is above the maximum, the minimum wins.
	 */
	private double clamp(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}

	/**
	 * Each component matches one readSettings argument in order; values are clamped where the
	 * record is built, not here.
	 */
	public record Settings(
        boolean enabled,

        boolean requireAirborne,
        boolean requireFalling,
        double minFallVelocity,
        double minPitchDown,
        double minGroundDistance,
        long cooldownMillis,

        boolean consumeWindCharge,
        boolean cancelProjectile,
        double verticalBrakeMultiplier,
        double minUpwardVelocity,
        double maxUpwardVelocity,
        double horizontalMultiplier,

        boolean sound,
        Sound soundType,
        float soundVolume,
        float soundPitch,

        boolean momentumCarryover,
        long momentumTimeoutMillis,
        boolean carryHorizontalMomentum,
        boolean carryVerticalMomentum,
        boolean carryFallDistance,

        String reloadMessage,
        String noPermissionMessage
    ) {
	}
}
