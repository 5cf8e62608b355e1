package com.ts.ysdw;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An HTTP server on 127.0.0.1 at a port picked at run time: it serves files by path (404
 * otherwise) and keeps each request's uri. Proxied requests come with the whole url.
 */
public class LocalServer {
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	public final List<String> requests = new CopyOnWriteArrayList<>();
	final HttpServer server;

	public LocalServer() throws IOException {
		// Port 0 lets the system pick a free port, which port() reads back after binding; a
		// backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The uri is recorded before the lookup, so requests that end in 404 are kept too.
			requests.add(exchange.getRequestURI().toString());
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// A length of -1 sends no body at all; a 200 always gives the exact byte count.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	public void put(String path, String text) {
		files.put(path, text.getBytes(StandardCharsets.UTF_8));
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		// stop(0) closes at once, without waiting for exchanges still open.
		server.stop(0);
	}
}
