// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.Random;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 method_9564() {
        return defaultState;
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, Random random) {
    }
}
