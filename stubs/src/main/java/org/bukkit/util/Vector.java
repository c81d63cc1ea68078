// Stand-in for the Paper server API.
package org.bukkit.util;

/**
 * Immutable, unlike Bukkit's mutable Vector.
 */
public record Vector(double x, double y, double z) {
    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }
}
