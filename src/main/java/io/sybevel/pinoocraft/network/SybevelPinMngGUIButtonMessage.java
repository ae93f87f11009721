/*
 * Server-bound payload for the pin screen, with the same four-int layout and the same main-thread,
 * disconnect-on-error handling as the block screen message. handleButtonAction turns the button id
 * into a value and has SybevelGUIEventProcedure apply it to the pin the player last picked. It
 * then posts to the URL, with the body, held in the player's variables.
 */
package io.sybevel.pinoocraft.network;

import io.sybevel.pinoocraft.PinoocraftMod;
import io.sybevel.pinoocraft.procedures.SybevelGUIEventProcedure;
import io.sybevel.pinoocraft.procedures.SybevelProcedureProcedure;
import io.sybevel.pinoocraft.world.inventory.SybevelPinMngGUIMenu;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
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
public record SybevelPinMngGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final ResourceLocation ID = new ResourceLocation("pinoocraft", "sybevel_pin_mng_gui_buttons");

	public SybevelPinMngGUIButtonMessage(FriendlyByteBuf buffer) {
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

	public static void handleData(final SybevelPinMngGUIButtonMessage message, final PlayPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.workHandler().submitAsync(() -> {
				handleButtonAction(context.player().get(), message.buttonID, message.x, message.y, message.z);
			}).exceptionally(e -> {
				context.packetHandler().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// The static map that SybevelPinMngGUIScreen puts its text box into.
		HashMap guistate = SybevelPinMngGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Button 0 turns the chosen pin on, button 1 off, button 2 sets it to the typed value.
		double value;
		if (buttonID == 0) {
			value = 1;
		} else if (buttonID == 1) {
			value = 0;
		} else if (buttonID == 2 && guistate.get("text:deger") instanceof EditBox deger) {
			try {
				// Example: " 120 " trims to 120.0; "on" fails to parse and the click ends without
				// a post.
				value = Double.parseDouble(deger.getValue().trim());
			} catch (NumberFormatException e) {
				return;
			}
		} else {
			return;
		}
		// Read once; the same object serves both the procedure call and the post.
		PinoocraftModVariables.PlayerVariables vars = entity.getData(PinoocraftModVariables.PLAYER_VARIABLES);
		// postUrl and postBody are read after this call, so what it stores there is what the next
		// line sends; keep this order.
		SybevelGUIEventProcedure.execute(world, x, y, z, entity, vars.kapiIdFromGuiEvent, value, false);
		SybevelProcedureProcedure.sendPostRequest(vars.postUrl, vars.postBody);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Queued for PinoocraftMod to register when payload registration runs.
		PinoocraftMod.addNetworkMessage(ID, SybevelPinMngGUIButtonMessage::new, SybevelPinMngGUIButtonMessage::handleData);
	}
}
