/*
 * Drives the loaded mod through host.run command lines and checks what reaches the board, the
 * player's variables on server and client, chat, screens and redstone. Before each test the player
 * gets fresh variables, the board address is set by command and board.requests is cleared. run
 * returns that same list, so later runs in a test keep adding to it.
 */
package io.sybevel.pinoocraft;

import static org.junit.jupiter.api.Assertions.*;

import io.sybevel.pinoocraft.client.gui.*;
import io.sybevel.pinoocraft.entity.SybevelBotEntity;
import io.sybevel.pinoocraft.init.PinoocraftModTabs;
import io.sybevel.pinoocraft.network.PinoocraftModVariables;
import io.sybevel.pinoocraft.network.PinoocraftModVariables.PlayerVariables;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;
import stubs.*;

// Each feature as a player uses it in the host example, against the board stand-in.
class PinoocraftTest {
	static Host host;
	static Board board;

	@BeforeAll
	static void start() throws Exception {
		host = new Host();
		host.load();
		board = new Board(0);
	}

	@BeforeEach
	void freshPlayer() {
		host.player.setData(PinoocraftModVariables.PLAYER_VARIABLES, new PlayerVariables());
		run("/pinoourlayarla " + board.address());
		board.requests.clear();
	}

	static List<String> run(String... lines) {
		for (String line : lines)
			host.run(line);
		return board.requests;
	}

	// Points the board's address at a socket that takes the connection and never answers.
	static void silentBoard(String... lines) throws Exception {
		// Port 0 lets the system choose a free port. The lines run on another thread and must
		// finish within 20 seconds, so every request to this address has to give up on its own.
		try (ServerSocket silent = new ServerSocket(0)) {
			run("/pinoourlayarla http://127.0.0.1:" + silent.getLocalPort());
			assertTimeoutPreemptively(Duration.ofSeconds(20), () -> run(lines));
		}
	}

	static PlayerVariables vars() {
		return host.player.getData(PinoocraftModVariables.PLAYER_VARIABLES);
	}

	static PlayerVariables clientVars() {
		return Minecraft.getInstance().player.getData(PinoocraftModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Up to 50 reads, 100 ms apart, about five seconds, since the block follows the board through
	 * a once-a-second poller; it returns the last reading so a failed wait shows the real value.
	 */
	static int signalWithin(BlockPos pos, int expected) throws InterruptedException {
		for (int i = 0; i < 50 && host.level.getSignal(pos, Direction.UP) != expected; i++)
			Thread.sleep(100);
		return host.level.getSignal(pos, Direction.UP);
	}

	@Test
	void modLoads() {
		assertEquals(List.of(3, 9, 1, 3, 1, 1), List.of(Registry.of(Registries.BLOCK).entries.size(), Registry.of(Registries.ITEM).entries.size(), Registry.of(Registries.ENTITY_TYPE).entries.size(),
				Registry.of(Registries.MENU).entries.size(), Registry.of(Registries.SOUND_EVENT).entries.size(), Registry.of(Registries.CREATIVE_MODE_TAB).entries.size()));
		assertEquals(4, PacketDistributor.CHANNELS.size());
		assertEquals(12, host.subscribers.size());
		assertEquals(List.of(), host.missing);
	}

	@Test
	void tabShowsItsTitleAndEntries() {
		var tab = PinoocraftModTabs.SYBEVEL_CRAFT.get();
		assertEquals("SybevelCraft", tab.getDisplayName().getString());
		assertEquals(List.of("sybevel_buzzer", "sybevel_in", "sybevel_out", "sybevel_15", "sybevel_610", "sybevel_kart", "sybevel_bot_spawn_egg", "sybevel_bot_govde", "sybevel_mesafe_sensoru"),
				tab.getDisplayItems().stream().map(stack -> Registry.of(Registries.ITEM).getKey(stack.getItem()).getPath()).toList());
	}

	@Test
	void addressCommandsSetAndSync() {
		assertEquals(board.address(), clientVars().sybevelIpAdress);
		run("/pinooipayarla 127.0.0.1");
		// The bare address is stored as a URL with the scheme and port 25581 added, and the client
		// copy must match.
		assertEquals("http://127.0.0.1:25581", clientVars().sybevelIpAdress);
		assertEquals("IP ayarlandı.", host.player.chat.get(host.player.chat.size() - 1));
	}

	@Test
	void sybevelCommandPostsOnlyForPinsInRange() throws Exception {
		// Only the first four lines post; the value on pin 5, pin 12 and the non-number pin send
		// nothing. giris posts input mode and cikis posts output mode.
		assertEquals(List.of("POST /kapi3_ac", "POST /kapi3_kapat", "POST /pin_mode pin=2&mode=input", "POST /pin_mode pin=2&mode=output"),
				run("/sybevel 3 ac", "/sybevel 3 kapat", "/sybevel 2 giris", "/sybevel 2 cikis", "/sybevel 5 120", "/sybevel 12 ac", "/sybevel x ac"));
		assertFalse(host.player.chat.contains("SybevelCraft 3. Kapı ac olarak ayarlandı!"));
		// With the address pointing below the board, the command must not report the pin as
		// opened.
		run("/pinoourlayarla " + board.address() + "/yok", "/sybevel 4 ac");
		assertFalse(host.player.chat.contains("SybevelCraft 4. Kapı açıldı!"));
		// A board that never answers must not hold the command past the timeout.
		silentBoard("/sybevel 3 ac");
	}

	@Test
	void spawnEggSpawnsTheBot() {
		run("egg 3 64 3");
		assertTrue(host.level.getEntities().stream().anyMatch(entity -> entity instanceof SybevelBotEntity && entity.blockPosition().equals(new BlockPos(3, 64, 3))));
	}

	@Test
	void botOpensPinListAndPinScreen() {
		run("egg 0 64 0", "interact");
		assertInstanceOf(SybevelGUIScreen.class, Minecraft.getInstance().screen);
		run("click 3");
		// Picking the button labelled 3 stores pin 3 on the server and syncs it to the client.
		assertEquals(3, vars().kapiIdFromGuiEvent);
		assertEquals(3, clientVars().kapiIdFromGuiEvent);
		GuiGraphics graphics = new GuiGraphics();
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		assertTrue(graphics.lines.contains("Seçilen Kapı:3"));
	}

	@Test
	void pinScreenPostsItsRequests() {
		run("egg 0 64 0", "interact", "click 3", "click Aç");
		// After a send the bot screen is back, so each later value needs pin 3 picked again.
		assertInstanceOf(SybevelGUIScreen.class, Minecraft.getInstance().screen);
		run("click 3", "click Kapat", "click 3", "type 120", "click Gönder", "click 3", "type on", "click Gönder");
		// Three posts only: the typed "on" does not parse and sends nothing.
		assertEquals(List.of("POST /kapi3_ac", "POST /kapi3_kapat", "POST /kapi3_deger deger=120"), board.requests);
	}

	@Test
	void outBlockScreenTogglesThePinItFollows() throws Exception {
		BlockPos pos = new BlockPos(5, 64, 5);
		// Board reading for pin 2; the poller powers the block while the reading parses above 0.
		board.values.put(2, "1");
		run("place pinoocraft:sybevel_out 5 64 5", "use 5 64 5");
		assertInstanceOf(SybevelBlockGUIScreen.class, Minecraft.getInstance().screen);
		run("click 2");
		// Picking pin 2 marks it on in the variables, closes the screen and starts the block
		// following that pin.
		assertTrue(vars().kapi2state);
		assertNull(Minecraft.getInstance().screen);
		assertEquals(15, signalWithin(pos, 15));
		board.values.put(2, "0");
		assertEquals(0, signalWithin(pos, 0));
		board.values.put(2, "1");
		assertEquals(15, signalWithin(pos, 15));
		// Picking the same pin again stops following; the test expects 0 at once, without waiting
		// for a poll.
		run("use 5 64 5", "click 2");
		assertFalse(vars().kapi2state);
		assertEquals(0, host.level.getSignal(pos, Direction.UP));
	}

	@Test
	void poweredOutBlockPostsPinsOneToNine() {
		vars().kapi1state = true;
		vars().kapi7state = true;
		// One post per pin, 1 to 9 in order: ac where the state flag is true, kapat for the rest.
		assertEquals(List.of("POST /kapi1_ac", "POST /kapi2_kapat", "POST /kapi3_kapat", "POST /kapi4_kapat", "POST /kapi5_kapat", "POST /kapi6_kapat", "POST /kapi7_ac", "POST /kapi8_kapat", "POST /kapi9_kapat"),
				run("place pinoocraft:sybevel_out 7 64 7", "power 7 65 7 on"));
	}

	@Test
	void inBlockPostsChosenPinsOnAndOff() throws Exception {
		vars().kapi3state = true;
		vars().kapi9state = true;
		// Only flagged pins post, in pin order: ac when powered and kapat when unpowered.
		assertEquals(List.of("POST /kapi3_ac", "POST /kapi9_ac", "POST /kapi3_kapat", "POST /kapi9_kapat"),
				run("place pinoocraft:sybevel_in 10 64 10", "power 10 65 10 on", "power 10 65 10 off"));
		vars().kapi9state = false;
		silentBoard("power 10 65 10 on", "power 10 65 10 off");
	}

	@Test
	void poweredBuzzerPlaysItsSound() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The sound only appears as a printed line, so System.out is captured and then restored.
		System.setOut(new PrintStream(printed, true));
		run("place pinoocraft:sybevel_buzzer 20 64 20", "power 20 65 20 on");
		System.setOut(out);
		assertTrue(printed.toString().contains("[sound] pinoocraft:buzzer at 20 64 20"));
	}

	@Test
	void variablesLastThroughRespawnAndRelog() {
		vars().kapi4state = true;
		vars().kapi1X = 7;
		vars().kapiIdFromGuiEvent = 4;
		run("respawn");
		// Respawn keeps the address, pin flags and stored values but resets the picked pin to 0.
		assertEquals(List.of(board.address(), true, 7.0, 0.0), List.of(vars().sybevelIpAdress, vars().kapi4state, vars().kapi1X, vars().kapiIdFromGuiEvent));
		assertTrue(clientVars().kapi4state);
		vars().kapiIdFromGuiEvent = 4;
		run("relog");
		assertEquals(List.of(board.address(), true, 7.0, 4.0), List.of(clientVars().sybevelIpAdress, clientVars().kapi4state, clientVars().kapi1X, clientVars().kapiIdFromGuiEvent));
	}
}
