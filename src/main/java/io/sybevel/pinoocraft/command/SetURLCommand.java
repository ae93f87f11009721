/*
 * Adds the pinoourlayarla command, which works like the IP command but passes its url message
 * argument, with everything after the literal, to SybevelSetURLProcedure. The procedure gets the
 * raw command context and must read the url argument by that name.
 */
package io.sybevel.pinoocraft.command;

import io.sybevel.pinoocraft.procedures.SybevelSetURLProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod.EventBusSubscriber
public class SetURLCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.literal("pinoourlayarla").then(Commands.argument("url", MessageArgument.message())
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().getPosition().x();
							double y = arguments.getSource().getPosition().y();
							double z = arguments.getSource().getPosition().z();
							Entity entity = arguments.getSource().getEntity();
							// A non-player source such as the console falls back to the fake
							// player of a server level, so entity is null only when the level is
							// not a ServerLevel.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.getDirection();
							SybevelSetURLProcedure.execute(arguments, entity);
							// The returned 0 becomes the command's result value, whatever the
							// procedure did.
							return 0;
						})));
	}
}
