// Stand-in of NeoForge's FakePlayerFactory.
package net.neoforged.neoforge.common.util;

import net.minecraft.server.level.*;

public class FakePlayerFactory {
	public static FakePlayer getMinecraft(ServerLevel level) {
		// Builds a new FakePlayer on every call; NeoForge reuses one per level.
		return new FakePlayer(level);
	}
}
