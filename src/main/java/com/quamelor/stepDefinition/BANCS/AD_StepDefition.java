/*
 * Cucumber steps that log into BANCS with credentials from the current test-data row and then
 * check the result. The login step opens the configured URL, switches into the "display" frame,
 * types the "User name" and "Password" columns and clicks login. The verify step must run after
 * it. It reads the row's "Status" column to pick which frame and element to inspect, then asserts
 * against the "Expected" column. All page objects, driver access and Excel data come in through
 * the constructor.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.AD_AthenticatePage;
import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_EndorsementPage;
import com.quamelor.PageElements.Web.Bancs_LoginPage;
import com.quamelor.PageElements.Web.Bancs_PolicyCancellationPage;
import com.quamelor.PageElements.Web.Bancs_QcChecklistPage;
import com.quamelor.PageElements.Web.Bancs_RiskDetailsPage;
import com.quamelor.PageElements.Web.Bancs_SummaryPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.And;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.testng.Assert;

public class AD_StepDefition {

	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_LoginPage login;
	private Hooks base;
	private ReportOut report;
	private CommonPage commanpage;
	private Bancs_BasicDetailsPage BasicDetails;
	private Bancs_RiskDetailsPage riskPage;
	private BANCSLogin loginTest;
	private Bancs_SummaryPage summaryPage;
	private Bancs_QcChecklistPage QcPage;
	private Bancs_PolicyCancellationPage cancellation;
	private Bancs_EndorsementPage endorsement;
	private AD_AthenticatePage AthenticatePage;
	private BaseDefins baseDefins;

	private String RiskDetailsPage = null;
	private String EngineNo;
	private String ChassisNo = null;
	private String ApplicationRefNo;
	private String InstrumentNumber = null;
	public String PolicyNumber = "null";
	/**
	 * Owner-backed configuration that supplies the application URL used by the login step.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public AD_StepDefition(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_LoginPage login, Hooks base, ReportOut report, CommonPage commanpage,
			Bancs_BasicDetailsPage basicDetails, Bancs_RiskDetailsPage riskpage, BANCSLogin logintest,
			Bancs_SummaryPage summarypage, Bancs_QcChecklistPage QCpage,
			Bancs_PolicyCancellationPage cancellation, Bancs_EndorsementPage endorsement,
			AD_AthenticatePage AthenticatePage, BaseDefins baseDefins) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.login = login;
		this.base = base;
		this.report = report;
		this.commanpage = commanpage;
		this.BasicDetails = basicDetails;
		this.riskPage = riskpage;
		this.loginTest = logintest;
		this.summaryPage = summarypage;
		this.QcPage = QCpage;
		this.cancellation = cancellation;
		this.endorsement = endorsement;
		this.AthenticatePage = AthenticatePage;
		this.baseDefins = baseDefins;
	}

	/**
	 * Uses the map already loaded in readExcel.TestDataInMap, so a test-data row must be selected
	 * before this step runs.
	 */
	@And("Enter the username and password")
	public void Login_into_the_application_given_credentials() {

		Data.setReportAppName("AD_Authenticate");
		base.getDriver().get(config.BANCSAppURL());
		// The login fields are looked up only after entering the "display" frame.
		library.switchFrame("display");
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, readExcel.TestDataInMap.get("User name"));
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, readExcel.TestDataInMap.get("Password"));
		wcontrol.Clickon(login.BANCS_Login_btn);
	}
	
	@And("Verify the login by clicking on login button")
	public void Verify_the_login() throws Exception {
		// A fixed two-second pause after the login click, so the screenshot and the checks below
		// see the page that the click produced.
		Thread.sleep(2000);
		baseDefins.takeScreenShot("Verify login");

		// The "Status" match ignores case. A missing Status column throws a NullPointerException
		// here, and any value other than Valid, Invalid or Invaild skips both branches, so no
		// assertion runs.
		if (readExcel.TestDataInMap.get("Status").equalsIgnoreCase("Valid")) {
			// Valid cid Login
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("head");
			String Actual_status = null;
			String UserID = null;
			UserID = readExcel.TestDataInMap.get("User name");
			Actual_status = wcontrol.GetTexton(AthenticatePage.UserID);
			System.out.println(Actual_status);
			String Expected_status = readExcel.TestDataInMap.get("Expected");
			System.out.println(Expected_status + UserID);
			// The expected text is the Expected column followed directly by the user name. For
			// example, Expected "Welcome " and User name "u1" must equal the element text "Welcome
			// u1" exactly.
			Assert.assertEquals(Actual_status, Expected_status + UserID, "UserID working");

		} else if (readExcel.TestDataInMap.get("Status").equalsIgnoreCase("Invalid")
				|| readExcel.TestDataInMap.get("Status").equalsIgnoreCase("Invaild")) {
			
			//Invalid cid Login
			base.getDriver().switchTo().defaultContent();
			// For a rejected login the error message is shown in "display", so the driver goes
			// back to the top and re-enters that frame.
			library.switchFrame("display");
			String Actual_status = null;
			Actual_status = wcontrol.GetTexton(AthenticatePage.error);
			System.out.println(Actual_status);
			String Expected_status = readExcel.TestDataInMap.get("Expected");
			System.out.println(Expected_status);
			// Exact, case-sensitive comparison of the shown error against the Expected column.
			Assert.assertEquals(Actual_status, Expected_status, "UserID not working");

		}
	}

}
