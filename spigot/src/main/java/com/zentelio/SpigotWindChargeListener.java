package com.zentelio;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/*
 * Handles right-clicks with a wind charge.
 *
 * The event is observed at HIGHEST priority, cancelled or not, as a click on air arrives cancelled;
 * it is ignored once the use of the held item is denied.
 * The interaction is only cancelled when the settings ask for it.
 */
public final class SpigotWindChargeListener implements Listener {

    private final AirStopService airStopService;

    public SpigotWindChargeListener(
            ZenteLioPlugin plugin,
            AirStopService airStopService) {
        this.airStopService = airStopService;
    }

    @EventHandler(
            priority = EventPriority.HIGHEST,
            ignoreCancelled = false
    )
    public void onPlayerUseWindCharge(PlayerInteractEvent event) {
        if (!isRightClick(event.getAction()) || event.useItemInHand() == Event.Result.DENY) {
            return;
        }

        EquipmentSlot hand = event.getHand();
        ItemStack item = event.getItem();

        // A null hand or item means no usable held item, so nothing to check.
        if (hand == null || item == null) {
            return;
        }

        if (item.getType() != Material.WIND_CHARGE) {
            return;
        }

        Player player = event.getPlayer();

        if (!airStopService.canActivate(player)) {
            return;
        }

        // Settings are read before activating so one consistent snapshot decides cancellation and
        // consumption for this click.
        ConfigManager.Settings settings = airStopService.settings();

        airStopService.activate(player);

        // Cancelling stops the vanilla wind charge throw, so the charge is only consumed here when
        // the throw is suppressed; otherwise the normal throw uses it.
        if (settings.cancelProjectile()) {
            event.setCancelled(true);

            if (settings.consumeWindCharge()) {
                // The same hand that fired the event is passed so the right stack is reduced.
                airStopService.consumeOne(player, hand);
            }
        }
    }

    private boolean isRightClick(Action action) {
        return action == Action.RIGHT_CLICK_AIR
                || action == Action.RIGHT_CLICK_BLOCK;
    }
}
