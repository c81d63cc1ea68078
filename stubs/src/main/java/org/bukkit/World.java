// Stand-in for the Paper server API: a world of block types at block positions, and the sounds played in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public final class World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Sound> soundsPlayed = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(x, y, z, blocks.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only records the sound; Paper plays it to nearby players.
        soundsPlayed.add(sound);
    }

    public List<Sound> getSoundsPlayed() {
        return soundsPlayed;
    }

    public int getMinHeight() {
        return -64;
    }
}
