/*
 * Server-bound payload for the Out block screen: four ints, buttonID, x, y, z, in that order.
 * handleData ignores other directions, runs the action on the main thread and disconnects the
 * sender with the exception message if it throws. handleButtonAction passes an in-range id on as a
 * pin number.
 */
package io.sybevel.pinoocraft.network;

import io.sybevel.pinoocraft.PinoocraftMod;
import io.sybevel.pinoocraft.procedures.SybevelBlockGUIEventProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.PlayPayloadContext;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public record SybevelBlockGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final ResourceLocation ID = new ResourceLocation("pinoocraft", "sybevel_block_gui_buttons");

	public SybevelBlockGUIButtonMessage(FriendlyByteBuf buffer) {
		// Must read in the same order that write writes.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	@Override
	public void write(FriendlyByteBuf buffer) {
		buffer.writeInt(buttonID);
		buffer.writeInt(x);
		buffer.writeInt(y);
		buffer.writeInt(z);
	}

	@Override
	public ResourceLocation id() {
		return ID;
	}

	public static void handleData(final SybevelBlockGUIButtonMessage message, final PlayPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Moves the work from the network thread to the main game thread, where the world may
			// be touched.
			context.workHandler().submitAsync(() -> {
				handleButtonAction(context.player().get(), message.buttonID, message.x, message.y, message.z);
			}).exceptionally(e -> {
				context.packetHandler().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Example: the button labelled 3 sends id 2, which runs the event procedure with pin 3; ids
	 * below 0 or above 8 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Button IDs 0 to 8 toggle pins 1 to 9.
		if (buttonID >= 0 && buttonID <= 8)
			SybevelBlockGUIEventProcedure.execute(world, x, y, z, entity, buttonID + 1);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Queued during common setup; PinoocraftMod registers it when payload registration runs.
		PinoocraftMod.addNetworkMessage(ID, SybevelBlockGUIButtonMessage::new, SybevelBlockGUIButtonMessage::handleData);
	}
}
