// Stand-in of NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.concurrent.*;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;

public class PacketDistributor<T> {
	public static final Map<ResourceLocation, Channel<?>> CHANNELS = new HashMap<>();
	// The server's player for the client's connection; the host sets it at login.
	public static ServerPlayer connection;
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(PacketFlow.CLIENTBOUND);
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(PacketFlow.SERVERBOUND);
	private final PacketFlow flow;

	private PacketDistributor(PacketFlow flow) {
		this.flow = flow;
	}

	public PacketTarget with(T target) {
		return new PacketTarget(flow, target);
	}

	public PacketTarget noArg() {
		return new PacketTarget(flow, null);
	}

	public record Channel<P extends CustomPacketPayload>(FriendlyByteBuf.Reader<P> reader, IPlayPayloadHandler<P> handler) {
		void receive(FriendlyByteBuf buffer, PlayPayloadContext context) {
			handler.handle(reader.apply(buffer), context);
		}
	}

	public record PacketTarget(PacketFlow flow, Object target) {
		public void send(CustomPacketPayload... payloads) {
			// Clientbound packets reach only the player held in connection and are silently
			// dropped for any other target, where NeoForge sends them to that player.
			if (flow == PacketFlow.CLIENTBOUND && target != connection)
				return;
			Player receiver = flow == PacketFlow.SERVERBOUND ? connection : Minecraft.getInstance().player;
			for (CustomPacketPayload payload : payloads) {
				Channel<?> channel = CHANNELS.get(payload.id());
				FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
				payload.write(buffer);
				// The work handler runs each task at once on the calling thread, unlike NeoForge,
				// which queues it for the main thread.
				channel.receive(buffer, new PlayPayloadContext(flow, Optional.of(receiver), task -> CompletableFuture.runAsync(task, Runnable::run),
						reason -> System.out.println("[disconnect] " + reason.getString())));
			}
		}
	}
}
