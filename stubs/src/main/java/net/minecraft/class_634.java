// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): the player-position
// packet handler, which the host calls when the server teleports the player.
package net.minecraft;

public class class_634 {
    /**
     * Empty here; Minecraft's handler moves the player and confirms the teleport.
     */
    public void method_11157(class_2708 packet) {}
}
