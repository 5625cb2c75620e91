/*
 * Checks the timed crime cycle in Gotham: when events start and end, the cap on active events, and
 * police patrols. Each test enters Gotham, clears all events and ticks once, so timing counts
 * start from a known point.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrimeEventsTest {
    private final Host host = Host.start();
    private final class_3218 gotham = host.server.method_3847(BatmanMod.GOTHAM_WORLD_KEY);

    @BeforeEach
    void inGothamWithNoEvents() {
        host.run("/gothamworld");
        CrimeEventManager.clearAllEvents(gotham);
        host.run("tick");
    }

    private long police() {
        return gotham.getEntities().stream().filter(e -> e.getType() == BatmanMod.POLICE_ENTITY).count();
    }

    private boolean active(CrimeEventManager.CrimeEvent event) {
        return gotham.method_8320(event.getBatSignalPos()).method_11654(BatSignalBlock.ACTIVE);
    }

    @Test
    void crimesStartEveryFiveMinutesAndEndAfterTenInGotham() {
        // With the setup tick, 5998 ticks leave no event, and the next tick, 6000 in all, starts
        // one and lights its signal.
        host.run("tick 5998");
        assertTrue(CrimeEventManager.getActiveEvents().isEmpty());
        List<String> said = host.run("tick");
        CrimeEventManager.CrimeEvent first = CrimeEventManager.getActiveEvents().get(0);
        assertTrue(said.get(0).startsWith("§c§lCRIME IN PROGRESS at X:" + first.getCrimePos().method_10263()));
        assertEquals(List.of(first.getCrimePos()), CrimeLocationSync.getAllCrimes());
        assertTrue(active(first));

        // After 12001 more ticks the event is gone, its signal is off and its crime is no longer
        // synced.
        host.run("tick 12001");
        assertFalse(CrimeEventManager.getActiveEvents().contains(first));
        assertFalse(active(first));
        assertFalse(CrimeLocationSync.getAllCrimes().contains(first.getCrimePos()));
    }

    @Test
    void atMostThreeEventsRunAndAFreedSlotFillsOnTheNextTick() {
        // Three manual triggers succeed and a fourth is refused; the scheduled start 6000 ticks
        // later still leaves three.
        assertTrue(CrimeEventManager.triggerCrimeEvent(gotham));
        assertTrue(CrimeEventManager.triggerCrimeEvent(gotham));
        assertTrue(CrimeEventManager.triggerCrimeEvent(gotham));
        assertFalse(CrimeEventManager.triggerCrimeEvent(gotham));
        host.run("tick 6000");
        assertEquals(3, CrimeEventManager.getActiveEvents().size());

        CrimeEventManager.CrimeEvent resolved = CrimeEventManager.getActiveEvents().get(0);
        // Marking one event resolved frees its slot: the next tick removes it, switches its signal
        // off and starts a new event, back to three.
        resolved.setResolved(true);
        host.run("tick");
        List<CrimeEventManager.CrimeEvent> events = CrimeEventManager.getActiveEvents();
        assertFalse(events.contains(resolved));
        assertFalse(active(resolved));
        assertEquals(3, events.size());
    }

    @Test
    void patrolsComeToThePlayerUntilFifteenPoliceAreNear() {
        // Removes every entity except the player and places 15 police nearby. Over 2000 ticks no
        // patrol is added, but once the police are gone at least two arrive.
        gotham.getEntities().stream().filter(e -> e != host.player).forEach(class_1297::method_31472);
        for (int i = 0; i < 15; i++) {
            host.run("summon batman:police " + i + " 70 5");
        }
        host.run("tick 2000");
        assertEquals(15, police());

        gotham.getEntities().stream().filter(e -> e.getType() == BatmanMod.POLICE_ENTITY).forEach(class_1297::method_31472);
        host.run("tick 2000");
        assertTrue(police() >= 2, "police " + police());
    }
}
