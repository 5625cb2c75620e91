// Stand-in for the host, written for this mod's calls; not Minecraft's code. ItemCooldownManager: ticks left per item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> cooldowns = new LinkedHashMap<>();

    public void method_7906(class_1792 item, int duration) {
        cooldowns.put(item, duration);
    }

    public boolean isCoolingDown(class_1792 item) {
        return cooldowns.containsKey(item);
    }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
