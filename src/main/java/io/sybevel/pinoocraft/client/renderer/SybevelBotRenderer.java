/*
 * Draws the bot entity on the client by pairing the baked bot model with one fixed texture and a
 * shadow radius of 0.5.
 */
package io.sybevel.pinoocraft.client.renderer;

import io.sybevel.pinoocraft.client.model.Modelpinoobot;
import io.sybevel.pinoocraft.entity.SybevelBotEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SybevelBotRenderer extends MobRenderer<SybevelBotEntity, Modelpinoobot<SybevelBotEntity>> {
	public SybevelBotRenderer(EntityRendererProvider.Context context) {
		// bakeLayer only finds the model once its layer definition has been registered under
		// LAYER_LOCATION.
		super(context, new Modelpinoobot<SybevelBotEntity>(context.bakeLayer(Modelpinoobot.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SybevelBotEntity entity) {
		// The entity argument is ignored, so every bot looks the same.
		return new ResourceLocation("pinoocraft:textures/entities/pinoobot.png");
	}
}
