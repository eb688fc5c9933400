package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the REST services: the book store of the example GET step and the BaNCS services
 * (/BaNCSServicesHL/api/...), answering from the request and the master lists in resources/data/.
 */
public class Services {

	void register(HttpServer server) {
		server.createContext("/BookStore/v1/Books", ex -> StandIns.send(ex, 200, "application/json", data("books.json")));
		server.createContext("/BaNCSServicesHL/api/MotorMasterService/Motor/14.0/fetchInsurerCompany", this::insurers);
	}

	/** The insurer companies with the code asked for, all of them for "ALL" */
	private void insurers(HttpExchange ex) throws IOException {
		String code = new JSONObject(StandIns.body(ex)).optString("insurerCode");
		JSONArray found = new JSONArray();
		for (Object o : new JSONArray(data("insurers.json"))) {
			JSONObject insurer = (JSONObject) o;
			if (code.equals("ALL") || insurer.getString("insurerCode").equals(code)) {
				found.put(insurer);
			}
		}
		StandIns.send(ex, 200, "application/json", new JSONObject().put("insurerCompanyDetails", found).toString());
	}

	static String data(String name) throws IOException {
		try (InputStream in = Services.class.getResourceAsStream("/data/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
