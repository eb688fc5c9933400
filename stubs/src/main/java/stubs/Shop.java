package stubs;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the motor shops, behind the pages in resources/web/: Phoenix (/phoenix/, bought by a customer online)
 * and the V4, CSC and ADP partner portals (/v4/). They quote from the vehicle and covers as BaNCS prices them, issue
 * the policy on payment, and keep it out of BaNCS until the integration services (/integration/...) move it there.
 */
public class Shop {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private final Store store;
	private final Bancs bancs;

	Shop(Store store, Bancs bancs) {
		this.store = store;
		this.bancs = bancs;
	}

	void register(HttpServer server) {
		server.createContext("/shop/api/",
				ex -> Portals.answer(ex, in -> api(ex.getRequestURI().getPath().substring("/shop/api/".length()), in)));
		server.createContext("/integration/", this::integration);
	}

	private JSONObject api(String service, JSONObject in) {
		switch (service) {
		case "quote":
			return quote(in);
		case "otp":
			Bancs.require("9999".equals(in.optString("otp")), "Invalid OTP");
			return new JSONObject().put("verified", true);
		case "kyc":
			return kyc(in);
		case "issue":
			return issue(in);
		default:
			throw new IllegalStateException("No service " + service);
		}
	}

	/** the premium of a vehicle (make, model, registration date) with its covers and accessories, in whole rupees */
	private JSONObject quote(JSONObject in) {
		JSONObject risk = risk(in);
		JSONObject premium = bancs.premium(new JSONObject().put("basic", new JSONObject().put("Policy Type", policyType(in.optString("coverage")))
				.put("Policy Tenure", in.optString("tenure", "1"))), risk, in.optJSONArray("covers", new JSONArray()));
		long accessories = Math.round(0.04 * in.optDouble("electrical", 0) + 0.03 * in.optDouble("nonElectrical", 0));
		long net = Math.round(Double.parseDouble(premium.getString("net"))) + accessories;
		long gst = Math.round(net * 0.18);
		String number = in.optString("quoteNumber");
		if (number.isEmpty()) {
			number = String.format("Q%09d", store.next("shopQuote", 1001));
		}
		return new JSONObject().put("quoteNumber", number).put("premium", net).put("gst", gst).put("total", net + gst)
				.put("idv", premium.getString("idv"));
	}

	private static JSONObject risk(JSONObject in) {
		LocalDate registered = LocalDate.parse(in.getString("registrationDate"), DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH));
		return new JSONObject().put("Vehicle Make", in.getString("make")).put("Vehicle Model", in.getString("model"))
				.put("Manufacturing Year", String.valueOf(registered.getYear())).put("Registration Date", registered.format(DATE));
	}

	private static String policyType(String coverage) {
		String c = coverage.toLowerCase();
		return c.contains("liability") ? "Liability Only" : c.contains("owndamage") ? "Standalone OD" : "Package";
	}

	/** a KYC document of a well-formed number, for the owner's date of birth (ddMMyyyy) */
	private static JSONObject kyc(JSONObject in) {
		String[][] formats = { { "PAN", "[A-Z]{3}[PCFHT][A-Z][0-9]{4}[A-Z]" }, { "Aadhaar", "[2-9][0-9]{11}" } };
		boolean verified = false;
		for (String[] format : formats) {
			verified |= format[0].equals(in.optString("type")) && in.optString("number").matches(format[1]);
		}
		Bancs.require(verified, "The " + in.optString("type") + " number could not be verified");
		String owner = in.optString("ownerDob");
		LocalDate born = LocalDate.parse(owner, DateTimeFormatter.ofPattern(owner.matches(".*[A-Za-z].*") ? "dd/MMM/yyyy" : "dd/MM/yyyy", Locale.ENGLISH));
		Bancs.require(in.optString("dob").equals(born.format(DateTimeFormatter.ofPattern("ddMMyyyy"))), "The date of birth does not match the document");
		return new JSONObject().put("verified", true);
	}

	/** the policy bought: its owner as a party, its vehicle, its premium; kept out of BaNCS until integrated */
	private JSONObject issue(JSONObject in) {
		JSONObject quote = quote(in);
		JSONObject owner = in.getJSONObject("owner");
		Bancs.require(owner.optString("mobile").matches("[6-9][0-9]{9}"), "Enter a valid mobile number");
		JSONObject p = bancs.newPolicy("Motor", in.optString("vehicleType").equals("Two Wheeler") ? "3303" : "3301");
		String[] names = owner.optString("name").trim().split(" ", 2);
		p.put("holderCode", bancs.newParty(new JSONObject().put("Title", owner.optString("title")).put("First Name", names[0])
				.put("Last Name (2)", names.length > 1 ? names[1] : "").put("Mobile Number", owner.optString("mobile"))
				.put("Email", owner.optString("email")).put("Date of Birth", owner.optString("dob"))));
		LocalDate start = LocalDate.now().plusDays(1);
		p.getJSONObject("basic").put("Policy Type", policyType(in.optString("coverage"))).put("Policy Tenure", in.optString("tenure", "1"))
				.put("Policy Inception Date", start.format(DATE)).put("Policy Expiry Date", start.plusYears(1).minusDays(1).format(DATE));
		JSONObject risk = risk(in).put("Registration Number", in.getJSONObject("vehicle").optString("registration"))
				.put("Engine Number", in.getJSONObject("vehicle").optString("engine")).put("Chassis Number", in.getJSONObject("vehicle").optString("chassis"));
		p.put("risk", risk).put("covers", in.optJSONArray("covers", new JSONArray())).put("planName", "Comprehensive")
				.put("premium", new JSONObject().put("total", String.valueOf(quote.getLong("total"))).put("net", String.valueOf(quote.getLong("premium"))))
				.put("quoteNumber", quote.getString("quoteNumber")).put("channel", in.getString("channel"))
				.put("integrationType", integrationType(in.getString("channel"), in.optString("coverage"))).put("integrated", false)
				.put("receipt", String.format("RCPT/%08d", store.next("receipt", 50001)));
		bancs.issue(p);
		return new JSONObject().put("policyNumber", p.getString("policyNumber")).put("proposalNumber", p.getString("quoteNumber"));
	}

	/** which integration service moves a policy into BaNCS: the partner one for V4, CSC and ADP, else by cover */
	private static String integrationType(String channel, String coverage) {
		if (!channel.equals("Phoenix")) {
			return "partner";
		}
		String c = coverage.toLowerCase();
		return c.contains("liability") ? "liability" : c.contains("owndamage") ? "ownDamage" : "comprehensive";
	}

	/** GET extractor: the policies not yet integrated are extracted; GET <type>: the extracted ones of that type move to BaNCS */
	private void integration(HttpExchange ex) throws IOException {
		String type = ex.getRequestURI().getPath().substring("/integration/".length());
		JSONArray moved = new JSONArray();
		for (JSONObject p : store.policies.values()) {
			if (p.optBoolean("integrated", true)) {
				continue;
			}
			if (type.equals("extractor")) {
				p.put("extracted", true);
				moved.put(p.getString("policyNumber"));
			} else if (p.optBoolean("extracted") && type.equals(p.optString("integrationType"))) {
				p.put("integrated", true);
				moved.put(p.getString("policyNumber"));
			}
		}
		StandIns.send(ex, 200, "application/json", new JSONObject().put(type.equals("extractor") ? "extracted" : "integrated", moved).toString());
	}
}
