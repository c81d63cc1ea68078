// Stand-in for the Paper server API.
package org.bukkit;

public enum Sound {
    ENTITY_WIND_CHARGE_WIND_BURST,
    BLOCK_NOTE_BLOCK_PLING
}
