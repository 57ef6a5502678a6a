// Stand-in for Minecraft's Window (intermediary class_1041): 854 x 480 at GUI scale 2.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        // Fixed here; Minecraft computes it from the framebuffer and GUI scale.
        return 427;
    }

    // Host side: the scaled height.
    public int method_4502() {
        return 240;
    }
}
