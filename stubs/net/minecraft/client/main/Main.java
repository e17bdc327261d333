// Stand-in for Minecraft's start, with the loader's part.
package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.JsonParser;
import java.io.*;
import javax.imageio.ImageIO;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        glfwInit();
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        class_310 client = new class_310(new class_1041(glfwCreateWindow(854, 480, "TargetHud", 0, 0)));
        load();
        aim(client, args);
        class_332 frame = null;
        for (int tick = Integer.parseInt(args[6]) * 20; tick > 0; tick--) {
            tick(client, frame = new class_332(427, 240));
            Thread.sleep(50);
        }
        ImageIO.write(frame, "png", new File("hud.png"));
    }

    /**
     * Picks the method by the interface each instance implements, not by the list it came from.
     */
    public static void load() throws Exception {
        var entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (String kind : new String[] {"main", "client"}) {
            for (var name : entrypoints.getAsJsonArray(kind)) {
                var mod = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (mod instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) mod).onInitializeClient();
            }
        }
    }

    public static void aim(class_310 client, String... args) {
        class_1297 entity = switch (args[0]) {
            case "hostile" -> new class_1588();
            case "player" -> new class_1657();
            case "living" -> new class_1309();
            default -> new class_1297();
        };
        entity.type = new class_1299(class_2561.method_43470(args[1]));
        if (!args[2].equals("-")) entity.customName = class_2561.method_43470(args[2]);
        if (entity instanceof class_1309 living) {
            living.health = Float.parseFloat(args[3]);
            living.maxHealth = Float.parseFloat(args[4]);
        }
        entity.z = Double.parseDouble(args[5]);
        client.field_1765 = new class_3966(entity);
    }

    /**
     * One end-of-tick then one HUD pass with tick delta fixed at 0; Minecraft renders frames apart
     * from ticks.
     */
    public static void tick(class_310 client, class_332 frame) {
        glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
        HudRenderCallback.EVENT.forEach(listener -> listener.onHudRender(frame, 0));
    }
}
