// Stand-in for Minecraft's SaplingBlock.
package net.minecraft;

import java.util.Random;

public class class_2473 extends class_2248 {
    /**
     * Changes at once; Minecraft's needs light and random chance.
     */
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, Random random) {
        world.method_8501(pos, new class_2248().method_9564());
    }
}
