/*
 * Clickable on/off switch that shows its label at the left and a sliding knob switch at the right
 * edge. Each click plays the inherited click sound, flips the stored state and passes the new
 * state to the callback. Rendering eases animationProgress toward 1 or 0 on each frame. That same
 * value blends the track colour from dark grey to green and slides the knob across.
 */
package com.drabeto.autofishing.gui.widget;

import com.drabeto.autofishing.util.AnimationUtil;

import java.util.function.Consumer;

import net.minecraft.class_1144;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

public class ToggleButton extends class_339 {
    private boolean toggled;
    private final Consumer<Boolean> onToggle;
    private float animationProgress;

    public ToggleButton(int x, int y, int width, int height, class_2561 message, boolean initialState, Consumer<Boolean> onToggle) {
        super(x, y, width, height, message);
        this.toggled = initialState;
        this.onToggle = onToggle;
        // The animation starts at the end matching the initial state, so the switch does not slide
        // on first display.
        this.animationProgress = initialState ? 1.0f : 0.0f;
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        class_1144 soundManager = class_310.method_1551().method_1483();
        this.method_25354(soundManager);
        this.toggled = !this.toggled;
        this.onToggle.accept(this.toggled);
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        float target = toggled ? 1.0f : 0.0f;
        // Each render call closes 20% of the remaining gap; going from off to on gives 0.2, 0.36,
        // 0.488 and so on.
        this.animationProgress = AnimationUtil.lerp(this.animationProgress, target, 0.2f);

        int inactiveColor = 0xFF303030;
        int activeColor = 0xFF45E655; // Accent Color: #45E655
        int bgColor = AnimationUtil.lerpColor(inactiveColor, activeColor, this.animationProgress);
        int knobColor = 0xFFFFFFFF;

        int switchWidth = 30;
        int switchHeight = 14;
        // The 30×14 switch is right-aligned and vertically centred inside the widget bounds.
        int switchX = this.method_46426() + this.field_22758 - switchWidth;
        int switchY = this.method_46427() + (this.field_22759 - switchHeight) / 2;

        class_310 client = class_310.method_1551();
        // Hover is tested here from the mouse coordinates, with the right and bottom edges
        // excluded.
        boolean isHovered = mouseX >= this.method_46426() && mouseY >= method_46427() && mouseX < this.method_46426() + this.field_22758 && mouseY < this.method_46427() + this.field_22759;
        int textColor = isHovered ? 0xFFFFFFFF : 0xFFAAAAAA;

        context.method_51439(client.field_1772, this.method_25369(), this.method_46426(), this.method_46427() + (this.field_22759 - 8) / 2, textColor, true);

        context.method_25294(switchX, switchY, switchX + switchWidth, switchY + switchHeight, bgColor);

        // The knob can travel 30 − 14 = 16 pixels, so it sits at switchX+2 when off and at
        // switchX+18 when on. Being 10 pixels wide, it leaves a 2-pixel margin on both sides.
        float knobTravel = switchWidth - switchHeight;
        int knobX = (int)(switchX + 2 + knobTravel * animationProgress);
        int knobY = switchY + 2;
        int knobSize = switchHeight - 4;

        context.method_25294(knobX, knobY, knobX + knobSize, knobY + knobSize, knobColor);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // Narration uses the inherited default output built from the widget's message.
        this.method_37021(builder);
    }

    public boolean isToggled() {
        return toggled;
    }
}
