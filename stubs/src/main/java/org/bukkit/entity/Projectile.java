// Stand-in for the Paper server API: a launched entity.
package org.bukkit.entity;

public class Projectile {
    private boolean removed;

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
