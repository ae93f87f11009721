/*
 * Client screen of the Out block: nine numbered buttons in rows of five. Each sends its zero-based
 * id and the menu's block coordinates to the server in a SybevelBlockGUIButtonMessage. No
 * background is drawn.
 */
package io.sybevel.pinoocraft.client.gui;

import io.sybevel.pinoocraft.network.SybevelBlockGUIButtonMessage;
import io.sybevel.pinoocraft.world.inventory.SybevelBlockGUIMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

public class SybevelBlockGUIScreen extends AbstractContainerScreen<SybevelBlockGUIMenu> {
	/**
	 * The menu class's static map; every open screen writes the same button keys.
	 */
	private final static HashMap<String, Object> guistate = SybevelBlockGUIMenu.guistate;
	private final int x, y, z;

	public SybevelBlockGUIScreen(SybevelBlockGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	public void init() {
		super.init();
		// Button i sends button id i, which the server takes as pin i + 1.
		for (int i = 0; i < 9; i++) {
			final int buttonID = i;
			Button button = Button.builder(Component.literal(Integer.toString(i + 1)), e -> {
				PacketDistributor.SERVER.noArg().send(new SybevelBlockGUIButtonMessage(buttonID, x, y, z));
			}).bounds(this.leftPos + 7 + i % 5 * 32, this.topPos + 20 + i / 5 * 24, 30, 20).build();
			guistate.put("button:button_" + (i + 1), button);
			this.addRenderableWidget(button);
		}
	}
}
