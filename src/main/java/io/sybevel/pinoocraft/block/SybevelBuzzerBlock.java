/*
 * A block that plays the buzzer sound at its position when a neighbour update finds it powered, on
 * the server only, so each client hears it once.
 */
package io.sybevel.pinoocraft.block;

import io.sybevel.pinoocraft.init.PinoocraftModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SybevelBuzzerBlock extends Block {
	public SybevelBuzzerBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
	}

	@Override
	public void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, fromPos, moving);
		// Not edge-triggered: each neighbour change while powered plays the sound again.
		if (world.hasNeighborSignal(pos) && !world.isClientSide())
			world.playSound(null, pos, PinoocraftModSounds.BUZZER.get(), SoundSource.BLOCKS, 1, 1);
	}
}
