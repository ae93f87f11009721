/*
 * Builds the label for the selected pin from kapiIdFromGuiEvent, formatted without decimals, e.g.
 * 7.0 gives "Seçilen Kapı:7"; a null entity yields an empty string.
 */
package io.sybevel.pinoocraft.procedures;

import io.sybevel.pinoocraft.network.PinoocraftModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

/// Seçilen kapıyı belirtmek için kullanılabilir.
public class SybevelSelectedPinProcedure 
{
	public static String execute(Entity entity) 
	{
		if (entity == null)
			return "";
		return "Seçilen Kapı:" + (new DecimalFormat("##").format((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapiIdFromGuiEvent));
	}
}
