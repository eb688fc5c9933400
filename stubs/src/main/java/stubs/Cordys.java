package stubs;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Cordys, the workflow desktop of the endorsement requests, behind the pages in resources/web/cordys/:
 * an initiator (the settings' Cordys_initiator_Username) raises a request on an issued policy of the shared store;
 * it waits with the Ops team, or with the Chief Underwriting Officer for a cancellation or a transfer of ownership,
 * until an approver (Cordys_Approver_Username) approves it from the inbox. The requests are kept in the store.
 */
public class Cordys {

	private static final String OPS = "Pending with Ops team";
	private static final String CUO = "Pending with Chief Underwriting Officer";
	private final Store store;
	private final Bancs bancs;

	Cordys(Store store, Bancs bancs) {
		this.store = store;
		this.bancs = bancs;
	}

	void register(HttpServer server) {
		server.createContext("/cordys/api/", this::api);
	}

	private void api(HttpExchange ex) throws IOException {
		String service = ex.getRequestURI().getPath().substring("/cordys/api/".length());
		JSONObject in = new JSONObject(StandIns.body(ex));
		if (service.equals("login")) {
			String role = store.knows("Cordys_initiator_Username", "Cordys_initiator_Password", in.optString("user"), in.optString("password"))
					? "initiator"
					: store.knows("Cordys_Approver_Username", "Cordys_Approver_Password", in.optString("user"), in.optString("password"))
							? "approver" : null;
			if (role == null) {
				StandIns.send(ex, 400, "application/json", new JSONObject().put("error", "Invalid user name or password").toString());
				return;
			}
			ex.getResponseHeaders().add("Set-Cookie", "CORDYSSESSION=" + store.signIn(role + ":" + in.getString("user")) + "; Path=/cordys");
			StandIns.send(ex, 200, "application/json", new JSONObject().put("user", in.getString("user")).put("role", role).toString());
			return;
		}
		String user = store.user(StandIns.cookie(ex, "CORDYSSESSION"));
		Object out;
		try {
			Bancs.require(user != null, "Session expired, sign in again");
			out = answer(service, in, user.substring(0, user.indexOf(':')));
		} catch (RuntimeException e) {
			StandIns.send(ex, 400, "application/json", new JSONObject().put("error", String.valueOf(e.getMessage())).toString());
			return;
		}
		if (service.equals("logout")) {
			ex.getResponseHeaders().add("Set-Cookie", "CORDYSSESSION=; Path=/cordys; Max-Age=0");
		}
		StandIns.send(ex, 200, "application/json", out.toString());
	}

	/**
	 * policies: the issued policies whose number holds the one typed; types: the endorsement types whose name holds the
	 * one typed; request: a new request (initiator); history: the request of a reference; inbox: the requests waiting
	 * at a level (approver); approve: approves a waiting request (approver)
	 */
	private Object answer(String service, JSONObject in, String role) {
		JSONArray found = new JSONArray();
		switch (service) {
		case "logout":
			return new JSONObject();
		case "policies":
			for (JSONObject p : store.policies.values()) {
				if ("Issued".equals(p.optString("status")) && !p.has("endorsementOf") && !in.optString("number").isBlank()
						&& p.optString("policyNumber").contains(in.optString("number").trim())) {
					found.put(new JSONObject().put("policyNumber", p.getString("policyNumber")).put("product", p.optString("productName"))
							.put("holder", bancs.party(p.getString("holderCode")).getString("name")));
				}
			}
			return found;
		case "types":
			for (Object type : store.lists.getJSONArray("endorsementTypes")) {
				if (type.toString().toUpperCase().contains(in.optString("name").trim().toUpperCase())) {
					found.put(type);
				}
			}
			return found;
		case "request":
			Bancs.require(role.equals("initiator"), "Only an initiator raises endorsement requests");
			Bancs.require(!in.optString("policyNumber").isEmpty() && !in.optString("location").isEmpty() && !in.optString("type").isEmpty(),
					"Choose the policy, the endorsement location and the endorsement type");
			Bancs.require(in.optJSONArray("documents", new JSONArray()).length() > 0, "Add the documents of the request");
			String ref = String.format("%08d", store.next("cordysRef", 10000001));
			boolean cuo = in.getString("type").equals("Cancellation of Policy") || in.getString("type").equals("Transfer of Ownership");
			store.endorsements.put(ref, new JSONObject(in.toMap()).put("ref", ref).put("status", "SUBMITTED").put("pendingLevel", cuo ? CUO : OPS));
			return new JSONObject().put("ref", ref);
		case "history":
			JSONObject request = store.endorsements.get(in.optString("ref").trim());
			return request == null ? found : found.put(request);
		case "inbox":
			Bancs.require(role.equals("approver"), "The inbox holds the tasks of the approvers");
			String level = in.optString("within").equals("Endorsement Chief Underwriting Officer") ? CUO : OPS;
			for (JSONObject r : store.endorsements.values()) {
				if (r.getString("pendingLevel").equals(level) && r.getString("status").equals("SUBMITTED")
						&& in.getJSONArray("refs").toList().contains(r.getString("ref"))) {
					found.put(r);
				}
			}
			return found;
		case "approve":
			Bancs.require(role.equals("approver"), "Only an approver approves endorsement requests");
			JSONObject task = store.endorsements.get(in.optString("ref"));
			Bancs.require(task != null && task.getString("status").equals("SUBMITTED"), "No request waiting for approval");
			Bancs.require(!in.optString("reason").isEmpty() && in.optBoolean("verified"), "Choose the reason and verify all the documents");
			LocalDate effective;
			try {
				effective = LocalDate.parse(in.optString("effectiveDate").trim(), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
			} catch (RuntimeException e) {
				throw new IllegalStateException("Enter the effective date as MM/dd/yyyy");
			}
			task.put("status", task.getString("pendingLevel").equals(OPS) ? "OPS-APPROVED" : "CUO-APPROVED").put("pendingLevel", "")
					.put("effectiveDate", effective.toString()).put("reason", in.getString("reason")).put("approverRemarks", in.optString("remarks"));
			return task;
		default:
			throw new IllegalStateException("No service " + service);
		}
	}
}
