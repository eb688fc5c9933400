package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in program: serves, on localhost only, the pages of the applications the framework drives and the REST
 * services it calls, in place of the real hosts, which can't be had here, and a mail server (GreenMail). One store in
 * memory is shared by all.
 * Arguments: the framework's settings file (the stand-in knows the users it names), the port.
 */
public class StandIns {

	public static void main(String[] args) throws IOException {
		Store store = new Store(args[0]);
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", StandIns::staticFile);
		Bancs bancs = new Bancs(store);
		bancs.register(server);
		new Services(store, bancs).register(server);
		// the mail server: SMTP for the mails the stand-ins send, IMAP (the settings' MailImapPort) to read them
		ServerSetup smtp = new ServerSetup(3025, "localhost", ServerSetup.PROTOCOL_SMTP);
		GreenMail mail = new GreenMail(new ServerSetup[] { smtp,
				new ServerSetup(Integer.parseInt(store.settings.getProperty("MailImapPort")), "localhost", ServerSetup.PROTOCOL_IMAP) })
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		mail.start();
		new NeoCore(store, bancs, smtp).register(server);
		new Portals(store, bancs).register(server);
		new Shop(store, bancs).register(server);
		new Claims(store, bancs).register(server);
		new Cordys(store, bancs).register(server);
		new Zing(store).register(server);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("Stand-ins listening on http://localhost:" + port);
	}

	/** Pages, scripts and styles under resources/web/ */
	static void staticFile(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.endsWith("/")) {
			path += "index.html";
		}
		try (InputStream in = StandIns.class.getResourceAsStream("/web" + path)) {
			if (in == null || path.contains("..")) {
				send(ex, 404, "text/plain", "Not found: " + path);
				return;
			}
			String type = path.endsWith(".js") ? "text/javascript" : path.endsWith(".css") ? "text/css" : "text/html";
			send(ex, 200, type, new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	static String body(HttpExchange ex) throws IOException {
		return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Fields of a form body or of a query string */
	static Map<String, String> fields(String encoded) {
		Map<String, String> map = new HashMap<>();
		if (encoded == null || encoded.isEmpty()) {
			return map;
		}
		for (String pair : encoded.split("&")) {
			String[] kv = pair.split("=", 2);
			map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return map;
	}

	static String cookie(HttpExchange ex, String name) {
		String header = ex.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String c : header.split(";\\s*")) {
				if (c.startsWith(name + "=")) {
					return c.substring(name.length() + 1);
				}
			}
		}
		return null;
	}
}
