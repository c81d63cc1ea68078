// Stand-in for the Paper server API: a player, and the actions a server turns into events for them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.destroystokyo.paper.event.player.PlayerLaunchProjectileEvent;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public final class Player implements CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private final Server server;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private Location location;
    private Vector velocity = new Vector(0D, 0D, 0D);
    private float fallDistance;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean online = true;

    public Player(Server server, World world, Location location) {
        this.server = server;
        this.world = world;
        this.location = location;
    }

    /** Fires the click, then the launch of a right-clicked wind charge whose use nobody denied; returns it or null. */
    public WindCharge click(Action action, EquipmentSlot hand) {
        ItemStack item = inventory.getItem(hand);
        PlayerInteractEvent interact = new PlayerInteractEvent(this, action, hand, item.getType().isAir() ? null : item);
        server.getPluginManager().callEvent(interact);
        boolean rightClick = action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK;
        if (interact.useItemInHand() == Event.Result.DENY || !rightClick || item.getType() != Material.WIND_CHARGE) return null;

        WindCharge windCharge = new WindCharge();
        PlayerLaunchProjectileEvent launch = new PlayerLaunchProjectileEvent(this, windCharge, item.clone());
        server.getPluginManager().callEvent(launch);
        if (!launch.isCancelled() && launch.getShouldConsume() && gameMode != GameMode.CREATIVE) {
            item.setAmount(item.getAmount() - 1);
        }
        return windCharge;
    }

    /** Fires the teleport, then moves the player there and stops their motion. */
    public void teleport(Location to, PlayerTeleportEvent.TeleportCause cause) {
        // The event's outcome is ignored; in Bukkit a cancelled teleport does not move the player.
        server.getPluginManager().callEvent(new PlayerTeleportEvent(this, cause));
        location = to;
        velocity = new Vector(0D, 0D, 0D);
    }

    public void quit() {
        server.getPluginManager().callEvent(new PlayerQuitEvent(this));
        online = false;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Returns the stored vector rather than a copy as Bukkit does, so changing it changes the
     * player's motion.
     */
    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return world;
    }

    public BoundingBox getBoundingBox() {
        return new BoundingBox(
            location.x() - 0.3D, location.y(), location.z() - 0.3D,
            location.x() + 0.3D, location.y() + 1.8D, location.z() + 0.3D
        );
    }

    public void addPermission(String name) {
        permissions.add(name);
    }

    @Override
    public boolean hasPermission(String name) {
        // Only permissions added here count; Bukkit also grants plug-in defaults and operator
        // permissions.
        return permissions.contains(name);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
