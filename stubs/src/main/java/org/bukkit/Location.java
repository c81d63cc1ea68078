// Stand-in for the Paper server API: a position with the pitch of the view (positive looks down).
package org.bukkit;

public record Location(double x, double y, double z, float pitch) {
    public float getPitch() {
        return pitch;
    }
}
