/*
 * Registers two client callbacks that share only the static enabled flag. An end-of-tick handler
 * flips that flag when the K key goes from up to down, and posts the new state to field_1724 when
 * it exists. While enabled, a HUD render handler draws a centered box above the crosshair for the
 * class_3966 entity hit in field_1765. The box shows the entity's name, its type name when the two
 * differ, and a health bar with a numeric readout for class_1309 entities. Any exception thrown
 * while rendering is logged instead of propagated.
 */
package com.example.targethud.client;

import com.example.targethud.TargetHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;

import org.lwjgl.glfw.GLFW;

public class TargetHudClient implements ClientModInitializer {
    private static final int TOGGLE_KEY = GLFW.GLFW_KEY_K;
    /**
     * Compared directly against the squared distance from method_5858, so no square root is
     * needed: 6.0 * 6.0 = 36.
     */
    private static final double MAX_RANGE_SQ = 6.0 * 6.0;

    private static boolean enabled = true;
    /**
     * Key state from the previous tick, used to detect the up-to-down edge.
     */
    private static boolean wasDown = false;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The window handle below is read from method_22683, so a null there skips the whole
            // tick.
            if (client.method_22683() == null) return;
            long handle = client.method_22683().method_4490();
            boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
            // Rising edge only, and ignored while a screen is open.
            if (down && !wasDown && client.field_1755 == null) {
                enabled = !enabled;
                // The flag still flips when field_1724 is null; only the message is skipped.
                if (client.field_1724 != null) {
                    class_2561 msg = class_2561.method_43470("TargetHUD: " + (enabled ? "ON" : "OFF"));
                    client.field_1724.method_7353(msg, true);
                }
            }
            // Updated every tick, even while a screen is open, so holding the key as a screen
            // closes does not toggle.
            wasDown = down;
        });

        HudRenderCallback.EVENT.register((ctx, tickDelta) -> {
            // Guards the whole render so one failure is logged instead of escaping the HUD
            // callback.
            try {
                if (!enabled) return;
                class_310 mc = class_310.method_1551();
                if (mc == null) return;
                if (mc.field_1690 != null && mc.field_1690.field_1842) return;
                if (mc.field_1755 != null) return;
                if (mc.field_1724 == null || mc.field_1687 == null) return;

                class_239 hit = mc.field_1765;
                if (!(hit instanceof class_3966 hitEntity)) return;
                class_1297 entity = hitEntity.method_17782();
                if (entity == null || !entity.method_5805()) return;
                if (entity == mc.field_1724) return;
                // An entity at squared distance 40 (about 6.3 units) exceeds 36 and is skipped.
                if (entity.method_5858(mc.field_1724) > MAX_RANGE_SQ) return;

                String displayName = entity.method_5477().getString();
                String typeName = entity.method_5864().method_5897().getString();
                // When the names differ, the type name is drawn as an extra grey row in
                // parentheses.
                boolean hasCustom = !displayName.equals(typeName);

                int nameColor;
                // Checks run in order, so an entity matching several types takes the earliest
                // color.
                if (entity instanceof class_1588) nameColor = 0xFFFF5555;
                else if (entity instanceof class_1657) nameColor = 0xFFFFFF55;
                else if (entity instanceof class_1309) nameColor = 0xFF55FF55;
                else nameColor = 0xFFFFFFFF;

                class_1309 living = entity instanceof class_1309 le ? le : null;
                float hp = living != null ? living.method_6032() : 0f;
                float maxHp = living != null ? living.method_6063() : 0f;
                // Requiring maxHp > 0 keeps hp / maxHp below from dividing by zero.
                boolean showHp = living != null && maxHp > 0f;

                int boxWidth = 130;
                // Health takes two rows: the bar and the text under it.
                int rows = 1 + (hasCustom ? 1 : 0) + (showHp ? 2 : 0);
                int padding = 4;
                int rowHeight = 11;
                // With all four rows this gives 4*2 + 4*11 - 2 = 50; with the name alone it gives
                // 17.
                int boxHeight = padding * 2 + rows * rowHeight - 2;

                int screenW = ctx.method_51421();
                int screenH = ctx.method_51443();
                int boxX = (screenW - boxWidth) / 2;
                // Place the box above the crosshair, clamped to the top edge.
                int boxY = screenH / 2 - 45 - boxHeight;
                if (boxY < 4) boxY = 4;

                // Dark translucent background first, then 1-pixel lines on its top and bottom
                // edges.
                ctx.method_25294(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xB0000000);
                ctx.method_25294(boxX, boxY, boxX + boxWidth, boxY + 1, 0x40FFFFFF);
                ctx.method_25294(boxX, boxY + boxHeight - 1, boxX + boxWidth, boxY + boxHeight, 0x40FFFFFF);

                int y = boxY + padding;

                drawCentered(ctx, mc, displayName, boxX, boxWidth, y, nameColor);
                y += rowHeight;
                if (hasCustom) {
                    drawCentered(ctx, mc, "(" + typeName + ")", boxX, boxWidth, y, 0xFFAAAAAA);
                    y += rowHeight;
                }

                if (showHp) {
                    // Clamped to [0, 1], so hp above maxHp or below zero never overruns the bar.
                    float frac = Math.max(0f, Math.min(1f, hp / maxHp));
                    int barWidth = boxWidth - padding * 2;
                    int barX = boxX + padding;
                    int barY = y + 1;
                    int barH = 5;
                    ctx.method_25294(barX, barY, barX + barWidth, barY + barH, 0xFF202020);
                    int fillColor;
                    // Fill color steps at two-thirds and one-third of full health.
                    if (frac >= 0.66f) fillColor = 0xFF44CC44;
                    else if (frac >= 0.33f) fillColor = 0xFFE0C040;
                    else fillColor = 0xFFE04040;
                    // For example, frac 0.5 with barWidth 122 fills 61 pixels; a width of 0 draws
                    // no fill rectangle.
                    int filled = Math.round(frac * barWidth);
                    if (filled > 0) {
                        ctx.method_25294(barX, barY, barX + filled, barY + barH, fillColor);
                    }
                    y += rowHeight;

                    String hpText = formatHp(hp) + " / " + formatHp(maxHp) + " HP";
                    drawCentered(ctx, mc, hpText, boxX, boxWidth, y, 0xFFFFFFFF);
                }
            } catch (Throwable t) {
                TargetHud.LOGGER.error("TargetHud render failed", t);
            }
        });
    }

    private static void drawCentered(class_332 ctx, class_310 mc, String text, int boxX, int boxWidth, int y, int color) {
        // Text wider than boxWidth gets a negative offset and spills past both edges.
        int w = mc.field_1772.method_1727(text);
        ctx.method_27535(mc.field_1772, class_2561.method_43470(text), boxX + (boxWidth - w) / 2, y, color);
    }

    private static String formatHp(float v) {
        // At 10 and above, values round to whole numbers: 12.6 gives "13".
        if (v >= 10f) return Integer.toString(Math.round(v));
        // Values within 0.05 of a whole number print as integers: 4.98 gives "5", while 4.5 gives
        // "4.5".
        if (Math.abs(v - Math.round(v)) < 0.05f) return Integer.toString(Math.round(v));
        return String.format("%.1f", v);
    }
}
