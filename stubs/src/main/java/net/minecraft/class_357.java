// Stand-in for Minecraft's SliderWidget (intermediary class_357), with the host's drag.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    protected void method_47399(class_6382 builder) {}

    // Host side: the user moves the slider to a fraction of its width.
    public void slide(double fraction) {
        double value = Math.min(Math.max(fraction, 0), 1);
        // Stops on an unchanged value; Minecraft's slider still refreshes its message then.
        if (value == field_22753) return;
        field_22753 = value;
        method_25344();
        method_25346();
    }
}
