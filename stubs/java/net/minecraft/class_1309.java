// Stand-in for the host, written for this mod's calls; not Minecraft's code. LivingEntity: health from the registered default attributes, damage and death, status
// effects. The host runs no AI and no gravity for living things: velocity is applied with air drag,
// and solid blocks stop it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private float health;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 attributes = class_5132.DEFAULTS.get(type);
        if (attributes == null) {
            throw new IllegalStateException("No default attributes registered for " + type);
        }
        health = (float) attributes.get(class_5134.field_23716);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || isRemoved() || health <= 0) {
            return false;
        }
        // No armor, resistance or post-hit immunity cuts the damage here, unlike Minecraft.
        health -= amount;
        if (health <= 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 damageSource) {
        // Removes the entity at once; Minecraft first plays a death animation.
        method_31472();
    }

    public boolean method_6092(class_1293 effect) {
        // Overwrites any active instance of the same effect and always returns true; Minecraft
        // merges them.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> --effect.duration <= 0);
        class_243 velocity = method_18798();
        if (velocity.method_1027() > 1.0E-6) {
            double x = blocked(method_23317() + velocity.field_1352, method_23318(), method_23321()) ? method_23317() : method_23317() + velocity.field_1352;
            double y = blocked(x, method_23318() + velocity.field_1351, method_23321()) ? method_23318() : method_23318() + velocity.field_1351;
            double z = blocked(x, y, method_23321() + velocity.field_1350) ? method_23321() : method_23321() + velocity.field_1350;
            setPosition(new class_243(x, y, z));
            method_18799(velocity.method_1021(0.91));
        } else {
            method_18799(class_243.ZERO);
        }
        setOnGround(!method_37908().method_22347(class_2338.method_49638(method_19538().method_1031(0, -0.05, 0))));
    }

    private boolean blocked(double x, double y, double z) {
        class_2338 feet = class_2338.method_49638(new class_243(x, y, z));
        return !method_37908().method_22347(feet) || !method_37908().method_22347(feet.method_10086(1));
    }
}
