// Stand-in of Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public record CommandSourceStack(Entity getEntity, Level getUnsidedLevel, Vec3 getPosition) {
}
