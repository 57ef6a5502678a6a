// Stand-in for Minecraft's NarrationMessageBuilder (intermediary class_6382): a plain holder.
package net.minecraft;

public class class_6382 {}
