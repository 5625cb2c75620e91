/*
 * Draws a grappling hook as a small shaded cube at the entity plus a grey line strip of 16
 * segments running to a point near its owner. The strip starts at the local origin and ends at the
 * owner position minus the hook position, both interpolated with tickDelta. The rope sags along a
 * sine curve whose depth depends on GrapplingHookEntity.isAttached. Nothing at all is drawn when
 * the hook has no owner.
 */
package com.lanritor.mod;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class GrapplingHookRenderer extends class_897<GrapplingHookEntity> {
    /**
     * Used both for the cube's vertex buffer and as the value method_3931 returns, keeping the two
     * in step.
     */
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/entity/lead_knot.png");

    public GrapplingHookRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(GrapplingHookEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1297 owner = entity.method_24921();
        // Returning here skips the cube, the rope and the super call, so an ownerless hook is
        // invisible.
        if (owner == null) {
            return;
        }

        // Each method_22903 is matched by a method_22909 before the next section, leaving the
        // matrix stack as it was received when the super call runs.
        matrices.method_22903();
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23572(TEXTURE));

        // Half the edge length: the cube spans -0.15 to 0.15 on each axis, 0.3 wide, centred on
        // the local origin.
        float size = 0.15F;
        class_4587.class_4665 entry = matrices.method_23760();

        // 手动绘制 6 个面（简单正方体）
        drawCube(vertexConsumer, entry, -size, -size, -size, size, size, size, light);

        matrices.method_22909();

        // Draw rope
        matrices.method_22903();
        
        class_243 hookPos = entity.method_30950(tickDelta);
        // The rope end is raised by the owner's method_18381 value for its method_18376, minus
        // 0.3, instead of sitting at the interpolated position alone.
        class_243 ownerPos = owner.method_30950(tickDelta).method_1031(0, owner.method_18381(owner.method_18376()) - 0.3, 0);
        
        // Offsets from hook to owner; the vertex at t = 0 lands on the origin and the one at t = 1
        // on (dx, dy, dz).
        double dx = ownerPos.field_1352 - hookPos.field_1352;
        double dy = ownerPos.field_1351 - hookPos.field_1351;
        double dz = ownerPos.field_1350 - hookPos.field_1350;

        class_4588 ropeConsumer = vertexConsumers.getBuffer(class_1921.method_34572());

        // Sixteen segments need seventeen vertices, hence the inclusive bound; t runs 0, 1/16, and
        // so on up to 1.
        int segments = 16;
        for (int i = 0; i <= segments; i++) {
            float t = (float) i / segments;
            float x = (float) (dx * t);
            float y = (float) (dy * t);
            float z = (float) (dz * t);
            
            // 绳子下垂效果（正弦曲线）
            float sag = class_3532.method_15374(t * 3.1415927F) * 0.3F * (1.0F - (entity.isAttached() ? 0.8F : 0.0F));
            y -= sag;

            // Every rope vertex gets the same dark grey and an upward normal, taken from the entry
            // pushed just above.
            ropeConsumer.method_56824(matrices.method_23760(), x, y, z).method_1336(50, 50, 50, 255).method_60831(matrices.method_23760(), 0, 1, 0);
        }

        matrices.method_22909();
        // Called after the pop, so the superclass sees the stack unchanged.
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /**
     * Emits 24 vertices, four per face, for the box between the two corners. Each face gets a
     * fixed grey level (top 120, front 100, sides 90, back 80, bottom 60) and its outward axis
     * normal. Texture corners follow the order (0,0), (1,0), (1,1), (0,1), and the light and
     * class_4608.field_21444 values are the same on every vertex.
     */
    private void drawCube(class_4588 consumer, class_4587.class_4665 entry, float x1, float y1, float z1, float x2, float y2, float z2, int light) {
        // 前面
        consumer.method_56824(entry, x1, y1, z2).method_1336(100, 100, 100, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);
        consumer.method_56824(entry, x2, y1, z2).method_1336(100, 100, 100, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);
        consumer.method_56824(entry, x2, y2, z2).method_1336(100, 100, 100, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);
        consumer.method_56824(entry, x1, y2, z2).method_1336(100, 100, 100, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, 1);

        // 后面
        consumer.method_56824(entry, x2, y1, z1).method_1336(80, 80, 80, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);
        consumer.method_56824(entry, x1, y1, z1).method_1336(80, 80, 80, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);
        consumer.method_56824(entry, x1, y2, z1).method_1336(80, 80, 80, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);
        consumer.method_56824(entry, x2, y2, z1).method_1336(80, 80, 80, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 0, -1);

        // 上面
        consumer.method_56824(entry, x1, y2, z1).method_1336(120, 120, 120, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);
        consumer.method_56824(entry, x1, y2, z2).method_1336(120, 120, 120, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);
        consumer.method_56824(entry, x2, y2, z2).method_1336(120, 120, 120, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);
        consumer.method_56824(entry, x2, y2, z1).method_1336(120, 120, 120, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, 1, 0);

        // 下面
        consumer.method_56824(entry, x1, y1, z2).method_1336(60, 60, 60, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);
        consumer.method_56824(entry, x1, y1, z1).method_1336(60, 60, 60, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);
        consumer.method_56824(entry, x2, y1, z1).method_1336(60, 60, 60, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);
        consumer.method_56824(entry, x2, y1, z2).method_1336(60, 60, 60, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 0, -1, 0);

        // 右面
        consumer.method_56824(entry, x2, y1, z2).method_1336(90, 90, 90, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);
        consumer.method_56824(entry, x2, y1, z1).method_1336(90, 90, 90, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);
        consumer.method_56824(entry, x2, y2, z1).method_1336(90, 90, 90, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);
        consumer.method_56824(entry, x2, y2, z2).method_1336(90, 90, 90, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, 1, 0, 0);

        // 左面
        consumer.method_56824(entry, x1, y1, z1).method_1336(90, 90, 90, 255).method_22913(0, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
        consumer.method_56824(entry, x1, y1, z2).method_1336(90, 90, 90, 255).method_22913(1, 0).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
        consumer.method_56824(entry, x1, y2, z2).method_1336(90, 90, 90, 255).method_22913(1, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
        consumer.method_56824(entry, x1, y2, z1).method_1336(90, 90, 90, 255).method_22913(0, 1).method_22922(class_4608.field_21444).method_60803(light).method_60831(entry, -1, 0, 0);
    }

    @Override
    public class_2960 method_3931(GrapplingHookEntity entity) {
        return TEXTURE;
    }
}
