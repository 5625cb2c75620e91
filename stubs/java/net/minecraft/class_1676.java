// Stand-in for the host, written for this mod's calls; not Minecraft's code. ProjectileEntity: an owner, a launch velocity, and each tick a move by that velocity that
// hits the first solid block or living entity on its way.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    protected void launchFrom(class_1309 owner) {
        this.owner = owner;
        setPosition(new class_243(owner.method_23317(), owner.getEyeY() - 0.1, owner.method_23321()));
    }

    /** The owner, while it is in this projectile's world. */
    public class_1297 method_24921() {
        return owner != null && owner.method_37908().method_27983().equals(method_37908().method_27983()) ? owner : null;
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(yaw);
        class_243 direction = new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(pitch + roll)), Math.cos(y) * Math.cos(p)).method_1029()
            .method_1031(field_5974.nextGaussian() * 0.0075 * divergence, field_5974.nextGaussian() * 0.0075 * divergence, field_5974.nextGaussian() * 0.0075 * divergence);
        class_243 shooterVelocity = shooter.method_18798();
        method_18799(direction.method_1021(speed).method_1031(shooterVelocity.field_1352, shooter.method_24828() ? 0.0 : shooterVelocity.field_1351, shooterVelocity.field_1350));
    }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (hitResult instanceof class_3965 blockHit) {
            method_24920(blockHit);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    /** Steps along this tick's path in tenths of a block; the first solid block or entity met is hit. */
    protected void moveAndCollide(double gravity) {
        class_243 start = method_19538();
        class_243 velocity = method_18798();
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(velocity.method_1027()) / 0.1));
        class_243 before = start;
        for (int i = 1; i <= steps; i++) {
            class_243 point = start.method_1031(velocity.field_1352 * i / steps, velocity.field_1351 * i / steps, velocity.field_1350 * i / steps);
            class_2338 blockPos = class_2338.method_49638(point);
            if (!method_37908().method_22347(blockPos)) {
                setPosition(before);
                method_7488(new class_3965(before, blockPos));
                return;
            }
            for (class_1297 entity : method_37908().getEntities()) {
                if (entity instanceof class_1309 && entity != owner && !entity.isRemoved() && entity.method_5829().method_1014(0.3).contains(point)) {
                    setPosition(point);
                    method_7488(new class_3966(entity, point));
                    return;
                }
            }
            before = point;
        }
        setPosition(before);
        method_18799(velocity.method_1021(0.99).method_1031(0, hasNoGravity() ? 0 : -gravity, 0));
    }
}
