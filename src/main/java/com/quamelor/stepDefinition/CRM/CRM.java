/*
 * Drives a web CRM through Cucumber steps to read a claim's details and check them against values
 * held elsewhere. Enter_Policy_Number_and_search goes to the home page, closes open tabs and opens
 * the search result matching the test data's "Claim number". get_policyDetails reads each field
 * present on that record and on the pages it clicks through to, stores the values on the shared
 * ReportOut, then logs out. Verify_policyDetails compares those stored values with a second set of
 * report getters. The steps share state only through the report and the test-data map, so they
 * must run in that order, after the CRM login step.
 */
package com.quamelor.stepDefinition.CRM;

import com.quamelor.PageElements.Web.Bancs_LoginPage;
import com.quamelor.PageElements.Web.CRMPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BANCS.BANCSLogin;
import com.quamelor.stepDefinition.BANCS.PolicyCreation;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.Given;

import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

public class CRM {
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_LoginPage login;
	private Hooks base;
	private ReportOut report;
	private CommonPage commanpage;
	private PolicyCreation creation;
	private BANCSLogin logintest;
	private CRMPage crmpage;
	private BaseDefins basedefins;
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	/**
	 * Keeps references to the injected page objects and helpers and creates none. The report must
	 * be the same instance other steps in the scenario write to, because Verify_policyDetails
	 * compares values stored by get_policyDetails with values this class never sets.
	 */
	public CRM(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_LoginPage login, Hooks base, ReportOut report, CommonPage commanpage, PolicyCreation creation,
			BANCSLogin logintest, CRMPage crmpage, BaseDefins basedef) {

		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.login = login;
		this.base = base;
		this.report = report;
		this.commanpage = commanpage;
		this.creation = creation;
		this.logintest = logintest;
		this.crmpage = crmpage;
		this.basedefins = basedef;

	}

	/**
	 * Assumes the CRM session is already logged in. Each locator is awaited before it is used, so
	 * the step never acts on a page that is still loading.
	 */
	@Given("Enter Policy Number and Search")
	public void Enter_Policy_Number_and_search() throws Exception {

		library.waitForVisibilityOfElement(crmpage.Home_btn);

		wcontrol.Clickon(crmpage.Home_btn);

		// Waiting for the home URL before collecting the close buttons keeps the tab count from
		// being taken on the previous page.
		library.waitForVisibilityOfURL("/lightning/page/home");

		library.waitForVisibilityOfElement(crmpage.search_btn);

		// Close every open console tab, always clicking the first close button
		List<WebElement> Tabs = base.getDriver().findElements(
				By.xpath("//div[@class='close slds-col--bump-left slds-p-left--none slds-context-bar__icon-action ']//button"));
		// The list is counted once, then the first close button is clicked that many times.
		// Closing a tab shifts the remaining buttons up, so index [1] reaches the next open tab.
		// With three tabs the loop runs for i = 1, 2 and 3 and clicks three times; with none it is
		// skipped.
		for (int i = 1; i <= Tabs.size(); i++) {
			By path = By.xpath(
					"(//div[@class='close slds-col--bump-left slds-p-left--none slds-context-bar__icon-action ']//button)[1]");
			// A fixed one-second pause comes before each close, so closing three tabs costs at
			// least three seconds.
			Thread.sleep(1000);
			library.waitForVisibilityOfElement(path);
			wcontrol.Clickon(path);

		}

		wcontrol.Clickon(crmpage.search_btn);

		library.waitForVisibilityOfElement(crmpage.search_txt);

		// The search term is the "Claim number" value from the current test-data row. The same
		// value is reused below to build the locator of the result to click.
		wcontrol.EnterValueon(crmpage.search_txt, readExcel.TestDataInMap.get("Claim number"));

		// The result is matched on an aria-label equal to the whole claim number, so a partial or
		// differently formatted value matches no element.
		library.waitForVisibilityOfElement(By.xpath("//div[@aria-label='"+ readExcel.TestDataInMap.get("Claim number")+"']"));

		wcontrol.Clickon(By.xpath("//div[@aria-label='"+ readExcel.TestDataInMap.get("Claim number")+"']"));

	}

	/**
	 * Reads the open record field by field into the shared report. Each read sits behind a
	 * findElements size check: findElements returns an empty list instead of throwing, so a field
	 * missing from the layout is skipped and its report setter is never called.
	 */
	@Given("Get the policy Details")
	public void get_policyDetails() throws Exception {
		
		
		// A fixed five-second pause lets the record opened by the previous step finish loading
		// before the first field is scrolled into view.
		Thread.sleep(5000);

		wcontrol.scrollToView(crmpage.claimNumber);

		library.waitForVisibilityOfElement(crmpage.claimNumber);

		if (base.getDriver().findElements(crmpage.claimNumber).size() > 0) {
			String claimNumber = wcontrol.GetTexton(crmpage.claimNumber);
			System.out.println(claimNumber);
			report.setClaimNumber(claimNumber);

		}
		
		Thread.sleep(4000);		
		// The screenshot is taken after the claim number has been read and before the amount
		// section is scrolled to.
		basedefins.takeScreenShot("Verified");

		if (base.getDriver().findElements(crmpage.amountClaimed).size() > 0) {
			wcontrol.scrollToView(crmpage.amountClaimed);

			library.waitForVisibilityOfElement(crmpage.amountClaimed);

			String AmountClaim = wcontrol.GetTexton(crmpage.amountClaimed);
			// The amount text must contain the rupee sign. The part after the sign is kept and its
			// commas are dropped: "₹1,25,000.00" splits to ["", "1,25,000.00"] and becomes
			// "125000.00". Without the sign the array has one element and index 1 throws.
			String claimsplit[] = AmountClaim.split("₹");
			String AmountClaimed = claimsplit[1].replaceAll(",", "");
			System.out.println(AmountClaimed);
			report.setAmountClaimed(AmountClaimed);

		}
		
		Thread.sleep(1000);
		

		if (base.getDriver().findElements(crmpage.claimStatus).size() > 0) {
			String claimStatus = wcontrol.GetTexton(crmpage.claimStatus);
			report.setClaimStatus(claimStatus);

		}

		 Thread.sleep(1000);
		 
		 
			if (base.getDriver().findElements(crmpage.Nature_of_loss).size() > 0) {
				String Nature_of_loss = wcontrol.GetTexton(crmpage.Nature_of_loss);
				report.setNature_Of_Loss(Nature_of_loss);
				System.out.println(Nature_of_loss);

			}

	
Thread.sleep(1000);
		// Unlike most fields, the policy number is awaited before its presence check, since it is
		// also the link clicked next.
		library.waitForVisibilityOfElement(crmpage.policyNumber);

		if (base.getDriver().findElements(crmpage.policyNumber).size() > 0) {
			String policyNumber = wcontrol.GetTexton(crmpage.policyNumber);
			report.setPolicyNumber(policyNumber);
			System.out.println(report.getPolicyNumber());

			// The click goes through clickJSEon after scrolling. Every field read after this point
			// is looked up on whatever page this click shows, so the click must stay ahead of
			// those reads.
			wcontrol.scrollToView(crmpage.policyNumber);

			wcontrol.clickJSEon(crmpage.policyNumber);

		}

		Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.PolicyStatus).size() > 0) {
			wcontrol.GetTexton(crmpage.PolicyStatus);

		}

		Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.PolicyType).size() > 0) {
			wcontrol.GetTexton(crmpage.PolicyType);

		}

Thread.sleep(1000);
		// For Customer_Id through Engine_No, each visibility wait sits inside the presence check.
		// The wait therefore runs only for elements already found in the DOM.
		if (base.getDriver().findElements(crmpage.Customer_Id).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Customer_Id);
			String Customer_Id = wcontrol.GetTexton(crmpage.Customer_Id);
			report.setCustomer_Id(Customer_Id);

		}

		Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.Customer).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Customer);
			String Customer = wcontrol.GetTexton(crmpage.Customer);
			System.out.println(Customer);
			report.setCustomer(Customer);

		}
		
Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.RSD).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.RSD);

			String RSD = wcontrol.GetTexton(crmpage.RSD);
			report.setRSD(RSD);

		}
		
Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.RED).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.RED);

			String RED = wcontrol.GetTexton(crmpage.RED);
			report.setRED(RED);

		}
		
Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.Vehicle_Regn_Number).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Vehicle_Regn_Number);

			String Veh_regNumber = wcontrol.GetTexton(crmpage.Vehicle_Regn_Number);
			report.setVeh_regNumber(Veh_regNumber);

		}
		
Thread.sleep(1000);

		if (base.getDriver().findElements(crmpage.Chasis_No).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Chasis_No);
			String Chasis_No = wcontrol.GetTexton(crmpage.Chasis_No);
			report.setChasis_No(Chasis_No);

		}
		
Thread.sleep(1000);
		if (base.getDriver().findElements(crmpage.Engine_No).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Engine_No);
			String Engine_No = wcontrol.GetTexton(crmpage.Engine_No);
			report.setEngine_No(Engine_No);

		}

		// The product, proposal and intermediary fields follow the same present-then-read pattern,
		// without the one-second pauses between them.
		if (base.getDriver().findElements(crmpage.ProductName).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.ProductName);
			String Product_Name = wcontrol.GetTexton(crmpage.ProductName);
			report.setProduct_Name(Product_Name);

		}

		if (base.getDriver().findElements(crmpage.Product_Category).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Product_Category);

			String Product_Category = wcontrol.GetTexton(crmpage.Product_Category);
			System.out.println(Product_Category);
			report.setProduct_Category(Product_Category);

		}

		if (base.getDriver().findElements(crmpage.ProposalNumber).size() > 0) {
			wcontrol.scrollToView(crmpage.ProposalNumber);

			library.waitForVisibilityOfElement(crmpage.ProposalNumber);
			String Proposal_Number = wcontrol.GetTexton(crmpage.ProposalNumber);
			System.out.println(Proposal_Number);
			report.setProposal_Number(Proposal_Number);
		}

		if (base.getDriver().findElements(crmpage.ProposalDate).size() > 0) {
			String ProposalDate = wcontrol.GetTexton(crmpage.ProposalDate);
			report.setProposalDate(ProposalDate);
		}

		if (base.getDriver().findElements(crmpage.TransactionDate).size() > 0) {
			String TransactionDate = wcontrol.GetTexton(crmpage.TransactionDate);
			report.setTransactionDate(TransactionDate);
		}

		if (base.getDriver().findElements(crmpage.Total_Claimed_amount).size() > 0) {
			String Total_Claimed_amount = wcontrol.GetTexton(crmpage.Total_Claimed_amount);
			report.setTotal_Claimed_amount(Total_Claimed_amount);
		}

		if (base.getDriver().findElements(crmpage.Intermediary_Name).size() > 0) {
			String Intermediary_Name = wcontrol.GetTexton(crmpage.Intermediary_Name);
			report.setIntermediary_Name(Intermediary_Name);
		}

		if (base.getDriver().findElements(crmpage.Intermediary_Category_Name).size() > 0) {
			String Intermediary_Category_Name = wcontrol.GetTexton(crmpage.Intermediary_Category_Name);
			report.setIntermediary_Category_Name(Intermediary_Category_Name);
		}

		if (base.getDriver().findElements(crmpage.Intermediary_Mobile).size() > 0) {
			String Intermediary_Mobile = wcontrol.GetTexton(crmpage.Intermediary_Mobile);
			report.setIntermediary_Mobile(Intermediary_Mobile);
		}

		if (base.getDriver().findElements(crmpage.Intermediary_Code).size() > 0) {
			String Intermediary_Code = wcontrol.GetTexton(crmpage.Intermediary_Code);
			report.setIntermediary_Code(Intermediary_Code);
		}

		if (base.getDriver().findElements(crmpage.Intermediary_Email).size() > 0) {
			String Intermediary_Email = wcontrol.GetTexton(crmpage.Intermediary_Email);
			System.out.println(Intermediary_Email);

			report.setIntermediary_Email(Intermediary_Email);
		}
		// A two-second pause comes before the click that leaves this page for the customer record.
		Thread.sleep(2000);

		// Open the customer record, retrying a few times while the link is still shown
		if (base.getDriver().findElements(crmpage.Customer).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.Customer);
			wcontrol.clickJSEon(crmpage.Customer);
			// After the first click, up to four more clicks are made (j = 0 to 3) while the
			// Customer link is still found, so at most five clicks in all. The loop stops as soon
			// as the link is no longer found.
			for (int j = 0; base.getDriver().findElements(crmpage.Customer).size() > 0 && j <= 3; j++) {
				wcontrol.clickJSEon(crmpage.Customer);
			}
		}

		if (base.getDriver().findElements(crmpage.PAN).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.PAN);
			String PAN = wcontrol.GetTexton(crmpage.PAN);
			
			// Only the last four characters are stored: "ABCDE1234F" gives "234F". Text shorter
			// than four characters makes substring throw.
			String pan = PAN.substring(PAN.length() - 4);
			report.setPAN(pan);

		}

		if (base.getDriver().findElements(crmpage.mobile).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.mobile);

			String mobile = wcontrol.GetTexton(crmpage.mobile);
			report.setMobilenumber(mobile);

		}

		if (base.getDriver().findElements(crmpage.phone).size() > 0) {
			library.waitForVisibilityOfElement(crmpage.phone);

			String phone = wcontrol.GetTexton(crmpage.phone);
			report.setPhonenumber(phone);

		}

		if (base.getDriver().findElements(crmpage.DrivingLicenceNumber).size() > 0) {
			String DrivingLicenceNumber = wcontrol.GetTexton(crmpage.DrivingLicenceNumber);
			report.setDrivingLicenceNumber(DrivingLicenceNumber);

		}

		if (base.getDriver().findElements(crmpage.Gender).size() > 0) {
			wcontrol.GetTexton(crmpage.Gender);

		}

		if (base.getDriver().findElements(crmpage.DateofBirth).size() > 0) {
			wcontrol.GetTexton(crmpage.DateofBirth);

		}

		if (base.getDriver().findElements(crmpage.KYC_DocumentNumber).size() > 0) {
			wcontrol.GetTexton(crmpage.KYC_DocumentNumber);

		}

		// Like the policy number, the owner is awaited before its presence check, so the customer
		// page has rendered before it is read.
		library.waitForVisibilityOfElement(crmpage.CustomerOwner);

		if (base.getDriver().findElements(crmpage.CustomerOwner).size() > 0) {
			String CustomerOwner = wcontrol.GetTexton(crmpage.CustomerOwner);
			report.setCustomerOwner(CustomerOwner);

		}

		System.out.println(report.getAadhar_Card());
		System.out.println(report.getCustomerOwner());

		// Logging out ends the CRM session, so any later CRM step needs a fresh login.
		library.waitForVisibilityOfElement(crmpage.log_out);

		wcontrol.clickJSEon(crmpage.log_out);
	}

	/**
	 * Compares each CRM value stored by get_policyDetails with its counterpart on the report. A
	 * pair is checked only when both sides are non-null and non-empty, so a value that was never
	 * captured skips its check instead of failing. The first mismatch throws TestNG's
	 * AssertionError, and the remaining checks do not run.
	 */
	@Given("Verify the policy Details")
	public void Verify_policyDetails() throws Exception {

		// Waits for the page loader to disappear before the screenshot below is taken.
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='pageloader']"));

		// The claim number is the only value checked directly against test data rather than
		// against a second report value.
		if (readExcel.TestDataInMap.get("Claim number") != null
				&& !readExcel.TestDataInMap.get("Claim number").isEmpty()) {
			if (report.getClaimNumber() != null && !report.getClaimNumber().isEmpty()) {
				Assert.assertEquals(readExcel.TestDataInMap.get("Claim number"), report.getClaimNumber(),
						"claim number mismatch");
				System.out.println("claim number Verified Successfully");
			}
		}
		basedefins.takeScreenShot("polic details");

		// In each pair, one getter is filled by get_policyDetails (here getClaimStatus) and the
		// other is not set in this class. The two names differ only in spelling, so mixing them up
		// would compare a value with itself.
		if (report.getClaim_Status() != null && report.getClaimStatus() != null
				&& !report.getClaim_Status().isEmpty() && !report.getClaimStatus().isEmpty()) {
			Assert.assertEquals(report.getClaim_Status(), report.getClaimStatus(), "claim status mismatch");
			System.out.println("claim status Verified Successfully");
		}

		if (report.getPolicyNumber() != null && report.getPolicy_Number() != null
				&& !report.getPolicyNumber().isEmpty() && !report.getPolicy_Number().isEmpty()) {
			Assert.assertEquals(report.getPolicyNumber(), report.getPolicy_Number(), "policy number mismatch");
			System.out.println("policy number Verified Successfully");
		}

		if (report.getNature_Of_Loss() != null && report.getNatureOfLoss() != null
				&& !report.getNature_Of_Loss().isEmpty() && !report.getNatureOfLoss().isEmpty()) {
			Assert.assertEquals(report.getNature_Of_Loss(), report.getNatureOfLoss(), "Nature of loss mismatch");
			System.out.println("Nature of loss Verified Successfully");
		}
		
		
		if (report.getCustomer_Id() != null && report.getInsured_ID() != null && !report.getCustomer_Id().isEmpty()
				&& !report.getInsured_ID().isEmpty()) {
			Assert.assertEquals(report.getCustomer_Id(), report.getInsured_ID(), "CustomerID mismatch");
			System.out.println("CustomerID Verified Successfully");
		}

		if (report.getCustomer() != null && report.getInsured_Name() != null && !report.getCustomer().isEmpty()
				&& !report.getInsured_Name().isEmpty()) {
			Assert.assertEquals(report.getCustomer(), report.getInsured_Name(), "Customername mismatch");
			System.out.println("Customername Verified Successfully");
		}

		// The start and end dates are compared as raw text, so both sides need exactly the same
		// date format.
		if (report.getRSD() != null && report.getPolicy_Period_From() != null && !report.getRSD().isEmpty()
				&& !report.getPolicy_Period_From().isEmpty()) {
			Assert.assertEquals(report.getRSD(), report.getPolicy_Period_From(), "Start date mismatch");
			System.out.println("Start date Verified Successfully");
		}

		if (report.getRED() != null && report.getPolicy_period_To() != null && !report.getRED().isEmpty()
				&& !report.getPolicy_period_To().isEmpty()) {
			Assert.assertEquals(report.getRED(), report.getPolicy_period_To(), "end date mismatch");
			System.out.println("end date Verified Successfully");
		}

		if (report.getVeh_regNumber() != null && report.getRegistration_Number() != null
				&& !report.getVeh_regNumber().isEmpty() && !report.getRegistration_Number().isEmpty()) {
			Assert.assertEquals(report.getVeh_regNumber(), report.getRegistration_Number(),
					"Veh Reg number mismatch");
			System.out.println("Veh Reg number Verified Successfully");
		}

		if (report.getEngine_No() != null && report.getEngine_Number() != null && !report.getEngine_No().isEmpty()
				&& !report.getEngine_Number().isEmpty()) {
			Assert.assertEquals(report.getEngine_No(), report.getEngine_Number(), "Engine number mismatch");
			System.out.println("Engine number Verified Successfully");
		}

		if (report.getChasis_No() != null && report.getChassis_Number() != null && !report.getChasis_No().isEmpty()
				&& !report.getChassis_Number().isEmpty()) {
			Assert.assertEquals(report.getChasis_No(), report.getChassis_Number(), "Chassis number mismatch");
			System.out.println("Chassis number Verified Successfully");
		}

		// getPAN holds only the last four PAN characters, so getPan must carry the same
		// four-character form for this check to pass.
		if (report.getPAN() != null && report.getPan() != null
				&& !report.getPAN().isEmpty() && !report.getPan().isEmpty()) {
			Assert.assertEquals(report.getPAN(), report.getPan(), "PAN number mismatch");
			System.out.println("PAN number Verified Successfully");
		}

		if (report.getAadhar_Card() != null && report.getAadhar_card() != null
				&& !report.getAadhar_Card().isEmpty() && !report.getAadhar_card().isEmpty()) {
			Assert.assertEquals(report.getAadhar_Card(), report.getAadhar_card(), "Aadhar number mismatch");
			System.out.println("Aadhar number Verified Successfully");
		}

		if (report.getMobilenumber() != null && report.getMobile() != null && !report.getMobilenumber().isEmpty()
				&& !report.getMobile().isEmpty()) {
			Assert.assertEquals(report.getMobilenumber(), report.getMobile(), "Mobile number mismatch");
			System.out.println("Mobile number Verified Successfully");
		}

		if (report.getPhonenumber() != null && report.getPhone() != null && !report.getPhonenumber().isEmpty()
				&& !report.getPhone().isEmpty()) {
			Assert.assertEquals(report.getPhonenumber(), report.getPhone(), "Phone number mismatch");
			System.out.println("Phone number Verified Successfully");
		}

		if (report.getProposal_Number() != null && report.getProposal_number() != null
				&& !report.getProposal_Number().isEmpty() && !report.getProposal_number().isEmpty()) {
			Assert.assertEquals(report.getProposal_Number(), report.getProposal_number(), "proposal number mismatch");
			System.out.println("proposal number Verified Successfully");
		}

		// getAmountClaimed already has the rupee sign and commas removed, so the other value must
		// use the same plain form, for example "125000.00".
		if (report.getAmountClaimed() != null && report.getClaimedamount() != null && !report.getAmountClaimed().isEmpty()
				&& !report.getClaimedamount().isEmpty()) {
			Assert.assertEquals(report.getAmountClaimed(), report.getClaimedamount(), "claim Amount mismatch");
			System.out.println("claim Amount Verified Successfully");
		}

	}

}
