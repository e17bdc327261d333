// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657() {
        type = new class_1299(class_2561.method_43470("Player"));
    }

    /**
     * Prints to standard output, not Minecraft's chat or action bar.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
