package io.sybevel.pinoocraft.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.sybevel.pinoocraft.network.PinoocraftModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SybevelSetIPProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Any CommandSyntaxException is swallowed and becomes "", so the update is skipped.
		if(new Object()
		{
			public String getMessage()
			{
				try {
					return MessageArgument.getMessage(arguments, "ip").getString();
				} catch (CommandSyntaxException ignored) {
				}
				return "";
			}
		}.getMessage().isEmpty()==false)
		{
			(entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).sybevelIpAdress="http://"+new Object()
			{
				public String getMessage()
				{
					try {
						return MessageArgument.getMessage(arguments, "ip").getString();
					} catch (CommandSyntaxException ignored) {
					}
					return "";
				}
			}.getMessage()+":"+25581;
			(entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
			// The confirmation is sent only from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("IP ayarlandı."), false);
		}
	}
}
