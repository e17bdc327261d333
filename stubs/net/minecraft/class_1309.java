// Stand-in for Minecraft's living entity.
package net.minecraft;

/**
 * Holds health in plain fields; unlike Minecraft, this stub's alive check ignores whether the
 * entity was removed.
 */
public class class_1309 extends class_1297 {
    public float health = 20, maxHealth = 20;

    public boolean method_5805() {
        return health > 0;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }
}
