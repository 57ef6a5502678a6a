// Stand-in for Minecraft's DrawContext (intermediary class_332): the renderer's part, drawing
// into an image the size of the window, which the host can save as PNG, and noting each text.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    public final BufferedImage image;
    // Host side: every text drawn, in order, on the image or beside it.
    public final List<Drawn> texts = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(class_1041 window) {
        image = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(class_327.FONT);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Drawn(text, x, y, color));
        int baseline = y + graphics.getFontMetrics().getAscent();
        if (shadow) {
            // Two darker() calls keep about half of each channel, while Minecraft's text shadow
            // keeps a quarter.
            graphics.setColor(new Color(color, true).darker().darker());
            graphics.drawString(text, x + 1, baseline + 1);
        }
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, baseline);
    }

    public record Drawn(String text, int x, int y, int color) {}

    // Host side: save the frame.
    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}
