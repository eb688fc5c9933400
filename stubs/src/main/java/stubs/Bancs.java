package stubs;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * BaNCS stand-in: the sign-in and the session behind the pages in resources/web/BaNCS/.
 */
public class Bancs {

	private final Store store;

	Bancs(Store store) {
		this.store = store;
	}

	void register(HttpServer server) {
		server.createContext("/BaNCS/api/login", this::login);
		server.createContext("/BaNCS/api/session", this::session);
	}

	/** POST user and password: a known user with its password gets a session, anyone else 401 and none */
	private void login(HttpExchange ex) throws IOException {
		Map<String, String> form = StandIns.fields(StandIns.body(ex));
		String user = form.getOrDefault("user", "");
		if (!store.knows("Username", "Password", user, form.getOrDefault("password", ""))) {
			ex.getResponseHeaders().add("Set-Cookie", "BANCSSESSION=; Path=/BaNCS; Max-Age=0");
			StandIns.send(ex, 401, "application/json", new JSONObject().put("error", "Invalid User Name or Password").toString());
			return;
		}
		ex.getResponseHeaders().add("Set-Cookie", "BANCSSESSION=" + store.signIn(user) + "; Path=/BaNCS");
		StandIns.send(ex, 200, "application/json", new JSONObject().put("user", user).toString());
	}

	/** The signed-in user of this browser, if any */
	private void session(HttpExchange ex) throws IOException {
		String user = store.user(StandIns.cookie(ex, "BANCSSESSION"));
		StandIns.send(ex, 200, "application/json", new JSONObject().put("user", user == null ? "" : user).toString());
	}
}
