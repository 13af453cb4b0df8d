/*
 * Makes every container's getMaxStackSize return 65536, without ever calling the original method.
 */
package dev.evveno.stacklings.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.world.Container;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(Container.class)
public interface ContainerMixin {
    /**
     * The wrapped original is ignored, so any container's own limit is overridden too.
     */
    @WrapMethod(method = "getMaxStackSize()I")
    private int stacklings$adjust(@NotNull Operation<Integer> original) {
        return 65536;
    }
}
