// Stand-in for the Paper server API.
package org.bukkit.entity;

public final class WindCharge extends Projectile {
}
