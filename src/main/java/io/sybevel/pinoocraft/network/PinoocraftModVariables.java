/*
 * Keeps a per-player record of string, number, flag and coordinate values on the server as a data
 * attachment and mirrors it to that player's client. The attachment type is created through a
 * deferred register, and common setup registers a sync packet with the mod's network helper.
 * Game-bus handlers push the full record to the client on login, respawn and dimension change, and
 * copy it across when the player entity is replaced. Each sync serializes the whole record to NBT
 * and sends it to one player, and on the client it overwrites the local player's copy on the main
 * thread.
 */
package io.sybevel.pinoocraft.network;

import io.sybevel.pinoocraft.PinoocraftMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Subscribes on the mod bus, so init receives the lifecycle setup event, while the nested handler
 * class listens on the game bus instead.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PinoocraftModVariables {
	/**
	 * Register for attachment types in the pinoocraft namespace; its entries resolve only after
	 * the register has been attached to the mod event bus.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister
			.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "pinoocraft");
	/**
	 * Supplier for the attachment type; serializable gives each holder a fresh PlayerVariables on
	 * its first getData and persists it through serializeNBT and deserializeNBT when the holder is
	 * saved and loaded.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES
			.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Binds the packet ID to the buffer constructor for reading and to handleData for
		// handling; id() returns the same ID, so incoming payloads are matched to this reader.
		PinoocraftMod.addNetworkMessage(PlayerVariablesSyncMessage.ID, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * With no bus argument, this class listens on the game event bus, where player events are
	 * posted.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Restricts the sync to the server-side player; syncPlayerVariables would send nothing
			// for any other entity anyway.
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				// The Clone event fires before this one, so the record pushed here is the one
				// clonePlayer built for the new entity.
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(
				PlayerEvent.PlayerChangedDimensionEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				// Pushes the record again after a dimension change, so the client copy stays in
				// step with the server.
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Runs when a player entity is replaced, on death or on a non-death replacement;
			// without this copy the new entity would start with all-default values.
			PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
			// A new record is built instead of reusing the old object, so the old and new entities
			// never share one mutable instance.
			PlayerVariables clone = new PlayerVariables();
			// sybevelIpAdress, kapi1state to kapi10state and the kapi1 to kapi9 coordinates are
			// copied on every clone, including after death.
			clone.sybevelIpAdress = original.sybevelIpAdress;
			clone.kapi1state = original.kapi1state;
			clone.kapi2state = original.kapi2state;
			clone.kapi3state = original.kapi3state;
			clone.kapi4state = original.kapi4state;
			clone.kapi5state = original.kapi5state;
			clone.kapi6state = original.kapi6state;
			clone.kapi7state = original.kapi7state;
			clone.kapi8state = original.kapi8state;
			clone.kapi9state = original.kapi9state;
			clone.kapi10state = original.kapi10state;
			clone.kapi1X = original.kapi1X;
			clone.kapi1Y = original.kapi1Y;
			clone.kapi1Z = original.kapi1Z;
			clone.kapi2X = original.kapi2X;
			clone.kapi2Y = original.kapi2Y;
			clone.kapi2Z = original.kapi2Z;
			clone.kapi3X = original.kapi3X;
			clone.kapi3Y = original.kapi3Y;
			clone.kapi3Z = original.kapi3Z;
			clone.kapi4X = original.kapi4X;
			clone.kapi4Y = original.kapi4Y;
			clone.kapi4Z = original.kapi4Z;
			clone.kapi5X = original.kapi5X;
			clone.kapi5Y = original.kapi5Y;
			clone.kapi5Z = original.kapi5Z;
			clone.kapi6X = original.kapi6X;
			clone.kapi6Y = original.kapi6Y;
			clone.kapi6Z = original.kapi6Z;
			clone.kapi7X = original.kapi7X;
			clone.kapi7Y = original.kapi7Y;
			clone.kapi7Z = original.kapi7Z;
			clone.kapi8X = original.kapi8X;
			clone.kapi8Y = original.kapi8Y;
			clone.kapi8Z = original.kapi8Z;
			clone.kapi9X = original.kapi9X;
			clone.kapi9Y = original.kapi9Y;
			clone.kapi9Z = original.kapi9Z;
			// On death these five fields keep their defaults in the clone; otherwise they carry
			// over. For example, a player who dies with gelenDeger set respawns with the two-quote
			// default.
			if (!event.isWasDeath()) {
				clone.kapiIdFromGuiEvent = original.kapiIdFromGuiEvent;
				clone.gelenDeger = original.gelenDeger;
				clone.postUrl = original.postUrl;
				clone.postBody = original.postBody;
				clone.isStateGot = original.isStateGot;
			}
			// Replaces the new entity's attachment wholesale, discarding any default record that
			// getData may already have created on it.
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * Mutable holder whose public fields other code reads and writes directly; every field here
	 * must also appear in serializeNBT, deserializeNBT and clonePlayer, or its value is lost on
	 * save, sync or respawn.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * The default is a two-character string of double quotes, not an empty string, whereas a
		 * tag missing this key loads as an empty string, so those two cases differ.
		 */
		public String sybevelIpAdress = "\"\"";
		/**
		 * The button packet handler sets this to a value from 1 to 10 before running the GUI
		 * procedure.
		 */
		public double kapiIdFromGuiEvent = 0;
		public String gelenDeger = "\"\"";
		public String postUrl = "\"\"";
		public String postBody = "\"\"";
		public boolean isStateGot = false;
		/**
		 * There are ten state flags but only nine coordinate triples; kapi10state has no matching
		 * position fields.
		 */
		public boolean kapi1state = false;
		public boolean kapi2state = false;
		public boolean kapi3state = false;
		public boolean kapi4state = false;
		public boolean kapi5state = false;
		public boolean kapi6state = false;
		public boolean kapi7state = false;
		public boolean kapi8state = false;
		public boolean kapi9state = false;
		public boolean kapi10state = false;
		/**
		 * Coordinates default to 0, so a position that was never set reads the same as the origin.
		 */
		public double kapi1X = 0;
		public double kapi1Y = 0;
		public double kapi1Z = 0;
		public double kapi2X = 0;
		public double kapi2Y = 0;
		public double kapi2Z = 0;
		public double kapi3X = 0;
		public double kapi3Y = 0;
		public double kapi3Z = 0;
		public double kapi4X = 0;
		public double kapi4Y = 0;
		public double kapi4Z = 0;
		public double kapi5X = 0;
		public double kapi5Y = 0;
		public double kapi5Z = 0;
		public double kapi6X = 0;
		public double kapi6Y = 0;
		public double kapi6Z = 0;
		public double kapi7X = 0;
		public double kapi7Y = 0;
		public double kapi7Z = 0;
		public double kapi8X = 0;
		public double kapi8Y = 0;
		public double kapi8Z = 0;
		public double kapi9X = 0;
		public double kapi9Y = 0;
		public double kapi9Z = 0;

		@Override
		public CompoundTag serializeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.putString("sybevelIpAdress", sybevelIpAdress);
			nbt.putDouble("kapiIdFromGuiEvent", kapiIdFromGuiEvent);
			nbt.putString("gelenDeger", gelenDeger);
			nbt.putString("postUrl", postUrl);
			nbt.putString("postBody", postBody);
			nbt.putBoolean("isStateGot", isStateGot);
			nbt.putBoolean("kapi1state", kapi1state);
			nbt.putBoolean("kapi2state", kapi2state);
			nbt.putBoolean("kapi3state", kapi3state);
			nbt.putBoolean("kapi4state", kapi4state);
			nbt.putBoolean("kapi5state", kapi5state);
			nbt.putBoolean("kapi6state", kapi6state);
			nbt.putBoolean("kapi7state", kapi7state);
			nbt.putBoolean("kapi8state", kapi8state);
			nbt.putBoolean("kapi9state", kapi9state);
			nbt.putBoolean("kapi10state", kapi10state);
			nbt.putDouble("kapi1X", kapi1X);
			nbt.putDouble("kapi1Y", kapi1Y);
			nbt.putDouble("kapi1Z", kapi1Z);
			nbt.putDouble("kapi2X", kapi2X);
			nbt.putDouble("kapi2Y", kapi2Y);
			nbt.putDouble("kapi2Z", kapi2Z);
			nbt.putDouble("kapi3X", kapi3X);
			nbt.putDouble("kapi3Y", kapi3Y);
			nbt.putDouble("kapi3Z", kapi3Z);
			nbt.putDouble("kapi4X", kapi4X);
			nbt.putDouble("kapi4Y", kapi4Y);
			nbt.putDouble("kapi4Z", kapi4Z);
			nbt.putDouble("kapi5X", kapi5X);
			nbt.putDouble("kapi5Y", kapi5Y);
			nbt.putDouble("kapi5Z", kapi5Z);
			nbt.putDouble("kapi6X", kapi6X);
			nbt.putDouble("kapi6Y", kapi6Y);
			nbt.putDouble("kapi6Z", kapi6Z);
			nbt.putDouble("kapi7X", kapi7X);
			nbt.putDouble("kapi7Y", kapi7Y);
			nbt.putDouble("kapi7Z", kapi7Z);
			nbt.putDouble("kapi8X", kapi8X);
			nbt.putDouble("kapi8Y", kapi8Y);
			nbt.putDouble("kapi8Z", kapi8Z);
			nbt.putDouble("kapi9X", kapi9X);
			nbt.putDouble("kapi9Y", kapi9Y);
			nbt.putDouble("kapi9Z", kapi9Z);
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			sybevelIpAdress = nbt.getString("sybevelIpAdress");
			kapiIdFromGuiEvent = nbt.getDouble("kapiIdFromGuiEvent");
			gelenDeger = nbt.getString("gelenDeger");
			postUrl = nbt.getString("postUrl");
			postBody = nbt.getString("postBody");
			isStateGot = nbt.getBoolean("isStateGot");
			kapi1state = nbt.getBoolean("kapi1state");
			kapi2state = nbt.getBoolean("kapi2state");
			kapi3state = nbt.getBoolean("kapi3state");
			kapi4state = nbt.getBoolean("kapi4state");
			kapi5state = nbt.getBoolean("kapi5state");
			kapi6state = nbt.getBoolean("kapi6state");
			kapi7state = nbt.getBoolean("kapi7state");
			kapi8state = nbt.getBoolean("kapi8state");
			kapi9state = nbt.getBoolean("kapi9state");
			kapi10state = nbt.getBoolean("kapi10state");
			kapi1X = nbt.getDouble("kapi1X");
			kapi1Y = nbt.getDouble("kapi1Y");
			kapi1Z = nbt.getDouble("kapi1Z");
			kapi2X = nbt.getDouble("kapi2X");
			kapi2Y = nbt.getDouble("kapi2Y");
			kapi2Z = nbt.getDouble("kapi2Z");
			kapi3X = nbt.getDouble("kapi3X");
			kapi3Y = nbt.getDouble("kapi3Y");
			kapi3Z = nbt.getDouble("kapi3Z");
			kapi4X = nbt.getDouble("kapi4X");
			kapi4Y = nbt.getDouble("kapi4Y");
			kapi4Z = nbt.getDouble("kapi4Z");
			kapi5X = nbt.getDouble("kapi5X");
			kapi5Y = nbt.getDouble("kapi5Y");
			kapi5Z = nbt.getDouble("kapi5Z");
			kapi6X = nbt.getDouble("kapi6X");
			kapi6Y = nbt.getDouble("kapi6Y");
			kapi6Z = nbt.getDouble("kapi6Z");
			kapi7X = nbt.getDouble("kapi7X");
			kapi7Y = nbt.getDouble("kapi7Y");
			kapi7Z = nbt.getDouble("kapi7Z");
			kapi8X = nbt.getDouble("kapi8X");
			kapi8Y = nbt.getDouble("kapi8Y");
			kapi8Z = nbt.getDouble("kapi8Z");
			kapi9X = nbt.getDouble("kapi9X");
			kapi9Y = nbt.getDouble("kapi9Y");
			kapi9Z = nbt.getDouble("kapi9Z");
		}

		/**
		 * Sends the full record only to this player; for any entity that is not a ServerPlayer,
		 * including the client's own player, the call does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.PLAYER.with(serverPlayer).send(new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * Packet that carries a complete record from server to client; there are no partial updates,
	 * so every sync overwrites every field.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final ResourceLocation ID = new ResourceLocation("pinoocraft", "player_variables_sync");

		/**
		 * Decoding constructor: it starts from a default record and then overwrites it from the
		 * NBT compound that write placed on the buffer.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this(new PlayerVariables());
			data.deserializeNBT(buffer.readNbt());
		}

		@Override
		public void write(FriendlyByteBuf buffer) {
			// Encodes the whole record as one NBT compound; this must stay the mirror of the
			// buffer constructor.
			buffer.writeNbt(data.serializeNBT());
		}

		@Override
		public ResourceLocation id() {
			return ID;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final PlayPayloadContext context) {
			// Applies the packet only when it travels to the client; a server-bound copy is
			// dropped.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// submitAsync moves the update from the network thread onto the client main
				// thread, where the local player can be accessed.
				context.workHandler().submitAsync(() -> {
					// Copies by serializing and then deserializing into the existing attachment,
					// so the local player keeps the same object while all of its fields change.
					Minecraft.getInstance().player.getData(PLAYER_VARIABLES).deserializeNBT(message.data.serializeNBT());
				}).exceptionally(e -> {
					// If the update throws, the connection is closed with the exception message as
					// the reason.
					context.packetHandler().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
