/*
 * Cucumber step definitions that drive a browser through an insurance flow: picking a product,
 * entering vehicle, RTO, customer, coverage, financier and nominee data, saving the proposal,
 * paying, and then searching, verifying, downloading and emailing the resulting documents. Almost
 * every input comes from the current spreadsheet row in readExcel.TestDataInMap, looked up by
 * column name, and most fields are skipped when their column is missing or blank. Values captured
 * from the screen or the sheet (premium, proposal number, holder code, policy number, registration
 * number) are written into the shared ReportOut. Later search, verification and email steps read
 * them back, so in a scenario the capturing steps must run before the steps that consume them.
 * Nearly every interaction first waits for the loading image load_img to disappear and for the
 * target to be visible or clickable, then acts through WebControl.
 */
package com.quamelor.stepDefinition.NeocoreEpolicy;

import com.quamelor.PageElements.Web.neocore_pageElements;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReadEmail;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;

import java.util.List;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Assert;
import org.testng.asserts.SoftAssert;

/**
 * Column values are inserted straight into XPath string literals in several steps, so a value that
 * contains a single quote breaks those locators; a missing column comes back as null, which the
 * guarded blocks skip but unguarded lookups pass on as is.
 */
public class NEOCOREpolicycreation {

	private Hooks base;
	private LibraryClass library;
	private WebControl wcontrol;
	private ExcelUtility readExcel;
	private neocore_pageElements neocore_page;
	/**
	 * Raw multi-line text of the proposal details panel; it is filled and split only by
	 * Get_and_store_proposal_Details.
	 */
	private String Proposal_Details = null;
	/**
	 * Engine and chassis numbers hold either the sheet value or a generated one, and the same
	 * value is copied into the report.
	 */
	private String EngineNo = null;
	private String ChassisNo = null;
	/**
	 * Registration suffix or number entered by Enter_customer_Details; it is also pushed into the
	 * report as the registration number.
	 */
	private String RegisterNo = null;
	/**
	 * Premium, proposal number and holder code are the three pieces parsed out of
	 * Proposal_Details.
	 */
	private String Premium = null;
	private String ProposalNo = null;
	private String PolicyHolderCode = null;
	/**
	 * Shared value store that carries data between steps; the search, verify, share and email
	 * steps read what earlier steps wrote here.
	 */
	private ReportOut report;
	private BaseDefins basedef;
	private ReadEmail readEmail;
	/**
	 * A single SoftAssert for the whole object: verify_policy and verify_searchResult record
	 * mismatches on it without stopping, and each ends with assertAll, which throws if any
	 * recorded check failed.
	 */
	SoftAssert softassert = new SoftAssert();

	/**
	 * Only stores the eight injected collaborators; nothing touches the browser until a step runs.
	 */
	public NEOCOREpolicycreation(Hooks base, LibraryClass library, WebControl wcontrol, ExcelUtility readExcel,
			neocore_pageElements neocore_page, ReportOut report, BaseDefins basedef, ReadEmail readEmail) {
		this.base = base;
		this.library = library;
		this.wcontrol = wcontrol;
		this.readExcel = readExcel;
		this.neocore_page = neocore_page;
		this.report = report;
		this.basedef = basedef;
		this.readEmail = readEmail;
	}

	/**
	 * Maps a button label from the feature file to a page locator, runs any extra waits or data
	 * capture that label needs, and then clicks through one shared wait, click and wait sequence.
	 */
	@Given("Click {string} Button")
	public void click_button(String button) throws Throwable {
		By BtnType = null;
		// Lets any loader from the previous action finish before the switch, so the summary labels
		// read in the Save Proposal case are settled.
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		switch (button) {
		case "Recalculate":
			BtnType = neocore_page.Recalculate_Btn;
			break;
		case "Proceed For Proposal":
			BtnType = neocore_page.proceedForProposal_btn;
			break;
		case "Save Proposal":
			// Save Proposal reads the holder, premium, registration and policy dates from the
			// summary before the click, while those labels are still on screen.
			report.setPolicyHolder(wcontrol.GetTexton(neocore_page.summary_Holdername));
			System.out.println(report.getPolicyHolder());
			// A fixed escaped character sequence is removed from the premium label before storing
			// it; verify_policy later turns this value into a Float after dropping commas, so any
			// other leftover character would make that parse throw.
			report.setPremiumValue(wcontrol.GetTexton(neocore_page.summary_premium_label)
					.replace("\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00b9", ""));
			System.out.println(report.getPremiumValue());
			// The same summary label goes into both the registration number and the vehicle
			// registration number, so later searches by Vehicle Registration No find a value in
			// the report.
			report.setRegistrationNumber(wcontrol.GetTexton(neocore_page.summary_VehReg_label));
			report.setVehicleRegNo(wcontrol.GetTexton(neocore_page.summary_VehReg_label));
			System.out.println(report.getRegistrationNumber());
			report.setPolicyInceptionDate(wcontrol.GetTexton(neocore_page.summary_polStartDate_label));
			System.out.println(report.getPolicyInceptionDate());
			report.setPolicyExpiryDate(wcontrol.GetTexton(neocore_page.summary_polEndDate_label));
			System.out.println(report.getPolicyExpiryDate());
			BtnType = neocore_page.SaveProposal_btn;
			break;
		case "Save Premium":
			BtnType = neocore_page.savepremium_btn;
			break;
		case "Continue":
			// Continue sleeps a fixed two seconds and then waits for the loader again before the
			// button is looked up.
			Thread.sleep(2000L);
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			BtnType = neocore_page.continue_btn;
			break;
		case "Search":
			library.waitForVisibilityOfElement(neocore_page.search_btn);
			BtnType = neocore_page.search_btn;
			break;
		case "PayNow":
			library.waitForVisibilityOfElement(neocore_page.Paynow_btn);
			BtnType = neocore_page.Paynow_btn;
			break;
		case "Buy Now":
			BtnType = neocore_page.BuyNow_btn;
			break;
		case "Share":
			library.waitForVisibilityOfElement(neocore_page.Share_btn);
			BtnType = neocore_page.Share_btn;
			break;
		case "Download":
			library.waitForVisibilityOfElement(neocore_page.download_btn);
			BtnType = neocore_page.download_btn;
			break;
		case "Doc_Download":
			library.waitForVisibilityOfElement(neocore_page.DocDownload_btn);
			BtnType = neocore_page.DocDownload_btn;
			break;
		case "Rollover":
			library.waitForVisibilityOfElement(neocore_page.rollover_btn);
			BtnType = neocore_page.rollover_btn;
			break;
		case "Menu":
			BtnType = neocore_page.Menu;
			break;
		case "Edit Renewal":
			library.waitForVisibilityOfElement(neocore_page.EditRenewal_btn);
			BtnType = neocore_page.EditRenewal_btn;
			break;
		case "Update":
			library.waitForVisibilityOfElement(neocore_page.Update_btn);
			BtnType = neocore_page.Update_btn;
			break;
		default:
			System.out.println("Given Buttontype not available for selection");
		}
		// Shared tail for every label: wait for visible, wait for clickable, click, then wait for
		// the loader to clear so the next step starts on a settled page.
		library.waitForVisibilityOfElement(BtnType);
		library.waitForClickableElement(BtnType);
		wcontrol.Clickon(BtnType);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
	}

	/**
	 * Opens a top-level menu entry; only "product Type" takes its text from the sheet (ProductType
	 * column), while Renewal and Policy Search use the label itself as the text to match.
	 */
	@Given("Select {string} from the menu")
	public void click_Product_Menu(String Option) {
		By Menu = null;
		String product = null;
		switch (Option) {
		case "product Type":
			product = readExcel.TestDataInMap.get("ProductType");
			// contains(text()) matches a substring, so a product name that is part of a longer
			// menu label can also match.
			Menu = By.xpath("//div//span[contains(text(),'" + product + "')]");
			break;
		case "Renewal":
			Menu = By.xpath("//div[contains(text(),'" + Option + "')]");
			break;
		case "Policy Search":
			Menu = By.xpath("//div[contains(text(),'" + Option + "')]");
			break;
		default:
			System.out.println("Given menu is not available for selection");
		}
		library.waitForVisibilityOfElement(Menu);
		library.waitForClickableElement(Menu);
		wcontrol.Clickon(Menu);
	}

	@Given("Select {string} from the products")
	public void click_Sub_Product_Menu(String SubMenu) throws Throwable {

		// SubProduct is required here: a missing column makes the split below throw.
		String subproduct = readExcel.TestDataInMap.get("SubProduct");
		// Only the part before the first dash is stored as the policy product, so "Motor Plan -
		// 101" becomes "Motor Plan " with a trailing space; verify_searchResult removes all spaces
		// before comparing, so that space does no harm.
		report.setPolicyProduct(subproduct.split("-")[0]);
		// The sub-product entry is found by text inside a div with class ng-star-inserted.
		By sub_product = By.xpath("//div[@class='ng-star-inserted']/div[contains(text(),'" + subproduct + "')]");
		library.waitForVisibilityOfElement(sub_product);
		library.waitForClickableElement(sub_product);
		wcontrol.Clickon(sub_product);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
	}

	/**
	 * Ticks one of three named checkboxes through clickJSEon rather than Clickon; the label
	 * decides which locator is used.
	 */
	@Given("Click {string} CheckBox")
	public void click_CheckBox(String checkBoxName) throws Throwable {

		library.waitForInVisibilityOfElement(neocore_page.load_img);
		By CheckBoxType = null;

		switch (checkBoxName) {
		case "No Previous Policy":
			CheckBoxType = neocore_page.Noprev_policy_chBx;
			break;
		case "Is your vehicle hypothicated":
			CheckBoxType = neocore_page.VehicleHypothicated_chBx;
			break;
		case "Break in":
			CheckBoxType = neocore_page.BreakIn_chBx;
			break;
		default:
			System.out.println("Given CheckBoxType not available for selection");

		}

		library.waitForVisibilityOfElement(CheckBoxType);
		library.waitForClickableElement(CheckBoxType);
		wcontrol.clickJSEon(CheckBoxType);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
	}

	@Given("Enter customer Details")
	public void Enter_customer_Details() throws Throwable {

		// The "Previous Policy" column (with a space) only sets the no-previous-policy checkbox:
		// "Yes" in any case makes sure it is unticked, any other non-empty value makes sure it is
		// ticked, and a blank leaves it as it is.
		if (readExcel.TestDataInMap.get("Previous Policy") != null
				&& !readExcel.TestDataInMap.get("Previous Policy").isEmpty()) {
			if (readExcel.TestDataInMap.get("Previous Policy").equalsIgnoreCase("Yes")) {
				// isSelected is checked first so the click only happens when the box is in the
				// wrong state; clicking blindly would flip a box that is already correct.
				if (base.getDriver().findElement(neocore_page.Noprev_policy_chBx).isSelected()) {
					wcontrol.Clickon(neocore_page.Noprev_policy_chBx);
				}
			} else {
				if (!base.getDriver().findElement(neocore_page.Noprev_policy_chBx).isSelected()) {
					wcontrol.Clickon(neocore_page.Noprev_policy_chBx);
				}
			}
		}

		library.waitForInVisibilityOfElement(neocore_page.load_img);
		// The registration input is found by its ng-reflect-name attribute; both the RTO code and
		// the registration number are typed into this same field.
		By reg_num = By.xpath("//input[@ng-reflect-name='RegistrationNumber']");

		// The RTO code goes in first, then the registration part below, when each column is
		// present.
		if (readExcel.TestDataInMap.get("RTOcode") != null && !readExcel.TestDataInMap.get("RTOcode").isEmpty()) {
			String rtocode = readExcel.TestDataInMap.get("RTOcode");
			library.waitForVisibilityOfElement(reg_num);
			wcontrol.EnterValueon(reg_num, rtocode);
		}
		if (readExcel.TestDataInMap.get("RegisterNumber") != null
				&& !readExcel.TestDataInMap.get("RegisterNumber").isEmpty()) {
			// "Random" (any case) builds a registration part from library helpers; any other value
			// is typed as given.
			if (readExcel.TestDataInMap.get("RegisterNumber").equalsIgnoreCase("Random")) {
				library.waitForVisibilityOfElement(reg_num);
				// The generated part starts with a dash, then two random characters from
				// generateRandomString(2), another dash, and the result of
				// generateRandomNumbers(4, 9999).
				RegisterNo = "-" + library.generateRandomString(2) + "-" + library.generateRandomNumbers(4, 9999);
				wcontrol.EnterValueon(reg_num, RegisterNo);
				wcontrol.EnterKeyon(reg_num, Keys.TAB);
				// findElements returns an empty list instead of throwing when no OK popup appears,
				// so the click only happens if the popup is really there.
				if (base.getDriver().findElements(neocore_page.Ok_btn).size() > 0) {
					wcontrol.Clickon(neocore_page.Ok_btn);
				}
			} else {
				library.waitForVisibilityOfElement(reg_num);
				RegisterNo = readExcel.TestDataInMap.get("RegisterNumber");
				wcontrol.EnterValueon(reg_num, RegisterNo);
			}
			// The report keeps only the part entered here, not the RTO code; the print below joins
			// the RTO code column and the stored part for the log.
			report.setRegistrationNumber(RegisterNo);
			System.out.println(readExcel.TestDataInMap.get("RTOcode") + report.getRegistrationNumber());
		}
		// "PreviousPolicy" without a space is a different column from "Previous Policy" above;
		// this one holds the text typed into the previous policy field.
		if (readExcel.TestDataInMap.get("PreviousPolicy") != null
				&& !readExcel.TestDataInMap.get("PreviousPolicy").isEmpty()) {
			// A fixed two-second pause runs before waiting for the previous policy field.
			Thread.sleep(2000);
			library.waitForVisibilityOfElement(neocore_page.Previous_policy_txt);
			wcontrol.EnterValueon(neocore_page.Previous_policy_txt, readExcel.TestDataInMap.get("PreviousPolicy"));
		}

		if (readExcel.TestDataInMap.get("PreviousInsur") != null
				&& !readExcel.TestDataInMap.get("PreviousInsur").isEmpty()) {
			String select_category = readExcel.TestDataInMap.get("PreviousInsur");
			library.waitForVisibilityOfElement(neocore_page.Previous_policyInsur_txt);
			Thread.sleep(1000);
			wcontrol.actionDropDown(neocore_page.Previous_policyInsur_txt, select_category);
		}
		if (readExcel.TestDataInMap.get("BranchName") != null && !readExcel.TestDataInMap.get("BranchName").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.BranchName);
			wcontrol.EnterValueon(neocore_page.BranchName, readExcel.TestDataInMap.get("BranchName"));
		}
		if (readExcel.TestDataInMap.get("PreviousType") != null
				&& !readExcel.TestDataInMap.get("PreviousType").isEmpty()) {
			String select_category = readExcel.TestDataInMap.get("PreviousType");
			library.waitForVisibilityOfElement(neocore_page.Previous_policyType_txt);
			// The previous policy type field is cleared before the dropdown action, so the typed
			// choice is not mixed with what was there before.
			wcontrol.clearText(neocore_page.Previous_policyType_txt);
			wcontrol.actionDropDown(neocore_page.Previous_policyType_txt, select_category);

		}
		if (readExcel.TestDataInMap.get("PreviousRED") != null
				&& !readExcel.TestDataInMap.get("PreviousRED").isEmpty()) {
			// The keyword TODAY does not mean today's date: it enters the result of
			// DateincrementDecrement(-10, "dd/MMM/yyyy"), while any other value is typed exactly
			// as written in the sheet.
			if (readExcel.TestDataInMap.get("PreviousRED").equalsIgnoreCase("TODAY")) {
				// removeattribute is called on the date field before typing in both branches, so
				// the value is typed into the input directly rather than picked from a calendar.
				library.removeattribute(neocore_page.PreviousRED_txt);
				String PreviousRED = null;
				PreviousRED = library.DateincrementDecrement(-10, "dd/MMM/yyyy");
				wcontrol.EnterValueon(neocore_page.PreviousRED_txt, PreviousRED);
				wcontrol.EnterKeyon(neocore_page.PreviousRED_txt, Keys.TAB);
				wcontrol.EnterKeyon(neocore_page.PreviousRED_txt, Keys.TAB);
			} else {
				library.removeattribute(neocore_page.PreviousRED_txt);
				String PreviousRED = null;
				PreviousRED = readExcel.TestDataInMap.get("PreviousRED");
				wcontrol.EnterValueon(neocore_page.PreviousRED_txt, PreviousRED);
				wcontrol.EnterKeyon(neocore_page.PreviousRED_txt, Keys.TAB);
				wcontrol.EnterKeyon(neocore_page.PreviousRED_txt, Keys.TAB);

			}

		}
		if (readExcel.TestDataInMap.get("Claims") != null && !readExcel.TestDataInMap.get("Claims").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.Claims_txt, readExcel.TestDataInMap.get("Claims"));
		}
		if (readExcel.TestDataInMap.get("ClaimsAmount") != null
				&& !readExcel.TestDataInMap.get("ClaimsAmount").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.ClaimedAmount_txt, readExcel.TestDataInMap.get("ClaimsAmount"));
		}
		if (readExcel.TestDataInMap.get("NCB") != null && !readExcel.TestDataInMap.get("NCB").isEmpty()) {
			String select_category = readExcel.TestDataInMap.get("NCB");
			library.waitForVisibilityOfElement(neocore_page.NCB_Dropdown);
			wcontrol.actionDropDown(neocore_page.NCB_Dropdown, select_category);
		}

		if (readExcel.TestDataInMap.get("CustomerType") != null
				&& !readExcel.TestDataInMap.get("CustomerType").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.customertype_txt);
			// Corporate customers are typed in and their option is then clicked by its visible
			// text; every other customer type goes through actionDropDown.
			if (readExcel.TestDataInMap.get("CustomerType").equalsIgnoreCase("Corporate")) {
				String CustType = readExcel.TestDataInMap.get("CustomerType");

				wcontrol.scrollToView(neocore_page.customertype_txt);
				wcontrol.EnterValueon(neocore_page.customertype_txt, CustType);
				Thread.sleep(1000);
				// The option is clicked through clickJSEon after a one-second pause, matched by a
				// span inside mat-option whose text contains the customer type.
				wcontrol.clickJSEon(By.xpath("//div/mat-option/span[contains(text(),'" + CustType + "')]"));

			} else {
				wcontrol.actionDropDown(neocore_page.customertype_txt, readExcel.TestDataInMap.get("CustomerType"));
			}
		}
		if (readExcel.TestDataInMap.get("CustomerName") != null
				&& !readExcel.TestDataInMap.get("CustomerName").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.customername_txt);
			wcontrol.EnterValueon(neocore_page.customername_txt, readExcel.TestDataInMap.get("CustomerName"));
		}
		if (readExcel.TestDataInMap.get("CustomerPincode") != null
				&& !readExcel.TestDataInMap.get("CustomerPincode").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.customerpincode_txt);
			wcontrol.EnterValueon(neocore_page.customerpincode_txt, readExcel.TestDataInMap.get("CustomerPincode"));
			wcontrol.EnterKeyon(neocore_page.customerpincode_txt, Keys.TAB);
		}
		// The business source is always set to INTERMEDIARY, cleared first, whatever the sheet
		// says; only the business location comes from the data.
		Thread.sleep(1000);
		library.waitForVisibilityOfElement(neocore_page.BusinessSource_txt);
		wcontrol.clearText(neocore_page.BusinessSource_txt);
		wcontrol.actionDropDown(neocore_page.BusinessSource_txt, "INTERMEDIARY");
		if (readExcel.TestDataInMap.get("Business Location") != null
				&& !readExcel.TestDataInMap.get("Business Location").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.BusinessLocation);
			wcontrol.actionDropDown(neocore_page.BusinessLocation, readExcel.TestDataInMap.get("Business Location"));
		}
	}

	@Given("Get and Store Proposal Details")
	public void Get_and_store_proposal_Details() throws Throwable {

		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.Proposal_details_txt);
		Proposal_Details = wcontrol.GetTexton(neocore_page.Proposal_details_txt);
		System.out.println(Proposal_Details);
		// Lines hold the premium, the proposal number and the holder code in that order
		String[] split1 = Proposal_Details.split("\\n");
		// The U+20B9 sign is escaped in the regex, so it splits on that literal character; the
		// piece at index 1 keeps any leading space.
		String[] Premiumdetail = split1[0].split("\\\u20b9");
		// Only the piece after the first dot is kept, so a number that itself contains a dot would
		// be cut short.
		String[] ProposalNumber = split1[1].split("\\.");
		String[] PolicyHolder = split1[2].split("\\.");
		Premium = Premiumdetail[1];
		System.out.println("Premium value: " + Premium);
		report.setPremiumValue(Premium);
		ProposalNo = ProposalNumber[1];
		System.out.println("Proposal Number: " + ProposalNo);
		report.setProposalNumber(ProposalNo);
		PolicyHolderCode = PolicyHolder[1];
		System.out.println("Policy Number: " + PolicyHolderCode);
		// The holder code is written to two report fields; search and verification steps read it
		// back through getPolicyHolderCode.
		report.setHolderCode(PolicyHolderCode);
		report.setPolicyHolderCode(PolicyHolderCode);
	}

	/**
	 * Waits for the policy number label (passing 400 as the second argument), reads it, takes a
	 * screenshot and stores it in two report fields before recording it with InsertQuery.
	 */
	@Given("Get and Store PolicyNumber Details")
	public void Get_and_store_policy_Details() throws Throwable {

		library.waitForVisibilityOfElement(neocore_page.policynumber_txt, 400);
		String policynumber = wcontrol.GetTexton(neocore_page.policynumber_txt);
		System.out.println("PolicyNumber : " + policynumber);
		basedef.takeScreenShot("Neocore policy Number");
		report.setNeo_PolicyNumber(policynumber);
		report.setPolicyNumber(policynumber);
		System.out.println(report.getNeo_PolicyNumber());
		
		// A null policy number fails the scenario with a hard assertion instead of inserting a
		// row; only a non-null number reaches InsertQuery, together with the report's application
		// name.
		if(policynumber!=null) {
			basedef.InsertQuery(report.getApplicationName(), policynumber);
		}
		else {
			Assert.fail("Policy Number is null");
		}

	}

	/**
	 * Types select_txt into element_txt, then walks the elements matching elements and clicks the
	 * first whose text equals select_txt exactly, case included. If none matches, nothing is
	 * clicked and no error is raised.
	 */
	public void autoSuggestDropdown(By element_txt, By elements, String select_txt) throws Exception {
		Thread.sleep(1000);
		wcontrol.EnterValueon(element_txt, select_txt);
		List<WebElement> veh_list = base.getDriver().findElements(elements);
		for (WebElement element : veh_list) {
			String txt = wcontrol.GetTexton(element);
			if (select_txt.equals(txt)) {
				wcontrol.Clickon(element);
				break;
			}
		}

	}

	/**
	 * Chooses the search type named in the Document Search column and then fills the search text.
	 * With a Document Search Text value, the sheet drives the search and its values become the
	 * expected results in the report. Without one, the text comes from values that earlier steps
	 * stored in the report.
	 */
	@And("Enter Documents Search Details")
	public void search_Document() throws Exception {
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.searchType_drp);
		library.waitForClickableElement(neocore_page.searchType_drp);
		Thread.sleep(500);
		// The search type dropdown is opened through clickJSEon after a short fixed pause.
		wcontrol.clickJSEon(neocore_page.searchType_drp);
		String Option = readExcel.TestDataInMap.get("Document Search");
		// The option text is wrapped in one space on each side inside contains, so it only matches
		// option labels that carry those padding spaces.
		By SearchOption = By.xpath("//mat-option//span[contains(text(),' " + Option + " ')]");
		library.waitForVisibilityOfElement(SearchOption);
		library.waitForClickableElement(SearchOption);
		wcontrol.clickJSEon(SearchOption);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		if (readExcel.TestDataInMap.get("Document Search Text") != null
				&& !readExcel.TestDataInMap.get("Document Search Text").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.searchText_txt, readExcel.TestDataInMap.get("Document Search Text"));
			// With the literal text "API DATA" the search box is filled again with the matching
			// report value, so a policy, customer code or proposal captured earlier in the
			// scenario is searched instead of the sheet text.
			if (readExcel.TestDataInMap.get("Document Search Text").equalsIgnoreCase("API DATA")) {
				switch (Option) {

				case "Policy":
					wcontrol.EnterValueon(neocore_page.searchText_txt, report.getPolicyNumber());
					break;
				case "Customer Code":
					wcontrol.EnterValueon(neocore_page.searchText_txt, report.getPolicyHolderCode());
					break;
				case "Proposal":
					wcontrol.EnterValueon(neocore_page.searchText_txt, report.getProposalNumber());
					break;
				default:
					System.out.println("No such option available for selection");
				}

			} else {
				// With any other search text the sheet value is copied into the report as the
				// expected value, so verify_searchResult compares the result against what was
				// typed.
				switch (Option) {
				case "Policy":
					report.setPolicyNumber(readExcel.TestDataInMap.get("Document Search Text"));
					break;
				case "Proposal":
					// A proposal search also sets the policy number, because the share and email
					// steps read getPolicyNumber.
					report.setProposalNumber(readExcel.TestDataInMap.get("Document Search Text"));
					report.setPolicyNumber(readExcel.TestDataInMap.get("Document Search Text"));
					break;
				case "Customer Code":
					report.setPolicyHolderCode(readExcel.TestDataInMap.get("Document Search Text"));
					break;
				case "Vehicle Registration No":
					report.setVehicleRegNo(readExcel.TestDataInMap.get("Document Search Text"));
					break;
				case "Mobile No":
					report.setMobileNumber(readExcel.TestDataInMap.get("Document Search Text"));
					break;
				default:
					System.out.println("No such option available for selection");

				}
			}

			// These optional columns override the expected product, premium, holder and dates in
			// the report, for scenarios that search existing data without creating it first.
			if (readExcel.TestDataInMap.get("Product Name") != null
					&& !readExcel.TestDataInMap.get("Product Name").isEmpty()) {
				report.setPolicyProduct(readExcel.TestDataInMap.get("Product Name"));
			}
			if (readExcel.TestDataInMap.get("Premium Value") != null
					&& !readExcel.TestDataInMap.get("Premium Value").isEmpty()) {				
				report.setPremiumValue(readExcel.TestDataInMap.get("Premium Value"));
			}
			if (readExcel.TestDataInMap.get("Policy Holder") != null
					&& !readExcel.TestDataInMap.get("Policy Holder").isEmpty()) {
				report.setPolicyHolder(readExcel.TestDataInMap.get("Policy Holder"));
			}
			if (readExcel.TestDataInMap.get("Inception Date") != null
					&& !readExcel.TestDataInMap.get("Inception Date").isEmpty()) {
				report.setPolicyInceptionDate(readExcel.TestDataInMap.get("Inception Date"));
			}
			if (readExcel.TestDataInMap.get("Expiry Date") != null
					&& !readExcel.TestDataInMap.get("Expiry Date").isEmpty()) {
				report.setPolicyExpiryDate(readExcel.TestDataInMap.get("Expiry Date"));
			}
		} else {

			// This branch compares Document Search without regard to case, unlike the
			// case-sensitive switch above, and it needs the column to be present since
			// equalsIgnoreCase is called on its value.
			if (readExcel.TestDataInMap.get("Document Search").equalsIgnoreCase("Policy")) {
				wcontrol.EnterValueon(neocore_page.searchText_txt, report.getPolicyNumber());
			}

			else if (readExcel.TestDataInMap.get("Document Search").equalsIgnoreCase("Customer code")) {
				wcontrol.EnterValueon(neocore_page.searchText_txt, report.getPolicyHolderCode());
			}

			else if (readExcel.TestDataInMap.get("Document Search").equalsIgnoreCase("Proposal")) {
				wcontrol.EnterValueon(neocore_page.searchText_txt, report.getProposalNumber());
			}

			else if (readExcel.TestDataInMap.get("Document Search").equalsIgnoreCase("Vehicle Registration No")) {
				wcontrol.EnterValueon(neocore_page.searchText_txt, report.getVehicleRegNo());
			}

			else if (readExcel.TestDataInMap.get("Document Search").equalsIgnoreCase("Mobile No")) {
				wcontrol.EnterValueon(neocore_page.searchText_txt, report.getMobileNumber());
			}

		}

	}

	/**
	 * Checks the search result card against the premium and holder stored in the report, using the
	 * shared soft assert.
	 */
	@And("Verify the policy details")
	public void verify_policy() throws Exception {

		wcontrol.GetTexton(neocore_page.ProductType_label);
		basedef.takeScreenShot("Search Result");
		String PolicyPremium = wcontrol.GetTexton(neocore_page.Premium_label);
		System.out.println(PolicyPremium);
		String PolicyHolderName = wcontrol.GetTexton(neocore_page.Holder_label);
		System.out.println(PolicyHolderName);
		String PolicyPeriod = wcontrol.GetTexton(neocore_page.policyPeriod_label);
		System.out.println(PolicyPeriod);
		// The period text is split on runs of whitespace and tokens 1 and 3 are taken, so it needs
		// at least four tokens, for example "From A to B"; fewer make the indexing throw.
		String[] period = PolicyPeriod.split("\\s+");
		String StartFrom = period[1];
		String EndDate = period[3];
		// The premiums are compared as Float after commas are removed, so "1,234.50" on screen
		// equals "1234.5" in the report; any currency sign left in either string makes
		// Float.valueOf throw.
		softassert.assertEquals(Float.valueOf(PolicyPremium.replace(",", "")),
				Float.valueOf(report.getPremiumValue().replace(",", "")),
				"Policy premium not matched");
		// The holder name must match exactly, with the same spaces and case.
		softassert.assertEquals(PolicyHolderName, report.getPolicyHolder(), "Holder name not matched");
		softassert.assertAll();

	}

	/**
	 * Verifies the first search result. The product type is checked as a substring with every
	 * space removed from both sides, and then the field matching the Document Search type is
	 * compared with the report. Every mismatch is collected and reported together by the final
	 * assertAll.
	 */
	@And("Verify that user can get the search result")
	public void verify_searchResult() throws Exception {
		String ActualData = null;
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.ProductType_label);
		
		basedef.takeScreenShot("Search Result");
		String ProductType = wcontrol.GetTexton(neocore_page.ProductType_label);

		// Removing spaces lets a stored product such as "Motor Plan " match "MotorPlan-101" on
		// screen.
		softassert.assertTrue((ProductType.replace(" ", "")).contains(report.getPolicyProduct().replace(" ", "")),"Product Type not matched");

		if (readExcel.TestDataInMap.get("Document Search Text") != null
				&& !readExcel.TestDataInMap.get("Document Search Text").isEmpty()) {
			// The sheet's search text is typed into the search box again before the result labels
			// are read.
			wcontrol.EnterValueon(neocore_page.searchText_txt, readExcel.TestDataInMap.get("Document Search Text"));

			String Option = readExcel.TestDataInMap.get("Document Search");

			switch (Option) {
			case "Policy":
				ActualData = wcontrol.GetTexton(neocore_page.policyNumber_label);
				// Slashes are removed from both sides and a substring check is used, so "AB/12/3"
				// on screen matches a report value of "AB123".
				softassert.assertTrue((ActualData.replace("/", "")).contains(report.getPolicyNumber().replace("/", "")),"Policy number not matched");
				break;

			case "Proposal":
				ActualData = wcontrol.GetTexton(neocore_page.ProposalNumber_label);
				softassert.assertTrue((ActualData.replace("/", "")).contains(report.getProposalNumber().replace("/", "")),"Proposal number not matched");
				break;

			case "Customer Code":
				// The customer code is only visible after the More button is clicked, so the code
				// waits for that label before reading it.
				library.waitForVisibilityOfElement(neocore_page.More_btn);
				library.waitForClickableElement(neocore_page.More_btn);
				wcontrol.clickJSEon(neocore_page.More_btn);
				library.waitForVisibilityOfElement(neocore_page.customerCode_label);
				ActualData = wcontrol.GetTexton(neocore_page.customerCode_label);
				softassert.assertEquals(ActualData, report.getPolicyHolderCode(),"CustomerCode not matched");
				break;

			case "Vehicle Registration No":
				ActualData = wcontrol.GetTexton(neocore_page.VehicleNumber_label);
				// Dashes and spaces are removed from both sides, so "MH-12 AB-1234" and
				// "MH12AB1234" compare equal.
				softassert.assertEquals(ActualData.replace("-", "").replace(" ", ""),
						report.getVehicleRegNo().replace("-", "").replace(" ", ""), "Vehicle number not matched");
				break;

			case "Mobile No":
				ActualData = wcontrol.GetTexton(neocore_page.mobileNumer_label);
				
				// Only the last ten characters are kept, so "+91 9876543210" becomes "9876543210";
				// a label shorter than ten characters makes substring throw.
				ActualData = ActualData.substring(ActualData.length() - 10);
				
				softassert.assertEquals(ActualData.replace("-", "").replace(" ", ""),
						report.getMobileNumber().replace("-", "").replace(" ", ""), "Mobile number not matched");
				break;
			default:
				System.out.println("No such option available for selection");
			}
		}
		softassert.assertAll();
	}

	/**
	 * Clicks every anchor inside a button in turn, counted once before the loop, and returns to
	 * the first tab with SwitchTab(0) after each click. XPath positions start at 1, which is why
	 * the index runs from 1 to the count.
	 */
	@And("verify able to {string} the multiple pdf documents")
	public void download_multipleDocument(String download) throws Exception {

		List<WebElement> DownloadDocument = base.getDriver().findElements(By.xpath("(//button/a)"));
		for (int i = 1; i <= DownloadDocument.size(); i++) {
			Thread.sleep(2000);
			wcontrol.Clickon(By.xpath("(//button/a)[" + i + "]"));

			wcontrol.SwitchTab(0);
		}

	}

	@And("Share the document to the email")
	public void share_Document() throws Exception {

		// For a mobile number search, the policy number is read from the first result card, since
		// the email check that follows needs a policy number in the report.
		if (readExcel.TestDataInMap.get("Document Search").equalsIgnoreCase("Mobile No")) {
			report.setPolicyNumber(wcontrol.GetTexton(By.xpath(
					"(//button[@class='proceeddiv'])[1]//parent::span//parent::div//parent::div//parent::div[@class='customcardDivclasses']//div[contains(@class,'policydivStyles')]")));
			System.out.println("policy number: " + report.getPolicyNumber());
		}

		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.ShareEmail_btn);
		library.waitForClickableElement(neocore_page.ShareEmail_btn);
		wcontrol.Clickon(neocore_page.ShareEmail_btn);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.EnterEmail_txt);
		// The address comes from the Email Id column, and the same column is used later to read
		// the inbox.
		wcontrol.EnterValueon(neocore_page.EnterEmail_txt, readExcel.TestDataInMap.get("Email Id"));
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.send_btn);
		library.waitForClickableElement(neocore_page.send_btn);
		wcontrol.Clickon(neocore_page.send_btn);
		// The loader wait after Send passes 120 as its second argument, a longer wait than the
		// other calls use.
		library.waitForInVisibilityOfElement(neocore_page.load_img, 120);
		basedef.takeScreenShot("Mail Sent");
		// The same OK link inside the sharepdfdocument dialog is waited for, checked for
		// clickability and then clicked to close the confirmation.
		library.waitForVisibilityOfElement(
				By.xpath("//div[contains(@class,'sharepdfdocument')]//a[contains(text(),'OK')]"));
		library.waitForClickableElement(By.xpath("//div[contains(@class,'sharepdfdocument')]//a[contains(text(),'OK')]"));
		wcontrol.Clickon(By.xpath("//div[contains(@class,'sharepdfdocument')]//a[contains(text(),'OK')]"));
	}

	/**
	 * Hands the Email Id and Password columns and the report's policy number to
	 * readEmail.emailVerify; the policy number must already have been set by an earlier capture,
	 * search or share step.
	 */
	@And("Verify the pdf received in email")
	public void verify_Email() {

		readEmail.emailVerify(readExcel.TestDataInMap.get("Email Id"), readExcel.TestDataInMap.get("Password"),
				report.getPolicyNumber());

	}

	@And("Enter Quick Renewals and Click on Search")
	public void enter_Quick_Renewals_and_click_search() throws Exception {
		library.waitForVisibilityOfElement(neocore_page.selectoption);
		// Picks the search type with WebControl's autoSuggestDropdown using the SelectOption
		// column, which must be present because it is compared just below.
		wcontrol.autoSuggestDropdown(neocore_page.selectoption, neocore_page.dropdownlist,
				readExcel.TestDataInMap.get("SelectOption"));

		// Only "Policy" (any case) searches by policy number; every other option is treated as a
		// registration number search.
		if (readExcel.TestDataInMap.get("SelectOption").equalsIgnoreCase("Policy")) {
			library.waitForVisibilityOfElement(neocore_page.policyNumber_txt);
			wcontrol.EnterValueon(neocore_page.policyNumber_txt, readExcel.TestDataInMap.get("PolicyNumber"));
		} else {
			library.waitForVisibilityOfElement(neocore_page.registerNumber_txt);
			wcontrol.EnterValueon(neocore_page.registerNumber_txt, readExcel.TestDataInMap.get("RegisterNumber"));
		}
		library.waitForVisibilityOfElement(neocore_page.Search_btn);
		wcontrol.Clickon(neocore_page.Search_btn);
		library.waitForInVisibilityOfElement(neocore_page.load_img);

		// After the search, Recalculate and then Proceed For Proposal are clicked in that order,
		// each followed by a loader wait.
		library.waitForVisibilityOfElement(neocore_page.Recalculate_Btn);
		wcontrol.Clickon(neocore_page.Recalculate_Btn);
		library.waitForInVisibilityOfElement(neocore_page.load_img);

		library.waitForVisibilityOfElement(neocore_page.PROCEED_FOR_PROPOSAL_Btn);
		wcontrol.Clickon(neocore_page.PROCEED_FOR_PROPOSAL_Btn);
		library.waitForInVisibilityOfElement(neocore_page.load_img);

	}

	/**
	 * For each result card in turn: opens it, shares it to the Email Id address, reads that card's
	 * policy number into the report and checks the inbox for it. The email check runs inside the
	 * loop, so each mail is checked against its own card's number before the report value is
	 * overwritten by the next card.
	 */
	@And("verify able to Share the multiple pdf documents to mail")
	public void share_MultipleDocument() {
		List<WebElement> ShareDocument = base.getDriver().findElements(By.xpath("(//button[@class='proceeddiv'])"));
		for (int i = 1; i <= ShareDocument.size(); i++) {
			library.waitForVisibilityOfElement(By.xpath("(//button[@class='proceeddiv'])[" + i + "]"));
			library.waitForClickableElement(By.xpath("(//button[@class='proceeddiv'])[" + i + "]"));
			wcontrol.clickJSEon(By.xpath("(//button[@class='proceeddiv'])[" + i + "]"));

			library.waitForVisibilityOfElement(neocore_page.ShareEmail_btn);
			library.waitForClickableElement(neocore_page.ShareEmail_btn);
			wcontrol.Clickon(neocore_page.ShareEmail_btn);
			library.waitForVisibilityOfElement(neocore_page.EnterEmail_txt);
			wcontrol.EnterValueon(neocore_page.EnterEmail_txt, readExcel.TestDataInMap.get("Email Id"));
			library.waitForVisibilityOfElement(neocore_page.send_btn);
			library.waitForClickableElement(neocore_page.send_btn);
			wcontrol.Clickon(neocore_page.send_btn);
			// The policy number is read by going up from the i-th button to its card container and
			// then down to the div whose class contains policydivStyles.
			report.setPolicyNumber(
					wcontrol.GetTexton(By.xpath("(//button[@class='proceeddiv'])[" + i + "]//parent::span//parent::div"
							+ "//parent::div//parent::div[@class='customcardDivclasses']//div[contains(@class,'policydivStyles')]")));

			System.out.println("policy number: " + report.getPolicyNumber());
			readEmail.emailVerify(readExcel.TestDataInMap.get("Email Id"), readExcel.TestDataInMap.get("Password"),
					report.getPolicyNumber());

		}
	}

	/**
	 * Picks the vehicle type from the opened list by exact text match; if no entry matches,
	 * nothing is clicked and the step goes on. Make, model and fuel type are then chosen in that
	 * order from the VehicleMake, VehicleModel and FuelType columns, with a loader wait after each
	 * so the page finishes its load before the next dropdown is used.
	 */
	@Given("Enter Vehicle Details")
	public void Enter_Vehicle_Details() throws Throwable {

		library.waitForInVisibilityOfElement(neocore_page.load_img);
		wcontrol.Clickon(neocore_page.Vehicletype_txt);
		library.waitForVisibilityOfElement(neocore_page.dropdownlist);
		List<WebElement> veh_list = base.getDriver().findElements(neocore_page.dropdownlist);
		for (WebElement element : veh_list) {
			String txt = wcontrol.GetTexton(element);
			// VehicleType is required: equals is called on its value, so a missing column throws
			// here.
			if (readExcel.TestDataInMap.get("VehicleType").equals(txt)) {
				wcontrol.Clickon(element);
				break;
			}
		}
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		String select_make = readExcel.TestDataInMap.get("VehicleMake");
		wcontrol.actionDropDown(neocore_page.Vehiclemake_txt, select_make);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		String select_modal = readExcel.TestDataInMap.get("VehicleModel");
		wcontrol.actionDropDown(neocore_page.Vehiclemodel_txt, select_modal);
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		String select_fueltype = readExcel.TestDataInMap.get("FuelType");
		wcontrol.actionDropDown(neocore_page.Veh_fueltype_txt, select_fueltype);
		if (readExcel.TestDataInMap.get("BodyColor") != null && !readExcel.TestDataInMap.get("BodyColor").isEmpty()) {
			library.waitForVisibilityOfElement((neocore_page.BodyColor));
			wcontrol.EnterValueon(neocore_page.BodyColor, readExcel.TestDataInMap.get("BodyColor"));
			wcontrol.EnterKeyon(neocore_page.BodyColor, Keys.TAB);
		}

	}

	@Given("Enter RTO Details")
	public void Enter_RTO_Details() throws Throwable {
		// The registration date is always set by opening the picker and clicking the element
		// located by totayDate, not taken from the sheet.
		library.waitForVisibilityOfElement(neocore_page.Reg_date);
		wcontrol.Clickon(neocore_page.Reg_date);
		wcontrol.Clickon(neocore_page.totayDate);

		if (readExcel.TestDataInMap.get("MgfYear") != null && !readExcel.TestDataInMap.get("MgfYear").isEmpty()) {
			String select_Manufacture_Year = readExcel.TestDataInMap.get("MgfYear");
			wcontrol.actionDropDown(neocore_page.Manufactureyear_txt, select_Manufacture_Year);
			wcontrol.EnterKeyon(neocore_page.Manufactureyear_txt, Keys.TAB);
		}

		if (readExcel.TestDataInMap.get("RTOcode") != null && !readExcel.TestDataInMap.get("RTOcode").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.RTOcode_txt, readExcel.TestDataInMap.get("RTOcode"));
			wcontrol.EnterKeyon(neocore_page.RTOcode_txt, Keys.TAB);

		}
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		// State and District both open their field, scan the shared dropdownlist for an exact text
		// match, click it, and then TAB out of the field.
		if (readExcel.TestDataInMap.get("State") != null && !readExcel.TestDataInMap.get("State").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.State_txt);
			wcontrol.Clickon(neocore_page.State_txt);
			library.waitForVisibilityOfElement(neocore_page.dropdownlist);
			List<WebElement> state_list = base.getDriver().findElements(neocore_page.dropdownlist);
			for (WebElement element : state_list) {
				String txt = wcontrol.GetTexton(element);
				if (readExcel.TestDataInMap.get("State").equals(txt)) {
					wcontrol.Clickon(element);
					break;
				}
			}
			wcontrol.EnterKeyon(neocore_page.State_txt, Keys.TAB);
		}
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		if (readExcel.TestDataInMap.get("District") != null && !readExcel.TestDataInMap.get("District").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.District_txt);
			wcontrol.Clickon(neocore_page.District_txt);
			library.waitForVisibilityOfElement(neocore_page.dropdownlist);
			List<WebElement> district_list = base.getDriver().findElements(neocore_page.dropdownlist);
			for (WebElement element : district_list) {
				String txt = wcontrol.GetTexton(element);
				if (readExcel.TestDataInMap.get("District").equals(txt)) {
					wcontrol.Clickon(element);
					break;
				}
			}
			wcontrol.EnterKeyon(neocore_page.District_txt, Keys.TAB);
		}
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		// With RTOpincode present, the pincode is chosen through the auto-suggest list.
		if (readExcel.TestDataInMap.get("RTOpincode") != null && !readExcel.TestDataInMap.get("RTOpincode").isEmpty()) {
			Thread.sleep(500);
			String select_Pincode = readExcel.TestDataInMap.get("RTOpincode");
			library.waitForVisibilityOfElement(neocore_page.RTOpincode);
			wcontrol.autoSuggestDropdown(neocore_page.RTOpincode, neocore_page.dropdownlist, select_Pincode);

			wcontrol.EnterKeyon(neocore_page.RTOpincode, Keys.TAB);
		} else {
			// No pincode given: pick the first suggestion
			wcontrol.Clickon(neocore_page.RTOpincode);
			Thread.sleep(500);
			// XPath position [1] picks the first suggestion under any mat-option on the page.
			wcontrol.clickJSEon(By.xpath("(//div/mat-option/span)[1]"));
		}

	}

	/**
	 * Coverage is a comma-separated list. Each item is ticked by the checkbox whose value
	 * attribute equals the item exactly, any extra fields that cover needs are filled, and the
	 * premium is recalculated. Spaces are not trimmed, so "A, B" looks for "A" and " B".
	 */
	@Given("Select Coverage in Premium Details")
	public void select_coverage() throws Throwable {
		if (readExcel.TestDataInMap.get("Coverage") != null && !readExcel.TestDataInMap.get("Coverage").isEmpty()) {
			Thread.sleep(3000);
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			String coverage = readExcel.TestDataInMap.get("Coverage");
			String[] Optionalcover = coverage.split("\\,");
			for (int i = 0; i < Optionalcover.length; i++) {
				System.out.println(Optionalcover[i]);
				By coverage_checkBox = By.xpath("//input[@value='" + Optionalcover[i] + "']");

				wcontrol.scrollToView(coverage_checkBox);

				wcontrol.Clickon(coverage_checkBox);
				library.waitForInVisibilityOfElement(neocore_page.load_img);

				// Cover names here are compared without regard to case, while the checkbox lookup
				// above is exact.
				if (Optionalcover[i].equalsIgnoreCase("Tyre Safeguard Cover")) {
					library.waitForVisibilityOfElement(neocore_page.Tyre_Rim);
					wcontrol.EnterValueon(neocore_page.Tyre_Rim, readExcel.TestDataInMap.get("TyreRimPrice"));
				}

				if (Optionalcover[i].equalsIgnoreCase("Vehicle Replacement Advantage cover")) {
					library.waitForVisibilityOfElement(neocore_page.RegistrationCost);
					wcontrol.EnterValueon(neocore_page.RegistrationCost,
							readExcel.TestDataInMap.get("RegistrationCost"));
					library.waitForVisibilityOfElement(neocore_page.InsuranceCost);
					wcontrol.EnterValueon(neocore_page.InsuranceCost, readExcel.TestDataInMap.get("InsuranceCost"));
					library.waitForVisibilityOfElement(neocore_page.RoadTax);
					wcontrol.EnterValueon(neocore_page.RoadTax, readExcel.TestDataInMap.get("RoadTax"));
				}

				if (Optionalcover[i].equalsIgnoreCase("Cover for personal luggage loss")) {
					library.waitForVisibilityOfElement(neocore_page.luggagelossOption);
					wcontrol.autoSuggestDropdown(neocore_page.luggagelossOption, neocore_page.dropdownlist,
							readExcel.TestDataInMap.get("luggageloss"));
					wcontrol.EnterKeyon(neocore_page.luggagelossOption, Keys.TAB);
				}
				// The laptop and mobile cover fills its rate, sum insured, IMEI, serial and model
				// fields; the coverage selection inside it is only filled when LaptopMobilecoverd
				// is present.
				if (Optionalcover[i].equalsIgnoreCase("Loss of Laptop and Mobile phone Addon cover")) {
					if (readExcel.TestDataInMap.get("LaptopMobilecoverd") != null
							&& !readExcel.TestDataInMap.get("LaptopMobilecoverd").isEmpty()) {
						library.waitForVisibilityOfElement(neocore_page.LaptopMobilecover);
						wcontrol.autoSuggestDropdown(neocore_page.LaptopMobilecover, neocore_page.dropdownlist,
								readExcel.TestDataInMap.get("LaptopMobilecoverd"));
						wcontrol.EnterKeyon(neocore_page.LaptopMobilecover, Keys.TAB);
					}
					library.waitForVisibilityOfElement(neocore_page.LaptopRate);
					wcontrol.EnterValueon(neocore_page.LaptopRate, readExcel.TestDataInMap.get("LaptopRate"));
					library.waitForVisibilityOfElement(neocore_page.SuminsuredLaptop);
					wcontrol.EnterValueon(neocore_page.SuminsuredLaptop,
							readExcel.TestDataInMap.get("SuminsuredLaptop"));

					library.waitForVisibilityOfElement(neocore_page.IMENumber);
					wcontrol.EnterValueon(neocore_page.IMENumber, readExcel.TestDataInMap.get("IMENumber"));
					library.waitForVisibilityOfElement(neocore_page.SuminsuredLaptop);
					wcontrol.EnterValueon(neocore_page.SuminsuredLaptop,
							readExcel.TestDataInMap.get("SuminsuredLaptop"));

					library.waitForVisibilityOfElement(neocore_page.SerialNumber);
					wcontrol.EnterValueon(neocore_page.SerialNumber, readExcel.TestDataInMap.get("SerialNumber"));
					library.waitForVisibilityOfElement(neocore_page.MobileModel);
					wcontrol.EnterValueon(neocore_page.MobileModel, readExcel.TestDataInMap.get("MobileModel"));
				}

				// Each of the three daily cash fields is filled only when its own column is
				// present.
				if (Optionalcover[i].equalsIgnoreCase("Daily Cash Allowance")) {
					if (readExcel.TestDataInMap.get("DailyCashAllowanceOptions") != null
							&& !readExcel.TestDataInMap.get("DailyCashAllowanceOptions").isEmpty()) {
						library.waitForVisibilityOfElement(neocore_page.DailyCashAllowanceOptions);
						wcontrol.autoSuggestDropdown(neocore_page.DailyCashAllowanceOptions, neocore_page.dropdownlist,
								readExcel.TestDataInMap.get("DailyCashAllowanceOptions"));
						wcontrol.EnterKeyon(neocore_page.DailyCashAllowanceOptions, Keys.TAB);
					}

					if (readExcel.TestDataInMap.get("NoOfDaysForDailyCash") != null
							&& !readExcel.TestDataInMap.get("NoOfDaysForDailyCash").isEmpty()) {
						library.waitForVisibilityOfElement(neocore_page.NoOfDaysForDailyCash);
						wcontrol.autoSuggestDropdown(neocore_page.NoOfDaysForDailyCash, neocore_page.dropdownlist,
								readExcel.TestDataInMap.get("NoOfDaysForDailyCash"));
						wcontrol.EnterKeyon(neocore_page.NoOfDaysForDailyCash, Keys.TAB);
					}

					if (readExcel.TestDataInMap.get("TimeExcessforDailyCash") != null
							&& !readExcel.TestDataInMap.get("TimeExcessforDailyCash").isEmpty()) {
						library.waitForVisibilityOfElement(neocore_page.TimeExcessforDailyCash);
						wcontrol.autoSuggestDropdown(neocore_page.TimeExcessforDailyCash, neocore_page.dropdownlist,
								readExcel.TestDataInMap.get("TimeExcessforDailyCash"));
						wcontrol.EnterKeyon(neocore_page.TimeExcessforDailyCash, Keys.TAB);
					}
				}

				if (Optionalcover[i].equalsIgnoreCase("EMI cover")) {

					library.waitForVisibilityOfElement(neocore_page.EMIValue);
					wcontrol.EnterValueon(neocore_page.EMIValue, readExcel.TestDataInMap.get("EMIValue"));

				}
				// Both IMT 31 variants share the same four event fields.
				if (Optionalcover[i].equalsIgnoreCase("IMT 31 - OD")
						|| Optionalcover[i].equalsIgnoreCase("IMT 31 - TP")) {
					library.waitForVisibilityOfElement(neocore_page.NameoftheEvent);
					wcontrol.EnterValueon(neocore_page.NameoftheEvent,
							readExcel.TestDataInMap.get("NameoftheEvent"));

					library.waitForVisibilityOfElement(neocore_page.VenueoftheEvent);
					wcontrol.EnterValueon(neocore_page.VenueoftheEvent,
							readExcel.TestDataInMap.get("VenueoftheEvent"));

					library.waitForVisibilityOfElement(neocore_page.NameofthePromoters);
					wcontrol.EnterValueon(neocore_page.NameofthePromoters,
							readExcel.TestDataInMap.get("NameofthePromoters"));

					library.waitForVisibilityOfElement(neocore_page.NumberofDays);
					wcontrol.EnterValueon(neocore_page.NumberofDays, readExcel.TestDataInMap.get("NumberofDays"));
				}
				// Recalculate is clicked after every cover, not once after the loop, so each new
				// cover's premium is worked out before the next cover is ticked.
				library.waitForVisibilityOfElement(neocore_page.Recalculate_Btn);
				wcontrol.Clickon(neocore_page.Recalculate_Btn);
				library.waitForInVisibilityOfElement(neocore_page.load_img);
			}
		}
	}

	/**
	 * Fills the proposer and address form field by field; each field is touched only when its
	 * column is non-empty. Title and Gender open their field and click a span whose text equals
	 * the sheet value exactly.
	 */
	@Given("Enter customer and address Details")
	public void enter_customer_address_details() throws Throwable {

		library.waitForInVisibilityOfElement(neocore_page.load_img);
		if (readExcel.TestDataInMap.get("Title") != null && !readExcel.TestDataInMap.get("Title").isEmpty()) {
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			library.waitForVisibilityOfElement(neocore_page.Title);
			wcontrol.Clickon(neocore_page.Title);
			String title = readExcel.TestDataInMap.get("Title");
			// The Title value must match the option text exactly, case and spaces included,
			// because the XPath uses text()= rather than contains.
			By Title_element = By.xpath("//span[text()='" + title + "']");
			wcontrol.Clickon(Title_element);
		}
		if (readExcel.TestDataInMap.get("FirstName") != null && !readExcel.TestDataInMap.get("FirstName").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.FirstName_txt, readExcel.TestDataInMap.get("FirstName"));
			wcontrol.EnterKeyon(neocore_page.FirstName_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("LastName") != null && !readExcel.TestDataInMap.get("LastName").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.LastName_txt, readExcel.TestDataInMap.get("LastName"));
			wcontrol.EnterKeyon(neocore_page.LastName_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("Gender") != null && !readExcel.TestDataInMap.get("Gender").isEmpty()) {
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			library.waitForVisibilityOfElement(neocore_page.gender);
			wcontrol.Clickon(neocore_page.gender);
			String gender = readExcel.TestDataInMap.get("Gender");
			By gender_element = By.xpath("//span[text()='" + gender + "']");
			wcontrol.Clickon(gender_element);
		}
		if (readExcel.TestDataInMap.get("DOB") != null && !readExcel.TestDataInMap.get("DOB").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.Dob, readExcel.TestDataInMap.get("DOB"));
			wcontrol.EnterKeyon(neocore_page.Dob, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("Organization Name") != null
				&& !readExcel.TestDataInMap.get("Organization Name").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.OrganizationName_txt);
			wcontrol.EnterValueon(neocore_page.OrganizationName_txt, readExcel.TestDataInMap.get("Organization Name"));
			wcontrol.EnterKeyon(neocore_page.OrganizationName_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("Organization type") != null
				&& !readExcel.TestDataInMap.get("Organization type").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.OrganizationType_txt, readExcel.TestDataInMap.get("Organization type"));
			wcontrol.EnterKeyon(neocore_page.OrganizationType_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("Date of incorparation") != null
				&& !readExcel.TestDataInMap.get("Date of incorparation").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.DateOfIncorparation_date,
					readExcel.TestDataInMap.get("Date of incorparation"));
			wcontrol.EnterKeyon(neocore_page.DateOfIncorparation_date, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("GST No") != null && !readExcel.TestDataInMap.get("GST No").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.GSTNO_txt, readExcel.TestDataInMap.get("GST No"));
			wcontrol.EnterKeyon(neocore_page.GSTNO_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("Email") != null && !readExcel.TestDataInMap.get("Email").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.email_txt, readExcel.TestDataInMap.get("Email"));
			wcontrol.EnterKeyon(neocore_page.email_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("Mobile") != null && !readExcel.TestDataInMap.get("Mobile").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.mobile_txt, readExcel.TestDataInMap.get("Mobile"));
			wcontrol.EnterKeyon(neocore_page.mobile_txt, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("PAN") != null && !readExcel.TestDataInMap.get("PAN").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.pan_txt);
			wcontrol.EnterValueon(neocore_page.pan_txt, readExcel.TestDataInMap.get("PAN"));
		}
		if (readExcel.TestDataInMap.get("AadhaarNum") != null && !readExcel.TestDataInMap.get("AadhaarNum").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.AadhaarNumber);
			wcontrol.EnterValueon(neocore_page.AadhaarNumber, readExcel.TestDataInMap.get("AadhaarNum"));
		}
		if (readExcel.TestDataInMap.get("DrivingLicenceNum") != null
				&& !readExcel.TestDataInMap.get("DrivingLicenceNum").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.DrivingLicenceNumber);
			wcontrol.EnterValueon(neocore_page.DrivingLicenceNumber, readExcel.TestDataInMap.get("DrivingLicenceNum"));
		}
		if (readExcel.TestDataInMap.get("PassportNum") != null && !readExcel.TestDataInMap.get("PassportNum").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.PassportNumber);
			wcontrol.EnterValueon(neocore_page.PassportNumber, readExcel.TestDataInMap.get("PassportNum"));
		}
		if (readExcel.TestDataInMap.get("VoterIdNum") != null && !readExcel.TestDataInMap.get("VoterIdNum").isEmpty()) {
			library.waitForVisibilityOfElement(neocore_page.VoterIdNumber);
			wcontrol.EnterValueon(neocore_page.VoterIdNumber, readExcel.TestDataInMap.get("VoterIdNum"));
		}
		if (readExcel.TestDataInMap.get("Address") != null && !readExcel.TestDataInMap.get("Address").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.address_txt, readExcel.TestDataInMap.get("Address"));
		}

	}

	@Given("Enter Financier Details")
	public void Enter_FinancierDetail() throws Throwable {

		// Financier and bank names are picked through WebControl's auto-suggest against
		// dropdownlist and then TABbed out of; the other fields are typed directly.
		if (readExcel.TestDataInMap.get("FinancierName") != null
				&& !readExcel.TestDataInMap.get("FinancierName").isEmpty()) {
			String select_name = readExcel.TestDataInMap.get("FinancierName");
			wcontrol.autoSuggestDropdown(neocore_page.FinancierName, neocore_page.dropdownlist, select_name);
			wcontrol.EnterKeyon(neocore_page.FinancierName, Keys.TAB);
		}
		if (readExcel.TestDataInMap.get("AgreementNumber") != null
				&& !readExcel.TestDataInMap.get("AgreementNumber").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.AgreementNumber, readExcel.TestDataInMap.get("AgreementNumber"));
		}
		if (readExcel.TestDataInMap.get("ContractNumber") != null
				&& !readExcel.TestDataInMap.get("ContractNumber").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.ContractNumber, readExcel.TestDataInMap.get("ContractNumber"));
		}
		if (readExcel.TestDataInMap.get("BankName") != null && !readExcel.TestDataInMap.get("BankName").isEmpty()) {
			String select_name = readExcel.TestDataInMap.get("BankName");
			wcontrol.autoSuggestDropdown(neocore_page.BankName, neocore_page.dropdownlist, select_name);
			wcontrol.EnterKeyon(neocore_page.BankName, Keys.TAB);
		}

		// Entering the pincode is followed by a loader wait, because leaving that field can start
		// a page load.
		if (readExcel.TestDataInMap.get("Pincode") != null && !readExcel.TestDataInMap.get("Pincode").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.pincode_txt, readExcel.TestDataInMap.get("Pincode"));
			wcontrol.EnterKeyon(neocore_page.pincode_txt, Keys.TAB);
			library.waitForInVisibilityOfElement(neocore_page.load_img);
		}

	}

	@Given("Enter Vehicle and Nominee Details")
	public void Enter_Vehicle_Nominee_Details() throws Throwable {

		if (readExcel.TestDataInMap.get("EngineNumber") != null
				&& !readExcel.TestDataInMap.get("EngineNumber").isEmpty()) {
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			library.waitForVisibilityOfElement(neocore_page.engine_number);
			// "Random" (any case) builds an engine number from the ENGINENO123 prefix plus
			// generateRandomNumbers(7, 9999999), and the chassis number uses the CHASSIS123 prefix
			// the same way; the value used is also stored in the report.
			if (readExcel.TestDataInMap.get("EngineNumber").equalsIgnoreCase("Random")) {
				EngineNo = "ENGINENO123" + library.generateRandomNumbers(7, 9999999);
			} else {
				EngineNo = readExcel.TestDataInMap.get("EngineNumber");
			}
			wcontrol.EnterValueon(neocore_page.engine_number, EngineNo);
			report.setEngineNumber(EngineNo);
		}
		if (readExcel.TestDataInMap.get("ChassisNumber") != null
				&& !readExcel.TestDataInMap.get("ChassisNumber").isEmpty()) {
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			library.waitForVisibilityOfElement(neocore_page.chassis_number);

			if (readExcel.TestDataInMap.get("ChassisNumber").equalsIgnoreCase("Random")) {
				ChassisNo = "CHASSIS123" + library.generateRandomNumbers(7, 9999999);
			} else {
				ChassisNo = readExcel.TestDataInMap.get("ChassisNumber");
			}
			wcontrol.EnterValueon(neocore_page.chassis_number, ChassisNo);
			report.setChassisNumber(ChassisNo);
		}
		if (readExcel.TestDataInMap.get("NomineeName") != null && !readExcel.TestDataInMap.get("NomineeName").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.NomineeName_txt, readExcel.TestDataInMap.get("NomineeName"));
		}
		if (readExcel.TestDataInMap.get("NomineeRelation") != null
				&& !readExcel.TestDataInMap.get("NomineeRelation").isEmpty()) {

			String select_name = readExcel.TestDataInMap.get("NomineeRelation");
			wcontrol.autoSuggestDropdown(neocore_page.NomineeRelation, neocore_page.dropdownlist, select_name);
			wcontrol.EnterKeyon(neocore_page.NomineeRelation, Keys.TAB);
		}

		if (readExcel.TestDataInMap.get("Age") != null && !readExcel.TestDataInMap.get("Age").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.NomineeAge_txt, readExcel.TestDataInMap.get("Age"));
		}
		if (readExcel.TestDataInMap.get("NomineeShare") != null
				&& !readExcel.TestDataInMap.get("NomineeShare").isEmpty()) {
			wcontrol.EnterValueon(neocore_page.NomineeShare_txt, readExcel.TestDataInMap.get("NomineeShare"));
			wcontrol.EnterKeyon(neocore_page.NomineeShare_txt, Keys.TAB);
		}
		// The third-party and personal accident blocks are only filled for the sub-product string
		// checked here and only when TPpolicyNumber is given. SubProduct itself must be present,
		// since contains is called on it.
		if (readExcel.TestDataInMap.get("SubProduct").contains(" Private Car Standalone OD - 3407")
				&& (readExcel.TestDataInMap.get("TPpolicyNumber") != null)
				&& !readExcel.TestDataInMap.get("TPpolicyNumber").isEmpty()) {
			library.waitForInVisibilityOfElement(neocore_page.load_img);
			library.waitForVisibilityOfElement(neocore_page.TPpolicyNumber);
			wcontrol.EnterValueon(neocore_page.TPpolicyNumber, readExcel.TestDataInMap.get("TPpolicyNumber"));

			String select_name = readExcel.TestDataInMap.get("TPInsurerName");
			library.waitForVisibilityOfElement(neocore_page.TPInsurerName);
			wcontrol.autoSuggestDropdown(neocore_page.TPInsurerName, neocore_page.dropdownlist, select_name);
			wcontrol.EnterKeyon(neocore_page.TPInsurerName, Keys.TAB);

			wcontrol.EnterValueon(neocore_page.TPBranchName, readExcel.TestDataInMap.get("TPBranchName"));

			// The readonly attribute name is passed to removeattribute before typing, so the
			// previous policy date is typed as text.
			library.removeattribute(neocore_page.TPPolicyRED, "readonly", "true");
			wcontrol.EnterValueon(neocore_page.TPPolicyRED, readExcel.TestDataInMap.get("TPPolicyRED"));

			library.waitForInVisibilityOfElement(neocore_page.load_img);
			library.waitForVisibilityOfElement(neocore_page.PApolicyNumber);
			wcontrol.EnterValueon(neocore_page.PApolicyNumber, readExcel.TestDataInMap.get("PApolicyNumber"));

			String selectname = readExcel.TestDataInMap.get("PAInsurerName");
			library.waitForVisibilityOfElement(neocore_page.PAInsurerName);
			wcontrol.autoSuggestDropdown(neocore_page.PAInsurerName, neocore_page.dropdownlist, selectname);
			wcontrol.EnterKeyon(neocore_page.PAInsurerName, Keys.TAB);

			wcontrol.EnterValueon(neocore_page.PABranchName, readExcel.TestDataInMap.get("PABranchName"));

			library.removeattribute(neocore_page.PAPolicyRED, "readonly", "true");
			wcontrol.EnterValueon(neocore_page.PAPolicyRED, readExcel.TestDataInMap.get("PAPolicyRED"));
		}
	}

	/**
	 * Compares the CKYC error text with the ErrorMessage column using a hard assertion, so a
	 * mismatch stops the scenario at once, unlike the soft checks in the verify steps.
	 */
	@Given("Verify CKYC Error Message")
	public void Verify_CKYC_Error_Message() throws Throwable {
		library.waitForInVisibilityOfElement(neocore_page.load_img);
		library.waitForVisibilityOfElement(neocore_page.error_msg);
		String CKYC_message = wcontrol.GetTexton(neocore_page.error_msg);
		Assert.assertEquals(CKYC_message, readExcel.TestDataInMap.get("ErrorMessage"), "CKYC ERROR MESSAGE MIS-MATCH");

	}

	/**
	 * Pays online through a card form inside an embedded frame, then completes the OTP page and
	 * returns to the main window. Only the Online mode does anything; any other mode leaves the
	 * page unchanged. The current window handle is kept first so control can come back to it after
	 * the OTP window.
	 */
	@And("select {string} for the {string} payment")
	public void select_the_payment_Type(String Type, String Mode) throws Throwable {
		
		String parent = base.getDriver().getWindowHandle();
		if (Mode.equalsIgnoreCase("Online")) {
			library.waitForVisibilityOfElement(neocore_page.Online);
			wcontrol.Clickon(neocore_page.Online);
			// The Type value only chooses which radio button is clicked before Pay Now; both
			// branches then go on to the same card form.
			if (Type.equalsIgnoreCase("Razor Pay")) {
				library.waitForVisibilityOfElement(neocore_page.RazorPay_rdoBtn);
				wcontrol.Clickon(neocore_page.RazorPay_rdoBtn);
				library.waitForVisibilityOfElement(neocore_page.paynow_btn);
				wcontrol.Clickon(neocore_page.paynow_btn);
			} else {
				library.waitForVisibilityOfElement(neocore_page.SMS_rdoBtn);
				wcontrol.Clickon(neocore_page.SMS_rdoBtn);
				
				library.waitForVisibilityOfElement(neocore_page.paynow_btn);
				wcontrol.Clickon(neocore_page.paynow_btn);
				
			}

			// The card fields live inside the iframe under the razorpay-container div, so the
			// driver has to switch into that frame before it can find them.
			library.switchFrameElement(By.xpath("//div[@class='razorpay-container']//iframe"));				
			Thread.sleep(4000);
			library.waitForVisibilityOfElement(neocore_page.CardType);
			wcontrol.Clickon(neocore_page.CardType);				
			Thread.sleep(1000);
			// The card number, expiry and CVV are fixed test values typed with one-second pauses
			// between fields, not read from the sheet.
			wcontrol.EnterValueon(neocore_page.CardNumber_txt, "4111111111111111");				
			Thread.sleep(1000);
			wcontrol.EnterValueon(neocore_page.cardExpiry_txt, "0225");				
			Thread.sleep(1000);
			wcontrol.EnterValueon(neocore_page.cvv_txt, "111");				
			library.waitForVisibilityOfElement(neocore_page.PayNow);
			wcontrol.Clickon(neocore_page.PayNow);
			
			// Ends up on the last opened window, where the OTP page is shown
			Set<String> windows =base.getDriver().getWindowHandles();			
			for(String handle:windows) {
			base.getDriver().switchTo().window(handle);
			}
			library.waitForVisibilityOfElement(neocore_page.OTP_txt);
			// The OTP is a fixed value, and after submitting it a four-second pause runs before
			// switching back to the saved parent window.
			wcontrol.EnterValueon(neocore_page.OTP_txt, "1111");
			library.waitForVisibilityOfElement(neocore_page.OTPsubmit_btn);
			wcontrol.Clickon(neocore_page.OTPsubmit_btn);		
			Thread.sleep(4000);
			base.getDriver().switchTo().window(parent);
		}
	}
	
	/**
	 * Fills the search form for one of three cases. Renewed Proposal takes the RenewedNumber
	 * column, or the report's renewed proposal number when that is blank. Vehicle Registration No
	 * uses the report's registration number, and any other option searches by the report's policy
	 * number.
	 */
	@And("Search the {string} details")
	public void Search_the_details(String options) throws Throwable {
		// The [1] picks the first span whose text contains the option, in case the label appears
		// more than once on the page.
		By selectOptions = By.xpath("(//span[contains(text(),'" + options + "')])[1]");

		if (options.equalsIgnoreCase("Renewed Proposal")) {
			library.waitForVisibilityOfElement(neocore_page.selectOption_drp);
			Thread.sleep(500);
			wcontrol.Clickon(neocore_page.selectOption_drp);
			library.waitForVisibilityOfElement(selectOptions);
			// The option is clicked through ActionMoveToElementClick after the dropdown opens,
			// followed by a fixed two-second pause.
			wcontrol.ActionMoveToElementClick(selectOptions);
			Thread.sleep(2000);
			if (readExcel.TestDataInMap.get("RenewedNumber") != null
					&& !readExcel.TestDataInMap.get("RenewedNumber").isEmpty()) {
				library.waitForVisibilityOfElement(neocore_page.renewedProposalNumber_txt);
				wcontrol.EnterValueon(neocore_page.renewedProposalNumber_txt,
						readExcel.TestDataInMap.get("RenewedNumber"));
			} else {
				library.waitForVisibilityOfElement(neocore_page.renewedProposalNumber_txt);
				wcontrol.EnterValueon(neocore_page.renewedProposalNumber_txt, report.getRenewedProposalNumber());
			}
		} else if (options.equalsIgnoreCase("Vehicle Registration No")) {
			library.waitForVisibilityOfElement(neocore_page.selectOption_drp);
			Thread.sleep(500);
			wcontrol.Clickon(neocore_page.selectOption_drp);
			library.waitForVisibilityOfElement(selectOptions);
			wcontrol.ActionMoveToElementClick(selectOptions);
			Thread.sleep(2000);
			library.waitForVisibilityOfElement(neocore_page.VehicleRegistration_txt);
			wcontrol.EnterValueon(neocore_page.VehicleRegistration_txt, report.getVehicleRegNo());
		}

		else {
			library.waitForVisibilityOfElement(neocore_page.Base_policyNumber_txt);
			wcontrol.EnterValueon(neocore_page.Base_policyNumber_txt, report.getPolicyNumber());
		}
		// The Search button is found by its text rather than through a page locator, so this step
		// uses its own locator for it.
		By search_btn = By.xpath("//button[contains(text(),'Search')]");
		library.waitForVisibilityOfElement(search_btn);
		library.waitForClickableElement(search_btn);
		wcontrol.Clickon(search_btn);

	}

	@And("Select the {string} tab")
	public void Select_the_tab(String tab) {
		// The tab label must equal the div text exactly.
		By Tab = By.xpath("//div[text()='" + tab + "']");
		library.waitForVisibilityOfElement(Tab);
		library.waitForClickableElement(Tab);
		wcontrol.Clickon(Tab);

	}

	@And("Enter the {string} Details")
	public void Enter_the_details(String details) {

		// Customer only double-clicks the Area field; it is checked on its own, outside the
		// if/else chain that follows.
		if (details.equalsIgnoreCase("Customer")) {
			wcontrol.actionDoubleClick(neocore_page.Area_drp);
		}
		if (details.equalsIgnoreCase("Risk IDV")) {
			// Takes the lower bound of the displayed IDV range
			String IDV_Range = null;
			IDV_Range = wcontrol.GetTexton(neocore_page.IDVRange_txt);
			String[] IDV_range = IDV_Range.split("\u20b9");
			IDV_Range = IDV_range[1];
			String[] IDV_value = IDV_range[1].split("and");
			IDV_Range = IDV_value[0];
			IDV_Range = IDV_Range.trim();
			System.out.println(IDV_Range);
			library.waitForVisibilityOfElement(neocore_page.IDV_txt);
			wcontrol.clearText(neocore_page.IDV_txt);
			wcontrol.EnterValueon(neocore_page.IDV_txt, IDV_Range);
		}

		else if (details.equalsIgnoreCase("Body color")) {
			library.waitForVisibilityOfElement(neocore_page.BodyColor_txt);
			wcontrol.clearText(neocore_page.BodyColor_txt);
			// The body colour is always replaced with the fixed value Blue.
			wcontrol.EnterValueon(neocore_page.BodyColor_txt, "Blue");
		}

	}
	
	@And("Verify the validation message for invalid data")
	public void verifyMessage() {
		
		// The expected text is built from the search text, so a search for X expects exactly
		// "Policy No X is Invalid"; a hard assertion stops the scenario on any difference.
		String ExpMsg = "Policy No "+readExcel.TestDataInMap.get("Document Search Text")+" is Invalid";
		By ActMsgPath = By.xpath("//div[@id='warningDiv']//div[@class='popupdivinside']/div[2]");
		String ActualMsg = wcontrol.GetTexton(ActMsgPath);
		Assert.assertEquals(ExpMsg, ActualMsg, "Message not matched");
		
		
	}

}
