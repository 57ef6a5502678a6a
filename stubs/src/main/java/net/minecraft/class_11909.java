// Stand-in for Minecraft's Click (intermediary class_11909): where the mouse was clicked.
package net.minecraft;

public record class_11909(double x, double y) {}
