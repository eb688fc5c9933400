package stubs;

import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in store: the one memory shared by all the stand-ins, so that what one application issues is found by
 * another. Users and passwords come from the framework's settings file; the parties, policies and claims that
 * exist before any run, and the master lists, from resources/data/store.json.
 */
public class Store {

	final Properties settings = new Properties();
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	private final Map<String, Integer> counters = new HashMap<>();
	/** records by their key: parties by code, policies by id, claims by number, vehicles by model code */
	final Map<String, JSONObject> parties = new ConcurrentHashMap<>();
	final Map<String, JSONObject> policies = new ConcurrentHashMap<>();
	final Map<String, JSONObject> claims = new ConcurrentHashMap<>();
	final Map<String, JSONObject> vehicles = new ConcurrentHashMap<>();
	/** Zing Agent Pro agents by mobile number */
	final Map<String, JSONObject> agents = new ConcurrentHashMap<>();
	/** Cordys endorsement requests by reference number */
	final Map<String, JSONObject> endorsements = new ConcurrentHashMap<>();
	/** master lists: products, plans, covers, RTAs... */
	final JSONObject lists;

	Store(String settingsFile) throws IOException {
		try (FileReader reader = new FileReader(settingsFile)) {
			settings.load(reader);
		}
		JSONObject seed = new JSONObject(Services.data("store.json"));
		load(seed.getJSONArray("parties"), parties, "code");
		load(seed.getJSONArray("policies"), policies, "id");
		load(seed.getJSONArray("claims"), claims, "claimNumber");
		load(seed.getJSONArray("vehicles"), vehicles, "modelCode");
		load(seed.getJSONArray("agents"), agents, "mobile");
		lists = seed.getJSONObject("lists");
	}

	private static void load(JSONArray records, Map<String, JSONObject> into, String key) {
		for (int i = 0; i < records.length(); i++) {
			into.put(records.getJSONObject(i).getString(key), records.getJSONObject(i));
		}
	}

	/** the next number of a series, starting at its first */
	synchronized int next(String series, int first) {
		int n = counters.getOrDefault(series, first);
		counters.put(series, n + 1);
		return n;
	}

	/** True when the settings name this user, under userKey+N, with this password under passwordKey+N */
	boolean knows(String userKey, String passwordKey, String user, String password) {
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith(userKey) && settings.getProperty(key).equals(user)) {
				String n = key.substring(userKey.length());
				return password.equals(settings.getProperty(passwordKey + n));
			}
		}
		return false;
	}

	String signIn(String user) {
		String token = UUID.randomUUID().toString();
		sessions.put(token, user);
		return token;
	}

	String user(String token) {
		return token == null ? null : sessions.get(token);
	}
}
