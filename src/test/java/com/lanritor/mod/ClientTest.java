/*
 * Checks the mod's client-side drawing through the test host: HUD screenshots for wanted stars and
 * the crime arrow, render counts for bat signals by time of day and distance, entity renderers and
 * their textures, cape sway, and the dropping of client markers on a dimension change. Each test
 * builds its own host. Before each test the player is moved to Gotham at noon and the static
 * client crime and signal lists are emptied, since they would otherwise carry over between tests.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.class_2338;
import net.minecraft.class_287;
import net.minecraft.class_293;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_630;
import net.minecraft.class_742;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    private final Host host = Host.start();
    /**
     * Looked up once per test instance, after the host has started, so blocks can be placed
     * straight into the Gotham server world.
     */
    private final class_3218 gotham = host.server.method_3847(BatmanMod.GOTHAM_WORLD_KEY);
    @TempDir
    Path dir;

    @BeforeEach
    void inGothamAtNoonWithNoMarkers() {
        // Order matters: enter Gotham first, then put the player at the origin facing +z and
        // level, set noon, and tick once so the changes settle before the client lists are
        // cleared.
        host.run("/gothamworld");
        host.run("tp 0 70 0 0 0");
        host.run("time 6000");
        host.run("tick");
        CrimeLocationSync.clear();
        BatSignalRenderer.clearAll();
    }

    /**
     * Asks the host to save the HUD to a temp file and reads it back, so each call reflects the
     * state at that moment.
     */
    private BufferedImage hud() throws IOException {
        File file = dir.resolve("hud.png").toFile();
        host.run("hud " + file);
        return ImageIO.read(file);
    }

    /**
     * A star slot counts as lit when the blue channel at its sample point is above 200; slots sit
     * 14 px apart from x 349 and are sampled 6 px in at y 16, so slot 2 is read at x 383.
     */
    private static boolean starLit(BufferedImage image, int slot) {
        return (image.getRGB(349 + slot * 14 + 6, 16) & 0xFF) > 200;
    }

    /**
     * Counts strongly red pixels, red above 100 with green and blue below 60, in the region x 100
     * to 319, y 0 to 119, where the crime arrow appears.
     */
    private static int red(BufferedImage image) {
        int count = 0;
        for (int x = 100; x < 320; x++) {
            for (int y = 0; y < 120; y++) {
                int rgb = image.getRGB(x, y);
                if ((rgb >> 16 & 0xFF) > 100 && (rgb >> 8 & 0xFF) < 60 && (rgb & 0xFF) < 60) {
                    count++;
                }
            }
        }
        return count;
    }

    private static boolean hasRed(BufferedImage image) {
        return red(image) > 0;
    }

    /**
     * Runs one render pass and keeps only the report lines with the given prefix.
     */
    private List<String> render(String prefix) {
        return host.run("render").stream().filter(line -> line.startsWith(prefix)).toList();
    }

    /**
     * Sets an active bat signal block in the Gotham world and registers it with the client
     * renderer directly, so the test does not depend on any server-to-client sync.
     */
    private class_2338 activeSignal(int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        gotham.method_8501(pos, BatmanMod.BAT_SIGNAL_BLOCK.method_9564().method_11657(BatSignalBlock.ACTIVE, true));
        BatSignalRenderer.addSignal(pos);
        return pos;
    }

    @Test
    void hudShowsStarsAndAnArrowTowardTheCrimeThatVToggles() throws IOException {
        // Level 2 should light the first two of five slots, and a crime 100 blocks along +z is far
        // enough for the arrow to show.
        WantedLevelClientData.setWantedLevel(2);
        CrimeLocationSync.addCrime(new class_2338(0, 65, 100));
        BufferedImage image = hud();
        assertEquals(List.of(true, true, false, false, false), List.of(starLit(image, 0), starLit(image, 1), starLit(image, 2), starLit(image, 3), starLit(image, 4)));
        assertTrue(red(image) > 150, "a 5 px shaft and a 15 px head, not a line: " + red(image));

        // Key code 86 flips the arrow: the first press turns it off and removes every red pixel,
        // and the second brings it back.
        assertEquals(List.of("[overlay] Crime Arrow: §cOFF"), host.run("key 86"));
        assertFalse(hasRed(hud()));
        assertEquals(List.of("[overlay] Crime Arrow: §aON"), host.run("key 86"));
        assertTrue(hasRed(hud()));

        // Outside Gotham neither the stars nor the arrow are drawn, even though the level and the
        // crime are still set.
        host.run("tp minecraft:overworld 0 64 0");
        image = hud();
        assertFalse(starLit(image, 0) || hasRed(image));
    }

    @Test
    void starSlotsFillToTheLevelAndTheArrowHidesWithinThirtyBlocks() throws IOException {
        // The crime is 29 blocks away along +z, inside the 30 block range, so the arrow stays
        // hidden at every level tried.
        CrimeLocationSync.addCrime(new class_2338(0, 65, 29));
        // Level 7 exceeds the five slots and must light all five, the same as level 5; level 0
        // lights none.
        for (int level : new int[] {0, 5, 7}) {
            WantedLevelClientData.setWantedLevel(level);
            BufferedImage image = hud();
            for (int slot = 0; slot < 5; slot++) {
                assertEquals(slot < level, starLit(image, slot), "level " + level + " slot " + slot);
            }
            assertFalse(hasRed(image));
        }
        // Reset because the client wanted level is static and outlives this test.
        WantedLevelClientData.setWantedLevel(0);
    }

    @Test
    void batSignalShinesInTheNightSkyAsBeamDiscAndBat() {
        // At night, time 18000, one active signal yields three world draws, one each for the beam,
        // disc and bat; at noon nothing is drawn.
        activeSignal(5, 70, 5);
        host.run("time 18000");
        assertEquals(List.of("world: 96 vertices, 24 quads", "world: 96 vertices, 32 triangles", "world: 27 vertices, 9 triangles"), render("world:"));
        host.run("time 6000");
        assertEquals(List.of(), render("world:"));
    }

    @Test
    void signalsDrawFromThirteenToTwentyThreeThousandAndWithinTwoHundredBlocks() {
        // One signal is about 7 blocks away and the other about 205, past the 200 block range, so
        // each night frame draws only the near one's three meshes; 13000 and 23000 are both
        // inclusive bounds.
        activeSignal(5, 70, 5);
        activeSignal(5, 70, 205);
        for (long time : new long[] {12999, 13000, 23000, 23001}) {
            host.run("time " + time);
            assertEquals(time >= 13000 && time <= 23000 ? 3 : 0, render("world:").size(), "time " + time);
        }
        // Both signals stay registered on the client, so range and time only filter what is drawn.
        assertEquals(2, Host.knownSignals().size());
    }

    @Test
    void entityRenderersDrawTheModelsWithTheirTexturesAndTheBatmanCapeSways() {
        // Throws a grenade facing -x and fires a hook facing -z, so both projectiles exist for the
        // single render pass below.
        host.run("summon batman:batman 2 70 2");
        host.run("summon batman:police 3 70 0");
        host.run("summon batman:criminal -3 70 0");
        host.run("/smoke");
        host.run("hold batman:smoke_grenade");
        host.run("tp 0 70 0 90 0");
        host.run("use");
        host.run("/grapple");
        host.run("hold batman:grappling_gun");
        host.run("tp 0 70 0 180 0");
        host.run("use");
        List<String> drawn = host.run("render");
        assertTrue(drawn.contains("batman:batman (BatmanRenderer): 288 vertices [batman:textures/entity/batman_texture.png=288]"), drawn.toString());
        assertTrue(drawn.contains("batman:police (PoliceRenderer): 168 vertices [batman:textures/entity/police.png=168]"));
        assertTrue(drawn.contains("batman:criminal (CriminalRenderer): 168 vertices [batman:textures/entity/criminal.png=168]"));
        assertTrue(drawn.contains("batman:smoke_grenade (class_953): 4 vertices [minecraft:textures/atlas/blocks.png=4]"));
        assertTrue(drawn.contains("batman:grappling_hook (GrapplingHookRenderer): 41 vertices [minecraft:textures/entity/lead_knot.png=24, line_strip=17]"));

        // Batman's cape angle must change over 5 ticks and equal 0.15 plus 0.1 times the sine of
        // 0.05 times the entity's age.
        BatmanEntity batman = (BatmanEntity) gotham.getEntities().stream().filter(e -> e instanceof BatmanEntity).findFirst().orElseThrow();
        float angle = batman.capeAngle;
        host.run("tick 5");
        assertNotEquals(angle, batman.capeAngle);
        assertEquals(0.15f + (float) Math.sin(batman.field_6012 * 0.05) * 0.1f, batman.capeAngle);
    }

    @Test
    void playersWearTheBatmanCape() {
        // The player draws the default 168 vertex body plus the 288 vertex Batman layer, 456 in
        // all.
        assertEquals(List.of("minecraft:player (class_1007): 456 vertices [minecraft:textures/entity/player/wide/steve.png=168, batman:textures/entity/batman_texture.png=288]"),
            render("minecraft:player"));
    }

    @Test
    void changingDimensionDropsMarkersAndSignalsOnTheClient() {
        // Markers survive a teleport within Gotham and are cleared only after the tick that
        // follows the move to another dimension.
        host.run("/crime");
        assertEquals(1, CrimeLocationSync.getAllCrimes().size());
        assertEquals(1, Host.knownSignals().size());
        host.run("tp 10 70 10");
        host.run("tick");
        assertEquals(1, CrimeLocationSync.getAllCrimes().size());
        assertEquals(1, Host.knownSignals().size());
        host.run("tp minecraft:overworld 0 64 0");
        host.run("tick");
        assertTrue(CrimeLocationSync.getAllCrimes().isEmpty());
        assertTrue(Host.knownSignals().isEmpty());
    }

    @Test
    void batmanPlayerModelEarsFollowTheHeadAndItsCapeSways() {
        // Bakes the model's own part tree and drives one animation call with head yaw 30 and pitch
        // -10; both ears must copy the head's yaw and pitch.
        class_630 root = BatmanPlayerModel.getTexturedModelData().method_32109();
        BatmanPlayerModel<class_742> model = new BatmanPlayerModel<>(root);
        model.method_2819(host.client.field_1724, 0, 0, 0, 30, -10);
        class_630 head = root.method_32086("head");
        for (String ear : List.of("left_ear", "right_ear")) {
            assertEquals(head.field_3675, root.method_32086(ear).field_3675);
            assertEquals(head.field_3654, root.method_32086(ear).field_3654);
        }
        // The cape phase advances by 0.05 per animation call, giving sin(0.05) on the first call
        // and sin(0.1) on the second, and the bottom segment bends at 0.4 times the top.
        class_630 capeTop = root.method_32086("cape_top");
        assertEquals(0.15f + (float) Math.sin(0.05) * 0.1f, capeTop.field_3654);
        model.method_2819(host.client.field_1724, 0, 0, 0, 30, -10);
        assertEquals(0.15f + (float) Math.sin(0.1) * 0.1f, capeTop.field_3654);
        assertEquals(capeTop.field_3654 * 0.4f, capeTop.method_32086("cape_mid1").method_32086("cape_mid2").method_32086("cape_bottom").field_3654);

        // Rendering into a fresh buffer should emit 24 vertices per cuboid, 4 for each of 6 faces,
        // across 13 cuboids: 312 vertices.
        class_287 buffer = new class_287(class_293.class_5596.field_27382);
        model.method_2828(new class_4587(), buffer, 15728880, 0, -1);
        assertEquals((7 + 2 + 4) * 24, buffer.vertices.size());
    }

    @Test
    void capeModelFliesWhileFastInTheAirAndHoldsThePoseForTenCalls() {
        class_630 root = BatmanCapeModel.getTexturedModelData().method_32109();
        BatmanCapeModel model = new BatmanCapeModel(root);
        class_630 capeTop = root.method_32086("cape_top");
        class_742 player = host.client.field_1724;

        // Airborne at speed 1 along z, the cape top lifts to 1.3. Once grounded and still it holds
        // 0.8 for ten calls, and the eleventh call returns to the sway formula at phase 0.05.
        player.setOnGround(false);
        player.method_18800(0, 0, 1.0);
        model.method_2819(player, 0, 0, 0, 0, 0);
        assertEquals(1.3f, capeTop.field_3654, 1.0E-6);

        player.method_18800(0, 0, 0);
        player.setOnGround(true);
        for (int call = 1; call <= 10; call++) {
            model.method_2819(player, 0, 0, 0, 0, 0);
            assertEquals(0.8f, capeTop.field_3654, 1.0E-6, "call " + call);
        }
        model.method_2819(player, 0, 0, 0, 0, 0);
        assertEquals(0.15f + (float) Math.sin(0.05) * 0.1f, capeTop.field_3654, 1.0E-6);
    }
}
