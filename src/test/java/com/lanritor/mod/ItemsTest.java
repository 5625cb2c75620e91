/*
 * Tests the three items and the entities they create: the grappling gun and its hook, the smoke
 * grenade, and the bat signal block. Some tests use an item through the host as a player would;
 * others build the entity directly and call its hit or tick methods so the numbers can be checked
 * one step at a time. Each test works in its own region of the overworld so the setups stay apart.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private final Host host = Host.start();

    private class_3218 world() {
        return (class_3218) host.player.method_37908();
    }

    /**
     * Lists every entity of the given type in the player's current server world.
     */
    private List<class_1297> all(net.minecraft.class_1299<?> type) {
        return world().getEntities().stream().filter(e -> e.getType() == type).toList();
    }

    /**
     * Creates a criminal, places it at the exact position with zero yaw and pitch, and adds it to
     * the world.
     */
    private CriminalEntity criminalAt(double x, double y, double z) {
        CriminalEntity criminal = BatmanMod.CRIMINAL_ENTITY.method_5883(world());
        criminal.method_5808(x, y, z, 0, 0);
        world().method_8649(criminal);
        return criminal;
    }

    @Test
    void grapplingHookAttachesOnAWallPullsThePlayerAndLaunchesThem() {
        host.run("tp minecraft:overworld 100 64 0 0 0");
        host.run("/grapple");
        host.run("hold minecraft:stone");
        // A three-block stone wall stands 10 blocks ahead along +z, the way the player faces.
        for (int y = 64; y <= 66; y++) {
            host.run("place 100 " + y + " 10");
        }
        host.run("hold batman:grappling_gun");
        assertEquals(List.of("Used batman:grappling_gun"), host.run("use"));
        // A second use straight away is blocked by the gun's cooldown.
        assertEquals(List.of("batman:grappling_gun is cooling down"), host.run("use"));
        // The hook just spawned is the one with age 0.
        GrapplingHookEntity hook = (GrapplingHookEntity) all(BatmanMod.GRAPPLING_HOOK_ENTITY).stream().filter(e -> e.field_6012 == 0).findFirst().orElseThrow();
        // It is still flying after two ticks and attaches to the wall on the third.
        host.run("tick 2");
        assertFalse(hook.isAttached());
        host.run("tick");
        assertTrue(hook.isAttached());
        host.run("tick 3");
        assertTrue(host.player.method_23321() > 1.0, "pulled to " + host.player.method_19538());
        // Ticks until the hook removes itself, at most 20; the launch then leaves vertical speed
        // 0.6 and forward speed 0.5.
        for (int i = 0; i < 20 && !hook.isRemoved(); i++) {
            host.run("tick");
        }
        assertTrue(hook.isRemoved());
        assertEquals(0.6, host.player.method_18798().field_1351, 1.0E-9);
        assertEquals(0.5, host.player.method_18798().field_1350, 1.0E-6);
        // Twenty more ticks let the cooldown run out.
        host.run("tick 20");
        assertEquals(List.of("Used batman:grappling_gun"), host.run("use"));
    }

    @Test
    void hookThatStrikesAMobStaysWhereItStruck() {
        host.run("tp minecraft:overworld 600 64 0 0 0");
        host.run("hold batman:grappling_gun");
        // A criminal 30 blocks ahead is struck instead of a block, and the hook must then stay at
        // the point of impact for three ticks.
        criminalAt(600, 64, 30);
        assertEquals(List.of("Used batman:grappling_gun"), host.run("use"));
        GrapplingHookEntity hook = (GrapplingHookEntity) all(BatmanMod.GRAPPLING_HOOK_ENTITY).get(0);
        for (int i = 0; i < 10 && !hook.isAttached(); i++) {
            host.run("tick");
        }
        assertTrue(hook.isAttached());
        class_243 struck = hook.method_19538();
        host.run("tick 3");
        assertEquals(0.0, struck.method_1022(hook.method_19538()), 1.0E-9, "hook moved on to " + hook.method_19538());
    }

    @Test
    void pullSpeedGrowsTowardTheHookAndTheLaunchReplacesIt() {
        host.run("tp minecraft:overworld 200 64 0 90 0");
        // A hook owned by the player is spawned 10 blocks along +z and hit on the block behind it,
        // so it is attached before the first tick.
        GrapplingHookEntity hook = new GrapplingHookEntity(world(), host.player);
        hook.method_5808(200, 64, 10, 0, 0);
        world().method_8649(hook);
        hook.method_24920(new class_3965(hook.method_19538(), new class_2338(200, 64, 11)));

        hook.method_5773();
        // First pull: speed 0.9 with the player 10 blocks away; after moving the player to 2
        // blocks away, the next tick gives 1.3.
        assertEquals(0.9, Math.sqrt(host.player.method_18798().method_1027()), 1.0E-9);
        host.player.method_5808(200, 64, 8, 90, 0);
        hook.method_5773();
        assertEquals(1.3, Math.sqrt(host.player.method_18798().method_1027()), 1.0E-9);
        // One block away the hook launches the player and removes itself: 0.6 up and 0.5 along the
        // look direction, which at yaw 90 is -x.
        host.player.method_5808(200, 64, 9, 90, 0);
        hook.method_5773();
        assertEquals(-0.5, host.player.method_18798().field_1352, 1.0E-9);
        assertEquals(0.6, host.player.method_18798().field_1351, 1.0E-9);
        assertTrue(hook.isRemoved());
    }

    @Test
    void hooksGiveUpAfterSixtyPullTicksOrFortyUnattachedAndNeverPullOtherOwners() {
        host.run("tp minecraft:overworld 300 64 0");
        CriminalEntity owner = criminalAt(300, 64, 0);
        // This hook is attached but owned by a criminal; the second belongs to the player but
        // hangs in the air without gravity, so it never attaches.
        GrapplingHookEntity attached = new GrapplingHookEntity(world(), owner);
        attached.method_5808(300, 64, 10, 0, 0);
        world().method_8649(attached);
        attached.method_24920(new class_3965(attached.method_19538(), new class_2338(300, 64, 11)));
        GrapplingHookEntity loose = new GrapplingHookEntity(world(), host.player);
        loose.method_5808(320, 90, 0, 0, 0);
        loose.method_5875(true);
        world().method_8649(loose);

        // The loose hook survives 40 ticks and is gone on the 41st; the attached one survives 60
        // and is gone on the 61st, and its owner never gains velocity.
        host.run("tick 40");
        assertFalse(loose.isRemoved());
        host.run("tick");
        assertTrue(loose.isRemoved());
        host.run("tick 19");
        assertFalse(attached.isRemoved());
        assertEquals(class_243.ZERO, owner.method_18798());
        host.run("tick");
        assertTrue(attached.isRemoved());
    }

    @Test
    void smokeGrenadeIsThrownAndBlindsWhatItHits() {
        host.run("tp minecraft:overworld 400 64 0 0 0");
        host.run("/smoke");
        // Particles are cleared first so the totals below come only from this grenade.
        world().getData().particles.clear();
        // The criminal stands 4 blocks ahead and targets the player, so the grenade should hit it
        // and drop that target.
        CriminalEntity criminal = criminalAt(400, 64, 4);
        criminal.method_5980(host.player);
        host.run("hold batman:smoke_grenade");
        assertEquals(List.of("Used batman:smoke_grenade"), host.run("use"));
        // One of the eight grenades is used up.
        assertEquals(7, host.player.method_5998(net.minecraft.class_1268.field_5808).getCount());
        for (int i = 0; i < 10 && !all(BatmanMod.SMOKE_GRENADE_ENTITY).isEmpty(); i++) {
            host.run("tick");
        }
        // The burst is 100 smoke and 50 cloud particles, and each of the four effects lasts 160
        // ticks, the 8 seconds named by the command.
        assertEquals(Map.of("minecraft:campfire_cosy_smoke", 100, "minecraft:cloud", 50), world().getData().particles);
        for (var effect : List.of(class_1294.field_5919, class_1294.field_5909, class_1294.field_5911, class_1294.field_5916)) {
            assertEquals(160, criminal.effects.get(effect).getDuration());
        }
        assertNull(criminal.getTarget());
        // The thrower gets none of the effects.
        assertTrue(host.player.effects.isEmpty());
    }

    @Test
    void smokeReachesLivingThingsInItsBoxButNotTheThrower() {
        host.run("tp minecraft:overworld 500 64 0");
        // The grenade bursts at its own position: a criminal 5 blocks across and 3 up is affected,
        // one 7 blocks across or 4 below is not, the thrower is spared and the grenade removes
        // itself.
        CriminalEntity inside = criminalAt(505, 67, 5);
        CriminalEntity beside = criminalAt(507, 64, 0);
        CriminalEntity below = criminalAt(500, 60, 0);
        SmokeGrenadeEntity grenade = new SmokeGrenadeEntity(world(), host.player);
        grenade.method_5808(500, 64, 0, 0, 0);
        world().method_8649(grenade);
        // Calls the block-hit handler directly, so the burst happens without any flight.
        grenade.method_7488(new class_3965(grenade.method_19538(), new class_2338(500, 63, 0)));

        assertEquals(4, inside.effects.size());
        assertTrue(beside.effects.isEmpty());
        assertTrue(below.effects.isEmpty());
        assertTrue(host.player.effects.isEmpty());
        assertTrue(grenade.isRemoved());
    }

    @Test
    void batSignalTogglesOnTheServerAndCachesOnTheClient() {
        host.run("tp minecraft:overworld 600 64 0");
        host.run("/batsignal");
        host.run("hold batman:bat_signal");
        host.run("place 603 64 0");
        // The block is placed off with light 0. One use turns it on with light 15 and the client
        // learns its position; a second use turns it off and the client forgets it.
        assertEquals(List.of("603 64 0: batman:bat_signal[active=false] light 0"), host.run("block 603 64 0"));
        host.run("useblock 603 64 0");
        assertEquals(List.of("603 64 0: batman:bat_signal[active=true] light 15"), host.run("block 603 64 0"));
        assertEquals(List.of(new class_2338(603, 64, 0)), Host.knownSignals());
        host.run("useblock 603 64 0");
        assertEquals(List.of("603 64 0: batman:bat_signal[active=false] light 0"), host.run("block 603 64 0"));
        assertTrue(Host.knownSignals().isEmpty());
    }

    @Test
    void eachSideOfTheToggleDoesOnlyItsOwnPart() {
        class_2338 pos = new class_2338(700, 64, 0);
        world().method_8501(pos, BatmanMod.BAT_SIGNAL_BLOCK.method_9564());
        // The hit is at the block's centre.
        class_3965 hit = new class_3965(new class_243(700.5, 64.5, 0.5), pos);

        ((BatSignalBlock) BatmanMod.BAT_SIGNAL_BLOCK).method_55766(world().method_8320(pos), host.client.field_1687, pos, host.client.field_1724, hit);
        // Called with the client world and player, the toggle leaves the server block off but
        // registers the signal with the client renderer.
        assertFalse(world().method_8320(pos).method_11654(BatSignalBlock.ACTIVE));
        assertTrue(Host.knownSignals().contains(pos));

        // With the client list emptied, the same call on the server world and player switches the
        // block on without touching the client list, and the block keeps its type.
        BatSignalRenderer.clearAll();
        ((BatSignalBlock) BatmanMod.BAT_SIGNAL_BLOCK).method_55766(world().method_8320(pos), world(), pos, host.player, hit);
        assertTrue(world().method_8320(pos).method_11654(BatSignalBlock.ACTIVE));
        assertTrue(Host.knownSignals().isEmpty());
        assertSame(BatmanMod.BAT_SIGNAL_BLOCK, world().method_8320(pos).method_26204());
    }
}
