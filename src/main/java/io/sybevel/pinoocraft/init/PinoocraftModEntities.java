/*
 * Declares the bot entity type in a deferred register and supplies its attributes on the mod bus.
 * The holder resolves only after the register is attached to the mod bus, which the mod
 * constructor does.
 */
package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.entity.SybevelBotEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PinoocraftModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "pinoocraft");
	/**
	 * 0.6 by 1.8 blocks, the same hitbox as a player; the id passed to build matches the registry
	 * name.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SybevelBotEntity>> SYBEVEL_BOT = REGISTRY.register("sybevel_bot",
			() -> EntityType.Builder.<SybevelBotEntity>of(SybevelBotEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f).build("sybevel_bot"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(SYBEVEL_BOT.get(), SybevelBotEntity.createAttributes().build());
	}
}
