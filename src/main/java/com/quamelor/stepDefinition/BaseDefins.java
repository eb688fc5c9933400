/*
 * Attaches screenshots to the Allure report and writes rows to an SQLite results database; the
 * three public insert methods each pass a parameterized SQL statement and its values to one
 * private helper, which opens the database, applies the schema script and runs the statement.
 */
package com.quamelor.stepDefinition;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.UnhandledAlertException;

import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;

import io.qameta.allure.Allure;

/**
 * Screenshots for the report, and the rows of the results database
 *
 */
public class BaseDefins {

	private Hooks base;
	private FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public BaseDefins(Hooks base) {
		this.base = base;
	}

	// while an alert is open the page can't be captured: the alert's text is attached instead
	public void takeScreenShot(String name) {
		try {
			byte[] png = ((TakesScreenshot) base.getDriver()).getScreenshotAs(OutputType.BYTES);
			Allure.addAttachment(name, "image/png", new ByteArrayInputStream(png), "png");
		} catch (UnhandledAlertException e) {
			// Switching to the alert neither accepts nor dismisses it, so it is still open for the
			// steps that follow.
			Allure.addAttachment(name, base.getDriver().switchTo().alert().getText());
		}
	}

	/**
	 * created_at is LocalDateTime.toString text: local time with no zone offset.
	 */
	public void InsertBancsPolicyNumber(String applicationName, String policyNo) throws SQLException, IOException {
		insert("INSERT INTO bancs_policy_numbers (application_name, policy_number, created_at) VALUES (?, ?, ?)",
				applicationName, policyNo, LocalDateTime.now().toString());
	}

	public void InsertQuery(String applicationName, String policyNo) throws SQLException, IOException {
		insert("INSERT INTO policy_numbers (application_name, policy_number, created_at) VALUES (?, ?, ?)",
				applicationName, policyNo, LocalDateTime.now().toString());
	}

	public void InsertBancsCKYCQuery(String name, String date, String documentType, String documentNumber, String status)
			throws SQLException, IOException {
		insert("INSERT INTO bancs_ckyc (name, date, document_type, document_number, status, created_at) VALUES (?, ?, ?, ?, ?, ?)",
				name, date, documentType, documentNumber, status, LocalDateTime.now().toString());
	}

	// opens the results database, creating its tables when absent
	private void insert(String sql, String... values) throws SQLException, IOException {
		// Each call opens and closes its own connection; the file path comes from ResultsDatabase,
		// and the SQLite driver creates the file when it is absent.
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + config.ResultsDatabase());
				InputStream schema = BaseDefins.class.getResourceAsStream("/schema.sql")) {
			// The schema script runs on every insert, so its statements must succeed when the
			// tables already exist.
			try (Statement statement = connection.createStatement()) {
				statement.executeUpdate(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
			}
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				// JDBC parameters are numbered from 1, so values[i] fills placeholder i+1; the
				// values must match the placeholders in count and order.
				for (int i = 0; i < values.length; i++) {
					statement.setString(i + 1, values[i]);
				}
				statement.executeUpdate();
			}
		}
	}
}
