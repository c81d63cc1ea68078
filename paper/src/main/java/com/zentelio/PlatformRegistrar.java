/*
 * Registers both event listeners with the server's plugin manager. They share the service and
 * manager instances built by the plugin, so cooldowns and stored momentum are common to both. The
 * private constructor prevents instances of this static-only class.
 */
package com.zentelio;

import org.bukkit.plugin.PluginManager;

public final class PlatformRegistrar {
	private PlatformRegistrar() {
	}

	public static void register(
        ZenteLioPlugin plugin,
        AirStopService airStopService,
        CooldownManager cooldownManager,
        MomentumManager momentumManager
    ) {
		PluginManager pluginManager = plugin.getServer().getPluginManager();
		pluginManager.registerEvents(new PaperWindChargeListener(airStopService), plugin);
		pluginManager.registerEvents(new PlayerLifecycleListener(cooldownManager, momentumManager), plugin);
	}
}
