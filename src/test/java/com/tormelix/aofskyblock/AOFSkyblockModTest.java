/*
 * JUnit tests that drive the mod only through ExampleHost's helpers and stub classes. Each test
 * instance gets its own world with one player at AT, but the mod is loaded once per run, so
 * anything it keeps in static fields carries over between tests.
 */
package com.tormelix.aofskyblock;

import static com.tormelix.aofskyblock.AOFSkyblockMod.*;
import static host.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

// ExampleHost loads the mod once a run.
class AOFSkyblockModTest {
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(AT);

    AOFSkyblockModTest() {
        world.method_18456().add(player);
    }

    /**
     * Sets sneaking, places one sapling at AT and ticks once; true means it changed.
     */
    private boolean sneakGrows(boolean sneaking) {
        player.method_5660(sneaking);
        return grows(world, AT).get(0);
    }

    @Test
    void sneakStartGrowsTheAreaOnceWhileHeld() {
        player.method_5660(true);
        assertEquals(Arrays.asList(true, false, false, false),
                grows(world, AT.method_10069(2, 2, -2), AT.method_10069(3, 0, 0), AT.method_10069(0, -1, 0), AT.method_10069(0, 3, 0)));
        // Still held, then released, then pressed again: only a fresh press grows.
        assertFalse(sneakGrows(true));
        assertFalse(sneakGrows(false));
        assertTrue(sneakGrows(true));
    }

    @Test
    void serverStopClearsSneakStates() {
        assertTrue(sneakGrows(true));
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(new MinecraftServer());
        // A press right after stopping grows again, as if never held.
        assertTrue(sneakGrows(true));
    }

    @Test
    void traderTierTwoGetsThirteenOffersOnce() {
        int originals = VANILLA_WANDERING_TRADER_OFFERS.get(2).length;
        // Expecting exactly 13 more, whatever merged before, means a repeated merge does not add
        // twice; with one stored tier-2 offer the length must be 14.
        mergeWanderingTraderOffers(getSkyblockWanderingTraderOffers());
        class_3853.class_1652[] tier2 = class_3853.field_17724.get(2);
        assertEquals(originals + 13, tier2.length);
        assertFalse(Arrays.asList(tier2).contains(null));
        assertArrayEquals(VANILLA_WANDERING_TRADER_OFFERS.get(1), class_3853.field_17724.get(1));
    }

    @Test
    void boneMealTurnsDirtToGrassOnTheServer() throws Exception {
        class_1937 server = dirt(false);
        class_1799 stack = new class_1799(new class_1752(), 64);
        int uses = 0;
        // Capped at 200 uses so the test ends even if the block never changes.
        for (; uses < 200 && block(server, AT) == class_2246.field_10566; uses++) {
            assertEquals(class_1269.CONSUME, useBoneMeal(server, stack));
        }
        assertSame(class_2246.field_10219, block(server, AT));
        assertEquals(class_1269.CONSUME, useBoneMeal(server, stack));
        assertEquals(class_1269.SUCCESS, useBoneMeal(dirt(true), stack));
        // Only the loop's uses are subtracted, so the grass and client uses must leave the count
        // alone.
        assertEquals(64 - uses, stack.method_7947());
    }

    @Test
    void composterExtractionComparesAgainstDirt() throws Exception {
        assertSame(class_1802.field_8831, call("returnDirt"));
    }

    @Test
    void hostLoadsTheHandlersOfTheListedMixins() {
        // TreeMap order, so the string is sorted by name.
        assertEquals("[dirtToGrass, returnDirt]", HANDLERS.keySet().toString());
    }
}
