package com.zentelio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import example.AirStopExample;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.entity.WindCharge;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads and enables the plug-in on the stand-in server from the test class path, as the server
 * loads it from a jar, with the example's falling player.
 */
public abstract class ServerFixture {
    @TempDir
    protected File folder;
    protected Server server;
    protected JavaPlugin plugin;
    protected Player player;

    @BeforeEach
    void enable() throws Exception {
        server = new Server(folder);
        plugin = server.loadPlugin(getClass().getClassLoader());
        server.getPluginManager().enablePlugin(plugin);
        player = AirStopExample.fallingPlayer(server, "zentelio.use", "zentelio.reload");
    }

    protected File configFile() {
        return new File(folder, "plugins/ZenteLio/config.yml");
    }

    /** Sets "section.key" in config.yml and has the player reload it. */
    @SuppressWarnings("unchecked")
    protected void configure(String path, Object value) throws Exception {
        Map<String, Object> root = new Yaml().load(Files.readString(configFile().toPath()));
        String[] keys = path.split("\\.");
        ((Map<String, Object>) (keys.length == 1 ? root : root.get(keys[0]))).put(keys[keys.length - 1], value);
        Files.writeString(configFile().toPath(), new Yaml().dump(root));
        server.dispatchCommand(player, "zentelio reload");
    }

    protected WindCharge rightClick() {
        return player.click(Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
    }

    /** Falls again, straight down, as after an earlier stop. */
    protected void fallAgain() {
        player.setVelocity(new Vector(0D, -1D, 0D));
        player.setFallDistance(30F);
    }

    /** An air stop resets the fall distance that the falling player starts with. */
    protected boolean stopped() {
        return player.getFallDistance() == 0F;
    }

    protected int charges(EquipmentSlot hand) {
        return player.getInventory().getItem(hand).getAmount();
    }

    protected void assertVelocity(double x, double y, double z) {
        Vector velocity = player.getVelocity();
        assertArrayEquals(new double[] {x, y, z}, new double[] {velocity.getX(), velocity.getY(), velocity.getZ()}, 1e-9);
    }
}
