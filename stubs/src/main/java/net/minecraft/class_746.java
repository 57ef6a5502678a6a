// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): hands, inventory and bobber.
package net.minecraft;

public class class_746 {
    public class_1536 field_7513;
    // Host side: what each hand holds.
    public class_1799 mainHand = new class_1799(new class_1792(0));
    public class_1799 offHand = new class_1799(new class_1792(0));
    private final class_1661 inventory = new class_1661();

    public class_1799 method_6047() {
        // Independent of selectedSlot; Minecraft reads the selected inventory slot.
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
