/*
 * Tells the client, on the mod event bus, which renderer draws the bot entity type.
 */
package io.sybevel.pinoocraft.init;

import io.sybevel.pinoocraft.client.renderer.SybevelBotRenderer;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PinoocraftModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor reference is a factory that the game calls later with a renderer
		// context.
		event.registerEntityRenderer(PinoocraftModEntities.SYBEVEL_BOT.get(), SybevelBotRenderer::new);
	}
}
