/*
 * Declares a simple item type with default behaviour, a stack size of 64 and common rarity.
 */
package io.sybevel.pinoocraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SybevelKartItem extends Item {
	public SybevelKartItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

}
