// Example on the stand-in server: loads a plug-in jar, lets a falling player use a wind charge, then reloads.
package example;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public final class AirStopExample {
    public static void main(String[] args) throws Exception {
        Server server = new Server(Files.createTempDirectory("zentelio-example").toFile());
        JavaPlugin plugin = server.loadPlugin(new File(args[0]));
        server.getPluginManager().enablePlugin(plugin);

        Player player = fallingPlayer(server, "zentelio.use", "zentelio.reload");
        player.click(Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
        Vector velocity = player.getVelocity();
        System.out.printf("velocity: %.2f, %.2f, %.2f%n", velocity.getX(), velocity.getY(), velocity.getZ());
        System.out.println("fall distance: " + player.getFallDistance());
        System.out.println("wind charges left: " + player.getInventory().getItemInMainHand().getAmount());
        System.out.println("sounds played: " + player.getWorld().getSoundsPlayed());

        server.dispatchCommand(player, "zentelio reload");
        System.out.println("told: " + player.getMessages());
        server.getPluginManager().disablePlugin(plugin);
    }

    /** A survival player 30 blocks above stone, falling fast, looking down, with 16 wind charges. */
    public static Player fallingPlayer(Server server, String... permissions) {
        World world = new World();
        world.setType(0, 63, 0, Material.STONE);
        Player player = new Player(server, world, new Location(0.5D, 94D, 0.5D, 80F));
        for (String permission : permissions) player.addPermission(permission);
        player.setVelocity(new Vector(0.4D, -1.2D, -0.2D));
        player.setFallDistance(30F);
        player.getInventory().setItem(EquipmentSlot.HAND, new ItemStack(Material.WIND_CHARGE, 16));
        return player;
    }
}
