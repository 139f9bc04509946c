// Stand-in for Forge's DeferredRegister: fills its registry when the mod bus posts that registry.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(Map<ResourceLocation, T> registry, String modid, Map<String, Supplier<? extends T>> entries) {
    public static <B> DeferredRegister<B> create(Map<ResourceLocation, B> registry, String modid) { return new DeferredRegister<>(registry, modid, new LinkedHashMap<>()); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        entries.put(name, supplier);
        // Holds nothing here; Forge's RegistryObject resolves to the registered entry.
        return new RegistryObject<>();
    }

    public void register(IEventBus bus) {
        bus.listeners().add(event -> {
            if (event == registry) entries.forEach((name, entry) -> registry.put(new ResourceLocation(modid, name), entry.get()));
        });
    }
}
