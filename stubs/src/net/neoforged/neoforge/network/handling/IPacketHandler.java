// Stand-in of NeoForge's IPacketHandler.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.chat.*;

public interface IPacketHandler {
	void disconnect(Component reason);
}
