/*
 * Defines a play payload sent from server to client, carrying a block position and an add flag,
 * together with its codec, registration and send helpers. CrimeEventManager broadcasts it with add
 * true when an event starts and false when one ends. On the client, the receiver rebuilds the
 * position and adds it to or removes it from CrimeLocationSync. register must run before any send
 * so the payload type is known.
 */
package com.lanritor.mod;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CrimeLocationPacket(int x, int y, int z, boolean add) implements class_8710 {
    public static final class_2960 PACKET_ID = class_2960.method_60655("batman", "crime_location");
    public static final class_8710.class_9154<CrimeLocationPacket> ID = new class_8710.class_9154<>(PACKET_ID);
    /**
     * The codec reads and writes x, y, z and add in that order, and CrimeLocationPacket::new
     * receives them in that order, so it must match the record's component order.
     */
    public static final class_9139<class_9129, CrimeLocationPacket> CODEC = class_9139.method_56905(
        class_9135.field_49675, CrimeLocationPacket::x,
        class_9135.field_49675, CrimeLocationPacket::y,
        class_9135.field_49675, CrimeLocationPacket::z,
        class_9135.field_48547, CrimeLocationPacket::add,
        CrimeLocationPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }

    public static void registerClientReceiver() {
        ClientPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            // Apply on the client thread
            context.client().execute(() -> {
                class_2338 pos = new class_2338(payload.x(), payload.y(), payload.z());
                if (payload.add()) {
                    CrimeLocationSync.addCrime(pos);
                } else {
                    CrimeLocationSync.removeCrime(pos);
                }
            });
        });
    }

    public static void sendToPlayer(class_3222 player, class_2338 pos, boolean add) {
        ServerPlayNetworking.send(player, new CrimeLocationPacket(pos.method_10263(), pos.method_10264(), pos.method_10260(), add));
    }

    /**
     * Only players in the given world receive the packet.
     */
    public static void broadcastToAll(class_3218 world, class_2338 pos, boolean add) {
        for (class_3222 player : world.method_18456()) {
            sendToPlayer(player, pos, add);
        }
    }
}
