/*
 * Links each of the three menu types to the client screen that shows it, using the mod's client
 * event bus.
 */
package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.client.gui.SybevelBlockGUIScreen;
import io.sybevel.pinoocraft.client.gui.SybevelGUIScreen;
import io.sybevel.pinoocraft.client.gui.SybevelPinMngGUIScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PinoocraftModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// get() works here because menu types are registered before this event fires; a menu with
		// no screen registered cannot be shown on the client.
		event.register(PinoocraftModMenus.SYBEVEL_GUI.get(), SybevelGUIScreen::new);
		event.register(PinoocraftModMenus.SYBEVEL_BLOCK_GUI.get(), SybevelBlockGUIScreen::new);
		event.register(PinoocraftModMenus.SYBEVEL_PIN_MNG_GUI.get(), SybevelPinMngGUIScreen::new);
	}
}
