/*
 * Declares the mod's items in a deferred register: a block item for each of the three blocks, five
 * standalone items and a spawn egg for the bot. Each item is built lazily by its supplier, so the
 * fields only hold holders until the registry is attached to the mod event bus through register.
 */
package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.item.Sybevel15Item;
import io.sybevel.pinoocraft.item.Sybevel610Item;
import io.sybevel.pinoocraft.item.SybevelBotGovdeItem;
import io.sybevel.pinoocraft.item.SybevelKartItem;
import io.sybevel.pinoocraft.item.SybevelMesafeSensoruItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PinoocraftModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM,
			"pinoocraft");
	/**
	 * block() names each block item after its block's path, so the three block items share ids
	 * with the blocks.
	 */
	public static final DeferredHolder<Item, Item> SYBEVEL_BUZZER = block(PinoocraftModBlocks.SYBEVEL_BUZZER);
	public static final DeferredHolder<Item, Item> SYBEVEL_IN = block(PinoocraftModBlocks.SYBEVEL_IN);
	public static final DeferredHolder<Item, Item> SYBEVEL_OUT = block(PinoocraftModBlocks.SYBEVEL_OUT);
	public static final DeferredHolder<Item, Item> SYBEVEL_15 = REGISTRY.register("sybevel_15", () -> new Sybevel15Item());
	public static final DeferredHolder<Item, Item> SYBEVEL_610 = REGISTRY.register("sybevel_610",
			() -> new Sybevel610Item());
	public static final DeferredHolder<Item, Item> SYBEVEL_KART = REGISTRY.register("sybevel_kart",
			() -> new SybevelKartItem());
	/**
	 * The egg takes the entity holder rather than the entity type, since the type may not exist
	 * yet; the two ints are its primary and secondary colours.
	 */
	public static final DeferredHolder<Item, Item> SYBEVEL_BOT_SPAWN_EGG = REGISTRY.register("sybevel_bot_spawn_egg",
			() -> new DeferredSpawnEggItem(PinoocraftModEntities.SYBEVEL_BOT, -13395712, -13369600, new Item.Properties()));
	public static final DeferredHolder<Item, Item> SYBEVEL_BOT_GOVDE = REGISTRY.register("sybevel_bot_govde",
			() -> new SybevelBotGovdeItem());
	public static final DeferredHolder<Item, Item> SYBEVEL_MESAFE_SENSORU = REGISTRY.register("sybevel_mesafe_sensoru",
			() -> new SybevelMesafeSensoruItem());

	/**
	 * Nothing in this class registers until this is called with the mod's event bus.
	 */
	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}

	/**
	 * Gives each block an item with the same path. For example, sybevel_buzzer becomes item
	 * sybevel_buzzer. block.get() stays inside the supplier because the block is not registered yet
	 * when these fields initialise.
	 */
	private static DeferredHolder<Item, Item> block(DeferredHolder<Block, Block> block) {
		// getId() works before registration because a holder's id is fixed when it is registered.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
