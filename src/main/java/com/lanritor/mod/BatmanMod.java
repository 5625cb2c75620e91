/*
 * Sets up the common side of the mod. Static fields register entity types, items, a block and a
 * world key as soon as the class loads. onInitialize then registers the Gotham chunk generator
 * codec, default attributes, the two packet types, a per-world tick hook that drives
 * CrimeEventManager, creative-tab entries and the chat commands. The commands give items to the
 * calling player, spawn criminals, clear wanted levels, trigger crime events, teleport into the
 * Gotham dimension or call generateCity. Other classes reach the registered objects through these
 * public static fields.
 */
package com.lanritor.mod;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatmanMod implements ModInitializer {
public static final String MOD_ID = "batman";
public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
/**
 * Registered during static initialization, so the type exists as soon as any code touches
 * BatmanMod; its size is 0.6 wide by 1.8 tall, the same as CRIMINAL_ENTITY.
 */
public static final class_1299<BatmanEntity> BATMAN_ENTITY = class_2378.method_10230(
class_7923.field_41177,
class_2960.method_60655(MOD_ID, "batman"),
class_1299.class_1300.<BatmanEntity>method_5903(BatmanEntity::new, class_1311.field_6294)
.method_17687(0.6f, 1.8f)
.build()
);
/**
 * A small 0.25 cube projectile; the builder values 64 and 1 differ from the smoke grenade's 64 and
 * 10, which is the only setting that separates the two.
 */
public static final class_1299<GrapplingHookEntity> GRAPPLING_HOOK_ENTITY = class_2378.method_10230(
class_7923.field_41177,
class_2960.method_60655(MOD_ID, "grappling_hook"),
class_1299.class_1300.<GrapplingHookEntity>method_5903(GrapplingHookEntity::new, class_1311.field_17715)
.method_17687(0.25f, 0.25f)
.method_27299(64)
.method_27300(1)
.build()
);
/**
 * Stack size 1, so each inventory slot holds a single gun.
 */
public static final class_1792 GRAPPLING_GUN = class_2378.method_10230(
class_7923.field_41178,
class_2960.method_60655(MOD_ID, "grappling_gun"),
new GrapplingGunItem(new class_1792.class_1793().method_7889(1))
);
/**
 * Stacks to 16; the /smoke command hands out 8 at once, which is half a stack.
 */
public static final class_1792 SMOKE_GRENADE_ITEM = class_2378.method_10230(
    class_7923.field_41178,
    class_2960.method_60655(MOD_ID, "smoke_grenade"),
    new SmokeGrenadeItem(new class_1792.class_1793().method_7889(16))
);
/**
 * Shares the id "smoke_grenade" with SMOKE_GRENADE_ITEM, which works because the two are in
 * different registries.
 */
public static final class_1299<SmokeGrenadeEntity> SMOKE_GRENADE_ENTITY = class_2378.method_10230(
    class_7923.field_41177,
    class_2960.method_60655(MOD_ID, "smoke_grenade"),
    class_1299.class_1300.<SmokeGrenadeEntity>method_5903(SmokeGrenadeEntity::new, class_1311.field_17715)
        .method_17687(0.25f, 0.25f)
        .method_27299(64)
        .method_27300(10)
        .build()
);
/**
 * The state function returns 15 when the block's ACTIVE property is true and 0 otherwise, so the
 * projector only glows while it is switched on; 2.0 is the block's strength value.
 */
public static final class_2248 BAT_SIGNAL_BLOCK = class_2378.method_10230(
    class_7923.field_41175,
    class_2960.method_60655(MOD_ID, "bat_signal"),
    new BatSignalBlock(class_4970.class_2251.method_9637()
        .method_9632(2.0f)
        .method_9631(state -> state.method_11654(BatSignalBlock.ACTIVE) ? 15 : 0))
);
/**
 * Block item that places BAT_SIGNAL_BLOCK. It must stay below the block field, because static
 * fields initialize in order and the block is read here.
 */
public static final class_1792 BAT_SIGNAL_ITEM = class_2378.method_10230(
    class_7923.field_41178,
    class_2960.method_60655(MOD_ID, "bat_signal"),
    new class_1747(BAT_SIGNAL_BLOCK, new class_1792.class_1793())
);
/**
 * Police are 1.95 tall, slightly taller than the 1.8 used for Batman and criminals.
 */
public static final class_1299<PoliceEntity> POLICE_ENTITY = class_2378.method_10230(
    class_7923.field_41177,
    class_2960.method_60655(MOD_ID, "police"),
    class_1299.class_1300.<PoliceEntity>method_5903(PoliceEntity::new, class_1311.field_6294)
        .method_17687(0.6f, 1.95f)
        .build()
);
public static final class_1299<CriminalEntity> CRIMINAL_ENTITY = class_2378.method_10230(
    class_7923.field_41177,
    class_2960.method_60655(MOD_ID, "criminal"),
    class_1299.class_1300.<CriminalEntity>method_5903(CriminalEntity::new, class_1311.field_6294)
        .method_17687(0.6f, 1.8f)
        .build()
);
/**
 * Only a key; no world is created here. /crime compares the current world against it, and
 * /gothamworld looks the world up by it and reports an error when the server has none.
 */
public static final class_5321<class_1937> GOTHAM_WORLD_KEY = class_5321.method_29179(
    class_7924.field_41223,
    class_2960.method_60655(MOD_ID, "gotham")
);
@Override
public void onInitialize() {
    // Registers the generator's codec under the id batman:gotham so that it can be referred to by
    // that id.
    class_2378.method_10230(
        class_7923.field_41157,
        class_2960.method_60655(MOD_ID, "gotham"),
        GothamChunkGenerator.CODEC
    );
    LOGGER.info("Batman Mod initialized!");
    // Each living entity type needs default attributes registered before it can be spawned; the
    // three attribute builders come from the entity classes.
    FabricDefaultAttributeRegistry.register(
        BATMAN_ENTITY,
        BatmanEntity.method_26828()
    );
    FabricDefaultAttributeRegistry.register(
        POLICE_ENTITY,
        PoliceEntity.createPoliceAttributes()
    );
    FabricDefaultAttributeRegistry.register(
        CRIMINAL_ENTITY,
        CriminalEntity.createCriminalAttributes()
    );
    // Packet types are registered during init, before any tick can send them.
    WantedLevelPacket.register();
    CrimeLocationPacket.register();
    
    // Runs after every world tick; the instanceof check limits CrimeEventManager.tick to server
    // worlds and hands it the cast world.
    ServerTickEvents.END_WORLD_TICK.register(world -> {
        if (world instanceof class_3218 serverWorld) {
            CrimeEventManager.tick(serverWorld);
        }
    });
    // Adds the three items to one creative tab in the order given.
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
        .register(content -> {
            content.method_45421(GRAPPLING_GUN);
            content.method_45421(BAT_SIGNAL_ITEM);
            content.method_45421(SMOKE_GRENADE_ITEM);
        });
    // The operator-only commands require permission level 2, while /grapple, /batsignal and /smoke
    // have no requirement.
    CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
        // Bare /gotham uses size 6. The optional size argument accepts 1 to 15, and the argument
        // parser rejects values outside that range before generateCity runs.
        dispatcher.register(class_2170.method_9247("gotham")
        .requires(source -> source.method_9259(2))
        .executes(context -> generateCity(context.getSource(), 6))
        .then(class_2170.method_9244("size", IntegerArgumentType.integer(1, 15))
            .executes(context -> {
                int size = IntegerArgumentType.getInteger(context, "size");
                return generateCity(context.getSource(), size);
            })
        ));
        dispatcher.register(class_2170.method_9247("grapple")
            .executes(context -> {
                // The player is null when a non-player source such as the console runs the
                // command; then nothing is given, but the command still returns 1.
                class_3222 player = context.getSource().method_44023();
                if (player != null) {
                    player.method_7270(new class_1799(GRAPPLING_GUN));
                    context.getSource().method_9226(() -> class_2561.method_43470("Grappling gun acquired!"), false);
                }
                return 1;
            })
        );
        dispatcher.register(class_2170.method_9247("batsignal")
            .executes(context -> {
                class_3222 player = context.getSource().method_44023();
                if (player != null) {
                    player.method_7270(new class_1799(BAT_SIGNAL_ITEM));
                    context.getSource().method_9226(() -> class_2561.method_43470("Bat Signal projector acquired! Place it and right-click to activate (works at night)."), false);
                }
                return 1;
            })
        );
        
        dispatcher.register(class_2170.method_9247("smoke")
            .executes(context -> {
                class_3222 player = context.getSource().method_44023();
                if (player != null) {
                    // Gives a stack of 8 grenades in one call.
                    player.method_7270(new class_1799(SMOKE_GRENADE_ITEM, 8));
                    context.getSource().method_9226(() -> class_2561.method_43470("Smoke grenades acquired! Right-click to throw - blinds and stuns enemies for 8 seconds."), false);
                }
                return 1;
            })
        );
        
        dispatcher.register(class_2170.method_9247("crime")
            .requires(source -> source.method_9259(2))
            .executes(context -> {
                class_3218 world = context.getSource().method_9225();
                
                // Crime events are only triggered when the command runs in the Gotham world;
                // anywhere else the source gets an error message.
                if (world.method_27983().equals(BatmanMod.GOTHAM_WORLD_KEY)) {
                    // Existing events are cleared first, then one new event is requested;
                    // triggerCrimeEvent reports false when it refuses.
                    CrimeEventManager.clearAllEvents(world);
                    boolean success = CrimeEventManager.triggerCrimeEvent(world);
                    if (success) {
                        context.getSource().method_9226(() -> class_2561.method_43470("Crime event triggered! Look for the Bat Signal in the sky!"), true);
                    } else {
                        context.getSource().method_9213(class_2561.method_43470("Too many active crime events! Wait for some to resolve."));
                    }
                } else {
                    context.getSource().method_9213(class_2561.method_43470("Crime events only occur in Gotham! Use /gothamworld first."));
                }
                
                return 1;
            })
        );
        
        dispatcher.register(class_2170.method_9247("spawncriminals")
            .requires(source -> source.method_9259(2))
            .executes(context -> {
                class_3222 player = context.getSource().method_44023();
                
                if (player != null) {
                    // Cast to the server world class so the criminals can be added through its
                    // spawn call.
                    class_3218 world = (class_3218) player.method_37908();
                    class_2338 playerPos = player.method_24515();
                    
                    // Place five criminals evenly on a circle of radius 5 around the player
                    for (int i = 0; i < 5; i++) {
                        // Angles step by a fifth of a full turn. For i=0 the angle is 0 radians,
                        // which places the first criminal at x+5, z+0. For i=1 the angle is about
                        // 1.257 radians, which gives x+1.55, z+4.76.
                        double angle = (i / 5.0) * Math.PI * 2;
                        double x = playerPos.method_10263() + Math.cos(angle) * 5.0;
                        double z = playerPos.method_10260() + Math.sin(angle) * 5.0;
                        
                        // Creation can return null, in which case that criminal is skipped and the
                        // loop continues; the message below is sent either way.
                        CriminalEntity criminal = CRIMINAL_ENTITY.method_5883(world);
                        if (criminal != null) {
                            // Criminals stand at the player's block y with a random facing from 0
                            // to 360 degrees and zero pitch; x and z are offsets from the block
                            // corner, not its center.
                            criminal.method_5808(x, playerPos.method_10264(), z, (float)(Math.random() * 360.0), 0.0f);
                            world.method_8649(criminal);
                        }
                    }
                    
                    context.getSource().method_9226(() -> class_2561.method_43470("Spawned 5 criminals around you!"), false);
                }
                
                return 1;
            })
        );
        
        dispatcher.register(class_2170.method_9247("clearwanted")
            .requires(source -> source.method_9259(2))
            .executes(context -> {
                class_3222 player = context.getSource().method_44023();
                
                if (player != null) {
                    // Clears only the caller's own wanted level.
                    WantedLevelManager.clearWantedLevel(player);
                    context.getSource().method_9226(() -> class_2561.method_43470("Wanted level cleared!"), false);
                }
                
                return 1;
            })
        );
        
        dispatcher.register(class_2170.method_9247("gothamworld")
            .requires(source -> source.method_9259(2))
            .executes(context -> {
                class_3222 player = context.getSource().method_44023();
                
                if (player != null) {
                    // The lookup returns null when the server has no world under GOTHAM_WORLD_KEY,
                    // and the else branch reports that case.
                    class_3218 gothamWorld = context.getSource().method_9211().method_3847(GOTHAM_WORLD_KEY);
                    
                    if (gothamWorld != null) {
                        // Teleports the player to x 0, y 70, z 0 in Gotham and keeps the player's
                        // current rotation.
                        player.method_14251(gothamWorld, 0, 70, 0, player.method_36454(), player.method_36455());
                        context.getSource().method_9226(() -> class_2561.method_43470("Welcome to Gotham City!"), false);
                    } else {
                        context.getSource().method_9213(class_2561.method_43470("Gotham dimension not found! Make sure the datapack is loaded."));
                    }
                }
                
                return 1;
            })
        );
    });
}
/**
 * Reports a size of 2*size+1 per side, so the default 6 prints 13x13 and the maximum 15 prints
 * 31x31. Both messages are sent with the flag true, and the method always returns 1.
 */
private static int generateCity(class_2168 source, int size) {
    class_3218 world = source.method_9225();
    // Converts the source's exact position into the block position that is passed to the generator
    // as the origin.
    class_2338 pos = class_2338.method_49638(source.method_9222());
    
    source.method_9226(() -> class_2561.method_43470("Generating Gotham City... This may take a moment."), true);
    GothamCityGenerator.generateCity(world, pos, size);
    source.method_9226(() -> class_2561.method_43470("Gotham City generated! Size: " + (size * 2 + 1) + "x" + (size * 2 + 1) + " blocks"), true);
    return 1;
}
}
