// Stand-in of Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class Level implements LevelAccessor, BlockGetter {
	private final boolean isClientSide;
	private final MinecraftServer server;
	private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
	private final List<Entity> entities = new CopyOnWriteArrayList<>();

	public Level(boolean isClientSide, MinecraftServer server) {
		this.isClientSide = isClientSide;
		this.server = server;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * Always true here; Minecraft reports whether the chunk holding pos is loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * flags is ignored and all six neighbours are always notified, while in Minecraft the flags
	 * decide which updates happen.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (getBlockState(pos).equals(state))
			return false;
		blocks.put(pos, state);
		for (Direction direction : Direction.values()) {
			BlockPos neighbour = pos.relative(direction);
			BlockState neighbourState = getBlockState(neighbour);
			neighbourState.getBlock().neighborChanged(neighbourState, this, neighbour, state.getBlock(), pos, false);
		}
		return true;
	}

	public int getSignal(BlockPos pos, Direction direction) {
		BlockState state = getBlockState(pos);
		return state.getBlock().getSignal(state, this, pos, direction);
	}

	public boolean hasNeighborSignal(BlockPos pos) {
		for (Direction direction : Direction.values())
			if (getSignal(pos.relative(direction), direction) > 0)
				return true;
		return false;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
		Player nearest = null;
		double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
		for (Entity entity : entities) {
			double d = Math.pow(entity.getX() - x, 2) + Math.pow(entity.getY() - y, 2) + Math.pow(entity.getZ() - z, 2);
			if (entity instanceof Player player && d < best) {
				nearest = player;
				best = d;
			}
		}
		return nearest;
	}

	/**
	 * Only prints the sound here; Minecraft broadcasts it to nearby players.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("[sound] " + sound.getLocation() + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
	}
}
