// Stand-in for the maker's app-store server: serves stubs/store on 127.0.0.1 ("{host}" in .txt files becomes the base URL).
package com.next.store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StoreServer {
	private static String base;

	public static synchronized String start() throws IOException {
		if (base != null)
			return base;
		final File root = new File("stubs/store");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(root, exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
				if (body != null && file.getName().endsWith(".txt"))
					body = new String(body, "UTF-8").replace("{host}", base).getBytes("UTF-8");
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null)
					exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return base;
	}
}
