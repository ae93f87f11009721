// Stand-in of the control board: an HTTP server on 127.0.0.1 that keeps each pin's value and mode, and prints each request.
package stubs;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import com.sun.net.httpserver.*;

public class Board {
	private static final Pattern PIN = Pattern.compile("/kapi(\\d+)(_ac|_kapat|_deger)?");
	public final Map<Integer, String> values = new ConcurrentHashMap<>();
	public final Map<Integer, String> modes = new ConcurrentHashMap<>();
	public final List<String> requests = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public Board(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String request = method + " " + path + (body.isEmpty() ? "" : " " + body);
		requests.add(request);
		System.out.println("[board] " + request);
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&"))
			if (pair.contains("="))
				form.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		Matcher pin = PIN.matcher(path);
		String reply = null;
		if (pin.matches() && method.equals("GET") && pin.group(2) == null) {
			reply = values.getOrDefault(Integer.parseInt(pin.group(1)), "0");
		} else if (pin.matches() && method.equals("POST") && pin.group(2) != null) {
			String value = switch (pin.group(2)) {
				case "_ac" -> "1";
				case "_kapat" -> "0";
				default -> form.get("deger");
			};
			if (value != null) {
				values.put(Integer.parseInt(pin.group(1)), value);
				reply = "OK";
			}
		} else if (path.equals("/pin_mode") && method.equals("POST") && form.containsKey("pin") && form.containsKey("mode")) {
			modes.put(Integer.parseInt(form.get("pin")), form.get("mode"));
			reply = "OK";
		}
		byte[] out = (reply == null ? "Not found" : reply).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	// The port is 25581 unless -Dboard.port or BOARD_PORT says another.
	public static void main(String[] args) throws IOException {
		String port = System.getProperty("board.port", System.getenv().getOrDefault("BOARD_PORT", "25581"));
		System.out.println("Board stand-in listening on " + new Board(Integer.parseInt(port)).address());
	}
}
