/*
 * A pathfinding mob with only the default mob attributes. A server-side interaction opens the bot
 * screen and sends the bot's block position as the menu's extra data, which the screen later sends
 * back with every button.
 */
package io.sybevel.pinoocraft.entity;

import io.netty.buffer.Unpooled;
import io.sybevel.pinoocraft.world.inventory.SybevelGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class SybevelBotEntity extends PathfinderMob {
	public SybevelBotEntity(EntityType<SybevelBotEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		if (sourceentity instanceof ServerPlayer _ent) {
			// Taken once here, so the open menu keeps these coordinates if the bot moves.
			BlockPos _bpos = this.blockPosition();
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("SybevelGUI");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new SybevelGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
		// SUCCESS on the client and CONSUME on the server; this is returned for every player and
		// hand, so the interaction never falls through.
		return InteractionResult.sidedSuccess(this.level().isClientSide());
	}

	public static AttributeSupplier.Builder createAttributes() {
		// PinoocraftModEntities registers this map for the bot's entity type.
		return Mob.createMobAttributes();
	}
}
