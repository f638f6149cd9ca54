/*
 * Changes canExtract in the composter inventory so that where it reads Items.BONE_MEAL, it gets
 * class_1802.field_8831 instead.
 */
package com.tormelix.aofskyblock.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net/minecraft/block/ComposterBlock$ComposterInventory")
public class ComposterInventoryMixin {
    /**
     * Only the GETSTATIC of that field is redirected; the rest of canExtract stays as written.
     */
    @Redirect(method = "canExtract", at = @At(value = "FIELD", target = "Lnet/minecraft/item/Items;BONE_MEAL:Lnet/minecraft/item/Item;", opcode = Opcodes.GETSTATIC))
    private class_1792 returnDirt() {
        return class_1802.field_8831;
    }
}
