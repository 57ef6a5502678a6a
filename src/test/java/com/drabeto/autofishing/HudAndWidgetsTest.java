/*
 * Checks what the mod draws into the stub's frames: the HUD notification after a toggle, the
 * ToggleButton and SliderButton widgets by pixel and text, and the ranges DelayGenerator draws
 * from. Pixels are read from the frame's image as ARGB ints, so shifts pick out a channel: >>> 24
 * gives the alpha and >> 8 & 0xFF the green.
 */
package com.drabeto.autofishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drabeto.autofishing.fishing.DelayGenerator;
import com.drabeto.autofishing.gui.widget.SliderButton;
import com.drabeto.autofishing.gui.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The HUD notification, the two widgets, and DelayGenerator. */
class HudAndWidgetsTest {

    static class_310 client;

    @BeforeAll
    static void start() {
        client = Host.start();
    }

    /**
     * Blank means no text was drawn and every pixel is still 0, fully transparent.
     */
    static boolean blank(class_332 frame) {
        int width = frame.image.getWidth(), height = frame.image.getHeight();
        return frame.texts.isEmpty()
                && Arrays.stream(frame.image.getRGB(0, 0, width, height, null, 0, width)).allMatch(pixel -> pixel == 0);
    }

    static class_332 draw(class_339 widget) {
        // A new frame per draw, so pixels from an earlier draw never show through.
        class_332 frame = new class_332(client.method_22683());
        widget.render(frame, 0, 0);
        return frame;
    }

    @Test
    void notificationSlidesInFromTheRightShowsItsTextAndEnds() throws Exception {
        assertTrue(blank(client.render()));

        Host.press(client, GLFW.GLFW_KEY_K);
        // Taken right after the press, while the box is still sliding; the later frame must sit
        // further left.
        int sliding = client.render().texts.get(0).x();
        // Real time, not ticks, moves the notification: 400 ms lets the slide finish, and about
        // 2.9 s in all lets it end.
        Thread.sleep(400);
        class_332 frame = client.render();
        assertEquals(List.of("FF55FF55 Auto Fishing", "FFCCCCCC ENABLED"), Host.hud(client));
        assertTrue(frame.texts.get(0).x() < sliding);
        // The box ends 15 px from the right edge.
        assertEquals(0xD0, frame.image.getRGB(427 - 16, 20) >>> 24);
        assertEquals(0, frame.image.getRGB(427 - 15, 20));

        Thread.sleep(2500);
        assertTrue(blank(client.render()));
    }

    @Test
    void toggleButtonClickSoundsFlipsAndCallsBackAndItsSwitchEases() {
        List<Boolean> states = new ArrayList<>();
        ToggleButton button = new ToggleButton(10, 10, 100, 20, class_2561.method_43470("Hotbar"), false, states::add);
        // (20, 15) lies inside the 100 by 20 button placed at (10, 10).
        button.click(20, 15);
        assertEquals(List.of("ui.button.click"), client.method_1483().played);
        assertTrue(button.isToggled());
        assertEquals(List.of(true), states);

        // The switch spans x 80..110; the 10 px knob starts at 82 and travels 16 px.
        class_332 frame = draw(button);
        assertEquals("Hotbar", frame.texts.get(0).text());
        assertEquals(0xFFFFFFFF, frame.image.getRGB(85, 18));
        // The green is under 0x60 just left of the knob before the easing and above 0xE0 after
        // thirty more draws.
        assertTrue((frame.image.getRGB(81, 18) >> 8 & 0xFF) < 0x60);
        for (int i = 0; i < 30; i++) frame = draw(button);
        assertEquals(0xFFFFFFFF, frame.image.getRGB(97, 18));
        assertTrue((frame.image.getRGB(81, 18) >> 8 & 0xFF) > 0xE0);
    }

    @Test
    void sliderCallsBackOnlyWhenItsWholeNumberChangesAndDrawsItsValue() {
        List<Integer> values = new ArrayList<>();
        SliderButton slider = new SliderButton(0, 40, 200, 20, class_2561.method_43470("Max Reaction"), 180, 0, 500, values::add);
        // 0.5 of 0..500 is 250; 0.5004 gives 250.2, still 250, so there is only one callback.
        slider.slide(0.5);
        slider.slide(0.5004);
        assertEquals(List.of(250), values);

        class_332 frame = draw(slider);
        assertEquals("Max Reaction: 250", frame.texts.get(0).text());
        // Green at x 10, inside the bar filled to the midpoint, and dark grey at x 190 past it.
        assertEquals(0xFF45E655, frame.image.getRGB(10, 45));
        assertEquals(0xFF2A2A2A, frame.image.getRGB(190, 45));
    }

    @Test
    void delayGeneratorGivesOneOrTwoAndThreeToFiveTicks() {
        Set<Integer> reaction = new HashSet<>(), recast = new HashSet<>();
        // 300 draws of each are enough to see every value, and exact set equality rules out any
        // other.
        for (int i = 0; i < 300; i++) {
            reaction.add(DelayGenerator.reactionDelay());
            recast.add(DelayGenerator.recastDelay());
        }
        assertEquals(Set.of(1, 2), reaction);
        assertEquals(Set.of(3, 4, 5), recast);
    }
}
