/*
 * Extends class_1752's useOnBlock after it returns. When the world's method_8608 is false and the
 * target block is class_2246.field_10566, it takes one from the context's stack and may set the
 * block to class_2246.field_10219's default state.
 */
package com.tormelix.aofskyblock.mixin;

import java.util.Random;

import net.minecraft.class_1269;
import net.minecraft.class_1752;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public class BoneMealItemMixin {
    @Inject(method = "useOnBlock", at = @At("RETURN"), cancellable = true)
    void dirtToGrass(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8608() && world.method_8320(pos).method_26204() == class_2246.field_10566){
            context.method_8041().method_7934(1);
            // A new Random is made on each call, and nextDouble is below 0.1 about one time in
            // ten.
            if (new Random().nextDouble() < 0.1) {
                world.method_8501(pos, class_2246.field_10219.method_9564());
            }
        }
        // This runs on every return, so the original result is always replaced by method_29236 of
        // the method_8608 flag.
        cir.setReturnValue(class_1269.method_29236(world.method_8608()));
    }
}
