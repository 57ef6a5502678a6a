// Stand-in for Minecraft's ClickableWidget (intermediary class_339), with the host's mouse: a
// render at a mouse position and a click at a position.
package net.minecraft;

public abstract class class_339 {
    private final int x, y;
    protected int field_22758, field_22759;
    private final class_2561 message;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean method_49606() {
        return hovered;
    }

    public void method_25354(class_1144 soundManager) {
        soundManager.played.add("ui.button.click");
    }

    public void method_25348(class_11909 click, boolean doubled) {}

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    protected void method_37021(class_6382 builder) {}

    private boolean isInside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    // Host side: draw the widget with the mouse at a position.
    public void render(class_332 context, int mouseX, int mouseY) {
        hovered = isInside(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, 0);
    }

    // Host side: a click at a position.
    public void click(double mouseX, double mouseY) {
        // Calls method_25348 directly, with no click sound and no active or visible check;
        // Minecraft's mouseClicked does both before its click handler.
        if (isInside(mouseX, mouseY)) method_25348(new class_11909(mouseX, mouseY), false);
    }
}
