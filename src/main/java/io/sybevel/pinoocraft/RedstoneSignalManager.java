/*
 * Polls one board pin over HTTP on a daemon thread and mirrors the reply onto the POWERED state of
 * an Out block. Start and stop share the static scheduler, world and position, and both are
 * synchronized. Block changes are always posted to the server thread instead of being made from
 * the poller.
 */
package io.sybevel.pinoocraft;

import io.sybevel.pinoocraft.block.SybevelOutBlock;
import io.sybevel.pinoocraft.network.PinoocraftModVariables;
import io.sybevel.pinoocraft.procedures.SybevelBlockGUIEventProcedure;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Makes the Out block at a position follow one board pin: about once a second it reads the pin with
 * GET <board address>/kapiN and powers the block when the reply is a number above 0. One update runs
 * at a time.
 */
public class RedstoneSignalManager {
	private static volatile ScheduledExecutorService scheduler;
	private static Level updateWorld;
	private static BlockPos updatePos;

	/**
	 * Stops the previous poller first, which also queues switching its block off, so only one
	 * block is ever driven.
	 */
	public static synchronized void startRedstoneSignalUpdate(int kapi, Level world, BlockPos pos) {
		stopRedstoneSignalUpdate();
		ScheduledExecutorService update = Executors.newSingleThreadScheduledExecutor(task -> {
			Thread thread = new Thread(task, "pinoocraft-redstone-signal");
			thread.setDaemon(true);
			return thread;
		});
		scheduler = update;
		updateWorld = world;
		updatePos = pos;
		update.scheduleAtFixedRate(() -> {
			// The nearest player at each tick supplies the board address; with nobody in the level
			// the tick does nothing and the block keeps its state.
			Player player = world.getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), -1, false);
			if (player == null)
				return;
			String reply = SybevelBlockGUIEventProcedure.sendGetRequest(player.getData(PinoocraftModVariables.PLAYER_VARIABLES).sybevelIpAdress + "/kapi" + kapi);
			boolean powered;
			try {
				// Example: a reply of "1.0" powers the block, while "0", "-2" or "error" leave it
				// off.
				powered = Double.parseDouble(reply.trim()) > 0;
			} catch (NumberFormatException e) {
				powered = false;
			}
			final boolean _powered = powered;
			// Drops the result of a tick from a poller that stop or a newer start has already
			// replaced.
			if (scheduler == update)
				world.getServer().execute(() -> setPowered(world, pos, _powered));
		}, 0, 1, TimeUnit.SECONDS);
	}

	public static synchronized void stopRedstoneSignalUpdate() {
		if (scheduler == null)
			return;
		scheduler.shutdownNow();
		scheduler = null;
		Level world = updateWorld;
		BlockPos pos = updatePos;
		world.getServer().execute(() -> setPowered(world, pos, false));
	}

	private static void setPowered(Level world, BlockPos pos, boolean powered) {
		BlockState state = world.getBlockState(pos);
		// Only an Out block still at the position is changed; flag 3 also notifies neighbours and
		// clients.
		if (state.getBlock() instanceof SybevelOutBlock)
			world.setBlock(pos, state.setValue(SybevelOutBlock.POWERED, powered), 3);
	}
}
