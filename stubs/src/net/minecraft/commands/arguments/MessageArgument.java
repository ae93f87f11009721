// Stand-in of Minecraft's MessageArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.network.chat.*;

public class MessageArgument implements ArgumentType<String> {
	public static MessageArgument message() {
		return new MessageArgument();
	}

	public static Component getMessage(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return Component.literal(context.getArgument(name, String.class));
	}

	/**
	 * Returns the raw text, where Minecraft parses it into a message with selectors.
	 */
	@Override
	public String parse(String input) {
		return input;
	}
}
