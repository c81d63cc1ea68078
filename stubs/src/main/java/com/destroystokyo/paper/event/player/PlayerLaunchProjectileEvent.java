// Stand-in for the Paper server API: a player launches a projectile from a copy of the stack in hand.
package com.destroystokyo.paper.event.player;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Not cancellable here, unlike Paper's event.
 */
public final class PlayerLaunchProjectileEvent extends PlayerEvent {
    private final Projectile projectile;
    private final ItemStack itemStack;
    private boolean shouldConsume = true;

    public PlayerLaunchProjectileEvent(Player player, Projectile projectile, ItemStack itemStack) {
        super(player);
        this.projectile = projectile;
        this.itemStack = itemStack;
    }

    public Projectile getProjectile() {
        return projectile;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public boolean getShouldConsume() {
        return shouldConsume;
    }

    public void setShouldConsume(boolean shouldConsume) {
        this.shouldConsume = shouldConsume;
    }
}
