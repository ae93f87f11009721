/*
 * When the block at x, y, z receives redstone power from a neighbour, this code reports every one
 * of the nine kapi flags stored on the player to the HTTP base address in sybevelIpAdress. A set
 * flag posts to /kapiN_ac and a clear one to /kapiN_kapat. All nine requests go out on every
 * powered call, in order 1 to 9, and each one blocks the calling thread for up to the 5-second
 * connect and read timeouts in sendPostRequest. Requests are sent only for a Player on the logical
 * server; other entities and client-side calls send nothing after the power check.
 */
package io.sybevel.pinoocraft.procedures;

import io.sybevel.pinoocraft.network.PinoocraftModVariables;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class SybevelBlockRedstoneOnProcedure {
	/**
	 * Without neighbour power, or when world is not a Level, the method returns without any
	 * request. BlockPos.containing floors the coordinates to pick the block.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		PinoocraftModVariables.PlayerVariables vars = entity.getData(PinoocraftModVariables.PLAYER_VARIABLES);
		// The value is concatenated as is, so it must be an absolute base including the scheme.
		// Otherwise new URL throws inside sendPostRequest, the exception is only printed, and
		// nothing is sent.
		String ipAdress = vars.sybevelIpAdress;

		if (world instanceof Level _level && _level.hasNeighborSignal(BlockPos.containing(x, y, z))) {
			// Each flag is read fresh from the attachment. Example: kapi1state true and kapi2state
			// false post kapi1_ac and then kapi2_kapat.
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi1state) {
				// The isClientSide check keeps the HTTP traffic on the server side even if this
				// runs on both sides.
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi1_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi1_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi2state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi2_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi2_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi3state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi3_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi3_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi4state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi4_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi4_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi5state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi5_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi5_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi6state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi6_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi6_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi7state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi7_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi7_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi8state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi8_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi8_kapat", "");
				}
			}
			if ((entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).kapi9state) {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi9_ac", "");
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					sendPostRequest(ipAdress + "/kapi9_kapat", "");
				}
			}
		}
	}

	/**
	 * Sends rawBody encoded as UTF-8 with a text/plain content type and returns the response
	 * lines, each trimmed and joined without separators. Any exception, including an error status
	 * surfacing from getInputStream, is printed and the partial or empty result is returned;
	 * execute ignores the return value.
	 */
	public static String sendPostRequest(String urlString, String rawBody) {
		StringBuilder result = new StringBuilder();
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/plain; utf-8");
			// setDoOutput(true) must come before getOutputStream, which otherwise throws
			// ProtocolException.
			conn.setDoOutput(true);
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);

			// Try-with-resources closes the output stream before the response is requested. An
			// empty rawBody still sends a zero-length POST body.
			try (OutputStream os = conn.getOutputStream()) {
				byte[] input = rawBody.getBytes("utf-8");
				os.write(input, 0, input.length);
			}

			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
			String responseLine;
			while ((responseLine = br.readLine()) != null) {
				// Trimming strips surrounding whitespace from each line, so "  OK " becomes "OK".
				result.append(responseLine.trim());
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result.toString();
	}
}
