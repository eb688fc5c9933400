package stubs;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for four small portals, behind the pages in resources/web/: the old ePolicy and Kiosk portals (/epolicy/:
 * sign-in of the settings' KioskEpolicy_user), Infinity (/infinity/: a customer pays the renewal of a policy of the
 * shared store), Break-In (/breakin/: the vehicle of a model number of the vehicle master, and its inspection
 * request) and V4 Master (/v4master/: a property proposal, its premium, its policy, and the master services).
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
		server.createContext("/v4master/api/",
				ex -> answer(ex, in -> v4Master(ex.getRequestURI().getPath().substring("/v4master/api/".length()), in)));
	}

	/** answers a request with a JSON object or array */
	interface Service {
		Object answer(JSONObject request);
	}

	/** a POST of JSON (none: an empty object) answered with JSON; a refused request answers 400 with its reason */
	static void answer(HttpExchange ex, Service service) throws IOException {
		try {
			String body = StandIns.body(ex);
			StandIns.send(ex, 200, "application/json", service.answer(body.isEmpty() ? new JSONObject() : new JSONObject(body)).toString());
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

	/**
	 * V4 Master: sign-in of the settings' V4Master_user; the areas of a pincode; the master lists of the financiers of
	 * an area and of the banks (the co-insurers are BaNCS's insurers); the premium of the buildings; the proposal; its
	 * policy once paid by UTR
	 */
	private JSONObject v4Master(String service, JSONObject in) {
		JSONObject areas = store.lists.getJSONObject("areas");
		switch (service) {
		case "login":
			Bancs.require(store.knows("V4Master_user", "V4Master_pass", in.optString("user"), in.optString("password")),
					"Invalid User Name or Password");
			return new JSONObject().put("user", in.getString("user"));
		case "areas":
			Bancs.require(areas.has(in.optString("pinCode")), "Invalid pincode " + in.optString("pinCode"));
			return new JSONObject().put("areas", areas.getJSONArray(in.optString("pinCode")));
		case "master/financier":
			JSONArray financiers = new JSONArray();
			for (Object name : areas.has(in.optString("pinCode")) ? store.lists.getJSONArray("financiers") : new JSONArray()) {
				financiers.put(new JSONObject().put("partyName", name).put("pinCode", in.getString("pinCode")));
			}
			return new JSONObject().put("partyVieAreaWiseDetails", financiers);
		case "master/banks":
			JSONArray banks = new JSONArray();
			for (Object name : store.lists.getJSONArray("banks")) {
				if (name.toString().toUpperCase().contains(in.optString("bankName").toUpperCase())) {
					banks.put(new JSONObject().put("bankName", name));
				}
			}
			return new JSONObject().put("bankdtls", banks);
		case "premium":
			// a building's sum insured is its carpet area times its construction cost a sq. ft, rated a thousand by
			// its cover and construction
			long sumInsured = 0;
			double net = 0;
			for (Object o : in.getJSONArray("buildings")) {
				JSONObject building = (JSONObject) o;
				long insured = Math.round(building.getDouble("carpetArea") * building.getDouble("constructionCost"));
				Bancs.require(insured > 0, "Enter the carpet area and construction cost of the building");
				sumInsured += insured;
				net += insured / 1000.0 * (building.getString("coverage").equals("Building and Contents") ? 0.35 : 0.25)
						* (building.getString("construction").equals("Kutcha") ? 1.5 : 1);
			}
			long premium = Math.round(net);
			long gst = Math.round(premium * 0.18);
			return new JSONObject().put("sumInsured", sumInsured).put("premium", premium).put("gst", gst).put("total", premium + gst);
		case "proposal":
			return new JSONObject().put("proposalNumber", String.format("PRP/4101/%06d", store.next("v4MasterProposal", 1)));
		case "policy":
			Bancs.require(!in.optString("bank").isEmpty() && !in.optString("date").isEmpty(), "Choose the bank and the payment date");
			Bancs.require(in.optString("utr").matches("[A-Za-z0-9]{6,22}"), "Enter a valid UTR number");
			return new JSONObject().put("policyNumber", String.format("4101/%08d/00/000", store.next("v4MasterPolicy", 20000001)));
		default:
			throw new IllegalStateException("No service " + service);
		}
	}
}
