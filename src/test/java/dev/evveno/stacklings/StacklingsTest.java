package dev.evveno.stacklings;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.evveno.stacklings.mixin.ContainerMixin;
import dev.evveno.stacklings.mixin.ItemMixin;
import dev.evveno.stacklings.mixin.ItemStackMixin;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StacklingsTest {
    /** Calls a mixin's handler as Mixin does once it is merged into its target. */
    private static Object handle(Class<?> mixin, Object instance, String name, Object... args) throws Exception {
        Method method = Arrays.stream(mixin.getDeclaredMethods()).filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
        method.setAccessible(true);
        return method.invoke(instance, args);
    }

    private static String read(String name) throws Exception {
        return new String(StacklingsTest.class.getResourceAsStream(name).readAllBytes());
    }

    @Test
    public void modAndMixinsAreRegistered() throws Exception {
        var mods = read("/META-INF/neoforge.mods.toml");
        assertTrue(mods.contains("modId = \"" + Stacklings.MODID + "\""));
        assertTrue(mods.contains("config = \"stacklings.mixins.json\""));
        var config = read("/stacklings.mixins.json");
        assertTrue(config.contains("\"package\": \"" + ItemMixin.class.getPackageName() + "\""));
        for (var mixin : new Class<?>[]{ContainerMixin.class, ItemMixin.class, ItemStackMixin.class}) {
            assertTrue(mixin.getSimpleName(), config.contains("\"" + mixin.getSimpleName() + "\""));
        }
    }

    @Test
    public void biggerStacks() throws Exception {
        var itemStack = new ItemStackMixin();
        assertEquals(1024, handle(ItemStackMixin.class, itemStack, "stacklings$adjust", (Operation<Integer>) args -> 64));
        assertEquals(1, handle(ItemStackMixin.class, itemStack, "stacklings$adjust", (Operation<Integer>) args -> 1));
        var called = new Object[1];
        handle(ItemStackMixin.class, null, "stacklings$codec", 1, 99, (Operation<Object>) args -> {
            called[0] = args;
            return null;
        });
        assertArrayEquals(new Object[]{1, 65536}, (Object[]) called[0]);
        handle(ItemMixin.class, null, "stacklings$absoluteCinema", new CallbackInfo("<clinit>", false));
        assertEquals(65536, ItemMixin.ABSOLUTE_MAX_STACK_SIZE);
        assertEquals(65536, handle(ContainerMixin.class, new ContainerMixin() {}, "stacklings$adjust", (Operation<Integer>) args -> 64));
    }
}
