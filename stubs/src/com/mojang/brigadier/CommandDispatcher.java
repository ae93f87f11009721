// Stand-in of Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

	/**
	 * Returns nothing here, where Brigadier returns the registered LiteralCommandNode.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		for (LiteralArgumentBuilder<S> root : roots) {
			Command<S> command = root.find(input, 0, arguments);
			if (command != null)
				return command.run(new CommandContext<>(source, input, arguments));
		}
		throw new CommandSyntaxException("Unknown or incomplete command: " + input);
	}
}
