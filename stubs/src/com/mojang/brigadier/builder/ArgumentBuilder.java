// Stand-in of Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Command<S> command;

	public T then(ArgumentBuilder<S, ?> argument) {
		children.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	protected abstract T getThis();

	// Where this node's part of the input ends, or -1 when the input at cursor is not for this node.
	protected abstract int parse(String input, int cursor, Map<String, Object> arguments) throws CommandSyntaxException;

	/**
	 * Brigadier builders only build nodes for its dispatcher to parse. Here matching walks the
	 * builders themselves.
	 */
	public Command<S> find(String input, int cursor, Map<String, Object> arguments) throws CommandSyntaxException {
		int end = parse(input, cursor, arguments);
		if (end < 0)
			return null;
		if (end >= input.length())
			return command;
		for (ArgumentBuilder<S, ?> child : children) {
			Command<S> found = child.find(input, end + 1, arguments);
			if (found != null)
				return found;
		}
		return null;
	}
}
