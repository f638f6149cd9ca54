// The host's part: loads the mod as Fabric Loader and Mixin would, fires the events, calls the handlers.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Loads the mod once at class initialization, then offers helpers that build stub worlds, fire
 * events and call mixin handlers by name; main prints the same scenarios the tests assert.
 */
public class ExampleHost {
    public static final class_2338 AT = new class_2338(0, 64, 0);
    /**
     * Handler methods keyed by simple name in sorted order; a later method with the same name
     * replaces an earlier one.
     */
    public static final Map<String, Method> HANDLERS = new TreeMap<>();

    static {
        try {
            JsonObject mod = json("fabric.mod.json");
            JsonObject config = json(mod.getAsJsonArray("mixins").get(0).getAsString());
            ((ModInitializer) Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString()).newInstance()).onInitialize();
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                // Each listed mixin class is found as package plus dot plus name; declared methods
                // include private ones, hence setAccessible.
                for (Method handler : Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                    handler.setAccessible(true);
                    HANDLERS.put(handler.getName(), handler);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing resource or class, escapes the static initializer and
            // leaves the class unusable.
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(AT);
        world.method_18456().add(player);
        player.method_5660(true);
        System.out.println("sneak starts, 2 and 3 out grew: " + grows(world, AT.method_10069(2, 0, 0), AT.method_10069(3, 0, 0)) + "; held: " + grows(world, AT));
        System.out.println("trader tiers 1 and 2: " + class_3853.field_17724.get(1).length + ", " + class_3853.field_17724.get(2).length);
        class_1937 server = dirt(false);
        class_1799 stack = new class_1799(new class_1752(), 64);
        class_1269 result = null;
        // Repeats until the block at AT is no longer field_10566; result holds the last call's
        // value.
        while (block(server, AT) == class_2246.field_10566) {
            result = useBoneMeal(server, stack);
        }
        // Concatenation runs left to right, so the first count is read after the server uses and
        // the second after the client call, both on the same stack.
        System.out.println("bone meal to grass, server: " + result + ", " + stack.method_7947() + " of 64 left; client: " + useBoneMeal(dirt(true), stack) + ", " + stack.method_7947() + " left");
        System.out.println("composter compares against dirt: " + (call("returnDirt") == class_1802.field_8831));
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(new MinecraftServer());
        System.out.println("server stopped, still sneaking: " + grows(world, AT));
    }

    private static JsonObject json(String resource) {
        return new JsonParser().parse(new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    public static class_1937 dirt(boolean isClient) {
        class_1937 world = new class_1937(isClient);
        world.method_8501(AT, class_2246.field_10566.method_9564());
        return world;
    }

    public static class_2248 block(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_26204();
    }

    /**
     * Overwrites each position with a fresh sapling, fires one START_WORLD_TICK, then reports per
     * position whether it no longer holds a class_2473; a single sapling at AT gives a one-entry
     * list.
     */
    public static List<Boolean> grows(class_3218 world, class_2338... saplings) {
        for (class_2338 pos : saplings) {
            world.method_8501(pos, new class_2473().method_9564());
        }
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
        return Arrays.stream(saplings).map(pos -> !(block(world, pos) instanceof class_2473)).collect(Collectors.toList());
    }

    /** At useOnBlock's return; the original gives PASS on dirt. */
    public static class_1269 useBoneMeal(class_1937 world, class_1799 stack) throws Exception {
        // Cancellable is true so a handler may set the return value; it starts as PASS and comes
        // back unchanged if the handler sets nothing.
        CallbackInfoReturnable<class_1269> cir = new CallbackInfoReturnable<>("useOnBlock", true, class_1269.PASS);
        call("dirtToGrass", new class_1838(world, AT, stack), cir);
        return cir.getReturnValue();
    }

    /**
     * Builds a new instance of the handler's class on every call, so no instance state survives
     * between calls; an unknown name gives a NullPointerException.
     */
    public static Object call(String handler, Object... args) throws Exception {
        Method method = HANDLERS.get(handler);
        return method.invoke(method.getDeclaringClass().newInstance(), args);
    }
}
