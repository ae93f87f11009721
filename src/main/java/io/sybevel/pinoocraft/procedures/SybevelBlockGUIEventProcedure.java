/*
 * Handles a button press from the block GUI. For ids 1 to 9 it flips the matching per-player kapi
 * flag and starts or stops a redstone signal, then closes the player's container for any id. The
 * position is read from the static SybevelBlockGUIMenu.blockPos rather than from the x, y, z
 * arguments, so it is whatever that field last held. Flags live in the entity's PLAYER_VARIABLES
 * attachment and are read through getKapiState and written through setKapiState, which syncs after
 * each write. sendGetRequest is a standalone helper that returns the body of an HTTP GET.
 */
package io.sybevel.pinoocraft.procedures;

import io.sybevel.pinoocraft.RedstoneSignalManager;
import io.sybevel.pinoocraft.network.PinoocraftModVariables;
import io.sybevel.pinoocraft.world.inventory.SybevelBlockGUIMenu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SybevelBlockGUIEventProcedure {
	/**
	 * Ids outside 1..9 skip the toggle entirely, and x, y and z are never read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, int butonId) {
		if (entity == null)
			return;
		BlockPos pos = SybevelBlockGUIMenu.blockPos;

		System.out.println("Executing procedure at position: " + pos + " with buttonId: " + butonId);

		if (butonId >= 1 && butonId <= 9) {
			PinoocraftModVariables.PlayerVariables vars = entity.getData(PinoocraftModVariables.PLAYER_VARIABLES);
			// Example: butonId 3 with kapi3state false sets the flag to true and starts the signal
			// update for id 3 at pos.
			boolean currentState = getKapiState(butonId, vars);
			System.out.println("Button ID " + butonId + " state: " + (currentState ? "ON" : "OFF"));

			// Toggle the stored state and start or stop the redstone signal accordingly
			if (!currentState) {
				setKapiState(butonId, true, entity);
				// The cast requires world to really be a Level; any other LevelAccessor throws
				// ClassCastException here, after the flag has already been set.
				RedstoneSignalManager.startRedstoneSignalUpdate(butonId, (Level) world, pos);
			} else {
				setKapiState(butonId, false, entity);
				// No id is passed, so RedstoneSignalManager alone decides which signal update
				// stops when any one kapi is switched off.
				RedstoneSignalManager.stopRedstoneSignalUpdate();
			}

			vars.syncPlayerVariables(entity);
		}

		// This runs for every id, including out-of-range ones, so the GUI always closes after a
		// press.
		if (entity instanceof Player _player)
			_player.closeContainer();
	}

	/**
	 * Maps ids 1..9 to their fields; any other id reads as off.
	 */
	private static boolean getKapiState(int kapi, PinoocraftModVariables.PlayerVariables vars) {
		return switch (kapi) {
			case 1 -> vars.kapi1state;
			case 2 -> vars.kapi2state;
			case 3 -> vars.kapi3state;
			case 4 -> vars.kapi4state;
			case 5 -> vars.kapi5state;
			case 6 -> vars.kapi6state;
			case 7 -> vars.kapi7state;
			case 8 -> vars.kapi8state;
			case 9 -> vars.kapi9state;
			default -> false;
		};
	}

	/**
	 * The method fetches the attachment itself, so callers only need the entity; an unknown id
	 * changes nothing but still triggers a sync.
	 */
	private static void setKapiState(int kapi, boolean state, Entity entity) {
		PinoocraftModVariables.PlayerVariables vars = entity.getData(PinoocraftModVariables.PLAYER_VARIABLES);
		switch (kapi) {
			case 1 -> vars.kapi1state = state;
			case 2 -> vars.kapi2state = state;
			case 3 -> vars.kapi3state = state;
			case 4 -> vars.kapi4state = state;
			case 5 -> vars.kapi5state = state;
			case 6 -> vars.kapi6state = state;
			case 7 -> vars.kapi7state = state;
			case 8 -> vars.kapi8state = state;
			case 9 -> vars.kapi9state = state;
			default -> {
			}
		}
		vars.syncPlayerVariables(entity);
	}

	/**
	 * Lines are joined without separators, so line breaks in the body are lost. On any failure,
	 * such as a malformed URL, a 5-second connect or read timeout, or an error status raised by
	 * getInputStream, the error is printed and whatever was read so far is returned, possibly an
	 * empty string.
	 */
	public static String sendGetRequest(String urlString) {
		StringBuilder result = new StringBuilder();
		HttpURLConnection conn = null;

		try {
			System.out.println("Sending GET request to: " + urlString);
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);

			// No charset is given, so the platform default decodes the response.
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}
			rd.close();
		} catch (Exception e) {
			System.err.println("Exception during GET request: " + e.getMessage());
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, releasing the connection either way.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result.toString();
	}
}
