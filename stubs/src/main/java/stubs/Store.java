package stubs;

import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in store: the one memory shared by all the stand-ins, so that what one application issues is found by
 * another. Users and passwords come from the framework's settings file.
 */
public class Store {

	final Properties settings = new Properties();
	private final Map<String, String> sessions = new ConcurrentHashMap<>();

	Store(String settingsFile) throws IOException {
		try (FileReader reader = new FileReader(settingsFile)) {
			settings.load(reader);
		}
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
