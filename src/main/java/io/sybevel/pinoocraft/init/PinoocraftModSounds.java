/*
 * Registers the buzzer sound event so that code can refer to it by holder.
 */
package io.sybevel.pinoocraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PinoocraftModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT,
			"pinoocraft");
	/**
	 * Its id pinoocraft:buzzer must match an entry in the resource pack's sounds.json, and its
	 * audible range grows with the volume it is played at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BUZZER = REGISTRY.register("buzzer",
			() -> SoundEvent.createVariableRangeEvent(new ResourceLocation("pinoocraft", "buzzer")));
}
