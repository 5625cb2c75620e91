// Stand-in for the host, written for this mod's calls; not Minecraft's code. PlayerEntity: inventory with a selected slot, cooldowns, stats and the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class class_1657 extends class_1309 {
    /**
     * Only the 36 main slots; Minecraft's inventory also holds armor and an offhand slot.
     */
    public final List<class_1799> inventory = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public int selectedSlot;
    private final class_1796 cooldowns = new class_1796();
    public final Map<String, Integer> stats = new TreeMap<>();
    public final List<String> messages = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public boolean method_7270(class_1799 stack) {
        for (class_1799 held : inventory) {
            if (held.getItem() == stack.getItem() && !stack.isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getItem().getMaxCount() - held.getCount());
                held.setCount(held.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        int free = inventory.indexOf(class_1799.EMPTY);
        if (stack.isEmpty() || free < 0) {
            return stack.isEmpty();
        }
        inventory.set(free, stack);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        // Ignores the hand and always gives the selected slot, where Minecraft gives the offhand
        // stack for the offhand.
        return inventory.get(selectedSlot);
    }

    /** The swing is only an animation; nothing here draws it. */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[overlay] " : "") + message);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat.toString(), 1, Integer::sum);
    }

    @Override
    public float method_18381(class_4050 pose) {
        return 1.62f;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.tick();
        inventory.replaceAll(stack -> stack.isEmpty() ? class_1799.EMPTY : stack);
    }
}
