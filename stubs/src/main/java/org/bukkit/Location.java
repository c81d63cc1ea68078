// Stand-in for the Paper server API: a position with the pitch of the view (positive looks down).
package org.bukkit;

public final class Location {
    private final double x;
    private final double y;
    private final double z;
    private final float pitch;

    public Location(double x, double y, double z, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.pitch = pitch;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getPitch() {
        return pitch;
    }
}
