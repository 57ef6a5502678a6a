// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item and its damage.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    // Host side: set the damage taken.
    public void setDamage(int damage) {
        // Stored unclamped; Minecraft's setDamage clamps it to 0 through the maximum damage.
        this.damage = damage;
    }
}
