// Stand-in for the Paper server API.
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
