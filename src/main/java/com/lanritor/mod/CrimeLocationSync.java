/*
 * Holds the client's copy of crime positions, filled and emptied through CrimeLocationPacket, and
 * finds the one nearest the local player.
 */
package com.lanritor.mod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_310;

public class CrimeLocationSync {
    private static final List<class_2338> crimeLocations = new ArrayList<>();
    
    public static void tick() {
        // No cleanup needed - locations are managed by CrimeEventManager
    }
    
    /**
     * Returns null when field_1724 is null or the list is empty. Otherwise it loops over a copy
     * and keeps the smallest method_10262 value, with the earlier entry winning a tie.
     */
    public static class_2338 getNearestCrime() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || crimeLocations.isEmpty()) {
            return null;
        }
        
        class_2338 playerPos = client.field_1724.method_24515();
        class_2338 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        
        for (class_2338 crime : new ArrayList<>(crimeLocations)) {
            double dist = playerPos.method_10262(crime);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = crime;
            }
        }
        
        return nearest;
    }
    
    public static void addCrime(class_2338 pos) {
        // The contains check stores each position once, so a repeated add for the same crime does
        // not stack, and a single remove drops it.
        if (!crimeLocations.contains(pos)) {
            crimeLocations.add(pos.method_10062());
        }
    }
    
    public static void removeCrime(class_2338 pos) {
        crimeLocations.remove(pos);
    }
    
    public static void clear() {
        crimeLocations.clear();
    }
    
    public static List<class_2338> getAllCrimes() {
        return new ArrayList<>(crimeLocations);
    }
}
