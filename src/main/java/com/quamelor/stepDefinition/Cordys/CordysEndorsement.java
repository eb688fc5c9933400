/*
 * Cucumber steps that drive a browser through an endorsement workflow. They raise a request
 * against a policy, pick its type, attach a document and submit it, and confirm it shows as
 * SUBMITTED. After signing out, they find the request in an approver's inbox, approve it and
 * confirm it shows as OPS-APPROVED. Each step first resets to the top document and walks down
 * through named or located iframes, because each control sits in a specific nested frame, while
 * dropdown option lists appear in the "desktop" frame. Input comes from readExcel.TestDataInMap,
 * and the shared report object carries the policy number, the saved reference number and the
 * pending level from one step to the next, so the search and approval steps need the save and
 * submit steps to have run first in the same scenario.
 */
package com.quamelor.stepDefinition.Cordys;

import com.quamelor.PageElements.Web.CordysEndorsementPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.Given;

import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

public class CordysEndorsement {

	/**
	 * Collaborators handed in through the constructor; report is the one that keeps scenario
	 * values between steps, and readExcel exposes the current test row as a column-name map.
	 */
	private ExcelUtility readExcel;
	private Hooks base;
	private LibraryClass library;
	private WebControl wcontrol;
	private CordysEndorsementPage cordyspage;
	private ReportOut report;
	@SuppressWarnings("unused")
	private String TestId = null,sheetName=null;
	private Map<String, String> InputData;
	private Data_Set Data;
	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = null;
	/**
	 * The Owner library builds a typed proxy here that reads the property sources declared on
	 * FrameworkConfig.
	 */
	FrameworkConfig config=ConfigFactory.create(FrameworkConfig.class);
	private BaseDefins basedefins;
	
	public CordysEndorsement(ExcelUtility readExcel, Hooks base, LibraryClass library, WebControl wcontrol,
			CordysEndorsementPage cordyspage, ReportOut report, Data_Set Data,BaseDefins basedef) {
		this.readExcel = readExcel;
		this.base = base;
		this.library = library;
		this.wcontrol = wcontrol;
		this.cordyspage = cordyspage;
		this.report = report;
		this.Data = Data;
		this.basedefins=basedef;
	}
	
	/**
	 * Picks the organization named in the Excel "Organization" column, then opens the top tab
	 * whose heading matches the "Type" column. When either column is blank or absent, the loops
	 * still walk the options but click nothing, leaving the current selection as it was.
	 */
	@Given("Select Endorsement Request")
	public void Select_Endorsement_Request() throws Exception {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.OrganizationDrp);
		wcontrol.clickJSEon(cordyspage.OrganizationDrp);
		// The list is used only for its count; each option is located again by position, and XPath
		// positions start at 1, so with three options the loop builds [1], [2] and [3] and runs up
		// to size inclusive.
		List<WebElement> OrganizationList = base.getDriver()
				.findElements(By.xpath("//div[@class='lightmedium selectdropdown unselectable']//div"));
		for (int i = 1; i <= OrganizationList.size(); i++) {
			By organization = By
					.xpath("(//div[@class='lightmedium selectdropdown unselectable']//div)[" + i + "]");
			library.waitForVisibilityOfElement(organization);
			if (readExcel.TestDataInMap.get("Organization") != null
					&& !readExcel.TestDataInMap.get("Organization").isEmpty()) {
				String organzationTxt = readExcel.TestDataInMap.get("Organization");
				// Case is ignored, so an Excel value "abc" matches an option shown as "ABC"; the
				// break below stops at the first match.
				if (base.getDriver().findElement(organization).getText().equalsIgnoreCase(organzationTxt)) {
					System.out.println(organzationTxt);
					wcontrol.clickJSEon(organization);
					break;
				}
			}
		}
		Thread.sleep(4000);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		// Frame context is reset before the tabs are read, so the lookup does not depend on where
		// the dropdown click left the driver.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		List<WebElement> TypeList = base.getDriver()
				.findElements(By.xpath("//div[@direction='horizontal']//div//h4"));
		// Tabs are the h4 headings inside the horizontally laid out container, matched against the
		// "Type" column in the same way as the organization options.
		for (int i = 1; i <= TypeList.size(); i++) {
			By Type = By.xpath("(//div[@direction='horizontal']//div//h4)[" + i + "]");
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			if (readExcel.TestDataInMap.get("Type") != null
					&& !readExcel.TestDataInMap.get("Type").isEmpty()) {
				library.waitForVisibilityOfElement(Type);
				String TypeTxt = readExcel.TestDataInMap.get("Type");
				if (base.getDriver().findElement(Type).getText().equalsIgnoreCase(TypeTxt)) {
					library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
					library.waitForVisibilityOfElement(Type);
					System.out.println(TypeTxt);
					wcontrol.clickJSEon(Type);
					break;
				}
			}
		}

	}
	
	/**
	 * Opens the policy search dialog inside EndorsDetailsFrame, searches for a policy number,
	 * double-clicks the matching result row, then picks the endorsement location. The number typed
	 * is the Excel "PolicyNumber" column when it is non-blank, otherwise report.getPolicyNumber().
	 */
	@Given("Search by policy number")
	public void Search_by_policy_number() throws Exception {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		// The condition allows limit values 0, 1, 2 and 3, so at most four reopen passes run;
		// after that the code carries on and the visibility wait further down decides whether the
		// button arrived.
		int limit =0;

		// Reopen the selected tab until the policy search button shows up
		while (base.getDriver().findElements(cordyspage.policyNumberSearchBtn).size()==0 && limit <=3) {
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("desktop");
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			List<WebElement> TypeList = base.getDriver()
					.findElements(By.xpath("//div[@direction='horizontal']//div//h4"));
			for (int i = 1; i <= TypeList.size(); i++) {
				By Type = By.xpath("(//div[@direction='horizontal']//div//h4)[" + i + "]");
				library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
				if (readExcel.TestDataInMap.get("Type") != null
						&& !readExcel.TestDataInMap.get("Type").isEmpty()) {
					library.waitForVisibilityOfElement(Type);
					String TypeTxt = readExcel.TestDataInMap.get("Type");
					if (base.getDriver().findElement(Type).getText().equalsIgnoreCase(TypeTxt)) {
						library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
						library.waitForVisibilityOfElement(Type);
						System.out.println(TypeTxt);
						wcontrol.clickJSEon(Type);
						break;
					}
				}
			}
			// Each pass ends back inside EndorsDetailsFrame so that the while condition looks for
			// the search button in the frame that holds it.
			library.switchFrame("app_iframe");
			library.switchFrame("EndorsDetailsFrame");
			limit++;
		}
		
		// The full frame path is entered again whatever the loop did, since a pass may have
		// stopped in a different frame.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.policyNumberSearchBtn);
		wcontrol.clickJSEon(cordyspage.policyNumberSearchBtn);
		// The search dialog is its own iframe nested inside EndorsDetailsFrame, so the policy
		// field and Search button are only reachable after this switch.
		library.switchFrame("ufo_dialog_EndorsementDetails");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

		if (readExcel.TestDataInMap.get("PolicyNumber") != null
				&& !readExcel.TestDataInMap.get("PolicyNumber").isEmpty()) {
			library.waitForVisibilityOfElement(cordyspage.PolicyNumberTxt);
			wcontrol.EnterValueon(cordyspage.PolicyNumberTxt,
					readExcel.TestDataInMap.get("PolicyNumber"));

		} else {
			library.waitForVisibilityOfElement(cordyspage.PolicyNumberTxt);
			wcontrol.EnterValueon(cordyspage.PolicyNumberTxt, report.getPolicyNumber());
		}
		library.waitForVisibilityOfElement(cordyspage.SearchBtn);
		wcontrol.clickJSEon(cordyspage.SearchBtn);
		Thread.sleep(4000);
		// Besides the shared loading image, the search shows a separate progress bar, and the
		// results are read only after it is gone.
		library.waitForInVisibilityOfElement(By.xpath("//div[@id='progressbar1']"));
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		library.switchFrame("ufo_dialog_EndorsementDetails");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		Thread.sleep(4000);
		// Result rows expose the policy number in input fields, so their value attribute is read
		// instead of their text, which is empty for input elements.
		List<WebElement> PolicyList = base.getDriver()
				.findElements(By.xpath(
						"//tr[@__parent='PolicySearchViewGBox']//div[@class='fieldsbox']//input[@id='policy_number']"));
		for (int i = 1; i <= PolicyList.size(); i++) {
			By Policy = By.xpath(
					"(//tr[@__parent='PolicySearchViewGBox']//div[@class='fieldsbox']//input[@id='policy_number'])["
							+ i + "]");
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

			String PolicyNumber = null;
			PolicyNumber = report.getPolicyNumber();
			// Row matching uses the report's policy number unless that value reads "null"
			// (compared as text), in which case the Excel column is used instead.
			if (!PolicyNumber.equalsIgnoreCase("null")) {
				String value = wcontrol.GetAttributeValueon(Policy, "value");
				String PolicyTxt = report.getPolicyNumber();
				if (value.equalsIgnoreCase(PolicyTxt)) {
					library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
					// A ten-second pause comes before the double-click on the matched row, which
					// is what picks the policy; the loop then stops at the first match.
					Thread.sleep(10000);
					wcontrol.doubleClickWithJS(base.getDriver().findElement(Policy));
					break;
				}
			} else {
				String value = wcontrol.GetAttributeValueon(Policy, "value");
				String PolicyTxt = readExcel.TestDataInMap.get("PolicyNumber");
				if (value.equalsIgnoreCase(PolicyTxt)) {
					library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
					Thread.sleep(10000);
					wcontrol.doubleClickWithJS(base.getDriver().findElement(Policy));
					break;

				}
			}

		}
		// Back in EndorsDetailsFrame, the location dropdown on the main form is opened after
		// scrolling it into view.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(cordyspage.EndorsemnetLocaltionDrp);
		library.waitForVisibilityOfElement(cordyspage.EndorsemnetLocaltionDrp);
		wcontrol.clickJSEon(cordyspage.EndorsemnetLocaltionDrp);
		// As with the other dropdowns, the options appear in the "desktop" frame, not in the frame
		// that holds the dropdown.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		List<WebElement> LocationList = base.getDriver()
				.findElements(By.xpath("//div[@class='lightmedium selectdropdown unselectable']//div"));
		for (int i = 1; i <= LocationList.size(); i++) {
			By location = By
					.xpath("(//div[@class='lightmedium selectdropdown unselectable']//div)[" + i + "]");
			library.waitForVisibilityOfElement(location);
			// This match has no blank check; if the "EndorsementLocation" column is absent,
			// equalsIgnoreCase(null) returns false for every option and nothing is clicked.
			String LocationTxt = readExcel.TestDataInMap.get("EndorsementLocation");
			if (base.getDriver().findElement(location).getText().equalsIgnoreCase(LocationTxt)) {
				System.out.println(LocationTxt);
				wcontrol.clickJSEon(location);
				break;
			}

		}
	}

	/**
	 * Opens the endorsement type lookup, filters it by the Excel "EndorsementType" column in a
	 * nested dialog, confirms with OK, then double-clicks the result row whose name equals that
	 * value.
	 */
	@Given("Enter Endorsement Type")
	public void Enter_Endorsement_Type() throws Exception {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		wcontrol.scrollToView(cordyspage.EndorsTypeSearchBtn);
		library.waitForVisibilityOfElement(cordyspage.EndorsTypeSearchBtn);
		wcontrol.clickJSEon(cordyspage.EndorsTypeSearchBtn);
		// The lookup opens as a dialog iframe; its find button (navFind1) opens a second dialog
		// whose content sits in previewFrame, four frames below "desktop".
		library.switchFrame("ufo_dialog_EndorsementDetails");
		wcontrol.scrollToView(By.id("navFind1"));
		library.waitForVisibilityOfElement(By.id("navFind1"));
		wcontrol.clickJSEon(By.id("navFind1"));
		library.switchFrame("ufo_dialog_xforms_zoom_EndorsementDetails");
		library.switchFrame("previewFrame");
		// With a blank type column, no filter text is typed, OK is still pressed, and the result
		// loop below clicks nothing.
		if (readExcel.TestDataInMap.get("EndorsementType") != null
				&& !readExcel.TestDataInMap.get("EndorsementType").isEmpty()) {
			library.waitForVisibilityOfElement(cordyspage.EndorsementNameTxt);
			wcontrol.EnterValueon(cordyspage.EndorsementNameTxt,
					readExcel.TestDataInMap.get("EndorsementType"));
		}
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		Thread.sleep(4000);

		library.waitForVisibilityOfElement(By.xpath("//button[@id='buttonOk']"));
		wcontrol.Clickon(By.xpath("//button[@id='buttonOk']"));

		// Once OK closes the filter dialog, the driver returns to the lookup dialog frame, where
		// the filtered rows are listed.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		library.switchFrame("ufo_dialog_EndorsementDetails");

		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		List<WebElement> TypeList = base.getDriver().findElements(By.xpath(
				"(//tr[@__parent='EndorsementTypesGBox']//div[@class='fieldsbox']//input[@id='_name'])"));
		for (int i = 1; i <= TypeList.size(); i++) {
			By Type = By.xpath(
					"(//tr[@__parent='EndorsementTypesGBox']//div[@class='fieldsbox']//input[@id='_name'])["
							+ i + "]");
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

			if (readExcel.TestDataInMap.get("EndorsementType") != null
					&& !readExcel.TestDataInMap.get("EndorsementType").isEmpty()) {
				String value = wcontrol.GetAttributeValueon(Type, "value");
				String TypeTxt = readExcel.TestDataInMap.get("EndorsementType");
				// Unlike the other lookups, this match is case-sensitive, so a type stored as
				// "abc" will not match a row showing "ABC".
				if (value.equals(TypeTxt)) {
					library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
					wcontrol.doubleClickWithJS(base.getDriver().findElement(Type));
					break;

				}
			}
		}
	}
	
	/**
	 * Attaches a document and submits the request, enters initiator remarks in the submission
	 * dialog and submits again. It then stores the reference number from the confirmation text in
	 * report for the later search steps.
	 */
	@Given("Save the cordys Reference number")
	public void Save_the_cordys_Refernece_number() throws Exception {

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("EndorsDetailsFrame");
		// The radio button that selects all document types is chosen before the upload field is
		// filled.
		wcontrol.Clickon(cordyspage.DocumentTyeAll_rdoBtn);
		// The absolute path of a workbook under TestData in the run directory is typed into the
		// upload field to supply the file, so that workbook must exist there when the step runs.
		String XlFilePath = System.getProperty("user.dir") + "/TestData/TestXL.xlsx";
		wcontrol.EnterValueon(cordyspage.DocumentUpload_txt, XlFilePath);
		wcontrol.Clickon(cordyspage.Add_btn);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");

		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

		library.waitForVisibilityOfElement(cordyspage.SubmitBtn);
		wcontrol.clickJSEon(cordyspage.SubmitBtn);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		// The submission dialog is a separate iframe located by its full id; remarks, the second
		// Submit and the confirmation all live inside it.
		library.switchFrame("ufo_dialog_EndorsementRequestSubmission00155D14-8C03-11E1-EE32-1A3FD77C9DDA");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		if (readExcel.TestDataInMap.get("InitiatorRemarks") != null
				&& !readExcel.TestDataInMap.get("InitiatorRemarks").isEmpty()) {
			library.waitForVisibilityOfElement(cordyspage.InitatorRemarks_txt);
			wcontrol.EnterValueon(cordyspage.InitatorRemarks_txt,
					readExcel.TestDataInMap.get("InitiatorRemarks"));
		}
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(cordyspage.SubmitBtn);
		library.waitForVisibilityOfElement(cordyspage.SubmitBtn);
		wcontrol.Clickon(cordyspage.SubmitBtn);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrame("ufo_dialog_EndorsementRequestSubmission00155D14-8C03-11E1-EE32-1A3FD77C9DDA");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(By.id("DialogueRT"));

		// The reference number is taken as the last eight characters of the confirmation text; for
		// example, "Request submitted 40012345" yields "40012345". Text shorter than eight
		// characters makes substring throw StringIndexOutOfBoundsException.
		String CordysRefernecNumber = wcontrol.GetTexton(By.id("DialogueRT"));
		CordysRefernecNumber = CordysRefernecNumber.substring(CordysRefernecNumber.length() - 8);
		System.out.println("Cordys refernece No : " + CordysRefernecNumber);
		report.setCordysReferenceNo(CordysRefernecNumber);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(By.id("OKBtn"));
		wcontrol.clickJSEon(By.id("OKBtn"));

	}
	
	/**
	 * Opens the endorsement details history, searches by the saved reference number, and checks
	 * that the highlighted row shows that number with status SUBMITTED. It stores the row's
	 * pending level, then signs out.
	 */
	@Given("Submit for Approval")
	public void Submit_for_Approval() throws InterruptedException {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

		library.waitForVisibilityOfElement(cordyspage.EndorsementDetailsBtn);
		wcontrol.clickJSEon(cordyspage.EndorsementDetailsBtn);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrameElement(cordyspage.EndoHistory_Frame);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

		library.waitForVisibilityOfElement(cordyspage.EndorsementIDtxt);
		wcontrol.EnterValueon(cordyspage.EndorsementIDtxt, report.getCordysReferenceNo());
		library.waitForVisibilityOfElement(cordyspage.SearchBtn);
		wcontrol.clickJSEon(cordyspage.SearchBtn);

		// The row locators target the row styled "evenrow highlight", so every value read here
		// comes from whichever row the grid highlights after the search.
		By endorsementID = By.xpath(
				"//tbody//tr[@class='evenrow highlight']//td//div//input[@id='EndorsementId']");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(endorsementID);
		library.waitForVisibilityOfElement(endorsementID);
		String cordysNumber=wcontrol.GetAttributeValueon(endorsementID, "value");
		// The TestNG assertion takes the actual value first and the expected value second; a
		// mismatch throws AssertionError and the rest of the step is skipped.
		Assert.assertEquals(cordysNumber, report.getCordysReferenceNo(), "Cordys reference number mismatch");
		
		By Status = By.xpath(
				"//tbody//tr[@class='evenrow highlight']//td//div//input[@id='Status']");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(Status);
		String StatusTxt=wcontrol.GetAttributeValueon(Status, "value");
		Assert.assertEquals(StatusTxt, "SUBMITTED","Wrong status");
		
		By PendingLevel = By.xpath(
				"//tbody//tr[@class='evenrow highlight']//td//div//input[@id='PendingLevel']");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(PendingLevel);
		library.waitForVisibilityOfElement(PendingLevel);
		String PendingLevelTxt=wcontrol.GetAttributeValueon(PendingLevel, "value");
		// The pending level saved here decides which team the inbox search in the next step
		// filters by.
		report.setPendingLevel(PendingLevelTxt);
		
		Thread.sleep(2000);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);		
		library.waitForVisibilityOfElement(cordyspage.SignOutBtn);
		wcontrol.clickJSEon(cordyspage.SignOutBtn);
		// Seeing the login username field inside app_iframe is taken as proof that sign-out
		// finished.
		try {
		Thread.sleep(4000);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.waitForVisibilityOfElement(cordyspage.usernameTxt);
		}
		catch(Exception e) {
			// Any exception in the wait above leads here; up to four more sign-out clicks are made
			// while the username field is absent. Each pass ends in app_iframe so that the
			// condition checks the frame where that field appears.
			int limit =0;
			// Retry sign out until the login field is shown
			while (base.getDriver().findElements(cordyspage.usernameTxt).size()==0 && limit <=3) {
				base.getDriver().switchTo().defaultContent();
				library.switchFrame("desktop");
				library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
				library.waitForVisibilityOfElement(cordyspage.SignOutBtn);
				wcontrol.clickJSEon(cordyspage.SignOutBtn);
				library.switchFrame("app_iframe");
				limit++;
			}
		}		
		
	}
	
	/**
	 * As the approver, opens My Inbox, limits the search to the team chosen from the saved pending
	 * level, filters by the reference number and double-clicks the matching inbox entry.
	 */
	@Given("Search by cordys reference number")
	public void Search_by_cordys_refernece_number() {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.OrganizationDrp);
		wcontrol.clickJSEon(cordyspage.OrganizationDrp);
		List<WebElement> OrganizationList = base.getDriver()
				.findElements(By.xpath("//div[@class='lightmedium selectdropdown unselectable']//div"));
		for (int i = 1; i <= OrganizationList.size(); i++) {
			By organization = By
					.xpath("(//div[@class='lightmedium selectdropdown unselectable']//div)[" + i + "]");
			library.waitForVisibilityOfElement(organization);
			if (readExcel.TestDataInMap.get("Organization") != null
					&& !readExcel.TestDataInMap.get("Organization").isEmpty()) {
				String organzationTxt = readExcel.TestDataInMap.get("Organization");
				if (base.getDriver().findElement(organization).getText().equalsIgnoreCase(organzationTxt)) {
					System.out.println(organzationTxt);
					wcontrol.clickJSEon(organization);
					break;
				}
			}
		}

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		List<WebElement> TypeList = base.getDriver()
				.findElements(By.xpath("//div[@direction='horizontal']//div//h4"));
		for (int i = 1; i <= TypeList.size(); i++) {
			By Type = By.xpath("(//div[@direction='horizontal']//div//h4)[" + i + "]");
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			// The tab is chosen by the fixed heading "My Inbox" rather than by test data.
			if (base.getDriver().findElement(Type).getText().equalsIgnoreCase("My Inbox")) {
				library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
				library.waitForVisibilityOfElement(Type);
				wcontrol.clickJSEon(Type);
				break;
			}
		}
		
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.SearchMenu);
		wcontrol.clickJSEon(cordyspage.SearchMenu);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrameElement(cordyspage.SearchingNotifyFrame);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.WithinDrp);
		wcontrol.clickJSEon(cordyspage.WithinDrp);
		String withTxt=null;
		System.out.println(report.getPendingLevel());
		// The match ignores case, so a pending level of "PENDING WITH OPS TEAM" selects
		// "Endorsement Operations Team"; any other level selects "Endorsement Chief Underwriting
		// Officer".
		if(report.getPendingLevel().equalsIgnoreCase("Pending with Ops team")) {
			withTxt="Endorsement Operations Team";
		}
		else{
			withTxt="Endorsement Chief Underwriting Officer";
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		List<WebElement> withinList = base.getDriver()
				.findElements(By.xpath("//div[@class='lightmedium selectdropdown unselectable']//div"));
		for (int i = 1; i <= withinList.size(); i++) {
			By with = By
					.xpath("(//div[@class='lightmedium selectdropdown unselectable']//div)[" + i + "]");
			library.waitForVisibilityOfElement(with);
			String optionTxt = base.getDriver().findElement(with).getText();
			if (optionTxt.equalsIgnoreCase(withTxt)) {
				wcontrol.clickJSEon(with);
				break;
			}
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrameElement(cordyspage.SearchingNotifyFrame);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.AdvancedSearchLink);
		// The advanced search takes the reference number as a value, adds it to the criteria list,
		// and only then runs the search.
		wcontrol.clickJSEon(cordyspage.AdvancedSearchLink);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.valueTxt);
		wcontrol.EnterValueon(cordyspage.valueTxt, report.getCordysReferenceNo());
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.addListButton);
		wcontrol.clickJSEon(cordyspage.addListButton);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.SearchNowBtn);
		wcontrol.clickJSEon(cordyspage.SearchNowBtn);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");
		library.switchFrameElement(cordyspage.MyInboxFrame);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		// contains() matches on a substring, so the first grid cell whose text includes the
		// reference number is opened, even if that cell holds more text around it.
		By referenceNo=By.xpath("//div[@class='xgridcontainer']//div[contains(text(),'"+report.getCordysReferenceNo()+"')]");
		library.waitForVisibilityOfElement(referenceNo);
		wcontrol.doubleClickWithJS(base.getDriver().findElement(referenceNo));
	}
	
	/**
	 * Works in the opened task: picks the Excel "ReasonForEndorsement", ticks the all-documents
	 * check box and presses Approve. In the feedback dialog it sets today's date and any approver
	 * remarks and submits, then reopens the history and asserts status OPS-APPROVED before taking
	 * a screenshot.
	 */
	@Given("Approve the Endorsement")
	public void Approve_the_Endorsement() throws Exception {

		// The task form is reached through four frames located from page element locators, then
		// EndorsementDetailsFrame by name; the same path is rebuilt after each dropdown, because
		// dropdown options are read from "desktop".
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrameElement(cordyspage.AppwrapperFrame);
		library.switchFrameElement(cordyspage.TaskViewDivFrame);
		library.switchFrameElement(cordyspage.MainAppTaskViewFrame);
		library.switchFrameElement(cordyspage.ActiveDetailsFrame);
		library.switchFrame("EndorsementDetailsFrame");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

		wcontrol.scrollToView(cordyspage.ReasonForEndorseDrp);
		library.waitForVisibilityOfElement(cordyspage.ReasonForEndorseDrp);
		wcontrol.clickJSEon(cordyspage.ReasonForEndorseDrp);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		List<WebElement> ReasonForEndorseList = base.getDriver()
				.findElements(By.xpath("//div[@class='lightmedium selectdropdown unselectable']//div"));
		for (int i = 1; i <= ReasonForEndorseList.size(); i++) {
			By ReasonForEndorse = By
					.xpath("(//div[@class='lightmedium selectdropdown unselectable']//div)[" + i + "]");
			library.waitForVisibilityOfElement(ReasonForEndorse);
			if (readExcel.TestDataInMap.get("ReasonForEndorsement") != null
					&& !readExcel.TestDataInMap.get("ReasonForEndorsement").isEmpty()) {
				String ReasonForEndorseTxt = readExcel.TestDataInMap.get("ReasonForEndorsement");
				if (base.getDriver().findElement(ReasonForEndorse).getText()
						.equalsIgnoreCase(ReasonForEndorseTxt)) {
					System.out.println(ReasonForEndorseTxt);
					wcontrol.clickJSEon(ReasonForEndorse);
					break;
				}
			}
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrameElement(cordyspage.AppwrapperFrame);
		library.switchFrameElement(cordyspage.TaskViewDivFrame);
		library.switchFrameElement(cordyspage.MainAppTaskViewFrame);
		library.switchFrameElement(cordyspage.ActiveDetailsFrame);
		library.switchFrame("EndorsementDetailsFrame");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(cordyspage.AllDocVerifyChkBox);
		library.waitForVisibilityOfElement(cordyspage.AllDocVerifyChkBox);
		wcontrol.clickJSEon(cordyspage.AllDocVerifyChkBox);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrameElement(cordyspage.AppwrapperFrame);
		library.switchFrameElement(cordyspage.TaskViewDivFrame);
		library.switchFrameElement(cordyspage.MainAppTaskViewFrame);
		library.switchFrameElement(cordyspage.ActiveDetailsFrame);
		// The Approve button sits in ActiveDetailsFrame, one level above EndorsementDetailsFrame,
		// which is why the path here stops one frame short.
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.ApproveBtn);
		wcontrol.clickJSEon(cordyspage.ApproveBtn);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		Thread.sleep(5000);

		// The feedback dialog's iframe is looked for first from the current frame; if it is not
		// found there, the search starts again from the "desktop" frame.
		if (base.getDriver().findElements(By.xpath("//div[contains(@id,'feedbackbox')]//iframe")).size() > 0) {
			library.switchFrameElement(By.xpath("//div[contains(@id,'feedbackbox')]//iframe"));
		} else {
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("desktop");
			library.switchFrameElement(By.xpath("//div[contains(@id,'feedbackbox')]//iframe"));
		}

		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.EffectiveDate);
		// The effective date is today's date, formatted with the pattern MM/dd/yyyy.
		wcontrol.EnterValueon(cordyspage.EffectiveDate, library.todaysDate("MM/dd/yyyy"));
		if (readExcel.TestDataInMap.get("ApproverRemarks") != null
				&& !readExcel.TestDataInMap.get("ApproverRemarks").isEmpty()) {
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			library.waitForVisibilityOfElement(cordyspage.RemarksTxt);
			wcontrol.EnterValueon(cordyspage.RemarksTxt, readExcel.TestDataInMap.get("ApproverRemarks"));

		}
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		library.waitForVisibilityOfElement(cordyspage.SubmitBtn);
		wcontrol.Clickon(cordyspage.SubmitBtn);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");

		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		// Expanding this control shows the tab headings, and the loop below opens the one titled
		// "EndorsementDetailsHistory".
		library.waitForVisibilityOfElement(cordyspage.ExpandDrp);
		wcontrol.clickJSEon(cordyspage.ExpandDrp);
		Thread.sleep(2000);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");

		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		List<WebElement> TypeList = base.getDriver()
				.findElements(By.xpath("//div[@direction='horizontal']//div//h4"));
		for (int i = 1; i <= TypeList.size(); i++) {
			By Type = By.xpath("(//div[@direction='horizontal']//div//h4)[" + i + "]");
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			library.waitForVisibilityOfElement(Type);
			if (base.getDriver().findElement(Type).getText()
					.equalsIgnoreCase("EndorsementDetailsHistory")) {
				library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
				library.waitForVisibilityOfElement(Type);
				wcontrol.clickJSEon(Type);
				break;
			}
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrameElement(cordyspage.EndoHistory_Frame);
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);

		library.waitForVisibilityOfElement(cordyspage.EndorsementIDtxt);
		wcontrol.EnterValueon(cordyspage.EndorsementIDtxt, report.getCordysReferenceNo());
		library.waitForVisibilityOfElement(cordyspage.SearchBtn);
		wcontrol.clickJSEon(cordyspage.SearchBtn);

		By endorsementID = By.xpath(
				"//tbody//tr[@class='evenrow highlight']//td//div//input[@id='EndorsementId']");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(endorsementID);
		library.waitForVisibilityOfElement(endorsementID);
		String cordysNumber=wcontrol.GetAttributeValueon(endorsementID, "value");
		Assert.assertEquals(cordysNumber, report.getCordysReferenceNo(), "Cordys reference number mismatch");
		
		By Status = By.xpath(
				"//tbody//tr[@class='evenrow highlight']//td//div//input[@id='Status']");
		library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
		wcontrol.scrollToView(Status);
		library.waitForVisibilityOfElement(Status);
		String StatusTxt=wcontrol.GetAttributeValueon(Status, "value");
		// After approval, the same highlighted history row must now show OPS-APPROVED instead of
		// the SUBMITTED status checked by the submit step.
		Assert.assertEquals(StatusTxt, "OPS-APPROVED","Wrong status");
		
		// The screenshot is taken only when both assertions above have passed.
		basedefins.takeScreenShot("Endorsement Approved");
		
	}
}
