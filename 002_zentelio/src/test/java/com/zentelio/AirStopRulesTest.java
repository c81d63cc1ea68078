package com.zentelio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.AirStopExample;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class AirStopRulesTest extends ServerFixture {
    @Test
    void refusedWhenDisabled() throws Exception {
        configure("enabled", false);
        rightClick();
        assertFalse(stopped());
    }

    @Test
    void eitherUsePermissionIsNeeded() {
        player = AirStopExample.fallingPlayer(server, "windchargestop.use");
        rightClick();
        assertTrue(stopped());
        player = AirStopExample.fallingPlayer(server);
        rightClick();
        assertFalse(stopped());
    }

    @Test
    void standingOnABlockIsRefusedButWallContactIsNot() throws Exception {
        configure("activation.min_ground_distance", 0);
        player.setLocation(new Location(0.5D, 64D, 0.5D, 80F));
        rightClick();
        assertFalse(stopped());

        player.getWorld().setType(1, 80, 0, Material.STONE);
        player.setLocation(new Location(0.7D, 80D, 0.5D, 80F));
        rightClick();
        assertTrue(stopped());
    }

    @Test
    void groundDistanceIsMeasuredToTheBlocksRealTop() {
        player.setLocation(new Location(0.5D, 74D, 0.5D, 80F));
        rightClick();
        assertFalse(stopped());

        player.getWorld().setType(0, 63, 0, Material.STONE_SLAB);
        player.setLocation(new Location(0.5D, 73.6D, 0.5D, 80F));
        rightClick();
        assertTrue(stopped());
    }

    @Test
    void fallingFastEnoughIsNeeded() throws Exception {
        player.setVelocity(new Vector(0D, -0.2D, 0D));
        rightClick();
        assertFalse(stopped());

        configure("activation.min_fall_velocity", 0);
        player.setVelocity(new Vector(0D, 0D, 0D));
        rightClick();
        assertFalse(stopped());

        configure("activation.require_falling", false);
        rightClick();
        assertTrue(stopped());
    }

    @Test
    void lookingDownSteeplyIsNeeded() {
        player.setLocation(new Location(0.5D, 94D, 0.5D, 50F));
        rightClick();
        assertFalse(stopped());
    }

    @Test
    void aCooldownFollowsEachStopUnlessItIsZero() throws Exception {
        rightClick();
        fallAgain();
        rightClick();
        assertFalse(stopped());

        configure("activation.cooldown_ms", 0);
        player = AirStopExample.fallingPlayer(server, "zentelio.use");
        rightClick();
        fallAgain();
        rightClick();
        assertTrue(stopped());
    }
}
