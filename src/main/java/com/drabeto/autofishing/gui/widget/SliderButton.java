/*
 * Integer slider widget that maps an inherited fractional position from 0 to 1 onto a whole-number
 * range from minValue to maxValue. It reports each change of that whole number to a
 * caller-supplied callback. It draws itself as a dark track with an eased green fill and a centred
 * "label: value" caption instead of the inherited label and handle. The fill trails the real
 * position through repeated interpolation on each render call.
 */
package com.drabeto.autofishing.gui.widget;

import com.drabeto.autofishing.util.AnimationUtil;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;

public class SliderButton extends class_357 {
    private final int minValue;
    private final int maxValue;
    private int currentValue;
    private float animatedSliderValue;
    private final Consumer<Integer> onValueChanged;

    public SliderButton(int x, int y, int width, int height, class_2561 message, int currentValue, int minValue, int maxValue, Consumer<Integer> onValueChanged) {
        super(x, y, width, height, message, 0.0);
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Out-of-range starting values are clamped first, so a value of 15 in a 0–10 range starts
        // at 10.
        this.currentValue = class_3532.method_15340(currentValue, minValue, maxValue);
        // This turns the clamped value into the 0–1 fraction the base class works with; for
        // example 5 in a 0–10 range gives 0.5.
        this.field_22753 = (double)(this.currentValue - this.minValue) / (this.maxValue - this.minValue);
        // Starting the animated fill at the real position stops the bar from sweeping in from
        // empty on the first frame.
        this.animatedSliderValue = (float) this.field_22753;
        this.onValueChanged = onValueChanged;
        this.method_25346();
    }

    @Override
    protected void method_25346() {
        // The label is drawn by the custom render method
    }

    @Override
    protected void method_25344() {
        // The fraction is scaled back into the range and rounded; for example 0.34 in a 0–10 range
        // gives 3.4, which becomes 3.
        int newValue = (int)Math.round(minValue + this.field_22753 * (maxValue - minValue));
        // The callback fires only when the rounded integer changes, so dragging inside one step
        // reports nothing.
        if (this.currentValue != newValue) {
            this.currentValue = newValue;
            onValueChanged.accept(currentValue);
        }
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Animate the filled bar towards the slider value
        animatedSliderValue = AnimationUtil.lerp(animatedSliderValue, (float)this.field_22753, 0.3f);

        class_310 client = class_310.method_1551();
        int bgColor = 0xFF2A2A2A;
        int activeColor = 0xFF45E655;
        int hoverColor = 0xFF5CFF6D;
        int textColor = this.method_49606() ? 0xFFFFFFFF : 0xFFAAAAAA;
        int renderColor = this.method_49606() ? hoverColor : activeColor;

        // Draw track and filled portion
        int fillWidth = (int)(animatedSliderValue * this.field_22758);
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, bgColor);
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + fillWidth, this.method_46427() + this.field_22759, renderColor);

        // Draw the label and value text manually
        class_2561 displayText = class_2561.method_43470(method_25369().getString() + ": " + currentValue);
        int textWidth = client.field_1772.method_27525(displayText);
        int textX = this.method_46426() + this.field_22758 / 2 - textWidth / 2;
        // Centres an 8-pixel-tall line of text vertically inside the widget.
        int textY = this.method_46427() + (this.field_22759 - 8) / 2;
        context.method_51439(client.field_1772, displayText, textX, textY, textColor, true);

        // No handle is drawn; the filled bar shows the value.
    }
}
