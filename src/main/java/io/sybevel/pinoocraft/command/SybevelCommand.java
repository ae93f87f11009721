/*
 * Registers /sybevel with one message argument. Running it splits the typed input into numbered
 * parameters and passes them, with the source entity, to SybevelProcedureProcedure.
 */
package io.sybevel.pinoocraft.command;

import io.sybevel.pinoocraft.procedures.SybevelProcedureProcedure;

import java.util.HashMap;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod.EventBusSubscriber
public class SybevelCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.literal("sybevel").then(Commands.argument("arguments", MessageArgument.message())
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							Entity entity = arguments.getSource().getEntity();
							// On a server level, a source without an entity, such as the console,
							// gets the level's fake player, so the procedure still receives an
							// entity.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							// The words after "sybevel" go into cmdparams as "0", "1", ...
							HashMap<String, String> cmdparams = new HashMap<>();
							// Starting at -1 skips the command word: "/sybevel 3 ac" gives {"0":
							// "3", "1": "ac"}.
							int index = -1;
							for (String param : arguments.getInput().split("\\s+")) {
								if (index >= 0)
									cmdparams.put(Integer.toString(index), param);
								index++;
							}
							SybevelProcedureProcedure.execute(entity, cmdparams);
							// Returns 0 whatever the procedure did.
							return 0;
						})));
	}
}
