package stubs;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for three small portals, behind the pages in resources/web/: the old ePolicy and Kiosk portals (/epolicy/:
 * sign-in of the settings' KioskEpolicy_user), Infinity (/infinity/: a customer pays the renewal of a policy of the
 * shared store) and Break-In (/breakin/: the vehicle of a model number of the vehicle master, and its inspection
 * request).
 */
public class Portals {

	private final Store store;
	private final Bancs bancs;

	Portals(Store store, Bancs bancs) {
		this.store = store;
		this.bancs = bancs;
	}

	void register(HttpServer server) {
		server.createContext("/epolicy/api/", ex -> answer(ex, in -> {
			Bancs.require(store.knows("KioskEpolicy_user", "KioskEpolicy_pass", in.optString("user"), in.optString("password")),
					"Invalid User Name or Password");
			return new JSONObject().put("user", in.getString("user"));
		}));
		server.createContext("/infinity/api/", ex -> answer(ex, this::infinity));
		server.createContext("/breakin/api/", ex -> answer(ex, this::breakin));
	}

	interface Service {
		JSONObject answer(JSONObject request);
	}

	/** a POST of JSON answered with JSON; a refused request answers 400 with its reason */
	private static void answer(HttpExchange ex, Service service) throws IOException {
		try {
			StandIns.send(ex, 200, "application/json", service.answer(new JSONObject(StandIns.body(ex))).toString());
		} catch (RuntimeException e) {
			StandIns.send(ex, 400, "application/json", new JSONObject().put("error", String.valueOf(e.getMessage())).toString());
		}
	}

	/** find: the issued policy of that number and vehicle, with its renewal premium; kyc; pay: its renewal, issued */
	private JSONObject infinity(JSONObject in) {
		JSONObject policy = null;
		for (JSONObject p : store.policies.values()) {
			String registration = p.optJSONObject("risk", new JSONObject()).optString("Registration Number");
			if (in.optString("policy").equals(p.optString("policyNumber")) && "Issued".equals(p.getString("status"))
					&& Bancs.plain(registration).equals(Bancs.plain(in.optString("vehicle"))) && !p.has("endorsementOf")) {
				policy = p;
			}
		}
		Bancs.require(policy != null, "No policy found for the details entered");
		switch (in.getString("action")) {
		case "find":
			JSONObject premium = bancs.premium(policy, policy.getJSONObject("risk"), policy.optJSONArray("covers", new JSONArray()));
			return new JSONObject().put("holder", bancs.party(policy.getString("holderCode")).getString("name"))
					.put("expiry", policy.getJSONObject("basic").optString("Policy Expiry Date")).put("premium", premium.getString("total"));
		case "kyc":
			String[][] formats = { { "PAN", "[A-Z]{3}[PCFHT][A-Z][0-9]{4}[A-Z]" }, { "Aadhaar", "[2-9][0-9]{11}" },
					{ "CKYC Number", "[0-9]{14}" } };
			boolean verified = false;
			for (String[] format : formats) {
				verified |= format[0].equals(in.optString("type")) && in.optString("number").matches(format[1]);
			}
			Bancs.require(verified && !in.optString("dob").isEmpty(), "KYC details could not be verified");
			return new JSONObject().put("verified", true);
		case "pay":
			Bancs.require(in.optString("contact").matches("[6-9][0-9]{9}"), "Enter a valid contact number");
			JSONObject renewal = bancs.renewal(policy);
			renewal.put("receipt", String.format("RCPT/%08d", store.next("receipt", 50001)));
			bancs.issue(renewal);
			return new JSONObject().put("renewalPolicyNumber", renewal.getString("policyNumber")).put("bank", in.optString("bank"));
		default:
			throw new IllegalStateException("No action " + in.getString("action"));
		}
	}

	/** search: the vehicle of the model number; submit: the inspection request of that vehicle */
	private JSONObject breakin(JSONObject in) {
		JSONObject vehicle = store.vehicles.get(in.optString("model").trim());
		Bancs.require(vehicle != null, "No vehicle found for model number " + in.optString("model").trim());
		String name = vehicle.optString("vehiclemake") + " " + vehicle.optString("vehiclemodel");
		if (in.optString("action").equals("submit")) {
			return new JSONObject().put("message", "Break-in inspection request submitted for " + name);
		}
		return new JSONObject(vehicle.toMap()).put("name", name);
	}
}
