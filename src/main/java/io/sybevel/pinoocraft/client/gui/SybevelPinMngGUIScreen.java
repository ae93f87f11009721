/*
 * Client screen for one pin. The label line shows the text SybevelSelectedPinProcedure builds for
 * the player, above two buttons, a text box and a send button. Each button sends a
 * SybevelPinMngGUIButtonMessage with its id and the coordinates the menu carries.
 */
package io.sybevel.pinoocraft.client.gui;

import io.sybevel.pinoocraft.network.SybevelPinMngGUIButtonMessage;
import io.sybevel.pinoocraft.procedures.SybevelSelectedPinProcedure;
import io.sybevel.pinoocraft.world.inventory.SybevelPinMngGUIMenu;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class SybevelPinMngGUIScreen extends AbstractContainerScreen<SybevelPinMngGUIMenu> {
	private final static HashMap<String, Object> guistate = SybevelPinMngGUIMenu.guistate;
	private final int x, y, z;
	private final Player entity;
	EditBox deger;

	public SybevelPinMngGUIScreen(SybevelPinMngGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Called every frame, so the label follows changes to the player's data while the screen
		// is open; label positions are relative to the screen corner.
		guiGraphics.drawString(this.font, SybevelSelectedPinProcedure.execute(entity), 7, 7, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		addButton("Aç", 0, 7, 20);
		addButton("Kapat", 1, 60, 20);
		// The server reads the typed value from guistate when button 2 arrives.
		deger = new EditBox(this.font, this.leftPos + 7, this.topPos + 50, 100, 20, Component.literal("Değer"));
		guistate.put("text:deger", deger);
		this.addRenderableWidget(deger);
		addButton("Gönder", 2, 112, 50);
	}

	/**
	 * Ids 0, 1 and 2 are what the message handler branches on, so a change here needs the same
	 * change there.
	 */
	private void addButton(String label, int buttonID, int bx, int by) {
		Button button = Button.builder(Component.literal(label), e -> {
			PacketDistributor.SERVER.noArg().send(new SybevelPinMngGUIButtonMessage(buttonID, x, y, z));
		}).bounds(this.leftPos + bx, this.topPos + by, 50, 20).build();
		guistate.put("button:button_" + buttonID, button);
		this.addRenderableWidget(button);
	}
}
