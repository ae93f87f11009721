// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	public final List<String> chat = new ArrayList<>();

	protected Player(Level level) {
		// Passes a null entity type, where Minecraft passes the player entity type.
		super(null, level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		chat.add(message.getString());
		System.out.println("[chat] " + message.getString());
	}

	public void closeContainer() {
		containerMenu = null;
	}
}
