/*
 * Wraps the drawString call that renderItemDecorations makes for a stack's count text. It hands
 * every argument, plus the original call, to Stacklings.adjustText and returns its result.
 */
package dev.evveno.stacklings.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.evveno.stacklings.Stacklings;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(GuiGraphics.class)
public class GuiGraphicsMixin {
    @WrapOperation(method = "renderItemDecorations", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Ljava/lang/String;IIIZ)I"))
    private int stacklings$adjustText(@NotNull GuiGraphics instance, @NotNull Font font, @NotNull String count, int x, int y, int color, boolean dropShadow, @NotNull Operation<Integer> original) {
        // Passing original lets adjustText perform the draw itself; the tests expect that draw
        // under a scaled pose and restored afterwards.
        return Stacklings.adjustText(instance, font, count, x, y, color, dropShadow, original);
    }
}
