/*
 * Runs the air stop on the fixture's falling player: a right-click with a wind charge while
 * falling fast, looking down and high enough above ground removes the thrown charge, replaces the
 * fall with a small upward speed, scales horizontal motion, clears fall distance, plays a sound
 * and uses a charge.
 */
package com.zentelio;

import static org.bukkit.event.block.Action.RIGHT_CLICK_AIR;
import static org.bukkit.inventory.EquipmentSlot.HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import example.AirStopExample;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.junit.jupiter.api.Test;

class PaperAirStopTest extends ServerFixture {
    @Test
    void aThrowBecomesAnAirStop() {
        assertTrue(player.click(RIGHT_CLICK_AIR, HAND).isRemoved());
        // 0.4 and -0.2 are both scaled by 0.85, giving 0.34 and -0.17, and the fall at -1.2
        // becomes 0.12 upward.
        assertVelocity(0.34D, 0.12D, -0.17D);
        assertEquals(0F, player.getFallDistance());
        assertEquals(List.of(Sound.ENTITY_WIND_CHARGE_WIND_BURST), player.getWorld().getSoundsPlayed());
        assertEquals(15, charges(HAND));
    }

    @Test
    void consumptionAndThrowFollowTheSettings() throws Exception {
        configure("activation.cooldown_ms", 0);
        player.setGameMode(GameMode.CREATIVE);
        // In creative mode the stub takes no charge, so the stack stays at 16.
        assertTrue(stops(-1D));
        assertEquals(16, charges(HAND));
        player.setGameMode(GameMode.SURVIVAL);
        // With consumption off, the stop still happens and the stack is untouched.
        configure("effect.cancel_projectile", false);
        configure("effect.consume_wind_charge", false);
        assertTrue(stops(-1D));
        assertEquals(16, charges(HAND));
        configure("effect.consume_wind_charge", true);
        // This click is made directly, so only the downward speed is set first. With
        // cancel_projectile off, the launched charge is no longer removed, yet one charge is used.
        player.setVelocity(new org.bukkit.util.Vector(0D, -1D, 0D));
        assertFalse(player.click(RIGHT_CLICK_AIR, HAND).isRemoved());
        assertEquals(15, charges(HAND));
    }

    @Test
    void brakeCapAndSoundFollowTheSettings() throws Exception {
        configure("activation.cooldown_ms", 0);
        configure("effect.min_upward_velocity", -0.2D);
        configure("effect.vertical_brake_multiplier", 0.1D);
        configure("sound.type", "block_note_block_pling");
        // With a 0.1 brake, a fall at -1.2 is expected to leave -0.12, which is still above the
        // -0.2 floor.
        assertTrue(stops(-1.2D));
        assertVelocity(0.34D, -0.12D, -0.17D);
        configure("activation.require_falling", false);
        configure("activation.min_fall_velocity", 1);
        configure("effect.vertical_brake_multiplier", 1);
        // Once falling is not required, an upward 0.8 is accepted, and with a brake of 1 the test
        // expects 0.45.
        assertTrue(stops(0.8D));
        assertVelocity(0.34D, 0.45D, -0.17D);
        // An unknown name falls back to the wind burst, so the three stops give pling, pling,
        // burst.
        configure("sound.type", "no_such_sound");
        assertTrue(stops(-1.2D));
        assertEquals(List.of(Sound.BLOCK_NOTE_BLOCK_PLING, Sound.BLOCK_NOTE_BLOCK_PLING, Sound.ENTITY_WIND_CHARGE_WIND_BURST), player.getWorld().getSoundsPlayed());
    }

    @Test
    void refusedWhenDisabledOrWithoutPermission() throws Exception {
        player = AirStopExample.fallingPlayer(server, "windchargestop.use");
        assertTrue(stops(-1D));
        player = AirStopExample.fallingPlayer(server);
        assertFalse(stops(-1D));
        // configure reloads as the current player, so this player needs zentelio.reload.
        player = AirStopExample.fallingPlayer(server, "zentelio.use", "zentelio.reload");
        configure("enabled", false);
        assertFalse(stops(-1D));
    }

    @Test
    void refusedOnOrNearGroundMeasuredToItsRealTop() throws Exception {
        configure("activation.cooldown_ms", 0);
        // Standing 10 blocks above the stone's top at 64 is refused, while standing 10.1 above the
        // slab's top at 63.5 stops, so the gap is measured to the block's real top.
        player.setLocation(new Location(0.5D, 74D, 0.5D, 80F));
        assertFalse(stops(-1D));
        player.getWorld().setType(0, 63, 0, Material.STONE_SLAB);
        player.setLocation(new Location(0.5D, 73.6D, 0.5D, 80F));
        assertTrue(stops(-1D));

        configure("activation.min_ground_distance", 0);
        player.setLocation(new Location(0.5D, 63.5D, 0.5D, 80F));
        assertFalse(stops(-1D));
        // The player's box spans x 0.41 to 1.01 and touches this stone at foot height, yet a block
        // beside the feet does not count as ground.
        player.getWorld().setType(1, 80, 0, Material.STONE);
        player.setLocation(new Location(0.71D, 80D, 0.5D, 80F));
        assertTrue(stops(-1D));
    }

    @Test
    void refusedUnlessFallingFastAndLookingDown() throws Exception {
        configure("activation.cooldown_ms", 0);
        assertFalse(stops(-0.2D));
        configure("activation.min_fall_velocity", 0);
        assertFalse(stops(0D));
        configure("activation.require_falling", false);
        assertTrue(stops(0D));
        // A pitch of 50 is not looking down far enough, whereas the fixture's 80 is.
        player.setLocation(new Location(0.5D, 94D, 0.5D, 50F));
        assertFalse(stops(-1D));
    }

    @Test
    void refusedDuringTheCooldownUnlessItIsZero() throws Exception {
        assertTrue(stops(-1D));
        assertFalse(stops(-1D));
        configure("activation.cooldown_ms", 0);
        player = AirStopExample.fallingPlayer(server, "zentelio.use");
        assertTrue(stops(-1D));
        assertTrue(stops(-1D));
    }
}
