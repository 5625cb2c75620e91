/*
 * Runs crime events in the Gotham world from a per-tick call. It ages active events and ends those
 * that are resolved or older than EVENT_DURATION. It starts a new event every SPAWN_INTERVAL while
 * fewer than three run, and places police patrols near players every PATROL_SPAWN_INTERVAL.
 * Starting an event activates a BatSignalBlock, registers it with BatSignalRenderer, spawns
 * criminals and police in fixed grids, messages players and broadcasts a CrimeLocationPacket;
 * ending one reverses the block, the renderer entry and the packet. All state is static and lasts
 * until clearAllEvents.
 */
package com.lanritor.mod;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class CrimeEventManager {
    /**
     * Both spawn paths refuse to add a fourth event, so this never holds more than three.
     */
    private static final List<CrimeEvent> activeEvents = new ArrayList<>();
    /**
     * Reset only when an automatic spawn fires or in clearAllEvents. While three events are active
     * it keeps counting, so a new event starts on the first tick a slot frees.
     */
    private static int tickCounter = 0;
    private static int patrolSpawnCounter = 0;
    private static final int SPAWN_INTERVAL = 6000; // 5 minutes
    private static final int PATROL_SPAWN_INTERVAL = 200; // 10 seconds
    private static final int EVENT_DURATION = 12000; // 10 minutes
    private static final Random random = new Random();
    
    private static final int CELL_SIZE = 25;
    private static final int STREET_WIDTH = 5;
    private static final int SPAWN_Y = 65;
    
    public static void tick(class_3218 world) {
        // Counters advance only for the Gotham world, so ticks from other worlds do not shorten
        // either interval.
        if (!world.method_27983().equals(BatmanMod.GOTHAM_WORLD_KEY)) {
            return;
        }
        
        tickCounter++;
        patrolSpawnCounter++;
        
        // Update wanted level manager
        WantedLevelManager.tick(world);
        
        // Update existing events
        List<CrimeEvent> toRemove = new ArrayList<>();
        // Removals are collected and applied after the loop, because removing from activeEvents
        // while iterating it would throw ConcurrentModificationException.
        for (CrimeEvent event : activeEvents) {
            event.tick();
            
            // duration is incremented before this check, so an unresolved event is dropped on its
            // 12001st tick, when duration reaches 12001.
            if (event.isResolved() || event.getDuration() > EVENT_DURATION) {
                deactivateBatSignal(world, event.getBatSignalPos());
                CrimeLocationPacket.broadcastToAll(world, event.getCrimePos(), false);
                toRemove.add(event);
            }
        }
        activeEvents.removeAll(toRemove);
        
        // Spawn new crime events
        if (tickCounter >= SPAWN_INTERVAL && activeEvents.size() < 3) {
            // This runs after removals, so an event ended in this same call already frees its
            // slot.
            tickCounter = 0;
            spawnCrimeEvent(world);
        }
        
        // Spawn police patrols near players regularly
        if (patrolSpawnCounter >= PATROL_SPAWN_INTERVAL) {
            patrolSpawnCounter = 0;
            spawnPatrolPolice(world);
        }
    }
    
    private static void spawnPatrolPolice(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            // nextFloat lies in [0, 1), so values above 0.7 skip the player about 30% of the time.
            if (random.nextFloat() > 0.7f) continue; // 70% chance to spawn police
            
            // Check if there are too many nearby police already
            long nearbyPolice = world.method_18023(BatmanMod.POLICE_ENTITY, 
                player.method_5829().method_1014(60.0), e -> true).size();
            
            // The count is taken per player before spawning, so two players standing close
            // together can each receive a patrol in the same pass.
            if (nearbyPolice >= 15) continue; // Limit total nearby police
            
            class_2338 streetPos = findStreetPosition(world, player.method_31477(), player.method_31479());
            // A null means all 15 attempts in findStreetPosition missed, and that player simply
            // gets no patrol this round.
            if (streetPos == null) continue;
            
            // Spawn patrol unit near player on street
            int patrolSize = 2 + random.nextInt(2); // 2-3 officers per patrol
            for (int i = 0; i < patrolSize; i++) {
                PoliceEntity police = BatmanMod.POLICE_ENTITY.method_5883(world);
                if (police != null) {
                    // Officer 0 stands on the street point, officer 1 two blocks along x, and
                    // officer 2 two blocks along z.
                    int offsetX = (i % 2) * 2;
                    int offsetZ = (i / 2) * 2;
                    police.method_5808(
                        streetPos.method_10263() + 0.5 + offsetX,
                        streetPos.method_10264(),
                        streetPos.method_10260() + 0.5 + offsetZ,
                        random.nextFloat() * 360f,
                        0f
                    );
                    world.method_8649(police);
                }
            }
        }
    }
    
    private static class_2338 findStreetPosition(class_3218 world, int playerX, int playerZ) {
        // Try to find a position on a street near the player (within 25-64 blocks)
        for (int attempt = 0; attempt < 15; attempt++) {
            // nextInt(40) yields 0..39, so the distance is 25..64 blocks.
            int distance = 25 + random.nextInt(40);
            double angle = random.nextDouble() * Math.PI * 2;
            
            int targetX = playerX + (int)(Math.cos(angle) * distance);
            int targetZ = playerZ + (int)(Math.sin(angle) * distance);
            
            // Check that the target is outside the dead zone
            if (Math.abs(targetX) >= CELL_SIZE || Math.abs(targetZ) >= CELL_SIZE) {
                int cellX = Math.floorDiv(targetX, CELL_SIZE);
                int cellZ = Math.floorDiv(targetZ, CELL_SIZE);
                
                // Snapping adds STREET_WIDTH / 2 = 2 to the cell's low edge. For example, 37 falls
                // in cell 1 and becomes 27, while -37 falls in cell -2 and becomes -48.
                int streetX = cellX * CELL_SIZE + STREET_WIDTH / 2;
                int streetZ = cellZ * CELL_SIZE + STREET_WIDTH / 2;
                
                // Verify it's not in the spawn dead zone
                if (Math.abs(streetX) >= CELL_SIZE || Math.abs(streetZ) >= CELL_SIZE) {
                    return new class_2338(streetX, SPAWN_Y, streetZ);
                }
            }
        }
        
        return null;
    }
    
    /**
     * Skips SPAWN_INTERVAL and leaves tickCounter untouched, so an automatic spawn can still
     * follow shortly after.
     */
    public static boolean triggerCrimeEvent(class_3218 world) {
        if (activeEvents.size() >= 3) {
            return false;
        }
        
        spawnCrimeEvent(world);
        return true;
    }
    
    private static void spawnCrimeEvent(class_3218 world) {
        // Spawn on streets, away from the spawn area
        int range = 150;
        // nextInt(300) - 150 gives -150..149 on each axis.
        int x = random.nextInt(range * 2) - range;
        int z = random.nextInt(range * 2) - range;
        
        // Keep away from spawn area (within 30 blocks on both axes)
        if (Math.abs(x) < 30 && Math.abs(z) < 30) {
            // When both axes are within 29, x is pushed out by 50. x = 0 goes to -50 because the
            // test is x > 0; for example, (10, -5) becomes (60, -5).
            x += (x > 0) ? 50 : -50;
        }
        
        // Snap to street positions (25 block intervals)
        int cellX = Math.floorDiv(x, CELL_SIZE);
        int cellZ = Math.floorDiv(z, CELL_SIZE);
        // Continuing the example, x = 60 lands in cell 2 and becomes 52, and z = -5 lands in cell
        // -1 and becomes -23, giving crimePos (52, 65, -23).
        x = cellX * CELL_SIZE + STREET_WIDTH / 2; // Center of street
        z = cellZ * CELL_SIZE + STREET_WIDTH / 2;
        
        class_2338 crimePos = new class_2338(x, SPAWN_Y, z);
        
        // Find high ground for bat signal
        class_2338 batSignalPos = findBatSignalPosition(world, crimePos);
        if (batSignalPos == null) {
            return;
        }
        
        // Activate bat signal
        world.method_8501(batSignalPos, BatmanMod.BAT_SIGNAL_BLOCK.method_9564()
            .method_11657(BatSignalBlock.ACTIVE, true));
        // Block state and BatSignalRenderer entry are set together here, and deactivateBatSignal
        // clears them together.
        BatSignalRenderer.addSignal(batSignalPos);
        
        // Create crime event
        CrimeEvent event = new CrimeEvent(crimePos, batSignalPos);
        
        // Spawn criminals and police
        int numCriminals = 6 + random.nextInt(4); // 6-9 criminals
        int numPolice = 3 + random.nextInt(2); // 3-4 police
        
        for (int i = 0; i < numCriminals; i++) {
            spawnCriminal(world, crimePos, i);
        }
        
        for (int i = 0; i < numPolice; i++) {
            spawnPolice(world, crimePos, i);
        }
        
        // The event records only its two positions, not the spawned entities.
        activeEvents.add(event);
        
        // Send global notification
        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470("CRIME IN PROGRESS at X:" + crimePos.method_10263() + " Z:" + crimePos.method_10260() + " - Look for the Bat Signal!")
                .method_27695(class_124.field_1061, class_124.field_1067), false);
        }
        
        CrimeLocationPacket.broadcastToAll(world, crimePos, true);
        
        BatmanMod.LOGGER.info("Crime event spawned at street level: " + crimePos + ", bat signal at: " + batSignalPos);
        BatmanMod.LOGGER.info("Spawned " + numCriminals + " criminals and " + numPolice + " police");
    }
    
    private static class_2338 findBatSignalPosition(class_3218 world, class_2338 crimePos) {
        // Find a high position to shine the bat signal
        for (int dx = -15; dx <= 15; dx += 5) {
            for (int dz = -15; dz <= 15; dz += 5) {
                for (int dy = 30; dy <= 80; dy += 5) {
                    class_2338 checkPos = crimePos.method_10069(dx, dy, dz);
                    if (world.method_22347(checkPos) && !world.method_22347(checkPos.method_10074())) {
                        return checkPos;
                    }
                }
            }
        }
        
        // This fallback means the method never returns null.
        return crimePos.method_10086(50);
    }
    
    private static void spawnCriminal(class_3218 world, class_2338 center, int index) {
        // Lays criminals on a 3x3 grid with 3-block spacing around center: index 0 sits at (-3,
        // -3), index 4 at (0, 0) and index 8 at (3, 3).
        int offsetX = (index % 3 - 1) * 3;
        int offsetZ = (index / 3 - 1) * 3;
        class_2338 spawnPos = center.method_10069(offsetX, 0, offsetZ);
        
        CriminalEntity criminal = BatmanMod.CRIMINAL_ENTITY.method_5883(world);
        if (criminal != null) {
            criminal.method_5808(
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5,
                random.nextFloat() * 360f,
                0f
            );
            world.method_8649(criminal);
            BatmanMod.LOGGER.info("Spawned criminal at " + spawnPos);
        } else {
            // A failed creation skips only this mob, and spawnCrimeEvent still logs the planned
            // count.
            BatmanMod.LOGGER.error("Failed to create criminal entity!");
        }
    }
    
    private static void spawnPolice(class_3218 world, class_2338 center, int index) {
        // Indices 0..2 get x offsets 2, 6 and 10 at z -2, and index 3 gets x 2 at z 2.
        int offsetX = (index % 3 - 1) * 4 + 6;
        int offsetZ = (index / 3) * 4 - 2;
        class_2338 spawnPos = center.method_10069(offsetX, 0, offsetZ);
        
        PoliceEntity police = BatmanMod.POLICE_ENTITY.method_5883(world);
        if (police != null) {
            police.method_5808(
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5,
                random.nextFloat() * 360f,
                0f
            );
            world.method_8649(police);
            BatmanMod.LOGGER.info("Spawned police at " + spawnPos);
        } else {
            BatmanMod.LOGGER.error("Failed to create police entity!");
        }
    }
    
    private static void deactivateBatSignal(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Changes the block and the BatSignalRenderer entry only if a BatSignalBlock still stands
        // at pos.
        if (state.method_26204() instanceof BatSignalBlock) {
            world.method_8501(pos, state.method_11657(BatSignalBlock.ACTIVE, false));
            BatSignalRenderer.removeSignal(pos);
        }
    }
    
    public static List<CrimeEvent> getActiveEvents() {
        // The list is a copy, but the CrimeEvent objects are shared, so calling setResolved(true)
        // on one ends it on the next tick.
        return new ArrayList<>(activeEvents);
    }
    
    public static void clearAllEvents(class_3218 world) {
        for (CrimeEvent event : activeEvents) {
            deactivateBatSignal(world, event.getBatSignalPos());
            CrimeLocationPacket.broadcastToAll(world, event.getCrimePos(), false);
        }
        activeEvents.clear();
        // Resetting both counters makes the next automatic event and the next patrol each wait a
        // full interval.
        tickCounter = 0;
        patrolSpawnCounter = 0;
        
        BatmanMod.LOGGER.info("Cleared all crime events");
    }
    
    /**
     * duration counts tick calls from CrimeEventManager.tick, and resolved changes only through
     * setResolved.
     */
    public static class CrimeEvent {
        private final class_2338 crimePos;
        private final class_2338 batSignalPos;
        private int duration;
        private boolean resolved;
        
        public CrimeEvent(class_2338 crimePos, class_2338 batSignalPos) {
            this.crimePos = crimePos;
            this.batSignalPos = batSignalPos;
            this.duration = 0;
            this.resolved = false;
        }
        
        public void tick() {
            duration++;
        }
        
        public class_2338 getCrimePos() {
            return crimePos;
        }
        
        public class_2338 getBatSignalPos() {
            return batSignalPos;
        }
        
        public int getDuration() {
            return duration;
        }
        
        public boolean isResolved() {
            return resolved;
        }
        
        public void setResolved(boolean resolved) {
            this.resolved = resolved;
        }
    }
}
