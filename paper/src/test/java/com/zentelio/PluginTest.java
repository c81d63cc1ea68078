/*
 * Checks the plug-in around the air stop: its config file surviving a reload of the plug-in, both
 * command names, the reload permission and message, and momentum carry-over. With carry-over on, a
 * stop keeps the motion it replaced, and an ender-pearl teleport gives that motion back on the
 * next scheduler tick, once, within the timeout, and not after disable or quit. The teleport
 * helper fires the event and then runs that tick.
 */
package com.zentelio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Collections;
import java.util.List;

import example.AirStopExample;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.Test;

class PluginTest extends ServerFixture {
    private void teleport(TeleportCause cause) {
        player.teleport(player.getLocation(), cause);
        server.getScheduler().tick();
    }

    @Test
    void enableWritesTheConfigOnceAndWiresBothCommands() throws Exception {
        assertTrue(new File(folder, "plugins/ZenteLio/config.yml").isFile());
        server.dispatchCommand(player, "zentelio reload");
        server.dispatchCommand(player, "windchargestop reload");
        // Both names reach the same handler, and each reply is the reload message.
        assertEquals(Collections.nCopies(2, "\u00A7aWindCharge Reset config reloaded."), player.getMessages());

        // The freshly loaded instance keeps the edited file: 0.4 and -0.2 halved give 0.2 and
        // -0.1, not the default 0.34 and -0.17.
        configure("effect.horizontal_multiplier", 0.5D);
        server.getPluginManager().disablePlugin(plugin);
        server.getPluginManager().enablePlugin(server.loadPlugin(getClass().getClassLoader()));
        assertTrue(stops(-1.2D));
        assertVelocity(0.2D, 0.12D, -0.1D);
    }

    @Test
    void disableAndQuitDropCooldownAndMomentum() throws Exception {
        configure("momentum_carryover.enabled", true);
        assertTrue(stops(-1.2D));
        // Each called alone, so the same listeners and player can show what is left.
        for (Runnable forget : List.<Runnable>of(plugin::onDisable, () -> server.getPluginManager().callEvent(new PlayerQuitEvent(player)))) {
            forget.run();
            // The pearl restores nothing, and the stop succeeds despite the default cooldown, so
            // both were dropped; that stop also stores motion for the next pass.
            teleport(TeleportCause.ENDER_PEARL);
            assertVelocity(0D, 0D, 0D);
            assertTrue(stops(-1.2D));
        }
    }

    @Test
    void anEnderPearlRestoresThePreStopMotionOnceOnTheNextTick() throws Exception {
        configure("activation.cooldown_ms", 0);
        configure("momentum_carryover.enabled", true);
        assertTrue(stops(-1.2D));
        // A command teleport leaves the stored motion in place.
        teleport(TeleportCause.COMMAND);
        player.teleport(player.getLocation(), TeleportCause.ENDER_PEARL);
        // The stub's teleport zeroes velocity at once; the restore lands only after the tick,
        // bringing back the pre-stop (0.4, -1.2, -0.2) and the fall distance of 30.
        assertVelocity(0D, 0D, 0D);
        server.getScheduler().tick();
        assertVelocity(0.4D, -1.2D, -0.2D);
        assertEquals(30F, player.getFallDistance());
        // The motion was given back once, so a second pearl finds nothing.
        teleport(TeleportCause.ENDER_PEARL);
        assertVelocity(0D, 0D, 0D);

        // Only the vertical -1.2 returns, and the fall distance stays at the 0 that the stop set.
        configure("momentum_carryover.horizontal", false);
        configure("momentum_carryover.fall_distance", false);
        assertTrue(stops(-1.2D));
        teleport(TeleportCause.ENDER_PEARL);
        assertVelocity(0D, -1.2D, 0D);
        assertEquals(0F, player.getFallDistance());
    }

    @Test
    void nothingIsRestoredWhenOffExpiredOrGone() throws Exception {
        configure("activation.cooldown_ms", 0);
        assertTrue(stops(-1.2D));
        teleport(TeleportCause.ENDER_PEARL);
        assertVelocity(0D, 0D, 0D);
        configure("momentum_carryover.enabled", true);
        configure("momentum_carryover.timeout_ms", 1);
        assertTrue(stops(-1.2D));
        // 20 ms is well past the 1 ms timeout.
        Thread.sleep(20);
        teleport(TeleportCause.ENDER_PEARL);
        assertVelocity(0D, 0D, 0D);
        configure("momentum_carryover.timeout_ms", 10000);
        assertTrue(stops(-1.2D));
        // The player quits between the pearl and the tick, so the scheduled restore must leave the
        // player alone.
        player.teleport(player.getLocation(), TeleportCause.ENDER_PEARL);
        player.quit();
        server.getScheduler().tick();
        assertVelocity(0D, 0D, 0D);
    }

    @Test
    void reloadNeedsPermissionAndSendsTheColouredMessage() throws Exception {
        Player admin = AirStopExample.fallingPlayer(server, "windchargestop.reload");
        // This reload still runs as the fixture player, who holds zentelio.reload.
        configure("messages.reload", "&bReloaded &lnow");
        server.dispatchCommand(admin, "windchargestop reload");
        // This player cannot reload, so the 0.5 never applies and the velocity keeps the default
        // 0.85 scaling.
        player = AirStopExample.fallingPlayer(server, "zentelio.use");
        configure("effect.horizontal_multiplier", 0.5D);
        assertTrue(stops(-1.2D));
        assertVelocity(0.34D, 0.12D, -0.17D);
        assertEquals(List.of("\u00A7bReloaded \u00A7lnow"), admin.getMessages());
        assertEquals(List.of("\u00A7cYou do not have permission."), player.getMessages());
        assertEquals(List.of(), server.tabComplete(player, "zentelio "));
        assertEquals(List.of("reload"), server.tabComplete(admin, "windchargestop re"));
        // reset makes the handler return false, so the usage comes back with <command> replaced by
        // the typed name.
        server.dispatchCommand(admin, "zentelio reset");
        assertEquals("/zentelio reload", admin.getMessages().get(1));
    }
}
