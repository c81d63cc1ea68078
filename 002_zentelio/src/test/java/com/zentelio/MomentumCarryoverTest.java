package com.zentelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.junit.jupiter.api.Test;

class MomentumCarryoverTest extends ServerFixture {
    private void pearl() {
        player.teleport(player.getLocation(), TeleportCause.ENDER_PEARL);
        server.getScheduler().tick();
    }

    @Test
    void anEnderPearlRestoresThePreStopMotionOnceOnTheNextTick() throws Exception {
        configure("momentum_carryover.enabled", true);
        rightClick();
        player.teleport(player.getLocation(), TeleportCause.COMMAND);
        server.getScheduler().tick();
        assertVelocity(0D, 0D, 0D);

        player.teleport(player.getLocation(), TeleportCause.ENDER_PEARL);
        assertVelocity(0D, 0D, 0D);
        server.getScheduler().tick();
        assertVelocity(0.4D, -1.2D, -0.2D);
        assertEquals(30F, player.getFallDistance());

        pearl();
        assertVelocity(0D, 0D, 0D);
    }

    @Test
    void theSwitchesChooseWhatIsRestored() throws Exception {
        configure("momentum_carryover.enabled", true);
        configure("momentum_carryover.horizontal", false);
        configure("momentum_carryover.fall_distance", false);
        rightClick();
        pearl();
        assertVelocity(0D, -1.2D, 0D);
        assertEquals(0F, player.getFallDistance());
    }

    @Test
    void nothingIsRestoredWhenOffExpiredOrGone() throws Exception {
        rightClick();
        pearl();
        assertVelocity(0D, 0D, 0D);

        configure("momentum_carryover.enabled", true);
        configure("momentum_carryover.timeout_ms", 1);
        configure("activation.cooldown_ms", 0);
        fallAgain();
        rightClick();
        Thread.sleep(20);
        pearl();
        assertVelocity(0D, 0D, 0D);

        configure("momentum_carryover.timeout_ms", 10000);
        fallAgain();
        rightClick();
        player.teleport(player.getLocation(), TeleportCause.ENDER_PEARL);
        player.quit();
        server.getScheduler().tick();
        assertVelocity(0D, 0D, 0D);
    }
}
