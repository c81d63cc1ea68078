/*
 * Checks the air stop in the Spigot build: a right-click in air or on a block with a wind charge
 * in the clicked hand stops the fall and uses one charge.
 */
package com.zentelio;

import static org.bukkit.event.block.Action.LEFT_CLICK_AIR;
import static org.bukkit.event.block.Action.RIGHT_CLICK_BLOCK;
import static org.bukkit.inventory.EquipmentSlot.HAND;
import static org.bukkit.inventory.EquipmentSlot.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SpigotAirStopTest extends ServerFixture {
    @Test
    void aRightClickBecomesAnAirStopInsteadOfAThrow() {
        assertTrue(stops(-1.2D));
        assertVelocity(0.34D, 0.12D, -0.17D);
        assertEquals(15, charges(HAND));
    }

    @Test
    void onlyARightClickWithAWindChargeInEitherHandStopsAndUsesOne() throws Exception {
        configure("activation.cooldown_ms", 0);
        player.setGameMode(GameMode.CREATIVE);
        assertTrue(stops(-1D));
        assertEquals(16, charges(HAND));
        player.setGameMode(GameMode.SURVIVAL);
        // stops always clicks the main hand, so the charge moved to the off hand is not used by
        // these two attempts.
        player.getInventory().setItem(OFF_HAND, player.getInventory().getItem(HAND));
        player.getInventory().setItem(HAND, new ItemStack(Material.STONE, 1));
        assertFalse(stops(-1D));
        player.getInventory().setItem(HAND, new ItemStack(Material.AIR, 0));
        assertFalse(stops(-1D));
        player.setFallDistance(30F);
        assertNull(player.click(LEFT_CLICK_AIR, OFF_HAND));
        assertEquals(30F, player.getFallDistance());
        // The click returns null, which the Player stub does for a right-clicked wind charge only
        // when item use was denied, so no launch follows and the charge is taken without one.
        assertNull(player.click(RIGHT_CLICK_BLOCK, OFF_HAND));
        assertEquals(0F, player.getFallDistance());
        assertEquals(15, charges(OFF_HAND));
    }
}
