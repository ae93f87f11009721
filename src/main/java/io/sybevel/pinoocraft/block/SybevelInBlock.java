/*
 * Sends the block's redstone input to the board: when a neighbour update finds it powered it runs
 * the On procedure, and otherwise the Off procedure, passing the block coordinates and the nearest
 * player.
 */
package io.sybevel.pinoocraft.block;

import io.sybevel.pinoocraft.procedures.SybevelInBlockRedstoneOffProcedure;
import io.sybevel.pinoocraft.procedures.SybevelInBlockRedstoneOnProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SybevelInBlock extends Block {
	public SybevelInBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
	}

	@Override
	public void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, fromPos, moving);
		// The procedures read the board address and the chosen pins of the player nearest to the block.
		Player entity = world.getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), -1, false);
		// Any neighbour change reruns the procedure for the current power, even when the power did
		// not change; the player is null if none is in the level.
		if (world.hasNeighborSignal(pos)) {
			SybevelInBlockRedstoneOnProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		} else {
			SybevelInBlockRedstoneOffProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
		}
	}
}
