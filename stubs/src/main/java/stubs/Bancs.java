/*
 * Serves JSON endpoints on a JDK HttpServer and keeps its records in the Store given to the
 * constructor. The server routes each request to the longest matching context, so /BaNCS/api/login
 * and /BaNCS/api/session reach their own handlers, while every other /BaNCS/api/ path goes to api.
 * api picks a handler from the path after /BaNCS/api/ and answers 404 for an unknown one. It turns
 * any RuntimeException, including those from require and missing JSON keys, into a 400 carrying
 * the message. Policy records move through status and subStatus strings as actions arrive, with
 * numbers formatted from store.next.
 */
package stubs;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * BaNCS stand-in: the services behind the pages in resources/web/BaNCS/ (sign-in, policies from quotation to issue,
 * parties, search, claims, vehicle master). Numbers are issued here and kept in the shared store.
 */
public class Bancs {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private final Store store;

	Bancs(Store store) {
		this.store = store;
	}

	void register(HttpServer server) {
		server.createContext("/BaNCS/api/login", this::login);
		server.createContext("/BaNCS/api/session", this::session);
		server.createContext("/BaNCS/api/", this::api);
	}

	/** POST user and password: a known user with its password gets a session, anyone else 401 and none */
	private void login(HttpExchange ex) throws IOException {
		Map<String, String> form = StandIns.fields(StandIns.body(ex));
		String user = form.getOrDefault("user", "");
		if (!store.knows("Username", "Password", user, form.getOrDefault("password", ""))) {
			ex.getResponseHeaders().add("Set-Cookie", "BANCSSESSION=; Path=/BaNCS; Max-Age=0");
			StandIns.send(ex, 401, "application/json", new JSONObject().put("error", "Invalid User Name or Password").toString());
			return;
		}
		ex.getResponseHeaders().add("Set-Cookie", "BANCSSESSION=" + store.signIn(user) + "; Path=/BaNCS");
		StandIns.send(ex, 200, "application/json", new JSONObject().put("user", user).toString());
	}

	/** The signed-in user of this browser, if any */
	private void session(HttpExchange ex) throws IOException {
		String user = store.user(StandIns.cookie(ex, "BANCSSESSION"));
		StandIns.send(ex, 200, "application/json", new JSONObject().put("user", user == null ? "" : user).toString());
	}

	/** POST /BaNCS/api/<service> with a JSON body; a refused request answers 400 with its reason */
	private void api(HttpExchange ex) throws IOException {
		String service = ex.getRequestURI().getPath().substring("/BaNCS/api/".length());
		String body = StandIns.body(ex);
		JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
		Object out;
		try {
			switch (service) {
			case "lists":
				out = new JSONObject(store.lists.toMap()).put("vehicles", new JSONArray(store.vehicles.values()));
				break;
			case "policy":
				out = policy(in);
				break;
			case "party":
				out = party(in);
				break;
			case "search":
				out = search(in.getString("number"));
				break;
			case "claim":
				out = claim(in);
				break;
			case "batch":
				out = batch(in);
				break;
			case "vehicle":
				out = vehicle(in.getJSONObject("fields"));
				break;
			default:
				StandIns.send(ex, 404, "application/json", new JSONObject().put("error", "No service " + service).toString());
				return;
			}
		} catch (RuntimeException e) {
			StandIns.send(ex, 400, "application/json", new JSONObject().put("error", e.getMessage()).toString());
			return;
		}
		StandIns.send(ex, 200, "application/json", out.toString());
	}

	// ---- policies: quotation, risk, premium, bind, QC, collection, issue

	private JSONObject policy(JSONObject in) {
		String action = in.getString("action");
		if (action.equals("new")) {
			return newPolicy(in.getString("lob"), in.getString("product"));
		}
		JSONObject p = store.policies.get(in.getString("id"));
		if (p == null) {
			throw new IllegalStateException("No policy " + in.getString("id"));
		}
		switch (action) {
		case "get":
			break;
		case "save":
			JSONObject fields = in.getJSONObject("fields");
			for (String key : fields.keySet()) {
				p.getJSONObject("basic").put(key, fields.get(key));
			}
			if (!fields.optString("Policy-holder Code").isEmpty()) {
				party(fields.getString("Policy-holder Code"));
				p.put("holderCode", fields.getString("Policy-holder Code"));
			}
			p.put("planName", in.optString("planName", p.optString("planName")));
			if (!p.has("quoteNumber")) {
				quote(p);
			}
			break;
		case "premium":
			return premium(p, in.getJSONObject("risk"), in.getJSONArray("covers"));
		case "risk":
			p.put("risk", in.getJSONObject("risk")).put("covers", in.getJSONArray("covers"))
					.put("premium", premium(p, in.getJSONObject("risk"), in.getJSONArray("covers")));
			break;
		case "submit":
			require(p.has("quoteNumber"), "Save the basic details first");
			require(p.has("risk"), "Add a risk first");
			p.put("status", "Proposal").put("subStatus", "Submitted");
			break;
		case "bind":
			require(p.getString("status").equals("Proposal"), "Submit the proposal first");
			p.put("subStatus", "Bound");
			break;
		case "qc":
			JSONObject risk = p.getJSONObject("risk");
			JSONObject points = in.getJSONObject("checkpoints");
			String reg = risk.optString("Registration Number", "");
			boolean match = points.getString("Check Point Value2").equals(reg.isEmpty() ? "NEW" : reg)
					&& points.getString("Check Point Value4").equals(risk.optString("Engine Number"))
					&& points.getString("Check Point Value5").equals(risk.optString("Chassis Number"));
			p.put("qcCheck", match ? "Matched" : "Mismatch");
			require(match, "QC check points do not match the risk details");
			break;
		case "qcstatus":
			p.put("qcStatus", in.getString("QC Status")).put("qcRemark", in.getString("QC Remark"));
			break;
		case "total":
			require(p.has("premium"), "No premium calculated");
			if (p.has("endorsementOf")) {
				return new JSONObject().put("total", endorsementPremium(p).getString("total"));
			}
			return new JSONObject().put("total", p.getJSONObject("premium").getString("total"));
		case "collection":
			require(p.optString("subStatus").equals(p.has("endorsementOf") ? "In Progress" : "Bound"), "Bind the proposal first");
			require(in.getString("Application Reference Number").equals(p.getJSONObject("basic").optString("Insurance Co Proposal No")),
					"Application reference number does not match the proposal");
			p.put("receipt", String.format("RCPT/%08d", store.next("receipt", 50001)));
			break;
		case "issue":
			require(p.optString("subStatus").equals("Bound"), "Bind the proposal first");
			require("Matched".equals(p.optString("qcCheck")) && "Approved".equals(p.optString("qcStatus")), "QC is not approved");
			require(p.has("receipt"), "Collection is pending");
			issue(p);
			break;
		case "endorse":
			return view(endorse(p, in.getJSONObject("fields")));
		case "member":
			for (String key : in.getJSONObject("fields").keySet()) {
				p.getJSONObject("risk").put(key, in.getJSONObject("fields").get(key));
			}
			break;
		case "covers":
			p.put("covers", in.getJSONArray("covers"));
			break;
		case "commission":
			require(in.getString("percentage").matches("\\d+(\\.\\d+)?"), "Enter the commission percentage");
			p.put("commissions", p.optJSONObject("commissions", new JSONObject()).put(in.getString("relation"), in.getString("percentage")));
			break;
		case "grid":
			p.put("grids", p.optJSONObject("grids", new JSONObject()).put(in.getString("rule"), in.getJSONArray("rows")));
			break;
		case "endorsementPremium":
			return endorsementPremium(p);
		case "bindEndorsement":
			require(p.has("endorsementOf") && p.getString("subStatus").equals("In Progress"), "No endorsement in progress");
			JSONObject added = endorsementPremium(p);
			require(Double.parseDouble(added.getString("total")) == 0 || p.has("receipt"), "Collection is pending");
			JSONObject policy = store.policies.get(p.getString("endorsementOf"));
			for (String key : new String[] { "basic", "risk", "covers", "grids", "holderCode", "commissions" }) {
				policy.put(key, p.opt(key));
			}
			policy.put("premium", premium(policy, policy.getJSONObject("risk"), policy.optJSONArray("covers", new JSONArray())));
			p.put("status", "Endorsed").put("subStatus", "Bound");
			break;
		case "cancel":
			require(p.getString("status").equals("Issued") && p.getString("subStatus").equals("Active"), "Only an active policy can be cancelled");
			JSONObject cancellation = in.getJSONObject("fields");
			for (String key : new String[] { "Cancellation Date", "Cancellation Type", "Cancellation Cause", "Refund Type", "Retain Premium" }) {
				require(!cancellation.optString(key).isEmpty(), "Enter the " + key);
			}
			p.put("cancellation", cancellation.put("Refund Amount", refund(p, cancellation))).put("subStatus", "Cancellation Pending");
			break;
		case "approve":
		case "reject":
			require(p.getString("subStatus").equals("Cancellation Pending"), "No cancellation is pending");
			if (action.equals("approve")) {
				p.put("status", "Cancelled").put("subStatus", "Cancelled");
			} else {
				p.put("subStatus", "Active").remove("cancellation");
			}
			break;
		default:
			throw new IllegalStateException("No action " + action);
		}
		return view(p);
	}

	/** the premium for the days left after the cancellation date (pro rata), none when premium is retained */
	private String refund(JSONObject p, JSONObject cancellation) {
		double total = Double.parseDouble(p.has("premium") ? p.getJSONObject("premium").getString("total") : "0");
		if (cancellation.getString("Refund Type").equals("No Refund") || cancellation.getString("Retain Premium").equals("Yes")) {
			return money(0);
		}
		String from = p.getJSONObject("basic").optString("Policy Inception Date");
		String to = p.getJSONObject("basic").optString("Policy Expiry Date");
		if (from.isEmpty() || to.isEmpty()) {
			return money(total);
		}
		long days = ChronoUnit.DAYS.between(LocalDate.parse(from, DATE), LocalDate.parse(to, DATE)) + 1;
		long left = ChronoUnit.DAYS.between(LocalDate.parse(cancellation.getString("Cancellation Date"), DATE), LocalDate.parse(to, DATE));
		return money(total * Math.max(0, Math.min(left, days)) / days);
	}

	/** a policy with its holder's name */
	private JSONObject view(JSONObject p) {
		JSONObject v = new JSONObject(p.toMap());
		if (p.has("holderCode")) {
			v.put("holderName", party(p.getString("holderCode")).getString("name"));
		}
		return v;
	}

	/** a new quotation of the product, in the store */
	JSONObject newPolicy(String lob, String productCode) {
		JSONObject product = find(store.lists.getJSONArray("products"), "code", productCode);
		JSONObject p = new JSONObject().put("id", String.valueOf(store.next("policyId", 2))).put("lob", lob)
				.put("product", product.getString("code")).put("productName", product.getString("name"))
				.put("status", "Quotation").put("subStatus", "Draft").put("basic", new JSONObject());
		store.policies.put(p.getString("id"), p);
		return p;
	}

	void quote(JSONObject p) {
		p.put("quoteNumber", String.format("QUO/%s/%07d", p.getString("product"), store.next("quote", 102)));
	}

	void issue(JSONObject p) {
		p.put("policyNumber", String.format("%s/%08d/00/000", p.getString("product"), store.next("policy", 10000002)))
				.put("status", "Issued").put("subStatus", "Active");
	}

	/**
	 * premium from the vehicle's value and age, its engine and the optional covers chosen: own damage but for a
	 * liability-only policy, third party (for each year of the tenure) but for a standalone own damage one
	 */
	JSONObject premium(JSONObject p, JSONObject risk, JSONArray covers) {
		String type = p.getJSONObject("basic").optString("Policy Type", "Package");
		int tenure = Integer.parseInt(p.getJSONObject("basic").optString("Policy Tenure", "1").isEmpty() ? "1"
				: p.getJSONObject("basic").optString("Policy Tenure", "1"));
		JSONObject vehicle = null;
		for (JSONObject v : store.vehicles.values()) {
			if (v.getString("vehiclemake").equalsIgnoreCase(risk.optString("Vehicle Make"))
					&& v.getString("vehiclemodel").equalsIgnoreCase(risk.optString("Vehicle Model"))) {
				vehicle = v;
			}
		}
		require(vehicle != null, "Choose a vehicle make and model");
		String year = risk.optString("Manufacturing Year");
		int age = year.isEmpty() ? 0 : Math.max(0, LocalDate.now().getYear() - Integer.parseInt(year));
		double[] depreciation = { 0.05, 0.15, 0.20, 0.30, 0.40, 0.50 };
		double idv = risk.optString("Vehicle IDV").isEmpty()
				? Double.parseDouble(vehicle.getString("Ex Showroom Price")) * (1 - depreciation[Math.min(age, 5)])
				: Double.parseDouble(risk.getString("Vehicle IDV"));
		int cc = Integer.parseInt(risk.optString("Cubic Capacity", "").isEmpty() ? vehicle.getString("Cubic Capacity")
				: risk.getString("Cubic Capacity"));
		// accessories add to the own damage: 4% of the electrical ones' value, 3% of the others'
		double accessories = 0.04 * sum(p, "ELEC", "Electrical IDV") + 0.03 * sum(p, "NONELEC", "Non Electrical IDV");
		double od = type.equals("Liability Only") ? 0 : idv * 0.03 + accessories;
		double tp = type.equals("Standalone OD") ? 0 : (cc <= 1000 ? 2094 : cc <= 1500 ? 3416 : 7897) * tenure;
		double addOns = 0;
		for (int i = 0; i < covers.length(); i++) {
			JSONObject cover = find(store.lists.getJSONArray("covers"), "name", covers.getString(i));
			addOns += cover.has("rate") ? cover.getDouble("rate") * idv : cover.getDouble("amount");
		}
		double net = od + tp + addOns;
		return new JSONObject().put("idv", money(idv)).put("od", money(od)).put("tp", money(tp)).put("addOns", money(addOns))
				.put("net", money(net)).put("gst", money(net * 0.18)).put("total", money(net * 1.18));
	}

	/** the sum of a column of the rows of a grid window */
	private static double sum(JSONObject p, String rule, String column) {
		double total = 0;
		JSONArray rows = p.optJSONObject("grids", new JSONObject()).optJSONArray(rule, new JSONArray());
		for (int i = 0; i < rows.length(); i++) {
			String value = rows.getJSONObject(i).optString(column + i);
			total += value.isEmpty() ? 0 : Double.parseDouble(value);
		}
		return total;
	}

	// ---- endorsements: a copy of the policy that is corrected, priced, collected, then bound into the policy

	private JSONObject endorse(JSONObject policy, JSONObject fields) {
		require("Issued".equals(policy.getString("status")) && "Active".equals(policy.getString("subStatus")),
				"Only an active policy can be endorsed");
		require(!fields.optString("Type of Endorsement").isEmpty(), "Choose the type of endorsement");
		int n = 0;
		for (JSONObject other : store.policies.values()) {
			n += policy.getString("id").equals(other.optString("endorsementOf")) ? 1 : 0;
		}
		JSONObject e = new JSONObject(policy.toMap()).put("id", String.valueOf(store.next("policyId", 2)))
				.put("endorsementOf", policy.getString("id"))
				.put("originalPremium", premium(policy, policy.getJSONObject("risk"), policy.optJSONArray("covers", new JSONArray())))
				.put("endorsementNumber", String.format("%s/E%03d", policy.getString("policyNumber"), n + 1))
				.put("endorsement", fields).put("status", "Endorsement").put("subStatus", "In Progress");
		e.remove("receipt");
		store.policies.put(e.getString("id"), e);
		return e;
	}

	/** the premium of the endorsed policy, and what the endorsement adds to the premium paid */
	private JSONObject endorsementPremium(JSONObject e) {
		JSONObject now = premium(e, e.getJSONObject("risk"), e.optJSONArray("covers", new JSONArray()));
		JSONObject before = e.getJSONObject("originalPremium");
		double net = Double.parseDouble(now.getString("net"));
		double gst = Double.parseDouble(now.getString("gst"));
		double added = Math.max(0, net - Double.parseDouble(before.getString("net")));
		now.put("Premium", money(net)).put("Total Taxes", money(gst))
				.put("Total Premium Due", money(net + gst))
				.put("Endorsement Premium", money(added)).put("Endorsement GST", money(added * 0.18))
				.put("total", money(added * 1.18));
		e.put("premium", now);
		return now;
	}

	// ---- parties

	private JSONObject party(JSONObject in) {
		if (in.getString("action").equals("save")) {
			return new JSONObject().put("code", newParty(in.getJSONObject("fields")));
		}
		JSONObject party = party(in.getString("code"));
		if (in.getString("action").equals("update")) {
			JSONObject fields = in.getJSONObject("fields");
			for (String key : fields.keySet()) {
				party.put(key, fields.get(key));
			}
			party.put("name", name(party));
		} else if (in.getString("action").equals("ckyc")) {
			party.put("CKYC Status", ckyc(party));
		} else if (in.getString("action").equals("address")) {
			party.put("Is Mailing Address same as Permanent", in.getString("mailing"));
		} else if (in.getString("action").equals("activate")) {
			party.put("status", "Active");
			store.policies.get(in.getString("id")).put("holderCode", in.getString("code"));
		}
		return party;
	}

	/** a new party of the names First Name, Last Name (1) (the middle name) and Last Name (2), in the store */
	String newParty(JSONObject fields) {
		String name = name(fields);
		String code = String.valueOf(290000000000000L + store.next("party", 100002));
		store.parties.put(code, new JSONObject(fields.toMap()).put("code", code).put("name", name).put("status", "Draft"));
		return code;
	}

	/** a person's First Name, Last Name (1) (the middle name) and Last Name (2) or Last Name, or a Business Name */
	private static String name(JSONObject party) {
		String name = String.join(" ", party.optString("Business Name"), party.optString("First Name"), party.optString("Last Name (1)"),
				party.optString("Last Name (2)"), party.optString("Last Name")).trim().replaceAll(" +", " ");
		require(!name.isEmpty(), "Enter the name of the party");
		return name;
	}

	/** Central KYC: a party verifies with its name and a well-formed number of its verified document (and PAN, if any) */
	private static String ckyc(JSONObject party) {
		String[][] formats = { { "PAN", "[A-Z]{3}[PCFHT][A-Z][0-9]{4}[A-Z]" }, { "Aadhaar", "[2-9][0-9]{11}" },
				{ "Passport", "[A-Z][0-9]{7}" }, { "Driving Licence", "[A-Z]{2}[0-9]{13}" }, { "Voter ID", "[A-Z]{3}[0-9]{7}" } };
		String type = party.optString("Original Verified Document Type");
		String number = party.optString("Original Verified Document Id").trim();
		boolean verified = false;
		for (String[] format : formats) {
			verified |= format[0].equals(type) && number.matches(format[1]);
		}
		String pan = party.optString("PAN No").trim();
		verified &= pan.isEmpty() || pan.matches(formats[0][1]);
		return verified ? "Verification Completed" : "Verification Failed";
	}

	JSONObject party(String code) {
		JSONObject party = store.parties.get(code);
		require(party != null, "No party " + code);
		return party;
	}

	// ---- batch jobs: a renewal notice for a policy, then the renewal proposal of that notice

	private final List<JSONObject> batches = new ArrayList<>();

	private Object batch(JSONObject in) {
		switch (in.getString("action")) {
		case "submit":
			JSONObject job = new JSONObject().put("id", String.valueOf(store.next("batch", 10234))).put("batchCode", in.getString("batchCode"))
					.put("submitted", System.currentTimeMillis());
			require(!in.getString("batchCode").isEmpty(), "Choose a batch code");
			if (in.getString("batchCode").equals("RENEWAL NOTICE")) {
				job.put("policy", in.getString("Policy Number").trim());
			} else {
				job.put("batchId", in.getString("Batch Id").trim());
			}
			synchronized (batches) {
				batches.add(0, job);
			}
			return job;
		case "list":
			JSONArray rows = new JSONArray();
			synchronized (batches) {
				for (JSONObject j : batches) {
					if (in.optString("id").trim().isEmpty() || j.getString("id").equals(in.getString("id").trim())) {
						rows.put(run(j));
					}
				}
			}
			return rows;
		default:
			throw new IllegalStateException("No action " + in.getString("action"));
		}
	}

	/** a job is SUBMITTED, then RUNNING, and after two seconds COMPLETED (or FAILED) with what it did */
	private JSONObject run(JSONObject job) {
		long age = System.currentTimeMillis() - job.getLong("submitted");
		if (job.has("status") || age < 2000) {
			return job.has("status") ? job : new JSONObject(job.toMap()).put("status", age < 1000 ? "SUBMITTED" : "RUNNING");
		}
		if (job.has("policy")) {
			JSONObject p = null;
			for (JSONObject candidate : store.policies.values()) {
				if (job.getString("policy").equals(candidate.optString("policyNumber")) && candidate.getString("status").equals("Issued")) {
					p = candidate;
				}
			}
			job.put("status", p == null ? "FAILED" : "COMPLETED").put("description", p == null ? "No issued policy " + job.getString("policy")
					: "Renewal notice generated for policy " + job.getString("policy")).put("policyId", p == null ? "" : p.getString("id"));
		} else {
			JSONObject notice = null;
			for (JSONObject j : batches) {
				if (j.getString("id").equals(job.getString("batchId")) && "COMPLETED".equals(j.optString("status")) && j.has("policy")) {
					notice = j;
				}
			}
			if (notice == null) {
				job.put("status", "FAILED").put("description", "No completed renewal notice " + job.getString("batchId"));
			} else {
				JSONObject renewal = renewal(store.policies.get(notice.getString("policyId")));
				job.put("status", "COMPLETED").put("description", "Renewal proposal generated (Proposal Number " + renewal.getString("quoteNumber") + ")");
			}
		}
		return job;
	}

	/** the renewal proposal of a policy: the same holder, product, plan and risk, for the year after its expiry */
	JSONObject renewal(JSONObject p) {
		JSONObject r = newPolicy(p.getString("lob"), p.getString("product"));
		LocalDate inception = LocalDate.parse(p.getJSONObject("basic").getString("Policy Expiry Date"), DATE).plusDays(1);
		r.put("basic", new JSONObject(p.getJSONObject("basic").toMap()).put("Business Type", "Renewal")
				.put("Policy Inception Date", inception.format(DATE)).put("Policy Expiry Date", inception.plusYears(1).minusDays(1).format(DATE)));
		for (String key : new String[] { "holderCode", "planName", "risk", "covers" }) {
			r.put(key, p.opt(key));
		}
		r.put("premium", premium(r, r.getJSONObject("risk"), r.optJSONArray("covers", new JSONArray())))
				.put("renewalOf", p.getString("policyNumber")).put("status", "Proposal").put("subStatus", "Renewal");
		quote(r);
		return r;
	}

	// ---- search, claims, vehicle master

	/** policies and endorsements whose number (or quotation or holder number) holds the one asked for, by number */
	private JSONArray search(String number) {
		require(!number.isBlank(), "Enter a number to search");
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject p : store.policies.values()) {
			// a policy sold on the Phoenix or V4 shops is in BaNCS once the integration has moved it there
			if (!p.optBoolean("integrated", true)) {
				continue;
			}
			for (String key : new String[] { "endorsementNumber", "policyNumber", "quoteNumber", "holderCode" }) {
				if (p.optString(key).contains(number)) {
					found.add(new JSONObject().put("id", p.getString("id")).put("number", p.getString(key))
							.put("holder", p.has("holderCode") ? party(p.getString("holderCode")).getString("name") : "")
							.put("status", p.getString("status")));
					break;
				}
			}
		}
		found.sort((a, b) -> a.getString("number").compareTo(b.getString("number")));
		return new JSONArray(found);
	}

	/** search: the claims whose number holds the one asked for; otherwise the claim with its policy and insured */
	private Object claim(JSONObject in) {
		if (in.has("search")) {
			List<String> found = new ArrayList<>();
			for (String number : store.claims.keySet()) {
				if (!in.getString("search").isBlank() && number.contains(in.getString("search"))) {
					found.add(number);
				}
			}
			return new JSONArray(found);
		}
		JSONObject claim = store.claims.get(in.getString("number"));
		require(claim != null, "No claim " + in.getString("number"));
		JSONObject policy = null;
		for (JSONObject p : store.policies.values()) {
			if (claim.getString("policyNumber").equals(p.optString("policyNumber"))) {
				policy = p;
			}
		}
		return new JSONObject(claim.toMap()).put("policy", view(policy)).put("insured", party(policy.getString("holderCode")));
	}

	/** a new vehicle of the master, with a model code made of its make, its model and a serial */
	private JSONObject vehicle(JSONObject fields) {
		String make = fields.optString("vehiclemake").replaceAll("[^A-Za-z0-9]", "").toUpperCase();
		String model = fields.optString("vehiclemodel").replaceAll("[^A-Za-z0-9]", "").toUpperCase();
		require(make.length() > 0 && model.length() > 0, "Enter the vehicle make and model");
		String code = String.format("%.3s%.3s%04d", make, model, store.next("vehicle", 2));
		store.vehicles.put(code, new JSONObject(fields.toMap()).put("modelCode", code));
		return new JSONObject().put("modelCode", code);
	}

	static JSONObject find(JSONArray list, String key, String value) {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString(key).equals(value)) {
				return list.getJSONObject(i);
			}
		}
		throw new IllegalStateException("No " + key + " " + value);
	}

	static void require(boolean condition, String reason) {
		if (!condition) {
			throw new IllegalStateException(reason);
		}
	}

	/** a registration number without its dashes and spaces */
	static String plain(String registration) {
		return registration.replaceAll("[-\\s]", "").toUpperCase();
	}

	private static String money(double amount) {
		return String.format("%.2f", amount);
	}
}
