/*
 * An Out block that both emits and receives redstone. Its POWERED state makes it a full-strength
 * source. Using it opens the block screen with its position as the menu's extra data, and each
 * neighbour change runs SybevelBlockRedstoneOnProcedure with the nearest player.
 */
package io.sybevel.pinoocraft.block;

import io.netty.buffer.Unpooled;
import io.sybevel.pinoocraft.procedures.SybevelBlockRedstoneOnProcedure;
import io.sybevel.pinoocraft.world.inventory.SybevelBlockGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SybevelOutBlock extends Block {
	// Set by RedstoneSignalManager from the board pin chosen in SybevelBlockGUI.
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

	public SybevelOutBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
		// Starts unpowered, so a newly placed block emits nothing until something sets POWERED.
		this.registerDefaultState(this.stateDefinition.any().setValue(POWERED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(POWERED);
	}

	@Override
	public boolean isSignalSource(BlockState state) {
		// Always a source, so neighbours ask getSignal; the strength comes from POWERED.
		return true;
	}

	@Override
	public int getSignal(BlockState state, BlockGetter blockAccess, BlockPos pos, Direction direction) {
		// Same strength on every side: 15 when POWERED, otherwise 0; the direction is ignored.
		return state.getValue(POWERED) ? 15 : 0;
	}

	@Override
	public InteractionResult use(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Only the server opens the menu; the position sent with it becomes x, y, z in
		// SybevelBlockGUIMenu on both sides.
		if (entity instanceof ServerPlayer player) {
			player.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("SybevelBlockGUI");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new SybevelBlockGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
				}
			}, pos);
		}
		// SUCCESS on both sides, so the use ends here and the held item is not used.
		return InteractionResult.SUCCESS;
	}

	@Override
	public void neighborChanged(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.neighborChanged(blockstate, world, pos, neighborBlock, fromPos, moving);
		// Runs whatever the power at this position is; the procedure decides what to do.
		SybevelBlockRedstoneOnProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), world.getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), -1, false));
	}
}
