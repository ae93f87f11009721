/*
 * Declares the mod's three blocks in a deferred register, which creates each block through its
 * supplier only when the game's block registration runs.
 */
package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.block.SybevelBuzzerBlock;
import io.sybevel.pinoocraft.block.SybevelInBlock;
import io.sybevel.pinoocraft.block.SybevelOutBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PinoocraftModBlocks {
	/**
	 * The namespace gives ids such as pinoocraft:sybevel_in, and PinoocraftModItems reuses each
	 * path from these holders for the matching block item.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK,
			"pinoocraft");
	public static final DeferredHolder<Block, Block> SYBEVEL_BUZZER = REGISTRY.register("sybevel_buzzer",
			() -> new SybevelBuzzerBlock());
	public static final DeferredHolder<Block, Block> SYBEVEL_IN = REGISTRY.register("sybevel_in", () -> new SybevelInBlock());
	public static final DeferredHolder<Block, Block> SYBEVEL_OUT = REGISTRY.register("sybevel_out",
			() -> new SybevelOutBlock());
}
