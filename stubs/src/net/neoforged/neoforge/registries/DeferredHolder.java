// Stand-in of NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public record DeferredHolder<R, T extends R>(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation getId) implements Supplier<T> {
	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		return (T) Registry.of(registryKey).get(getId);
	}
}
