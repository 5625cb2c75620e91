// Stand-in for the host, written for this mod's calls; not Minecraft's code. ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /**
     * Copies an empty stack into a new object; Minecraft returns the shared empty stack.
     */
    public class_1799 copy() {
        return new class_1799(item, count);
    }

    @Override
    public String toString() {
        return item + " x" + count;
    }
}
