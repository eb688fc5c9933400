/*
 * Cucumber step definitions that drive the endorsement screens of a policy web application through
 * Selenium WebDriver. Each step reads its inputs from readExcel.TestDataInMap, a map from column
 * names to the current row's values, and mostly skips a field whose cell is null or empty. Values
 * needed by later steps are stored in the shared ReportOut object: the inception date, the
 * endorsement number, the application reference, the policy holder code, the receipt number and
 * the engine and chassis numbers. Almost every step enters the nested frames display, then
 * containerFrame, then memberiframe0 from the top document. Popups are located by part of their
 * URL through library.switch_to_required_window, and the steps then return to loginTest.Homepage
 * or to a saved window handle. A typical scenario runs the search, then
 * Enter_the_Endorsement_Details, then one change step that ends on the Summary menu, and may
 * finish with premium checks or the collection step.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_EndorsementPage;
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

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;

import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

/**
 * Step methods for the endorsement flows in the BANCS policy screens.
 */
public class PolicyEndorsement {

	private String TestId = null;
	private String sheetName = null;
	/**
	 * EngineNo and ChassisNo are assigned only in change_in_vehicle_Identification. Each holds
	 * either the sheet value or a generated 'Random' value, and the same value is also copied into
	 * the report so other code can read it.
	 */
	private String EngineNo = null;
	private String ChassisNo = null;
	private Map<String, String> InputData;
	private Bancs_SummaryPage summaryPage;
	/**
	 * InstrumentNumber is public and is written only by enter_bank_details_for_endorsement. It
	 * holds the instrument number typed into the collection form, which is either the sheet value
	 * or a generated number when the sheet says Random.
	 */
	public String InstrumentNumber;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_EndorsementPage endorsement;
	private Hooks base;
	private ReportOut report;
	private BANCSLogin loginTest;
	private Bancs_BasicDetailsPage BasicDetails;
	private PolicyCreation policyCreation;
	private PolicyCancellation policyCancellation;
	private Bancs_RiskDetailsPage riskPage;
	private CommonPage commanpage;
	private String parentWindow;

	/**
	 * workingDir is the JVM's current directory at the time the object is constructed, so the
	 * workbook path below depends on where the test run was started from.
	 */
	private String workingDir = System.getProperty("user.dir");
	/**
	 * The path is built with backslash separators, so it has the form of a Windows path under the
	 * working directory's TestData folder.
	 */
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";
	/**
	 * BussinessPartner is set only by Enter_policy_search_details. It holds the handle of the
	 * window that was current when the party code was typed.
	 */
	private String BussinessPartner = null;
	/**
	 * SumOfEndorsementPremium is the endorsement premium plus the endorsement GST, computed by
	 * Verify_the_TotalEndorsement_Amount. Like any double field it starts at 0.0, so it reads 0.0
	 * if that step has not run in the scenario.
	 */
	private double SumOfEndorsementPremium;
	/**
	 * ConfigFactory.create from the Owner library builds a proxy for the FrameworkConfig
	 * interface. Each PolicyEndorsement instance creates its own proxy when it is constructed.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	/**
	 * Every collaborator is received through the constructor and only stored. The page objects
	 * (endorsement, BasicDetails, riskPage, summaryPage, commanpage) supply locators, library and
	 * wcontrol perform the waits and the actions, and report carries values between steps.
	 * loginTest.Homepage is the main window handle that most flows switch back to. policyCreation
	 * and policyCancellation provide the shared menu, button and search helpers.
	 */
	public PolicyEndorsement(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_EndorsementPage endorsement, Hooks base, ReportOut report, BANCSLogin logintest,
			Bancs_BasicDetailsPage BasicDetails, PolicyCreation policycreation, PolicyCancellation policyCancellation,
			Bancs_RiskDetailsPage riskPage, CommonPage commanpage,Bancs_SummaryPage summaryPage) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.endorsement = endorsement;
		this.base = base;
		this.report = report;
		this.loginTest = logintest;
		this.BasicDetails = BasicDetails;
		this.policyCreation = policycreation;
		this.policyCancellation = policyCancellation;
		this.riskPage = riskPage;
		this.commanpage = commanpage;
		this.summaryPage=summaryPage;
	}

	/**
	 * Waits until the policy number box is visible, then types the 'policy Number' value from the
	 * data map into it. The search is not submitted here, so a step that clicks Search must
	 * follow. The key is case-sensitive as written, so a column named 'Policy Number' would not be
	 * found and null would be typed.
	 */
	@And("Enter the Search Details")
	public void Enter_the_Search_Details() throws Throwable {
		library.waitForVisibilityOfElement(endorsement.policyNo_txt);
		wcontrol.EnterValueon(endorsement.policyNo_txt, readExcel.TestDataInMap.get("policy Number"));

	}

	/**
	 * Runs the whole endorsement initiation. It reads the inception date, fills the initiation
	 * window (financial type, reference number, endorsement type and sub type, effective date,
	 * note and calculation type), clicks Proceed, waits, and finally records the endorsement
	 * number shown in the main window. The effective date, the note and the calculation type
	 * depend on values captured earlier in this same method.
	 */
	@And("Enter the Endorsement Details")
	public void Enter_the_Endorsement_Details() throws Exception {

		// The inception date is read from the value attribute after library.removeattribute is
		// applied to the date box. It is stored in the report because this method later types it
		// as the effective date, and enter_bank_details_for_endorsement uses it as the base for
		// the instrument date.
		library.removeattribute(BasicDetails.PolicyInceptionDate_Dte);
		String inceptionDate = wcontrol.GetAttributeValueon(BasicDetails.PolicyInceptionDate_Dte, "value");
		report.setPolicyInceptionDate(inceptionDate);
		System.out.println("Inception : " + report.getPolicyInceptionDate());

		// The initiation form is in a separate browser window whose URL contains
		// 'EndorsementInitiation.html?'. All the controls up to Proceed are looked up in that
		// window, not in the main frames.
		library.switch_to_required_window("EndorsementInitiation.html?");
		// A fixed two-second pause comes before the first dropdown in the new window is used. No
		// explicit wait is made on the financial type dropdown itself.
		Thread.sleep(2000);
		wcontrol.DropdownSelectByText(endorsement.FinancialType_drp, readExcel.TestDataInMap.get("FinancialType"));
		System.out.println(readExcel.TestDataInMap.get("FinancialType"));
		// Type is kept so the calculation type can be chosen later. The FinancialType column must
		// be present, because a null Type would make the equalsIgnoreCase check further down throw
		// a NullPointerException.
		String Type = readExcel.TestDataInMap.get("FinancialType");
		// The reference number box is filled only when an earlier step has stored a non-null
		// reference number in the report. Otherwise the field keeps whatever the screen shows and
		// no wait is made on it.
		if (report.getCordysReferenceNo() != null) {
			library.waitForVisibilityOfElement(endorsement.CordysReferenceNumber_txt);
			wcontrol.EnterValueon(endorsement.CordysReferenceNumber_txt, report.getCordysReferenceNo());
		}
		// The endorsement type dropdown is waited on for both visibility and clickability before
		// an option is chosen by its visible text. The text must match an option exactly for the
		// selection to succeed.
		library.waitForVisibilityOfElement(endorsement.EndorsementType_drp);
		library.waitForClickableElement(endorsement.EndorsementType_drp);
		wcontrol.DropdownSelectByText(endorsement.EndorsementType_drp, readExcel.TestDataInMap.get("Endorsement Type"));
		// Endorsement Sub Type
		if(readExcel.TestDataInMap.get("Endorsement Sub Type")!=null && !readExcel.TestDataInMap.get("Endorsement Sub Type").isEmpty())
		{
		// The sub type is optional, and a null or empty cell skips this block. Inside it the
		// dropdown is awaited, a one-second pause follows, and the loading overlay must disappear
		// before the option is picked by its text.
		library.waitForVisibilityOfElement(endorsement.EndorsementSubType_drpdwn);
		library.waitForClickableElement(endorsement.EndorsementSubType_drpdwn);
		Thread.sleep(1000);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.DropdownSelectByText(endorsement.EndorsementSubType_drpdwn,
				readExcel.TestDataInMap.get("Endorsement Sub Type"));
		}
		// Endorsement Effective Date; failures here are ignored
		try {
			// The effective date box is cleared and the inception date read above is typed into
			// it, then TAB moves focus out of the box. If any of these actions throws, the empty
			// catch lets the method continue with whatever date the box already holds.
			library.waitForVisibilityOfElement(endorsement.Endorsement_EffectiveDate);
			wcontrol.clearText(endorsement.Endorsement_EffectiveDate);
			wcontrol.EnterValueon(endorsement.Endorsement_EffectiveDate, report.getPolicyInceptionDate());
			wcontrol.EnterKeyon(endorsement.Endorsement_EffectiveDate, Keys.TAB);
			} catch (Exception e) {
		}
		// Endorsement Note
		if(readExcel.TestDataInMap.get("Endorsement Note")!=null && !readExcel.TestDataInMap.get("Endorsement Note").isEmpty())
		{
			// The note is optional. When it is present, a two-second pause comes before the text
			// is typed into the note box.
			Thread.sleep(2000);
		wcontrol.EnterValueon(endorsement.EndorsementNote_txt, readExcel.TestDataInMap.get("Endorsement Note"));
		}
		// The calculation type is chosen only when Type equals 'Financial' ignoring case, so
		// 'FINANCIAL' or 'financial' also match. Any other type, for example 'Non Financial',
		// leaves the calculation dropdown untouched.
		if(Type.equalsIgnoreCase("Financial"))
		{
		wcontrol.DropdownSelectByText(endorsement.calculationType_drp,
				readExcel.TestDataInMap.get("Endorsement Calculation Type"));
		}
		// Proceed submits the initiation. The driver then switches back to the main window by its
		// saved handle and enters display and containerFrame, where the created endorsement is
		// shown.
		wcontrol.Clickon(endorsement.proceed_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");

		// There is a fixed twelve-second wait after Proceed. The frame path is then entered again
		// from the top document, so that the lookups that follow start from the frames as they
		// exist after the wait rather than from the earlier frame context.
		Thread.sleep(12000);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		// The endorsement number is read as element text, not from a value attribute, and is saved
		// in the report where report.getEndorsementNumber() can return it.
		library.waitForVisibilityOfElement(endorsement.EndorsementNumber);
		String EndorsementNumber = wcontrol.GetTexton(endorsement.EndorsementNumber);
		report.setEndorsementNumber(EndorsementNumber);
		System.out.println(report.getEndorsementNumber());

	}

	/**
	 * Searches the policy again, opens its Basic Details, and, when the ContractNo column has a
	 * value, asserts that the contract number on screen equals it. With a blank ContractNo the
	 * step only performs the navigation and makes no assertion.
	 */
	@And("Verify the Updated Details")
	public void Verify_the_Updated_Details() throws Throwable {
		// The Search Entity tab opens the search screen. enter_basic_search_details fills the
		// search criteria, and then the Search button and the 'policy Number' hyperlink, both
		// through policyCreation helpers, open the policy that was found.
		wcontrol.Clickon(endorsement.SearchEntity_tap);
		policyCancellation.enter_basic_search_details();
		
		policyCreation.click_Button("Search");
		policyCreation.clickon_HyperLink("policy Number");
		policyCreation.Select_LeftMenu("Basic Details");
		// The driver enters display and then containerFrame from the top document, because the
		// Basic Details fields are inside that nested frame.
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		// verifying the contract number
		if(readExcel.TestDataInMap.get("ContractNo")!=null && !readExcel.TestDataInMap.get("ContractNo").isEmpty())
		{
		String exp_stat = readExcel.TestDataInMap.get("ContractNo");
		String act_stat = null;
		// The disabled attribute is removed before the value attribute is read. The assertion then
		// compares act_stat with exp_stat as an exact, case-sensitive string, so for example
		// 'ABC1' on screen against 'abc1' in the sheet fails with the message 'Status does not
		// match'.
		library.removeattribute(BasicDetails.ContractNo_txt, "disabled", "disabled");
		act_stat = wcontrol.GetAttributeValueon(BasicDetails.ContractNo_txt, "value");
		System.out.println("exp: " + exp_stat + ",act: " + act_stat);
		Assert.assertEquals(act_stat, exp_stat, "Status does not match");
		}
	}

	/**
	 * Opens the first vehicle on Risk Details and asserts that its body type equals the BodyType
	 * column exactly.
	 */
	@And("Verify Change in Body Type Correction")
	public void Verify_change_in_body_type_correction() throws Throwable {

		// open the risk details menu
				policyCreation.Select_LeftMenu("Risk Details");
				base.getDriver().switchTo().defaultContent();
				base.getDriver().switchTo().frame("display");
				base.getDriver().switchTo().frame("containerFrame");
				// The first vehicle is opened by a paragraph whose text is exactly '1'. A row
				// numbered '10' or higher does not match this XPath, because text()='1' requires
				// the whole text to be '1'.
				By link = By.xpath("//p[text()='1']");
				wcontrol.Clickon(link);
				// Reading the body type from the risk details page
				base.getDriver().switchTo().defaultContent();
				// The vehicle form opens in memberiframe0 nested inside containerFrame, so the
				// frame path is rebuilt from the top document before the body type is read.
				base.getDriver().switchTo().frame("display");
				base.getDriver().switchTo().frame("containerFrame");
				base.getDriver().switchTo().frame("memberiframe0");
				
					
						// BodyType is compared without an empty check, so the scenario needs that
						// column to be filled. As with the contract number check, the disabled
						// attribute is removed before the value is read.
						String exp_stat = readExcel.TestDataInMap.get("BodyType");
						String act_stat = null;
						library.removeattribute(riskPage.bodyType_txt, "disabled", "disabled");
						act_stat = wcontrol.GetAttributeValueon(riskPage.bodyType_txt, "value");
						System.out.println("exp: " + exp_stat + ",act: " + act_stat);
						Assert.assertEquals(act_stat, exp_stat, "Status does not match");
					
				
			}
			
		
		

	/**
	 * Edits the Funded dropdown and the contract number on Basic Details, but only when
	 * Endorsement Type is 'Contract Number Correction' ignoring case. Save, Ok, the switch to the
	 * main window and the Summary menu all run whether or not the type matched.
	 */
	@And("Enter the Contract Number Correction details")
	public void Contract_Number_Correction() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		// Endorsement Type must be present in the data map. A null value throws on
		// equalsIgnoreCase before anything is edited or saved.
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Contract Number Correction")) {
			if (readExcel.TestDataInMap.get("Funded") != null
					&& !readExcel.TestDataInMap.get("Funded").isEmpty()) {
				wcontrol.scrollUpDown(500);
				// Funded is optional. When it is present it is selected by visible text after the
				// page has been scrolled by scrollUpDown(500).
				wcontrol.DropdownSelectByText(BasicDetails.Funded_drp, readExcel.TestDataInMap.get("Funded"));
			}
			if (readExcel.TestDataInMap.get("ContractNo") != null
					&& !readExcel.TestDataInMap.get("ContractNo").isEmpty()) {
				wcontrol.clearText(BasicDetails.ContractNo_txt);
				// The contract number is trimmed before it is typed, so a cell holding ' ABC123 '
				// is entered as 'ABC123'. The box is cleared first, so the old number does not
				// stay in front of the new one.
				String contractNo = readExcel.TestDataInMap.get("ContractNo").trim();
				wcontrol.EnterValueon(BasicDetails.ContractNo_txt,
						contractNo);
			}
			
		}
		// Save is followed by Ok to close its confirmation. Switching to loginTest.Homepage
		// afterwards makes Select_LeftMenu act on the main window.
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * For the financier endorsement type, opens the financier popup and fills up to three
	 * financier rows. Each row takes its values from a FinanciarName, Branch and AgreementType
	 * column, with the suffix '' for row one, '2' for row two and '3' for row three.
	 */
	@And("Enter the Addition or Deletion of Financier details")
	public void Addition_Deletion_of_Financier_details() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		// Endorsement Type must be present. Only the exact phrase 'Addition / Deletion of
		// Financier details', ignoring case, opens the popup, and any other text goes straight to
		// Save.
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Addition / Deletion of Financier details")) {
			library.waitForVisibilityOfElement(BasicDetails.financiarDetails_btn);
			wcontrol.Clickon(BasicDetails.financiarDetails_btn);
			// The financier rows are edited in the popup window whose URL contains
			// 'MultiSet.html?'.
			library.switch_to_required_window("MultiSet.html?");
			if (readExcel.TestDataInMap.get("FinanciarName")!= null
					&& !readExcel.TestDataInMap.get("FinanciarName").isEmpty()) {
				// If the name box is displayed, the row already exists and is cleared so it can be
				// overwritten. If it is not displayed, Add_Btn creates the row first. Example: for
				// a policy with no financier and a filled FinanciarName, Add is clicked and then
				// the name is typed into the new row.
				if (wcontrol.DisplayStatus(BasicDetails.financiarName_txt)) {
					wcontrol.clearText(BasicDetails.financiarName_txt);
				} else {
					wcontrol.Clickon(BasicDetails.Add_Btn);
				}
				wcontrol.EnterValueon(BasicDetails.financiarName_txt, readExcel.TestDataInMap.get("FinanciarName"));
			}
			// Branch and agreement type are entered only when their cells are filled. They expect
			// the first row to exist, either from before or from the Add above.
			if (readExcel.TestDataInMap.get("Branch") != null
					&& !readExcel.TestDataInMap.get("Branch").isEmpty()) {
				wcontrol.clearText(BasicDetails.branch_txt);
				wcontrol.EnterValueon(BasicDetails.branch_txt, readExcel.TestDataInMap.get("Branch"));
			}
			if (readExcel.TestDataInMap.get("AgreementType")!= null
					&& !readExcel.TestDataInMap.get("AgreementType").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.agreementType_drp, readExcel.TestDataInMap.get("AgreementType"));
			}
			// The second row follows the same rule: Add_Btn is clicked only when
			// financiarName2_txt is not displayed, and an existing name is cleared before the new
			// one is typed.
			if (readExcel.TestDataInMap.get("FinanciarName2") != null
					&& !readExcel.TestDataInMap.get("FinanciarName2").isEmpty()) {
				if (wcontrol.DisplayStatus(BasicDetails.financiarName2_txt)){
					wcontrol.clearText(BasicDetails.financiarName2_txt);
				} else {
					wcontrol.Clickon(BasicDetails.Add_Btn);
				}
				wcontrol.EnterValueon(BasicDetails.financiarName2_txt, readExcel.TestDataInMap.get("FinanciarName2"));
			}
			if (readExcel.TestDataInMap.get("Branch2") != null
					&& !readExcel.TestDataInMap.get("Branch2").isEmpty()) {
				wcontrol.clearText(BasicDetails.branch2_txt);
				wcontrol.EnterValueon(BasicDetails.branch2_txt, readExcel.TestDataInMap.get("Branch2"));
			}
			if (readExcel.TestDataInMap.get("AgreementType2") != null
					&& !readExcel.TestDataInMap.get("AgreementType2").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.agreementType2_drp, readExcel.TestDataInMap.get("AgreementType2"));
			}
			// The third row uses the same display check and the same Add_Btn fallback for
			// financiarName3_txt, followed by its own optional branch and agreement type.
			if (readExcel.TestDataInMap.get("FinanciarName3") != null
					&& !readExcel.TestDataInMap.get("FinanciarName3").isEmpty()) {
				if (wcontrol.DisplayStatus(BasicDetails.financiarName3_txt)){
					wcontrol.clearText(BasicDetails.financiarName3_txt);
				} else {
					wcontrol.Clickon(BasicDetails.Add_Btn);
				}
				wcontrol.EnterValueon(BasicDetails.financiarName3_txt, readExcel.TestDataInMap.get("FinanciarName3"));
			}
			if (readExcel.TestDataInMap.get("Branch3") != null
					&& !readExcel.TestDataInMap.get("Branch3").isEmpty()) {
				wcontrol.clearText(BasicDetails.branch3_txt);
				wcontrol.EnterValueon(BasicDetails.branch3_txt, readExcel.TestDataInMap.get("Branch3"));
			}
			if (readExcel.TestDataInMap.get("AgreementType3") != null
					&& !readExcel.TestDataInMap.get("AgreementType3").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.agreementType3_drp, readExcel.TestDataInMap.get("AgreementType3"));
			}
		}
		
			// Save and Ok run even when the type did not match, in which case they act on the
			// Basic Details page in the main frames. The driver then switches to the main window
			// for the Summary menu.
			policyCreation.click_Button("Save");
			policyCreation.click_Button("Ok");
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		
	}

	
	
	/**
	 * Removes every financier row. The Delete buttons are counted once, then the Delete_Btn
	 * locator is clicked that many times, and each click is confirmed with Ok. Example: three rows
	 * give three rounds of Delete and Ok.
	 */
	@And("Enter the Deletion of Financier details")
	public void Deletion_of_Financier_details() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Addition / Deletion of Financier details")) {
			library.waitForVisibilityOfElement(BasicDetails.financiarDetails_btn);
			wcontrol.Clickon(BasicDetails.financiarDetails_btn);
			library.switch_to_required_window("MultiSet.html?");
			// The count is taken before any row is deleted. Inside the loop the locator is clicked
			// again on each pass rather than the elements stored in deletes, so a reference to a
			// row that has already been removed is never clicked.
			List<WebElement> deletes=base.getDriver().findElements(BasicDetails.Delete_Btn);
			for(int i=0;i<deletes.size();i++)
			{
				wcontrol.Clickon(BasicDetails.Delete_Btn);
				policyCreation.click_Button("Ok");
			}
			
			// Close_Btn closes the popup, and no separate Save click is made because each deletion
			// was confirmed by its own Ok. With zero rows the loop body never runs and the popup
			// is simply closed.
			wcontrol.Clickon(BasicDetails.Close_Btn);		
		}
		
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		
	}
	

	
	/**
	 * Opens the warranty popup and, for the warranty endorsement type, fills the code,
	 * description, name, type and delete option. It then saves and confirms, closes the popup, and
	 * returns to the window whose handle was captured before the popup was opened.
	 */
	@And("Enter the Addition of Warranty Details")
	public void Addition_Deletion_of_Warranty() throws Throwable {
		
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		// The handle is captured before the Warranty Details click, so parent_window is the window
		// that the step returns to after driver.close() shuts the popup.
		String parent_window = base.getDriver().getWindowHandle();
		library.waitForVisibilityOfElement(BasicDetails.WarrentyDetails_btn);
		wcontrol.scrollToView(BasicDetails.WarrentyDetails_btn);
		// The button is first scrolled into view and then clicked through JavaScript by
		// clickJSEon, instead of the plain Clickon used elsewhere.
		wcontrol.clickJSEon(BasicDetails.WarrentyDetails_btn);
		library.switch_to_required_window("MultiSet.html?");
		// The warranty fields are filled only when Endorsement Type equals 'Addition / Deletion of
		// Warranty' ignoring case. This check runs after the popup has already been opened.
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Addition / Deletion of Warranty")) {
			if (readExcel.TestDataInMap.get("WarrantyCode")!= null
					&& !readExcel.TestDataInMap.get("WarrantyCode").isEmpty()) {

				// The warranty code can be either a text box or a dropdown. findElements returning
				// at least one match selects the text path, and an empty list selects the dropdown
				// path, so no exception is raised when the text box is absent.
				if (base.getDriver().findElements(BasicDetails.warrentyCode_txt).size() > 0) {
					library.waitForVisibilityOfElement(BasicDetails.warrentyCode_txt);
					wcontrol.clearText(BasicDetails.warrentyCode_txt);
					wcontrol.EnterValueon(BasicDetails.warrentyCode_txt, readExcel.TestDataInMap.get("WarrantyCode"));
				} else {
					library.waitForVisibilityOfElement(BasicDetails.warrentyCode_drp);
					wcontrol.DropdownSelectByText(BasicDetails.warrentyCode_drp,readExcel.TestDataInMap.get("WarrantyCode"));
				}

			}
			// Both the description box and the name box receive the WarrantyName column. Each box
			// is cleared and given a two-second pause before typing, and neither has a blank
			// check.
			wcontrol.clearText(BasicDetails.WarrentyDescription_txt);
			Thread.sleep(2000);
			wcontrol.EnterValueon(BasicDetails.WarrentyDescription_txt, readExcel.TestDataInMap.get("WarrantyName"));

			wcontrol.clearText(BasicDetails.WarrentyName_txt);
			Thread.sleep(2000);
			wcontrol.EnterValueon(BasicDetails.WarrentyName_txt, readExcel.TestDataInMap.get("WarrantyName"));
			// WarrantyType and DeleteOption are optional dropdowns, chosen by visible text only
			// when their cells are filled.
			if (readExcel.TestDataInMap.get("WarrantyType")!= null
					&& !readExcel.TestDataInMap.get("WarrantyType").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.WarrentyType_drp, readExcel.TestDataInMap.get("WarrantyType"));

			}
			if (readExcel.TestDataInMap.get("DeleteOption")!= null
					&& !readExcel.TestDataInMap.get("DeleteOption").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.DeleteOption_drp, readExcel.TestDataInMap.get("DeleteOption"));
			}
			// Save and Ok are JavaScript clicks. The loading overlay must disappear before the
			// popup window is closed.
			wcontrol.clickJSEon(BasicDetails.Save_Btn);
			library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
			wcontrol.clickJSEon(BasicDetails.Ok_btn);
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			// close() shuts only the current popup window. The switch to parent_window is needed
			// afterwards, because after a window is closed the driver has no current window to
			// send commands to.
			base.getDriver().close();
			base.getDriver().switchTo().window(parent_window);
			policyCreation.Select_LeftMenu("Summary");
		}
	}


	/**
	 * Deletes a single warranty row. The Delete_Btn locator is clicked once and confirmed with Ok,
	 * and no endorsement type check is made. The popup is then closed by JavaScript and the driver
	 * returns to the main window for Summary.
	 */
	@And("Enter the Deletion of Warranty Details")
	public void Deletion_of_Warranty() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.WarrentyDetails_btn);
		wcontrol.Clickon(BasicDetails.WarrentyDetails_btn);
		library.switch_to_required_window("MultiSet.html?");
		// Fixed two-second pauses come before the delete click and after its confirmation. No
		// explicit wait is made on Delete_Btn itself.
		Thread.sleep(2000);
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		policyCreation.click_Button("Ok");
		Thread.sleep(2000);
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
	}

	
/**
 * Replaces the IMDCode value on Basic Details when Endorsement Type is 'Agent Code Correction',
 * ignoring case. Only Save is clicked, followed by a three-second pause, and this step makes no Ok
 * click.
 */
@And("Enter the Agent Code Correction details")
	public void Agent_Code_Correction() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Agent Code Correction")) {
			// IMDCode is cleared and retyped only when the cell has a value. With an empty cell,
			// Basic Details is saved with the code unchanged.
			if (readExcel.TestDataInMap.get("IMDCode") != null
					&& !readExcel.TestDataInMap.get("IMDCode").isEmpty()) {
				wcontrol.scrollUpDown(500);
				wcontrol.clearText(BasicDetails.IMDCode_txt);
				wcontrol.EnterValueon(BasicDetails.IMDCode_txt, readExcel.TestDataInMap.get("IMDCode"));
			}
			
			policyCreation.click_Button("Save");
			Thread.sleep(3000);
			
		}
			// The switch to the main window and the Summary menu run for any endorsement type.
			// When the type does not match, nothing is saved first.
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		
	}


	
/**
 * Records the application reference from Basic Details, then replaces the body type of the first
 * vehicle and saves it through the vehicle form's own Save button.
 */
@And("Enter the Change in Body Type Correction")
public void change_in_body_type_correction() throws Throwable {


policyCreation.Select_LeftMenu("Basic Details");
base.getDriver().switchTo().defaultContent();
library.switchFrame("display");
library.switchFrame("containerFrame");
library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
// The application reference is stored in the report because enter_bank_details_for_endorsement
// later types report.getAppReferenceNumber() into the collection form.
library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");			
report.setAppReferenceNumber(ApplicationRefNo);

policyCreation.Select_LeftMenu("Risk Details");
base.getDriver().switchTo().defaultContent();
base.getDriver().switchTo().frame("display");
base.getDriver().switchTo().frame("containerFrame");
// The first vehicle is opened by the paragraph with text exactly '1'. The form then loads in
// memberiframe0, so the frame path is rebuilt from the top document before typing.
By link = By.xpath("//p[text()='1']");
library.waitForVisibilityOfElement(link);
wcontrol.Clickon(link);
// Entering the data in body type in risk details page
base.getDriver().switchTo().defaultContent();
base.getDriver().switchTo().frame("display");
base.getDriver().switchTo().frame("containerFrame");
base.getDriver().switchTo().frame("memberiframe0");

	wcontrol.clearText(riskPage.bodyType_txt);
	wcontrol.EnterValueon(riskPage.bodyType_txt, readExcel.TestDataInMap.get("BodyType"));
	// TAB moves focus out of the body type box after typing and before Save is clicked.
	wcontrol.EnterKeyon(riskPage.bodyType_txt, Keys.TAB);
	// This Save locator matches a button whose text contains 'Save' inside memberiframe0, and it
	// is clicked through JavaScript after a visibility wait.
	By save = By.xpath("//button[contains(text(),'Save')]");
	library.waitForVisibilityOfElement(save);
	wcontrol.clickJSEon(save);
	policyCreation.click_Button("Ok");
	
	// Summary is opened without switching back to loginTest.Homepage, so the step stays in the
	// window it started in.
	policyCreation.Select_LeftMenu("Summary");
	
}

	/**
	 * Opens the first vehicle, enters the VehicleColor value through the auto-suggest helper, then
	 * saves, confirms, and opens Summary.
	 */
	@And("Enter the Change in Vehicle Color")
	public void change_in_vehicle_color() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");

		// switch to risk frame for clicking on vehicle
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");

		// open the first vehicle
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForVisibilityOfElement(riskPage.color_txt);
		// The colour box is filled through autoSuggestDropdown, not through a text entry or a
		// select-by-text call. It is not cleared first, and VehicleColor has no blank check.
		wcontrol.autoSuggestDropdown(riskPage.color_txt, readExcel.TestDataInMap.get("VehicleColor"));

		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * Updates the registration number parts, the engine number and the chassis number of the first
	 * vehicle. Each is optional and is controlled by its own column.
	 */
	@And("Enter the Change in Vehicle Identification Number")
	public void change_in_vehicle_Identification() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");

		// switch to risk frame for clicking on vehicle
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

		// The registration format decides which boxes are used. 'NEW', in any case, clears and
		// fills only the first box. Any other non-empty format fills up to four boxes from
		// RegistrationNumber1 to RegistrationNumber4 without clearing them. A blank format skips
		// registration entirely.
		if ((readExcel.TestDataInMap.get("RegistrationNumberformat") != null)
				&& (!readExcel.TestDataInMap.get("RegistrationNumberformat").isEmpty())) {
			if (readExcel.TestDataInMap.get("RegistrationNumberformat").equalsIgnoreCase("NEW")) {
				wcontrol.clearText(riskPage.RegNumber1_txt);
				wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
				wcontrol.EnterKeyon(riskPage.RegNumber1_txt, Keys.TAB);

			} else {
				// In the multi-part branch, each part is typed only when its cell is filled and is
				// followed by TAB. Example: RegistrationNumber1 and RegistrationNumber3 set with 2
				// and 4 blank fills only the first and third boxes.
				if ((readExcel.TestDataInMap.get("RegistrationNumber1") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber1").isEmpty())) {
					library.waitForVisibilityOfElement(riskPage.RegNumber1_txt);
					System.out.println(readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterKeyon(riskPage.RegNumber1_txt, Keys.TAB);

				}

				if ((readExcel.TestDataInMap.get("RegistrationNumber2") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber2").isEmpty())) {
					wcontrol.EnterValueon(riskPage.RegNumber2_txt, readExcel.TestDataInMap.get("RegistrationNumber2"));
					wcontrol.EnterKeyon(riskPage.RegNumber2_txt, Keys.TAB);
				}

				if ((readExcel.TestDataInMap.get("RegistrationNumber3") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber3").isEmpty())) {
					wcontrol.EnterValueon(riskPage.RegNumber3_txt, readExcel.TestDataInMap.get("RegistrationNumber3"));
					wcontrol.EnterKeyon(riskPage.RegNumber3_txt, Keys.TAB);
				}

				if ((readExcel.TestDataInMap.get("RegistrationNumber4") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber4").isEmpty())) {
					wcontrol.EnterValueon(riskPage.RegNumber4_txt, readExcel.TestDataInMap.get("RegistrationNumber4"));
					wcontrol.EnterKeyon(riskPage.RegNumber4_txt, Keys.TAB);
				}

			}
		}

		// Engine number: 'Random', in any case, becomes 'ENGINENO' followed by the result of
		// library.generateRandomNumbers(999999999). Any other text is typed as given. The loading
		// overlay must disappear before the box is cleared.
		if ((readExcel.TestDataInMap.get("EngineNumber") != null)
				&& (!readExcel.TestDataInMap.get("EngineNumber").isEmpty())) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.EngineNumber_txt);
			wcontrol.clearText(riskPage.EngineNumber_txt);
			if (readExcel.TestDataInMap.get("EngineNumber").equalsIgnoreCase("Random")) {
				EngineNo = "ENGINENO" + library.generateRandomNumbers(999999999);
			} else {
				EngineNo = readExcel.TestDataInMap.get("EngineNumber");
			}
			wcontrol.EnterValueon(riskPage.EngineNumber_txt, EngineNo);
			// The engine number that was typed is kept both in EngineNo and in the report.
			report.setEngineNumber(EngineNo);
		}

		// The chassis number follows the same rule with the prefix 'CHASSISN', and the value is
		// stored in ChassisNo and in the report.
		if ((readExcel.TestDataInMap.get("ChassisNumber") != null)
				&& (!readExcel.TestDataInMap.get("ChassisNumber").isEmpty())) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.ChassisNumber_txt);
			wcontrol.clearText(riskPage.ChassisNumber_txt);
			if (readExcel.TestDataInMap.get("ChassisNumber").equalsIgnoreCase("Random")) {
				ChassisNo = "CHASSISN" + library.generateRandomNumbers(999999999);
			} else {
				ChassisNo = readExcel.TestDataInMap.get("ChassisNumber");
			}
			wcontrol.EnterValueon(riskPage.ChassisNumber_txt, ChassisNo);
			report.setChassisNumber(ChassisNo);
		}

		// Save, Ok and Summary run whether or not any of the optional fields was changed.
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * For the 'Vehicle Laid Up' endorsement type, enters the laid-up from and to dates. 'Random'
	 * dates are produced by library.DateincrementDecrement with offsets 0 and 5 in dd/MM/yyyy
	 * format, so a random period spans five days.
	 */
	@And("Enter Vehicle Laid Up details")
	public void Vehicle_Laid_Up() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");

		// switch to the basic details frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		// A fixed two-second pause comes after entering the frames and before the endorsement type
		// is checked.
		Thread.sleep(2000);

		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Vehicle Laid Up")) {
			// FromDate must be present when the type matches, because a null cell makes
			// equalsIgnoreCase throw. Any value other than 'Random' is typed exactly as it appears
			// in the sheet.
			if (readExcel.TestDataInMap.get("FromDate").equalsIgnoreCase("Random")) {
				String fromDate = null;
				fromDate = library.DateincrementDecrement(0, "dd/MM/yyyy");
				wcontrol.EnterValueon(BasicDetails.LaidUpFrom, fromDate);
			} else {
				wcontrol.EnterValueon(BasicDetails.LaidUpFrom, readExcel.TestDataInMap.get("FromDate"));
			}
			// ToDate follows the same rule, and the random case passes offset 5 where the from
			// date passes offset 0.
			if (readExcel.TestDataInMap.get("ToDate").equalsIgnoreCase("Random")) {
				String ToDate = null;
				ToDate = library.DateincrementDecrement(5, "dd/MM/yyyy");
				wcontrol.EnterValueon(BasicDetails.LaidUpTo, ToDate);
			} else {
				wcontrol.EnterValueon(BasicDetails.LaidUpTo, readExcel.TestDataInMap.get("ToDate"));
			}
			// Only Save is clicked, followed by a two-second pause. The switch to the main window
			// and the Summary menu run whether or not the type matched.
			policyCreation.click_Button("Save");
			Thread.sleep(2000);

		}
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");

	}

	/**
	 * Opens the previous policy popup. For 'Change in Previous/Past Policy Details' it rewrites
	 * the popup's effective and end dates, saves through JavaScript, and returns to the main
	 * window and the Summary menu.
	 */
	@And("Change in Previous policy Details")
	public void Change_in_Previous_policy_Details() throws Exception {
		policyCreation.Select_LeftMenu("Basic Details");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		wcontrol.Clickon(BasicDetails.PreviousPolicyDetails_Btn);
		// The popup is matched by a URL containing 'MultiSet.html?pRule=PREV-DTL', which is
		// narrower than the bare 'MultiSet.html?' used by other popups.
		library.switch_to_required_window("MultiSet.html?pRule=PREV-DTL");
		// The return to the main window and the Summary menu happen only inside this branch. Each
		// date is cleared and retyped only when its cell is filled.
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Change in Previous/Past Policy Details")) {
			if ((readExcel.TestDataInMap.get("policyEffectiveDate") != null)
					&& (!readExcel.TestDataInMap.get("policyEffectiveDate").isEmpty())) {
				wcontrol.clearText(BasicDetails.PolicyEffectiveDate_txt);
				wcontrol.EnterValueon(BasicDetails.PolicyEffectiveDate_txt,
						readExcel.TestDataInMap.get("policyEffectiveDate"));
			}
			if ((readExcel.TestDataInMap.get("PolicyEndDate") != null)
					&& (!readExcel.TestDataInMap.get("PolicyEndDate").isEmpty())) {
				wcontrol.clearText(BasicDetails.PolicyEndDate_txt);
				wcontrol.EnterValueon(BasicDetails.PolicyEndDate_txt,
						readExcel.TestDataInMap.get("PolicyEndDate"));
			}
			wcontrol.clickJSEon(BasicDetails.Save_Btn);
			Thread.sleep(2000);
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		}
	}

	/**
	 * Opens the first vehicle and replaces its variant extension with the VariantExtension column.
	 * It enters the frames through library.switchFrame rather than through the driver directly.
	 */
	@And("Enter the Change in Vehicle Variant Extension")
	public void change_in_variant_extension() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");

		// switch to risk frame for clicking on vehicle
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");

		// open the first vehicle
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.switchFrame("memberiframe0");

		library.waitForVisibilityOfElement(riskPage.Variant_extension_txt);
		wcontrol.clearText(riskPage.Variant_extension_txt);
		wcontrol.EnterValueon(riskPage.Variant_extension_txt, readExcel.TestDataInMap.get("VariantExtension"));
		Thread.sleep(1000);
		// After a one-second pause, the vehicle form's Save is clicked through JavaScript and
		// confirmed with Ok before Summary is opened.
		By save_btn = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.clickJSEon(save_btn);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * Reads the policy holder code from the value attribute on Basic Details and stores it in the
	 * report. Enter_policy_search_details later types that stored value into the party search. It
	 * makes no menu selection, so Basic Details must already be showing.
	 */
	@And("Get Policy Holder Code")
	public void get_policyholdercode() throws Throwable {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		String HolderCode = null;
		library.waitForVisibilityOfElement(BasicDetails.Policy_holder_codetxt);
		HolderCode = wcontrol.GetAttributeValueon(BasicDetails.Policy_holder_codetxt, "value");
		report.setPolicyHolderCode(HolderCode);
		System.out.println(report.getPolicyHolderCode());
	}

	/**
	 * Clicks a tab in the 'head' frame whose table cell text contains the Tab argument. The
	 * argument is placed inside double quotes in the XPath, so a tab name must not contain a
	 * double quote.
	 */
	@And("Select {string} BusinessPartners Tab")
	public void click_Bussiness(String Tab) {

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("head");
		By TabType = By.xpath("//td[contains(text(),\"" + Tab + "\")]");
		library.waitForVisibilityOfElement(TabType);
		library.waitForVisibilityOfElement(TabType);
		// The element is waited on for visibility and clickability before the plain click.
		library.waitForClickableElement(TabType);
		wcontrol.Clickon(TabType);

	}

	/**
	 * Types the policy holder code stored by get_policyholdercode into the party code box in the
	 * display frame. It then records the current window handle in BussinessPartner.
	 */
	@And("Enter Policy Holder Search Details")
	public void Enter_policy_search_details() {

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.waitForVisibilityOfElement(commanpage.Party_Code_txt);
		wcontrol.EnterValueon(commanpage.Party_Code_txt, report.getPolicyHolderCode());
		BussinessPartner = base.getDriver().getWindowHandle();
	}

	/**
	 * Handles the party endorsement remarks popup when it appears. The boolean returned by
	 * switch_to_required_window decides whether Remarks is typed and Proceed clicked. Either way,
	 * the driver ends in the main window inside display and containerFrame.
	 */
	@And("Enter Party Endorsement Details")
	public void Enter_Party_Endorsement_Details() throws Throwable {

		if (library.switch_to_required_window("PARTY/PartyPopUpEndr.html")) {
			library.waitForVisibilityOfElement(commanpage.Remarks_txt);
			wcontrol.EnterValueon(commanpage.Remarks_txt, readExcel.TestDataInMap.get("Remarks"));
			library.waitForClickableElement(commanpage.RemarksProceed_Btn);
			System.out.println(base.getDriver().getCurrentUrl());
			wcontrol.Clickon(commanpage.RemarksProceed_Btn);
		}

		// The URLs are printed before and after the switch back to the main window, so the console
		// shows which window each action ran in.
		base.getDriver().switchTo().window(loginTest.Homepage);
		System.out.println(base.getDriver().getCurrentUrl());
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
	}

	/**
	 * Overwrites the insured party fields with each non-empty column: title, first, middle and
	 * last names, gender, date of birth, GST, CKYC status and verified document, and the address
	 * and contact details in the Party Address form. A field whose cell is blank keeps its current
	 * value.
	 */
	@And("Correct Insured details")
	public void correct_insured_details() throws Throwable {

		// Policy title
		if ((readExcel.TestDataInMap.get("Title") != null) && (!readExcel.TestDataInMap.get("Title").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.PartyTitle_drp);
			wcontrol.DropdownSelectByText(BasicDetails.PartyTitle_drp, readExcel.TestDataInMap.get("Title"));
		}
		// First and middle names are cleared before typing, but the last name is typed without a
		// clear.
		if ((readExcel.TestDataInMap.get("FirstName") != null) && (!readExcel.TestDataInMap.get("FirstName").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.FirstName_txt);
			wcontrol.clearText(BasicDetails.FirstName_txt);
			wcontrol.EnterValueon(BasicDetails.FirstName_txt, readExcel.TestDataInMap.get("FirstName"));
		}
		if ((readExcel.TestDataInMap.get("MiddleName") != null)
				&& (!readExcel.TestDataInMap.get("MiddleName").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.MiddleName_txt);
			wcontrol.clearText(BasicDetails.MiddleName_txt);
			wcontrol.EnterValueon(BasicDetails.MiddleName_txt, readExcel.TestDataInMap.get("MiddleName"));
		}
		if ((readExcel.TestDataInMap.get("LastName") != null) && (!readExcel.TestDataInMap.get("LastName").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.LastName_txt);
			wcontrol.EnterValueon(BasicDetails.LastName_txt, readExcel.TestDataInMap.get("LastName"));
		}
		if ((readExcel.TestDataInMap.get("Gender") != null) && (!readExcel.TestDataInMap.get("Gender").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.Gender_drp);
			wcontrol.DropdownSelectByText(BasicDetails.Gender_drp, readExcel.TestDataInMap.get("Gender"));
		}
		// Date of Birth

		if ((readExcel.TestDataInMap.get("DOB") != null) && (!readExcel.TestDataInMap.get("DOB").isEmpty())) {
			// Before the date of birth is entered, the frame path is rebuilt from the top document
			// and the first name box is clicked. The date box is then scrolled into view, cleared
			// and filled from DOB.
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			library.switchFrame("containerFrame");
			wcontrol.Clickon(BasicDetails.FirstName_txt);
			library.waitForVisibilityOfElement(BasicDetails.DOB_endo_txt);
			wcontrol.scrollToView(BasicDetails.DOB_endo_txt);
			wcontrol.clearText(BasicDetails.DOB_endo_txt);
			wcontrol.EnterValueon(BasicDetails.DOB_endo_txt, readExcel.TestDataInMap.get("DOB"));
		}

		// GST
		if ((readExcel.TestDataInMap.get("GSTNO") != null) && (!readExcel.TestDataInMap.get("GSTNO").isEmpty())) {
			// GSTIN_UIN is typed whenever GSTNO is filled, without a blank check of its own.
			library.waitForVisibilityOfElement(BasicDetails.gst_number);
			wcontrol.scrollToView(BasicDetails.gst_number);
			wcontrol.EnterValueon(BasicDetails.gst_number, readExcel.TestDataInMap.get("GSTNO"));
			library.waitForVisibilityOfElement(BasicDetails.gstIN_UIN);
			wcontrol.EnterValueon(BasicDetails.gstIN_UIN, readExcel.TestDataInMap.get("GSTIN_UIN"));
		}

		// CKYC Status
		if ((readExcel.TestDataInMap.get("CKYC Status") != null)
				&& (!readExcel.TestDataInMap.get("CKYC Status").isEmpty())) {
			// CKYC status and document type are chosen by visible text, and the document ID is
			// typed. Each of the three is independent and optional.
			library.waitForVisibilityOfElement(BasicDetails.CKYCStatus);
			wcontrol.DropdownSelectByText(BasicDetails.CKYCStatus, readExcel.TestDataInMap.get("CKYC Status"));
		}
		if ((readExcel.TestDataInMap.get("DocumentType") != null)
				&& (!readExcel.TestDataInMap.get("DocumentType").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.VerifiedDocumentType);
			wcontrol.DropdownSelectByText(BasicDetails.VerifiedDocumentType,
					readExcel.TestDataInMap.get("DocumentType"));
		}
		if ((readExcel.TestDataInMap.get("DocumentID") != null)
				&& (!readExcel.TestDataInMap.get("DocumentID").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.VerifiedDocumentId);
			wcontrol.EnterValueon(BasicDetails.VerifiedDocumentId, readExcel.TestDataInMap.get("DocumentID"));
		}
		// Party Address is opened only when at least one of Address1, MobileNumber or Email is
		// filled. Address2, Pincode and Area are entered only inside that form, so on their own
		// they never open it. Example: with only Pincode filled and the other three blank, the
		// pincode is not typed at all.
		if (((readExcel.TestDataInMap.get("Address1") != null) && (!readExcel.TestDataInMap.get("Address1").isEmpty()))
				|| ((readExcel.TestDataInMap.get("MobileNumber") != null)
						&& (!readExcel.TestDataInMap.get("MobileNumber").isEmpty()))
				|| ((readExcel.TestDataInMap.get("Email") != null) && (!readExcel.TestDataInMap.get("Email").isEmpty()))) {
			policyCreation.click_Button("Party Address");
			if ((readExcel.TestDataInMap.get("Address1") != null)
					&& (!readExcel.TestDataInMap.get("Address1").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.AddressLine1_txt);
				wcontrol.clearText(BasicDetails.AddressLine1_txt);
				wcontrol.EnterValueon(BasicDetails.AddressLine1_txt, readExcel.TestDataInMap.get("Address1"));
			}
			if ((readExcel.TestDataInMap.get("Address2") != null)
					&& (!readExcel.TestDataInMap.get("Address2").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.AddressLine2_txt);
				wcontrol.clearText(BasicDetails.AddressLine2_txt);
				wcontrol.EnterValueon(BasicDetails.AddressLine2_txt, readExcel.TestDataInMap.get("Address2"));
			}
			if ((readExcel.TestDataInMap.get("Pincode") != null)
					&& (!readExcel.TestDataInMap.get("Pincode").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.ZipCode_txt);
				wcontrol.clearText(BasicDetails.ZipCode_txt);
				wcontrol.EnterValueon(BasicDetails.ZipCode_txt, readExcel.TestDataInMap.get("Pincode"));
				// TAB after the pincode moves focus out of the zip box before Area is filled.
				wcontrol.EnterKeyon(BasicDetails.ZipCode_txt, Keys.TAB);
			}
			if ((readExcel.TestDataInMap.get("Area") != null) && (!readExcel.TestDataInMap.get("Area").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.Area_txt);
				wcontrol.clearText(BasicDetails.Area_txt);
				wcontrol.EnterValueon(BasicDetails.Area_txt, readExcel.TestDataInMap.get("Area"));
			}
			if ((readExcel.TestDataInMap.get("MobileNumber") != null)
					&& (!readExcel.TestDataInMap.get("MobileNumber").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.MobileNumber_txt);
				wcontrol.clearText(BasicDetails.MobileNumber_txt);
				wcontrol.EnterValueon(BasicDetails.MobileNumber_txt, readExcel.TestDataInMap.get("MobileNumber"));
			}
			if ((readExcel.TestDataInMap.get("Email") != null) && (!readExcel.TestDataInMap.get("Email").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.EMail_txt);
				wcontrol.clearText(BasicDetails.EMail_txt);
				wcontrol.EnterValueon(BasicDetails.EMail_txt, readExcel.TestDataInMap.get("Email"));
			}
			// The address form is saved and confirmed with its own Save and Ok pair before the
			// outer form's Save below.
			By save_btn = By.xpath("//button[contains(text(),'Save')]");
			library.waitForVisibilityOfElement(save_btn);
			wcontrol.Clickon(save_btn);
			policyCreation.click_Button("Ok");
		}
		// The final Save and the two Ok clicks after it run whether or not the address form was
		// opened.
		By save_btn = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		policyCreation.click_Button("Ok");
		policyCreation.click_Button("Ok");
	}

	/**
	 * Opens the first vehicle and then the nominee popup, and overwrites the nominee name and
	 * relationship from their columns. It then saves and closes the popup and returns to the main
	 * window for Summary.
	 */
	@And("Update the Nominee Details")
	public void Nominee_Details_Updated() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		// Three-second pauses come after the vehicle click and before the nominee button click.
		// The button is scrolled into view and clicked through JavaScript.
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForVisibilityOfElement(endorsement.Nominee_Detail_Btn);
		wcontrol.scrollToView(endorsement.Nominee_Detail_Btn);
		Thread.sleep(3000);
		wcontrol.clickJSEon(endorsement.Nominee_Detail_Btn);
		// The nominee popup is matched by a URL containing the NOM-DTL rule and the Nominee
		// parameter name.
		library.switch_to_required_window("MultiSet.html?pRule=NOM-DTL&pParameterName=Nominee");
		// The name is cleared before typing, and the relationship is chosen by visible text. Each
		// is skipped when its cell is blank.
		if(readExcel.TestDataInMap.get("Nominee Name")!=null && !(readExcel.TestDataInMap.get("Nominee Name")).isEmpty()){
			wcontrol.clearText(riskPage.NomineeName_txt);
			wcontrol.EnterValueon(riskPage.NomineeName_txt,readExcel.TestDataInMap.get("Nominee Name"));
		}
		if(readExcel.TestDataInMap.get("Nominee Relationship")!=null && !(readExcel.TestDataInMap.get("Nominee Relationship")).isEmpty()){
			wcontrol.DropdownSelectByText(riskPage.NomineeRelationship_txt,readExcel.TestDataInMap.get("Nominee Relationship"));
		}
		wcontrol.Clickon(BasicDetails.Save_Btn);
		wcontrol.Clickon(BasicDetails.Close_Btn);
		// After the popup is closed, the window with 'AddRiskPOC.html?' in its URL is looked up,
		// and then the driver switches to loginTest.Homepage for the Summary menu.
		base.getDriver().switchTo().defaultContent();
		library.switch_to_required_window("AddRiskPOC.html?");
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}
	/**
	 * Follows the same path into the nominee popup, then clicks the Delete_Btn locator once and
	 * closes the popup through JavaScript. It makes no Ok or Save click before returning to the
	 * main window.
	 */
	@And("Enter the Nominee Details for Deletion")
	public void Nominee_Details_Deletion() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForVisibilityOfElement(endorsement.Nominee_Detail_Btn);
		wcontrol.scrollToView(endorsement.Nominee_Detail_Btn);
		Thread.sleep(3000);
		wcontrol.clickJSEon(endorsement.Nominee_Detail_Btn);
		library.switch_to_required_window("MultiSet.html?pRule=NOM-DTL&pParameterName=Nominee");
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}
	/**
	 * Reads the IMDCode value from Basic Details, finds the party with the same code on Policy
	 * Relations, and sets that party's commission percentage from the 'Commision Percentage'
	 * column.
	 */
	@And("Add on Agent Commision Persentage")
	public void Add_on_Agent_Commision_Persentage() throws Throwable{
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.IMDCode_txt);
		String IMDCode = wcontrol.GetAttributeValueon(BasicDetails.IMDCode_txt, "value");
		System.out.println("IMD:"+IMDCode);
		policyCreation.Select_LeftMenu("Policy Relations");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		Thread.sleep(3000);
		// Every element with id 'Party Code' is collected, and the loop starts at index 1, so the
		// element at index 0 is never compared. Example: for codes [A, B, C] and an IMDCode of
		// 'c', the loop checks B and then C, and edits C.
		List<WebElement> listOfIMDCode = base.getDriver().findElements(By.xpath("//*[@id='Party Code']"));
		wcontrol.scrollDown();
		for (int i = 1; i < listOfIMDCode.size(); i++) {
			wcontrol.MoveToElement(listOfIMDCode.get(i));
			String Endo_IMDCode = listOfIMDCode.get(i).getText();
			System.out.println(Endo_IMDCode);
			if (Endo_IMDCode.equalsIgnoreCase(IMDCode)) {
				// The button is located with an absolute XPath using the 1-based position i+1
				// among the 'Party Code' elements. It walks up to the table cell and takes the
				// button in the following sibling cell. For i = 2 the XPath uses index 3.
				WebElement ViewPartyDetails = listOfIMDCode.get(i)
						.findElement(By.xpath("(//*[@id='Party Code'])["+(i+1)+"]//parent::div//parent::div/parent::div/parent::td//following-sibling::td/button"));
				library.waitForVisibilityOfElement(ViewPartyDetails);
			    library.waitForClickableElement(ViewPartyDetails);
				 wcontrol.Clickon(ViewPartyDetails);
				library.waitForVisibilityOfElement(BasicDetails.CommissionPercentage_txt);
				wcontrol.scrollToView(BasicDetails.CommissionPercentage_txt);
				Thread.sleep(2000);
				wcontrol.clearText(BasicDetails.CommissionPercentage_txt);
				// The code comparison ignores case, and break stops at the first matching party,
				// so later rows with the same code are left untouched. If nothing matches, nothing
				// is edited and the step still returns to Summary.
				wcontrol.EnterValueon(BasicDetails.CommissionPercentage_txt, readExcel.TestDataInMap.get("Commision Percentage"));
				library.waitForVisibilityOfElement(BasicDetails.CommisionSave_Btn);
				wcontrol.Clickon(BasicDetails.CommisionSave_Btn);
				break;
			}
			
		}
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}
	/**
	 * Replaces the VehicleIDV value of the first vehicle, scrolls to the end of the page, pauses
	 * two seconds, and then saves and confirms through the shared Save and Ok button helpers.
	 */
	@And("Enter the Change of VehicleIDV")
	public void Change_of_VehicleIDV()throws Exception{
		policyCreation.Select_LeftMenu("Risk Details");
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
		wcontrol.scrollToView(riskPage.vehicleIDV_txt);
		library.waitForVisibilityOfElement(riskPage.vehicleIDV_txt);
		wcontrol.clearText(riskPage.vehicleIDV_txt);
		wcontrol.EnterValueon(riskPage.vehicleIDV_txt,readExcel.TestDataInMap.get("VehicleIDV"));	
		wcontrol.scrollPageEnd();
		Thread.sleep(2000);
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	/**
	 * Changes the policy holder code to AlteredPolicyHolder and stores the application reference,
	 * then saves Basic Details. On the first vehicle it then sets the name transfer date by
	 * picking today's cell in the date picker, and saves the vehicle.
	 */
	@And("Change the Name and Name Transfer Date")
	public void Change_the_Name_and_NameTransfer_date() throws Exception {
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.PolicyHolderName);
		wcontrol.clearText(BasicDetails.Policy_holder_codetxt);
		wcontrol.EnterValueon(BasicDetails.Policy_holder_codetxt, readExcel.TestDataInMap.get("AlteredPolicyHolder"));
		// TAB after the new holder code moves focus out of the box before the application
		// reference is read.
		wcontrol.EnterKeyon(BasicDetails.Policy_holder_codetxt, Keys.TAB);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		System.out.println(report.getAppReferenceNumber());
		// Basic Details is saved through the element with id 'Save' clicked by JavaScript, and the
		// loading overlay must disappear before Ok is clicked.
		By save_btn = By.id("Save");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.clickJSEon(save_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Risk Details");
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
		library.waitForVisibilityOfElement(riskPage.NameTransferDate);
		wcontrol.clearText(riskPage.NameTransferDate);
		Thread.sleep(2000);
		// The date box is cleared and then clicked through JavaScript to open its picker. The cell
		// whose class contains 'today' is then clicked, so the name transfer date is always the
		// browser's current day and no sheet value is used.
		wcontrol.clickJSEon(riskPage.NameTransferDate);
		library.waitForVisibilityOfElement(By.xpath("//td[contains(@class,'today')]"));
		wcontrol.clickJSEon(By.xpath("//td[contains(@class,'today')]"));
		wcontrol.scrollPageEnd();
		By save = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Reads the premium, the total taxes and the total premium due from the summary fields,
	 * removing the disabled attribute from each first. It asserts that the total equals premium
	 * plus taxes within 0.001. Example: 1000.50 plus 180.09 gives 1180.59, which passes against
	 * 1180.59 and fails against 1181.00.
	 */
	@Then("Verfiy the Premium Due in Summary Page")
	public void Verfiy_the_total_Premium_Due() throws Exception{
		wcontrol.scrollDown();
		library.removeattribute(summaryPage.PremiumDetails_txt, "disabled", "disabled");
		String Premium = wcontrol.GetAttributeValueon(summaryPage.PremiumDetails_txt, "value");
		System.out.println("Premium: "+Premium);
		library.removeattribute(summaryPage.TotalTaxes_txt, "disabled", "disabled");
		String TotalTaxes = wcontrol.GetAttributeValueon(summaryPage.TotalTaxes_txt, "value");
		System.out.println("TotalTaxes: "+TotalTaxes);
		library.removeattribute(summaryPage.TotalPremiumDue_txt, "disabled", "disabled");
		String TotalPremium = wcontrol.GetAttributeValueon(summaryPage.TotalPremiumDue_txt, "value");
		System.out.println(TotalPremium);
		// Double.parseDouble throws NumberFormatException on empty text or on grouping commas such
		// as '1,000.00', so the three fields must hold plain decimal numbers.
		double premium = Double.parseDouble(Premium);
		double totalTaxes = Double.parseDouble(TotalTaxes);
		double totalPremium = Double.parseDouble(TotalPremium);
		double sumOfPremium = premium+totalTaxes;
		System.out.println("sumOfPremium: "+sumOfPremium);
		Assert.assertEquals(totalPremium, sumOfPremium, 0.001, "Total Premium Due does not Match");
	}
	/**
	 * Clicks Calculate Premium, waits for the loading overlay, runs the total premium assertion,
	 * and then stores the endorsement premium plus the endorsement GST in SumOfEndorsementPremium.
	 * No assertion is made on that sum in this step.
	 */
	@Then("Verify the Total Endorsement Amount in summary page")
	public void Verify_the_TotalEndorsement_Amount() throws Exception{
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		policyCreation.click_Button("Calculate Premium");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		// The premium check is reused here, so a mismatch there stops this step before the
		// endorsement fields are read.
		Verfiy_the_total_Premium_Due();
		library.removeattribute(summaryPage.EndorsementPremium_txt, "disabled", "disabled");
		String EndorsementPremium = wcontrol.GetAttributeValueon(summaryPage.EndorsementPremium_txt, "value");
		System.out.println("EndorsementPremium: "+EndorsementPremium);
		library.removeattribute(summaryPage.EndorsementGST_txt, "disabled", "disabled");
		String EndorsementGST = wcontrol.GetAttributeValueon(summaryPage.EndorsementGST_txt, "value");
		System.out.println("EndorsementGST: "+EndorsementGST);
		double endorsementPremium = Double.parseDouble(EndorsementPremium);
		double endorsementGST = Double.parseDouble(EndorsementGST);
		// Example: an endorsement premium of 500 and GST of 90 store 590.0. An empty field throws
		// NumberFormatException before the field is assigned.
		SumOfEndorsementPremium = endorsementPremium+endorsementGST;
		System.out.println("SumOfEndorsementPremium: "+SumOfEndorsementPremium);	
	}
	/**
	 * Works like Change_of_VehicleIDV, but first stores the application reference for the
	 * collection step and saves through BasicDetails.save_btn clicked by JavaScript.
	 */
	@And("Enter the Increase or Decrease of IDV")
	public void Increase_or_Decrease_of_IDV() throws Exception{
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		wcontrol.scrollToView(riskPage.vehicleIDV_txt);
		library.waitForVisibilityOfElement(riskPage.vehicleIDV_txt);
		wcontrol.clearText(riskPage.vehicleIDV_txt);
		wcontrol.EnterValueon(riskPage.vehicleIDV_txt,readExcel.TestDataInMap.get("VehicleIDV"));	
		wcontrol.scrollPageEnd();
		Thread.sleep(2000);
		library.waitForVisibilityOfElement(BasicDetails.save_btn);
		wcontrol.clickJSEon(BasicDetails.save_btn);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	/**
	 * Creates the collection receipt for the endorsement. It opens the collection window, fills
	 * the mode, instrument number, application reference, narration and instrument date, then runs
	 * Get Total, Save and Post, and stores the receipt number in the report.
	 */
	@Given("Enter Collection Details for Endorsement")
	public void enter_bank_details_for_endorsement() throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.CreateCollection_btn);
		wcontrol.clickJSEon(BasicDetails.CreateCollection_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String InstrumentDate = null;
		// The instrument date is produced by DateincrementDecrement with offset -1 from the stored
		// inception date when one is present. Otherwise offset -10 is used with no base date. Both
		// use dd/MM/yyyy, so the inception date captured by Enter_the_Endorsement_Details must be
		// in that format.
		if(report.getPolicyInceptionDate()!=null && !(report.getPolicyInceptionDate().isEmpty())) {
			InstrumentDate = library.DateincrementDecrement(-1, report.getPolicyInceptionDate(), "dd/MM/yyyy");
		}else{
			InstrumentDate = library.DateincrementDecrement(-10,"dd/MM/yyyy");
		}		
		Thread.sleep(3000);
		// The collection window is matched by 'ACCOUNTING/PCACC' in its URL, after a three-second
		// pause.
		library.switch_to_required_window("ACCOUNTING/PCACC");
		// Reopen the collection window if it came up without the collection form
		int limit = 0;
		// If the collection mode dropdown is absent, the window is closed, Create Collection is
		// clicked again from the main window, and the window is reopened. limit starts at 0 and
		// the check uses <=, so at most five reopen attempts run. After that, the visibility wait
		// below decides whether the step fails.
		while(base.getDriver().findElements(summaryPage.collectionMode_drp).size()==0 && limit<=4) {
			base.getDriver().close();
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.click_Button("Create Collection");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			Thread.sleep(3000);
			library.switch_to_required_window("ACCOUNTING/PCACC");
			limit++;
		}
		library.waitForVisibilityOfElement(summaryPage.collectionMode_drp);
		wcontrol.DropdownSelectByText(summaryPage.collectionMode_drp, readExcel.TestDataInMap.get("Collection Mode"));
		library.waitForVisibilityOfElement(summaryPage.instrumentNumber_txt);
		// Instrument Number must be present. 'Random', in any case, uses
		// library.generateRandomNumbers(9, 999999999), and any other text is used as it is. The
		// chosen value is kept in the public InstrumentNumber field.
		if (readExcel.TestDataInMap.get("Instrument Number").equalsIgnoreCase("Random")) {
			InstrumentNumber = library.generateRandomNumbers(9, 999999999);
		} else {
			InstrumentNumber = readExcel.TestDataInMap.get("Instrument Number");
		}
		wcontrol.EnterValueon(summaryPage.instrumentNumber_txt, InstrumentNumber);

		wcontrol.scrollPageEnd();

		library.waitForVisibilityOfElement(summaryPage.appRefNumber_txt);
		// The application reference comes from the report, so a step that records it must run
		// earlier in the same scenario, or the value typed here is whatever the report holds.
		wcontrol.EnterValueon(summaryPage.appRefNumber_txt, report.getAppReferenceNumber());
		library.waitForVisibilityOfElement(summaryPage.narration_txt);
		wcontrol.EnterValueon(summaryPage.narration_txt, readExcel.TestDataInMap.get("Narration Detail"));
		library.waitForVisibilityOfElement(summaryPage.instrumentDate_txt);
		// The instrument date box is cleared before the computed date is typed, and a three-second
		// pause follows before Get Total.
		wcontrol.clearText(summaryPage.instrumentDate_txt);
		wcontrol.EnterValueon(summaryPage.instrumentDate_txt, InstrumentDate);
		Thread.sleep(3000);
		library.waitForVisibilityOfElement(summaryPage.GetTotal_btn);
		wcontrol.Clickon(summaryPage.GetTotal_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		// The overlay wait is repeated after Get Total. Save and Post each wait for the overlay
		// again before the receipt number is read from the value attribute of Reciept_txt.
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(summaryPage.save_btn);
		wcontrol.Clickon(summaryPage.save_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.scrollPageEnd();
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(summaryPage.post_btn);
		wcontrol.Clickon(summaryPage.post_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String RecieptNumber = wcontrol.GetAttributeValueon(summaryPage.Reciept_txt, "value");
		report.setReceiptNumber(RecieptNumber);
		System.out.println(report.getReceiptNumber());
	}
	/**
	 * Stores the application reference, then on the first vehicle replaces the cubic capacity and
	 * the gross vehicle weight when their cells are filled. It then scrolls to the end of the
	 * page, saves through JavaScript and confirms.
	 */
	@And("Change of Cubic Capacity or GrossVehicleWeight")
	public void Change_Cubic_Capacity_GrossVehicleWeight() throws Exception{
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		if(readExcel.TestDataInMap.get("CubicCapacity")!=null && !readExcel.TestDataInMap.get("CubicCapacity").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.CubicCapacity);
			wcontrol.clearText(riskPage.CubicCapacity);
			wcontrol.EnterValueon(riskPage.CubicCapacity, readExcel.TestDataInMap.get("CubicCapacity"));
		}if(readExcel.TestDataInMap.get("GrossVehicleWeight")!=null && !readExcel.TestDataInMap.get("GrossVehicleWeight").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.GrossVehicleWeight);
			wcontrol.clearText(riskPage.GrossVehicleWeight);
			wcontrol.EnterValueon(riskPage.GrossVehicleWeight,readExcel.TestDataInMap.get("GrossVehicleWeight"));						
		}
		wcontrol.scrollPageEnd();
		By save = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");		
	}

	/**
	 * Stores the application reference, opens the Covers section of the first vehicle, and selects
	 * the BASICTP cover label. It fails the scenario if that cover's annual premium value is
	 * empty, and otherwise prints it and saves the vehicle.
	 */
	@And("Verify TP Premium in cover")
	public void verify_TP_premium() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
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

		library.waitForVisibilityOfElement(By.xpath("//label[contains(text(),'BASICTP')]"));
		wcontrol.clickJSEon(By.xpath("//label[contains(text(),'BASICTP')]"));
		
		library.waitForVisibilityOfElement(riskPage.CoverAnnualPremium);
		String TP_Premium =wcontrol.GetAttributeValueon(riskPage.CoverAnnualPremium,"value");
		
		// Only an empty string fails. A zero premium such as '0' passes this check and is printed.
		if(TP_Premium.equals("")) {
			
			Assert.fail("No premium present");
		}
		
		else {
			
			System.out.println("Premium Amount: "+TP_Premium);
			
		}
		
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	/**
	 * Stores the application reference, then on the first vehicle selects up to five excess and
	 * option dropdowns by visible text. Each dropdown uses its own column and is skipped when that
	 * column is blank.
	 */
	@And("Change of Time Excess")
	public void Change_of_Time_Excess() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		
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
		
		if (readExcel.TestDataInMap.get("Time Excess") != null && !readExcel.TestDataInMap.get("Time Excess").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TimeExcess_drp);
			wcontrol.DropdownSelectByText(riskPage.TimeExcess_drp, readExcel.TestDataInMap.get("Time Excess"));
		}

		if (readExcel.TestDataInMap.get("Options Conveyance allowance") != null
				&& !readExcel.TestDataInMap.get("Options Conveyance allowance").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.ConveyanceAllow_drp);
			wcontrol.DropdownSelectByText(riskPage.ConveyanceAllow_drp,
					readExcel.TestDataInMap.get("Options Conveyance allowance"));
		}

		if (readExcel.TestDataInMap.get("EMI Time excess") != null
				&& !readExcel.TestDataInMap.get("EMI Time excess").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.EMI_Timeexcess);
			wcontrol.DropdownSelectByText(riskPage.EMI_Timeexcess, readExcel.TestDataInMap.get("EMI Time excess"));
		}

		if (readExcel.TestDataInMap.get("Options Time") != null
				&& !readExcel.TestDataInMap.get("Options Time").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.FranchiseOpt_drp);
			wcontrol.DropdownSelectByText(riskPage.FranchiseOpt_drp, readExcel.TestDataInMap.get("Options Time"));
		}

		if (readExcel.TestDataInMap.get("Time Excess for Daily Cash") != null
				&& !readExcel.TestDataInMap.get("Time Excess for Daily Cash").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TimeExcessforDailyCash);
			wcontrol.DropdownSelectByText(riskPage.TimeExcessforDailyCash,
					readExcel.TestDataInMap.get("Time Excess for Daily Cash"));
		}
		// The vehicle form is saved and confirmed even if none of the dropdowns was changed.
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Replaces the RTA code when it is given, then picks a location from the RTA details popup by
	 * double-clicking the link in the row whose text contains the 'Changed_RTA Location' value.
	 * Finally it saves the vehicle.
	 */
	@And("Change of RTA location")
	public void Change_RTA_location() throws Throwable {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		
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

		if (readExcel.TestDataInMap.get("Changed_RTA_code") != null && !readExcel.TestDataInMap.get("Changed_RTA_code").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.RTACode_txt);
			wcontrol.clearText(riskPage.RTACode_txt);
			wcontrol.EnterValueon(riskPage.RTACode_txt, readExcel.TestDataInMap.get("Changed_RTA_code"));
			// TAB after the new code moves focus out of the box, and the step waits for the
			// loading overlay to clear before moving on.
			wcontrol.EnterKeyon(riskPage.RTACode_txt,Keys.TAB);
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		// The risk window handle is saved before the popup opens so the driver can return to it.
		// The frames are entered again afterwards, because switching windows puts the driver on
		// the top document of that window.
		String RiskPageWindow = base.getDriver().getWindowHandle();
		wcontrol.scrollToView(riskPage.RTADetails_btn);
		library.waitForVisibilityOfElement(riskPage.RTADetails_btn);
		library.waitForClickableElement(riskPage.RTADetails_btn);
		wcontrol.clickJSEon(riskPage.RTADetails_btn);
		
		library.switch_to_required_window("RtaDataDetails.jsp");
		// The location text is placed between single quotes in the XPath, so a location containing
		// an apostrophe cannot be matched. The target is the anchor in the cell that precedes the
		// matching cell.
		By RTALocation = By.xpath("//td[contains(text(),'" + readExcel.TestDataInMap.get("Changed_RTA Location") + "')]/preceding-sibling::td/a");
		library.waitForVisibilityOfElement(RTALocation);
		wcontrol.actionDoubleClick(RTALocation);
		base.getDriver().switchTo().window(RiskPageWindow);
		System.out.println(base.getDriver().getCurrentUrl());
		// A one-second pause comes after returning to the risk window and before the frames are
		// re-entered for Save.
		Thread.sleep(1000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Stores the application reference, then types the Manufacture Year column into the first
	 * vehicle's box, or library.IncrementYear(-1) when the cell is blank, and saves.
	 */
	@And("Change of Manufacturing Year")
	public void Change_of_ManufacturingYear() throws Throwable {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		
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
		library.waitForVisibilityOfElement(riskPage.ManufacturingYear_txt);

		if (readExcel.TestDataInMap.get("Manufacture Year") != null && !readExcel.TestDataInMap.get("Manufacture Year").isEmpty()) 
		{
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, readExcel.TestDataInMap.get("Manufacture Year"));
		}
		else
		{
			// The box is not cleared before typing in either branch.
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, library.IncrementYear(-1));
		}
		
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Selects the Fuel type on the first vehicle when one is given. It then re-selects the main
	 * window and the frame path before saving and confirming.
	 */
	@And("Change fuel type")
	public void Change_fuel_type() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		if (readExcel.TestDataInMap.get("Fuel type") != null && !readExcel.TestDataInMap.get("Fuel type").isEmpty()) {
			
			wcontrol.scrollToView(riskPage.FuelType_drp);
			library.waitForVisibilityOfElement(riskPage.FuelType_drp);
			wcontrol.DropdownSelectByText(riskPage.FuelType_drp, readExcel.TestDataInMap.get("Fuel type"));
			// After the fuel type is chosen, the step waits for the loading overlay to clear.
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		
		// switch_to_required_window receives the main window handle here instead of a URL
		// fragment. The frame path is rebuilt afterwards because the window switch lands on the
		// top document.
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
			
	}

	/**
	 * Deletes one non-electrical accessory row in its popup, saves and closes the popup, and saves
	 * the first vehicle. It then deletes the cover named in Optionalcover from the Covers section.
	 */
	@And("Delete the Non electrical accessories")
	public void Delete_the_Non_electrical_accessories() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.waitForVisibilityOfElement(riskPage.NonElecAccess_btn);
		// The risk window handle is captured right before the accessory button is clicked, so the
		// step can return to this window after the popup is closed.
		String parentwindow = base.getDriver().getWindowHandle();
		wcontrol.Clickon(riskPage.NonElecAccess_btn);
		library.switch_to_required_window("MultiSet.html");
		// Only the first 'Delete Row' image is clicked, so one row is removed per run. The Ok that
		// follows confirms the deletion before SaveBtn.
		By delete_btn = By.cssSelector("img[title='Delete Row']");
		library.waitForVisibilityOfElement(delete_btn);
		wcontrol.Clickon(delete_btn);
		policyCreation.click_Button("Ok");
		library.waitForVisibilityOfElement(By.id("SaveBtn"));
		wcontrol.clickJSEon(By.id("SaveBtn"));
		policyCreation.click_Button("Ok");
		// CloseBtn is clicked through JavaScript after the popup's Save and Ok. The driver then
		// switches back by the saved handle and rebuilds the frame path.
		wcontrol.clickJSEon(By.id("CloseBtn"));

		library.switch_to_required_window(parentwindow);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		System.out.println("Optional cover: "+readExcel.TestDataInMap.get("Optionalcover"));
		// The Optionalcover value is placed inside the label XPath. A blank cell turns the test
		// into contains(text(),''), which XPath treats as true for any label.
		By optCvr = By.xpath("//label[contains(text(),'" + readExcel.TestDataInMap.get("Optionalcover") + "')]");
		library.waitForVisibilityOfElement(optCvr);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		// DeleteCvrBtn removes the selected cover, and Ok confirms it after the overlay has
		// cleared, before Summary is opened.
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");	
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * Changes the make, model and variant extension on the first vehicle, each only when its
	 * 'Alter' column is filled. Make and model are entered through actionDropDown, and the variant
	 * is typed after library.removeattribute is applied to its box.
	 */
	@And("Change the Vehicle modal and Varient extension")
	public void Change_the_Vehicle_modal_and_Varient_extension() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.clickJSEon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		// Make is entered before model, and the loading overlay must disappear before each of
		// them.
		if (readExcel.TestDataInMap.get("Alter make") != null && !readExcel.TestDataInMap.get("Alter make").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.vehicleMake_txt);
			wcontrol.scrollToView(riskPage.vehicleMake_txt);
			wcontrol.actionDropDown(riskPage.vehicleMake_txt, readExcel.TestDataInMap.get("Alter make"));
		}

		if (readExcel.TestDataInMap.get("Alter model") != null && !readExcel.TestDataInMap.get("Alter model").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.vehiclemodel_txt);
			wcontrol.actionDropDown(riskPage.vehiclemodel_txt, readExcel.TestDataInMap.get("Alter model"));
		}

		if (readExcel.TestDataInMap.get("Alter varient") != null
				&& !readExcel.TestDataInMap.get("Alter varient").isEmpty()) {
			library.removeattribute(riskPage.Variant_extension_txt);
			library.waitForVisibilityOfElement(riskPage.Variant_extension_txt);
			wcontrol.scrollToView(riskPage.Variant_extension_txt);
			wcontrol.clearText(riskPage.Variant_extension_txt);
			wcontrol.EnterValueon(riskPage.Variant_extension_txt, readExcel.TestDataInMap.get("Alter varient"));
		}

		// The vehicle form is saved through JavaScript and confirmed, and then Summary is opened.
		By save = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * Adds an electrical accessory row in the popup using ElectricDeviceType and ElectricalIDV. It
	 * saves, closes the popup window with driver.close() and saves the first vehicle, and it does
	 * not open Summary afterwards.
	 */
	@And("Add Electrical Accessories details")
	public void elec_ElecDetails() throws Exception {

		policyCreation.Select_LeftMenu("Risk Details");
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
		// The handle is taken from inside memberiframe0, but a window handle is not tied to a
		// frame, so the switch below returns to the risk window.
		String parentwindow = base.getDriver().getWindowHandle();
		library.waitForVisibilityOfElement(riskPage.ElectricAcces_btn);
		wcontrol.Clickon(riskPage.ElectricAcces_btn);
		library.switch_to_required_window("MultiSet.html");
		library.waitForVisibilityOfElement(riskPage.ElectricDevType_drp);
		wcontrol.DropdownSelectByText(riskPage.ElectricDevType_drp,readExcel.TestDataInMap.get("ElectricDeviceType"));
		wcontrol.clearText(riskPage.ElectricIDV_txt);
		wcontrol.EnterValueon(riskPage.ElectricIDV_txt, readExcel.TestDataInMap.get("ElectricalIDV"));
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		// After close() the popup no longer exists, so parentwindow is needed to continue, and the
		// frame path is rebuilt for the vehicle Save.
		base.getDriver().close();
		base.getDriver().switchTo().window(parentwindow);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");		
	}

	/**
	 * Follows the same flow for non-electrical accessories, using NonElectricDeviceType and
	 * NonElectricalIDV. The IDV box is not cleared before typing here.
	 */
	@And("Add Non Electrical Accessories details")
	public void elec_nonElecDetails() throws Exception {
		
		policyCreation.Select_LeftMenu("Risk Details");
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
		String parentwindow = base.getDriver().getWindowHandle();
		library.waitForVisibilityOfElement(riskPage.NonElecAccess_btn);
		wcontrol.Clickon(riskPage.NonElecAccess_btn);
		library.switch_to_required_window("MultiSet.html");
		library.waitForVisibilityOfElement(riskPage.NonElectricDevType_drp);
		wcontrol.DropdownSelectByText(riskPage.NonElectricDevType_drp,readExcel.TestDataInMap.get("NonElectricDeviceType"));
		wcontrol.EnterValueon(riskPage.NonElectricIDV_txt,readExcel.TestDataInMap.get("NonElectricalIDV"));
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		base.getDriver().close();
		base.getDriver().switchTo().window(parentwindow);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");		
	}
	

	
	
	/**
	 * Uses the same steps as Delete_the_Non_electrical_accessories but with the electrical
	 * accessories button. It deletes one row, saves and closes the popup, saves the vehicle, and
	 * then deletes the Optionalcover cover.
	 */
	@And("Delete the electrical accessories")
	public void Delete_the_electrical_accessories() throws Throwable
	{
		
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link and Click it
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		Thread.sleep(3000);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		
		library.waitForVisibilityOfElement(riskPage.ElectricAcces_btn);
		//Get Risk Page Window
		String parentwindow=base.getDriver().getWindowHandle();
		
		// Click on Electric Accessories
		wcontrol.Clickon(riskPage.ElectricAcces_btn);

		// switch to Electric Accessories Page
		library.switch_to_required_window("MultiSet.html");
		
		
		//Delete the electrical accessories
		By delete_btn=By.cssSelector("img[title='Delete Row']");
		// The delete image is waited on before it is clicked. Only the first match is used, so
		// several accessory rows need several runs.
		library.waitForVisibilityOfElement(delete_btn);
		wcontrol.Clickon(delete_btn);
		
		//Click on Ok button
		policyCreation.click_Button("Ok");
	
		//Click save button
		library.waitForVisibilityOfElement(By.id("SaveBtn"));
		wcontrol.clickJSEon(By.id("SaveBtn"));
		
		//Click ok button
		policyCreation.click_Button("Ok");
	
	    // Click Close Button
	    wcontrol.clickJSEon(By.id("CloseBtn"));
	    
	    // switch to parent window
	    library.switch_to_required_window(parentwindow);
	    
	    //Navigate to main Frame
	    base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
	    base.getDriver().switchTo().frame("memberiframe0");
	    
	    // The step waits for the loading overlay after returning, so the vehicle Save is not
	    // clicked while the page is busy.
	    library.waitForInVisibilityOfElement(commanpage.load_img);
	    
	    //Click on save button
	    By save=By.xpath("//button[contains(text(),'Save')]");
	    library.waitForVisibilityOfElement(save);
	    wcontrol.clickJSEon(save);
	    
	    // Click on ok button
	    policyCreation.click_Button("Ok");
	    
	    // There is another overlay wait after the vehicle Save is confirmed. The Covers section is
	    // opened only after that.
	    library.waitForInVisibilityOfElement(commanpage.load_img);
	    
	    
	   //Click on Covers
	    library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
	    wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
	    
	    
	    
	    // Get optional cover
	    System.out.println("Optional cover: " + readExcel.TestDataInMap.get("Optionalcover"));

		// Select the optional cover
		By optCvr = By.xpath("//label[contains(text(),'" 
				+ readExcel.TestDataInMap.get("Optionalcover") + "')]");
		// The cover label is clicked through JavaScript, and the overlay must clear before
		// DeleteCvrBtn is waited on and clicked.
		library.waitForVisibilityOfElement(optCvr);
		wcontrol.clickJSEon(optCvr);
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		
		//Click on delete cover button
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		// Click on Ok button
		policyCreation.click_Button("Ok");
	    
		//Select summary in left menu
	    policyCreation.Select_LeftMenu("Summary");
		
		
	}
	
	/**
	 * Combines a registration number correction and an RTA location change on the first vehicle,
	 * after storing the application reference.
	 */
	@And("Correction of Registration Location")
	public void Correction_of_Registration_Location() throws Throwable
	{
		
		//Select Basic Details page
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		
		//Get Application Number 
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		
		//Set Application Number
		report.setAppReferenceNumber(ApplicationRefNo);
		
		// Navigate to Risk Details Page
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link 
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		//Check Registration Number Format 
		if (readExcel.TestDataInMap.get("RegistrationNumberformat") != null
				&& !readExcel.TestDataInMap.get("RegistrationNumberformat").isEmpty()) {
			
			
			// For 'NEW', only the first box is cleared and filled. For any other non-empty format,
			// each filled part from 1 to 4 is cleared before typing and followed by TAB.
			if (readExcel.TestDataInMap.get("RegistrationNumberformat").equalsIgnoreCase("NEW")) {
				
			
				wcontrol.clearText(riskPage.RegNumber1_txt);
				wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
				wcontrol.EnterKeyon(riskPage.RegNumber1_txt,Keys.TAB);
				
			} else 
			{
				
				if (readExcel.TestDataInMap.get("RegistrationNumber1") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber1").isEmpty()) 
				{

					library.waitForVisibilityOfElement(riskPage.RegNumber1_txt);
					System.out.println(readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.clearText(riskPage.RegNumber1_txt);
					wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterKeyon(riskPage.RegNumber1_txt,Keys.TAB);
					
					
				}
				if (readExcel.TestDataInMap.get("RegistrationNumber2") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber2").isEmpty()) {
					wcontrol.clearText(riskPage.RegNumber2_txt);
					wcontrol.EnterValueon(riskPage.RegNumber2_txt, readExcel.TestDataInMap.get("RegistrationNumber2"));
					wcontrol.EnterKeyon(riskPage.RegNumber2_txt,Keys.TAB);
				}

					if (readExcel.TestDataInMap.get("RegistrationNumber3") != null
							&& !readExcel.TestDataInMap.get("RegistrationNumber3").isEmpty()) {
						wcontrol.clearText(riskPage.RegNumber3_txt);
						wcontrol.EnterValueon(riskPage.RegNumber3_txt, readExcel.TestDataInMap.get("RegistrationNumber3"));
						wcontrol.EnterKeyon(riskPage.RegNumber3_txt,Keys.TAB);
					}
				

					if (readExcel.TestDataInMap.get("RegistrationNumber4") != null
							&& !readExcel.TestDataInMap.get("RegistrationNumber4").isEmpty()) {
						wcontrol.clearText(riskPage.RegNumber4_txt);
						wcontrol.EnterValueon(riskPage.RegNumber4_txt, readExcel.TestDataInMap.get("RegistrationNumber4"));
						wcontrol.EnterKeyon(riskPage.RegNumber4_txt,Keys.TAB);
						
					}
					
					
			
		}
		
	}
				
	
		// The RTA code replacement does not depend on the registration format. The popup location
		// selection always runs, so 'Changed_RTA Location' must name a row that the popup shows.
		if (readExcel.TestDataInMap.get("Changed_RTA_code") != null
				&& !readExcel.TestDataInMap.get("Changed_RTA_code").isEmpty()) 
		{
			library.waitForVisibilityOfElement(riskPage.RTACode_txt);
			wcontrol.clearText(riskPage.RTACode_txt);
			wcontrol.EnterValueon(riskPage.RTACode_txt, readExcel.TestDataInMap.get("Changed_RTA_code"));
			wcontrol.EnterKeyon(riskPage.RTACode_txt, Keys.TAB);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
		}
		
		// Get Risk Page Window
		String RiskPageWindow = base.getDriver().getWindowHandle();
		
		
		//Click on RTA Btn
		 wcontrol.scrollToView(riskPage.RTADetails_btn);
		 library.waitForVisibilityOfElement(riskPage.RTADetails_btn);
		 library.waitForClickableElement(riskPage.RTADetails_btn);
			wcontrol.clickJSEon(riskPage.RTADetails_btn);
			
			//Switching to another window
			library.switch_to_required_window("RtaDataDetails.jsp");
			 // The location value goes between single quotes, and the anchor in the cell before
			 // the matching cell is double-clicked to choose the location.
			 By RTALocation=By.xpath("//td[contains(text(),'"+readExcel.TestDataInMap.get("Changed_RTA Location")+"')]/preceding-sibling::td/a");
			library.waitForVisibilityOfElement(RTALocation);
			wcontrol.actionDoubleClick(RTALocation);
			
			//Switch back to Risk Page Window
		  base.getDriver().switchTo().window(RiskPageWindow);
		  System.out.println(base.getDriver().getCurrentUrl());
		 // After the one-second pause the frame path is rebuilt from the top document, because the
		 // window switch reset it.
		 Thread.sleep(1000);
		 base.getDriver().switchTo().defaultContent();
		 base.getDriver().switchTo().frame("display");
		 base.getDriver().switchTo().frame("containerFrame");
		 base.getDriver().switchTo().frame("memberiframe0");
		 
		//Click on save button
		    By save=By.xpath("//button[contains(text(),'Save')]");
		    library.waitForVisibilityOfElement(save);
		    wcontrol.clickJSEon(save);
		    
		    // Click on Ok button
		    policyCreation.click_Button("Ok");
		    
		   
		    
		    policyCreation.Select_LeftMenu("Summary");
		
	}
	
	
	/**
	 * Stores the application reference and optionally sets the handicapped discount fields. It
	 * then opens the loading discount popup of the Optionalcover cover and fills its optional
	 * fields, and saves at popup, cover and vehicle level before Summary.
	 */
	@And("Enter the addition of discount details")
	public void Enter_DiscountDetails() throws Exception {
		
		//Select Basic Details page
		policyCreation.Select_LeftMenu("Basic Details");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		
		//Get Application Number 
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		
		//Set Application Number
		report.setAppReferenceNumber(ApplicationRefNo);
		
		// Navigate to Risk Details Page
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link 
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		
		// Endorsement Sub Type must be present. Only 'Addition of Handicapped discount', in any
		// case, enables the handicapped discount and vehicle modified dropdowns and their own Save
		// and Ok.
		if(readExcel.TestDataInMap.get("Endorsement Sub Type").equalsIgnoreCase("Addition of Handicapped discount"))
		
		{
			
			
			// The page is scrolled by scrollUpDown(1000) before the discount dropdown is waited
			// on.
			wcontrol.scrollUpDown(1000);
	   
			//Addition of Handicapped Discount code
		    library.waitForVisibilityOfElement(riskPage.HandicappedDiscount_drp);
		    wcontrol.DropdownSelectByText(riskPage.HandicappedDiscount_drp, readExcel.TestDataInMap.get("Handicapped Discount"));
		    
		    // Vehicle Modified
		    library.waitForVisibilityOfElement(riskPage.VehicleModified_drp);
		    wcontrol.DropdownSelectByText(riskPage.VehicleModified_drp, readExcel.TestDataInMap.get("Vehicle Modified"));
		    
		    //Scroll down
			wcontrol.scrollPageEnd();
		    
			//Click on save btn
			library.waitForVisibilityOfElement(BasicDetails.save_btn);
			library.waitForClickableElement(BasicDetails.save_btn);
			wcontrol.clickJSEon(BasicDetails.save_btn);
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on Ok button
			library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
			library.waitForClickableElement(BasicDetails.Ok_btn);
			wcontrol.clickJSEon(BasicDetails.Ok_btn);
			
			
		
		}
		
		
	
		// The Covers section is opened whether or not the handicapped block ran.
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		
		// Get optional cover
		String Optionalcover = readExcel.TestDataInMap.get("Optionalcover");
		System.out.println("Optional cover: " + Optionalcover);

		// Select the optional cover

		By optCvr = By.xpath("//label[contains(text(),'" + Optionalcover + "')]");

		library.waitForVisibilityOfElement(optCvr);
		// The cover label is clicked with a plain click. The handle taken right after it is the
		// window the step returns to once the popup closes.
		wcontrol.Clickon(optCvr);	
		//Get Cover Page window
		String CoverPageWindow = base.getDriver().getWindowHandle();
		
		//Click on Loading Discount details
		wcontrol.scrollDownLong();
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		// The loading discount button is clicked through JavaScript after a long scroll and an
		// overlay wait. The popup is then found by 'MultiSet.html'.
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		
		//Switching to another window
		library.switch_to_required_window("MultiSet.html");
		
		//select loading discount type
		if(readExcel.TestDataInMap.get("Loading Discount Type") !=null && !readExcel.TestDataInMap.get("Loading Discount Type").isEmpty())
				{
			// Each of the four loading discount fields is optional, and a blank cell leaves that
			// field as it is. The amount and rate boxes are typed into without clearing.
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn, readExcel.TestDataInMap.get("Loading Discount Type"));
				}
		
		if(readExcel.TestDataInMap.get("Premium of Cover") !=null && !readExcel.TestDataInMap.get("Premium of Cover").isEmpty())
		{
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt, readExcel.TestDataInMap.get("Premium of Cover"));
		}
		if(readExcel.TestDataInMap.get("LD Rate") !=null && !readExcel.TestDataInMap.get("LD Rate").isEmpty())
		{
			wcontrol.EnterValueon(riskPage.LDRate_txt, readExcel.TestDataInMap.get("LD Rate"));
			
		}
		
		if(readExcel.TestDataInMap.get("LD Amount") !=null && !readExcel.TestDataInMap.get("LD Amount").isEmpty())
		{
			wcontrol.EnterValueon(riskPage.LDAmount_txt, readExcel.TestDataInMap.get("LD Amount"));
		}
		
		//Click on save button
		wcontrol.clickJSEon(BasicDetails.Save_Btn);
		
		policyCreation.click_Button("Ok");
		
		//Click on Close button
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		
		// A one-second pause comes after Close, and then the driver switches back to the cover
		// window.
		Thread.sleep(1000);
		
		//Switching into cover page window
		base. getDriver().switchTo().window(CoverPageWindow);
		
		// In the top document the page is scrolled by scrollUpDown(-700) before the three frames
		// are entered again.
		base.getDriver().switchTo().defaultContent();
		 wcontrol.scrollUpDown(-700);
		 
		// Navigate to Risk Page Frame
	     library.switchFrame("display");
		 library.switchFrame("containerFrame");
		 library.switchFrame("memberiframe0");
		 
		 //Click on risk page save button
		 wcontrol.scrollDownLong();
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 // Endo_SaveProperty_btn saves the cover and is followed by Ok. Another Save and Ok on the
		 // vehicle form follow, each after the overlay has cleared.
		 library.waitForVisibilityOfElement(riskPage.Endo_SaveProperty_btn);
		 library.waitForClickableElement(riskPage.Endo_SaveProperty_btn);
		 wcontrol.clickJSEon(riskPage.Endo_SaveProperty_btn);
		 
		 //Select the ok buttton
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 wcontrol.scrollUpDown(-700);
		 policyCreation.click_Button("Ok");
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 policyCreation.click_Button("Save");
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 policyCreation.click_Button("Ok");
		 
		 //Select summary in left menu
		 policyCreation.Select_LeftMenu("Summary");
		
			
	}
	
	/**
	 * Adds the Add_Optional cover through the AddRider popup, reopens the cover named in
	 * SumInsuredGivenCover, enters SumInsured, and saves at cover and vehicle level.
	 */
	@And("PA cover to Named Passengers")
	public void PA_cover_to_Named_Passengers() throws Exception
	
	{
		//Select Basic Details page
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		
		//Get Application Number 
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		
		//Set Application Number
		report.setAppReferenceNumber(ApplicationRefNo);
		
		// Navigate to Risk Details Page
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link 
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		//Click on Covers
		   library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		   // After the Covers section opens, the overlay must clear before the parent handle is
		   // captured and Add Optional Cover is clicked.
		   wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		   
		   library.waitForInVisibilityOfElement(commanpage.load_img);
		   
		//get parent window

		   String parent=base.getDriver().getWindowHandle();
		   
		   //Click on Add optional cover button
		   policyCreation.click_Button("Add Optional Cover");
		   
		   //Switch to another window
		   library.switch_to_required_window("AddRider.html");

		   // The cover's checkbox is found from its label: the input in the cell that precedes the
		   // label's ancestor cell is clicked through JavaScript after a two-second pause.
		   String ExtraAddCovers = null;
			ExtraAddCovers = readExcel.TestDataInMap.get("Add_Optional cover");
			System.out.println("Optional cover: " + ExtraAddCovers);

			// Check the Add Optional Cover check box
			By optCvr = By.xpath("//label[contains(text(),'" + ExtraAddCovers + "')]//ancestor::td/preceding-sibling::td/input");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on Save button
			policyCreation.click_Button("Save");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on OK button
			policyCreation.click_Button("Ok");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on close button
			wcontrol.Clickon(By.id("Close"));
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//switching into parent window
			base.getDriver().switchTo().window(parent);
			
			//Navigate to risk page iframe
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			base.getDriver().switchTo().frame("containerFrame");
			base.getDriver().switchTo().frame("memberiframe0");
			
			//Look up added cover list
			base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
			
			//Click on newly added cover
			if(readExcel.TestDataInMap.get("SumInsuredGivenCover") !=null && !readExcel.TestDataInMap.get("SumInsuredGivenCover").isEmpty())
			{
				// The cover is reopened through the link in the first preceding cell of its label.
				// A blank SumInsuredGivenCover skips this, and this step then picks no cover
				// before the sum insured is typed.
				String optinal=readExcel.TestDataInMap.get("SumInsuredGivenCover");
			
			optCvr = By.xpath("//label[contains(text(),'" + optinal + "')]//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
			
			}
			//Navigate to main iframe
		
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			base.getDriver().switchTo().frame("containerFrame");
			base.getDriver().switchTo().frame("memberiframe0");
			
			//Enter the Sum Insured Details
			wcontrol.clearText(riskPage.SumInsured);
			// SumInsured is typed without a blank check, after a clear and a two-second pause. The
			// cover is then saved through SaveProperty_btn.
			Thread.sleep(2000);
			wcontrol.EnterValueon(riskPage.SumInsured,readExcel.TestDataInMap.get("SumInsured"));
			
			//Click on SaveProperty Button
			library.waitForVisibilityOfElement(riskPage.SaveProperty_btn);
			wcontrol.clickJSEon(riskPage.SaveProperty_btn);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			policyCreation.click_Button("Ok");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			policyCreation.click_Button("Save");
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			policyCreation.click_Button("Ok");
			
			//Select summary in left menu
			policyCreation.Select_LeftMenu("Summary");
			
			
		
	}
	
	
	
/**
 * On the first vehicle, waits for RCNameTransferDate, scrolls to the NCB declaration, and sets
 * NCBdeclaration and PrevPolicyBonus by option value when they are given. It then saves, confirms
 * and opens Summary.
 */
@And("Change of NCB Recovery")
	public void Change_of_NCB_Recovery() throws Throwable 
	{
		//Select Risk Details left menu
		policyCreation.Select_LeftMenu("Risk Details");
	    base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link and click it
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForVisibilityOfElement(endorsement.RCNameTransferDate);
		
		wcontrol.scrollToView(riskPage.NCBdeclaration_drp);
		Thread.sleep(3000);
		
		if (readExcel.TestDataInMap.get("NCBdeclaration") != null
				&& !readExcel.TestDataInMap.get("NCBdeclaration").isEmpty()) {
		// DropdownSelectByvalue chooses by the option's value attribute, not by its visible text,
		// so the sheet must hold the option value.
		wcontrol.DropdownSelectByvalue(riskPage.NCBdeclaration_drp, readExcel.TestDataInMap.get("NCBdeclaration"));
		
		}
		if (readExcel.TestDataInMap.get("PrevPolicyBonus") != null
				&& !readExcel.TestDataInMap.get("PrevPolicyBonus").isEmpty()) {
		wcontrol.DropdownSelectByvalue(riskPage.prevPolicyBonus_drp, readExcel.TestDataInMap.get("PrevPolicyBonus"));
		
		}
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");	
		
	}
	
	
	

	/**
	 * Stores the application reference, adds the Add_Optional cover through AddRider.html, and
	 * saves the first vehicle without editing the cover.
	 */
	@Given("Addittion of AddOn Covers")
	public void Addittion_of_AddOn_Covers() throws Exception {
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String parent = base.getDriver().getWindowHandle();
		policyCreation.click_Button("Add Optional Cover");
		library.switch_to_required_window("AddRider.html");
		String ExtraAddCovers = null;
		ExtraAddCovers = readExcel.TestDataInMap.get("Add_Optional cover");
		System.out.println("Optional cover: " + ExtraAddCovers);
		// The label XPath is put together from concatenated strings, with the cover name between
		// single quotes, and the checkbox input in the preceding cell is clicked.
		By optCvr = By.xpath("//label[contains(text()," + "'" + ExtraAddCovers + "')]"
				+ "//ancestor::td/preceding-sibling::td/input");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.Clickon(By.id("Close"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		// After the popup closes, the driver returns by the saved parent handle and re-enters the
		// three frames before the vehicle Save.
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	/**
	 * After a seven-second pause on the first vehicle, replaces the seating capacity from
	 * Changed_seating_capacity and No_of_wheels_Txt from Changed_No_of_Vehicle, each only when
	 * filled, and saves.
	 */
	@Given("Correction of seating capacity")
	public void Correction_of_seating_capacity() throws Exception {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(7000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		wcontrol.scrollToView(BasicDetails.SeatingCapacityTxt);
		if (readExcel.TestDataInMap.get("Changed_seating_capacity") != null
				&& !readExcel.TestDataInMap.get("Changed_seating_capacity").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.SeatingCapacityTxt);
			wcontrol.clearText(BasicDetails.SeatingCapacityTxt);
			wcontrol.EnterValueon(BasicDetails.SeatingCapacityTxt,
					readExcel.TestDataInMap.get("Changed_seating_capacity"));
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		if (readExcel.TestDataInMap.get("Changed_No_of_Vehicle") != null
				&& !readExcel.TestDataInMap.get("Changed_No_of_Vehicle").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.No_of_wheels_Txt);
			wcontrol.clearText(BasicDetails.No_of_wheels_Txt);
			wcontrol.EnterValueon(BasicDetails.No_of_wheels_Txt,
					readExcel.TestDataInMap.get("Changed_No_of_Vehicle"));
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		// The driver switches to the main window by its handle and rebuilds the frame path before
		// Save.
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	/**
	 * Selects the cover named in RemoveCover through its row link and deletes it with
	 * DeleteCvrBtn, then saves the first vehicle. With RemoveCover blank, this step selects no
	 * cover and the delete still runs.
	 */
	@And("Deletion of AddOn Covers")
	public void Deletion_of_AddOn_Covers() throws Exception {
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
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

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		if (readExcel.TestDataInMap.get("RemoveCover") != null
				&& !readExcel.TestDataInMap.get("RemoveCover").isEmpty()) {
			String optinal = readExcel.TestDataInMap.get("RemoveCover");

			// The link in the first preceding cell of the cover label is clicked through
			// JavaScript after a two-second pause.
			By optCvr = By.xpath("//label[contains(text()," + "'" + optinal + "')]"
					+ "//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
		}
		// The frame path is rebuilt before DeleteCvrBtn is clicked, and each following Ok and Save
		// waits for the overlay first.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}


	/**
	 * Chooses Extension_Country_Name in the first vehicle's extension dropdown when it is given,
	 * then saves from the main window's frames.
	 */
	@Given("Addition of Geographical Extension")
	public void Addition_of_Geographical_Extension() throws Exception {

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(7000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		if (readExcel.TestDataInMap.get("Extension_Country_Name") != null
				&& !readExcel.TestDataInMap.get("Extension_Country_Name").isEmpty()) {
			wcontrol.scrollToView(endorsement.Extension_Country_Name);
			library.waitForVisibilityOfElement(endorsement.Extension_Country_Name);
			wcontrol.DropdownSelectByText(endorsement.Extension_Country_Name,
					readExcel.TestDataInMap.get("Extension_Country_Name"));
		}
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	/**
	 * Uses the same extension dropdown with Changed_Extension_Country_Name, so the deletion
	 * depends entirely on the option named in the sheet.
	 */
	@Given("Deletion of Geographical Extension")
	public void Deletion_of_Geographical_Extension() throws Exception {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(7000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		if (readExcel.TestDataInMap.get("Changed_Extension_Country_Name") != null
				&& !readExcel.TestDataInMap.get("Changed_Extension_Country_Name").isEmpty()) {
			wcontrol.scrollToView(endorsement.Extension_Country_Name);
			library.waitForVisibilityOfElement(endorsement.Extension_Country_Name);
			wcontrol.DropdownSelectByText(endorsement.Extension_Country_Name,
					readExcel.TestDataInMap.get("Changed_Extension_Country_Name"));
		}
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	/**
	 * Sets NCBdeclaration, Transfer of NCB Percent and PrevPolicyBonus by option value with no
	 * blank checks. It then saves and confirms with click_on_alert followed by click_Button before
	 * Summary.
	 */
	@And("Enter the Change of No Claim Bonus Details")
	public void Change_of_No_Claim_Bonus_Details_Financial() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		// RCNameTransferDate is waited on before the NCB dropdown is scrolled into view, with a
		// three-second pause after the scroll.
		library.waitForVisibilityOfElement(endorsement.RCNameTransferDate);

		wcontrol.scrollToView(riskPage.NCBdeclaration_drp);
		Thread.sleep(3000);
		wcontrol.DropdownSelectByvalue(riskPage.NCBdeclaration_drp, readExcel.TestDataInMap.get("NCBdeclaration"));

		wcontrol.DropdownSelectByvalue(riskPage.TransferofNCBPercent_DrpDwn,
				(readExcel.TestDataInMap.get("Transfer of NCB Percent")));

		wcontrol.DropdownSelectByvalue(riskPage.prevPolicyBonus_drp, readExcel.TestDataInMap.get("PrevPolicyBonus"));
		policyCreation.click_Button("Save");
		policyCreation.click_on_alert("Ok");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	/**
	 * When Registration date is filled, opens the first vehicle and sets the registration date.
	 * 'OutDated' means DateincrementDecrement with offset -1, and any other value is typed as
	 * given. Otherwise it types report.getEffectiveDate() without any navigation.
	 */
	@And("Change the Purchase Date")
	public void Change_of_purchase_date() throws Throwable {
		if (readExcel.TestDataInMap.get("Registration date") != null
				&& !readExcel.TestDataInMap.get("Registration date").isEmpty()) {
			policyCreation.Select_LeftMenu("Risk Details");
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			base.getDriver().switchTo().frame("containerFrame");
			By link = By.xpath("//p[text()='1']");
			library.waitForVisibilityOfElement(link);
			wcontrol.Clickon(link);
			Thread.sleep(3000);
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			base.getDriver().switchTo().frame("containerFrame");
			base.getDriver().switchTo().frame("memberiframe0");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.registrationDate_txt);
			wcontrol.clearText(riskPage.registrationDate_txt);
			String registrationDate = null;
			if (readExcel.TestDataInMap.get("Registration date").equalsIgnoreCase("OutDated")) {
				registrationDate = library.DateincrementDecrement(-1, "dd/MM/yyyy");
			} else {
				registrationDate = readExcel.TestDataInMap.get("Registration date");
			}
			wcontrol.EnterValueon(riskPage.registrationDate_txt, registrationDate);

			wcontrol.EnterKeyon(riskPage.registrationDate_txt, Keys.TAB);
		} else {
			// No frame or window is changed in this branch, so the registration date box must
			// already be reachable in the current frame.
			wcontrol.EnterValueon(riskPage.registrationDate_txt, report.getEffectiveDate());
		}
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(riskPage.ManufacturingYear_txt);
		// Manufacture Year is typed without clearing when it is given, and the form is saved after
		// a two-second pause.
		if (readExcel.TestDataInMap.get("Manufacture Year") != null
				&& !readExcel.TestDataInMap.get("Manufacture Year").isEmpty())
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, readExcel.TestDataInMap.get("Manufacture Year"));
		Thread.sleep(2000);
		policyCreation.click_Button("Save");
		policyCreation.click_on_alert("Ok");
		policyCreation.click_Button("Ok");
	}

	/**
	 * Leaves the driver inside memberiframe0 with the Covers section open for the first vehicle.
	 * Add_Voluntary_excess_Discount relies on that state, because it does no navigation of its
	 * own.
	 */
	@And("Click On Risk Detail Tab")
	public void Click_on_Risk_Detail_Tab() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(6000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	/**
	 * Selects the BASICOD cover and opens its loading discount popup, then fills the four optional
	 * fields and saves. It then clicks Delete_Btn with Ok, closes the popup, and returns to the
	 * main window for Summary.
	 */
	@And("Add Loading Discount Details")
	public void Add_Voluntary_excess_Discount() throws Throwable {

		By optCvr = By.xpath("//label[contains(text()," + "'" + "BASICOD" + "')]");
		Thread.sleep(3000);
		wcontrol.clickJSEon(optCvr);
		wcontrol.scrollToView(riskPage.LoadingDiscountDetails_btn);
		Thread.sleep(1000);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		// The popup is matched by 'COMMON/MultiSet.html?', and a two-second pause follows the
		// switch.
		library.switch_to_required_window("COMMON/MultiSet.html?");
		Thread.sleep(2000);
		if (readExcel.TestDataInMap.get("Loading Discount Type") != null
				&& !readExcel.TestDataInMap.get("Loading Discount Type").isEmpty()) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,
					readExcel.TestDataInMap.get("Loading Discount Type"));

		}
		if (readExcel.TestDataInMap.get("Premium of Cover") != null
				&& !readExcel.TestDataInMap.get("Premium of Cover").isEmpty()) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt, readExcel.TestDataInMap.get("Premium of Cover"));
		}
		if (readExcel.TestDataInMap.get("LD Rate") != null && !readExcel.TestDataInMap.get("LD Rate").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDRate_txt, readExcel.TestDataInMap.get("LD Rate"));

		}
		if (readExcel.TestDataInMap.get("LD Amount") != null && !readExcel.TestDataInMap.get("LD Amount").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt, readExcel.TestDataInMap.get("LD Amount"));
		}

		wcontrol.scrollToView(BasicDetails.save_btn);
		wcontrol.clickJSEon(BasicDetails.save_btn);
		policyCreation.click_Button("Ok");
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}

	
	/**
	 * Works like PA_cover_to_Named_Passengers, but the sum insured block runs only when SumInsured
	 * is filled, and the step ends by clicking Calculate Premium on Summary.
	 */
	@And("Add the Cover of LL to Paid Driver")
	public void Add_the_Cover_of_LL_to_Paid_Driver() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String parent = base.getDriver().getWindowHandle();
		//Add Optional Cover
		policyCreation.click_Button("Add Optional Cover");
		library.switch_to_required_window("AddRider.html");
		String ExtraAddCovers = null;
		ExtraAddCovers =  readExcel.TestDataInMap.get("Add_Optional cover");
		System.out.println("Optional cover: "+ExtraAddCovers);
		By optCvr = By.xpath("//label[contains(text(),'" + ExtraAddCovers + "')]//ancestor::td/preceding-sibling::td/input");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);		
		//Save,Ok,Close
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);		
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.Clickon(By.id("Close"));
		library.waitForInVisibilityOfElement(commanpage.load_img);		
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		//Select the additional cover
		if (readExcel.TestDataInMap.get("SumInsuredGivenCover") != null && !(readExcel.TestDataInMap.get("SumInsuredGivenCover").isEmpty())) { 
			String optinal = readExcel.TestDataInMap.get("SumInsuredGivenCover");
			optCvr = By.xpath("//label[contains(text(),'" + optinal + "')]//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		// When SumInsured is blank, no SaveProperty click or Ok is made, and the vehicle Save
		// below still runs.
		if (readExcel.TestDataInMap.get("SumInsured") != null && !(readExcel.TestDataInMap.get("SumInsured").isEmpty())) { 
			wcontrol.clearText(riskPage.SumInsured);
			Thread.sleep(2000);
			wcontrol.EnterValueon(riskPage.SumInsured,readExcel.TestDataInMap.get("SumInsured"));
			library.waitForVisibilityOfElement(riskPage.SaveProperty_btn);
			wcontrol.clickJSEon(riskPage.SaveProperty_btn);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			policyCreation.click_Button("Ok");
		}		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		//Summary
		policyCreation.Select_LeftMenu("Summary");
		// After Summary is selected, the frame path is rebuilt so Calculate Premium is found in
		// containerFrame.
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		policyCreation.click_Button( "Calculate Premium");
	}

	/**
	 * Selects the RemoveCover cover, deletes it, saves the first vehicle, and recalculates the
	 * premium on Summary.
	 */
	@And("Delete the Cover of LL to Paid Driver")
	public void Delete_the_Cover_of_LL_to_Paid_Driver() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		
		//select the Cover to remove
		if (readExcel.TestDataInMap.get("RemoveCover") != null && !(readExcel.TestDataInMap.get("RemoveCover").isEmpty())) {
			String optinal = readExcel.TestDataInMap.get("RemoveCover");
			By optCvr = By.xpath("//label[contains(text(),'" + optinal + "')]//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
		}

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		//DeleteCvr
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		//Save
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		//Summary
		policyCreation.Select_LeftMenu("Summary");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		policyCreation.click_Button( "Calculate Premium");
	}
	
	/**
	 * Opens the trailer popup on the first vehicle and deletes every row with the same
	 * count-then-click loop as the financier deletion. It then closes the popup and saves the
	 * vehicle.
	 */
	@And("Delete the Trailer in Policy")
	public void Delete_the_Trailer_in_policy() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
	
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
	
		//Trailer Details
		library.waitForVisibilityOfElement(riskPage.TrailerDetails_btn);
		wcontrol.clickJSEon(riskPage.TrailerDetails_btn);
		library.switch_to_required_window("COMMON/MultiSet.html?");
		
		//Delete
		List<WebElement> deletes = base.getDriver().findElements(BasicDetails.Delete_Btn);
		// Example: two trailer rows give two rounds of Delete and Ok. With zero rows the loop is
		// skipped and the popup is simply closed.
		for (int i = 0; i < deletes.size(); i++) {
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		policyCreation.click_Button("Ok");
		}
		
		//Close window and switch driver
		wcontrol.Clickon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		System.out.println(base.getDriver().getCurrentUrl());
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		//Save
		wcontrol.scrollToView(BasicDetails.save_btn);
		Thread.sleep(1000);
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		//Summary
		Thread.sleep(1000);
		 policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Selects the Optionalcover cover on the first vehicle and deletes it. No vehicle Save follows
	 * the delete confirmation before Summary.
	 */
	@And("Delete the PA cover to soldiers or sailors")
	public void Delete_the_PA_cover_to_soldiers_sailors() throws Throwable {
		policyCreation.Select_LeftMenu( "Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		System.out.println("Optional cover: "+ readExcel.TestDataInMap.get("Optionalcover"));
		By optCvr = By.xpath("//label[contains(text(),'" + readExcel.TestDataInMap.get("Optionalcover") + "')]");
		library.waitForVisibilityOfElement(optCvr);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		 policyCreation.click_Button("Ok");
		 policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Edits BASICOD's loading discount popup with the 'Alter' columns, where only LD Rate is
	 * cleared before typing. It saves at three levels, each followed by Ok: the popup's SaveBtn,
	 * the cover's SaveBtnCvr and the vehicle's SaveButton.
	 */
	@Then("Correct the Detariff discount% age in policy")
	public void Correction_of_detariff_discount_age_in_policy() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		library.waitForVisibilityOfElement(By.xpath("//label[contains(text(),'BASICOD')]"));
		wcontrol.clickJSEon(By.xpath("//label[contains(text(),'BASICOD')]"));
		// The parent handle is taken after BASICOD is selected and before the popup opens.
		String parent=base.getDriver().getWindowHandle();
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(riskPage.LoadingDiscountDetails_btn);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.switch_to_required_window("COMMON/MultiSet.html?");
		if(readExcel.TestDataInMap.get("Alter Loading Discount Type") != null && !(readExcel.TestDataInMap.get("Alter Loading Discount Type").isEmpty())) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,readExcel.TestDataInMap.get("Alter Loading Discount Type"));
		}
		if(readExcel.TestDataInMap.get("Alter Premium of Cover") != null && !(readExcel.TestDataInMap.get("Alter Premium of Cover").isEmpty())) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt,readExcel.TestDataInMap.get("Alter Premium of Cover"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Rate") != null && !(readExcel.TestDataInMap.get("Alter LD Rate").isEmpty())) {
			library.waitForVisibilityOfElement(riskPage.LDRate_txt);
			wcontrol.clearText(riskPage.LDRate_txt);
			wcontrol.EnterValueon(riskPage.LDRate_txt,readExcel.TestDataInMap.get("Alter LD Rate"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Amount") != null && !(readExcel.TestDataInMap.get("Alter LD Amount").isEmpty())) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt,readExcel.TestDataInMap.get("Alter LD Amount"));
		}
		By save_btn=By.id("SaveBtn");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		// A one-second pause comes after the popup is closed and before the driver switches back
		// to the parent window.
		Thread.sleep(1000);
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveBtnCvr"));
		wcontrol.Clickon(By.id("SaveBtnCvr"));
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveButton"));
		wcontrol.Clickon(By.id("SaveButton"));
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
		}
	
	/**
	 * Repeats the correction steps, except that the cover and vehicle saves are JavaScript clicks
	 * and there is no pause after the popup closes.
	 */
	@Then("Inclusion the Detariff discount in policy")
	public void Inclusion_of_detariff_discount_in_policy() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		policyCreation.Select_LeftMenu("Risk Details");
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
		library.waitForVisibilityOfElement(By.xpath("//label[contains(text(),'BASICOD')]"));
		wcontrol.clickJSEon(By.xpath("//label[contains(text(),'BASICOD')]"));
		String parent=base.getDriver().getWindowHandle();
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(riskPage.LoadingDiscountDetails_btn);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.switch_to_required_window("COMMON/MultiSet.html?");
		if(readExcel.TestDataInMap.get("Alter Loading Discount Type") != null && !(readExcel.TestDataInMap.get("Alter Loading Discount Type").isEmpty())) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,readExcel.TestDataInMap.get("Alter Loading Discount Type"));
		}
		if(readExcel.TestDataInMap.get("Alter Premium of Cover") != null && !(readExcel.TestDataInMap.get("Alter Premium of Cover").isEmpty())) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt,readExcel.TestDataInMap.get("Alter Premium of Cover"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Rate") != null && !(readExcel.TestDataInMap.get("Alter LD Rate").isEmpty())) {
			library.waitForVisibilityOfElement(riskPage.LDRate_txt);
			wcontrol.clearText(riskPage.LDRate_txt);
			wcontrol.EnterValueon(riskPage.LDRate_txt,readExcel.TestDataInMap.get("Alter LD Rate"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Amount") != null && !(readExcel.TestDataInMap.get("Alter LD Amount").isEmpty())) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt,readExcel.TestDataInMap.get("Alter LD Amount"));
		}
		By save_btn=By.id("SaveBtn");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveBtnCvr"));
		wcontrol.clickJSEon(By.id("SaveBtnCvr"));
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveButton"));
		wcontrol.clickJSEon(By.id("SaveButton"));
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	/**
	 * Waits for the overlay, scrolls by -2000, and stores the text of the policy number label in
	 * the report as the policy number.
	 */
	@And("Get and store the Endorsorsement Policy number")
	public void set_EndorsementPolicyNumber() {
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		wcontrol.scrollUpDown(-2000);
		report.setPolicyNumber(wcontrol.GetTexton(BasicDetails.policyNumber_label));
	}
	
	
}
