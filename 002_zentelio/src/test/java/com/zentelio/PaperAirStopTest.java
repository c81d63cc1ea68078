package com.zentelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.bukkit.inventory.EquipmentSlot.HAND;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.WindCharge;
import org.junit.jupiter.api.Test;

class PaperAirStopTest extends ServerFixture {
    @Test
    void aThrowBecomesAnAirStopAndUsesOneCharge() {
        WindCharge windCharge = rightClick();
        assertVelocity(0.34D, 0.12D, -0.17D);
        assertTrue(stopped());
        assertEquals(List.of(Sound.ENTITY_WIND_CHARGE_WIND_BURST), player.getWorld().getSoundsPlayed());
        assertTrue(windCharge.isRemoved());
        assertEquals(15, charges(HAND));
    }

    @Test
    void consumptionFollowsTheSettingsAndTheGameMode() throws Exception {
        configure("activation.cooldown_ms", 0);
        player.setGameMode(GameMode.CREATIVE);
        rightClick();
        assertEquals(16, charges(HAND));

        player.setGameMode(GameMode.SURVIVAL);
        configure("effect.cancel_projectile", false);
        fallAgain();
        assertFalse(rightClick().isRemoved());
        assertEquals(15, charges(HAND));

        configure("effect.consume_wind_charge", false);
        fallAgain();
        assertFalse(rightClick().isRemoved());
        assertEquals(15, charges(HAND));
    }

    @Test
    void theVerticalBrakeAndSoundFollowTheSettings() throws Exception {
        configure("activation.cooldown_ms", 0);
        configure("effect.min_upward_velocity", -0.2D);
        configure("effect.vertical_brake_multiplier", 0.1D);
        configure("sound.type", "block_note_block_pling");
        rightClick();
        assertVelocity(0.34D, -0.12D, -0.17D);

        configure("sound.type", "no_such_sound");
        fallAgain();
        rightClick();
        assertEquals(List.of(Sound.BLOCK_NOTE_BLOCK_PLING, Sound.ENTITY_WIND_CHARGE_WIND_BURST), player.getWorld().getSoundsPlayed());
    }
}
