// Stand-in for Minecraft's TradeOffers.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

public class class_3853 {
    public static final Int2ObjectMap<class_1652[]> field_17724 = new Int2ObjectOpenHashMap<>();

    static {
        // One offer per tier; Minecraft lists many for each.
        field_17724.put(1, new class_1652[]{new class_4165(new class_1799(class_1802.field_8831), 1, 1, 8, 1, 0.05f)});
        field_17724.put(2, new class_1652[]{new class_4165(new class_1799(class_1802.field_8610), 3, 1, 2, 1, 0.05f)});
    }

    public interface class_1652 {
    }

    public static class class_4165 implements class_1652 {
        private class_4165(class_1799 sell, int price, int count, int maxUses, int experience, float multiplier) {
        }
    }
}
