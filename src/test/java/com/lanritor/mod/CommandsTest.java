/*
 * Runs the mod's chat commands through the test host and checks their replies, the blocks and
 * entities they leave, and the state they change on server and client. Two helpers search the
 * player's current server world: one returns every entity of a type in a box around a point, the
 * other gives a block's state as text. Tests that change permissions or remove the Gotham world
 * put them back in finally blocks.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private final Host host = Host.start();

    private class_3218 world() {
        return (class_3218) host.player.method_37908();
    }

    /**
     * The box starts as a single point at the block's corner and grows by the radius on every
     * axis, making a cube, so entities toward its corners match at up to radius times root three.
     */
    private List<? extends class_1297> near(class_1299<? extends class_1297> type, class_2338 center, double radius) {
        class_243 c = new class_243(center.method_10263(), center.method_10264(), center.method_10260());
        return world().method_18023(type, new class_238(c.field_1352, c.field_1351, c.field_1350, c.field_1352, c.field_1351, c.field_1350).method_1014(radius), e -> true);
    }

    private String block(int x, int y, int z) {
        return world().method_8320(new class_2338(x, y, z)).toString();
    }

    @Test
    void gothamBuildsACityAroundThePlayer() {
        host.run("tp minecraft:overworld 0 64 0");
        // Size 2 yields a 5 by 5 city, 2 times 2 plus 1; the probes check the road surface, a tall
        // tower, a street lamp and that at least one entity of the checked type is within 80
        // blocks.
        assertEquals(List.of("Generating Gotham City... This may take a moment.", "Gotham City generated! Size: 5x5 blocks"), host.run("/gotham 2"));
        assertEquals("minecraft:polished_blackstone", block(0, 63, 0));
        assertEquals("minecraft:black_concrete", block(0, 100, -10));
        assertEquals("minecraft:iron_bars", block(42, 65, -4));
        assertEquals("minecraft:lantern", block(42, 69, -4));
        assertFalse(near(class_1299.field_6077, new class_2338(0, 64, 0), 80).isEmpty());
    }

    @Test
    void gothamSizeOutsideOneToFifteenIsRefusedBeforeBuilding() {
        host.run("tp minecraft:overworld 1000 64 1000");
        // Out-of-range sizes are rejected by the argument parser with its standard messages, and
        // the probe stays air, so nothing was built.
        assertEquals(List.of("§cInteger must not be less than 1, found 0"), host.run("/gotham 0"));
        assertEquals(List.of("§cInteger must not be more than 15, found 16"), host.run("/gotham 16"));
        assertEquals("minecraft:air", block(1000, 63, 1000));
    }

    @Test
    void opCommandsAreUnknownBelowLevelTwoButItemCommandsStayOpen() {
        // At permission level 0 the admin commands are hidden entirely rather than refused, while
        // /grapple still answers; the finally block restores level 2.
        host.run("op 0");
        try {
            for (String command : List.of("/gotham", "/crime", "/spawncriminals", "/clearwanted", "/gothamworld")) {
                assertEquals(List.of("§cUnknown command"), host.run(command), command);
            }
            assertEquals(List.of("Grappling gun acquired!"), host.run("/grapple"));
        } finally {
            host.run("op 2");
        }
    }

    @Test
    void itemCommandsGiveTheirItems() {
        // Emptying the inventory first makes the final list show exactly what the three commands
        // gave, in order: one gun, one projector and eight grenades.
        host.player.inventory.replaceAll(stack -> class_1799.EMPTY);
        assertEquals(List.of("Grappling gun acquired!"), host.run("/grapple"));
        assertEquals(List.of("Bat Signal projector acquired! Place it and right-click to activate (works at night)."), host.run("/batsignal"));
        assertEquals(List.of("Smoke grenades acquired! Right-click to throw - blinds and stuns enemies for 8 seconds."), host.run("/smoke"));
        assertEquals("[batman:grappling_gun x1, batman:bat_signal x1, batman:smoke_grenade x8]",
            host.player.inventory.stream().filter(s -> !s.isEmpty()).toList().toString());
    }

    @Test
    void spawnCriminalsPutsFiveOnACircleOfRadiusFive() {
        host.run("tp minecraft:overworld -500 64 -500");
        assertEquals(List.of("Spawned 5 criminals around you!"), host.run("/spawncriminals"));
        // All five are expected exactly 5 blocks from the player's position, within 1e-9.
        List<? extends class_1297> criminals = near(BatmanMod.CRIMINAL_ENTITY, new class_2338(-500, 64, -500), 8);
        assertEquals(5, criminals.size());
        for (class_1297 criminal : criminals) {
            assertEquals(5.0, criminal.method_19538().method_1022(new class_243(-500, 64, -500)), 1.0E-9);
        }
    }

    @Test
    void gothamWorldMovesThePlayerOrSaysTheDimensionIsMissing() {
        host.run("tp minecraft:overworld 3 64 3");
        // Removing Gotham from the server's world map makes the command take its not-found path,
        // so the player must not move; the world is put back before the success case.
        class_3218 gotham = host.server.worlds.remove(BatmanMod.GOTHAM_WORLD_KEY);
        try {
            assertEquals(List.of("§cGotham dimension not found! Make sure the datapack is loaded."), host.run("/gothamworld"));
            assertEquals(new class_243(3, 64, 3).toString(), host.player.method_19538().toString());
        } finally {
            host.server.worlds.put(BatmanMod.GOTHAM_WORLD_KEY, gotham);
        }
        assertEquals(List.of("Welcome to Gotham City!"), host.run("/gothamworld"));
        assertEquals(BatmanMod.GOTHAM_WORLD_KEY, world().method_27983());
        assertEquals(new class_243(0, 70, 0).toString(), host.player.method_19538().toString());
    }

    @Test
    void crimeStartsOneEventInGothamOnlyAndEndsTheEarlierOne() {
        host.run("tp minecraft:overworld 0 64 0");
        // Outside Gotham the command refuses and starts nothing.
        assertEquals(List.of("§cCrime events only occur in Gotham! Use /gothamworld first."), host.run("/crime"));
        assertTrue(CrimeEventManager.getActiveEvents().isEmpty());

        host.run("/gothamworld");
        List<String> said = host.run("/crime");
        CrimeEventManager.CrimeEvent first = CrimeEventManager.getActiveEvents().get(0);
        class_2338 crime = first.getCrimePos();
        assertEquals(List.of("§c§lCRIME IN PROGRESS at X:" + crime.method_10263() + " Z:" + crime.method_10260() + " - Look for the Bat Signal!",
            "Crime event triggered! Look for the Bat Signal in the sky!"), said);
        // The crowd is counted near the crime point: six to nine criminals within 4.5 blocks and
        // three or four police within 11.
        int criminals = near(BatmanMod.CRIMINAL_ENTITY, crime, 4.5).size();
        int police = near(BatmanMod.POLICE_ENTITY, crime, 11).size();
        assertTrue(criminals >= 6 && criminals <= 9, "criminals " + criminals);
        assertTrue(police >= 3 && police <= 4, "police " + police);
        assertTrue(world().method_8320(first.getBatSignalPos()).method_11654(BatSignalBlock.ACTIVE));
        assertEquals(List.of(crime), CrimeLocationSync.getAllCrimes());

        // A second /crime leaves one event; the first event's signal is switched off, and the
        // synced crime list holds only the new position.
        host.run("/crime");
        assertEquals(1, CrimeEventManager.getActiveEvents().size());
        assertFalse(world().method_8320(first.getBatSignalPos()).method_11654(BatSignalBlock.ACTIVE));
        assertEquals(List.of(CrimeEventManager.getActiveEvents().get(0).getCrimePos()), CrimeLocationSync.getAllCrimes());
    }

    @Test
    void clearWantedSetsTheLevelToZeroOnBothSides() {
        host.run("/gothamworld");
        host.run("summon batman:police 2 70 0");
        // Hitting a police officer and ticking once raises the wanted level to 1, so clearing has
        // something to reset on both the server and the client copy.
        host.run("attack batman:police 1");
        host.run("tick");
        assertEquals(1, WantedLevelManager.getWantedLevel(host.player));
        assertEquals(List.of("Wanted level cleared!"), host.run("/clearwanted"));
        assertEquals(0, WantedLevelManager.getWantedLevel(host.player));
        assertEquals(0, WantedLevelClientData.getWantedLevel());
    }
}
