// Stand-in for Minecraft's Text (intermediary class_2561): literal text.
package net.minecraft;

public interface class_2561 {
    static class_2561 method_43470(String text) {
        return () -> text;
    }

    String getString();
}
