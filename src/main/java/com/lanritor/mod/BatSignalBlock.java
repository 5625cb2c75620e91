/*
 * A block with a boolean "active" state that flips on every use. The server side stores the
 * flipped state and plays one of two sounds. The client side adds or removes the position in
 * BatSignalRenderer's cache. method_9505 maps the state to 15 when active and 0 otherwise.
 */
package com.lanritor.mod;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BatSignalBlock extends class_2248 {
    /**
     * The property is added to the state builder in method_9515, which this block's states need
     * before they can read or set it.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public BatSignalBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is inactive, so a new block starts off and its first use turns it on.
        method_9590(method_9564().method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // This is computed once from the incoming state, so both the server and client branches
        // act on the same flipped value.
        boolean newActive = !state.method_11654(ACTIVE);
        
        if (!world.field_9236) {
            // Server-side: Update block state
            world.method_8501(pos, state.method_11657(ACTIVE, newActive));
            
            if (newActive) {
                world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 1.0F, 1.0F);
                // The broadcast happens via the block state update
            } else {
                world.method_8396(null, pos, class_3417.field_19344, class_3419.field_15245, 1.0F, 1.0F);
            }
        } else {
            // Client-side: Update renderer
            if (newActive) {
                // Only the interacting client updates its cache here; any other client picks up
                // the signal through the renderer's periodic scan.
                BatSignalRenderer.addSignal(pos);
            } else {
                BatSignalRenderer.removeSignal(pos);
            }
        }
        
        return class_1269.field_5812;
    }

    public int method_9505(class_2680 state, class_1922 world, class_2338 pos) {
        return state.method_11654(ACTIVE) ? 15 : 0;
    }
}
