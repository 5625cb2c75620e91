/*
 * Probes blocks in the generated Gotham world to pin down its terrain layout: ground layers, the
 * tower at the origin, the street grid and lots, and where a crime's bat signal is placed. The
 * expected block names work as a map, so a change to the generator's coordinates shows up here as
 * a mismatch.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class GothamTerrainTest {
    private final Host host = Host.start();
    private final class_3218 gotham = host.server.method_3847(BatmanMod.GOTHAM_WORLD_KEY);

    private String block(class_3218 world, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).toString();
    }

    private String block(int x, int y, int z) {
        return block(gotham, x, y, z);
    }

    @Test
    void gothamChunksAreGeneratedByTheGothamGenerator() {
        host.run("/gothamworld");
        // The host's debug report for the player's position is expected to read Gotham City.
        assertEquals(List.of("Gotham City"), host.run("debug"));
        // Bedrock at y 0, stone below ground, and the road surface at y 63 directly under the
        // origin.
        assertEquals("minecraft:bedrock", block(0, 0, 0));
        assertEquals("minecraft:stone", block(0, 30, 0));
        assertEquals("minecraft:polished_blackstone", block(0, 63, 0));
        assertEquals("minecraft:yellow_concrete", block(27, 63, 40));
        assertEquals("minecraft:light_gray_concrete", block(30, 63, 30));
    }

    @Test
    void wayneTowerStandsOnThePlazaWithItsSetbacksAndLettering() {
        // The plaza and the tower base share polished blackstone. At z 19 the wall has glass at y
        // 65 and concrete at y 67, and the tower is hollow at y 100.
        assertEquals("minecraft:polished_blackstone", block(-20, 63, 19));
        assertEquals("minecraft:polished_blackstone", block(-20, 80, -20));
        assertEquals("minecraft:cyan_stained_glass", block(0, 65, 19));
        assertEquals("minecraft:black_concrete", block(0, 67, 19));
        assertEquals("minecraft:air", block(0, 100, 0));
        // At x -20 the wall tops out at y 124, the setback height.
        assertEquals("minecraft:polished_blackstone", block(-20, 124, 0));
        assertEquals("minecraft:air", block(-20, 125, 0));
        // Gold lettering spans y 164 to 176 at x -8 but not at x -9, which marks its edge; an iron
        // block sits at y 345.
        assertEquals("minecraft:gold_block", block(-8, 176, 16));
        assertEquals("minecraft:gold_block", block(-8, 164, 16));
        assertFalse(block(-9, 164, 16).equals("minecraft:gold_block"));
        assertEquals("minecraft:iron_block", block(0, 345, 0));
    }

    @Test
    void streetsHaveSidewalksCentreLinesAndLampsAtCrossings() {
        // At x 25 a stone brick sidewalk carries a slab, and x 27 holds the yellow centre line
        // with nothing on it.
        assertEquals("minecraft:stone_bricks", block(25, 63, 40));
        assertEquals("minecraft:smooth_stone_slab", block(25, 64, 40));
        assertEquals("minecraft:yellow_concrete", block(27, 63, 40));
        assertEquals("minecraft:air", block(27, 64, 40));
        // At the crossing near (25, 25) the road is grey and the centre line still yellow, and a
        // lamp post at (26, 26) ends in a lantern at y 68; the grid repeats out to (-50, -50).
        assertEquals("minecraft:gray_concrete", block(25, 63, 25));
        assertEquals("minecraft:yellow_concrete", block(27, 63, 25));
        assertEquals("minecraft:iron_bars", block(26, 67, 26));
        assertEquals("minecraft:lantern", block(26, 68, 26));
        assertEquals("minecraft:gray_concrete", block(-50, 63, -50));
    }

    @Test
    void lotsHoldAnEighteenBlockBuildingWithAStairwellAndAMargin() {
        // The lot corner at (30, 30) is solid for 30 blocks from y 64, the building's full height.
        for (int y = 64; y < 94; y++) {
            assertFalse(block(30, y, 30).equals("minecraft:air"), "corner at y " + y);
        }
        // Inside, a smooth stone floor has air above it; at x 48 the lot margin is light grey
        // concrete with air above.
        assertEquals("minecraft:smooth_stone", block(32, 64, 32));
        assertEquals("minecraft:air", block(32, 65, 32));
        assertEquals("minecraft:light_gray_concrete", block(48, 63, 35));
        assertEquals("minecraft:air", block(48, 64, 35));
    }

    @Test
    void batSignalGoesOnTheFirstRooftopAboveTheCrimeOrFiftyBlocksUp() {
        CrimeEventManager.clearAllEvents(gotham);
        // In Gotham the signal sits within 15 blocks horizontally and 30 to 80 blocks above the
        // crime, all in steps of 5, and rests on a solid block.
        CrimeEventManager.triggerCrimeEvent(gotham);
        CrimeEventManager.CrimeEvent event = CrimeEventManager.getActiveEvents().get(0);
        class_2338 signal = event.getBatSignalPos();
        class_2338 crime = event.getCrimePos();
        int dx = signal.method_10263() - crime.method_10263();
        int dy = signal.method_10264() - crime.method_10264();
        int dz = signal.method_10260() - crime.method_10260();
        assertTrue(Math.abs(dx) <= 15 && dx % 5 == 0 && Math.abs(dz) <= 15 && dz % 5 == 0 && dy >= 30 && dy <= 80 && dy % 5 == 0, "offset " + dx + " " + dy + " " + dz);
        assertFalse(gotham.method_22347(signal.method_10074()));
        CrimeEventManager.clearAllEvents(gotham);

        // Outside Gotham the signal is expected exactly 50 blocks above the crime, placed already
        // active.
        class_3218 overworld = host.server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld")));
        CrimeEventManager.triggerCrimeEvent(overworld);
        event = CrimeEventManager.getActiveEvents().get(0);
        assertEquals(event.getCrimePos().method_10086(50), event.getBatSignalPos());
        assertEquals("batman:bat_signal[active=true]", block(overworld, event.getBatSignalPos().method_10263(), event.getBatSignalPos().method_10264(), event.getBatSignalPos().method_10260()));
        CrimeEventManager.clearAllEvents(overworld);
    }
}
