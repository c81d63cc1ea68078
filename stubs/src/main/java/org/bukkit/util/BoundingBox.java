// Stand-in for the Paper server API.
package org.bukkit.util;

/**
 * Bukkit sorts corner order; this does not.
 */
public record BoundingBox(double getMinX, double getMinY, double getMinZ, double getMaxX, double getMaxY, double getMaxZ) {
    public boolean overlaps(BoundingBox other) {
        return getMinX < other.getMaxX && getMaxX > other.getMinX
            && getMinY < other.getMaxY && getMaxY > other.getMinY
            && getMinZ < other.getMaxZ && getMaxZ > other.getMinZ;
    }
}
