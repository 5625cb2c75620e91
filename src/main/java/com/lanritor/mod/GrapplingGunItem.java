/*
 * Handles use of the grappling gun. Each use plays a sound at the user, calls method_23667 on the
 * hand, and creates a GrapplingHookEntity only when field_9236 is false. It then calls method_7259
 * and starts a 20-tick cooldown.
 */
package com.lanritor.mod;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class GrapplingGunItem extends class_1792 {
    
    public GrapplingGunItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        
        // Play sound
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
            class_3417.field_14600, class_3419.field_15248, 1.0f, 0.4f / (world.method_8409().method_43057() * 0.4f + 0.8f));
        
        // The sound above uses a pitch of 0.4 / (r * 0.4 + 0.8) for a random float r; with r = 0.5
        // the pitch is 0.4 / 1.0 = 0.4.
        user.method_23667(hand, true);
        
        // Only this branch creates the hook; the sound, method_7259 and cooldown lines run
        // whichever way field_9236 is set.
        if (!world.field_9236) {
            GrapplingHookEntity hook = new GrapplingHookEntity(world, user);
            hook.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 5.0f, 0.0f);
            hook.method_5875(true);
            world.method_8649(hook);
        }
        
        user.method_7259(class_3468.field_15372.method_14956(this));
        // The cooldown starts on every use, whether or not a hook was created.
        user.method_7357().method_7906(this, 20); // 1 second cooldown
        
        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
