/*
 * Cucumber login step for the NeoCore application: it loads the URL from FrameworkConfig, waits
 * for the user id field, types the configured username and password, and submits.
 */
package com.quamelor.stepDefinition.NeocoreEpolicy;

import com.quamelor.PageElements.Web.neocore_LoginPage;
import com.quamelor.PageElements.Web.neocore_pageElements;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.Given;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;

public class NEOCORELogin {

	private String TestId = null, sheetName = null;
	private Map<String, String> InputData;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private neocore_LoginPage login;
	private Hooks base;
	private ReportOut report;

	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = workingDir + "\\TestData\\" + "TestData.xlsx";
	private neocore_pageElements neocore_page;

	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	/**
	 * Stores the collaborators passed in; the step below uses only base, library, wcontrol, login
	 * and the config proxy.
	 */
	public NEOCORELogin(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			neocore_LoginPage login, Hooks base, ReportOut report, neocore_pageElements neocore_page) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.login = login;
		this.base = base;
		this.report = report;
		this.neocore_page = neocore_page;
	}

	@Given("Login into the NeoCore application")
	public void login_into_the_application() throws Exception {
		base.getDriver().get(config.NeoCoreAppUrl());
		// Only the user id field is awaited, so the password field must already be on the page
		// when the user id field becomes visible.
		library.waitForVisibilityOfElement(login.UserId_txt);
		wcontrol.EnterValueon(login.UserId_txt, config.Neo_Username());
		wcontrol.EnterValueon(login.Pwd_txt, config.Neo_Password());
		// Fixed one-second pause between typing the credentials and clicking Submit.
		Thread.sleep(1000);
		wcontrol.Clickon(login.Submit_Btn);

	}

}
