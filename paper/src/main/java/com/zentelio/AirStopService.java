/*
 * Decides whether a player may trigger an air stop and then applies it. canActivate runs cheap
 * checks first (enabled flag, permission), then block scans, velocity and pitch, and the cooldown
 * last. activate saves momentum before changing the velocity, then plays the sound and starts the
 * cooldown. Settings are fetched from ConfigManager on every call, so a reload takes effect at the
 * next throw. The consumeOne overloads take one item from whichever hand holds the thrown stack,
 * except in creative mode.
 */
package com.zentelio;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.Vector;

public final class AirStopService {
	private final ConfigManager configManager;
	private final CooldownManager cooldownManager;
	private final MomentumManager momentumManager;

	public AirStopService(
    ConfigManager configManager,
    CooldownManager cooldownManager,
    MomentumManager momentumManager
) {
		this.configManager = configManager;
		this.cooldownManager = cooldownManager;
		this.momentumManager = momentumManager;
	}

	public ConfigManager.Settings settings() {
		return configManager.settings();
	}

	public boolean canActivate(Player player) {
		ConfigManager.Settings settings = configManager.settings();
		if (!settings.enabled() || !hasUsePermission(player)) return false;
		if (settings.requireAirborne() && hasSupportingBlock(player)) return false;
		if (isAtOrBelowMinimumGroundDistance(player, settings.minGroundDistance())) return false;

		Vector velocity = player.getVelocity();
		if (settings.requireFalling() && velocity.getY() >= 0D) return false;
		// minFallVelocity is normally negative, so this demands a fast enough fall even when
		// requireFalling is off. With the default -0.25, a Y velocity of -0.1 fails because -0.1 >
		// -0.25, while -0.6 passes.
		if (velocity.getY() > settings.minFallVelocity()) return false;
		// Bukkit pitch is positive when looking down. The default of 55 means the player must look
		// at least 55 degrees below the horizon.
		if (player.getLocation().getPitch() < settings.minPitchDown()) return false;

		return !cooldownManager.isOnCooldown(player.getUniqueId(), System.currentTimeMillis());
	}

	public void activate(Player player) {
		ConfigManager.Settings settings = configManager.settings();
		// Momentum is captured before applyVelocity so the stored vector is the pre-stop motion,
		// not the braked one.
		momentumManager.capture(player, settings);
		applyVelocity(player, settings);
		playSound(player, settings);
		cooldownManager.apply(player.getUniqueId(), System.currentTimeMillis(), settings.cooldownMillis());
	}

	public void consumeOne(Player player, EquipmentSlot hand) {
		if (player.getGameMode() == GameMode.CREATIVE) return;
		consumeOne(player.getInventory().getItem(hand));
	}

	public void consumeOne(Player player, ItemStack launchedStack) {
		if (player.getGameMode() == GameMode.CREATIVE) return;
		ItemStack mainHand = player.getInventory().getItemInMainHand();
		ItemStack offHand = player.getInventory().getItemInOffHand();
		// The main hand is tested first, so if both hands hold similar stacks only the main-hand
		// stack loses an item. Matching by identity or isSimilar covers both the same stack object
		// and an equal copy.
		if (mainHand == launchedStack || mainHand.isSimilar(launchedStack)) consumeOne(mainHand);
		else if (offHand == launchedStack || offHand.isSimilar(launchedStack)) consumeOne(offHand);
	}

	private void consumeOne(ItemStack stack) {
		if (stack == null || stack.getType().isAir()) return;
		// Math.max keeps the amount from going negative. An amount of 0 empties the slot.
		stack.setAmount(Math.max(0, stack.getAmount() - 1));
	}

	private boolean hasUsePermission(Player player) {
		return player.hasPermission("zentelio.use")
        || player.hasPermission("windchargestop.use");
	}

	private void applyVelocity(Player player, ConfigManager.Settings settings) {
		Vector current = player.getVelocity();
		// Example with defaults: Y -1.2 times 0.25 gives -0.3. Raising it to the floor of 0.12
		// gives 0.12, and the cap of 0.45 leaves it at 0.12. Any downward fall therefore turns
		// into a small upward push, and horizontal X and Z are scaled by 0.85.
		double newY = Math.max(
        current.getY() * settings.verticalBrakeMultiplier(),
        settings.minUpwardVelocity()
    );
		newY = Math.min(newY, settings.maxUpwardVelocity());
		player.setVelocity(new Vector(
        current.getX() * settings.horizontalMultiplier(),
        newY,
        current.getZ() * settings.horizontalMultiplier()
    ));
		// Fall damage is computed from accumulated fall distance, so resetting it stops the
		// earlier fall from hurting the player on landing.
		player.setFallDistance(0F);
	}

	private void playSound(Player player, ConfigManager.Settings settings) {
		if (!settings.sound()) return;
		player.getWorld().playSound(
        player.getLocation(),
        settings.soundType(),
        settings.soundVolume(),
        settings.soundPitch()
    );
	}

	private boolean hasSupportingBlock(Player player) {
		World world = player.getWorld();
		BoundingBox playerBox = player.getBoundingBox();
		// The box is inset 0.02 on each horizontal side so blocks only touching the player's sides
		// are ignored. It reaches 0.08 below the feet and 0.02 above them to catch a block the
		// player stands on or is slightly sunk into.
		BoundingBox feetBox = new BoundingBox(
        playerBox.getMinX() + 0.02D,
        playerBox.getMinY() - 0.08D,
        playerBox.getMinZ() + 0.02D,
        playerBox.getMaxX() - 0.02D,
        playerBox.getMinY() + 0.02D,
        playerBox.getMaxZ() - 0.02D
    );

		// The loops visit every block cell the feet box touches, usually one to four columns over
		// one or two Y levels.
		for (int x = floor(feetBox.getMinX()); x <= floor(feetBox.getMaxX()); x++) {
			for (int y = floor(feetBox.getMinY()); y <= floor(feetBox.getMaxY()); y++) {
				for (int z = floor(feetBox.getMinZ()); z <= floor(feetBox.getMaxZ()); z++) {
					Block block = world.getBlockAt(x, y, z);
					// Passable blocks such as air or grass never support the player. Solid ones
					// count only if their actual shape overlaps the box, which handles slabs and
					// other partial blocks.
					if (!block.isPassable() && block.getBoundingBox().overlaps(feetBox)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean isAtOrBelowMinimumGroundDistance(Player player, double minimumDistance) {
		// Zero or a negative distance turns this check off.
		if (minimumDistance <= 0D) return false;

		World world = player.getWorld();
		BoundingBox playerBox = player.getBoundingBox();
		BoundingBox footprint = new BoundingBox(
        playerBox.getMinX() + 0.02D,
        playerBox.getMinY(),
        playerBox.getMinZ() + 0.02D,
        playerBox.getMaxX() - 0.02D,
        playerBox.getMaxY(),
        playerBox.getMaxZ() - 0.02D
    );
		// The scan reaches one block past the limit but never below the world's minimum height.
		// Example: feet at 70.0 with distance 10 give floor(59.0) = 59, so levels 70 down to 59
		// are scanned.
		int minY = Math.max(world.getMinHeight(), floor(playerBox.getMinY() - minimumDistance - 1.0D));

		for (int y = floor(playerBox.getMinY()); y >= minY; y--) {
			for (int x = floor(footprint.getMinX()); x <= floor(footprint.getMaxX()); x++) {
				for (int z = floor(footprint.getMinZ()); z <= floor(footprint.getMaxZ()); z++) {
					Block block = world.getBlockAt(x, y, z);
					if (block.isPassable()) continue;
					if (!overlapsHorizontally(block.getBoundingBox(), footprint)) continue;

					// Gap is measured from the feet to the top of the block's real shape. With
					// feet at 70.0, a full block at y=59 has its top at 60.0, giving a gap of 10.0
					// ≤ 10, so the result is true. A block overlapping the feet gives a negative
					// gap and also counts.
					double gap = playerBox.getMinY() - block.getBoundingBox().getMaxY();
					if (gap <= minimumDistance) return true;
				}
			}
		}

		return false;
	}

	/**
	 * The strict comparisons mean boxes that only share a face do not overlap. Y is ignored
	 * because the caller handles it through the gap.
	 */
	private boolean overlapsHorizontally(BoundingBox first, BoundingBox second) {
		return first.getMaxX() > second.getMinX()
        && first.getMinX() < second.getMaxX()
        && first.getMaxZ() > second.getMinZ()
        && first.getMinZ() < second.getMaxZ();
	}

	/**
	 * Math.floor comes before the cast so negative coordinates map to the lower block: -0.5
	 * becomes -1, while a plain cast would give 0.
	 */
	private int floor(double value) {
		return (int) Math.floor(value);
	}
}
