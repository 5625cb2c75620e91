// Stand-in for Fabric, written for this mod's calls; not Fabric's code. ServerPlayNetworking: encodes a payload, after its id, for the player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for sending");
        }
        class_9129 buf = new class_9129();
        buf.writeString(id.toString());
        codec.encode(buf, payload);
        player.outgoing.add(buf);
    }
}
