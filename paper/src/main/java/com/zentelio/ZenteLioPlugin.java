/*
 * Plugin entry point. It writes the default config if none exists, builds the shared managers,
 * loads settings, registers listeners, and binds one reload command object to two command names.
 * Shutdown clears the in-memory cooldown and momentum maps.
 */
package com.zentelio;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class ZenteLioPlugin extends JavaPlugin {
    private ConfigManager configManager;
    private CooldownManager cooldownManager;
    private MomentumManager momentumManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        this.configManager = new ConfigManager(this);
        this.cooldownManager = new CooldownManager();
        this.momentumManager = new MomentumManager(this, configManager);
        // Settings are loaded before any listener is registered, so settings() is never null when
        // events arrive. MomentumManager is built earlier without harm because it reads settings
        // only when used.
        this.configManager.reload();

        AirStopService airStopService = new AirStopService(
            configManager,
            cooldownManager,
            momentumManager
        );
        PlatformRegistrar.register(
            this,
            airStopService,
            cooldownManager,
            momentumManager
        );

        ReloadCommand reloadCommand = new ReloadCommand(configManager);
        registerCommand("windchargestop", reloadCommand);
        registerCommand("zentelio", reloadCommand);
    }

    @Override
    public void onDisable() {
        // The checks cover a disable that runs before onEnable assigned these fields.
        if (cooldownManager != null) cooldownManager.clear();
        if (momentumManager != null) momentumManager.clear();
    }

    private void registerCommand(
        String name,
        ReloadCommand reloadCommand
    ) {
        PluginCommand command = getCommand(name);
        // getCommand returns null for a name not declared in the plugin description. That name is
        // then skipped without error.
        if (command == null) return;
        command.setExecutor(reloadCommand);
        command.setTabCompleter(reloadCommand);
    }
}
