package stubs;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the claims applications, behind the pages in resources/web/: the Customer Claims Portal
 * (/ClaimsPortal/: a customer signed in by mobile number and OTP intimates a claim on a policy of the shared store,
 * which registers it) and the CRM (/crm/: sign-in of the settings' crm_user; its claim, policy and customer records
 * are those of the shared store, read through the BaNCS stand-in's claim service).
 */
public class Claims {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private final Store store;
	private final Bancs bancs;

	Claims(Store store, Bancs bancs) {
		this.store = store;
		this.bancs = bancs;
	}

	void register(HttpServer server) {
		server.createContext("/crm/api/login", ex -> Portals.answer(ex, in -> {
			Bancs.require(store.knows("crm_user", "crm_pass", in.optString("user"), in.optString("password")),
					"Please check your username and password");
			return new JSONObject().put("user", in.getString("user"));
		}));
		server.createContext("/ClaimsPortal/api/",
				ex -> Portals.answer(ex, in -> portal(ex.getRequestURI().getPath().substring("/ClaimsPortal/api/".length()), in)));
	}

	/** otp: sent to a mobile number, then verified (a session); then, in a session: policy, loss, pincode, intimate */
	private JSONObject portal(String service, JSONObject in) {
		if (service.equals("otp")) {
			Bancs.require(in.optString("mobile").matches("[6-9][0-9]{9}"), "Enter a valid mobile number");
			// This stub sends no OTP: any valid mobile number gets "sent" back, and only 00000
			// passes the check. The portal it imitates sends a one-time code to that mobile and
			// accepts only that code.
			if (!in.has("otp")) {
				return new JSONObject().put("sent", true);
			}
			Bancs.require("00000".equals(in.getString("otp")), "Invalid OTP");
			return new JSONObject().put("session", store.signIn(in.getString("mobile")));
		}
		Bancs.require(store.user(in.optString("session")) != null, "Session expired, sign in again");
		switch (service) {
		case "policy":
			JSONObject p = policy(in.optString("policyNumber").trim());
			if (p == null || !"Issued".equals(p.optString("status"))) {
				return new JSONObject().put("message", p == null ? "No policy found for the policy number entered"
						: "Claims cannot be intimated on a " + p.optString("status").toLowerCase() + " policy");
			}
			JSONObject risk = p.optJSONObject("risk", new JSONObject());
			return new JSONObject().put("message", "").put("policyNumber", p.getString("policyNumber"))
					.put("holder", bancs.party(p.getString("holderCode")).getString("name"))
					.put("registration", risk.optString("Registration Number")).put("engine", risk.optString("Engine Number"))
					.put("chassis", risk.optString("Chassis Number")).put("from", p.getJSONObject("basic").optString("Policy Inception Date"))
					.put("to", p.getJSONObject("basic").optString("Policy Expiry Date"));
		case "loss":
			return checkLoss(in);
		case "pincode":
			return pincode(in.optString("pincode").trim());
		case "intimate":
			JSONObject loss = checkLoss(in);
			Bancs.require(!in.optString("garage").isEmpty() && !in.optString("lossLocation").isEmpty(),
					"Enter the loss location and choose the garage");
			String number = String.format("OD/%d/%06d", LocalDate.now().getYear(), store.next("odClaim", 1));
			store.claims.put(number, new JSONObject(in.toMap()).put("claimNumber", number).put("policyNumber", loss.getString("policyNumber"))
					.put("status", "Intimated").put("claimAmount", "0").put("totalLiabilityPaid", "0").put("session", (Object) null));
			return new JSONObject().put("claimNumber", number);
		default:
			throw new IllegalStateException("No service " + service);
		}
	}

	/** the issued policy of that number */
	private JSONObject policy(String number) {
		JSONObject found = null;
		for (JSONObject p : store.policies.values()) {
			if (number.equals(p.optString("policyNumber")) && !p.has("endorsementOf")) {
				found = p;
			}
		}
		return found;
	}

	/** a loss date (dd/MM/yyyy) must be in the policy's period and not after today */
	private JSONObject checkLoss(JSONObject in) {
		JSONObject p = policy(in.optString("policyNumber"));
		Bancs.require(p != null, "No policy found for the policy number entered");
		JSONObject basic = p.getJSONObject("basic");
		LocalDate loss;
		try {
			loss = LocalDate.parse(in.optString("lossDate").trim(), DATE);
		} catch (RuntimeException e) {
			throw new IllegalStateException("Enter the date of loss as dd/mm/yyyy");
		}
		Bancs.require(!loss.isAfter(LocalDate.now()), "Date of loss cannot be a future date");
		Bancs.require(!loss.isBefore(LocalDate.parse(basic.getString("Policy Inception Date"), DATE))
				&& !loss.isAfter(LocalDate.parse(basic.getString("Policy Expiry Date"), DATE)),
				"Date of loss should be within the policy period " + basic.getString("Policy Inception Date") + " to "
						+ basic.getString("Policy Expiry Date"));
		Bancs.require(!in.optString("natureOfLoss").isEmpty(), "Choose the nature of loss");
		return new JSONObject().put("policyNumber", p.getString("policyNumber"));
	}

	/** the areas of a pincode, with its district and state (of the RTA serving it), and the garages of the district */
	private JSONObject pincode(String pincode) {
		JSONArray rows = new JSONArray();
		JSONArray garages = new JSONArray();
		for (Object o : store.lists.getJSONArray("rtas")) {
			JSONObject rta = (JSONObject) o;
			if (rta.getJSONArray("pincodes").toList().contains(pincode) && store.lists.getJSONObject("areas").has(pincode)) {
				for (Object area : store.lists.getJSONObject("areas").getJSONArray(pincode)) {
					rows.put(new JSONObject().put("pincode", pincode).put("area", area).put("district", rta.getString("district"))
							.put("state", rta.getString("state")));
				}
				garages = store.lists.getJSONObject("garages").optJSONArray(rta.getString("district"), new JSONArray());
			}
		}
		return new JSONObject().put("rows", rows).put("garages", garages);
	}
}
