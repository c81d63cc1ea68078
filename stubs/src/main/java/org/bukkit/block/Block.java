// Stand-in for the Paper server API: one block; its box is as high as its type's shape.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.util.BoundingBox;

public final class Block {
    private final int x;
    private final int y;
    private final int z;
    private final Material type;

    public Block(int x, int y, int z, Material type) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public boolean isPassable() {
        return type.getHeight() == 0D;
    }

    public BoundingBox getBoundingBox() {
        return new BoundingBox(x, y, z, x + 1, y + type.getHeight(), z + 1);
    }
}
