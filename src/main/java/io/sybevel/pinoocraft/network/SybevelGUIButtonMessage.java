/*
 * Carries a GUI button press and a block position from client to server, where the pressed button
 * selects a value from 1 to 10. The server stores that value in the player's attachment, syncs the
 * attachment back to the client, and then runs the GUI event procedure with the same value. The
 * payload is four ints, and it is registered with the mod's network helper during common setup.
 */
package io.sybevel.pinoocraft.network;

import io.sybevel.pinoocraft.PinoocraftMod;
import io.sybevel.pinoocraft.procedures.SybevelGUIEventProcedure;
import io.sybevel.pinoocraft.world.inventory.SybevelGUIMenu;

import java.util.HashMap;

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

/**
 * Mod-bus subscription, so registerMessage runs during common setup.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public record SybevelGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Channel ID shared by registerMessage and id(), which is how the reader and the handler are
	 * matched to incoming payloads.
	 */
	public static final ResourceLocation ID = new ResourceLocation("pinoocraft", "sybevel_gui_buttons");

	/**
	 * Reads the four ints in the same order write puts them: button, x, y, z; changing the order
	 * in only one of the two shifts every field.
	 */
	public SybevelGUIButtonMessage(FriendlyByteBuf buffer) {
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

	public static void handleData(final SybevelGUIButtonMessage message, final PlayPayloadContext context) {
		// Acts only on packets sent to the server, and runs the action on the server main thread;
		// if the action throws, the sender is disconnected with the exception message.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.workHandler().submitAsync(() -> {
				// The sending player, which the context supplies for server-bound packets.
				Player entity = context.player().get();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				handleButtonAction(entity, buttonID, x, y, z);
			}).exceptionally(e -> {
				context.packetHandler().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Does nothing when the chunk at x, y, z is not loaded or when buttonID falls outside 0 to 9.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		HashMap guistate = SybevelGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Button n maps to value n + 1; for example, buttonID 3 stores 4.0 and passes 4.0 to the
		// procedure. Each branch sets the value before syncing, so the packet sent to the client
		// already carries the new value when the procedure runs.
		if (buttonID == 0) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 1.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 1.0, -1, true);
		}
		if (buttonID == 1) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 2.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 2.0, -1, true);
		}
		if (buttonID == 2) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 3.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 3.0, -1, true);
		}
		if (buttonID == 3) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 4.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 4.0, -1, true);
		}
		if (buttonID == 4) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 5.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 5.0, -1, true);
		}
		if (buttonID == 5) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 6.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 6.0, -1, true);
		}
		if (buttonID == 6) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 7.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 7.0, -1, true);
		}
		if (buttonID == 7) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 8.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 8.0, -1, true);
		}
		if (buttonID == 8) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 9.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 9.0, -1, true);
		}
		// The last branch: buttonID 9 gives value 10.0, the highest stored by this handler.
		if (buttonID == 9) {

			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).kapiIdFromGuiEvent = 10.0;
			entity.getData(PinoocraftModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			SybevelGUIEventProcedure.execute(world, x, y, z, entity, 10.0, -1, true);
		}
	}

	/**
	 * Registers this packet's ID, buffer reader and handler during common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		PinoocraftMod.addNetworkMessage(ID, SybevelGUIButtonMessage::new, SybevelGUIButtonMessage::handleData);
	}
}
