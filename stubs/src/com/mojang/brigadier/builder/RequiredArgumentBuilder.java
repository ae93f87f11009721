// Stand-in of Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.*;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.exceptions.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	@Override
	protected int parse(String input, int cursor, Map<String, Object> arguments) throws CommandSyntaxException {
		if (cursor >= input.length())
			return -1;
		// Passes all remaining input, where Brigadier types read only their own part from a
		// StringReader.
		arguments.put(name, type.parse(input.substring(cursor)));
		return input.length();
	}
}
