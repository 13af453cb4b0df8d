/*
 * Raises Item's absolute maximum stack size to 65536 by writing the static field once its class
 * has been initialized.
 */
package dev.evveno.stacklings.mixin;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Item.class)
public class ItemMixin {
    @SuppressWarnings("AddedMixinMembersNamePattern")
    @Shadow
    @Final
    @Mutable
    public static int ABSOLUTE_MAX_STACK_SIZE;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void stacklings$absoluteCinema(CallbackInfo ci) {
        ABSOLUTE_MAX_STACK_SIZE = 65536;
    }
}
