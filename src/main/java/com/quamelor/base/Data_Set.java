package com.quamelor.base;

import com.quamelor.library.ReportOut;

/**
 * Report context of the running scenario
 *
 */
public class Data_Set {

	private ReportOut report;
	private String testcaseID;
	private String sheet;

	/**
	 * report must not be null, because setReportAppName calls into it. testcaseID and sheet are
	 * only stored.
	 */
	public Data_Set(ReportOut report) {
		this.report = report;
	}

	public void setTestcaseID(String testcaseID) {
		this.testcaseID = testcaseID;
	}

	public void setSheet(String sheet) {
		this.sheet = sheet;
	}

	// the application name is read back as report.getApplicationName()
	public void setReportAppName(String applicationName) {
		report.setApplicationName(applicationName);
	}
}
