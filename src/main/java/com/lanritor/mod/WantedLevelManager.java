package com.lanritor.mod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server-side wanted levels, decay timers and reinforcement spawns, keyed by player UUID in static
 * maps.
 */
public class WantedLevelManager {
    // Track wanted levels per player
    private static final Map<UUID, Integer> wantedLevels = new HashMap<>();
    private static final Map<UUID, Integer> cooldownTimers = new HashMap<>();
    private static final int MAX_WANTED_LEVEL = 5;
    private static final int COOLDOWN_TICKS = 1200; // 60 seconds at 20 TPS for 1 star reduction
    
    private static final Random random = new Random();
    
    // Police spawn configuration based on wanted level
    private static final int[] POLICE_PER_LEVEL = {
        0,  // Level 0: no police
        2,  // Level 1: 2 units
        3,  // Level 2: 3 units
        4,  // Level 3: 4 units
        5,  // Level 4: 5 units
        7   // Level 5: 7 units
    };
    
    // Street grid layout
    private static final int CELL_SIZE = 25;
    /**
     * Street grid: on each axis, a coordinate is on a street when it mod 25 falls in 0..4.
     */
    private static final int STREET_WIDTH = 5;
    private static final int SPAWN_Y = 65;
    
    /**
     * Raises the level by 1, capped at 5. Two reinforcements spawn even when the level is already
     * at the cap.
     */
    public static void onPoliceHit(class_3218 world, class_1657 player) {
        if (player == null) return;
        
        UUID playerId = player.method_5667();
        int currentLevel = wantedLevels.getOrDefault(playerId, 0);
        
        // Increase wanted level by 1 when hitting a cop
        int newLevel = Math.min(currentLevel + 1, MAX_WANTED_LEVEL);
        // Setting the level also resets the decay timer, so every hit restarts the 60 s countdown.
        setWantedLevel(world, player, newLevel);
        
        // Spawn immediate reinforcement (2 more police)
        spawnReinforcementPolice(world, player, 2);
    }
    
    public static void onPoliceKilled(class_3218 world, class_1657 player) {
        if (player == null) return;
        
        UUID playerId = player.method_5667();
        int currentLevel = wantedLevels.getOrDefault(playerId, 0);
        
        // Killing cops increases wanted level by 2
        int newLevel = Math.min(currentLevel + 2, MAX_WANTED_LEVEL);
        setWantedLevel(world, player, newLevel);
        
        // Spawn 3 more cops immediately as reinforcements
        spawnReinforcementPolice(world, player, 3);
    }
    
    private static void setWantedLevel(class_3218 world, class_1657 player, int level) {
        UUID playerId = player.method_5667();
        wantedLevels.put(playerId, level);
        cooldownTimers.put(playerId, 0); // Reset cooldown
        
        // Send update to client
        if (player instanceof class_3222 serverPlayer) {
            WantedLevelPacket.sendToPlayer(serverPlayer, level);
        }
    }
    
    private static void spawnReinforcementPolice(class_3218 world, class_1657 player, int count) {
        for (int i = 0; i < count; i++) {
            // Spawn near player but on streets only
            class_2338 streetPos = findNearbyStreetPosition(world, player.method_24515(), 15 + random.nextInt(20));
            
            if (streetPos != null) {
                PoliceEntity police = BatmanMod.POLICE_ENTITY.method_5883(world);
                if (police != null) {
                    police.method_5808(
                        streetPos.method_10263() + 0.5,
                        streetPos.method_10264(),
                        streetPos.method_10260() + 0.5,
                        random.nextFloat() * 360,
                        0
                    );
                    world.method_8649(police);
                }
            }
        }
    }
    
    private static class_2338 findNearbyStreetPosition(class_3218 world, class_2338 center, int maxDistance) {
        // Try to find a street position within maxDistance
        for (int attempt = 0; attempt < 20; attempt++) {
            // nextInt(2 * max) - max yields -max..max-1. maxDistance is always at least 15 here,
            // so nextInt never sees a bound of 0.
            int offsetX = random.nextInt(maxDistance * 2) - maxDistance;
            int offsetZ = random.nextInt(maxDistance * 2) - maxDistance;
            
            // Force minimum distance
            if (Math.abs(offsetX) < 10) offsetX = offsetX < 0 ? -15 : 15;
            if (Math.abs(offsetZ) < 10) offsetZ = offsetZ < 0 ? -15 : 15;
            
            int worldX = center.method_10263() + offsetX;
            int worldZ = center.method_10260() + offsetZ;
            
            // Check if this position is on a street
            if (isStreetPosition(worldX, worldZ)) {
                return new class_2338(worldX, SPAWN_Y, worldZ);
            }
            
            // Try to snap to nearest street
            class_2338 snapped = snapToStreet(worldX, worldZ);
            if (snapped != null) {
                return snapped;
            }
        }
        
        return null;
    }
    
    private static boolean isStreetPosition(int worldX, int worldZ) {
        // Check if coordinates are within street bounds (not building area)
        if (Math.abs(worldX) < CELL_SIZE && Math.abs(worldZ) < CELL_SIZE) {
            return false; // Don't spawn at center
        }
        
        // floorMod keeps negative coordinates in 0..24, e.g. -3 → 22, so the grid repeats evenly
        // across zero.
        int inCellX = Math.floorMod(worldX, CELL_SIZE);
        int inCellZ = Math.floorMod(worldZ, CELL_SIZE);
        
        // On a street if either axis lies within the street strip of its cell
        return inCellX < STREET_WIDTH || inCellZ < STREET_WIDTH;
    }
    
    private static class_2338 snapToStreet(int worldX, int worldZ) {
        // Find nearest street intersection
        int cellX = (int) Math.floor((double) worldX / CELL_SIZE);
        int cellZ = (int) Math.floor((double) worldZ / CELL_SIZE);
        
        // Snap to street center
        int streetX = cellX * CELL_SIZE + STREET_WIDTH / 2;
        int streetZ = cellZ * CELL_SIZE + STREET_WIDTH / 2;
        
        // Make sure not at center
        if (Math.abs(streetX) < CELL_SIZE && Math.abs(streetZ) < CELL_SIZE) {
            streetX = streetX < 0 ? -CELL_SIZE - 5 : CELL_SIZE + 5;
        }
        
        // Height is always SPAWN_Y, whatever the terrain.
        return new class_2338(streetX, SPAWN_Y, streetZ);
    }
    
    /**
     * Only players in the Gotham world decay. At level > 0, every 1200 ticks drops one star, so 5
     * → 0 takes 6000 ticks (5 minutes at 20 TPS).
     */
    public static void tick(class_3218 world) {
        if (!world.method_27983().equals(BatmanMod.GOTHAM_WORLD_KEY)) {
            return;
        }
        
        // Update cooldowns for all players
        for (class_3222 player : world.method_18456()) {
            UUID playerId = player.method_5667();
            int currentLevel = wantedLevels.getOrDefault(playerId, 0);
            
            if (currentLevel > 0) {
                int cooldown = cooldownTimers.getOrDefault(playerId, 0);
                cooldown++;
                
                if (cooldown >= COOLDOWN_TICKS) {
                    // Reduce wanted level by 1
                    int newLevel = currentLevel - 1;
                    wantedLevels.put(playerId, newLevel);
                    cooldownTimers.put(playerId, 0);
                    
                    // Send update to client
                    WantedLevelPacket.sendToPlayer(player, newLevel);
                } else {
                    cooldownTimers.put(playerId, cooldown);
                }
            }
        }
    }
    
    public static int getWantedLevel(class_1657 player) {
        if (player == null) return 0;
        return wantedLevels.getOrDefault(player.method_5667(), 0);
    }
    
    /**
     * Removes both entries, so a later hit starts again from level 0 with a fresh timer.
     */
    public static void clearWantedLevel(class_1657 player) {
        if (player == null) return;
        wantedLevels.remove(player.method_5667());
        cooldownTimers.remove(player.method_5667());
        
        if (player instanceof class_3222 serverPlayer) {
            WantedLevelPacket.sendToPlayer(serverPlayer, 0);
        }
    }
}
