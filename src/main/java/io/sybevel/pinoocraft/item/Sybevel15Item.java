/*
 * Defines a plain item with no custom behaviour that stacks to 64 and has common rarity.
 */
package io.sybevel.pinoocraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Sybevel15Item extends Item {
	public Sybevel15Item() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

}
