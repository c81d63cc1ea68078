package com.zentelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import example.AirStopExample;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ReloadCommandTest extends ServerFixture {
    @Test
    void reloadAppliesAnEditedValueAtOnceAndSendsTheColouredMessage() throws Exception {
        configure("messages.reload", "&bReloaded &lnow");
        Player admin = AirStopExample.fallingPlayer(server, "windchargestop.reload");
        server.dispatchCommand(admin, "windchargestop reload");
        assertEquals(List.of("\u00A7bReloaded \u00A7lnow"), admin.getMessages());
    }

    @Test
    void aSenderWithoutPermissionIsToldSoAndNothingIsReloaded() throws Exception {
        Player other = AirStopExample.fallingPlayer(server, "zentelio.use");
        player = other;
        configure("effect.horizontal_multiplier", 0.5D);
        rightClick();
        assertVelocity(0.34D, 0.12D, -0.17D);
        assertEquals(List.of("\u00A7cYou do not have permission."), other.getMessages());
        assertEquals(List.of(), server.tabComplete(other, "zentelio "));
    }

    @Test
    void otherArgumentsGiveTheUsageAndTabCompletionOffersReload() {
        server.dispatchCommand(player, "zentelio reset");
        server.dispatchCommand(player, "zentelio");
        assertEquals(List.of("/zentelio reload", "/zentelio reload"), player.getMessages());
        assertEquals(List.of("reload"), server.tabComplete(player, "windchargestop re"));
    }
}
