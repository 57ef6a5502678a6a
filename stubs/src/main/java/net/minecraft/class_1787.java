// Stand-in for Minecraft's FishingRodItem (intermediary class_1787): 64 durability.
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787() {
        super(64);
    }
}
