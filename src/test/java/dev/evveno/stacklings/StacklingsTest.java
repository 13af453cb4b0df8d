/*
 * Exercises the mod's registration and mixin handlers without a running game. Each handler is
 * called reflectively, with plain objects and lambdas as the wrapped original operations. The
 * checks cover stack limits, the codec bound and how count text is placed and scaled on the pose
 * stack.
 */
package dev.evveno.stacklings;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.serialization.Codec;

import dev.evveno.stacklings.mixin.*;

import java.util.Arrays;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StacklingsTest {
    // Calls a handler as Mixin would.
    private static Object handle(Class<?> mixin, Object instance, String name, Object... args) throws Exception {
        // Invokes the first declared method of that name that can be made accessible; pass null as
        // instance for static handlers.
        return Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(name) && m.trySetAccessible()).findFirst().orElseThrow().invoke(instance, args);
    }

    @Test
    public void modAndMixinsAreRegistered() throws Exception {
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("config = \"stacklings.mixins.json\""));
        var config = new String(getClass().getResourceAsStream("/stacklings.mixins.json").readAllBytes());
        for (var mixin : new Class<?>[]{ContainerMixin.class, GuiGraphicsMixin.class, ItemMixin.class, ItemStackMixin.class}) {
            assertTrue(config.contains(mixin.getSimpleName()));
        }
    }

    @Test
    public void biggerStacks() throws Exception {
        Operation<Integer> sixtyFour = args -> 64;
        // A limit of 64 comes back sixteen times larger, while 1 stays 1.
        assertEquals(1024, handle(ItemStackMixin.class, new ItemStackMixin(), "stacklings$adjust", sixtyFour));
        assertEquals(1, handle(ItemStackMixin.class, new ItemStackMixin(), "stacklings$adjust", (Operation<Integer>) args -> 1));
        var codec = new Codec<Integer>() {};
        // Given 1 and 99, the handler must forward 1 and 65536 to the original, or the lambda
        // returns null and the check fails.
        assertEquals(codec, handle(ItemStackMixin.class, null, "stacklings$codec", 1, 99, (Operation<Object>) args -> Arrays.equals(args, new Object[]{1, 65536}) ? codec : null));
        handle(ItemMixin.class, null, "stacklings$absoluteCinema", (Object) null);
        assertEquals(65536, ItemMixin.ABSOLUTE_MAX_STACK_SIZE);
        assertEquals(65536, handle(ContainerMixin.class, new ContainerMixin() {}, "stacklings$adjust", sixtyFour));
    }

    // A drawn count's bottom-right corner; z = 1 carries the scale.
    private static Vector3f drawn(String count) throws Exception {
        var graphics = new GuiGraphics();
        var font = new Font();
        var corner = new Vector3f();
        handle(GuiGraphicsMixin.class, new GuiGraphicsMixin(), "stacklings$adjustText", graphics, font, count, 10, 20, -1, true, (Operation<Integer>) args -> {
            graphics.pose().transformPosition((int) args[3] + font.width(count), (int) args[4] + 9, 1, corner);
            return 0;
        });
        // The handler must leave the pose as it found it, at identity.
        assertEquals(new Matrix4f(), graphics.pose());
        return corner;
    }

    @Test
    public void smallerCountText() throws Exception {
        // "64" is 12 wide: 10 + 12 = 22 and 20 + 9 = 29 at scale 1, so it is left unchanged.
        assertEquals(new Vector3f(22, 29, 1), drawn("64"));
        // "1024" is 24 wide: its right edge stays at 34 while it shrinks to 0.68 and its bottom
        // moves from 29 to 28.
        assertEquals(new Vector3f(34, 28, 0.68f), drawn("1024"));
    }
}
