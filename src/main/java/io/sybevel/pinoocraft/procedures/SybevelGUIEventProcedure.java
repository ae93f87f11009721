/*
 * Handles a GUI event in three steps. It reopens SybevelGUI at x, y, z for a server player. It
 * then turns the button id and value into a request URL and body under the player's base address
 * and stores them as postUrl and postBody, without sending anything. When state is true and the id
 * is between 1 and 10, it then opens SybevelPinMngGUI at the same position. Both menus receive the
 * position through a buffer that holds only the BlockPos.
 */
package io.sybevel.pinoocraft.procedures;

import io.netty.buffer.Unpooled;
import io.sybevel.pinoocraft.network.PinoocraftModVariables;
import io.sybevel.pinoocraft.world.inventory.SybevelGUIMenu;
import io.sybevel.pinoocraft.world.inventory.SybevelPinMngGUIMenu;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;

public class SybevelGUIEventProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double butonIdFromGui, double valueFromGui, boolean state) {
		if (entity == null)
			return;
		// The cast truncates toward zero, so 3.9 becomes 3.
		final int butonId = (int) butonIdFromGui;
		final String ipAdress = (entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).sybevelIpAdress;

		PinoocraftModVariables.PlayerVariables vars = entity.getData(PinoocraftModVariables.PLAYER_VARIABLES);

		// Only a ServerPlayer gets a menu here, but the URL is still stored for any entity.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("SybevelGUI");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new SybevelGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}

		String postFix = "";
		// The comparisons are exact: only 0 gives _kapat and only 1 gives _ac, while 0.5,
		// negatives or 2 give _deger. Example: butonId 4 and value 1 produce ipAdress +
		// "/kapi4_ac".
		if (valueFromGui == 0) {
			postFix = "_kapat";
		} else if (valueFromGui == 1) {
			postFix = "_ac";
		} else {
			postFix = "_deger";
		}

		final String url = ipAdress + "/kapi" + butonId + postFix;
		String postBody = "";

		// A body is built only for values above 1, so a value between 0 and 1 or below 0 yields a
		// _deger URL with an empty body.
		if (!(valueFromGui == 0 || valueFromGui == 1)) {
			if (valueFromGui > 1) {
				// The "##" pattern prints no fraction digits and rounds half-even, so 37.0 gives
				// "deger=37" and 2.5 gives "deger=2".
				postBody = "deger=" + new DecimalFormat("##").format(valueFromGui);
			}
		}

		vars.postUrl = url;
		vars.postBody = postBody;
		// The sync follows both assignments, so the URL and body go out in the same sync call.
		vars.syncPlayerVariables(entity);

		if (entity instanceof Player) {
			if ((butonId >= 1 && butonId <= 10) && state) {
				if (entity instanceof ServerPlayer serverPlayer) {
					BlockPos _bpos = BlockPos.containing(x, y, z);
					serverPlayer.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("SybevelPinMngGUI");
						}

						@Override
						public boolean shouldTriggerClientSideContainerClosingOnOpen() {
							return false;
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new SybevelPinMngGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}

}
