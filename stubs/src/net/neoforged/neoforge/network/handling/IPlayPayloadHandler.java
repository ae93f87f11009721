// Stand-in of NeoForge's IPlayPayloadHandler.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.*;

public interface IPlayPayloadHandler<T extends CustomPacketPayload> {
	void handle(T payload, PlayPayloadContext context);
}
