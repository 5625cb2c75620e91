// Stand-in for the host, written for this mod's calls; not Minecraft's code. World: blocks (air where nothing was set) kept in chunks, entities, time of day, and the
// sounds played in it. A world with a chunk generator generates a chunk the first time a block in it
// is read or written. A client world shares its server world's data, as in a single-player game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public abstract class class_1937 implements class_1922, class_5539 {
    public final boolean field_9236;
    protected final Data data;
    private final class_5819 random = new class_5819();

    protected class_1937(Data data, boolean isClient) {
        this.data = data;
        this.field_9236 = isClient;
    }

    /** What a world holds; a client world holds its server world's. */
    public static final class Data {
        final class_5321<class_1937> key;
        final class_2794 generator;
        final int bottomY;
        final int height;
        final Map<Long, class_2791> chunks = new HashMap<>();
        final List<class_1297> entities = new ArrayList<>();
        long time;
        public final Map<String, Integer> sounds = new TreeMap<>();
        public final Map<String, Integer> particles = new TreeMap<>();

        public Data(class_5321<class_1937> key, class_2794 generator) {
            this.key = key;
            this.generator = generator;
            this.bottomY = generator == null ? -64 : generator.method_33730();
            this.height = generator == null ? 384 : generator.method_12104();
        }
    }

    public class_5321<class_1937> method_27983() {
        return data.key;
    }

    public class_2794 getGenerator() {
        return data.generator;
    }

    public Data getData() {
        return data;
    }

    @Override
    public int method_31605() {
        return data.height;
    }

    @Override
    public int method_31607() {
        return data.bottomY;
    }

    public class_2791 getChunk(int chunkX, int chunkZ) {
        long key = ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
        class_2791 chunk = data.chunks.get(key);
        if (chunk == null) {
            chunk = new class_2791(new class_1923(chunkX, chunkZ), data.bottomY, data.height);
            data.chunks.put(key, chunk);
            if (data.generator != null) {
                class_3233 region = new class_3233(chunk);
                CompletableFuture<class_2791> noise = data.generator.method_12088(null, null, null, chunk);
                data.generator.method_12110(region, null, null, noise.join());
                data.generator.method_12108(region, 0L, null, null, null, chunk, null);
                data.generator.method_12107(region);
            }
        }
        return chunk;
    }

    private boolean outOfHeight(class_2338 pos) {
        return pos.method_10264() < data.bottomY || pos.method_10264() >= data.bottomY + data.height;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        if (outOfHeight(pos)) {
            // Gives plain air beyond the height limits, where Minecraft gives void air.
            return class_2246.field_10124.method_9564();
        }
        return getChunk(pos.method_10263() >> 4, pos.method_10260() >> 4).get(pos);
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).isAir();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (outOfHeight(pos)) {
            return false;
        }
        // The flags are ignored, so no neighbor updates or client sync happen, unlike Minecraft.
        return !state.equals(getChunk(pos.method_10263() >> 4, pos.method_10260() >> 4).method_12010(pos, state, false));
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8649(class_1297 entity) {
        if (!data.entities.contains(entity)) {
            data.entities.add(entity);
        }
        return true;
    }

    public void removeEntity(class_1297 entity) {
        data.entities.remove(entity);
    }

    /** The entities still in this world. */
    public List<class_1297> getEntities() {
        return data.entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return getEntities().stream().filter(e -> e != except && e.method_5829().intersects(box)).toList();
    }

    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity.getType() == type && entity.method_5829().intersects(box)) {
                @SuppressWarnings("unchecked")
                T typed = (T) entity;
                if (predicate.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    public long method_8532() {
        return data.time;
    }

    public void setTimeOfDay(long time) {
        data.time = time;
    }

    public class_2874 method_8597() {
        // Every world here reports the overworld dimension type whatever its key, where Minecraft
        // gives each world its own.
        return class_2874.OVERWORLD;
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8608() {
        return field_9236;
    }

    /** Sounds are counted where the server plays them, as the server sends them to every player. */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (!field_9236) {
            data.sounds.merge(sound.id().toString(), 1, Integer::sum);
        }
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(source, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }
}
