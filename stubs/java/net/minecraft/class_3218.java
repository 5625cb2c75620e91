// Stand-in for the host, written for this mod's calls; not Minecraft's code. ServerWorld: ticks its time and entities; players, particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator) {
        super(new Data(key, generator), false);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        getEntities().forEach(e -> {
            if (e instanceof class_3222 player) players.add(player);
        });
        return players;
    }

    /**
     * This only tallies the count per particle id, whereas Minecraft sends the particles to
     * players and returns how many got them.
     */
    public int method_14199(class_2400 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        data.particles.merge(particle.id().toString(), count, Integer::sum);
        return count;
    }

    public void tick() {
        data.time++;
        for (class_1297 entity : getEntities()) {
            if (!entity.isRemoved()) {
                entity.method_5773();
            }
        }
        data.entities.removeIf(class_1297::isRemoved);
    }
}
