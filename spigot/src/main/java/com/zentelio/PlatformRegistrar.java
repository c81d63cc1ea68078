/*
 * Hands the shared services to two new listener instances and registers both with the server's
 * plugin manager under the given plugin, so calling it twice adds duplicate handlers.
 */
package com.zentelio;

import org.bukkit.plugin.PluginManager;

/*
 * Registers the wind charge listener and the player lifecycle listener.
 */
public final class PlatformRegistrar {

    /**
     * Private because the class is only used through its static register method.
     */
    private PlatformRegistrar() {
    }

    public static void register(
            ZenteLioPlugin plugin,
            AirStopService airStopService,
            CooldownManager cooldownManager,
            MomentumManager momentumManager) {
        PluginManager pluginManager = plugin.getServer().getPluginManager();

        pluginManager.registerEvents(
                new SpigotWindChargeListener(plugin, airStopService),
                plugin
        );

        pluginManager.registerEvents(
                new PlayerLifecycleListener(cooldownManager, momentumManager),
                plugin
        );
    }
}
