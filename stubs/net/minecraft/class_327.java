// Stand-in for Minecraft's text renderer.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return new class_332(1, 1).graphics.getFontMetrics().stringWidth(text);
    }
}
