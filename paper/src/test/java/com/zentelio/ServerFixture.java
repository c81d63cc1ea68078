/*
 * Builds a new server, plug-in and falling player before every test, so nothing carries between
 * tests. It also gives the helpers that the tests combine: configure to change a setting, stops to
 * attempt an air stop, and charges and assertVelocity to read the outcome.
 */
package com.zentelio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import example.AirStopExample;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** The plug-in loaded from the class path and enabled on the stand-in server, with the example's player. */
public abstract class ServerFixture {
    /**
     * A fresh folder per test, so each test's enable starts without config.yml.
     */
    @TempDir
    protected File folder;
    protected Server server;
    protected JavaPlugin plugin;
    protected Player player;

    @BeforeEach
    void enable() throws Exception {
        server = new Server(folder);
        // Reads plugin.yml through the test class loader, so the plug-in on the test class path is
        // the one loaded.
        plugin = server.loadPlugin(getClass().getClassLoader());
        server.getPluginManager().enablePlugin(plugin);
        player = AirStopExample.fallingPlayer(server, "zentelio.use", "zentelio.reload");
    }

    /** Sets "section.key" in config.yml and has the player reload it. */
    @SuppressWarnings("unchecked")
    protected void configure(String path, Object value) throws Exception {
        File file = new File(folder, "plugins/ZenteLio/config.yml");
        Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
        // Paths have one or two keys; with two, the section must already be in the file, or put on
        // null throws a NullPointerException.
        String[] keys = path.split("\\.");
        ((Map<String, Object>) (keys.length == 1 ? root : root.get(keys[0]))).put(keys[keys.length - 1], value);
        Files.writeString(file.toPath(), new Yaml().dump(root));
        // Runs as the current player, so the change only applies if that player may reload.
        server.dispatchCommand(player, "zentelio reload");
    }

    /** Falls at this speed and right-clicks; true when an air stop reset the fall distance. */
    protected boolean stops(double fallVelocity) {
        player.setVelocity(new Vector(0.4D, fallVelocity, -0.2D));
        player.setFallDistance(30F);
        player.click(Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
        // A refused click leaves the 30 just set, so only a stop reads as true.
        return player.getFallDistance() == 0F;
    }

    protected int charges(EquipmentSlot hand) {
        return player.getInventory().getItem(hand).getAmount();
    }

    protected void assertVelocity(double x, double y, double z) {
        Vector velocity = player.getVelocity();
        // The tolerance absorbs rounding in products such as 0.4 times 0.85.
        assertArrayEquals(new double[] {x, y, z}, new double[] {velocity.getX(), velocity.getY(), velocity.getZ()}, 1e-9);
    }
}
