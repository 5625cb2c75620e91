// Stand-in for the host, written for this mod's calls; not Minecraft's code. MinecraftServer: its worlds by key and its command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }
}
