/*
 * Enlarges item stack limits: each stack's own maximum is multiplied by sixteen, and an integer
 * range codec built in one static lambda gets its upper bound raised to 65536.
 */
package dev.evveno.stacklings.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ItemStack.class)
public class ItemStackMixin {
    @WrapMethod(method = "getMaxStackSize")
    private int stacklings$adjust(@NotNull Operation<Integer> original) {
        var result = original.call();
        // Unstackable items stay unstackable
        if (result > 1) {
            // A limit of 64 becomes 1024 and 16 becomes 256.
            result *= 16;
        }
        return result;
    }

    @WrapOperation(method = "lambda$static$3", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/ExtraCodecs;intRange(II)Lcom/mojang/serialization/Codec;"))
    private static Codec<Integer> stacklings$codec(int min, int max, @NotNull Operation<Codec<Integer>> original) {
        // The requested minimum passes through unchanged; only the maximum is replaced.
        return original.call(min, 65536);
    }
}
