// Stand-in for the Paper server API: the sounds a world can play.
package org.bukkit;

public enum Sound {
    ENTITY_WIND_CHARGE_WIND_BURST,
    BLOCK_NOTE_BLOCK_PLING
}
