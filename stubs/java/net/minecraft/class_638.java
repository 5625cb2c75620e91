// Stand-in for the host, written for this mod's calls; not Minecraft's code. ClientWorld: reads its server world's blocks, entities and time.
package net.minecraft;

public class class_638 extends class_1937 {
    public final class_3218 server;

    public class_638(class_3218 server) {
        super(server.data, true);
        this.server = server;
    }
}
