// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.Random;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public void method_26199(class_3218 world, class_2338 pos, Random random) {
        block.method_9514(this, world, pos, random);
    }
}
