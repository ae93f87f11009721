// Stand-in of Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (!(this instanceof Player) && !AttributeSupplier.BY_TYPE.containsKey(type))
			throw new IllegalStateException("No attributes registered for entity type " + type);
	}
}
