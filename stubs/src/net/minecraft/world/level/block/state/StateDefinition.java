// Stand-in of Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	private final S any;

	private StateDefinition(S any) {
		this.any = any;
	}

	public S any() {
		return any;
	}

	public static class Builder<O, S> {
		private final O owner;

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * Properties are ignored here; Minecraft builds every state combination from them.
		 */
		public Builder<O, S> add(Property<?>... properties) {
			return this;
		}

		public StateDefinition<O, S> create(Function<O, S> defaultState) {
			return new StateDefinition<>(defaultState.apply(owner));
		}
	}
}
