package com.example.targethud;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.io.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;
import org.mockito.MockedStatic;

class TargetHudTest {
    static MockedStatic<GLFW> glfw;
    /**
     * Built per test instance; its player stands at z 0, so a cow target at z 3 is at squared
     * distance 9.
     */
    class_310 client = new class_310(new class_1041(0));

    @BeforeAll
    static void load() throws Exception {
        glfw = mockStatic(GLFW.class);
        Main.load();
    }

    class_332 frame(String... target) {
        // Without target arguments the previous crosshair target stays, which the key and
        // self-target tests rely on.
        if (target.length > 0) Main.aim(client, target);
        class_332 ctx = spy(new class_332(427, 240));
        Main.tick(client, ctx);
        return ctx;
    }

    class_332 cow(String hp) {
        return frame("living", "Cow", "-", hp, "100", "3");
    }

    class_332 press(int key) {
        glfw.when(() -> GLFW.glfwGetKey(anyLong(), anyInt())).thenReturn(key);
        return frame();
    }

    void text(class_332 ctx, String text, int color) {
        // Matching works because class_2561 is a record, so a new text with the same string is
        // equal.
        verify(ctx).method_27535(any(), eq(class_2561.method_43470(text)), anyInt(), anyInt(), eq(color));
    }

    @Test
    void loadingRegistersTickAndHudListeners() {
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.size());
        assertEquals(1, HudRenderCallback.EVENT.size());
    }

    @Test
    void keyTogglesOncePerPressAndNotUnderAScreen() {
        class_1657 player = client.field_1724 = spy(client.field_1724);
        cow("50");
        press(1);
        // The key is still held from the last frame, so the HUD stays off and draws nothing;
        // toggling again needs a release first.
        verifyNoInteractions(press(1));
        press(0);
        press(1);
        press(0);
        // Any non-null value counts as an open screen, so this press must not toggle; each message
        // is verified exactly once.
        client.field_1755 = "screen";
        press(1);
        verify(player).method_7353(class_2561.method_43470("TargetHUD: OFF"), true);
        verify(player).method_7353(class_2561.method_43470("TargetHUD: ON"), true);
    }

    @Test
    void overlayDrawsNameTypeBarAndHp() {
        class_332 ctx = frame("hostile", "Zombie", "Bob", "10", "20", "3");
        text(ctx, "Bob", 0xFFFF5555);
        text(ctx, "(Zombie)", 0xFFAAAAAA);
        // 10 of 20 HP falls in the middle colour band.
        verify(ctx).method_25294(152, 52, 213, 57, 0xFFE0C040);
        text(ctx, "10 / 20 HP", 0xFFFFFFFF);
    }

    @Test
    void nameColourFollowsKindAndOnlyLivingGetHp() {
        text(frame("player", "Steve", "-", "1", "1", "3"), "Steve", 0xFFFFFF55);
        text(cow("50"), "Cow", 0xFF55FF55);
        class_332 ctx = frame("other", "Boat", "-", "0", "0", "3");
        text(ctx, "Boat", 0xFFFFFFFF);
        verify(ctx).method_27535(any(), any(), anyInt(), anyInt(), anyInt());
    }

    @Test
    void barColourChangesAtTwoThirdsAndOneThird() {
        // Pixel (153, 54) lies inside the bar: 66 HP reads green, 65 yellow and 32 red.
        assertEquals(0xFF44CC44, cow("66").getRGB(153, 54));
        assertEquals(0xFFE0C040, cow("65").getRGB(153, 54));
        assertEquals(0xFFE04040, cow("32").getRGB(153, 54));
    }

    @Test
    void hpTextRoundsFromTenAndNearWholeNumbers() {
        text(cow("12.4"), "12 / 100 HP", 0xFFFFFFFF);
        text(cow("4.98"), "5 / 100 HP", 0xFFFFFFFF);
        text(cow("4.5"), "4.5 / 100 HP", 0xFFFFFFFF);
    }

    @Test
    void nothingDrawnOutOfRangeDeadOnSelfOrHidden() {
        // z 7 puts the cow at squared distance 49, out of range.
        verifyNoInteractions(frame("living", "Cow", "-", "50", "100", "7"));
        verifyNoInteractions(cow("0"));
        // The player targets itself; the bare frame() call below keeps this target.
        client.field_1765 = new class_3966(client.field_1724);
        verifyNoInteractions(frame());
        client.field_1690.field_1842 = true;
        verifyNoInteractions(cow("50"));
    }

    @Test
    void renderFailureIsLoggedAndSwallowed() {
        var err = System.err;
        var log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        // With no text renderer the render fails; the test expects the failure on stderr, not
        // thrown out of tick.
        client.field_1772 = null;
        cow("50");
        System.setErr(err);
        assertTrue(log.toString().contains("TargetHud render failed"));
    }
}
