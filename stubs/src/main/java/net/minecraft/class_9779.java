// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): a plain holder.
package net.minecraft;

public class class_9779 {}
