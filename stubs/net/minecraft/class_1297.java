// Stand-in for Minecraft's entity.
package net.minecraft;

public class class_1297 {
    public class_1299 type;
    public class_2561 customName;
    public double z;

    public boolean method_5805() {
        return true;
    }

    /**
     * Squares z alone; Minecraft also adds x and y.
     */
    public double method_5858(class_1297 other) {
        return (z - other.z) * (z - other.z);
    }

    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    public class_1299 method_5864() {
        return type;
    }
}
