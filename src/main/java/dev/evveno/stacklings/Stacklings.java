/*
 * Declares the mod entry point and a helper that draws item count text: counts of up to two
 * characters go straight through the wrapped draw call, while longer ones are drawn smaller inside
 * a pushed pose that is popped again afterwards.
 */
package dev.evveno.stacklings;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Objects;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod(Stacklings.MODID)
public class Stacklings {
    public static final String MODID = "stacklings";

    public Stacklings(@NotNull IEventBus modEventBus, @NotNull ModContainer modContainer) {

    }

    public static Integer adjustText(@NotNull GuiGraphics instance, @NotNull Font font, @NotNull String count, int x, int y, int color, boolean dropShadow, @NotNull Operation<Integer> original) {
        var result = 0;
        if (count.length() <= 2) {
            result = original.call(instance, font, count, x, y, color, dropShadow);
        } else {
            // Shrink counts longer than two digits, keeping them anchored to the bottom-right corner
            instance.pose().pushPose();
            // Each character beyond two takes 0.16 off the scale, so "100" draws at 0.84 and
            // "1000" at 0.68.
            float scale = 1f - (count.length() - 2) * 0.16f;
            instance.pose().translate(x + font.width(count), y + 9 - 1, 0);
            instance.pose().scale(scale, scale, scale);
            // The origin was moved to the text's right edge and eight units below y, so drawing at
            // minus the width and -9 ends the text at that origin and the scale shrinks it toward
            // that point.
            result = original.call(instance, font, count, -font.width(count), -9, color, dropShadow);
            instance.pose().popPose();
        }
        return result;
    }
}
