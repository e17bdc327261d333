// Stand-in for Minecraft's text renderer.
package net.minecraft;

public class class_327 {
    private final java.awt.FontMetrics metrics = new class_332(1, 1).graphics.getFontMetrics();

    /**
     * AWT font widths, not Minecraft's glyphs.
     */
    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
