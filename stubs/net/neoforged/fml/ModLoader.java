// Stands in for NeoForge's mod loading: builds the @Mod class named by args[0].
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

public class ModLoader {
    public static void main(String[] args) throws Exception {
        var type = Class.forName(args[0]);
        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), new ModContainer());
        System.out.println("Loaded " + type.getAnnotation(Mod.class).value());
    }
}
