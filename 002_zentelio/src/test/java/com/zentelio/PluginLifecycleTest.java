package com.zentelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.Test;

class PluginLifecycleTest extends ServerFixture {
    @Test
    void enableWritesTheDefaultConfigKeepsAnEditedOneAndWiresBothCommands() throws Exception {
        String shipped = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        assertEquals(shipped, Files.readString(configFile().toPath()));
        assertTrue(server.dispatchCommand(player, "zentelio reload"));
        assertTrue(server.dispatchCommand(player, "windchargestop reload"));
        assertEquals(List.of("\u00A7aWindCharge Reset config reloaded.", "\u00A7aWindCharge Reset config reloaded."), player.getMessages());

        configure("effect.horizontal_multiplier", 0.5D);
        server.getPluginManager().disablePlugin(plugin);
        server.getPluginManager().enablePlugin(server.loadPlugin(getClass().getClassLoader()));
        rightClick();
        assertVelocity(0.2D, 0.12D, -0.1D);
    }

    @Test
    void disableClearsCooldownsAndStoredMomentum() throws Exception {
        configure("momentum_carryover.enabled", true);
        rightClick();
        // Called directly, so that the listeners stay to show what the managers still hold.
        plugin.onDisable();
        assertCooldownAndMomentumGone();
    }

    @Test
    void quittingDropsCooldownAndStoredMomentum() throws Exception {
        configure("momentum_carryover.enabled", true);
        rightClick();
        // The quit event alone, so that the same player can act again as one who came back.
        server.getPluginManager().callEvent(new PlayerQuitEvent(player));
        assertCooldownAndMomentumGone();
    }

    private void assertCooldownAndMomentumGone() {
        player.teleport(player.getLocation(), TeleportCause.ENDER_PEARL);
        server.getScheduler().tick();
        assertVelocity(0D, 0D, 0D);
        fallAgain();
        rightClick();
        assertTrue(stopped());
    }
}
