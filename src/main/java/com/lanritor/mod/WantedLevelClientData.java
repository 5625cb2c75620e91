/*
 * Holds the wanted level on the client in a static field that starts at 0 and is replaced by
 * setWantedLevel or by each WantedLevelPacket received after registerReceiver has run.
 */
package com.lanritor.mod;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class WantedLevelClientData {
    private static int clientWantedLevel = 0;

    public static int getWantedLevel() {
        return clientWantedLevel;
    }

    public static void setWantedLevel(int level) {
        clientWantedLevel = level;
    }

    /**
     * Until this has run, incoming packets leave clientWantedLevel unchanged.
     */
    public static void registerReceiver() {
        ClientPlayNetworking.registerGlobalReceiver(
            WantedLevelPacket.ID,
            (payload, context) -> {
                context.client().execute(() -> {
                    clientWantedLevel = payload.level();
                });
            }
        );
    }
}
