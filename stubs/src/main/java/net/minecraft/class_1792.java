// Stand-in for Minecraft's Item (intermediary class_1792), with its maximum damage.
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    public class_1792(int maxDamage) {
        this.maxDamage = maxDamage;
    }
}
