// Stand-in of Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;


public class GuiGraphics {
	public final List<String> lines = new ArrayList<>();

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		// Only records the text, where Minecraft draws it and returns its end x.
		lines.add(text);
		return x;
	}
}
