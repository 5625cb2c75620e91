// Stand-in for the host, written for this mod's calls; not Minecraft's code. ServerCommandSource: a player running a command.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public boolean method_9259(int level) {
        return player.permissionLevel >= level;
    }

    public class_3218 method_9225() {
        return (class_3218) player.method_37908();
    }

    public class_243 method_9222() {
        return player.method_19538();
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return player.server;
    }

    /**
     * The broadcastToOps flag is ignored in this stub, unlike Minecraft, which also relays the
     * feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        player.method_7353(feedback.get(), false);
    }

    public void method_9213(class_2561 message) {
        player.method_7353(message.method_27695(class_124.field_1061), false);
    }
}
