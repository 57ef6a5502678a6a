// Stand-in for Minecraft's PlayerPositionLookS2CPacket (intermediary class_2708): the new position.
package net.minecraft;

public record class_2708(double x, double y, double z) {}
