// Stand-in for the host, written for this mod's calls; not Minecraft's code. ServerPlayerEntity: permission level, teleport, and the packets sent to its client.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public int permissionLevel = 2;
    public final Queue<class_9129> outgoing = new ArrayDeque<>();

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.server = server;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) {
            method_37908().removeEntity(this);
            setWorld(world);
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
    }
}
