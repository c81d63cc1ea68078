// Stand-in for the Paper server API: a player clicks with one hand; the item is null for an empty hand.
// A click on air arrives cancelled (no block), yet the item is used unless a listener cancels.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public final class PlayerInteractEvent extends PlayerEvent {
    private final Action action;
    private final EquipmentSlot hand;
    private final ItemStack item;

    public PlayerInteractEvent(Player player, Action action, EquipmentSlot hand, ItemStack item) {
        super(player);
        this.action = action;
        this.hand = hand;
        this.item = item;
    }

    public Action getAction() {
        return action;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public boolean isCancelled() {
        return action == Action.LEFT_CLICK_AIR || action == Action.RIGHT_CLICK_AIR || super.isCancelled();
    }

    public Event.Result useItemInHand() {
        return super.isCancelled() ? Event.Result.DENY : Event.Result.DEFAULT;
    }
}
