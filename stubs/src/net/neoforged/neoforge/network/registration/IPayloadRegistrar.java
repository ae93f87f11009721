// Stand-in of NeoForge's IPayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.handling.*;

public class IPayloadRegistrar {
	public <T extends CustomPacketPayload> IPayloadRegistrar play(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		PacketDistributor.CHANNELS.put(id, new PacketDistributor.Channel<>(reader, handler));
		return this;
	}
}
