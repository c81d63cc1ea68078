// Stand-in for the Paper server API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.util.BoundingBox;

public record Block(int x, int y, int z, Material type) {
    public boolean isPassable() {
        return type.getHeight() == 0D;
    }

    public BoundingBox getBoundingBox() {
        // Air gets a flat box at its position here; Bukkit returns an empty box at the origin.
        return new BoundingBox(x, y, z, x + 1, y + type.getHeight(), z + 1);
    }
}
