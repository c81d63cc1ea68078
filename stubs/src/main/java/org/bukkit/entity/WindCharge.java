// Stand-in for the Paper server API: a thrown wind charge.
package org.bukkit.entity;

public final class WindCharge extends Projectile {
}
