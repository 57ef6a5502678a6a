// Stand-in for Minecraft's KeyBinding (intermediary class_304) and its Category (class_11900),
// with the host's keyboard: a press counts on every registered binding with that key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // Host side: the bindings known to the keyboard.
    public static final List<class_304> REGISTERED = new ArrayList<>();

    public final String translationKey;
    public final int keyCode;
    public final class_11900 category;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
        // The binding is not registered here; Minecraft's constructor adds it to its map keyed by
        // translation key.
        this.category = category;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    // Host side: a key press by GLFW key code.
    public static void press(int keyCode) {
        REGISTERED.stream().filter(binding -> binding.keyCode == keyCode).forEach(binding -> binding.presses++);
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
