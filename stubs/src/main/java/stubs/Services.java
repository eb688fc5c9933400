package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the REST services: the book store of the example GET step and the BaNCS services
 * (/BaNCSServicesHL/api/...), answering from the request, the shared store and the master lists in resources/data/.
 * A refused request answers 400 with its reason.
 */
public class Services {

	private static final String API = "/BaNCSServicesHL/api/";
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private final Store store;
	private final Bancs bancs;

	Services(Store store, Bancs bancs) {
		this.store = store;
		this.bancs = bancs;
	}

	void register(HttpServer server) {
		server.createContext("/BookStore/v1/Books", ex -> StandIns.send(ex, 200, "application/json", data("books.json")));
		server.createContext(API + "MotorMasterService/Motor/14.0/fetchInsurerCompany", this::insurers);
		server.createContext(API + "ProposalServices/Policy/14.0/saveFullProposal", json(this::saveFullProposal));
		server.createContext(API + "BaNCSPartyServices/party/14.0/getParty", json(this::getParty));
		server.createContext(API + "CommonService/Common/14.0/genOnlinePropForm", json(this::proposalForm));
		server.createContext(API + "CommonService/Common/14.0/collectionPolicyGeneration", json(this::collection));
		server.createContext(API + "MotorMasterService/Motor/14.0/OEMProposalCreation", this::oemProposal);
	}

	/** a service answering a JSON body (or, for a GET, the query's parameters) with JSON */
	private HttpHandler json(Portals.Service service) {
		return ex -> {
			String body = StandIns.body(ex);
			try {
				JSONObject in = body.isEmpty() ? new JSONObject(StandIns.fields(ex.getRequestURI().getRawQuery())) : new JSONObject(body);
				StandIns.send(ex, 200, "application/json", service.answer(in).toString());
			} catch (RuntimeException e) {
				StandIns.send(ex, 400, "application/json", new JSONObject().put("error", String.valueOf(e.getMessage())).toString());
			}
		};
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

	/**
	 * A proposal of the product sent: its holder becomes a party, its first member the risk; answers the proposal
	 * number, the holder's party code and the premium details
	 */
	private JSONObject saveFullProposal(JSONObject proposal) {
		JSONObject p = bancs.newPolicy("Motor", proposal.getString("productCode"));
		for (Object attribute : proposal.getJSONArray("basicdetailAttribute")) {
			p.getJSONObject("basic").put(((JSONObject) attribute).getString("name"), ((JSONObject) attribute).optString("value"));
		}
		// a proposal starts today unless it says otherwise
		JSONObject basic = p.getJSONObject("basic");
		if (basic.optString("Policy Inception Date").isEmpty()) {
			LocalDate today = LocalDate.now();
			int years = Integer.parseInt(basic.optString("Policy Tenure", "1"));
			basic.put("Policy Inception Date", today.format(DATE)).put("Policy Expiry Date", today.plusYears(years).minusDays(1).format(DATE));
		}
		JSONObject holder = proposal.getJSONObject("policyHolder");
		p.put("holderCode", bancs.newParty(new JSONObject().put("First Name", holder.optString("firstName"))
				.put("Last Name (1)", holder.optString("middleName")).put("Last Name (2)", holder.optString("lastName"))));
		JSONObject member = proposal.getJSONArray("members").getJSONObject(0);
		JSONObject risk = new JSONObject();
		for (Object detail : member.getJSONArray("memberDetails")) {
			risk.put(((JSONObject) detail).getString("name"), ((JSONObject) detail).optString("value"));
		}
		JSONArray covers = member.optJSONArray("covers", new JSONArray());
		JSONObject premium = bancs.premium(p, risk, covers);
		bancs.quote(p);
		p.put("risk", risk).put("covers", covers).put("premium", premium).put("status", "Proposal").put("subStatus", "Submitted");
		return new JSONObject().put("proposalNumber", p.getString("quoteNumber")).put("proposerPartyCode", p.getString("holderCode"))
				.put("pemiumDetails", new JSONObject().put("premiumDetails", new JSONArray()
						.put(new JSONObject().put("name", "Total Premium").put("value", premium.getString("total")))
						.put(new JSONObject().put("name", "Net Premium").put("value", premium.getString("net")))
						.put(new JSONObject().put("name", "GST").put("value", premium.getString("gst")))));
	}

	/** the party of the code asked for, its names split as it was created */
	private JSONObject getParty(JSONObject in) {
		JSONObject party = bancs.party(in.getString("partyCode"));
		return new JSONObject().put("partyDetail", new JSONObject().put("partyCode", party.getString("code"))
				.put("firstName", party.optString("First Name")).put("middleName", party.optString("Last Name (1)"))
				.put("lastName", party.optString("Last Name (2)")));
	}

	private JSONObject proposalForm(JSONObject in) {
		JSONObject p = proposal(in.getString("proposalNumber"));
		p.put("proposalForm", "ProposalForm_" + p.getString("quoteNumber").replace('/', '_') + ".pdf");
		return new JSONObject().put("proposalNumber", p.getString("quoteNumber")).put("proposalForm", p.getString("proposalForm"));
	}

	/** collects the premium of a proposal not yet issued and issues its policy */
	private JSONObject collection(JSONObject in) {
		JSONObject p = proposal(in.getString("proposalNo"));
		Bancs.require(!p.has("policyNumber"), "Proposal " + in.getString("proposalNo") + " is already issued");
		p.put("receipt", String.format("RCPT/%08d", store.next("receipt", 50001)));
		bancs.issue(p);
		return new JSONObject().put("proposalNo", p.getString("quoteNumber")).put("receiptNumber", p.getString("receipt"))
				.put("policyNo", p.getString("policyNumber"));
	}

	private JSONObject proposal(String number) {
		for (JSONObject p : store.policies.values()) {
			if (number.equals(p.optString("quoteNumber"))) {
				return p;
			}
		}
		throw new IllegalStateException("No proposal " + number);
	}

	/**
	 * An OEM proposal, fields joined by ~~: "R~~date~~time~~reference~~..." or "D~~P~~R~~date~~time~~reference~~...";
	 * issues its policy and answers it in XML under <sourceId>ProposalInfoResp
	 */
	private void oemProposal(HttpExchange ex) throws IOException {
		JSONObject in = new JSONObject(StandIns.body(ex));
		String[] f = in.getString("requestString").split("~~", -1);
		int[] at = f[0].equals("D") ? new int[] { 5, 13, 45, 46, 53 } : new int[] { 3, 10, 28, 29, 32 };
		JSONObject p = bancs.newPolicy("Motor", "3302");
		p.put("holderCode", bancs.newParty(new JSONObject().put("First Name", f[at[1]])));
		p.put("risk", new JSONObject().put("Engine Number", f[at[2]]).put("Chassis Number", f[at[3]])
				.put("Registration Number", f[at[4]]));
		p.put("oemReference", f[at[0]]);
		bancs.quote(p);
		bancs.issue(p);
		String root = in.getString("sourceId") + "ProposalInfoResp";
		StandIns.send(ex, 200, "application/xml", "<" + root + "><RefNo>" + f[at[0]] + "</RefNo><InsPolicyNo>"
				+ p.getString("policyNumber") + "</InsPolicyNo></" + root + ">");
	}

	static String data(String name) throws IOException {
		try (InputStream in = Services.class.getResourceAsStream("/data/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
