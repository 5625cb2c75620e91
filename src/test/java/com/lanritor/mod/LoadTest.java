/*
 * Boots the shared Host, which runs the entrypoints named in fabric.mod.json, then checks that
 * five entity types, three items, one block and the GothamChunkGenerator codec are registered
 * under the batman namespace, that the Tools tab lists the three tools in a fixed order, and that
 * eight commands sit at the dispatcher root.
 */
package com.lanritor.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import host.Host;
import java.util.List;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("batman", path);
    }

    @Test
    void entrypointsRegisterTheModAsTheLauncherBootsIt() {
        Host host = Host.start();

        // assertSame compares identity, so each class_7923 lookup must return the very object
        // BatmanMod holds; smoke_grenade and bat_signal each appear in two different class_7923
        // fields.
        assertSame(BatmanMod.BATMAN_ENTITY, class_7923.field_41177.get(id("batman")));
        assertSame(BatmanMod.GRAPPLING_HOOK_ENTITY, class_7923.field_41177.get(id("grappling_hook")));
        assertSame(BatmanMod.SMOKE_GRENADE_ENTITY, class_7923.field_41177.get(id("smoke_grenade")));
        assertSame(BatmanMod.POLICE_ENTITY, class_7923.field_41177.get(id("police")));
        assertSame(BatmanMod.CRIMINAL_ENTITY, class_7923.field_41177.get(id("criminal")));
        assertSame(BatmanMod.GRAPPLING_GUN, class_7923.field_41178.get(id("grappling_gun")));
        assertSame(BatmanMod.SMOKE_GRENADE_ITEM, class_7923.field_41178.get(id("smoke_grenade")));
        assertSame(BatmanMod.BAT_SIGNAL_ITEM, class_7923.field_41178.get(id("bat_signal")));
        assertSame(BatmanMod.BAT_SIGNAL_BLOCK, class_7923.field_41175.get(id("bat_signal")));
        assertSame(GothamChunkGenerator.CODEC, class_7923.field_41157.get(id("gotham")));

        assertEquals(List.of("Tools tab: batman:grappling_gun, batman:bat_signal, batman:smoke_grenade"), host.run("tab"));
        for (String command : List.of("gotham", "grapple", "batsignal", "smoke", "crime", "spawncriminals", "clearwanted", "gothamworld")) {
            // getChild reads the root's direct children by name without testing their
            // requirements, so a command limited to ops still passes.
            assertNotNull(host.server.dispatcher.getRoot().getChild(command), command);
        }
    }
}
