/*
 * Sets up the mod: the constructor attaches each deferred registry and the attachment-type
 * registry to the mod event bus and listens for payload registration. Message records call
 * addNetworkMessage to queue a reader and a handler under a payload id in MESSAGES. When
 * RegisterPayloadHandlerEvent fires, registerNetworking hands every queued entry to the play
 * registrar for the mod id and then closes the queue, so any later addNetworkMessage throws.
 */
package io.sybevel.pinoocraft;

import io.sybevel.pinoocraft.init.PinoocraftModBlocks;
import io.sybevel.pinoocraft.init.PinoocraftModEntities;
import io.sybevel.pinoocraft.init.PinoocraftModItems;
import io.sybevel.pinoocraft.init.PinoocraftModMenus;
import io.sybevel.pinoocraft.init.PinoocraftModSounds;
import io.sybevel.pinoocraft.init.PinoocraftModTabs;
import io.sybevel.pinoocraft.network.PinoocraftModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlerEvent;
import net.neoforged.neoforge.network.handling.IPlayPayloadHandler;
import net.neoforged.neoforge.network.registration.IPayloadRegistrar;

@Mod("pinoocraft")
public class PinoocraftMod {
	public static final String MODID = "pinoocraft";

	public PinoocraftMod(IEventBus modEventBus) {
		modEventBus.addListener(this::registerNetworking);
		PinoocraftModSounds.REGISTRY.register(modEventBus);
		PinoocraftModBlocks.REGISTRY.register(modEventBus);
		PinoocraftModItems.register(modEventBus);
		PinoocraftModEntities.REGISTRY.register(modEventBus);
		PinoocraftModTabs.REGISTRY.register(modEventBus);
		PinoocraftModVariables.ATTACHMENT_TYPES.register(modEventBus);
		PinoocraftModMenus.REGISTRY.register(modEventBus);
	}

	/**
	 * Written without locking; addNetworkMessage reads it to refuse entries that arrive too late.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload id, so adding the same id twice keeps only the later reader and handler.
	 */
	private static final Map<ResourceLocation, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(ResourceLocation id, FriendlyByteBuf.Reader<T> reader, IPlayPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlerEvent event) {
		final IPayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts only bridge the map's wildcard type; each entry's reader and handler were
		// stored together with the same payload type, so they still agree.
		MESSAGES.forEach((id, networkMessage) -> registrar.play(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}
}
