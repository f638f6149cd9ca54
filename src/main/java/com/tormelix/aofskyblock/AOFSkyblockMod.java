/*
 * Hooks server world ticks and the wandering-trader offer table. Each world tick compares every
 * player's method_5715 flag with the value stored in sneakStates. On a false-to-true change it
 * calls method_26199 on every class_2473 block in a box around the player. At initialization it
 * rebuilds tiers 1 and 2 of class_3853.field_17724 from a snapshot of the table's starting
 * contents plus offers built by sell, which uses reflection on the runtime class of an existing
 * tier-1 offer.
 */
package com.tormelix.aofskyblock;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3853;

public class AOFSkyblockMod implements ModInitializer {
    /**
     * Holds the last method_5715 value seen for each player, keyed by method_5667; entries stay
     * until SERVER_STOPPING clears the whole map.
     */
    private final Map<UUID, Boolean> sneakStates = new HashMap<>();
    private final Random random = new Random();

    @Override
    public void onInitialize() {
        ServerTickEvents.START_WORLD_TICK.register(world -> {
            for (class_3222 player : world.method_18456()) {
                boolean isSneak = player.method_5715();
                // A missing entry defaults to false, so a player who already has the flag set on
                // their first tick still triggers the scan.
                boolean wasSneak = this.sneakStates.getOrDefault(player.method_5667(), false);
                // Only the change from false to true triggers; keeping the flag set across later
                // ticks does nothing more.
                if (!wasSneak && isSneak) {
                    class_2338 pos = player.method_24515();

                    // Covers x and z from -2 to 2 and y from 0 to 2 relative to method_24515,
                    // which is 5 × 5 × 3 = 75 positions per trigger.
                    for (int xoff = -2; xoff <= 2; xoff++) {
                        for (int zoff = -2; zoff <= 2; zoff++) {
                            for (int yoff = 0; yoff <= 2; yoff++) {
                                class_2338 offsetPos = pos.method_10069(xoff, yoff, zoff);
                                class_2680 state = world.method_8320(offsetPos);
                                if (state.method_26204() instanceof class_2473) {
                                    state.method_26199(world, offsetPos, this.random);
                                }
                            }
                        }
                    }
                }

                // Stored after the check, so the next tick compares against this tick's value.
                this.sneakStates.put(player.method_5667(), isSneak);
            }
        });
        // Dropping every entry on stop means the next server run starts with all players counted
        // as false.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> this.sneakStates.clear());

        // The offers are built before the merge runs, so sell can take its class from a tier-1
        // entry already in field_17724.
        mergeWanderingTraderOffers(getSkyblockWanderingTraderOffers());
    }

    /**
     * Copied when this class is initialized, before any merge runs. Every merge therefore starts
     * from the original tier arrays, and calling it again replaces the custom offers instead of
     * stacking them.
     */
    public static final Int2ObjectMap<class_3853.class_1652[]> VANILLA_WANDERING_TRADER_OFFERS = new Int2ObjectOpenHashMap<>(class_3853.field_17724);

    /**
     * For tiers 1 and 2 only, writes a new array into field_17724 that holds the snapshot offers
     * followed by the custom ones. A tier absent from custom keeps only the snapshot offers; tier
     * 1 is such a tier here.
     */
    public static void mergeWanderingTraderOffers(Int2ObjectMap<class_3853.class_1652[]> custom) {
        // Add custom trades to the vanilla ones
        List<class_3853.class_1652> tier1 = new ArrayList<>(Arrays.asList(VANILLA_WANDERING_TRADER_OFFERS.get(1)));
        class_3853.class_1652[] customTier1 = custom.get(1);
        if (customTier1 != null) {
            tier1.addAll(Arrays.asList(customTier1));
        }
        class_3853.field_17724.put(1, tier1.toArray(new class_3853.class_1652[0]));
        List<class_3853.class_1652> tier2 = new ArrayList<>(Arrays.asList(VANILLA_WANDERING_TRADER_OFFERS.get(2)));
        class_3853.class_1652[] customTier2 = custom.get(2);
        if (customTier2 != null) {
            tier2.addAll(Arrays.asList(customTier2));
        }
        class_3853.field_17724.put(2, tier2.toArray(new class_3853.class_1652[0]));
    }

    /**
     * Creates an offer of the same runtime class as the first tier-1 entry in field_17724, using
     * its (class_1799, int, int, int, int, float) constructor.
     */
    private static class_3853.class_1652 sell(class_1792 item, int price, int maxUses){
        // The offer class's constructor is private, so build it through reflection
        Class<?> offerClass = class_3853.field_17724.get(1)[0].getClass();

        // Get constructor
        try {
            Constructor<?> constructor = offerClass.getDeclaredConstructor(class_1799.class, int.class, int.class, int.class, int.class, float.class);
            constructor.setAccessible(true);

            MethodHandle handle = MethodHandles.lookup().unreflectConstructor(constructor);

            // Arguments in order are a class_1799 built from item, price, 1, maxUses, 1 and 0.05f.
            return (class_3853.class_1652) handle.invoke(
                    new class_1799(item),
                    price,
                    1,
                    maxUses,
                    1,
                    0.05f
            );
        } catch (Throwable e) {
            // Any Throwable, from a missing constructor to an exception inside it, is printed, and
            // the method then returns null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Supplies tier 2 only, with thirteen offers. ImmutableMap holds the literal, and the
     * Int2ObjectOpenHashMap copy makes the result mutable.
     */
    public static Int2ObjectMap<class_3853.class_1652[]> getSkyblockWanderingTraderOffers(){
        return new Int2ObjectOpenHashMap<>(ImmutableMap.of(
                2, new class_3853.class_1652[]{
                        sell(class_1802.field_8858, 1, 32),
                        sell(class_1802.field_8187, 16, 9),
                        sell(class_1802.field_8477, 16, 3),
                        sell(class_1802.field_8710, 5, 6),
                        sell(class_1802.field_8207, 64, 6),
                        sell(class_1802.field_8790, 1, 12),
                        sell(class_1802.field_8116, 1, 14),
                        sell(class_1802.field_16998, 1, 16),
                        sell(class_1802.field_17525, 5, 10),
                        sell(class_1802.field_17526, 5, 10),
                        sell(class_1802.field_17527, 5, 10),
                        sell(class_1802.field_17529, 5, 10),
                        sell(class_1802.field_8610, 5, 8),
                }
        ));
    }
}
