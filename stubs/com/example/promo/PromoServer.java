/*
 * Stand-in for the promo code server, which can't be had here: an HTTPS server on this machine
 * (127.0.0.1) that the game reaches as promo.example through the JVM's hosts file and trust store.
 * It answers redeem.php from the code table beside it: a known, unused code gets its result and
 * is then used up; an unknown, used or empty code gets result 0, which the game does not know.
 * The table holds bonus results (2 to 4) only: the paid unlocks (1, 5, 6) are never answered.
 */
package com.example.promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PromoServer {
	private final Map<String, String> results = new HashMap<>();
	private final Set<String> used = new HashSet<>();
	private final HttpsServer server;

	/** Serves the code table at port, with the key and certificate of the PKCS12 key store. */
	public PromoServer(Path codeTable, Path keyStore, char[] password, int port) throws Exception {
		for (String line : Files.readAllLines(codeTable)) {
			String[] entry = line.trim().split("\\s+");
			if (entry[0].isEmpty() || entry[0].startsWith("#"))
				continue;
			int result = Integer.parseInt(entry[1]);
			if (result < 2 || result > 4)
				throw new IllegalArgumentException("Only bonus results 2 to 4 are served: " + line);
			results.put(entry[0].toUpperCase(Locale.ROOT), entry[1]);
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(keyStore)) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/redeem.php", this::redeem);
		server.start();
	}

	private void redeem(HttpExchange exchange) throws IOException {
		String code = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
			if (pair.startsWith("code="))
				code = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
		byte[] body = ("<?xml version=\"1.0\"?>\n<response>\n<result code=\"" + answer(code) + "\"/>\n</response>\n").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The result for a code, using it up; 0 for an unknown, used or empty code. */
	synchronized String answer(String code) {
		String key = code.trim().toUpperCase(Locale.ROOT);
		String result = results.get(key);
		return result != null && used.add(key) ? result : "0";
	}

	public void stop() {
		server.stop(0);
	}
}
