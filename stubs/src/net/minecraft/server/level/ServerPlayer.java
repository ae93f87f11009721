// Stand-in of Minecraft's ServerPlayer.
package net.minecraft.server.level;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		// Counts up without bound, where Minecraft cycles ids from 1 to 100.
		containerCounter++;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		Minecraft client = Minecraft.getInstance();
		MenuType<?> type = containerMenu.getType();
		// Opens the client side directly, where Minecraft sends an open-screen packet.
		AbstractContainerMenu clientMenu = type.create(containerCounter, client.player.getInventory(), new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
		client.player.containerMenu = clientMenu;
		client.setScreen(MenuScreens.create(type, clientMenu, client.player.getInventory(), provider.getDisplayName()));
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		Minecraft.getInstance().player.closeContainer();
		Minecraft.getInstance().setScreen(null);
	}
}
