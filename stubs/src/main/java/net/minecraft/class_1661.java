// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): the selected hotbar slot.
package net.minecraft;

public class class_1661 {
    // Host side: the slot the player selects, 0..8.
    public int selectedSlot;

    public int method_67532() {
        return selectedSlot;
    }
}
