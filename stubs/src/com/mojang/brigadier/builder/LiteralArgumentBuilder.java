// Stand-in of Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.*;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	protected int parse(String input, int cursor, Map<String, Object> arguments) {
		int end = cursor + literal.length();
		return input.startsWith(literal, cursor) && (end == input.length() || input.charAt(end) == ' ') ? end : -1;
	}
}
