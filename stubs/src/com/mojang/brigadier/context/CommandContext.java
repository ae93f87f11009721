// Stand-in of Brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(S getSource, String getInput, Map<String, Object> arguments) {
	public <V> V getArgument(String name, Class<V> clazz) {
		// A missing name gives null here, where Brigadier throws IllegalArgumentException.
		return clazz.cast(arguments.get(name));
	}
}
