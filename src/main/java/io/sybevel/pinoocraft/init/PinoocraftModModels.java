package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.client.model.Modelpinoobot;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PinoocraftModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Must run before renderers are built, or bakeLayer in SybevelBotRenderer finds no
		// definition for this layer.
		event.registerLayerDefinition(Modelpinoobot.LAYER_LOCATION, Modelpinoobot::createBodyLayer);
	}
}
