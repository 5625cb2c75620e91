// Stand-in for the host, written for this mod's calls; not Minecraft's code. Entity: position, angles, velocity, age, box, removal.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private class_243 pos = class_243.ZERO;
    private class_243 prevPos = class_243.ZERO;
    private class_243 velocity = class_243.ZERO;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    private final UUID uuid = UUID.randomUUID();
    public int field_6012;
    public boolean field_6037;
    public float field_6017;
    protected final class_5819 field_5974 = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * Only keeps the previous position and counts a tick; Minecraft's entity tick also handles
     * fire, fluids and portals.
     */
    public void method_5773() {
        prevPos = pos;
        field_6012++;
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_30950(float tickDelta) {
        return prevPos.method_1031((pos.field_1352 - prevPos.field_1352) * tickDelta,
            (pos.field_1351 - prevPos.field_1351) * tickDelta, (pos.field_1350 - prevPos.field_1350) * tickDelta);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public int method_31477() {
        return method_24515().method_10263();
    }

    public int method_31479() {
        return method_24515().method_10260();
    }

    public void setPosition(class_243 pos) {
        this.pos = pos;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.pos = new class_243(x, y, z);
        this.prevPos = pos;
        setAngles(yaw, pitch);
    }

    public void setAngles(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public boolean method_24828() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public float method_18381(class_4050 pose) {
        return type.height * 0.85f;
    }

    public class_4050 method_18376() {
        return class_4050.STANDING;
    }

    public double getEyeY() {
        return pos.field_1351 + method_18381(method_18376());
    }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
            pos.field_1352 + half, pos.field_1351 + type.height, pos.field_1350 + half);
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Always false here; Minecraft reads the entity's invisibility flag.
     */
    public boolean method_5767() {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * Plays for silent entities too and in one fixed category; Minecraft skips silent ones and
     * uses the entity's own category.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15254, volume, pitch);
    }

    /**
     * Only flags the entity; it stays in the world's list, which getEntities filters, while
     * Minecraft also takes it out of the world.
     */
    public void method_31472() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return type + " at " + pos;
    }
}
