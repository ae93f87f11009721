// Stand-in of Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
	private final Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		// Drops position and size, which Minecraft's widget keeps.
		this.message = message;
	}

	public Component getMessage() {
		return message;
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.drawString(null, "[" + message.getString() + "]", 0, 0, 0, false);
	}
}
