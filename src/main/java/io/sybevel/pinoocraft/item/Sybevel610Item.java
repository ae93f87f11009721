/*
 * Declares a basic item with no extra behaviour, which stacks to 64 and has common rarity.
 */
package io.sybevel.pinoocraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Sybevel610Item extends Item {
	public Sybevel610Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

}
