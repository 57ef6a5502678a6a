// Stand-in for Minecraft's TextRenderer (intermediary class_327): one small AWT font.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_1727(String text) {
        return (int) Math.ceil(FONT.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth());
    }
}
