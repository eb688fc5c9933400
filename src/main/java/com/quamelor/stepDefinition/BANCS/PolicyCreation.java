/*
 * Cucumber step definitions that drive a browser through a policy administration web application:
 * picking a role and menu, capturing party, policy, vehicle and risk details, adding covers and
 * discounts, raising and posting a collection, issuing the policy, and reading policy or claim
 * data back. Input comes from readExcel.TestDataInMap, where most cells are optional and skipped
 * when null or empty. Values produced along the way, such as policy, registration, engine and
 * chassis numbers and the inception and expiry dates, go into the shared ReportOut so later steps
 * can reuse them. The pages sit in nested frames named head, display, containerFrame and
 * memberiframe0, and in pop-up windows found by URL fragment, so each step first rebuilds its
 * frame and window context. Two window handles, loginTest.Homepage and the RiskDetailsPage field,
 * act as return points, so steps must run in feature-file order.
 */
package com.quamelor.stepDefinition.BANCS;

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
import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;

import java.time.Duration;
import java.util.List;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;
import org.testng.Assert;

public class PolicyCreation {

	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_LoginPage login;
	/**
	 * Supplies the WebDriver through getDriver() and globalWait, the number of seconds the alert
	 * waits use.
	 */
	private Hooks base;
	/**
	 * Shared store between steps: setters here record numbers and dates, and later steps read them
	 * through the matching getters. Each getter therefore relies on its setter step having run
	 * earlier in the scenario.
	 */
	private ReportOut report;
	private CommonPage commanpage;
	private Bancs_BasicDetailsPage BasicDetails;
	private Bancs_RiskDetailsPage riskPage;
	/**
	 * Only its Homepage field is used here, as the main-window handle that every pop-up flow
	 * switches back to.
	 */
	private BANCSLogin loginTest;
	private Bancs_SummaryPage summaryPage;
	private Bancs_QcChecklistPage QcPage;
	private Bancs_PolicyCancellationPage cancellation;
	private Bancs_EndorsementPage endorsement;
	private BaseDefins basedef;

	/**
	 * Window handle of the risk-details window, set only by enter_the_vehicle_details. The
	 * OptionalCover_Close button, the vehicle-specification, accessories, additional-details and
	 * LT discount steps all switch back to it, so it is still null unless that step has run first.
	 */
	private String RiskDetailsPage = null;
	/**
	 * Engine and chassis numbers chosen in enter_the_vehicle_details; the QC step reads them back
	 * through report, not from these fields.
	 */
	private String EngineNo;
	private String ChassisNo = null;
	/**
	 * Set in enter_basic_details and copied to report, where enter_bank_details reads it for the
	 * collection's application reference field.
	 */
	private String ApplicationRefNo;
	/**
	 * Instrument number typed into the collection form by enter_bank_details, either from the
	 * sheet or generated.
	 */
	private String InstrumentNumber = null;
	/**
	 * Starts as the four-letter text null, not a null reference.
	 * verify_the_new_policy_created_successfully overwrites it from the issue alert or from the
	 * policy-number label.
	 */
	public String policyNo = "null";
	/**
	 * Part of policyNo before its first slash, set in the same issuing step and copied to report.
	 */
	public String productCode = "null";
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	
	/**
	 * Only stores the supplied collaborators and performs no browser work, so creating the object
	 * has no effect on the session.
	 */
	public PolicyCreation(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_LoginPage login, Hooks base, ReportOut report, CommonPage commanpage,
			Bancs_BasicDetailsPage basicDetails, Bancs_RiskDetailsPage riskpage, BANCSLogin logintest,
			Bancs_SummaryPage summarypage, Bancs_QcChecklistPage QCpage,Bancs_PolicyCancellationPage cancellation,Bancs_EndorsementPage endorsement,BaseDefins basedef) {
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
		this.basedef = basedef;
	}

	/**
	 * Switches the role from inside the head frame: HOAdmin is waited for and clicked only after
	 * the admin control has been clicked. Both waits pass a limit of 120 to the library, and both
	 * clicks go through clickJSEon.
	 */
	@And("Select the Admin type")
	public void Select_the_Admin_type() {
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("head");
		library.waitForVisibilityOfElement(BasicDetails.admin, 120);
		library.waitForClickableElement(BasicDetails.admin);
		wcontrol.clickJSEon(BasicDetails.admin);
		library.waitForVisibilityOfElement(BasicDetails.HOAdmin, 120);
		library.waitForClickableElement(BasicDetails.HOAdmin);
		wcontrol.clickJSEon(BasicDetails.HOAdmin);
	}

	/**
	 * Opens a top-level menu entry whose paragraph text contains menu. The entry is first searched
	 * for from the top-level document. When nothing is found, the role is switched to HOAdmin
	 * through head, as in Select_the_Admin_type, before the entry is clicked inside display. menu
	 * is placed between double quotes in the XPath, so it must not contain one.
	 */
	@And("Select {string} menu")
	public void click_Menu(String menu) throws InterruptedException {
		By MenuType = By.xpath("//p[contains(text(),\"" + menu + "\")]");
		base.getDriver().switchTo().defaultContent();
		if (base.getDriver().findElements(MenuType).size() == 0) {
			Thread.sleep(1000);
			base.getDriver().switchTo().frame("head");

			library.waitForVisibilityOfElement(BasicDetails.admin, 120);
			library.waitForClickableElement(BasicDetails.admin);
			wcontrol.clickJSEon(BasicDetails.admin);

			library.waitForVisibilityOfElement(BasicDetails.HOAdmin, 120);
			library.waitForClickableElement(BasicDetails.HOAdmin);
			wcontrol.clickJSEon(BasicDetails.HOAdmin);
			// Returns to the top document so that the following switchFrame reaches display from
			// the root rather than from inside head.
			base.getDriver().switchTo().defaultContent();
		}

		library.switchFrame("display");
		library.waitForVisibilityOfElement(MenuType, 120);
		library.waitForClickableElement(MenuType);
		wcontrol.Clickon(MenuType);
	}

	@And("")
	public void EnterPolicyNumber() throws Exception {

	}

	/**
	 * Maps a Gherkin button label to its locator, then waits for it, scrolls it into view, clicks
	 * it through clickJSEon and waits for the loading image to disappear. Some labels first change
	 * frame or scroll because their button sits elsewhere. Labels with no extra step rely on the
	 * caller already being in the right frame. Matching is exact and case-sensitive: Submit is
	 * handled, but submit falls through to default.
	 */
	@And("Click on the {string} Button")
	public void click_Button(String Button) throws Exception {
		By ButtonType = null;
		switch (Button) {
		case "Search":
			ButtonType = commanpage.Search_Btn;
			break;

		case "Submit":
			// Enters containerFrame relative to the current context, with no defaultContent first,
			// so the caller must already be inside display.
			base.getDriver().switchTo().frame("containerFrame");
			wcontrol.scrollPageEnd();
			ButtonType = BasicDetails.Submit_btn;
			break;

		case "Grid_Add":
			ButtonType = BasicDetails.GridAdd_btn;
			break;

		case "Add":
			// Rebuilds the whole chain from the top, display then containerFrame, so this label
			// works wherever the previous step left the driver.
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			library.switchFrame("containerFrame");
			ButtonType = BasicDetails.PolHolAdd_btn;
			break;

		case "Alter Client":
			// Waits for the loader before leaving the current frame, then rebuilds display and
			// containerFrame and scrolls to the end before the button is located.
			library.waitForInVisibilityOfElement(commanpage.load_img);
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			library.switchFrame("containerFrame");
			wcontrol.scrollPageEnd();
			ButtonType = commanpage.AlterClient_Btn;
			break;

		case "SaveProperty":
			wcontrol.scrollPageEnd();
			ButtonType = BasicDetails.saveproperty;
			break;

		case "Save":
			// Fixed one-second pause before the Save locator is used; unlike several other labels,
			// no loader wait happens here.
			Thread.sleep(1000);
			ButtonType = BasicDetails.save_btn;
			break;

		case "Proceed":
			ButtonType = BasicDetails.proceed_Btn;
			break;

		case "Create Collection":
			// Same frame rebuild as Alter Client. enter_bank_details also calls this label from
			// the main window when it retries opening the collection window.
			library.waitForInVisibilityOfElement(commanpage.load_img);
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			library.switchFrame("containerFrame");
			wcontrol.scrollPageEnd();
			ButtonType = BasicDetails.CreateCollection_btn;
			break;

		case "Ok":
			// Several steps press Ok straight after a save, so the loader wait here runs before
			// the OK button is searched for.
			library.waitForInVisibilityOfElement(commanpage.load_img);
			ButtonType = BasicDetails.Ok_btn;
			break;

		case "Generate Collection Receipt":
			wcontrol.scrollPageEnd();
			ButtonType = summaryPage.generateCollec_btn;
			break;

		case "Back":
			// The back control is in head, so the context is reset to the top first. The caller is
			// left inside head afterwards.
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("head");
			ButtonType = commanpage.back_btn;
			break;

		case "Issue Policy":
			wcontrol.scrollPageEnd();
			ButtonType = BasicDetails.issuePolicy_btn;
			break;

		case "Risk Add":
			// Like Submit, this enters containerFrame relative to the current frame.
			base.getDriver().switchTo().frame("containerFrame");
			ButtonType = riskPage.RiskAdd_btn;
			break;

		case "Add Optional Cover":
			library.waitForInVisibilityOfElement(commanpage.load_img);
			ButtonType = riskPage.AddOptCov_btn;
			break;

		case "OptionalCover_Close":
			// After the shared click below, this label also moves the driver back to the
			// RiskDetailsPage window.
			library.waitForInVisibilityOfElement(commanpage.load_img);
			ButtonType = BasicDetails.close_btn;
			break;

		case "Calculate Premium":
			Thread.sleep(1000);
			ButtonType = riskPage.calculatePrem_btn;
			break;

		case "Show Premium":
			wcontrol.scrollPageEnd();
			ButtonType = BasicDetails.showPremium_btn;
			break;

		case "Bind":
			// Combines a fixed pause, a loader wait and a scroll to the end before the Bind
			// locator is used.
			Thread.sleep(1000);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			wcontrol.scrollPageEnd();
			ButtonType = BasicDetails.Bind_btn;
			break;

		case "Activate":
			ButtonType = BasicDetails.Activate_btn;
			break;

		case "Party Address":
			ButtonType = BasicDetails.PermententContact_btn;
			break;

		case "Cancellation Details":
			ButtonType = cancellation.cancellation_details;
			break;

		case "Cancel":
			ButtonType = cancellation.cancel_Btn;
			break;

		case "Close":
			ButtonType = cancellation.close_btn;
			break;
			
		case "Approve":
			ButtonType = cancellation.Approve_btn;
			break;
			
		case "policy changes":
			ButtonType = endorsement.policyChanges_btn;
			break;
			
		case "Merge Endorsement":
			ButtonType = endorsement.MergeEndorsement_btn;
			break;
			
		case "Complete Edit":
			ButtonType = endorsement.CompleteEdit_Btn;
			break;
			
		case "Bind Endorsement":
			ButtonType = endorsement.BindEndorsement_btn;
			break;


		// Assert.fail throws, so the wait and click below never run with a null locator. Any label
		// not listed here ends the step, including one that differs only in letter case.
		default:
			Assert.fail("Given Buttontype not available for selection: " + Button);
		}

		// Shared sequence for every label: visible, scrolled into view, clickable, JavaScript
		// click, then wait for the loading image to vanish.
		library.waitForVisibilityOfElement(ButtonType);
		wcontrol.scrollToView(ButtonType);
		library.waitForClickableElement(ButtonType);
		wcontrol.clickJSEon(ButtonType);
		library.waitForInVisibilityOfElement(commanpage.load_img);

		// Only OptionalCover_Close changes windows. It needs RiskDetailsPage to have been captured
		// by enter_the_vehicle_details.
		if (Button.equalsIgnoreCase("OptionalCover_Close")) {
			base.getDriver().switchTo().window(RiskDetailsPage);
		}

	}

	/**
	 * Clicks an anchor whose text contains a number chosen by the link name. policy Number prefers
	 * a non-empty PolicyNumber cell and falls back to report.getPolicyNumber(). policy Holder Code
	 * and RenewedProposalNumber read report, and any other name uses the endorsement number. Names
	 * compare ignoring case, so POLICY NUMBER takes the first branch.
	 */
	@And("Click on the {string} HyperLink")
	public void clickon_HyperLink(String name) throws Exception {
		String policyNumber = null;
		if (name.equalsIgnoreCase("policy Number")) {
			if (readExcel.TestDataInMap.get("PolicyNumber") != null
					&& !readExcel.TestDataInMap.get("PolicyNumber").isEmpty()) {
				policyNumber = readExcel.TestDataInMap.get("PolicyNumber");
			} else {
				policyNumber = report.getPolicyNumber();
			}

		} else if (name.equalsIgnoreCase("policy Holder Code")) {
			policyNumber = report.getPolicyHolderCode();

		}else if(name.equalsIgnoreCase("RenewedProposalNumber")) {
			policyNumber = report.getRenewedProposalNumber();
		}
		else {
			policyNumber = report.getEndorsementNumber();
		}

		// The chosen number sits between double quotes in the XPath and must not contain one. A
		// null number becomes the text null in the expression.
		By link = By.xpath("//a[contains(text(),\"" + policyNumber + "\")]");
		library.waitForVisibilityOfElement(link);
		// The screenshot carries the label Endorse-PolicyNumber in every branch. It is taken after
		// the link is visible and before the click.
		basedef.takeScreenShot("Endorse-PolicyNumber");
		wcontrol.Clickon(link);
	}

	/**
	 * Two-stage check. It first waits, with limit 300 and after a fixed twelve-second pause, for a
	 * label with id Status whose text contains exp_stat, then reads commanpage.status and requires
	 * exact equality. With exp_stat Active and a label reading Inactive, the wait passes but
	 * assertEquals fails.
	 */
	@And("Verify Status is {string}")
	public void Verify_Status(String exp_stat) throws Exception {
		 System.out.println(base.getDriver().getCurrentUrl());
		System.out.println(base.getDriver().getCurrentUrl());
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		Thread.sleep(12000);
		// exp_stat sits between single quotes in this XPath, so an expected status containing an
		// apostrophe cannot be matched.
		By ActualStatus = By.xpath("//label[@id='Status'][contains(text(),'"+exp_stat+"')]");
		library.waitForVisibilityOfElement(ActualStatus,300);
		Thread.sleep(2000);
		String act_stat = wcontrol.GetTexton(commanpage.status);
		System.out.println(act_stat);
		Assert.assertEquals(act_stat, exp_stat, "Status does not match");
	}
	
	/**
	 * Does no frame switching, so it relies on the driver still being inside containerFrame, as
	 * Verify_Status leaves it. The comparison is exact and case-sensitive.
	 */
	@And("Verify Sub-Status is {string}")
	public void Verify_Sub_Status(String exp_stat) throws Exception {
		System.out.println(base.getDriver().getCurrentUrl());
		library.waitForVisibilityOfElement(commanpage.sub_status);
		String act_stat = wcontrol.GetTexton(commanpage.sub_status);
		System.out.println("exp: "+exp_stat+",act: "+ act_stat);
		
		Assert.assertEquals(act_stat, exp_stat, "Status does not match");
	}

	/**
	 * Tabs are anchors in head, matched with contains on the given text. A short name can
	 * therefore also match a longer tab label that contains it. The text sits between single
	 * quotes and must not contain an apostrophe.
	 */
	@And("Click on the {string} tab")
	public void click_on_the_Tab(String Tab) {
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("head");
		By TabName = By.xpath("//a[contains(text(),'" + Tab + "')]");
		library.waitForVisibilityOfElement(TabName);
		library.waitForClickableElement(TabName);
		wcontrol.clickJSEon(TabName);
	}

	/**
	 * Selects LOB and then product in the display frame; the product dropdown is waited for only
	 * after LOB has been chosen. Both cells go to the dropdown helper without a null check.
	 */
	@Given("Enter Application Data Capture Details")
	public void enter_application_data_capture_details() {

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		library.waitForVisibilityOfElement(BasicDetails.LOB_drp);
		wcontrol.DropdownSelectByText(BasicDetails.LOB_drp, readExcel.TestDataInMap.get("LOB"));
		library.waitForVisibilityOfElement(BasicDetails.Product_drp);
		wcontrol.DropdownSelectByText(BasicDetails.Product_drp, readExcel.TestDataInMap.get("product"));

	}

	/**
	 * Creates a party in the WizardCreate.html window when switch_to_required_window reports it
	 * was found. When it returns false, the form is skipped and only the return to the main window
	 * and the policy-holder Tab below run. Party type and date of birth are always entered, while
	 * every other field depends on its cell. Three saves end with click_Button Ok: address,
	 * optional mailing address and activation.
	 */
	@Given("Enter party Details")
	public void enter_party_details() throws Exception {
		if (library.switch_to_required_window("WizardCreate.html")) {

			System.out.println(base.getDriver().getCurrentUrl());
			base.getDriver().manage().window().maximize();

			library.waitForVisibilityOfElement(BasicDetails.PartyType_drp);
			wcontrol.DropdownSelectByText(BasicDetails.PartyType_drp, readExcel.TestDataInMap.get("PartyType"));

			if (readExcel.TestDataInMap.get("Title") != null && !readExcel.TestDataInMap.get("Title").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.PartyTitle_drp);
				wcontrol.DropdownSelectByText(BasicDetails.PartyTitle_drp, readExcel.TestDataInMap.get("Title"));
			}

			if (readExcel.TestDataInMap.get("First Name") != null
					&& !readExcel.TestDataInMap.get("First Name").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.FirstName_txt);
				wcontrol.EnterValueon(BasicDetails.FirstName_txt, readExcel.TestDataInMap.get("First Name"));
			}

			if (readExcel.TestDataInMap.get("Middle Name") != null
					&& !readExcel.TestDataInMap.get("Middle Name").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.MiddleName_txt);
				wcontrol.EnterValueon(BasicDetails.MiddleName_txt, readExcel.TestDataInMap.get("Middle Name"));
			}

			if (readExcel.TestDataInMap.get("Last Name") != null && !readExcel.TestDataInMap.get("Last Name").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.LastName_txt);
				wcontrol.EnterValueon(BasicDetails.LastName_txt, readExcel.TestDataInMap.get("Last Name"));
			}

			if (readExcel.TestDataInMap.get("Nationality") != null
					&& !readExcel.TestDataInMap.get("Nationality").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.Nationality_drp);
				wcontrol.DropdownSelectByText(BasicDetails.Nationality_drp, readExcel.TestDataInMap.get("Nationality"));
			}

			if (readExcel.TestDataInMap.get("Gender") != null && !readExcel.TestDataInMap.get("Gender").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.Gender_drp);
				wcontrol.DropdownSelectByText(BasicDetails.Gender_drp, readExcel.TestDataInMap.get("Gender"));
			}

			if (readExcel.TestDataInMap.get("Pan Status") != null
					&& !readExcel.TestDataInMap.get("Pan Status").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.PANStatus_drp);
				wcontrol.DropdownSelectByText(BasicDetails.PANStatus_drp, readExcel.TestDataInMap.get("Pan Status"));
			}

			if (readExcel.TestDataInMap.get("PAN No") != null && !readExcel.TestDataInMap.get("PAN No").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.PANNumber);
				wcontrol.EnterValueon(BasicDetails.PANNumber, readExcel.TestDataInMap.get("PAN No"));
			}

			library.waitForVisibilityOfElement(BasicDetails.DOB_txt);
			library.waitForClickableElement(BasicDetails.DOB_txt);
			wcontrol.Clickon(BasicDetails.DOB_txt);
			// Date of birth is not taken from the sheet. The library derives it from the offset
			// -9125 and the dd/MM/yyyy pattern, and Tab then moves focus out of the field.
			String DoB = library.DateincrementDecrement(-9125, "dd/MM/yyyy");
			wcontrol.EnterValueon(BasicDetails.DOB_txt, DoB);
			wcontrol.EnterKeyon(BasicDetails.DOB_txt, Keys.TAB);

			// Goes through the shared button mapping. This label does no frame switching, so it
			// acts in the wizard window's current context.
			click_Button("Party Address");

			if (readExcel.TestDataInMap.get("Address1") != null
					&& !readExcel.TestDataInMap.get("Address1").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.AddressLine1_txt);
				wcontrol.EnterValueon(BasicDetails.AddressLine1_txt, readExcel.TestDataInMap.get("Address1"));

			}

			if (readExcel.TestDataInMap.get("Address2") != null
					&& !readExcel.TestDataInMap.get("Address2").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.AddressLine2_txt);
				wcontrol.EnterValueon(BasicDetails.AddressLine2_txt, readExcel.TestDataInMap.get("Address2"));
			}

			// Tab leaves the pincode field before Area is filled. The Area and Mobile blocks each
			// start with a two-second pause.
			if (readExcel.TestDataInMap.get("Pincode") != null && !readExcel.TestDataInMap.get("Pincode").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.ZipCode_txt);
				wcontrol.EnterValueon(BasicDetails.ZipCode_txt, readExcel.TestDataInMap.get("Pincode"));
				wcontrol.EnterKeyon(BasicDetails.ZipCode_txt, Keys.TAB);
			}

			if (readExcel.TestDataInMap.get("Area") != null && !readExcel.TestDataInMap.get("Area").isEmpty()) {
				Thread.sleep(2000);
				library.waitForVisibilityOfElement(BasicDetails.Area_txt);
				wcontrol.EnterValueon(BasicDetails.Area_txt, readExcel.TestDataInMap.get("Area"));
			}

			if (readExcel.TestDataInMap.get("Mobile Number") != null
					&& !readExcel.TestDataInMap.get("Mobile Number").isEmpty()) {
				Thread.sleep(2000);
				library.waitForVisibilityOfElement(BasicDetails.MobileNumber_txt);
				wcontrol.EnterValueon(BasicDetails.MobileNumber_txt, readExcel.TestDataInMap.get("Mobile Number"));
				// The mobile number is kept in report so later steps can use it.
				report.setMobileNumber(readExcel.TestDataInMap.get("Mobile Number"));
			}

			library.waitForVisibilityOfElement(BasicDetails.policyholder_save);
			wcontrol.Clickon(BasicDetails.policyholder_save);

			click_Button("Ok");

			library.waitForVisibilityOfElement(BasicDetails.CommunicationContact_btn);
			wcontrol.Clickon(BasicDetails.CommunicationContact_btn);

			// Mailing address is a dropdown choice on the communication contact screen. It is
			// saved and confirmed separately, and only when its cell is set.
			if (readExcel.TestDataInMap.get("Mailing Address") != null
					&& !readExcel.TestDataInMap.get("Mailing Address").isEmpty()) {
				library.waitForVisibilityOfElement(BasicDetails.AddSameAsPermanent_Dp);
				wcontrol.DropdownSelectByText(BasicDetails.AddSameAsPermanent_Dp,
						readExcel.TestDataInMap.get("Mailing Address"));
				library.waitForVisibilityOfElement(BasicDetails.partyAddress_save);
				wcontrol.Clickon(BasicDetails.partyAddress_save);

				click_Button("Ok");

			}

			library.waitForVisibilityOfElement(BasicDetails.Activate_btn);
			wcontrol.Clickon(BasicDetails.Activate_btn);
			click_Button("Ok");
		}

		// Returns to the main window and rebuilds display then containerFrame from the top. It
		// clicks the policy-holder code field and presses Tab so that focus leaves that field.
		base.getDriver().switchTo().window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.Policy_holder_codetxt);
		wcontrol.Clickon(BasicDetails.Policy_holder_codetxt);
		wcontrol.EnterKeyon(BasicDetails.Policy_holder_codetxt, Keys.TAB);
	}

	/**
	 * Fills the policy header: optional holder code and business type, then policy type, plan and
	 * tenure in that order, with the loader waited on before each dropdown. The type, plan and
	 * tenure cells are used without null checks. EntryDate and InceptionDate accept a literal date
	 * or OutDated (case ignored). OutDated becomes the library date for offset -365 in dd/MM/yyyy.
	 * Each date field is cleared first and left with Tab.
	 */
	@Given("Select policy type and plan")
	public void select_policy_type_and_plan() throws Exception {

		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.Policy_holder_codetxt);

		if (readExcel.TestDataInMap.get("PolicyHolder") != null
				&& !readExcel.TestDataInMap.get("PolicyHolder").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.Policy_holder_codetxt, readExcel.TestDataInMap.get("PolicyHolder"));
			wcontrol.EnterKeyon(BasicDetails.Policy_holder_codetxt, Keys.TAB);
			// Recorded so that clickon_HyperLink with policy Holder Code can find the holder's
			// link later.
			report.setPolicyHolderCode(readExcel.TestDataInMap.get("PolicyHolder"));
		}

		// Rebuilds the frame chain from the top after the Tab, before the business-type and policy
		// dropdowns are searched for.
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");

		if (readExcel.TestDataInMap.get("Business type") != null
				&& !readExcel.TestDataInMap.get("Business type").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.businessType_drp);
			wcontrol.DropdownSelectByText(BasicDetails.businessType_drp, readExcel.TestDataInMap.get("Business type"));
		}

		Thread.sleep(500);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.PolicyType_drp);
		wcontrol.DropdownSelectByText(BasicDetails.PolicyType_drp, readExcel.TestDataInMap.get("Policy Type"));

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.PolicyPlan_drp);
		Thread.sleep(500);
		wcontrol.DropdownSelectByText(BasicDetails.PolicyPlan_drp, readExcel.TestDataInMap.get("policy plan"));

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.PolicyTenure_drp);
		Thread.sleep(500);
		wcontrol.Clickon(BasicDetails.PolicyTenure_drp);
		wcontrol.DropdownSelectByText(BasicDetails.PolicyTenure_drp, readExcel.TestDataInMap.get("policy tenure"));

		if (readExcel.TestDataInMap.get("EntryDate") != null && !readExcel.TestDataInMap.get("EntryDate").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.EntryDate_Dte);
			wcontrol.clearText(BasicDetails.EntryDate_Dte);

			String entryDate = null;
			if (readExcel.TestDataInMap.get("EntryDate").equalsIgnoreCase("OutDated")) {
				entryDate = library.DateincrementDecrement(-365, "dd/MM/yyyy");
				System.out.println(entryDate);
			} else {
				entryDate = readExcel.TestDataInMap.get("EntryDate");
			}
			wcontrol.EnterValueon(BasicDetails.EntryDate_Dte, entryDate);
			wcontrol.EnterKeyon(BasicDetails.EntryDate_Dte, Keys.TAB);
		}

		if (readExcel.TestDataInMap.get("InceptionDate") != null
				&& !readExcel.TestDataInMap.get("InceptionDate").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.PolicyInceptionDate_Dte);
			wcontrol.clearText(BasicDetails.PolicyInceptionDate_Dte);
			String inceptionDate = null;
			if (readExcel.TestDataInMap.get("InceptionDate").equalsIgnoreCase("OutDated")) {
				inceptionDate = library.DateincrementDecrement(-365, "dd/MM/yyyy");
			} else {
				inceptionDate = readExcel.TestDataInMap.get("InceptionDate");
			}
			wcontrol.EnterValueon(BasicDetails.PolicyInceptionDate_Dte, inceptionDate);
			wcontrol.EnterKeyon(BasicDetails.PolicyInceptionDate_Dte, Keys.TAB);
		}
	}

	/**
	 * Completes the remaining header fields, then reads the computed expiry and inception dates
	 * into report. enter_bank_details, enter_PrevPolicy_details, the PA and TP steps and the
	 * vehicle registration-date fallback all use these dates, so this step, or store_policyInfo,
	 * must run before them.
	 */
	@Given("Enter Basic Details")
	public void enter_basic_details() throws Exception {

		if (readExcel.TestDataInMap.get("Business source type") != null
				&& !readExcel.TestDataInMap.get("Business source type").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.BusinessSourceType_drp);
			wcontrol.DropdownSelectByText(BasicDetails.BusinessSourceType_drp,
					readExcel.TestDataInMap.get("Business source type"));
		}

		if (readExcel.TestDataInMap.get("IMD code") != null && !readExcel.TestDataInMap.get("IMD code").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.IMDCode_txt);
			wcontrol.EnterValueon(BasicDetails.IMDCode_txt, readExcel.TestDataInMap.get("IMD code"));
			// Re-enters the IMD code while the field's value attribute differs from the cell,
			// ignoring case. limit is checked before each retry and the loop breaks once it passes
			// 3, so there are at most four retries and five entries in all. If the value still
			// differs, the step continues without failing.
			int limit = 0;
			while (!readExcel.TestDataInMap.get("IMD code")
					.equalsIgnoreCase(wcontrol.GetAttributeValueon(BasicDetails.IMDCode_txt, "value"))) {
				if (limit > 3) {
					break;
				}
				wcontrol.EnterValueon(BasicDetails.IMDCode_txt, readExcel.TestDataInMap.get("IMD code"));
				limit++;
			}
		}

		if (readExcel.TestDataInMap.get("Application Ref No") != null
				&& !readExcel.TestDataInMap.get("Application Ref No").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
			// The text Random (case ignored) builds the reference as 987 followed by whatever
			// generateRandomNumbers(9, 999999999) returns; any other text is used as given. Either
			// value is stored in report for the collection step.
			if (readExcel.TestDataInMap.get("Application Ref No").equalsIgnoreCase("Random")) {
				ApplicationRefNo = "987" + library.generateRandomNumbers(9, 999999999);
			} else {
				ApplicationRefNo = readExcel.TestDataInMap.get("Application Ref No");
			}
			wcontrol.EnterValueon(BasicDetails.ApplicationReferenceCode_txt, ApplicationRefNo);
			report.setAppReferenceNumber(ApplicationRefNo);

		}

		if (readExcel.TestDataInMap.get("Sector") != null && !readExcel.TestDataInMap.get("Sector").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.Sector_drp);
			wcontrol.DropdownSelectByText(BasicDetails.Sector_drp, readExcel.TestDataInMap.get("Sector"));
		}

		if (readExcel.TestDataInMap.get("Business Division") != null
				&& !readExcel.TestDataInMap.get("Business Division").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.BusinessDivision_drp);
			wcontrol.DropdownSelectByText(BasicDetails.BusinessDivision_drp,
					readExcel.TestDataInMap.get("Business Division"));
		}

		if (readExcel.TestDataInMap.get("Business Segment") != null
				&& !readExcel.TestDataInMap.get("Business Segment").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.BusinessSegement_drp);
			wcontrol.DropdownSelectByText(BasicDetails.BusinessSegement_drp,
					readExcel.TestDataInMap.get("Business Segment"));
		}

		Thread.sleep(2000);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.PolicyBranchCode_txt);
		// The branch code is always HO, whatever the sheet holds.
		wcontrol.EnterValueon(BasicDetails.PolicyBranchCode_txt, "HO");

		// The disabled attribute is stripped from the expiry input before its value attribute is
		// read into report.
		library.removeattribute(BasicDetails.PolicyExpiry_txt, "disabled", "disabled");
		String ExpiryDate = wcontrol.GetAttributeValueon(BasicDetails.PolicyExpiry_txt, "value");
		report.setPolicyExpiryDate(ExpiryDate);
		System.out.println("Expiry : " + report.getPolicyExpiryDate());

		// Inception is read from the same field select_policy_type_and_plan may have filled, so
		// report holds the value the page actually shows.
		String inceptionDate = wcontrol.GetAttributeValueon(BasicDetails.PolicyInceptionDate_Dte, "value");
		report.setPolicyInceptionDate(inceptionDate);
		System.out.println("Inception : " + report.getPolicyInceptionDate());

	}

	/**
	 * Opens the financier pop-up (the MultiSet.html? window) from containerFrame after a fixed
	 * three-second pause. It fills up to three financier rows, then saves. Rows two and three
	 * start with a click on Add_Btn, which happens only when FinanciarName2 or FinanciarName3 is
	 * set. The branch and agreement cells for those rows use their row's fields directly.
	 */
	@And("Enter the Financiar Details")
	public void Enter_the_Financiar_Details() throws Exception {

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		Thread.sleep(3000);
		wcontrol.Clickon(BasicDetails.financiarDetails_btn);
		library.switch_to_required_window("MultiSet.html?");

		if (readExcel.TestDataInMap.get("financier name") != null
				&& !readExcel.TestDataInMap.get("financier name").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.financiarName_txt);
			wcontrol.EnterValueon(BasicDetails.financiarName_txt, readExcel.TestDataInMap.get("financier name"));
		}

		if (readExcel.TestDataInMap.get("Branch & Address") != null
				&& !readExcel.TestDataInMap.get("Branch & Address").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.branch_txt, readExcel.TestDataInMap.get("Branch & Address"));
		}

		if (readExcel.TestDataInMap.get("Agreement type") != null
				&& !readExcel.TestDataInMap.get("Agreement type").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.agreementType_drp,
					readExcel.TestDataInMap.get("Agreement type"));
		}

		if (readExcel.TestDataInMap.get("FinanciarName2") != null
				&& !readExcel.TestDataInMap.get("FinanciarName2").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.Add_Btn);
			wcontrol.Clickon(BasicDetails.Add_Btn);
			library.waitForVisibilityOfElement(BasicDetails.financiarName2_txt);
			wcontrol.EnterValueon(BasicDetails.financiarName2_txt, readExcel.TestDataInMap.get("FinanciarName2"));
		}

		if (readExcel.TestDataInMap.get("Branch2") != null && !readExcel.TestDataInMap.get("Branch2").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.branch2_txt);
			wcontrol.EnterValueon(BasicDetails.branch2_txt, readExcel.TestDataInMap.get("Branch2"));
		}

		if (readExcel.TestDataInMap.get("AgreementType2") != null
				&& !readExcel.TestDataInMap.get("AgreementType2").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.agreementType2_drp,
					readExcel.TestDataInMap.get("AgreementType2"));
		}

		if (readExcel.TestDataInMap.get("FinanciarName3") != null
				&& !readExcel.TestDataInMap.get("FinanciarName3").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.Add_Btn);
			wcontrol.Clickon(BasicDetails.Add_Btn);
			library.waitForVisibilityOfElement(BasicDetails.financiarName3_txt);
			wcontrol.EnterValueon(BasicDetails.financiarName3_txt, readExcel.TestDataInMap.get("FinanciarName3"));
		}

		if (readExcel.TestDataInMap.get("Branch3") != null && !readExcel.TestDataInMap.get("Branch3").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.branch3_txt);
			wcontrol.EnterValueon(BasicDetails.branch3_txt, readExcel.TestDataInMap.get("Branch3"));
		}

		if (readExcel.TestDataInMap.get("AgreementType3") != null
				&& !readExcel.TestDataInMap.get("AgreementType3").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.agreementType3_drp,
					readExcel.TestDataInMap.get("AgreementType3"));
		}

		// Save is clicked through JavaScript and confirmed with Ok. The driver then returns to the
		// main window and rebuilds display and containerFrame.
		wcontrol.clickJSEon(BasicDetails.Save_Btn);
		click_Button("Ok");
		base.getDriver().switchTo().window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");

	}

	/**
	 * Waits up to base.globalWait seconds for a browser alert, then accepts it for Ok or dismisses
	 * it for Cancel. Any other option only prints a message and leaves the alert open. Exceptions
	 * inside the try are printed and swallowed. A timeout from wait.until happens before the try
	 * and does fail the step.
	 */
	@Given("Click {string} on Alert")
	public void click_on_alert(String Option) {
		WebDriverWait wait = new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait));
		wait.until(ExpectedConditions.alertIsPresent());
		try {
			Alert alert = base.getDriver().switchTo().alert();
			switch (Option) {

			case "Ok":
				alert.accept();
				break;

			case "Cancel":
				alert.dismiss();
				break;

			default:
				System.out.println("Option not available in alert");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Left-menu entries are anchors in display matched by their exact title; the loader is waited
	 * on before the frame changes. The title sits between single quotes and must not contain an
	 * apostrophe.
	 */
	@And("Select {string} from the left Menubar")
	public void Select_LeftMenu(String menu) {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		By MenuType = By.xpath("//a[@title='" + menu + "']");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		System.out.println(MenuType);
		library.waitForVisibilityOfElement(MenuType);
		library.waitForClickableElement(MenuType);
		wcontrol.clickJSEon(MenuType);

	}

	/**
	 * Closes whichever window is current and returns to the main window. Unlike close_redirect, it
	 * enters containerFrame straight from the top document without display, so that frame must be
	 * reachable at the top level there.
	 */
	@And("Close the current window")
	public void close_window() {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		base.getDriver().close();
		base.getDriver().switchTo().window(loginTest.Homepage);

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("containerFrame");
	}

	/**
	 * Fills the vehicle section in the AddRiskPOC.html window and records its handle for every
	 * later risk step. Generated or chosen registration, engine and chassis numbers go to report
	 * for the QC step. The manufacturing year is always filled, from the sheet or from
	 * library.IncrementYear(-4).
	 */
	@Given("Enter the vehicle details")
	public void enter_the_vehicle_details() throws Exception {
		library.switch_to_required_window("AddRiskPOC.html");

		// This handle is what RiskDetailsPage holds for the rest of the scenario. Calling this
		// step again replaces it with the new window's handle.
		RiskDetailsPage = base.getDriver().getWindowHandle();

		// Registration Number
		if (readExcel.TestDataInMap.get("Registration Number format") != null
				&& !readExcel.TestDataInMap.get("Registration Number format").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.RegFormat_drp);
			wcontrol.DropdownSelectByText(riskPage.RegFormat_drp,
					readExcel.TestDataInMap.get("Registration Number format"));

			// Tab after the format choice, followed by a loader wait, gives the page time to react
			// before the number parts are searched for.
			wcontrol.EnterKeyon(riskPage.RegFormat_drp, Keys.TAB);
			library.waitForInVisibilityOfElement(commanpage.load_img);

			// Registration Number Values
			if (!readExcel.TestDataInMap.get("Registration Number format").equalsIgnoreCase("NEW")) {

				// These parts are typed only when the format is not NEW (case ignored). Parts one
				// to three are optional, and part four falls back to generateRandomNumbers(4,
				// 9999). Each part is left with Tab.
				if (readExcel.TestDataInMap.get("RegistrationNumber1") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber1").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.RegNumber1_txt);
					System.out.println(readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterValueon(riskPage.RegNumber1_txt,
							readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterKeyon(riskPage.RegNumber1_txt, Keys.TAB);

				}

				if (readExcel.TestDataInMap.get("RegistrationNumber2") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber2").isEmpty()) {
					wcontrol.EnterValueon(riskPage.RegNumber2_txt,
							readExcel.TestDataInMap.get("RegistrationNumber2"));
					wcontrol.EnterKeyon(riskPage.RegNumber2_txt, Keys.TAB);
				}

				if (readExcel.TestDataInMap.get("RegistrationNumber3") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber3").isEmpty()) {
					wcontrol.EnterValueon(riskPage.RegNumber3_txt,
							readExcel.TestDataInMap.get("RegistrationNumber3"));
					wcontrol.EnterKeyon(riskPage.RegNumber3_txt, Keys.TAB);
				}

				if (readExcel.TestDataInMap.get("RegistrationNumber4") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber4").isEmpty()) {
					wcontrol.EnterValueon(riskPage.RegNumber4_txt,
							readExcel.TestDataInMap.get("RegistrationNumber4"));
					wcontrol.EnterKeyon(riskPage.RegNumber4_txt, Keys.TAB);
				} else {
					wcontrol.EnterValueon(riskPage.RegNumber4_txt, library.generateRandomNumbers(4, 9999));
					wcontrol.EnterKeyon(riskPage.RegNumber4_txt, Keys.TAB);
				}

				library.waitForInVisibilityOfElement(commanpage.load_img);
				// The disabled attribute of the combined registration input is removed before
				// reading. The same value is stored in report twice, as registration number and as
				// vehicle registration number.
				library.removeattribute(riskPage.RegistrationNumber_txt, "disabled", "disabled");
				String RegistrationNumber = wcontrol.GetAttributeValueon(riskPage.RegistrationNumber_txt, "value");
				report.setRegistrationNumber(RegistrationNumber);
				report.setVehicleRegNo(RegistrationNumber);
				System.out.println("Registration Number: " + report.getRegistrationNumber());
			}
		}

		if (readExcel.TestDataInMap.get("Vehicle make") != null
				&& !readExcel.TestDataInMap.get("Vehicle make").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.vehicleMake_txt);
			wcontrol.EnterValueon(riskPage.vehicleMake_txt, readExcel.TestDataInMap.get("Vehicle make"));
			// Make and model are typed first; the suggestion list is then awaited, and
			// SuggestDropdown picks the entry matching the cell.
			library.waitForVisibilityOfElement(riskPage.vehMake_lst);
			wcontrol.SuggestDropdown(riskPage.vehicleMake_txt, riskPage.vehMake_lst,
					readExcel.TestDataInMap.get("Vehicle make"));

		}

		if (readExcel.TestDataInMap.get("vehicle model") != null
				&& !readExcel.TestDataInMap.get("vehicle model").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.vehiclemodel_txt);
			wcontrol.EnterValueon(riskPage.vehiclemodel_txt, readExcel.TestDataInMap.get("vehicle model"));
			library.waitForVisibilityOfElement(riskPage.vehMod_lst);
			wcontrol.SuggestDropdown(riskPage.vehiclemodel_txt, riskPage.vehMod_lst,
					readExcel.TestDataInMap.get("vehicle model"));
		}

		if (readExcel.TestDataInMap.get("Engine Number") != null
				&& !readExcel.TestDataInMap.get("Engine Number").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.EngineNumber_txt);

			// Random (case ignored) produces ENGINENO followed by generateRandomNumbers(9,
			// 999999999). Chassis below follows the same rule with the CHASSISN prefix.
			if (readExcel.TestDataInMap.get("Engine Number").equalsIgnoreCase("Random")) {
				EngineNo = "ENGINENO" + library.generateRandomNumbers(9, 999999999);
			} else {
				EngineNo = readExcel.TestDataInMap.get("Engine Number");
			}

			wcontrol.EnterValueon(riskPage.EngineNumber_txt, EngineNo);
			report.setEngineNumber(EngineNo);

		}

		if (readExcel.TestDataInMap.get("Chassis Number") != null
				&& !readExcel.TestDataInMap.get("Chassis Number").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.ChassisNumber_txt);

			if (readExcel.TestDataInMap.get("Chassis Number").equalsIgnoreCase("Random")) {
				ChassisNo = "CHASSISN" + library.generateRandomNumbers(9, 999999999);
			} else {
				ChassisNo = readExcel.TestDataInMap.get("Chassis Number");
			}

			wcontrol.EnterValueon(riskPage.ChassisNumber_txt, ChassisNo);
			report.setChassisNumber(ChassisNo);

		}

		// With a Registration date cell, the field is clicked, and the registration format decides
		// the rest. New picks today's date in the calendar. Specific clears the field and types
		// the library date for offset -1460 (cell OutDated) or the cell text. Any other format
		// enters nothing after the click. Without the cell, report's inception date is typed
		// instead.
		if (readExcel.TestDataInMap.get("Registration date") != null
				&& !readExcel.TestDataInMap.get("Registration date").isEmpty()) {

			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.registrationDate_txt);
			wcontrol.Clickon(riskPage.registrationDate_txt);

			if ("New".equalsIgnoreCase(readExcel.TestDataInMap.get("Registration Number format"))) {
				library.waitForVisibilityOfElement(commanpage.TodayDate_Calendar);
				wcontrol.Clickon(commanpage.TodayDate_Calendar);

			} else if ("Specific".equalsIgnoreCase(readExcel.TestDataInMap.get("Registration Number format"))) {
				if (readExcel.TestDataInMap.get("Registration date") != null
						&& !readExcel.TestDataInMap.get("Registration date").isEmpty()) {
					library.waitForInVisibilityOfElement(commanpage.load_img);
					library.waitForVisibilityOfElement(riskPage.registrationDate_txt);
					wcontrol.clearText(riskPage.registrationDate_txt);

					String registrationDate = null;
					if (readExcel.TestDataInMap.get("Registration date").equalsIgnoreCase("OutDated")) {
						registrationDate = library.DateincrementDecrement(-1460, "dd/MM/yyyy");
					} else {
						registrationDate = readExcel.TestDataInMap.get("Registration date");
					}
					wcontrol.EnterValueon(riskPage.registrationDate_txt, registrationDate);
					wcontrol.EnterKeyon(riskPage.registrationDate_txt, Keys.TAB);
				} else {
					wcontrol.EnterValueon(riskPage.registrationDate_txt, report.getEffectiveDate());
				}
			}

		} else {
			wcontrol.EnterValueon(riskPage.registrationDate_txt, report.getPolicyInceptionDate());

		}

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(riskPage.ManufacturingYear_txt);

		if (readExcel.TestDataInMap.get("Manufacture Year") != null
				&& !readExcel.TestDataInMap.get("Manufacture Year").isEmpty()) {
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt,
					readExcel.TestDataInMap.get("Manufacture Year"));
		} else {
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, library.IncrementYear(-4));
		}

		if (readExcel.TestDataInMap.get("Fuel type") != null && !readExcel.TestDataInMap.get("Fuel type").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.FuelType_drp);
			wcontrol.DropdownSelectByText(riskPage.FuelType_drp, readExcel.TestDataInMap.get("Fuel type"));
		}

		// Registration cost and road tax use BasicDetails locators but are filled in this same
		// risk window.
		if (readExcel.TestDataInMap.get("RegistrationCost") != null
				&& !readExcel.TestDataInMap.get("RegistrationCost").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.RegistrationCost_txt);
			wcontrol.EnterValueon(BasicDetails.RegistrationCost_txt, readExcel.TestDataInMap.get("RegistrationCost"));
		}
		if (readExcel.TestDataInMap.get("RoadTax") != null
				&& !readExcel.TestDataInMap.get("RoadTax").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.RoadTax_txt);
			wcontrol.EnterValueon(BasicDetails.RoadTax_txt, readExcel.TestDataInMap.get("RoadTax"));
		}

	}

	/**
	 * Types an optional RTA code and leaves it with Tab. It then opens the RtaDataDetails.jsp
	 * lookup, where the link in the row whose cell contains the RTA Location text is
	 * double-clicked. current_Window keeps the risk window so that a retry can close the lookup
	 * and reopen it.
	 */
	@Given("Enter the RTA details")
	public void enter_the_rta_details() throws Exception {

		Thread.sleep(500);

		// RTA details
		if (readExcel.TestDataInMap.get("RTA Code") != null && !readExcel.TestDataInMap.get("RTA Code").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.RTACode_txt);
			wcontrol.EnterValueon(riskPage.RTACode_txt, readExcel.TestDataInMap.get("RTA Code"));
			wcontrol.EnterKeyon(riskPage.RTACode_txt, Keys.TAB);
			library.waitForInVisibilityOfElement(commanpage.load_img);

		}

		String current_Window = base.getDriver().getWindowHandle();
		wcontrol.scrollToView(riskPage.RTADetails_btn);
		library.waitForVisibilityOfElement(riskPage.RTADetails_btn);
		library.waitForClickableElement(riskPage.RTADetails_btn);
		wcontrol.Clickon(riskPage.RTADetails_btn);

		library.switch_to_required_window("RtaDataDetails.jsp");
		// An RTA Location cell that is null is concatenated as the text null. The value sits
		// between single quotes and must not contain an apostrophe.
		By RTALocation = By.xpath("//td[contains(text(),'" + readExcel.TestDataInMap.get("RTA Location")
				+ "')]/preceding-sibling::td/a");
		// When the location link is absent, the lookup is closed and reopened; the break once
		// limit passes 3 allows four reopenings. If the link is still absent after that, the loop
		// ends and the double click below is attempted anyway.
		int limit = 0;
		while (base.getDriver().findElements(RTALocation).size() == 0) {
			if (limit > 3) {
				break;
			}
			base.getDriver().close();
			base.getDriver().switchTo().window(current_Window);
			wcontrol.scrollToView(riskPage.RTADetails_btn);
			library.waitForVisibilityOfElement(riskPage.RTADetails_btn);
			library.waitForClickableElement(riskPage.RTADetails_btn);
			wcontrol.Clickon(riskPage.RTADetails_btn);

			library.switch_to_required_window("RtaDataDetails.jsp");
			limit++;
		}

		wcontrol.actionDoubleClick(RTALocation);

	}

	/**
	 * Returns to the risk window and opens the AutoDataDetails.jsp lookup, then double-clicks the
	 * vehicle specification link. Retries match the RTA lookup: close, return, repeat the scroll,
	 * Tab and button click, at most four times, then proceed.
	 */
	@Given("Enter Risk properties details")
	public void select_vehicle_specification_from_the_grid() throws Exception {

		base.getDriver().switchTo().window(RiskDetailsPage);

		wcontrol.scrollUpDown(-2000);
		// Scrolling up by 2000 and tabbing out of the element with id RTA Location Code happen
		// before each click on the vehicle details button, on the first attempt and on every
		// retry.
		wcontrol.EnterKeyon(By.id("RTA Location Code"), Keys.TAB);
		library.waitForVisibilityOfElement(riskPage.VehicleDetails_btn);
		wcontrol.Clickon(riskPage.VehicleDetails_btn);

		library.switch_to_required_window("AutoDataDetails.jsp");
		int limit = 0;
		while (base.getDriver().findElements(riskPage.VehSpecification_link).size() == 0) {
			if (limit > 3) {
				break;
			}
			base.getDriver().close();
			base.getDriver().switchTo().window(RiskDetailsPage);
			wcontrol.scrollUpDown(-2000);
			wcontrol.EnterKeyon(By.id("RTA Location Code"), Keys.TAB);
			library.waitForVisibilityOfElement(riskPage.VehicleDetails_btn);
			wcontrol.Clickon(riskPage.VehicleDetails_btn);
			library.switch_to_required_window("AutoDataDetails.jsp");
			limit++;
		}

		wcontrol.actionDoubleClick(riskPage.VehSpecification_link);

	}

	/**
	 * Risk-page tabs are spans under md-pagination-wrapper matched with contains on tabname. The
	 * page is scrolled up by 2000 before the tab is brought into view, and the loader is waited on
	 * before and after the click.
	 */
	@Given("Click on the RiskPage {string} tab")
	public void select_required(String tabname) throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.scrollUpDown(-2000);
		wcontrol.scrollToView(By.xpath("//md-pagination-wrapper//span[contains(text(),'" + tabname + "')]"));
		wcontrol.Clickon(By.xpath("//md-pagination-wrapper//span[contains(text(),'" + tabname + "')]"));
		Thread.sleep(1000);
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	/**
	 * Ticks optional covers in the AddRider.html window. The Optional cover cell is split on
	 * commas; each name locates the input in the cell preceding its label, and the cell is used
	 * without a null check. For the one product value compared here every listed cover is clicked.
	 * Other products skip a cover named PAOwner (case ignored).
	 */
	@And("Select required optional cover")
	public void select_OptCover() throws Exception {
		library.switch_to_required_window("AddRider.html");

		String OptionalCovers = readExcel.TestDataInMap.get("Optional cover");
		// split keeps surrounding spaces. Text A, B yields A and a second name beginning with a
		// space, and that name only matches label text containing that space.
		String[] Optionalcover = OptionalCovers.split("\\,");
		System.out.println("Optional cover: " + Optionalcover[0]);
		By optCvr = By.xpath(
				"//label[contains(text(),'" + Optionalcover[0] + "')]//ancestor::td/preceding-sibling::td/input");
		Thread.sleep(2000);
		if (readExcel.TestDataInMap.get("product").equalsIgnoreCase("PRIVATE CAR OEM (3302)")) {
			wcontrol.clickJSEon(optCvr);
		} else {
			if (!Optionalcover[0].equalsIgnoreCase("PAOwner")) {
				wcontrol.clickJSEon(optCvr);
			}
		}

		// Names from index 1 on are scrolled into view and hovered with MoveToElement before the
		// click. The first name, handled above, is clicked without either.
		for (int i = 1; i < Optionalcover.length; i++) {
			optCvr = By.xpath(
					"//label[contains(text(),'" + Optionalcover[i] + "')]//ancestor::td/preceding-sibling::td/input");
			Thread.sleep(2000);
			wcontrol.scrollToView(optCvr);
			System.out.println(Optionalcover[i]);
			wcontrol.MoveToElement(optCvr);
			if (readExcel.TestDataInMap.get("product").equalsIgnoreCase("PRIVATE CAR OEM (3302)")) {
				wcontrol.clickJSEon(optCvr);
			} else {
				if (!Optionalcover[i].equalsIgnoreCase("PAOwner")) {
					wcontrol.clickJSEon(optCvr);
				}
			}

		}

		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.scrollPageEnd();
	}

	/**
	 * Clicks the Risk Details left-menu entry in the current window first. It then switches to the
	 * main window and rebuilds display and containerFrame.
	 */
	@And("Navigate back to Riskpage")
	public void Navigate_back_to_Riskpage() throws InterruptedException {
		Thread.sleep(2000);
		Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().window(loginTest.Homepage);

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");

	}

	/**
	 * Closes the current window and ends in containerFrame under display of the main window.
	 */
	@And("Close window and redirect to Homepage")
	public void close_redirect() {
		base.getDriver().close();
		base.getDriver().switchTo().window(loginTest.Homepage);

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
	}

	/**
	 * Opens the QC pop-up from containerFrame and prefills the registration, engine and chassis
	 * numbers from report. A NEW registration format (case ignored) types the literal NEW, since
	 * enter_the_vehicle_details records no registration number in that case.
	 */
	@And("Enter QCchecklist Details")
	public void enter_checklist_details() throws Exception {

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");

		library.waitForVisibilityOfElement(QcPage.QcDetails_btn);
		wcontrol.Clickon(QcPage.QcDetails_btn);
		library.switch_to_required_window("MultiSet.html");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.waitForVisibilityOfElement(QcPage.QCRegNumber_txt);

		if ("new".equalsIgnoreCase(readExcel.TestDataInMap.get("Registration Number format"))) {
			wcontrol.EnterValueon(QcPage.QCRegNumber_txt, "NEW");
		} else {
			wcontrol.EnterValueon(QcPage.QCRegNumber_txt, report.getRegistrationNumber());
		}

		library.waitForVisibilityOfElement(QcPage.EngineNumber_txt);
		wcontrol.EnterValueon(QcPage.EngineNumber_txt, report.getEngineNumber());

		library.waitForVisibilityOfElement(QcPage.ChassisNumber_txt);
		wcontrol.EnterValueon(QcPage.ChassisNumber_txt, report.getChassisNumber());

		wcontrol.scrollPageEnd();
	}

	/**
	 * Fills status and remarks in the QC window. It then rebuilds display and containerFrame
	 * before Save and Ok, so those buttons are searched for in that frame chain of the current
	 * window.
	 */
	@And("Update the QCstatus and remark")
	public void QCstatus_remarks() throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(QcPage.QCstatus_drp);
		wcontrol.DropdownSelectByText(QcPage.QCstatus_drp, readExcel.TestDataInMap.get("QC Status"));

		library.waitForVisibilityOfElement(QcPage.QCremark_txt);
		wcontrol.EnterValueon(QcPage.QCremark_txt, readExcel.TestDataInMap.get("QC Remarks"));

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		click_Button("Save");
		click_Button("Ok");

	}

	/**
	 * Creates and posts a collection in the ACCOUNTING/PCACC window. After mode, instrument
	 * number, application reference, narration and date are entered, GetTotal, save and post are
	 * clicked in that order. The receipt number is then read into report.
	 */
	@Given("Enter Collection Details")
	public void enter_bank_details() throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String InstrumentDate = null;
		// InstrumentDate is the library date for offset -1 from the recorded inception date. With
		// no inception date in report, it stays null and is still passed to EnterValueon later.
		if (report.getPolicyInceptionDate() != null && !report.getPolicyInceptionDate().isEmpty()) {
			InstrumentDate = library.DateincrementDecrement(-1, report.getPolicyInceptionDate(), "dd/MM/yyyy");
		}

		Thread.sleep(3000);
		library.switch_to_required_window("ACCOUNTING/PCACC");
		// When the collection-mode dropdown is absent, the window is closed, Create Collection is
		// pressed again from the main window, and the window is searched for anew. The break once
		// limit passes 4 allows five retries. That label rebuilds its own frame chain, so the
		// retry does not depend on where the closed window left the driver.
		int limit = 0;
		while (base.getDriver().findElements(summaryPage.collectionMode_drp).size() == 0) {
			if (limit > 4) {
				break;
			}
			base.getDriver().close();
			base.getDriver().switchTo().window(loginTest.Homepage);
			click_Button("Create Collection");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			Thread.sleep(3000);
			library.switch_to_required_window("ACCOUNTING/PCACC");
			limit++;
		}

		library.waitForVisibilityOfElement(summaryPage.collectionMode_drp);
		wcontrol.DropdownSelectByText(summaryPage.collectionMode_drp, readExcel.TestDataInMap.get("Collection Mode"));

		library.waitForVisibilityOfElement(summaryPage.instrumentNumber_txt);
		// Instrument Number is dereferenced without a null check, so the cell must exist. Random
		// (case ignored) uses generateRandomNumbers(9, 999999999) instead of the cell text.
		if (readExcel.TestDataInMap.get("Instrument Number").equalsIgnoreCase("Random")) {
			InstrumentNumber = library.generateRandomNumbers(9, 999999999);
		} else {
			InstrumentNumber = readExcel.TestDataInMap.get("Instrument Number");
		}

		wcontrol.EnterValueon(summaryPage.instrumentNumber_txt, InstrumentNumber);

		wcontrol.scrollPageEnd();

		library.waitForVisibilityOfElement(summaryPage.appRefNumber_txt);

		// The application reference comes from enter_basic_details through report.
		wcontrol.EnterValueon(summaryPage.appRefNumber_txt, report.getAppReferenceNumber());

		library.waitForVisibilityOfElement(summaryPage.narration_txt);
		wcontrol.EnterValueon(summaryPage.narration_txt, readExcel.TestDataInMap.get("Narration Detail"));

		library.waitForVisibilityOfElement(summaryPage.instrumentDate_txt);
		wcontrol.clearText(summaryPage.instrumentDate_txt);
		wcontrol.EnterValueon(summaryPage.instrumentDate_txt, InstrumentDate);

		Thread.sleep(3000);
		library.waitForVisibilityOfElement(summaryPage.GetTotal_btn);
		wcontrol.Clickon(summaryPage.GetTotal_btn);

		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(summaryPage.save_btn);
		wcontrol.Clickon(summaryPage.save_btn);

		library.waitForInVisibilityOfElement(commanpage.load_img);

		wcontrol.scrollPageEnd();
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(summaryPage.post_btn);
		wcontrol.Clickon(summaryPage.post_btn);

		library.waitForInVisibilityOfElement(commanpage.load_img);
		// The receipt is read from the value attribute once the loader after posting has cleared.
		String RecieptNumber = wcontrol.GetAttributeValueon(summaryPage.Reciept_txt, "value");
		report.setReceiptNumber(RecieptNumber);
		System.out.println(report.getReceiptNumber());

	}

	/**
	 * Takes the policy number from the issue alert. If no alert arrives within base.globalWait
	 * seconds, or its text has no colon, the catch block takes a screenshot and reads the
	 * policy-number label in containerFrame instead. The result goes to report and, with the
	 * application name, to basedef's insert call.
	 */
	@Then("Verify the new policy is issued successfully")
	public void verify_the_new_policy_created_successfully() throws Exception {
		try {
			Thread.sleep(2000);
			WebDriverWait wait = new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait));
			wait.until(ExpectedConditions.alertIsPresent());

			Alert alert = base.getDriver().switchTo().alert();

			policyNo = alert.getText();

			// Splitting on colons and keeping index 1 turns a text like Issued:AB/12 into AB/12;
			// any space after the colon stays in the value. Without a colon, index 1 is out of
			// bounds and control moves to the catch block.
			String[] policy_No = policyNo.split(":");

			policyNo = policy_No[1];
			System.out.println("Policy Number: " + policyNo);
			Thread.sleep(2000);
			alert.accept();

			library.waitForInVisibilityOfElement(commanpage.load_img,100);
			library.waitForVisibilityOfElement(BasicDetails.policyNumber_label);
			basedef.takeScreenShot("Policy Number");
		} catch (Exception e) {
			basedef.takeScreenShot("Policy Number");
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			library.switchFrame("containerFrame");
			Thread.sleep(500);
			policyNo = wcontrol.GetTexton(BasicDetails.policyNumber_label);

		}

		report.setPolicyNumber(policyNo);
		// for getting Product code
		String[] Product_Code = policyNo.split("/");
		productCode = Product_Code[0];
		System.out.println("Product Code:"+productCode);
		report.setProductCode(productCode);
		System.out.println(report.getApplicationName());
		if (policyNo != null) {
			basedef.InsertBancsPolicyNumber(report.getApplicationName(),policyNo);
		} else {
			Assert.fail("Policy Number is null");
		}
	}

	/**
	 * Compares the policy holder and product name shown in containerFrame with the
	 * PolicyHolderName and ProductName cells when set. Otherwise it compares them with the values
	 * store_policyInfo placed in report. Each comparison is exact, and each branch rebuilds the
	 * frame chain before reading.
	 */
	@And("Verify cancellation policy details")
	public void Verify_holder_product_Status() throws Exception
	{
		System.out.println(base.getDriver().getCurrentUrl());
		if (readExcel.TestDataInMap.get("PolicyHolderName") != null
				&& !readExcel.TestDataInMap.get("PolicyHolderName").isEmpty())
		{
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			Thread.sleep(1000);
			base.getDriver().switchTo().frame("containerFrame");
			library.waitForVisibilityOfElement(commanpage.Policyholder_status);

			String act_stat = wcontrol.GetTexton(commanpage.Policyholder_status);
			System.out.println("exp: " + readExcel.TestDataInMap.get("PolicyHolderName") + ",act: " + act_stat);
			Assert.assertEquals(act_stat, readExcel.TestDataInMap.get("PolicyHolderName"), "Status does not match");
		} else {
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			Thread.sleep(1000);
			base.getDriver().switchTo().frame("containerFrame");
			library.waitForVisibilityOfElement(commanpage.Policyholder_status);

			String act_stat = wcontrol.GetTexton(commanpage.Policyholder_status);
			System.out.println("exp: " + report.getPolicyHolder() + ",act: " + act_stat);
			Assert.assertEquals(act_stat, report.getPolicyHolder(), "Status does not match");
		}
		if (readExcel.TestDataInMap.get("ProductName") != null && !readExcel.TestDataInMap.get("ProductName").isEmpty())
		{
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			base.getDriver().switchTo().frame("containerFrame");
			library.waitForVisibilityOfElement(commanpage.ProductName_status);

			String act_stat = wcontrol.GetTexton(commanpage.ProductName_status);
			System.out.println("exp: " + readExcel.TestDataInMap.get("ProductName") + ",act: " + act_stat);
			Assert.assertEquals(act_stat, readExcel.TestDataInMap.get("ProductName"), "Status does not match");
		}
		else {
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			base.getDriver().switchTo().frame("containerFrame");
			library.waitForVisibilityOfElement(commanpage.ProductName_status);

			String act_stat = wcontrol.GetTexton(commanpage.ProductName_status);
			System.out.println("exp: " + report.getProductName() + ",act: " + act_stat);
			Assert.assertEquals(act_stat, report.getProductName(), "Status does not match");
		}


	}

	/**
	 * Fills the previous-policy details. Default end date, effective date and policy year are
	 * derived from the recorded inception date before any field is touched, using offsets -1 and
	 * -366 and GetYear on the effective date. Sheet cells override each default. The previous
	 * policy number is always report.getQuotationAndPolicy(), so store_policyInfo must have run
	 * first.
	 */
	@Given("Enter Previous Policy Details")
	public void enter_PrevPolicy_details() throws Exception {

		String policyEndDate = library.DateincrementDecrement(-1, report.getPolicyInceptionDate(), "dd/MM/yyyy");
		String PolicyEffectiveDate = library.DateincrementDecrement(-366, report.getPolicyInceptionDate(),
				"dd/MM/yyyy");
		String policyYear = library.GetYear(PolicyEffectiveDate);

		library.waitForVisibilityOfElement(BasicDetails.NoPrevPolicy_drp);
		wcontrol.DropdownSelectByText(BasicDetails.NoPrevPolicy_drp, readExcel.TestDataInMap.get("No Previous Policy"));

		library.waitForVisibilityOfElement(BasicDetails.PrevPolicyType_drp);
		wcontrol.DropdownSelectByText(BasicDetails.PrevPolicyType_drp,
				readExcel.TestDataInMap.get("Previous Policy Type"));

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.prevPolicyDetail_btn);
		// The details button is clicked through JavaScript. If that throws, an action double click
		// is tried on the same button.
		try {
			wcontrol.clickJSEon(BasicDetails.prevPolicyDetail_btn);
		} catch (Exception e) {
			wcontrol.actionDoubleClick(BasicDetails.prevPolicyDetail_btn);
		}

		library.switch_to_required_window("MultiSet.html");

		library.waitForVisibilityOfElement(BasicDetails.prevInsurerName_drp);
		wcontrol.DropdownSelectByText(BasicDetails.prevInsurerName_drp,
				readExcel.TestDataInMap.get("Previous insurer name"));

		library.waitForVisibilityOfElement(BasicDetails.prevInsurerAddress_txt);
		wcontrol.EnterValueon(BasicDetails.prevInsurerAddress_txt,
				readExcel.TestDataInMap.get("Previous insurer address"));

		library.waitForVisibilityOfElement(BasicDetails.prevPolicyYear_txt);
		if (readExcel.TestDataInMap.get("Previous Policy Year") != null
				&& !readExcel.TestDataInMap.get("Previous Policy Year").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.prevPolicyYear_txt, readExcel.TestDataInMap.get("Previous Policy Year"));
		} else {
			wcontrol.EnterValueon(BasicDetails.prevPolicyYear_txt, policyYear);
		}

		library.waitForVisibilityOfElement(BasicDetails.prevPolicyNumber_txt);
		wcontrol.EnterValueon(BasicDetails.prevPolicyNumber_txt, report.getQuotationAndPolicy());

		library.waitForVisibilityOfElement(BasicDetails.prevPolicyEffect_date);
		if (readExcel.TestDataInMap.get("Previous Policy Effective") != null
				&& !readExcel.TestDataInMap.get("Previous Policy Effective").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.prevPolicyEffect_date,
					readExcel.TestDataInMap.get("Previous Policy Effective"));
		} else {
			wcontrol.EnterValueon(BasicDetails.prevPolicyEffect_date, PolicyEffectiveDate);
		}

		library.waitForVisibilityOfElement(BasicDetails.prevPolicyEnd_date);
		if (readExcel.TestDataInMap.get("Previous Policy End") != null
				&& !readExcel.TestDataInMap.get("Previous Policy End").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.prevPolicyEnd_date, readExcel.TestDataInMap.get("Previous Policy End"));
		} else {
			wcontrol.EnterValueon(BasicDetails.prevPolicyEnd_date, policyEndDate);
		}

		// Saves and confirms in the pop-up, then returns to the main window and rebuilds display
		// and containerFrame.
		click_Button("Save");
		click_Button("Ok");

		base.getDriver().switchTo().window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
	}

	/**
	 * Scrolls up by 2000 and reads header values into report. The policy-number label text becomes
	 * both QuotationAndPolicy and ProposalNumber; holder, plan value, product name, expiry and
	 * inception are also stored. The disabled attribute is removed from the plan and expiry inputs
	 * before their values are read.
	 */
	@And("Get and store the policy information")
	public void store_policyInfo() throws Exception {

		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.scrollUpDown(-2000);

		report.setQuotationAndPolicy(wcontrol.GetTexton(BasicDetails.policyNumber_label));
		System.out.println("Policy number: " + report.getQuotationAndPolicy());

		report.setProposalNumber(wcontrol.GetTexton(BasicDetails.policyNumber_label));

		report.setPolicyHolder(wcontrol.GetTexton(BasicDetails.policyHolder_label));
		System.out.println("Policy Holder: " + report.getPolicyHolder());

		library.removeattribute(BasicDetails.PolicyPlan_drp, "disabled", "disabled");
		String Product = wcontrol.GetAttributeValueon(BasicDetails.PolicyPlan_drp, "value");
		report.setPolicyProduct(Product);
		System.out.println("Policy Product: " + report.getPolicyProduct());

		report.setProductName(wcontrol.GetTexton(BasicDetails.productName_label));
		System.out.println("Product name : " + report.getProductName());

		library.removeattribute(BasicDetails.PolicyExpiry_txt, "disabled", "disabled");
		String ExpiryDate = wcontrol.GetAttributeValueon(BasicDetails.PolicyExpiry_txt, "value");
		report.setPolicyExpiryDate(ExpiryDate);
		System.out.println("Expiry : " + report.getPolicyExpiryDate());

		String inceptionDate = wcontrol.GetAttributeValueon(BasicDetails.PolicyInceptionDate_Dte, "value");
		report.setPolicyInceptionDate(inceptionDate);
		System.out.println("Inception : " + report.getPolicyInceptionDate());

	}

	/**
	 * Opens the PA/TP pop-up with a double click and fills the PA part. The policy number comes
	 * from report.getQuotationAndPolicy(); inception and expiry come from the sheet or, when
	 * absent, from report.
	 */
	@And("Enter the PA details")
	public void PA_Details() throws Exception {
		library.waitForVisibilityOfElement(BasicDetails.PA_TPdetails_btn);
		wcontrol.actionDoubleClick(BasicDetails.PA_TPdetails_btn);
		library.switch_to_required_window("MultiSet.html");

		library.waitForVisibilityOfElement(BasicDetails.PA_policyType_drp);
		wcontrol.DropdownSelectByText(BasicDetails.PA_policyType_drp, readExcel.TestDataInMap.get("PA Policy Type"));

		library.waitForVisibilityOfElement(BasicDetails.PA_PolicyNo_txt);
		wcontrol.EnterValueon(BasicDetails.PA_PolicyNo_txt, report.getQuotationAndPolicy());

		library.waitForVisibilityOfElement(BasicDetails.PA_ActInsuranceCompany);
		wcontrol.DropdownSelectByText(BasicDetails.PA_ActInsuranceCompany,
				readExcel.TestDataInMap.get("PA insurance company"));

		library.waitForVisibilityOfElement(BasicDetails.PA_InceptionDate);
		if (readExcel.TestDataInMap.get("PA Inception Date") != null
				&& !readExcel.TestDataInMap.get("PA Inception Date").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.PA_InceptionDate, readExcel.TestDataInMap.get("PA Inception Date"));
		} else {
			wcontrol.EnterValueon(BasicDetails.PA_InceptionDate, report.getPolicyInceptionDate());

		}

		// The inception value actually present in the field after typing is stored as the
		// effective date. enter_the_vehicle_details also refers to that report value.
		report.setEffectiveDate(wcontrol.GetAttributeValueon(BasicDetails.PA_InceptionDate, "value"));
		System.out.println("Effective Date: " + report.getEffectiveDate());

		library.waitForVisibilityOfElement(BasicDetails.PA_ExpiryDate);
		if (readExcel.TestDataInMap.get("PA Expiry Date") != null
				&& !readExcel.TestDataInMap.get("PA Expiry Date").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.PA_ExpiryDate, readExcel.TestDataInMap.get("PA Expiry Date"));
		} else {
			wcontrol.EnterValueon(BasicDetails.PA_ExpiryDate, report.getPolicyExpiryDate());
		}

		library.waitForVisibilityOfElement(BasicDetails.PA_Address);
		wcontrol.EnterValueon(BasicDetails.PA_Address, readExcel.TestDataInMap.get("PA Address"));
	}

	/**
	 * Does no window switching, so it must follow PA_Details while that step's MultiSet.html
	 * window is still current. The same defaults apply, using the TP cells.
	 */
	@And("Enter the TP details")
	public void Enter_TPdetails() throws Exception {

		library.waitForVisibilityOfElement(BasicDetails.TP_policyType_drp);
		wcontrol.DropdownSelectByText(BasicDetails.TP_policyType_drp, readExcel.TestDataInMap.get("TP Policy Type"));

		library.waitForVisibilityOfElement(BasicDetails.TP_PolicyNo_txt);
		wcontrol.EnterValueon(BasicDetails.TP_PolicyNo_txt, report.getQuotationAndPolicy());

		library.waitForVisibilityOfElement(BasicDetails.TP_ActInsuranceCompany);
		wcontrol.DropdownSelectByText(BasicDetails.TP_ActInsuranceCompany,
				readExcel.TestDataInMap.get("TP insurance company"));

		library.waitForVisibilityOfElement(BasicDetails.TP_InceptionDate);
		if (readExcel.TestDataInMap.get("TP Inception Date") != null
				&& !readExcel.TestDataInMap.get("TP Inception Date").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.TP_InceptionDate, readExcel.TestDataInMap.get("TP Inception Date"));
		} else {
			wcontrol.EnterValueon(BasicDetails.TP_InceptionDate, report.getPolicyInceptionDate());
		}

		library.waitForVisibilityOfElement(BasicDetails.TP_ExpiryDate);
		if (readExcel.TestDataInMap.get("TP Expiry Date") != null
				&& !readExcel.TestDataInMap.get("TP Expiry Date").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.TP_ExpiryDate, readExcel.TestDataInMap.get("TP Expiry Date"));
		} else {
			wcontrol.EnterValueon(BasicDetails.TP_ExpiryDate, report.getPolicyExpiryDate());
		}

		library.waitForVisibilityOfElement(BasicDetails.TP_Address);
		wcontrol.EnterValueon(BasicDetails.TP_Address, readExcel.TestDataInMap.get("TP Address"));

	}

	/**
	 * Both cells go to the dropdowns without null checks, declaration first and then
	 * previous-policy bonus.
	 */
	@And("Enter NCB Details")
	public void Enter_NCB() {

		library.waitForVisibilityOfElement(riskPage.NCBdeclaration_drp);
		wcontrol.DropdownSelectByText(riskPage.NCBdeclaration_drp, readExcel.TestDataInMap.get("NCB declaration"));
		
		library.waitForVisibilityOfElement(riskPage.prevPolicyBonus_drp);
		wcontrol.DropdownSelectByText(riskPage.prevPolicyBonus_drp,
				readExcel.TestDataInMap.get("Previous Policy Bonus"));
	}

	/**
	 * Shows the premium, switches to the ShowPremium.html window, and stores the premium label
	 * text in report before taking a screenshot. It does not switch back, so the next step starts
	 * in that window.
	 */
	@And("get and story the policy premium")
	public void store_policyPremium() throws Exception {
		click_Button("Show Premium");
		library.switch_to_required_window("ShowPremium.html");
		String PremiumValue = wcontrol.GetTexton(BasicDetails.premiumValue_label);
		report.setPremiumValue(PremiumValue);
		basedef.takeScreenShot("Policy Premium");
	}

	/**
	 * The Electrical Accessories cell gates the non-electrical entries as well. Each accessory
	 * opens its own MultiSet.html window, is saved through click_Button Save, and then returns to
	 * RiskDetailsPage.
	 */
	@And("Enter Electrical and Non Electrical Accessories details")
	public void elec_nonElecDetails() throws Exception {

		if (readExcel.TestDataInMap.get("Electrical Accessories") != null
				&& !readExcel.TestDataInMap.get("Electrical Accessories").isEmpty()) {

			// Electrical Accessories details
			library.waitForVisibilityOfElement(riskPage.ElectricAcces_btn);
			wcontrol.Clickon(riskPage.ElectricAcces_btn);
			library.switch_to_required_window("MultiSet.html");
			library.waitForVisibilityOfElement(riskPage.ElectricDevType_drp);
			wcontrol.DropdownSelectByText(riskPage.ElectricDevType_drp,
					readExcel.TestDataInMap.get("Electric Device Type"));

			// The electrical IDV field is cleared before typing; the non-electrical IDV below is
			// typed without clearing.
			wcontrol.clearText(riskPage.ElectricIDV_txt);
			wcontrol.EnterValueon(riskPage.ElectricIDV_txt, readExcel.TestDataInMap.get("Electrical IDV"));

			click_Button("Save");
			base.getDriver().switchTo().window(RiskDetailsPage);

			// Non Electrical Accessories details
			library.waitForVisibilityOfElement(riskPage.NonElecAccess_btn);
			wcontrol.Clickon(riskPage.NonElecAccess_btn);

			library.switch_to_required_window("MultiSet.html");
			library.waitForVisibilityOfElement(riskPage.NonElectricDevType_drp);
			wcontrol.DropdownSelectByText(riskPage.NonElectricDevType_drp,
					readExcel.TestDataInMap.get("NonElectric Device Type"));

			wcontrol.EnterValueon(riskPage.NonElectricIDV_txt, readExcel.TestDataInMap.get("NonElectrical IDV"));

			click_Button("Save");
			base.getDriver().switchTo().window(RiskDetailsPage);

		}

	}

	/**
	 * Opens the warranty pop-up and fills it. The code is typed into warrentyCode_txt when that
	 * input exists in the window; otherwise it is chosen from warrentyCode_drp. The WarrantyName
	 * cell fills both description and name. Save and OK are clicked through JavaScript, and the
	 * driver returns to the main window without rebuilding frames.
	 */
	@And("Enter Warrenty Details")
	public void Enter_Warrenty_Details() throws Exception {

		library.waitForVisibilityOfElement(BasicDetails.WarrentyDetails_btn);
		wcontrol.clickJSEon(BasicDetails.WarrentyDetails_btn);
		library.switch_to_required_window("MultiSet.html?");

		if (readExcel.TestDataInMap.get("WarrantyCode") != null
				&& !readExcel.TestDataInMap.get("WarrantyCode").isEmpty()) {

			if (readExcel.TestDataInMap.get("WarrantyCode") != null
					&& !readExcel.TestDataInMap.get("WarrantyCode").isEmpty()) {

				if (base.getDriver().findElements(BasicDetails.warrentyCode_txt).size() > 0) {
					library.waitForVisibilityOfElement(BasicDetails.warrentyCode_txt);
					wcontrol.clearText(BasicDetails.warrentyCode_txt);
					wcontrol.EnterValueon(BasicDetails.warrentyCode_txt, readExcel.TestDataInMap.get("WarrantyCode"));
				} else {
					library.waitForVisibilityOfElement(BasicDetails.warrentyCode_drp);
					wcontrol.DropdownSelectByText(BasicDetails.warrentyCode_drp,
							readExcel.TestDataInMap.get("WarrantyCode"));
				}

			}
		}

		library.waitForVisibilityOfElement(BasicDetails.WarrentyDescription_txt);
		wcontrol.EnterValueon(BasicDetails.WarrentyDescription_txt, readExcel.TestDataInMap.get("WarrantyName"));

		library.waitForVisibilityOfElement(BasicDetails.WarrentyName_txt);
		wcontrol.EnterValueon(BasicDetails.WarrentyName_txt, readExcel.TestDataInMap.get("WarrantyName"));

		if (readExcel.TestDataInMap.get("WarrantyType") != null
				&& !readExcel.TestDataInMap.get("WarrantyType").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.WarrentyType_drp, readExcel.TestDataInMap.get("WarrantyType"));
		}

		if (readExcel.TestDataInMap.get("DeleteOption") != null
				&& !readExcel.TestDataInMap.get("DeleteOption").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.DeleteOption_drp, readExcel.TestDataInMap.get("DeleteOption"));
		}

		wcontrol.clickJSEon(BasicDetails.Save_Btn);
		library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
		wcontrol.clickJSEon(BasicDetails.Ok_btn);

		base.getDriver().switchTo().window(loginTest.Homepage);

	}

	/**
	 * Reaches the Create Vehicle screen. It finds the Administration anchor, switching role
	 * through head as click_Menu does when nothing is found from the top document, and clicks it
	 * in display. It then opens Vehicle Master and Create Vehicle from head.
	 */
	@And("Enter into Vehicle master page")
	public void Enter_into_Vehicle_master_page() throws Exception {
		By MenuType = By.cssSelector("a[name='Administration']");
		base.getDriver().switchTo().defaultContent();
		if (base.getDriver().findElements(MenuType).size() == 0) {

			base.getDriver().switchTo().frame("head");

			library.waitForVisibilityOfElement(BasicDetails.admin, 120);
			library.waitForClickableElement(BasicDetails.admin);
			wcontrol.clickJSEon(BasicDetails.admin);

			library.waitForVisibilityOfElement(BasicDetails.HOAdmin, 120);
			library.waitForClickableElement(BasicDetails.HOAdmin);
			wcontrol.clickJSEon(BasicDetails.HOAdmin);
			base.getDriver().switchTo().defaultContent();
		}
		library.switchFrame("display");
		library.waitForVisibilityOfElement(MenuType, 120);
		library.waitForClickableElement(MenuType);
		wcontrol.Clickon(MenuType);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("head");

		// Matches only a menu cell whose class and text are exactly these, nested in a menuDiv
		// row.
		By vehicle = By.xpath("//tr[@class='menuDiv']//td//td[@class='mainMenuItem testClass' and text()='Vehicle Master']");
		library.waitForVisibilityOfElement(vehicle);
		wcontrol.clickJSEon(vehicle);

		By createVehicle = By.xpath("//a[contains(text(),'Create Vehicle')]");
		library.waitForVisibilityOfElement(createVehicle);
		wcontrol.clickJSEon(createVehicle);

	}

	/**
	 * Fills the vehicle master form in display; each field is optional and preceded by a loader
	 * wait. Type, make, model, sub-type and body type use actionDropDown, while fuel type,
	 * segment, cluster state and status use DropdownSelectByText. Save is clicked through
	 * JavaScript.
	 */
	@And("Enter the Vehicle Details")
	public void Enter_the_Vehicle_Details() throws Exception {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		if (readExcel.TestDataInMap.get("VehicleType") != null && !readExcel.TestDataInMap.get("VehicleType").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.vehicleType);
			wcontrol.actionDropDown(BasicDetails.vehicleType, readExcel.TestDataInMap.get("VehicleType"));
		}
		if (readExcel.TestDataInMap.get("VehicleMake") != null && !readExcel.TestDataInMap.get("VehicleMake").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.vehicleMake);
			wcontrol.actionDropDown(BasicDetails.vehicleMake, readExcel.TestDataInMap.get("VehicleMake"));
		}
		if (readExcel.TestDataInMap.get("VehicleModel") != null && !readExcel.TestDataInMap.get("VehicleModel").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.vehicleModel);
			wcontrol.actionDropDown(BasicDetails.vehicleModel, readExcel.TestDataInMap.get("VehicleModel"));
		}
		if (readExcel.TestDataInMap.get("VehicleSubType") != null && !readExcel.TestDataInMap.get("VehicleSubType").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.vehicleSubType);
			wcontrol.actionDropDown(BasicDetails.vehicleSubType, readExcel.TestDataInMap.get("VehicleSubType"));
		}
		if (readExcel.TestDataInMap.get("FuelType") != null && !readExcel.TestDataInMap.get("FuelType").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.FuelType);
			wcontrol.DropdownSelectByText(BasicDetails.FuelType, readExcel.TestDataInMap.get("FuelType"));
		}
		if (readExcel.TestDataInMap.get("CubicCapacity") != null
				&& !readExcel.TestDataInMap.get("CubicCapacity").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.CubicCapacityTxt);
			wcontrol.EnterValueon(BasicDetails.CubicCapacityTxt, readExcel.TestDataInMap.get("CubicCapacity"));
		}
		if (readExcel.TestDataInMap.get("NoOfWheels") != null && !readExcel.TestDataInMap.get("NoOfWheels").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.NoOfWheelsTxt);
			wcontrol.EnterValueon(BasicDetails.NoOfWheelsTxt, readExcel.TestDataInMap.get("NoOfWheels"));
		}
		if (readExcel.TestDataInMap.get("SeatingCapacity") != null && !readExcel.TestDataInMap.get("SeatingCapacity").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.SeatingCapacityTxt);
			wcontrol.EnterValueon(BasicDetails.SeatingCapacityTxt, readExcel.TestDataInMap.get("SeatingCapacity"));
		}
		if (readExcel.TestDataInMap.get("CarryingCapacity") != null && !readExcel.TestDataInMap.get("CarryingCapacity").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.carryingcapacityTxt);
			wcontrol.EnterValueon(BasicDetails.carryingcapacityTxt, readExcel.TestDataInMap.get("CarryingCapacity"));
		}
		if (readExcel.TestDataInMap.get("Segment") != null && !readExcel.TestDataInMap.get("Segment").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.SegmentDrp);
			wcontrol.DropdownSelectByText(BasicDetails.SegmentDrp, readExcel.TestDataInMap.get("Segment"));
		}
		if (readExcel.TestDataInMap.get("BodyType") != null && !readExcel.TestDataInMap.get("BodyType").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.bodytypeDrp);
			wcontrol.actionDropDown(BasicDetails.bodytypeDrp, readExcel.TestDataInMap.get("BodyType"));
		}
		if (readExcel.TestDataInMap.get("IIBCode") != null && !readExcel.TestDataInMap.get("IIBCode").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.IIBCodeTxt);
			wcontrol.EnterValueon(BasicDetails.IIBCodeTxt, readExcel.TestDataInMap.get("IIBCode"));
		}
		if (readExcel.TestDataInMap.get("ClusterState") != null
				&& !readExcel.TestDataInMap.get("ClusterState").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.ClusterStateDrp);
			wcontrol.DropdownSelectByText(BasicDetails.ClusterStateDrp, readExcel.TestDataInMap.get("ClusterState"));
		}
		if (readExcel.TestDataInMap.get("ExShowroomPrice") != null
				&& !readExcel.TestDataInMap.get("ExShowroomPrice").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.ExShowroomPriceTxt);
			wcontrol.EnterValueon(BasicDetails.ExShowroomPriceTxt, readExcel.TestDataInMap.get("ExShowroomPrice"));
		}
		if (readExcel.TestDataInMap.get("VehicleStatus") != null
				&& !readExcel.TestDataInMap.get("VehicleStatus").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(BasicDetails.VehicleStatusDrp);
			wcontrol.DropdownSelectByText(BasicDetails.VehicleStatusDrp, readExcel.TestDataInMap.get("VehicleStatus"));
		}

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.save_btn);
		wcontrol.clickJSEon(BasicDetails.save_btn);

	}
	/**
	 * Confirms the vehicle save with OK, then reads the generated model code from its value
	 * attribute into report. A screenshot is taken as well.
	 */
	@And("Get the vehicle model number")
	public void Get_the_vehicle_model_number() throws Exception {

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
		wcontrol.clickJSEon(BasicDetails.Ok_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.scrollToView(BasicDetails.ModelCodeTxt);
		String modelCode = wcontrol.GetAttributeValueon(BasicDetails.ModelCodeTxt,"value");
		report.setModelCode(modelCode);
		basedef.takeScreenShot("Vehicle model number");
		System.out.println(report.getModelCode());
		
		
	}

	/**
	 * In the AddRider.html window, clicks the label containing the OptionalcoverHE text. After a
	 * fixed three-second pause it chooses the HE Options cell in riskPage.HEOptions_drp.
	 */
	@And("Add the HE Options")
	public void Add_the_HE_Options() throws Throwable {
		
		library.switch_to_required_window("AddRider.html");
		String Optionalcover = readExcel.TestDataInMap.get("OptionalcoverHE");
		System.out.println("Optional cover: " + Optionalcover);
		By optCvr = By.xpath("//label[contains(text(),'" + Optionalcover + "')]");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);

		wcontrol.scrollToView(riskPage.HEOptions_drp);
		Thread.sleep(3000);
		wcontrol.DropdownSelectByText(riskPage.HEOptions_drp,readExcel.TestDataInMap.get("HE Options"));
		library.waitForInVisibilityOfElement(commanpage.load_img);

	}
	
	/**
	 * Clicks the label containing Covernote. It then types SumInsured and, after clearing,
	 * CoverAnnualPremium from the sheet, with fixed two-second pauses between the actions.
	 */
	@And("Add the {string} Premium Options")
	public void Add_the_Premium_Options(String Covernote) throws Throwable
	{
		library.switch_to_required_window("AddRider.html");
		By optCvr = By.xpath("//label[contains(text(),'" + Covernote + "')]");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);
		
		Thread.sleep(2000);
		wcontrol.scrollToView(riskPage.SumInsured);
		wcontrol.EnterValueon(riskPage.SumInsured, readExcel.TestDataInMap.get("SumInsured"));
		wcontrol.scrollToView(riskPage.CoverAnnualPremium);
		Thread.sleep(2000);
		wcontrol.clearText(riskPage.CoverAnnualPremium);
		wcontrol.EnterValueon(riskPage.CoverAnnualPremium, readExcel.TestDataInMap.get("PremiumAmount"));
		library.waitForInVisibilityOfElement(commanpage.load_img);

	}
	
	

	/**
	 * Uses the same cover-label pattern with Optionalcover1, then clears and sets the tyre and rim
	 * counts from the sheet.
	 */
	@And("Add the TyreRim Options")
	public void add_the_TyreRim_Options() throws Throwable {

		library.switch_to_required_window("AddRider.html");

		String Optionalcover = readExcel.TestDataInMap.get("Optionalcover1");
		System.out.println("Optional cover: " + Optionalcover);
		By optCvr = By.xpath("//label[contains(text(),'" + Optionalcover + "')]");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.waitForVisibilityOfElement(riskPage.NoOfTyre_txt);
		wcontrol.clearText(riskPage.NoOfTyre_txt);
		wcontrol.EnterValueon(riskPage.NoOfTyre_txt, readExcel.TestDataInMap.get("NoOfTyre"));

		library.waitForVisibilityOfElement(riskPage.NoOfRim_txt);
		wcontrol.clearText(riskPage.NoOfRim_txt);
		wcontrol.EnterValueon(riskPage.NoOfRim_txt, readExcel.TestDataInMap.get("NoOfRim"));
		library.waitForInVisibilityOfElement(commanpage.load_img);

	}
	
	/**
	 * Returns to RiskDetailsPage and sets risk-level extras. Body colour is always Blue; every
	 * other field is filled only when its cell is present and non-empty.
	 */
	@And("Enter Risk level additional details")
	public void enter_risk_level_additional_details() throws Exception {
		
		base.getDriver().switchTo().window(RiskDetailsPage);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		library.waitForVisibilityOfElement(riskPage.BodyColor_drp);
		wcontrol.DropdownSelectByText(riskPage.BodyColor_drp, "Blue");
		
		if (readExcel.TestDataInMap.get("Number Of Drivers") != null
				&& !readExcel.TestDataInMap.get("Number Of Drivers").isEmpty()) {
			Thread.sleep(1000);
			library.waitForVisibilityOfElement(riskPage.NumberOfDrivers_txt);
			wcontrol.clearText(riskPage.NumberOfDrivers_txt);
			wcontrol.EnterValueon(riskPage.NumberOfDrivers_txt, readExcel.TestDataInMap.get("Number Of Drivers"));
		}

		if (readExcel.TestDataInMap.get("Bool Fleet Policy") != null
				&& !readExcel.TestDataInMap.get("Bool Fleet Policy").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.FleetPolicy_drp);
			wcontrol.DropdownSelectByText(riskPage.FleetPolicy_drp, readExcel.TestDataInMap.get("Bool Fleet Policy"));
		}

		if (readExcel.TestDataInMap.get("Extension Country Name") != null
				&& !readExcel.TestDataInMap.get("Extension Country Name").isEmpty()) {
			wcontrol.scrollToView(endorsement.Extension_Country_Name);
			library.waitForVisibilityOfElement(endorsement.Extension_Country_Name);
			wcontrol.DropdownSelectByText(endorsement.Extension_Country_Name,readExcel.TestDataInMap.get("Extension Country Name"));
		}

		if (readExcel.TestDataInMap.get("Existing Damage") != null
				&& !readExcel.TestDataInMap.get("Existing Damage").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.ExistingDamage_drp);
			wcontrol.DropdownSelectByText(riskPage.ExistingDamage_drp, readExcel.TestDataInMap.get("Existing Damage"));
		}

		if (readExcel.TestDataInMap.get("CPA Waiver") != null
				&& !readExcel.TestDataInMap.get("CPA Waiver").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.CPAWaiver_drp);
			wcontrol.DropdownSelectByText(riskPage.CPAWaiver_drp, readExcel.TestDataInMap.get("CPA Waiver"));
			wcontrol.EnterKeyon(riskPage.CPAWaiver_drp,Keys.TAB);
		}

		// The waiver reason is chosen only when CPA Waiver equals Yes, ignoring case. Calling
		// equalsIgnoreCase on the literal keeps an absent cell from throwing.
		if (  "Yes".equalsIgnoreCase(readExcel.TestDataInMap.get("CPA Waiver"))
				 && readExcel.TestDataInMap.get("CPA Waiver Reason") != null
				 && !readExcel.TestDataInMap.get("CPA Waiver Reason").isEmpty())  {
			library.waitForVisibilityOfElement(riskPage.CPAWaiverReason_drp);
			wcontrol.DropdownSelectByText(riskPage.CPAWaiverReason_drp, readExcel.TestDataInMap.get("CPA Waiver Reason"));
		}

		if (readExcel.TestDataInMap.get("Waiver ReductionOption") != null
				&& !readExcel.TestDataInMap.get("Waiver ReductionOption").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.WaiverReductionOption_drp);
			wcontrol.DropdownSelectByText(riskPage.WaiverReductionOption_drp, readExcel.TestDataInMap.get("Waiver ReductionOption"));
		}

		if (readExcel.TestDataInMap.get("PA Owner Years") != null
				&& !readExcel.TestDataInMap.get("PA Owner Years").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.PADriverYrs_drp);
			wcontrol.DropdownSelectByText(riskPage.PADriverYrs_drp, readExcel.TestDataInMap.get("PA Owner Years"));
		}

		if (readExcel.TestDataInMap.get("Key Replacement Option") != null
				&& !readExcel.TestDataInMap.get("Key Replacement Option").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.KeyReplacement_drp);
			wcontrol.DropdownSelectByText(riskPage.KeyReplacement_drp, readExcel.TestDataInMap.get("Key Replacement Option"));
		}

		if (readExcel.TestDataInMap.get("Daily Cash Allowance Options") != null
				&& !readExcel.TestDataInMap.get("Daily Cash Allowance Options").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.DailyCashAllowance_drp);
			wcontrol.DropdownSelectByText(riskPage.DailyCashAllowance_drp, readExcel.TestDataInMap.get("Daily Cash Allowance Options"));
		}

		if (readExcel.TestDataInMap.get("No Of Days For Daily Cash Allowance") != null
				&& !readExcel.TestDataInMap.get("No Of Days For Daily Cash Allowance").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.cashAllowanceDays_drp);
			wcontrol.DropdownSelectByText(riskPage.cashAllowanceDays_drp, readExcel.TestDataInMap.get("No Of Days For Daily Cash Allowance"));
		}

		if (readExcel.TestDataInMap.get("Time Excess for Daily Cash") != null
				&& !readExcel.TestDataInMap.get("Time Excess for Daily Cash").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TimeExcessforDailyCash);
			wcontrol.DropdownSelectByText(riskPage.TimeExcessforDailyCash, readExcel.TestDataInMap.get("Time Excess for Daily Cash"));
		}

		if (readExcel.TestDataInMap.get("Care Options") != null
				&& !readExcel.TestDataInMap.get("Care Options").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.careOptions_drp);
			wcontrol.DropdownSelectByText(riskPage.careOptions_drp, readExcel.TestDataInMap.get("Care Options"));
		}

		if (readExcel.TestDataInMap.get("Trailer Type") != null
				&& !readExcel.TestDataInMap.get("Trailer Type").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.trailerType_drp);
			wcontrol.DropdownSelectByText(riskPage.trailerType_drp, readExcel.TestDataInMap.get("Trailer Type"));
		}

		if (readExcel.TestDataInMap.get("Trailer Towed") != null
				&& !readExcel.TestDataInMap.get("Trailer Towed").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TrailerTowed_drp);
			wcontrol.DropdownSelectByText(riskPage.TrailerTowed_drp, readExcel.TestDataInMap.get("Trailer Towed"));
		}

		if (readExcel.TestDataInMap.get("Trailer IDV") != null
				&& !readExcel.TestDataInMap.get("Trailer IDV").isEmpty())  {
			wcontrol.EnterValueon(riskPage.TrailerIDV_txt,readExcel.TestDataInMap.get("Trailer IDV"));
		}

		if (readExcel.TestDataInMap.get("Disabled vehicle coverage") != null
				&& !readExcel.TestDataInMap.get("Disabled vehicle coverage").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.disableVehCov_drp);
			wcontrol.DropdownSelectByText(riskPage.disableVehCov_drp, readExcel.TestDataInMap.get("Disabled vehicle coverage"));
		}

		if (readExcel.TestDataInMap.get("No Of Employees") != null
				&& !readExcel.TestDataInMap.get("No Of Employees").isEmpty()) {
			wcontrol.EnterValueon(riskPage.NoOfEmp_txt,readExcel.TestDataInMap.get("No Of Employees"));
		}

		if (readExcel.TestDataInMap.get("Conveyance Allowance") != null
				&& !readExcel.TestDataInMap.get("Conveyance Allowance").isEmpty())  {
			library.waitForVisibilityOfElement(riskPage.ConveyanceAllow_drp);
			wcontrol.DropdownSelectByText(riskPage.ConveyanceAllow_drp, readExcel.TestDataInMap.get("Conveyance Allowance"));
		}

		if (readExcel.TestDataInMap.get("Allowance Options") != null
				&& !readExcel.TestDataInMap.get("Allowance Options").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.FranchiseOpt_drp);
			wcontrol.DropdownSelectByText(riskPage.FranchiseOpt_drp, readExcel.TestDataInMap.get("Allowance Options"));
		}

		if (readExcel.TestDataInMap.get("TimeExcessforDailyCash") != null
				&& !readExcel.TestDataInMap.get("TimeExcessforDailyCash").isEmpty() ) {
			library.waitForVisibilityOfElement(riskPage.TimeExcessforDailyCash);
			wcontrol.DropdownSelectByText(riskPage.TimeExcessforDailyCash, readExcel.TestDataInMap.get("TimeExcessforDailyCash"));
		}

		if (readExcel.TestDataInMap.get("Time Excess") != null
				&& !readExcel.TestDataInMap.get("Time Excess").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TimeExcess_drp);
			wcontrol.DropdownSelectByText(riskPage.TimeExcess_drp, readExcel.TestDataInMap.get("Time Excess"));
		}

		if (readExcel.TestDataInMap.get("Mobile or Laptop to be covered") != null
				&& !readExcel.TestDataInMap.get("Mobile or Laptop to be covered").isEmpty() ) {
			library.waitForVisibilityOfElement(riskPage.MobilelaptopCov_drp);
			wcontrol.DropdownSelectByText(riskPage.MobilelaptopCov_drp, readExcel.TestDataInMap.get("Mobile or Laptop to be covered"));
		}

		if (readExcel.TestDataInMap.get("Mobile Model") != null
				&& !readExcel.TestDataInMap.get("Mobile Model").isEmpty())  {
			wcontrol.EnterValueon(riskPage.MobileModel_txt,readExcel.TestDataInMap.get("Mobile Model"));
		}

		if (readExcel.TestDataInMap.get("Laptop Model") != null
				&& !readExcel.TestDataInMap.get("Laptop Model").isEmpty())  {
			wcontrol.EnterValueon(riskPage.LaptopModel_txt,readExcel.TestDataInMap.get("Laptop Model"));
		}

		if (readExcel.TestDataInMap.get("Serial No") != null
				&& !readExcel.TestDataInMap.get("Serial No").isEmpty())  {
			wcontrol.EnterValueon(riskPage.SerialNo_txt,readExcel.TestDataInMap.get("Serial No"));
		}

		// The two Date of Invoice cells act only as switches: today's date in dd/MM/yyyy is typed
		// whatever they contain.
		if (readExcel.TestDataInMap.get("Date of Invoice mobile") != null
				&& !readExcel.TestDataInMap.get("Date of Invoice mobile").isEmpty())  {
			wcontrol.EnterValueon(riskPage.InvoiceDate_txt,library.todaysDate("dd/MM/yyyy"));
		}

		if (readExcel.TestDataInMap.get("Date of Invoice laptop") != null
				&& !readExcel.TestDataInMap.get("Date of Invoice laptop").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LaptopInvoiceDate_txt,library.todaysDate("dd/MM/yyyy"));
		}

		if (readExcel.TestDataInMap.get("IME number") != null
				&& !readExcel.TestDataInMap.get("IME number").isEmpty()) {
			wcontrol.EnterValueon(riskPage.IMEnumber_txt,readExcel.TestDataInMap.get("IME number"));
		}

		if (readExcel.TestDataInMap.get("Mobile Suminsured") != null
				&& !readExcel.TestDataInMap.get("Mobile Suminsured").isEmpty()) {
			wcontrol.EnterValueon(riskPage.MobileSuminsured_txt,readExcel.TestDataInMap.get("Mobile Suminsured"));
		}

		if (readExcel.TestDataInMap.get("Sum insured Laptop") != null
				&& !readExcel.TestDataInMap.get("Sum insured Laptop").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LaptopSuminsured_txt,readExcel.TestDataInMap.get("Sum insured Laptop"));
		}

		if (readExcel.TestDataInMap.get("Mobile rate") != null
				&& !readExcel.TestDataInMap.get("Mobile rate").isEmpty()) {
			wcontrol.EnterValueon(riskPage.MobileRate_txt,readExcel.TestDataInMap.get("Mobile rate"));
		}

		if (readExcel.TestDataInMap.get("Laptop Rate") != null
				&& !readExcel.TestDataInMap.get("Laptop Rate").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LaptopRate_txt,readExcel.TestDataInMap.get("Laptop Rate"));
		}

		if (readExcel.TestDataInMap.get("NumberofMonthlyInstallment") != null
				&& !readExcel.TestDataInMap.get("NumberofMonthlyInstallment").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.NumberofMonthlyInstallment,readExcel.TestDataInMap.get("NumberofMonthlyInstallment"));
		}

		if (readExcel.TestDataInMap.get("EMITimeexcess") != null
				&& !readExcel.TestDataInMap.get("EMITimeexcess").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.EMITimeexcess, readExcel.TestDataInMap.get("EMITimeexcess"));
		}
		if (readExcel.TestDataInMap.get("OptionsForMonthlyinstallment") != null
				&& !readExcel.TestDataInMap.get("OptionsForMonthlyinstallment").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.OptionsForMonthlyinstallment, readExcel.TestDataInMap.get("OptionsForMonthlyinstallment"));
		}
		if (readExcel.TestDataInMap.get("EMIValue") != null
				&& !readExcel.TestDataInMap.get("EMIValue").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.EMIValue,readExcel.TestDataInMap.get("EMIValue"));		
		}
		
		if (readExcel.TestDataInMap.get("NoofPersonsforNamedPACover") != null
				&& !readExcel.TestDataInMap.get("NoofPersonsforNamedPACover").isEmpty()) {
			wcontrol.EnterValueon(riskPage.NoofPersonsforNamedPACover,readExcel.TestDataInMap.get("NoofPersonsforNamedPACover"));
		}
		
		// A count for named PA cover also opens the names window, types the NAME cell, saves,
		// confirms and closes it, then returns to RiskDetailsPage. Only one name is entered,
		// whatever the count.
		if (readExcel.TestDataInMap.get("No. of Persons for Named PA Cover") != null
				&& !readExcel.TestDataInMap.get("No. of Persons for Named PA Cover").isEmpty()) {
			wcontrol.EnterValueon(riskPage.NamedPACover_txt,readExcel.TestDataInMap.get("No. of Persons for Named PA Cover"));
	
			library.waitForVisibilityOfElement(riskPage.NameofthePersons_btn);
			wcontrol.Clickon(riskPage.NameofthePersons_btn);
			
			library.switch_to_required_window("/BaNCS/target/source/COMMON/MultiSet.html?");
			
			library.waitForVisibilityOfElement(riskPage.NAME_txt);
			wcontrol.EnterValueon(riskPage.NAME_txt, readExcel.TestDataInMap.get("NAME"));
			
			wcontrol.Clickon(riskPage.save_btn);
			click_Button("Ok");
			wcontrol.Clickon(riskPage.close_Btn);
			base.getDriver().switchTo().window(RiskDetailsPage);
		}
		
		if (readExcel.TestDataInMap.get("Road Tax") != null
				&& !readExcel.TestDataInMap.get("Road Tax").isEmpty()) {
			wcontrol.EnterValueon(riskPage.RoadTax_txt, readExcel.TestDataInMap.get("Road Tax"));
		}
		
		if (readExcel.TestDataInMap.get("EMITimeexcess") != null
				&& !readExcel.TestDataInMap.get("EMITimeexcess").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.EMITimeexcess, readExcel.TestDataInMap.get("EMITimeexcess"));
		}
		
		if (readExcel.TestDataInMap.get("OptionsForMonthlyinstallment") != null
				&& !readExcel.TestDataInMap.get("OptionsForMonthlyinstallment").isEmpty()) {
			wcontrol.DropdownSelectByText(BasicDetails.OptionsForMonthlyinstallment, readExcel.TestDataInMap.get("OptionsForMonthlyinstallment"));
		}
		
		if (readExcel.TestDataInMap.get("EMIValue") != null
				&& !readExcel.TestDataInMap.get("EMIValue").isEmpty()) {
			wcontrol.EnterValueon(BasicDetails.EMIValue,readExcel.TestDataInMap.get("EMIValue"));		
		}
		wcontrol.scrollPageEnd();
	}
	
	/**
	 * Opens the first risk (the paragraph 1 link) and visits every cover row in memberiframe0. For
	 * each row it sets the annual premium chosen by cover code, adds any cover-specific extras,
	 * and saves the property. After the loop the form's Save is clicked, and OK is pressed only if
	 * present.
	 */
	@And("Add the CoverCode Premium")
	public void Add_the_CoverCode_Premium() throws Throwable
	{
		library.waitForInVisibilityOfElement(commanpage.load_img);
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		library.waitForVisibilityOfElement(riskPage.Covers_tab);

		wcontrol.Clickon(By.xpath("//md-pagination-wrapper//span[contains(text(),'Covers')]"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String[] Optionalcover = null;
		// The Cover Code labels are counted once here, so covers added later are not visited. The
		// loop uses XPath positions from 1 to this count.
		List<WebElement> CoverCodeList = base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		// j walks through SumInsuredGivenCover and advances only when the current cover matches
		// Optionalcover[j] and SumInsured is set, so the cell must list covers in page order. With
		// covers A, B, C on the page, A,C matches both, while C,A matches only C.
		int j = 0;
		if (readExcel.TestDataInMap.get("SumInsuredGivenCover") != null
				&& !readExcel.TestDataInMap.get("SumInsuredGivenCover").isEmpty()) {
			String optinal = readExcel.TestDataInMap.get("SumInsuredGivenCover");
			Optionalcover = optinal.split("\\,");
			System.out.println(Optionalcover[j]);
		}

		for (int i = 1; i <= CoverCodeList.size(); i++) {
			Thread.sleep(2000);
			wcontrol.clickJSEon(By.xpath("(//label[@id='Cover Code'])[" + i + "]"));
			Thread.sleep(1000);
			library.waitForVisibilityOfElement(By.xpath("(//label[@id='Cover Code'])[" + i + "]"));
			String option = wcontrol.GetTexton(By.xpath("(//label[@id='Cover Code'])[" + i + "]"));
			

			library.waitForInVisibilityOfElement(commanpage.load_img);
			wcontrol.scrollToView(riskPage.CoverNoteAnnualPremium_txt);

			wcontrol.clearText(riskPage.CoverNoteAnnualPremium_txt);
			// EMPLOYEESOFINSURED, PAIDDRIVER and LLTOPAIDDRIVER get MinimumAnnualPremium, IMT31TP
			// gets RequiredPremium, and every other code gets AnnualPremium. Codes compare
			// ignoring case, and the field is cleared beforehand.
			if (option.equalsIgnoreCase("EMPLOYEESOFINSURED") || option.equalsIgnoreCase("PAIDDRIVER")
					|| option.equalsIgnoreCase("LLTOPAIDDRIVER")) {
				wcontrol.EnterValueon(riskPage.CoverNoteAnnualPremium_txt,
						readExcel.TestDataInMap.get("MinimumAnnualPremium"));
				library.waitForInVisibilityOfElement(commanpage.load_img);

			}

			else if (option.equalsIgnoreCase("IMT31TP")) 
			{
				wcontrol.EnterValueon(riskPage.CoverNoteAnnualPremium_txt,
						readExcel.TestDataInMap.get("RequiredPremium"));
				library.waitForInVisibilityOfElement(commanpage.load_img);
			} 
			else 
			{
				wcontrol.EnterValueon(riskPage.CoverNoteAnnualPremium_txt, readExcel.TestDataInMap.get("AnnualPremium"));
				library.waitForInVisibilityOfElement(commanpage.load_img);
			}

			// Both safeguard covers clear and set the tyre and rim counts from the same NoOfTyre
			// and NoOfRim cells.
			if (option.equalsIgnoreCase("RIMSAFEGUARDCOV")) {
				library.waitForVisibilityOfElement(riskPage.NoOfTyre_txt);
				wcontrol.clearText(riskPage.NoOfTyre_txt);
				wcontrol.EnterValueon(riskPage.NoOfTyre_txt, readExcel.TestDataInMap.get("NoOfTyre"));
				library.waitForVisibilityOfElement(riskPage.NoOfRim_txt);
				wcontrol.clearText(riskPage.NoOfRim_txt);
				wcontrol.EnterValueon(riskPage.NoOfRim_txt, readExcel.TestDataInMap.get("NoOfRim"));
				library.waitForInVisibilityOfElement(commanpage.load_img);
			}

			if (option.equalsIgnoreCase("TYRESAFEGUARDCOV")) {
				library.waitForVisibilityOfElement(riskPage.NoOfTyre_txt);
				wcontrol.clearText(riskPage.NoOfTyre_txt);
				wcontrol.EnterValueon(riskPage.NoOfTyre_txt, readExcel.TestDataInMap.get("NoOfTyre"));
				library.waitForVisibilityOfElement(riskPage.NoOfRim_txt);
				wcontrol.clearText(riskPage.NoOfRim_txt);
				wcontrol.EnterValueon(riskPage.NoOfRim_txt, readExcel.TestDataInMap.get("NoOfRim"));
				library.waitForInVisibilityOfElement(commanpage.load_img);
			}
			
			if (option.equalsIgnoreCase("COVPERSNLLUGGLOSS")) {
				library.waitForVisibilityOfElement(riskPage.HEOptions_drp);
				wcontrol.DropdownSelectByText(riskPage.HEOptions_drp,readExcel.TestDataInMap.get("HE Options"));
				library.waitForInVisibilityOfElement(commanpage.load_img);
			}

			// IMT31OD and IMT31TP add event fields, each optional. MinimumAnnualPremium is then
			// typed into the premium field once more, so for IMT31TP it follows the
			// RequiredPremium entry made above.
			if (option.equalsIgnoreCase("IMT31OD") || option.equalsIgnoreCase("IMT31TP")) {
				if (readExcel.TestDataInMap.get("MotorRacing") != null
						&& !readExcel.TestDataInMap.get("MotorRacing").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.MotorRacingdropdown);
					wcontrol.DropdownSelectByText(riskPage.MotorRacingdropdown,
							readExcel.TestDataInMap.get("MotorRacing"));
				}

				if (readExcel.TestDataInMap.get("Rally") != null && !readExcel.TestDataInMap.get("Rally").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.Rallydropdown);
					wcontrol.DropdownSelectByText(riskPage.Rallydropdown, readExcel.TestDataInMap.get("Rally"));
				}

				if (readExcel.TestDataInMap.get("HillClimbs") != null
						&& !readExcel.TestDataInMap.get("HillClimbs").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.HillClimbsdropdown);
					wcontrol.DropdownSelectByText(riskPage.HillClimbsdropdown,
							readExcel.TestDataInMap.get("HillClimbs"));
				}

				if (readExcel.TestDataInMap.get("SpeedTests") != null
						&& !readExcel.TestDataInMap.get("SpeedTests").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.SpeedTestsdropdown);
					wcontrol.DropdownSelectByText(riskPage.SpeedTestsdropdown,
							readExcel.TestDataInMap.get("SpeedTests"));
				}

				if (readExcel.TestDataInMap.get("DexterityTrails") != null
						&& !readExcel.TestDataInMap.get("DexterityTrails").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.DexterityTrailsdropdown);
					wcontrol.DropdownSelectByText(riskPage.DexterityTrailsdropdown,
							readExcel.TestDataInMap.get("DexterityTrails"));
				}

				if (readExcel.TestDataInMap.get("Name of the Event") != null
						&& !readExcel.TestDataInMap.get("Name of the Event").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.NameoftheEvent_txt);
					wcontrol.EnterValueon(riskPage.NameoftheEvent_txt, readExcel.TestDataInMap.get("Name of the Event"));
				}

				if (readExcel.TestDataInMap.get("Venue of the Event") != null
						&& !readExcel.TestDataInMap.get("Venue of the Event").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.VenueoftheEvent_txt);
					wcontrol.EnterValueon(riskPage.VenueoftheEvent_txt,
							readExcel.TestDataInMap.get("Venue of the Event"));
				}

				if (readExcel.TestDataInMap.get("Name of the Promoters of the Event") != null
						&& !readExcel.TestDataInMap.get("Name of the Promoters of the Event").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.PromotersoftheEvent);
					wcontrol.EnterValueon(riskPage.PromotersoftheEvent,
							readExcel.TestDataInMap.get("Name of the Promoters of the Event"));
					wcontrol.EnterKeyon(riskPage.PromotersoftheEvent, Keys.TAB);
				}

				// Event dates are not read from the sheet. The cells only switch the action on,
				// and each picker is set to riskPage.currentDate.
				if (readExcel.TestDataInMap.get("Event Start Date") != null
						&& !readExcel.TestDataInMap.get("Event Start Date").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.EventStartDate);
					Thread.sleep(1000);
					wcontrol.clickJSEon(riskPage.EventStartDate);
					library.waitForVisibilityOfElement(riskPage.currentDate);
					wcontrol.Clickon(riskPage.currentDate);
				}

				if (readExcel.TestDataInMap.get("Event End Date") != null
						&& !readExcel.TestDataInMap.get("Event End Date").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.EventEndDate);
					Thread.sleep(2000);
					wcontrol.Clickon(riskPage.EventEndDate);
					library.waitForVisibilityOfElement(riskPage.currentDate);
					Thread.sleep(2000);
					wcontrol.Clickon(riskPage.currentDate);
				}

				if (readExcel.TestDataInMap.get("No of Days") != null
						&& !readExcel.TestDataInMap.get("No of Days").isEmpty()) {
					library.waitForVisibilityOfElement(riskPage.NoofDays_txt);
					Thread.sleep(1000);
					wcontrol.EnterValueon(riskPage.NoofDays_txt, readExcel.TestDataInMap.get("No of Days"));
				}

				wcontrol.EnterValueon(riskPage.CoverNoteAnnualPremium_txt,
						readExcel.TestDataInMap.get("MinimumAnnualPremium"));
				library.waitForInVisibilityOfElement(commanpage.load_img);

			}

			if (readExcel.TestDataInMap.get("SumInsuredGivenCover") != null
					&& !readExcel.TestDataInMap.get("SumInsuredGivenCover").isEmpty()) {
				if (Optionalcover.length > 0 && j < Optionalcover.length
						&& option.equalsIgnoreCase(Optionalcover[j])) {
					if (readExcel.TestDataInMap.get("SumInsured") != null
							&& !readExcel.TestDataInMap.get("SumInsured").isEmpty()) {
						library.waitForVisibilityOfElement(riskPage.SumInsured);
						wcontrol.clearText(riskPage.SumInsured);
						wcontrol.EnterValueon(riskPage.SumInsured, readExcel.TestDataInMap.get("SumInsured"));
						j++;
					}
				}
			}

			// The chain down to memberiframe0 is rebuilt before each save, regardless of where the
			// extras left the driver.
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			base.getDriver().switchTo().frame("containerFrame");
			base.getDriver().switchTo().frame("memberiframe0");
			library.waitForVisibilityOfElement(riskPage.SaveProperty_btn);
			wcontrol.clickJSEon(riskPage.SaveProperty_btn);
			Thread.sleep(2000);
			library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
			wcontrol.scrollToView(BasicDetails.Ok_btn);
			wcontrol.clickJSEon(BasicDetails.Ok_btn);
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}

		By save = By.name("Save");
		wcontrol.clickJSEon(save);
		Thread.sleep(1000);
		// After a one-second pause, OK is pressed only if it exists. findElements returns an empty
		// list rather than throwing, so its absence is not an error.
		if (base.getDriver().findElements(BasicDetails.Ok_btn).size() > 0) {
			click_Button("Ok");
		}

	}

	/**
	 * Switches to the AddRiskPOC.html? window, clicks the label containing Optionalcover1 and
	 * opens the loading/discount pop-up (COMMON/MultiSet.html?). Type, premium of cover, LD rate
	 * and LD amount are all optional.
	 */
	@And("Add the LT Discount Details")
	public void Add_the_LT_Discount_Details() throws Exception {
		library.switch_to_required_window("AddRiskPOC.html?");

		String Optionalcover = readExcel.TestDataInMap.get("Optionalcover1");
		System.out.println("Optional cover: " + Optionalcover);
		By optCvr = By.xpath("//label[contains(text(),'" + Optionalcover + "')]");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);

		wcontrol.scrollToView(riskPage.LoadingDiscountDetails_btn);
		Thread.sleep(1000);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.Clickon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.switch_to_required_window("COMMON/MultiSet.html?");

		if (readExcel.TestDataInMap.get("Loading Discount Type") != null
				&& !readExcel.TestDataInMap.get("Loading Discount Type").isEmpty()) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,
					(readExcel.TestDataInMap.get("Loading Discount Type")));
		}

		if (readExcel.TestDataInMap.get("Premium of Cover") != null
				&& !readExcel.TestDataInMap.get("Premium of Cover").isEmpty()) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt, (readExcel.TestDataInMap.get("Premium of Cover")));
		}

		if (readExcel.TestDataInMap.get("LD Rate") != null && !readExcel.TestDataInMap.get("LD Rate").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDRate_txt, (readExcel.TestDataInMap.get("LD Rate")));
		}

		if (readExcel.TestDataInMap.get("LD Amount") != null && !readExcel.TestDataInMap.get("LD Amount").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt, (readExcel.TestDataInMap.get("LD Amount")));
		}

		// After Save, Ok and Close, it switches to RiskDetailsPage and then searches again for the
		// AddRiskPOC.html? window.
		wcontrol.clickJSEon(BasicDetails.Save_Btn);
		click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		Thread.sleep(1000);
		base.getDriver().switchTo().window(RiskDetailsPage);
		library.switch_to_required_window("AddRiskPOC.html?");

	}

	/**
	 * Opens the first risk through the paragraph 1 link and keeps the current window as parent.
	 * The trailer pop-up is used only when Trailer Registration Number is set.
	 */
	@And("Add the Trailer Details")
	public void Add_the_Trailer_Details() throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);

		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		String parent = base.getDriver().getWindowHandle();

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		if (readExcel.TestDataInMap.get("Trailer Registration Number") != null
				&& !readExcel.TestDataInMap.get("Trailer Registration Number").isEmpty()) {
			Thread.sleep(2000);
			library.waitForVisibilityOfElement(riskPage.TrailerDetails_btn);
			wcontrol.clickJSEon(riskPage.TrailerDetails_btn);

			library.switch_to_required_window("COMMON/MultiSet.html?");

			wcontrol.EnterValueon(riskPage.TrailerRegistrationNumber_txt,
					readExcel.TestDataInMap.get("Trailer Registration Number"));

			if (readExcel.TestDataInMap.get("Trailer Chassis Number") != null
					&& !readExcel.TestDataInMap.get("Trailer Chassis Number").isEmpty()) {
				wcontrol.EnterValueon(riskPage.TrailerChassisNumber_txt,
						(readExcel.TestDataInMap.get("Trailer Chassis Number")));
			}

			Thread.sleep(2000);
			wcontrol.Clickon(riskPage.save_btn);
			click_Button("Ok");
			Thread.sleep(1000);
			wcontrol.Clickon(riskPage.close_Btn);
		}

		// Back in parent, it rebuilds the chain to memberiframe0 and saves the property. It then
		// returns to Risk Details through the left menu, ending in containerFrame under display.
		base.getDriver().switchTo().window(parent);
		System.out.println(base.getDriver().getCurrentUrl());

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		wcontrol.scrollToView(BasicDetails.save_btn);
		Thread.sleep(1000);
		click_Button("Save");
		click_Button("Ok");

		Thread.sleep(1000);
		Select_LeftMenu("Risk Details");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");

	}

	/**
	 * Starts from the Covers tab in the current frame instead of switching windows first, then
	 * follows the same loading/discount flow. It ends by saving the property and then the button
	 * whose text contains Save, each confirmed with Ok.
	 */
	@And("Add LT Discount Detail")
	public void Add_LT_Discount_Detail() throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);

		Thread.sleep(5000);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		String Optionalcover = readExcel.TestDataInMap.get("Optionalcover1");
		System.out.println("Optional cover: " + Optionalcover);
		By optCvr = By.xpath("//label[contains(text(),'" + Optionalcover + "')]");
		library.waitForVisibilityOfElement(optCvr);
		wcontrol.clickJSEon(optCvr);

		wcontrol.scrollToView(riskPage.LoadingDiscountDetails_btn);
		Thread.sleep(1000);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.Clickon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.switch_to_required_window("COMMON/MultiSet.html?");

		if (readExcel.TestDataInMap.get("Loading Discount Type") != null
				&& !readExcel.TestDataInMap.get("Loading Discount Type").isEmpty()) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,
					(readExcel.TestDataInMap.get("Loading Discount Type")));
		}

		if (readExcel.TestDataInMap.get("Premium of Cover") != null
				&& !readExcel.TestDataInMap.get("Premium of Cover").isEmpty()) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt, (readExcel.TestDataInMap.get("Premium of Cover")));
		}

		if (readExcel.TestDataInMap.get("LD Rate") != null && !readExcel.TestDataInMap.get("LD Rate").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDRate_txt, (readExcel.TestDataInMap.get("LD Rate")));
		}

		if (readExcel.TestDataInMap.get("LD Amount") != null && !readExcel.TestDataInMap.get("LD Amount").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt, (readExcel.TestDataInMap.get("LD Amount")));
		}

		wcontrol.clickJSEon(BasicDetails.Save_Btn);
		click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		Thread.sleep(1000);
		base.getDriver().switchTo().window(RiskDetailsPage);
		library.switch_to_required_window("AddRiskPOC.html?");

		library.waitForVisibilityOfElement(BasicDetails.saveproperty);
		wcontrol.clickJSEon(BasicDetails.saveproperty);
		click_Button("Ok");

		By save_btn = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		click_Button("Ok");

	}

	/**
	 * Switches role through the role icon to CG2 in head, opens menu in display, and selects the
	 * Claim Search tab in head. It then searches in display for the Claim number cell and opens
	 * the claim link whose text contains it. menu and the claim number sit between double quotes
	 * in their XPath and must not contain one.
	 */
	@And("Select {string} menu and Enter Claim Search")
	public void select_menu_and_enter_claimsSearc(String menu) throws InterruptedException {
		By MenuType = By.xpath("//p[contains(text(),\"" + menu + "\")]");
		base.getDriver().switchTo().defaultContent();

		library.switchFrame("head");

		library.waitForVisibilityOfElement(By.cssSelector("i[id='roleIcon']"));
		wcontrol.clickJSEon(By.cssSelector("i[id='roleIcon']"));

		library.waitForVisibilityOfElement(BasicDetails.CG2, 120);
		library.waitForClickableElement(BasicDetails.CG2);
		wcontrol.clickJSEon(BasicDetails.CG2);
		base.getDriver().switchTo().defaultContent();
		
		library.switchFrame("display");
		library.waitForVisibilityOfElement(MenuType, 120);
		library.waitForClickableElement(MenuType);
		wcontrol.Clickon(MenuType);
		base.getDriver().switchTo().defaultContent();
		
		library.switchFrame("head");
		By TabType = By.xpath("//a[contains(text(),'Claim Search')]");
		library.waitForVisibilityOfElement(TabType);
		library.waitForVisibilityOfElement(TabType);
		library.waitForClickableElement(TabType);
		wcontrol.Clickon(TabType);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.waitForVisibilityOfElement(commanpage.ClaimNumber_txt);
		wcontrol.EnterValueon(commanpage.ClaimNumber_txt, readExcel.TestDataInMap.get("Claim number"));

		library.waitForVisibilityOfElement(commanpage.Search_Btn);
		wcontrol.Clickon(commanpage.Search_Btn);

		library.waitForInVisibilityOfElement(commanpage.load_img);

		By link = By.xpath("//a[contains(text(),\"" + readExcel.TestDataInMap.get("Claim number") + "\")]");
		Thread.sleep(500);
		wcontrol.scrollPageEnd();
		library.waitForVisibilityOfElement(link, 120);
		library.waitForClickableElement(link);
		wcontrol.Clickon(link);
		library.waitForInVisibilityOfElement(commanpage.load_img);

	}

	/**
	 * Reads claim and policy fields from containerFrame into report. An OK button present after a
	 * three-second pause is dismissed first. Text fields use GetTexton, while inputs have their
	 * disabled attribute removed before their value attribute is read. Most values are gathered
	 * first and written to report together at the end.
	 */
	@And("Get the Policy Details in Bancs")
	public void Get_the_Policy_Details_in_Bancs() throws Exception {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		Thread.sleep(3000);
		if(base.getDriver().findElements(By.xpath("//button[text()='OK']")).size()>0) {
		wcontrol.clickJSEon(By.xpath("//button[text()='OK']"));
		}
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		library.waitForVisibilityOfElement(commanpage.Plan_Name_Text);
		String Plan_Name;
		Plan_Name = wcontrol.GetTexton(commanpage.Plan_Name_Text);
		String policyNumber = wcontrol.GetTexton(commanpage.Policy_Number);
		String Claim_Status = wcontrol.GetTexton(commanpage.Claim_Status);
		
		String NatureOfLoss = wcontrol.GetTexton(commanpage.Nature_Of_Loss_Desc);
		report.setNatureOfLoss(NatureOfLoss);
		System.out.println(report.getNatureOfLoss());
		String Policy_Period_From = wcontrol.GetTexton(commanpage.Policy_Period_From);
		String Policy_period_To = wcontrol.GetTexton(commanpage.Policy_period_To);
		String Insured_Name = wcontrol.GetTexton(commanpage.Insured_Name);
		System.out.println(Insured_Name);
		library.removeattribute(commanpage.Proposal_Number, "disabled", "disabled");
		String Proposal_Number = wcontrol.GetAttributeValueon(commanpage.Proposal_Number, "value");
		report.setProposal_number(Proposal_Number);
		
		String Total_Liability_Paid = wcontrol.GetTexton(commanpage.Total_Liability_PaidAmount);

		library.removeattribute(commanpage.Registration_Number, "disabled", "disabled");
		String Registration_Number = wcontrol.GetAttributeValueon(commanpage.Registration_Number, "value");
		
		library.removeattribute(commanpage.Engine_Number, "disabled", "disabled");
		String Engine_Number = wcontrol.GetAttributeValueon(commanpage.Engine_Number, "value");
		library.removeattribute(commanpage.Chassis_Number, "disabled", "disabled");
		String Chassis_Number = wcontrol.GetAttributeValueon(commanpage.Chassis_Number, "value");
		library.removeattribute(commanpage.Insured_ID, "disabled", "disabled");
		String Insured_ID = wcontrol.GetAttributeValueon(commanpage.Insured_ID, "value");
		library.removeattribute(commanpage.PAN, "disabled", "disabled");
		String PAN = wcontrol.GetAttributeValueon(commanpage.PAN, "value");
		System.out.println(PAN);
		// Only the last four characters are kept: the substring starts at max(0, length - 4).
		// ABCDEFGHIJ gives GHIJ, a three-character XYZ starts at max(0, -1) = 0 and stays XYZ, and
		// an empty value stays empty.
		String pan = PAN.substring(Math.max(0, PAN.length() - 4));
		System.out.println(pan);
		library.removeattribute(commanpage.Aadhar_Card, "disabled", "disabled");
		String Aadhar_Card = wcontrol.GetAttributeValueon(commanpage.Aadhar_Card, "value");
		library.removeattribute(commanpage.Phone, "disabled", "disabled");
		String Phone = wcontrol.GetAttributeValueon(commanpage.Phone, "value");
		library.removeattribute(commanpage.Mobile, "disabled", "disabled");
		String Mobile = wcontrol.GetAttributeValueon(commanpage.Mobile, "value");
		System.out.println("Aadhar : " + Aadhar_Card);
		String ClaimAmount =wcontrol.GetAttributeValueon(commanpage.Claim_Amount, "value");
		report.setClaimedamount(ClaimAmount);
		
		System.out.println(Mobile);
		
		report.setPolicy_Number(policyNumber);	
		report.setPlan_Name(Plan_Name);	
		report.setClaim_Status(Claim_Status);
		report.setPolicy_Period_From(Policy_Period_From);
		report.setPolicy_period_To(Policy_period_To);
		report.setInsured_Name(Insured_Name);
		report.setRegistration_Number(Registration_Number);
		report.setChassis_Number(Chassis_Number);
		report.setEngine_Number(Engine_Number);
		report.setInsured_ID(Insured_ID);
		report.setPan(pan);
		report.setAadhar_card(Aadhar_Card);	
		report.setPhone(Phone);
		report.setMobile(Mobile);
		
	}
	
	/**
	 * Goes to Risk Details and opens the first risk (paragraph 1) in containerFrame. It then
	 * enters memberiframe0 and clicks the Covers tab once the loader clears.
	 */
	@And("Select covers tab in risk page")
	public void Select_covers_tab_in_risk_page()	{
		Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
	}
	/**
	 * Only rebuilds the frame chain down to memberiframe0 of the current window, leaving later
	 * steps inside the cover page's frame.
	 */
	@And("Redirect to cover page")
	public void Redirect_to_cover_page() {
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
	}
}
