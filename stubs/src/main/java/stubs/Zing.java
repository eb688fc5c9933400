package stubs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for Zing Agent Pro, behind the page in resources/web/zing/: sign-in of the settings' ZingAgentPro_user;
 * the agents of the shared store found by mobile number and status; a sheet of decisions uploaded (Approved: the
 * agent is Active Accepted and becomes an intermediary party of BaNCS under its agent id; Rejected: Active Rejected;
 * a mobile number met again in the same sheet is a duplicate and left out), and its sample; the agent codes issued
 * to an organisation.
 */
public class Zing {

	private static final String[] SAMPLE = { "Mobile Number", "Agent Name", "Decision" };
	private final Store store;

	Zing(Store store) {
		this.store = store;
	}

	void register(HttpServer server) {
		server.createContext("/zing/api/login", ex -> Portals.answer(ex, in -> {
			Bancs.require(store.knows("ZingAgentPro_user", "ZingAgentPro_pass", in.optString("user"), in.optString("password")),
					"Invalid username or password");
			return new JSONObject().put("user", in.getString("user"));
		}));
		server.createContext("/zing/api/agents", ex -> Portals.answer(ex, this::agents));
		server.createContext("/zing/api/user/pos/bancs/agents/code/generation", ex -> Portals.answer(ex, in -> {
			Bancs.require(in.optString("orgId").matches("[0-9]+"), "orgId is required");
			return new JSONObject().put("orgId", in.getString("orgId"))
					.put("agentCode", in.getString("orgId") + String.format("%05d", store.next("agentCode" + in.getString("orgId"), 1)));
		}));
		server.createContext("/zing/api/upload", this::upload);
		server.createContext("/zing/api/sample", this::sample);
	}

	/** the agents of the mobile number given (all when none), in the statuses given (any when none) */
	private JSONObject agents(JSONObject in) {
		JSONArray found = new JSONArray();
		JSONArray statuses = in.optJSONArray("statuses", new JSONArray());
		for (JSONObject agent : store.agents.values()) {
			if ((in.optString("mobile").isBlank() || agent.getString("mobile").equals(in.getString("mobile").trim()))
					&& (statuses.isEmpty() || statuses.toList().contains(agent.getString("status")))) {
				found.put(agent);
			}
		}
		return new JSONObject().put("agents", found);
	}

	private void upload(HttpExchange ex) throws IOException {
		int decided = 0;
		int duplicates = 0;
		Set<String> seen = new HashSet<>();
		try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))) {
			Sheet sheet = book.getSheetAt(0);
			DataFormatter cells = new DataFormatter();
			for (Row row : sheet) {
				String mobile = cells.formatCellValue(row.getCell(0)).trim();
				String decision = cells.formatCellValue(row.getCell(2)).trim();
				if (row.getRowNum() == 0 || mobile.isEmpty()) {
					continue;
				}
				if (!seen.add(mobile)) {
					duplicates++;
					continue;
				}
				JSONObject agent = store.agents.computeIfAbsent(mobile, m -> new JSONObject().put("mobile", m)
						.put("agentId", "ZA" + store.next("agentId", 100010)).put("status", "Pending"));
				agent.put("name", cells.formatCellValue(row.getCell(1)).trim());
				if (decision.equalsIgnoreCase("Approved")) {
					agent.put("status", "Active Accepted");
					store.parties.put(agent.getString("agentId"), new JSONObject().put("code", agent.getString("agentId"))
							.put("name", agent.getString("name")).put("role", "Intermediary").put("Mobile Number", mobile));
				} else if (decision.equalsIgnoreCase("Rejected")) {
					agent.put("status", "Active Rejected");
				}
				decided++;
			}
		} catch (RuntimeException e) {
			StandIns.send(ex, 400, "application/json", new JSONObject().put("error", "Not a sheet of decisions: " + e.getMessage()).toString());
			return;
		}
		StandIns.send(ex, 200, "application/json", new JSONObject().put("decided", decided).put("duplicates", duplicates).toString());
	}

	/** the sample sheet: its header row */
	private void sample(HttpExchange ex) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (XSSFWorkbook book = new XSSFWorkbook()) {
			Row header = book.createSheet("Active Users").createRow(0);
			for (int i = 0; i < SAMPLE.length; i++) {
				header.createCell(i).setCellValue(SAMPLE[i]);
			}
			book.write(out);
		}
		ex.getResponseHeaders().set("Content-Type", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=ActiveUsersSample.xlsx");
		ex.sendResponseHeaders(200, out.size());
		ex.getResponseBody().write(out.toByteArray());
		ex.close();
	}
}
