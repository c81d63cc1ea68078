// Stand-in for the Paper server API: item and block types, each with the height of its block shape.
package org.bukkit;

public enum Material {
    AIR(0D),
    STONE(1D),
    STONE_SLAB(0.5D),
    WIND_CHARGE(0D);

    private final double height;

    Material(double height) {
        this.height = height;
    }

    public double getHeight() {
        return height;
    }

    public boolean isAir() {
        return this == AIR;
    }
}
