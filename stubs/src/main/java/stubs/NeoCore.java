package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * NeoCore ePolicy stand-in: the services behind the pages in resources/web/neoepolicy/ (sign-in, quote premium,
 * proposal, payment, policy search, documents shared by e-mail, renewals). Its quotes, proposals and policies are
 * those of the BaNCS stand-in, in the shared store; its mails go over SMTP to the stand-in mail server.
 */
public class NeoCore {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	/** the KYC documents of a proposal and the format of a well-formed one */
	private static final String[][] DOCUMENTS = { { "PAN Number", "[A-Z]{3}[PCFHT][A-Z][0-9]{4}[A-Z]" },
			{ "AadhaarNum", "[2-9][0-9]{11}" }, { "DrivingLicenceNum", "[A-Z]{2}[0-9]{13}" }, { "PassportNum", "[A-Z][0-9]{7}" },
			{ "VoterIdNum", "[A-Z]{3}[0-9]{7}" } };
	private final Store store;
	private final Bancs bancs;
	private final ServerSetup smtp;

	NeoCore(Store store, Bancs bancs, ServerSetup smtp) {
		this.store = store;
		this.bancs = bancs;
		this.smtp = smtp;
	}

	void register(HttpServer server) {
		server.createContext("/neoepolicy/api/pdf", this::pdf);
		server.createContext("/neoepolicy/api/",
				ex -> Portals.answer(ex, in -> api(ex.getRequestURI().getPath().substring("/neoepolicy/api/".length()), in)));
	}

	private Object api(String service, JSONObject in) {
		switch (service) {
		case "login":
			Bancs.require(store.knows("Neo_Username", "Neo_Password", in.optString("user"), in.optString("password")),
					"Invalid User Id or Password");
			return new JSONObject().put("user", in.getString("user"));
		case "lists":
			return new JSONObject(store.lists.toMap()).put("vehicles", new JSONArray(store.vehicles.values()));
		case "premium":
			return premium(in);
		case "proposal":
			return proposal(in.getJSONObject("quote"), in.getJSONObject("fields"));
		case "pay":
			return pay(in.getString("proposal"));
		case "search":
			return search(in.optString("type"), in.optString("text"));
		case "share":
			return share(in.getString("policyNumber"), in.getString("email"));
		case "renewal":
			return renewal(in.optString("by"), in.optString("value"));
		case "renewalSearch":
			return renewalSearch(in.optString("by"), in.optString("value"));
		default:
			throw new IllegalStateException("No service " + service);
		}
	}

	/** the premium of a quote: its vehicle, its RTO and its covers, as BaNCS prices them */
	private JSONObject premium(JSONObject quote) {
		JSONObject risk = quote.getJSONObject("risk");
		Bancs.require(!risk.optString("Registration Date").isEmpty(), "Choose the registration date");
		Bancs.require(!risk.optString("Manufacturing Year").isEmpty(), "Choose the manufacturing year");
		boolean rto = false;
		for (Object r : store.lists.getJSONArray("rtas")) {
			rto |= ((JSONObject) r).getString("code").equals(risk.optString("RTA Code"));
		}
		Bancs.require(rto, "Unknown RTO code " + risk.optString("RTA Code"));
		Bancs.require(!risk.optString("Pincode").isEmpty(), "Choose the RTO pincode");
		return bancs.premium(new JSONObject().put("basic", new JSONObject().put("Policy Type", "Package").put("Policy Tenure", "1")), risk,
				quote.optJSONArray("covers", new JSONArray()));
	}

	/** a proposal of the quote for the customer entered; its KYC documents must be well formed */
	private JSONObject proposal(JSONObject quote, JSONObject fields) {
		for (String[] document : DOCUMENTS) {
			String value = fields.optString(document[0]);
			Bancs.require(value.isEmpty() || value.matches(document[1]), "Invalid " + document[0]);
		}
		Bancs.require(fields.optString("Mobile No").matches("[6-9][0-9]{9}"), "Enter a valid mobile number");
		Bancs.require(!fields.optString("EngineNum").isEmpty() && !fields.optString("ChassisNum").isEmpty(),
				"Enter the engine and chassis numbers");
		JSONObject party = new JSONObject().put("Title", fields.optString("Title")).put("First Name", fields.optString("FirstName"))
				.put("Last Name (2)", fields.optString("LastName")).put("Business Name", fields.optString("Organization Name"))
				.put("Gender", fields.optString("Gender")).put("Date of Birth", fields.optString("DatebirthRED"))
				.put("Email", fields.optString("Email Id")).put("Mobile Number", fields.optString("Mobile No"))
				.put("PAN No", fields.optString("PAN Number")).put("Aadhar Card", fields.optString("AadhaarNum"))
				.put("Address Pty 1", fields.optString("Address1")).put("Zip CodeParty", fields.optString("Pincode"));
		JSONObject p = bancs.newPolicy("Motor", quote.getString("product"));
		LocalDate start = quote.has("start") ? LocalDate.parse(quote.getString("start"), DATE) : LocalDate.now();
		p.getJSONObject("basic").put("Policy Type", "Package").put("Policy Tenure", "1").put("Policy Inception Date", start.format(DATE))
				.put("Policy Expiry Date", start.plusYears(1).minusDays(1).format(DATE)).put("Insurance Co Proposal No", quote.optString("registration"));
		JSONObject risk = new JSONObject(quote.getJSONObject("risk").toMap()).put("Engine Number", fields.getString("EngineNum"))
				.put("Chassis Number", fields.getString("ChassisNum"));
		p.put("holderCode", bancs.newParty(party)).put("risk", risk).put("covers", quote.optJSONArray("covers", new JSONArray()))
				.put("nominee", fields.optString("Nominee Name")).put("premium", premium(quote)).put("status", "Proposal")
				.put("subStatus", quote.has("renewalOf") ? "Renewal" : "Submitted").put("planName", "Comprehensive");
		if (quote.has("renewalOf")) {
			p.put("renewalOf", quote.getString("renewalOf"));
		}
		bancs.quote(p);
		return p;
	}

	private JSONObject pay(String proposalNumber) {
		for (JSONObject p : store.policies.values()) {
			if (proposalNumber.equals(p.optString("quoteNumber")) && !p.has("endorsementOf")) {
				Bancs.require(!p.has("policyNumber"), "Proposal " + proposalNumber + " is already paid");
				p.put("receipt", String.format("RCPT/%08d", store.next("receipt", 50001)));
				bancs.issue(p);
				return p;
			}
		}
		throw new IllegalStateException("No proposal " + proposalNumber);
	}

	/** the issued policies found by their number, proposal, customer code, vehicle or mobile, as result cards */
	private JSONArray search(String type, String text) {
		Bancs.require(!type.isEmpty(), "Choose what to search by");
		Bancs.require(!text.isEmpty(), "Enter the text to search");
		List<JSONObject> cards = new ArrayList<>();
		for (JSONObject p : store.policies.values()) {
			if (!p.has("policyNumber") || p.has("endorsementOf")) {
				continue;
			}
			JSONObject party = bancs.party(p.getString("holderCode"));
			String registration = p.optJSONObject("risk", new JSONObject()).optString("Registration Number");
			boolean found = switch (type) {
			case "Policy" -> p.getString("policyNumber").equals(text);
			case "Proposal" -> p.optString("quoteNumber").equals(text);
			case "Customer Code" -> p.getString("holderCode").equals(text);
			case "Vehicle Registration No" -> Bancs.plain(registration).equals(Bancs.plain(text));
			case "Mobile No" -> party.optString("Mobile Number").equals(text);
			default -> false;
			};
			if (found) {
				JSONObject basic = p.getJSONObject("basic");
				cards.add(new JSONObject().put("policyNumber", p.getString("policyNumber")).put("quoteNumber", p.optString("quoteNumber"))
						.put("holder", party.getString("name")).put("holderCode", p.getString("holderCode"))
						.put("mobile", party.optString("Mobile Number")).put("premium", p.optJSONObject("premium", new JSONObject()).optString("total"))
						.put("product", p.getString("productName")).put("from", basic.optString("Policy Inception Date"))
						.put("to", basic.optString("Policy Expiry Date")).put("registration", registration));
			}
		}
		cards.sort((a, b) -> a.getString("policyNumber").compareTo(b.getString("policyNumber")));
		return new JSONArray(cards);
	}


	/** mails the documents of a policy to the address given */
	private JSONObject share(String policyNumber, String email) {
		Bancs.require(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Enter a valid e-mail address");
		Bancs.require(!search("Policy", policyNumber).isEmpty(), "No policy " + policyNumber);
		GreenMailUtil.sendAttachmentEmail(email, "epolicy@neocore.localhost", "Policy documents of " + policyNumber,
				"Dear customer, please find attached the documents of your policy " + policyNumber + ".", document(policyNumber),
				"application/pdf", "Policy_" + policyNumber.replace('/', '_') + ".pdf", "Policy schedule", smtp);
		return new JSONObject().put("sent", email);
	}

	/** GET ?policy= : the policy schedule as a PDF */
	private void pdf(HttpExchange ex) throws IOException {
		Map<String, String> query = StandIns.fields(ex.getRequestURI().getRawQuery());
		byte[] pdf = document(query.getOrDefault("policy", ""));
		ex.getResponseHeaders().set("Content-Type", "application/pdf");
		ex.sendResponseHeaders(200, pdf.length);
		ex.getResponseBody().write(pdf);
		ex.close();
	}

	/** a one-page PDF naming the policy */
	private static byte[] document(String policyNumber) {
		String text = "BT /F1 14 Tf 60 760 Td (Policy Schedule " + policyNumber + ") Tj ET";
		String[] objects = { "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		List<Integer> offsets = new ArrayList<>();
		for (int i = 0; i < objects.length; i++) {
			offsets.add(pdf.length());
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets) {
			pdf.append(String.format("%010d 00000 n \n", offset));
		}
		pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** the renewal quote of an issued policy found by its number or its vehicle: its vehicle and covers for the next year */
	private JSONObject renewal(String by, String value) {
		Bancs.require(!by.isEmpty(), "Choose how to find the policy");
		for (JSONObject p : store.policies.values()) {
			String registration = p.optJSONObject("risk", new JSONObject()).optString("Registration Number");
			boolean found = by.equals("Policy") ? value.equals(p.optString("policyNumber")) : !value.isEmpty() && Bancs.plain(registration).equals(Bancs.plain(value));
			if (found && "Issued".equals(p.getString("status")) && !p.has("endorsementOf")) {
				LocalDate start = LocalDate.parse(p.getJSONObject("basic").getString("Policy Expiry Date"), DATE).plusDays(1);
				JSONObject quote = new JSONObject().put("product", p.getString("product")).put("productName", p.getString("productName"))
						.put("renewalOf", p.getString("policyNumber")).put("risk", new JSONObject(p.getJSONObject("risk").toMap()))
						.put("covers", p.optJSONArray("covers", new JSONArray())).put("customerName", bancs.party(p.getString("holderCode")).getString("name"))
						.put("registration", registration).put("start", start.format(DATE)).put("end", start.plusYears(1).minusDays(1).format(DATE));
				quote.getJSONObject("risk").put("Registration Date", p.getJSONObject("risk").optString("Registration Date", start.format(DATE)))
						.put("Pincode", p.getJSONObject("risk").optString("Pincode", "600001"))
						.put("RTA Code", p.getJSONObject("risk").optString("RTA Code", "TN01"));
				JSONObject premium = premium(quote);
				double idv = Double.parseDouble(premium.getString("idv"));
				return quote.put("premium", premium).put("idvMin", Math.round(idv * 0.9)).put("idvMax", Math.round(idv * 1.1));
			}
		}
		throw new IllegalStateException("No policy to renew for " + value);
	}

	/** a renewal proposal found by its number, by the policy it renews, or by that policy's vehicle */
	private JSONObject renewalSearch(String by, String value) {
		for (JSONObject p : store.policies.values()) {
			if (!"Renewal".equals(p.optString("subStatus")) || p.has("policyNumber")) {
				continue;
			}
			String registration = p.optJSONObject("risk", new JSONObject()).optString("Registration Number");
			boolean found = switch (by) {
			case "Renewed Proposal" -> value.equals(p.optString("quoteNumber"));
			case "Vehicle Registration No" -> !value.isEmpty() && Bancs.plain(registration).equals(Bancs.plain(value));
			default -> value.equals(p.optString("renewalOf"));
			};
			if (found) {
				return p;
			}
		}
		throw new IllegalStateException("No renewal proposal for " + value);
	}
}
