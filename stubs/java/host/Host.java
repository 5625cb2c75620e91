// Stand-in for the host, not Minecraft's or Fabric's code: the launcher. It loads the mod as
// Fabric Loader does, runs the integrated server with one op player and the client that mirrors
// that player, and plays them by typed actions, one a line (see the README). Tests call run().
package host;

import com.lanritor.mod.BatSignalRenderer;
import com.lanritor.mod.CrimeLocationSync;
import com.lanritor.mod.WantedLevelClientData;
import com.lanritor.mod.WantedLevelManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.MapCodec;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1007;
import net.minecraft.class_1060;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5132;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_897;
import net.minecraft.class_922;
import net.minecraft.class_9779;
import net.minecraft.class_9801;
import net.minecraft.server.MinecraftServer;

public final class Host {
    private static Host instance;
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client;
    public final class_3222 player;
    public final List<class_1799> toolsTab = new ArrayList<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
    private List<String> out = new ArrayList<>();

    /** Boots the host once per JVM, as the game boots once; later calls return the same host. */
    public static synchronized Host start() {
        if (instance == null) {
            instance = new Host();
        }
        return instance;
    }

    private Host() {
        // The game's bootstrap: vanilla blocks, items, entity types and their attributes.
        List.of(class_2246.field_10124, class_1802.field_8107, class_1299.field_6097, class_5132.DEFAULTS).size();
        Map<String, Object> modJson = json(resource("fabric.mod.json"));
        Map<String, Object> entrypoints = map(modJson.get("entrypoints"));
        // Each entry must be a class-name string with a no-argument constructor; Fabric Loader
        // also accepts objects naming a language adapter and Class::member references, which fail
        // here with a ClassCastException or as an unknown class.
        for (Object name : list(entrypoints.get("main"))) {
            ((ModInitializer) create((String) name)).onInitialize();
        }
        for (Object name : list(entrypoints.get("client"))) {
            ((ClientModInitializer) create((String) name)).onInitializeClient();
        }

        class_3218 overworld = new class_3218(server, class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld")), null);
        server.worlds.put(overworld.method_27983(), overworld);
        loadDimensions();
        // Listeners get a new class_7157 and null for the environment argument, where Fabric API
        // passes the server's own values and a non-null registration environment.
        CommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(server.dispatcher, new class_7157(), null));
        FabricItemGroupEntries tools = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners().forEach(l -> l.modifyEntries(tools));
        toolsTab.addAll(tools.stacks);

        player = new class_3222(server, overworld);
        player.method_5808(0, 64, 0, 0, 0);
        overworld.method_8649(player);
        client = new class_310();
        client.field_1687 = new class_638(overworld);
        client.field_1724 = new class_746(client.field_1687);
        class_5617.class_5618 context = new class_5617.class_5618();
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
        renderers.put(class_1299.field_6097, new class_1007(context, false));
        renderers.forEach((type, renderer) -> {
            if (renderer instanceof class_922<?, ?> living) {
                LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper helper = new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                    @Override
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    public <T extends class_1309> void register(net.minecraft.class_3887<T, ? extends net.minecraft.class_583<T>> feature) {
                        ((class_922) living).addFeature(feature);
                    }
                };
                @SuppressWarnings("unchecked")
                class_1299<? extends class_1309> livingType = (class_1299<? extends class_1309>) type;
                LivingEntityFeatureRendererRegistrationCallback.EVENT.listeners().forEach(l -> l.registerRenderers(livingType, living, helper, context));
            }
        });
        syncClient();
    }

    private static Object create(String className) {
        try {
            return Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** One world for each data/NAMESPACE/dimension/NAME.json, its generator built by the codec registered for its type. */
    private void loadDimensions() {
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException alreadyOpen) {
                        // Opened for an earlier folder of the same jar.
                    }
                }
                Path data = Path.of(uri);
                List<Path> files;
                // Depth three reaches only data/NAMESPACE/dimension/NAME.json; the game also loads
                // files in subfolders of dimension, naming them by their path, and those are
                // skipped here.
                try (Stream<Path> walk = Files.walk(data, 3)) {
                    files = walk.map(data::relativize).filter(p -> p.getNameCount() == 3 && p.getName(1).toString().equals("dimension")
                        && p.toString().endsWith(".json")).sorted().toList();
                }
                for (Path file : files) {
                    String name = file.getName(2).toString().replace(".json", "");
                    // Only the generator object is read; the dimension type the game takes from
                    // each file's type field is ignored here.
                    Map<String, Object> generatorJson = map(json(Files.readString(data.resolve(file.toString()))).get("generator"));
                    class_2960 type = class_2960.parse((String) generatorJson.get("type"));
                    MapCodec<? extends class_2794> codec = class_7923.field_41157.get(type);
                    if (codec == null) {
                        throw new IllegalStateException("Unknown chunk generator type " + type + " in " + file);
                    }
                    class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(file.getName(0).toString(), name));
                    server.worlds.put(key, new class_3218(server, key, codec.decode(generatorJson)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load dimensions", e);
        }
    }

    public static void main(String[] args) throws IOException {
        Host host = start();
        System.out.println("Ready. Type an action a line: /command, tick [N], show, tab, hold ID, use, ... (see the README)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.println("> " + line);
                host.run(line).forEach(System.out::println);
            }
        }
    }

    /** Runs one action and returns what the player would see, then what the action printed. */
    public List<String> run(String line) {
        out = new ArrayList<>();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "op" -> player.permissionLevel = Integer.parseInt(a[1]);
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "show" -> show();
                case "tab" -> print("Tools tab: " + toolsTab.stream().map(s -> s.getItem().toString()).collect(Collectors.joining(", ")));
                case "block" -> block(pos(a, 1));
                case "tp" -> teleport(a);
                case "summon" -> summon(a);
                case "debug" -> debug();
                case "attack" -> attack(a);
                case "hold" -> hold(class_2960.parse(a[1]));
                case "use" -> use();
                case "place" -> place(pos(a, 1));
                case "useblock" -> useBlock(pos(a, 1));
                case "time" -> server.worlds.values().forEach(w -> w.setTimeOfDay(Long.parseLong(a[1])));
                case "key" -> key(Integer.parseInt(a[1]));
                case "hud" -> hud(new File(a[1]));
                case "render" -> render();
                default -> {
                    if (a[0].startsWith("/")) {
                        command(line.trim().substring(1));
                    } else {
                        print("Unknown action: " + a[0]);
                    }
                }
            }
        } catch (RuntimeException | IOException e) {
            print("Error: " + e);
        }
        frame();
        return out;
    }

    private void print(String line) {
        out.add(line);
    }

    private static class_2338 pos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private class_3218 world() {
        return (class_3218) player.method_37908();
    }

    private void command(String command) {
        class_2168 source = new class_2168(player);
        try {
            server.dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    /** A server tick: each world ticks, then its END_WORLD_TICK fires; then the client ticks. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (class_3218 world : new ArrayList<>(server.worlds.values())) {
                world.tick();
                // Only END_WORLD_TICK fires; Fabric API also fires START_WORLD_TICK and the
                // server-wide START_SERVER_TICK and END_SERVER_TICK each tick, and listeners on
                // those never run here.
                ServerTickEvents.END_WORLD_TICK.listeners().forEach(l -> l.onEndTick(world));
            }
            clientTick();
        }
    }

    private void clientTick() {
        frame();
        client.field_1724.method_7357().tick();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(client));
    }

    /** What the client does between ticks: mirror the player, take the server's packets, run its tasks. */
    private void frame() {
        syncClient();
        // Every queued server packet is delivered inside this call, before the client's tasks run,
        // so an action's server changes reach the client by the end of that action; in the game
        // they cross a connection and can arrive later.
        for (var packet = player.outgoing.poll(); packet != null; packet = player.outgoing.poll()) {
            ClientPlayNetworking.receive(packet, client);
        }
        client.runTasks();
        for (class_1657 p : List.of(player, client.field_1724)) {
            p.messages.forEach(this::print);
            p.messages.clear();
        }
    }

    private void syncClient() {
        class_3218 world = world();
        if (client.field_1687.server != world) {
            client.field_1687 = new class_638(world);
            client.field_1724.setWorld(client.field_1687);
        }
        class_746 mirror = client.field_1724;
        mirror.setPosition(player.method_19538());
        mirror.setAngles(player.method_36454(), player.method_36455());
        mirror.method_18799(player.method_18798());
        mirror.setOnGround(player.method_24828());
        mirror.field_6012 = player.field_6012;
        mirror.selectedSlot = player.selectedSlot;
        for (int i = 0; i < player.inventory.size(); i++) {
            class_1799 stack = player.inventory.get(i);
            mirror.inventory.set(i, stack.isEmpty() ? class_1799.EMPTY : stack.copy());
        }
    }

    private void show() {
        print("world " + world().method_27983() + "  pos " + player.method_19538() + "  velocity " + player.method_18798()
            + "  yaw " + player.method_36454() + " pitch " + player.method_36455());
        List<String> items = new ArrayList<>();
        for (int i = 0; i < player.inventory.size(); i++) {
            if (!player.inventory.get(i).isEmpty()) {
                items.add((i == player.selectedSlot ? "[held] " : "") + player.inventory.get(i));
            }
        }
        print("inventory: " + (items.isEmpty() ? "empty" : String.join(", ", items)));
        print("effects: " + player.effects.values() + "  cooldowns: " + player.method_7357().cooldowns + "  stats: " + player.stats);
        print("wanted level: server " + WantedLevelManager.getWantedLevel(player) + ", client " + WantedLevelClientData.getWantedLevel());
        print("crime markers (client): " + CrimeLocationSync.getAllCrimes() + "  known signals (client): " + knownSignals());
        Map<String, Integer> counts = new TreeMap<>();
        List<class_1297> near = world().getEntities().stream().filter(e -> e != player && e.method_19538().method_1022(player.method_19538()) <= 128)
            .sorted(Comparator.comparingDouble(e -> e.method_19538().method_1022(player.method_19538()))).toList();
        near.forEach(e -> counts.merge(e.getType().toString(), 1, Integer::sum));
        print("entities within 128: " + counts);
        for (class_1297 e : near) {
            if (e instanceof class_1309 living && (!living.effects.isEmpty() || e instanceof class_1308 mob && mob.getTarget() != null)) {
                print("  " + e + ": health " + living.getHealth() + ", effects " + living.effects.values()
                    + (e instanceof class_1308 mob ? ", target " + mob.getTarget() : ""));
            }
        }
        print("sounds: " + world().getData().sounds + "  particles: " + world().getData().particles);
    }

    @SuppressWarnings("unchecked")
    public static List<class_2338> knownSignals() {
        try {
            var field = BatSignalRenderer.class.getDeclaredField("knownSignals");
            field.setAccessible(true);
            return new ArrayList<>((List<class_2338>) field.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void block(class_2338 pos) {
        class_2680 state = world().method_8320(pos);
        print(pos + ": " + state + " light " + state.getLuminance());
    }

    private void teleport(String[] a) {
        int i = a[1].contains(":") ? 2 : 1;
        class_3218 target = i == 2 ? server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.parse(a[1]))) : world();
        if (target == null) {
            print("No world " + a[1]);
            return;
        }
        float yaw = a.length > i + 3 ? Float.parseFloat(a[i + 3]) : player.method_36454();
        float pitch = a.length > i + 4 ? Float.parseFloat(a[i + 4]) : player.method_36455();
        player.method_14251(target, Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), yaw, pitch);
        player.method_18799(class_243.ZERO);
        print("Teleported to " + target.method_27983() + " " + player.method_19538());
    }

    private void summon(String[] a) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse(a[1]));
        class_1297 entity = type == null ? null : type.method_5883(world());
        if (entity == null) {
            print("Cannot summon " + a[1]);
            return;
        }
        class_243 at = a.length > 4 ? new class_243(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])) : player.method_19538();
        entity.method_5808(at.field_1352, at.field_1351, at.field_1350, 0, 0);
        world().method_8649(entity);
        print("Summoned new " + entity);
    }

    private void debug() {
        class_2794 generator = world().getGenerator();
        if (generator == null) {
            print("No chunk generator in " + world().method_27983());
            return;
        }
        List<String> text = new ArrayList<>();
        generator.method_40450(text, null, player.method_24515());
        text.forEach(this::print);
    }

    private void attack(String[] a) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse(a[1]));
        class_1297 target = world().getEntities().stream().filter(e -> e.getType() == type && e != player)
            .min(Comparator.comparingDouble(e -> e.method_19538().method_1022(player.method_19538()))).orElse(null);
        if (target == null) {
            print("No " + a[1] + " to attack");
            return;
        }
        target.method_5643(new class_1282(player), a.length > 2 ? Float.parseFloat(a[2]) : 1.0f);
        print("Attacked " + target + (target.isRemoved() ? ": killed" : target instanceof class_1309 l ? ": health " + l.getHealth() : ""));
    }

    /** Takes the item's stack in hand, or a new full stack where the inventory has none, as in creative mode. */
    private void hold(class_2960 id) {
        class_1792 item = class_7923.field_41178.get(id);
        if (item == null) {
            print("Unknown item " + id);
            return;
        }
        int slot = 0;
        while (slot < player.inventory.size() && player.inventory.get(slot).getItem() != item) {
            slot++;
        }
        if (slot == player.inventory.size()) {
            slot = player.inventory.indexOf(class_1799.EMPTY);
            player.inventory.set(slot, new class_1799(item, item.getMaxCount()));
        }
        player.selectedSlot = slot;
        print("Holding " + player.inventory.get(slot));
    }

    /** The held item's use, first in the client world, then in the server world, as the game does. */
    private void use() {
        class_1799 held = player.method_5998(class_1268.field_5808);
        if (held.isEmpty()) {
            print("Nothing in hand");
            return;
        }
        if (player.method_7357().isCoolingDown(held.getItem())) {
            print(held.getItem() + " is cooling down");
            return;
        }
        held.getItem().method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
        held.getItem().method_7836(world(), player, class_1268.field_5808);
        print("Used " + held.getItem());
    }

    private void place(class_2338 pos) {
        class_1799 held = player.method_5998(class_1268.field_5808);
        if (!(held.getItem() instanceof class_1747 blockItem)) {
            print("No block in hand");
        } else if (!world().method_22347(pos)) {
            print("Cannot place at " + pos + ": " + world().method_8320(pos));
        } else {
            // The default state is set with no placement checks, so properties such as facing keep
            // their defaults; the game's block item asks the block for a state fitted to the
            // placement.
            world().method_8501(pos, blockItem.getBlock().method_9564());
            held.method_7934(1);
            print("Placed " + blockItem.getBlock() + " at " + pos);
        }
    }

    /** The block's use, first on the client world, then on the server world. */
    private void useBlock(class_2338 pos) {
        // The hit point is always the block's centre; in the game it is where the player's aim
        // meets the block.
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), pos);
        client.field_1687.method_8320(pos).onUse(client.field_1687, pos, client.field_1724, hit);
        world().method_8320(pos).onUse(world(), pos, player, hit);
        print("Used " + world().method_8320(pos));
    }

    /** A press of each key bound to the code, seen on the next client tick. */
    private void key(int code) {
        List<class_304> bound = class_310.KEY_BINDINGS.stream().filter(k -> k.getCode() == code).toList();
        if (bound.isEmpty()) {
            print("No key bound to " + code);
            return;
        }
        // Pressing runs one client tick at once but no server tick; in the game the press is seen
        // on the next client tick while the server keeps ticking on its own.
        bound.forEach(class_304::press);
        clientTick();
    }

    private void hud(File file) throws IOException {
        BufferedImage image = new BufferedImage(client.method_22683().method_4486(), client.method_22683().method_4502(), BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.BLACK);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        class_332 context = new class_332(image);
        // The tick counter always gives 1.0 and the image holds only what mod HUD callbacks draw
        // over black; the game passes a changing partial tick and draws its own HUD as well.
        class_9779 tickCounter = ignoreFreeze -> 1.0f;
        HudRenderCallback.EVENT.listeners().forEach(l -> l.onHudRender(context, tickCounter));
        ImageIO.write(image, "png", file);
        print("HUD drawn to " + file);
    }

    record Frame(class_4184 camera, class_4587 matrixStack, class_9779 tickCounter) implements WorldRenderContext {
    }

    /** One frame: the world-render event, then the renderer of each entity near the player, with the vertices each drew. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        class_746 self = client.field_1724;
        class_243 camera = new class_243(self.method_23317(), self.getEyeY(), self.method_23321());
        class_286.DRAWN.clear();
        class_4587 matrices = new class_4587();
        // Only AFTER_TRANSLUCENT fires, with a fixed tick delta of 1.0; Fabric API fires the other
        // WorldRenderEvents stages every frame too, so listeners on those draw nothing here.
        WorldRenderEvents.AFTER_TRANSLUCENT.listeners().forEach(l -> l.afterTranslucent(new Frame(new class_4184(camera), matrices, delta -> 1.0f)));
        for (class_9801 drawn : class_286.DRAWN) {
            class_293.class_5596 mode = drawn.mode();
            print("world: " + drawn.vertices().size() + " vertices, " + drawn.vertices().size() / mode.verticesPerShape
                + (mode == class_293.class_5596.field_27382 ? " quads" : " triangles"));
        }
        List<class_1297> entities = new ArrayList<>(client.field_1687.getEntities());
        entities.remove(player);
        entities.add(self);
        for (class_1297 entity : entities) {
            if (entity.method_19538().method_1022(self.method_19538()) > 64) {
                continue;
            }
            class_897 renderer = renderers.get(entity.getType());
            if (renderer == null) {
                print(entity.getType() + ": no renderer");
                continue;
            }
            Map<class_1921, class_287> buffers = new LinkedHashMap<>();
            class_4587 stack = new class_4587();
            class_243 offset = entity.method_19538().method_1020(camera);
            stack.method_22904(offset.field_1352, offset.field_1351, offset.field_1350);
            renderer.method_3936(entity, entity.method_36454(), 1.0f, stack, layer -> buffers.computeIfAbsent(layer, l -> {
                if (l.texture() != null) {
                    class_1060.load(l.texture());
                }
                return new class_287(class_293.class_5596.field_27382);
            }), 15728880);
            int total = buffers.values().stream().mapToInt(b -> b.vertices.size()).sum();
            print(entity.getType() + " (" + renderer.getClass().getSimpleName() + "): " + total + " vertices "
                + buffers.entrySet().stream().map(e -> (e.getKey().texture() == null ? e.getKey().name() : e.getKey().texture()) + "=" + e.getValue().vertices.size()).toList());
        }
    }

    private static String resource(String name) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("No " + name + " on the classpath");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value == null ? Map.of() : (Map<String, Object>) value;
    }

    private static List<?> list(Object value) {
        return value == null ? List.of() : (List<?>) value;
    }

    /** Reads JSON into maps, lists, strings, numbers, booleans and null. */
    static Map<String, Object> json(String text) {
        return map(new Object() {
            int i;

            Object value() {
                while (Character.isWhitespace(text.charAt(i))) i++;
                char c = text.charAt(i);
                if (c == '{') {
                    Map<String, Object> object = new LinkedHashMap<>();
                    for (i++; skip() != '}'; ) {
                        String key = (String) value();
                        skip();
                        i++;
                        object.put(key, value());
                        if (skip() == ',') i++;
                    }
                    i++;
                    return object;
                }
                if (c == '[') {
                    List<Object> array = new ArrayList<>();
                    for (i++; skip() != ']'; ) {
                        array.add(value());
                        if (skip() == ',') i++;
                    }
                    i++;
                    return array;
                }
                if (c == '"') {
                    StringBuilder s = new StringBuilder();
                    for (i++; text.charAt(i) != '"'; i++) {
                        s.append(text.charAt(i) == '\\' ? text.charAt(++i) : text.charAt(i));
                    }
                    i++;
                    return s.toString();
                }
                int start = i;
                while (i < text.length() && ",}] \n\r\t".indexOf(text.charAt(i)) < 0) i++;
                String word = text.substring(start, i);
                return switch (word) {
                    case "true" -> true;
                    case "false" -> false;
                    case "null" -> null;
                    default -> Double.parseDouble(word);
                };
            }

            char skip() {
                while (Character.isWhitespace(text.charAt(i))) i++;
                return text.charAt(i);
            }
        }.value());
    }
}
