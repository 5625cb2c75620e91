/*
 * Drives WantedLevelManager through the shared Host, checking after each action that the server
 * level and its client mirror agree: police hits and kills raise it and bring reinforcements onto
 * streets outside the centre, stars fade with ticks only in Gotham, and both payloads round-trip
 * through their codecs. Host.start keeps one host per JVM, so entities from earlier tests remain
 * in the world; setup returns the player to Gotham at level zero, and police counts are compared
 * with a snapshot rather than taken as absolute.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WantedLevelTest {
    private final Host host = Host.start();
    private final class_3218 gotham = host.server.method_3847(BatmanMod.GOTHAM_WORLD_KEY);

    @BeforeEach
    void inGothamAtLevelZero() {
        host.run("/gothamworld");
        host.run("/clearwanted");
    }

    private List<class_1297> police() {
        // Copied into a mutable list because removeAll is applied to the result below, and toList
        // gives an unmodifiable one.
        return new ArrayList<>(gotham.getEntities().stream().filter(e -> e.getType() == BatmanMod.POLICE_ENTITY).toList());
    }

    private void assertLevel(int level) {
        assertEquals(level, WantedLevelManager.getWantedLevel(host.player), "server");
        assertEquals(level, WantedLevelClientData.getWantedLevel(), "client");
    }

    @Test
    void hittingPoliceRaisesTheLevelByOneAndKillingByTwoWithReinforcements() {
        host.run("summon batman:police 2 70 0");
        int before = police().size();
        host.run("attack batman:police 1");
        host.run("tick");
        assertLevel(1);
        assertEquals(before + 2, police().size());

        host.run("attack batman:police 100");
        host.run("tick");
        assertLevel(3);
        // The kill adds two stars, taking the level from 1 to 3; the count loses the dead officer
        // and gains three, where the first hit gained two.
        assertEquals(before + 2 - 1 + 3, police().size());
    }

    @Test
    void eachPoliceReportsItsFirstHitButEveryKill() {
        host.run("summon batman:police 2 70 0");
        host.run("attack batman:police 1");
        host.run("attack batman:police 1");
        assertLevel(1);
        host.run("/clearwanted");
        host.run("summon batman:police 0 70 1");
        host.run("attack batman:police 100");
        // The new officer's kill counts as its first hit plus the kill: 0 + 1 + 2 = 3.
        assertLevel(3);
        for (int i = 0; i < 3; i++) {
            WantedLevelManager.onPoliceKilled(gotham, host.player);
        }
        host.run("tick");
        // Three more kills would add six stars, 3 + 6 = 9, so expecting 5 checks that the level
        // stops at five.
        assertLevel(5);
    }

    @Test
    void reinforcementsArriveOnStreetsOutsideTheCentre() {
        List<class_1297> before = police();
        for (int i = 0; i < 10; i++) {
            WantedLevelManager.onPoliceHit(gotham, host.player);
        }
        List<class_1297> arrived = police();
        arrived.removeAll(before);
        assertEquals(20, arrived.size());
        for (class_1297 officer : arrived) {
            int x = officer.method_31477();
            int z = officer.method_31479();
            assertEquals(65.0, officer.method_23318());
            assertTrue(Math.abs(x) >= 25 || Math.abs(z) >= 25, "in the centre: " + officer);
            // Streets are the bands where x or z modulo 25 is below 5; floorMod is needed because
            // for x = -73 it gives 2, on a street, where % would give -23.
            assertTrue(Math.floorMod(x, 25) < 5 || Math.floorMod(z, 25) < 5, "off the street: " + officer);
        }
    }

    @Test
    void aStarFadesEvery1200TicksInGothamOnly() {
        WantedLevelManager.onPoliceKilled(gotham, host.player);
        host.run("tick 1199");
        assertLevel(2);
        host.run("tick");
        assertLevel(1);

        host.run("tp minecraft:overworld 0 64 0");
        host.run("tick 1300");
        assertLevel(1);
        host.run("/gothamworld");
        host.run("tick 2500");
        // 2500 ticks exceeds the 1200 the last star needs even if the time spent in the overworld
        // counted for nothing, and the level ends at 0, not below.
        assertLevel(0);
    }

    @Test
    void payloadsSurviveTheirCodecs() {
        for (class_8710 payload : List.of(new WantedLevelPacket(4), new CrimeLocationPacket(-73, 65, 102, true), new CrimeLocationPacket(2, 65, -48, false))) {
            class_2960 id = payload.method_56479().id();
            @SuppressWarnings("unchecked")
            class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(id);
            class_9129 buf = new class_9129();
            codec.encode(buf, payload);
            assertEquals(payload, codec.decode(buf));
            assertEquals(0, buf.readableBytes());
        }
    }
}
