/*
 * Slotless menu behind the Out block screen. It reads the block position from its extra data into
 * x, y, z and the static blockPos, stays valid at any distance and moves nothing on shift-click.
 */
package io.sybevel.pinoocraft.world.inventory;

import io.sybevel.pinoocraft.init.PinoocraftModMenus;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class SybevelBlockGUIMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	// The block whose screen was opened last; SybevelBlockGUIEventProcedure drives its redstone.
	public static BlockPos blockPos;
	public final Player entity;
	public int x, y, z;

	public SybevelBlockGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(PinoocraftModMenus.SYBEVEL_BLOCK_GUI.get(), id);
		this.entity = inv.player;
		// Without extra data, x, y, z stay 0 and blockPos keeps its last value.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
			// One static slot for every player and both sides, so it holds the most recently
			// opened block.
			blockPos = pos;
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}
}
