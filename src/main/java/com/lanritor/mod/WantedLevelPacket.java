/*
 * Defines the server-to-client payload carrying one wanted-level int under the id
 * batman:wanted_level. register adds the ID and CODEC to the play S2C payload registry, and that
 * has to happen before sendToPlayer is used. sendToPlayer wraps the level in a new record and
 * sends it to a single player.
 */
package com.lanritor.mod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WantedLevelPacket(int level) implements class_8710 {
    
    public static final class_8710.class_9154<WantedLevelPacket> ID = 
        new class_8710.class_9154<>(class_2960.method_60655("batman", "wanted_level"));
    
    /**
     * Writes and reads the record through its single level field, rebuilding it with the canonical
     * constructor.
     */
    public static final class_9139<class_9129, WantedLevelPacket> CODEC = class_9139.method_56434(
        class_9135.field_49675, WantedLevelPacket::level,
        WantedLevelPacket::new
    );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
    
    public static void register() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
    
    public static void sendToPlayer(class_3222 player, int level) {
        ServerPlayNetworking.send(player, new WantedLevelPacket(level));
    }
}
