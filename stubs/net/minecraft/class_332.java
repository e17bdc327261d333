// Stand-in for Minecraft's draw context: an image of the scaled screen.
package net.minecraft;

import java.awt.*;
import java.awt.image.BufferedImage;

public class class_332 extends BufferedImage {
    final Graphics graphics = getGraphics();

    public class_332(int width, int height) {
        super(width, height, TYPE_INT_ARGB);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public int method_51421() {
        return getWidth();
    }

    public int method_51443() {
        return getHeight();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        graphics.setColor(new Color(color, true));
        // No shadow is drawn, unlike Minecraft, which adds one.
        graphics.drawString(text.getString(), x, y + 7);
        return x + renderer.method_1727(text.getString());
    }
}
