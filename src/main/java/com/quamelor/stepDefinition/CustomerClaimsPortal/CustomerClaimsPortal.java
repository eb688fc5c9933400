/*
 * Cucumber step definitions that drive a customer claims web portal through Selenium: open the
 * portal, log in by mobile number and OTP, find a policy, fill the claim intimation sections in
 * page order, submit, and check the claim number, messages and policy details shown. Each step
 * reads its inputs from readExcel.TestDataInMap, which the "Read the input data" step loads from
 * an Excel row, so that step must run first. Each optional field is skipped when its key is
 * missing or blank. The report object carries values between steps, such as the policy number,
 * loss date and policy dates. Most page actions are preceded by a wait for the loading image to
 * disappear, so clicks do not land on a busy page.
 */
package com.quamelor.stepDefinition.CustomerClaimsPortal;

import com.quamelor.PageElements.Web.CustomerClaimsPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.datatable.DataTable;
import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.cucumber.java.en.When;

import java.text.ParseException;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.testng.Assert;
import org.testng.asserts.SoftAssert;

/**
 * Holds the collaborators handed in through the constructor plus the per-scenario data (test id,
 * sheet name, file path) that the data-loading step sets for the other steps.
 */
public class CustomerClaimsPortal {
	private Hooks base;
	private LibraryClass library;
	private WebControl wcontrol;
	private CustomerClaimsPage customerpage;
	private ExcelUtility readExcel;
	private	Data_Set Data;
	public long Pageload_timeout = 100L;
	private ReportOut report;
	private BaseDefins basedefins;
	/**
	 * A single SoftAssert kept on the instance, so assertAll in the policy verification step
	 * reports every mismatch recorded on this instance, not only the first.
	 */
	SoftAssert softassert = new SoftAssert();
	private String workingDir = System.getProperty("user.dir");
	public String testfilepath;
	private String TestId = null;
	private String sheetName = null;
	private Map<String, String> InputData;
	/**
	 * Typed configuration built by the OWNER library when the instance is created; it supplies the
	 * portal URL and the default data sheet name.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);
	/**
	 * Stores each collaborator as given; no step creates its own page object, driver wrapper or
	 * Excel reader.
	 */
	public CustomerClaimsPortal(Hooks base, LibraryClass library, WebControl wcontrol,CustomerClaimsPage customerpage, ExcelUtility readExcel,ReportOut report,Data_Set DataSt,BaseDefins basedef) {
		this.base = base;
		this.library = library;
		this.wcontrol=wcontrol;
		this.customerpage=customerpage;
		this.readExcel=readExcel;
		this.report = report;
		this.Data = DataSt;
		this.basedefins = basedef;
	}


	/**
	 * Only navigates the current driver to the configured portal URL; the login itself happens in
	 * the next step.
	 */
	@Given("Login into the customer claims portal")
	public void Login_into_the_customer_claims_portal() {
		base.getDriver().get(config.CustomerClaimsPortalUrl());

	}

	/**
	 * Runs the same block three times in a row: wait for the loader to go, wait for the Customer
	 * radio, click it when Logintype is "Customer" (any case), then clear and type MobileNo if
	 * present. After that it requests the OTP, types a fixed OTP value and verifies it. Only a
	 * ClaimType of "Claim_intimation" goes on to open the Claims Intimation link; any other value
	 * ends on the post-OTP page.
	 */
	@Given("Login as {string} for {string}")
	public void login_as_for(String Logintype,String ClaimType) throws InterruptedException {
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.CustomerRdo);
		Thread.sleep(1000);
		if (Logintype.equalsIgnoreCase("Customer")) {
			library.waitForVisibilityOfElement(customerpage.CustomerRdo);
			wcontrol.clickJSEon(customerpage.CustomerRdo);
		}
		Thread.sleep(1000);
		// Empty if-branches like this one are the file's pattern for optional data: a null or
		// empty cell means the field is left untouched.
		if ((readExcel.TestDataInMap.get("MobileNo")==null) || (readExcel.TestDataInMap.get("MobileNo").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.mobileNoTxt);
			wcontrol.clearText(customerpage.mobileNoTxt);
			wcontrol.EnterValueon(customerpage.mobileNoTxt,readExcel.TestDataInMap.get("MobileNo"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.CustomerRdo);
		Thread.sleep(1000);
		if (Logintype.equalsIgnoreCase("Customer")) {
			library.waitForVisibilityOfElement(customerpage.CustomerRdo);
			wcontrol.clickJSEon(customerpage.CustomerRdo);
		}
		Thread.sleep(1000);
		if ((readExcel.TestDataInMap.get("MobileNo")==null) || (readExcel.TestDataInMap.get("MobileNo").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.mobileNoTxt);
			wcontrol.clearText(customerpage.mobileNoTxt);
			wcontrol.EnterValueon(customerpage.mobileNoTxt,readExcel.TestDataInMap.get("MobileNo"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.CustomerRdo);
		Thread.sleep(1000);
		if (Logintype.equalsIgnoreCase("Customer")) {
			library.waitForVisibilityOfElement(customerpage.CustomerRdo);
			wcontrol.clickJSEon(customerpage.CustomerRdo);
		}
		Thread.sleep(1000);
		if ((readExcel.TestDataInMap.get("MobileNo")==null) || (readExcel.TestDataInMap.get("MobileNo").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.mobileNoTxt);
			wcontrol.clearText(customerpage.mobileNoTxt);
			wcontrol.EnterValueon(customerpage.mobileNoTxt,readExcel.TestDataInMap.get("MobileNo"));
		}
		Thread.sleep(1000);
		// Get OTP is clicked only once, after all three passes have filled the mobile number.
		library.waitForVisibilityOfElement(customerpage.GetOTPbtn);
		wcontrol.clickJSEon(customerpage.GetOTPbtn);
		library.waitForVisibilityOfElement(customerpage.OTPtxt);
		wcontrol.clearText(customerpage.OTPtxt);
		wcontrol.EnterValueon(customerpage.OTPtxt,"00000");
		library.waitForVisibilityOfElement(customerpage.VerifyOTPBtn);
		wcontrol.clickJSEon(customerpage.VerifyOTPBtn);
		// Case-insensitive match, so "claim_intimation" also opens the intimation link.
		if (ClaimType.equalsIgnoreCase("Claim_intimation")) {
			library.waitForVisibilityOfElement(customerpage.ClaimsIntimation);
			wcontrol.clickJSEon(customerpage.ClaimsIntimation);	
		}

	}

	/**
	 * Selects the policy-number search mode, searches, then picks the matching result row and
	 * confirms with Yes. The policy number comes from the PolicyNumber cell, or, when that is
	 * blank, from report.getPolicyNumber(), a value an earlier step must have stored.
	 */
	@Given("Enter Policy Details")
	public void enter_policy_details() throws Exception {
		//Select PolicyNumber radio button
		library.switch_to_required_window("Claim/ClaimIntimation");
		Thread.sleep(20000);
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.policyNoRdo);
		wcontrol.clickJSEon(customerpage.policyNoRdo);
		//Enter the Policy number
		if ((readExcel.TestDataInMap.get("PolicyNumber")==null) || (readExcel.TestDataInMap.get("PolicyNumber").isEmpty())) {
			library.waitForInVisibilityOfElement(customerpage.LoadingImg);
			library.waitForVisibilityOfElement(customerpage.PolicyNoTxt);
			wcontrol.EnterValueon(customerpage.PolicyNoTxt,report.getPolicyNumber());
		}else{
			library.waitForInVisibilityOfElement(customerpage.LoadingImg);
			library.waitForVisibilityOfElement(customerpage.PolicyNoTxt);
			wcontrol.EnterValueon(customerpage.PolicyNoTxt,readExcel.TestDataInMap.get("PolicyNumber"));
		}
		//Click 'Search' button
		library.waitForVisibilityOfElement(customerpage.SearchBtn);
		wcontrol.clickJSEon(customerpage.SearchBtn);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg,100);
		// The result row is found by an input whose id contains the policy number, built with the
		// same blank-cell fallback as the search text so the two always agree.
		By PolicyNoRdo=null;
		if ((readExcel.TestDataInMap.get("PolicyNumber")==null) || (readExcel.TestDataInMap.get("PolicyNumber").isEmpty())) {
			PolicyNoRdo = By.xpath("//input[contains(@id,'"+report.getPolicyNumber()+"')]");	
		} else {
			PolicyNoRdo = By.xpath("//input[contains(@id,'"+readExcel.TestDataInMap.get("PolicyNumber")+"')]");
		}

		wcontrol.scrollToView(PolicyNoRdo);
		By OkBtn = By.xpath("//button[@type='button' and text()='OK']");
		library.waitForInVisibilityOfElement(customerpage.LoadingImg,100);
		//Retry the search until the policy row shows up
		int limit = 0;
		while (base.getDriver().findElements(PolicyNoRdo).size()==0 && limit<=3) {
			if (base.getDriver().findElements(OkBtn).size()>0) {
				library.waitForVisibilityOfElement(OkBtn);
				wcontrol.clickJSEon(OkBtn);	
			}
			library.waitForInVisibilityOfElement(customerpage.LoadingImg,100);
			library.waitForVisibilityOfElement(customerpage.SearchBtn);
			wcontrol.clickJSEon(customerpage.SearchBtn);
			limit++;
		}
		library.waitForVisibilityOfElement(PolicyNoRdo);
		wcontrol.clickJSEon(PolicyNoRdo);		
		// Any exception from the loader wait or the alert accept is swallowed, so a missing alert
		// does not fail the step.
		try {
			library.waitForInVisibilityOfElement(customerpage.LoadingImg);
			wcontrol.AcceptAlert();
		} catch (Exception e) {
		}
		//Click Yes button
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.YesBtn);
		wcontrol.clickJSEon(customerpage.YesBtn);

	}

	/**
	 * Same window switch, mode selection and search as "Enter Policy Details", but it stops after
	 * the search: no row is selected and no confirmation is clicked. An extra 10-second sleep
	 * follows the radio click before the number is typed.
	 */
	@When("Enter Policy number")
	public void Enter_Policy_number() throws Exception {
		library.switch_to_required_window("Claim/ClaimIntimation");
		Thread.sleep(20000);
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.policyNoRdo);
		wcontrol.clickJSEon(customerpage.policyNoRdo);
		Thread.sleep(10000);
		//Enter the Policy number
		if ((readExcel.TestDataInMap.get("PolicyNumber")==null) || (readExcel.TestDataInMap.get("PolicyNumber").isEmpty())) {
			library.waitForVisibilityOfElement(customerpage.PolicyNoTxt);
			wcontrol.EnterValueon(customerpage.PolicyNoTxt,report.getPolicyNumber());
		}else{
			library.waitForVisibilityOfElement(customerpage.PolicyNoTxt);
			wcontrol.EnterValueon(customerpage.PolicyNoTxt,readExcel.TestDataInMap.get("PolicyNumber"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg,100);
		library.waitForVisibilityOfElement(customerpage.SearchBtn);
		wcontrol.clickJSEon(customerpage.SearchBtn);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg,100);

	}

	/**
	 * Fills the first intimation section and presses the first Continue button on the page. The
	 * single MobileNo cell feeds both the initiator mobile field and the customer mobile field.
	 */
	@When("Enter Customer information")
	public void enter_customer_information() throws Exception {
		//Enter Name of the claim initiator name
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("Name_of_claim_initiator")==null) || (readExcel.TestDataInMap.get("Name_of_claim_initiator").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.Name_of_the_claimTxt);
			wcontrol.EnterValueon(customerpage.Name_of_the_claimTxt,readExcel.TestDataInMap.get("Name_of_claim_initiator"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		//Enter the mobile number of claim initiator
		Thread.sleep(1000);
		if ((readExcel.TestDataInMap.get("MobileNo")==null) || (readExcel.TestDataInMap.get("MobileNo").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.MobileNoinitiatorTxt);
			wcontrol.clearText(customerpage.MobileNoinitiatorTxt);
			Thread.sleep(2000);
			// Clicks the element with id ExceptionClaim before and after typing, ignoring any
			// exception, so the step goes on when that element is absent or not clickable.
			try {
				wcontrol.clickJSEon(By.id("ExceptionClaim"));
			} catch (Exception e) {
			}
			wcontrol.EnterValueon(customerpage.MobileNoinitiatorTxt,readExcel.TestDataInMap.get("MobileNo"));	
			try {
				wcontrol.clickJSEon(By.id("ExceptionClaim"));
			} catch (Exception e) {
			}
		}

		//Select the Relationship
		if ((readExcel.TestDataInMap.get("Initiator_Relationship")==null) || (readExcel.TestDataInMap.get("Initiator_Relationship").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.RelationShipDrp);
			wcontrol.DropdownSelectByText(customerpage.RelationShipDrp, readExcel.TestDataInMap.get("Initiator_Relationship"));
		}
		//Enter customer mobile number 
		if ((readExcel.TestDataInMap.get("MobileNo")==null) || (readExcel.TestDataInMap.get("MobileNo").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.customermobileNoTxt);
			wcontrol.clearText(customerpage.customermobileNoTxt);
			Thread.sleep(2000);
			try {
				wcontrol.clickJSEon(By.id("ExceptionClaim"));
			} catch (Exception e) {
			}
			wcontrol.EnterValueon(customerpage.customermobileNoTxt,readExcel.TestDataInMap.get("MobileNo"));
		}

		// Continue buttons are picked by position; this step uses [1], and the later sections use
		// [2], [3] and [4], so the steps must run in that page order.
		library.waitForVisibilityOfElement(By.xpath("(//input[@value='Continue'])[1]"));
		wcontrol.clickJSEon(By.xpath("(//input[@value='Continue'])[1]"));
	}

	/**
	 * Fills the loss date, time and nature, then presses the second Continue. When DateOfLoss is
	 * "Previous Date" (any case) the date comes from library.DateincrementDecrement(-3,
	 * "dd/MM/yyyy"); any other value is typed as given. In both cases the value is stored with
	 * report.setDateOfLoss, which "Update loss Details" reads back.
	 */
	@When("Enter Claim information")
	public void enter_claim_information() throws Exception {
		//Enter Date of loss
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("DateOfLoss")==null) || (readExcel.TestDataInMap.get("DateOfLoss").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.LossDate);
			wcontrol.clearText(customerpage.LossDate);
			if (readExcel.TestDataInMap.get("DateOfLoss").equalsIgnoreCase("Previous Date")) {
				String Date = library.DateincrementDecrement(-3,"dd/MM/yyyy");
				report.setDateOfLoss(Date);
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			} else {
				report.setDateOfLoss(readExcel.TestDataInMap.get("DateOfLoss"));
				wcontrol.EnterValueon(customerpage.LossDate, readExcel.TestDataInMap.get("DateOfLoss"));
			}
		}
		//Enter the Loss time
		if ((readExcel.TestDataInMap.get("LossTime")==null) || (readExcel.TestDataInMap.get("LossTime").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.LossTimeTxt);
			// The time field is read-only on the page, so the attribute is removed first; without
			// this the typed value would not be accepted.
			library.removeattribute(customerpage.LossTimeTxt, "readonly", "readonly");
			wcontrol.EnterValueon(customerpage.LossTimeTxt, readExcel.TestDataInMap.get("LossTime"));
		}
		//Select Nature of loss 
		if ((readExcel.TestDataInMap.get("NatureofLoss")==null) || (readExcel.TestDataInMap.get("NatureofLoss").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.NatureofLossDrp);
			wcontrol.DropdownSelectByText(customerpage.NatureofLossDrp, readExcel.TestDataInMap.get("NatureofLoss"));
		}

		library.waitForVisibilityOfElement(By.xpath("(//input[@value='Continue'])[2]"));
		wcontrol.clickJSEon(By.xpath("(//input[@value='Continue'])[2]"));
	}

	/**
	 * Re-enters the loss date from the DateOfLoss1 keyword, each case shifting a date taken from
	 * report with library.DateincrementDecrement in dd/MM/yyyy. "Before" uses inception with -2,
	 * "After" expiry with +2, "After Two days" the stored loss date with +3, "Before Two days" the
	 * stored loss date with +1, "Before Renwal" expiry with +2, "After Renwal" inception with +1.
	 * Keywords match ignoring case and must be spelt as written here. Anything else is typed as
	 * is. Unlike the earlier step, the new date is not saved back to report.
	 */
	@When("Update loss Details")
	public void Enter_Date_of_loss() throws ParseException {
		//Enter Date of loss
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("DateOfLoss1")==null) || (readExcel.TestDataInMap.get("DateOfLoss1").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.LossDate);
			wcontrol.clearText(customerpage.LossDate);
			if (readExcel.TestDataInMap.get("DateOfLoss1").equalsIgnoreCase("Before")) {
				String Date  = null;
				Date = report.getPolicyInceptionDate();
				Date = library.DateincrementDecrement(-2,Date,"dd/MM/yyyy");
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			}
			else if (readExcel.TestDataInMap.get("DateOfLoss1").equalsIgnoreCase("After")) {
				String Date  = null;
				Date = report.getPolicyExpiryDate();
				Date = library.DateincrementDecrement(2,Date,"dd/MM/yyyy");
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			}
			else if (readExcel.TestDataInMap.get("DateOfLoss1").equalsIgnoreCase("After Two days")) {
				String Date  = null;
				// Depends on report.getDateOfLoss() holding the value saved by "Enter Claim
				// information" in the same scenario.
				Date = report.getDateOfLoss();
				Date = library.DateincrementDecrement(3, Date,"dd/MM/yyyy");
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			} 
			else if (readExcel.TestDataInMap.get("DateOfLoss1").equalsIgnoreCase("Before Two days")) {
				String Date  = null;
				Date = report.getDateOfLoss();
				Date = library.DateincrementDecrement(1,Date,"dd/MM/yyyy");
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			}
			else if (readExcel.TestDataInMap.get("DateOfLoss1").equalsIgnoreCase("Before Renwal")) {
				String Date  = null;
				Date = report.getPolicyExpiryDate();
				Date = library.DateincrementDecrement(2,Date,"dd/MM/yyyy");
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			}
			else if (readExcel.TestDataInMap.get("DateOfLoss1").equalsIgnoreCase("After Renwal")) {
				String Date  = null;
				Date = report.getPolicyInceptionDate();
				Date = library.DateincrementDecrement(1,Date,"dd/MM/yyyy");
				wcontrol.EnterValueon(customerpage.LossDate, Date);
			}
			else{			
				wcontrol.EnterValueon(customerpage.LossDate,readExcel.TestDataInMap.get("DateOfLoss1"));
			}
		}
		//Enter the Loss time
		if ((readExcel.TestDataInMap.get("LossTime")==null) || (readExcel.TestDataInMap.get("LossTime").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.LossTimeTxt);
			library.removeattribute(customerpage.LossTimeTxt, "readonly", "readonly");
			wcontrol.EnterValueon(customerpage.LossTimeTxt, readExcel.TestDataInMap.get("LossTime"));
		}
		//Select Nature of loss 
		if ((readExcel.TestDataInMap.get("NatureofLoss")==null) || (readExcel.TestDataInMap.get("NatureofLoss").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.NatureofLossDrp);
			wcontrol.DropdownSelectByText(customerpage.NatureofLossDrp, readExcel.TestDataInMap.get("NatureofLoss"));
		}

		library.waitForVisibilityOfElement(By.xpath("(//input[@value='Continue'])[2]"));
		wcontrol.clickJSEon(By.xpath("(//input[@value='Continue'])[2]"));
	}

	/**
	 * Fills driver name, licence expiry, relation to the insured and licence number, then presses
	 * the third Continue. Each field is waited for after the loader disappears.
	 */
	@When("Enter Driver Details")
	public void driver_details() throws ParseException {
		//Enter Driver Name
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("DriverName")==null) || (readExcel.TestDataInMap.get("DriverName").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.DriverNameTxt);
			wcontrol.EnterValueon(customerpage.DriverNameTxt,readExcel.TestDataInMap.get("DriverName"));
		}
		//Enter Expiry date
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("DL_ExpiryDate")==null) || (readExcel.TestDataInMap.get("DL_ExpiryDate").isEmpty())) {

		}else{
			// Only the keyword "FutureDate" sets an expiry, from library.IncreaseByMonth(1),
			// entered through EnterValueonTab; any other non-empty value leaves the field as it
			// is.
			if (readExcel.TestDataInMap.get("DL_ExpiryDate").equalsIgnoreCase("FutureDate")) {
				library.waitForVisibilityOfElement(customerpage.DLExpDate);
				String Date = library.IncreaseByMonth(1);
				wcontrol.EnterValueonTab(customerpage.DLExpDate,Date);	
			}
		}	
		//Select Relationship with insured
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("Relationship_with_insured")==null) || (readExcel.TestDataInMap.get("Relationship_with_insured").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.DriverRelationDrp);
			// The relationship control is filled with EnterValueon, typing the text, rather than
			// DropdownSelectByText as the other dropdowns here are.
			wcontrol.EnterValueon(customerpage.DriverRelationDrp,readExcel.TestDataInMap.get("Relationship_with_insured"));
		}
		//Enter the DL number
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("DL_No")==null) || (readExcel.TestDataInMap.get("DL_No").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.LicenseNoTxt);
			wcontrol.EnterValueon(customerpage.LicenseNoTxt,readExcel.TestDataInMap.get("DL_No"));
		}
		//Click Continue button
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(By.xpath("(//input[@value='Continue'])[3]"));
		wcontrol.clickJSEon(By.xpath("(//input[@value='Continue'])[3]"));
	}

	/**
	 * Selects vehicle usage and damage nature, opens the text tab, enters accident remarks, then
	 * presses the fourth Continue.
	 */
	@When("Enter Damage information")
	public void damage_information() {
		// Enter type of vehicle usage
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("VehicleUsage")==null) || (readExcel.TestDataInMap.get("VehicleUsage").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.vehicleUsageDrp);
			wcontrol.DropdownSelectByText(customerpage.vehicleUsageDrp,readExcel.TestDataInMap.get("VehicleUsage"));
		}
		//Select Damage nature/Estimated Repair Amount
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("DamageNature")==null) || (readExcel.TestDataInMap.get("DamageNature").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.DamageNatureDrp);
			wcontrol.DropdownSelectByText(customerpage.DamageNatureDrp,readExcel.TestDataInMap.get("DamageNature"));
		}
		//Open the text tab and enter the accident remarks
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		// The text tab is clicked even when AccidentRemarks is blank, because the remarks field
		// only becomes reachable after that tab is opened.
		library.waitForVisibilityOfElement(customerpage.TextTab);
		wcontrol.clickJSEon(customerpage.TextTab);
		if ((readExcel.TestDataInMap.get("AccidentRemarks")==null) || (readExcel.TestDataInMap.get("AccidentRemarks").isEmpty())) {

		}else{
			library.waitForVisibilityOfElement(customerpage.AccidentRemarks);
			wcontrol.EnterValueon(customerpage.AccidentRemarks,readExcel.TestDataInMap.get("AccidentRemarks"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(By.xpath("(//input[@value='Continue'])[4]"));
		wcontrol.clickJSEon(By.xpath("(//input[@value='Continue'])[4]"));
	}

	/**
	 * Negative pincode check: enters the loss location, opens the pincode search, searches for the
	 * Pincode cell and hard-asserts that the results grid shows exactly "There are no items to
	 * display". Any other text fails the scenario at once.
	 */
	@When("check the Pincode validation")
	public void check_the_Pincode_validation() {
		//Enter the Loss location
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("ProvideLossLocation")==null) || (readExcel.TestDataInMap.get("ProvideLossLocation").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.ProvideLossLocTxt);
			wcontrol.EnterValueon(customerpage.ProvideLossLocTxt, readExcel.TestDataInMap.get("ProvideLossLocation"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.SearchLink);
		wcontrol.clickJSEon(customerpage.SearchLink);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("Pincode")==null) || (readExcel.TestDataInMap.get("Pincode").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.PincodeTxt);
			wcontrol.EnterValueon(customerpage.PincodeTxt, readExcel.TestDataInMap.get("Pincode"));
		}

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.PincodeSearchBtn);
		wcontrol.clickJSEon(customerpage.PincodeSearchBtn);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		String Pincodevalidation= wcontrol.GetTexton(By.xpath("//tbody//tr[@class='grid-empty-text']//td"));
		Assert.assertEquals(Pincodevalidation,"There are no items to display");
	}

	/**
	 * Runs the same location and pincode search as the validation step, then branches on the
	 * argument, ignoring case. "valid" expects the first pincode cell in the results grid to equal
	 * the Pincode cell. "Invalid" expects the empty-grid message. Any other argument performs the
	 * search and asserts nothing.
	 */
	@When("check the {string} pincode")
	public void check_the_valid_pincode(String Givenpincode) {
		//Enter the Loss location
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("ProvideLossLocation")==null) || (readExcel.TestDataInMap.get("ProvideLossLocation").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.ProvideLossLocTxt);
			wcontrol.EnterValueon(customerpage.ProvideLossLocTxt, readExcel.TestDataInMap.get("ProvideLossLocation"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.SearchLink);
		wcontrol.clickJSEon(customerpage.SearchLink);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("Pincode")==null) || (readExcel.TestDataInMap.get("Pincode").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.PincodeTxt);
			wcontrol.EnterValueon(customerpage.PincodeTxt, readExcel.TestDataInMap.get("Pincode"));
		}

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.PincodeSearchBtn);
		wcontrol.clickJSEon(customerpage.PincodeSearchBtn);
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);	
		if (Givenpincode.equalsIgnoreCase("valid")) {
			// Assert.assertEquals throws AssertionError, which catch (Exception) does not catch. A
			// wrong pincode therefore fails with "Pincode is mismatched", while a lookup or wait
			// that throws an Exception is reported as "Pincode is not fetched".
			try {
				library.waitForInVisibilityOfElement(customerpage.LoadingImg);
				library.waitForVisibilityOfElement(By.xpath("(//table[@class='table table-striped grid-table']//tbody//td[@data-name='pincode'])[1]"));
				String pincode = wcontrol.GetTexton(By.xpath("(//table[@class='table table-striped grid-table']//tbody//td[@data-name='pincode'])[1]"));
				System.out.println("Actual Pincode : "+pincode);
				System.out.println("Expected Pincode : "+readExcel.TestDataInMap.get("Pincode"));
				Assert.assertEquals(pincode, readExcel.TestDataInMap.get("Pincode"), "Pincode is mismatched");	
			} catch (Exception e) {
				Assert.fail("Pincode is not fetched");
			}

		}

		else if (Givenpincode.equalsIgnoreCase("Invalid")) {
			library.waitForInVisibilityOfElement(customerpage.LoadingImg);
			String Pincodevalidation= wcontrol.GetTexton(By.xpath("//tbody//tr[@class='grid-empty-text']//td"));
			Assert.assertEquals(Pincodevalidation,"There are no items to display");
		}
	}

	/**
	 * Picks the first link in the pincode results grid, then chooses vehicle location and garage.
	 * Choosing a garage takes a screenshot as evidence. Any exception in the garage part,
	 * including the longer loader wait, leads to a failure screenshot and a hard failure.
	 */
	@When("check the Garage list")
	public void check_the_Garage_list() throws Exception {

		library.waitForVisibilityOfElement(By.xpath("(//table[@class='table table-striped grid-table']//tbody//a)[1]"));
		wcontrol.clickJSEon(By.xpath("(//table[@class='table table-striped grid-table']//tbody//a)[1]"));

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("VehicleLocation")==null) || (readExcel.TestDataInMap.get("VehicleLocation").isEmpty())) {
		}else {
			library.waitForVisibilityOfElement(customerpage.VehicleLocationDrp);
			wcontrol.DropdownSelectByText(customerpage.VehicleLocationDrp, readExcel.TestDataInMap.get("VehicleLocation"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		//Enter the Garage
		try {
			if ((readExcel.TestDataInMap.get("Garage")==null) || (readExcel.TestDataInMap.get("Garage").isEmpty())) {	
			}else {
				library.waitForVisibilityOfElement(customerpage.GarageDrp);
				wcontrol.DropdownSelectByText(customerpage.GarageDrp, readExcel.TestDataInMap.get("Garage"));	
				basedefins.takeScreenShot("Garage list fetched");
			}
			library.waitForInVisibilityOfElement(customerpage.LoadingImg,120);	
		} catch (Exception e) {
			basedefins.takeScreenShot("Garage list not fetched");
			Assert.fail("Garage list not fetched");
		}

	}

	/**
	 * Full loss-location section ending in submission: search the location and pincode, assert the
	 * first result matches Pincode, pick its link, choose vehicle location, garage and repair
	 * location, then scroll to and click Submit. It repeats the pincode and garage logic of the
	 * two check steps, but garage problems are not caught here.
	 */
	@When("Enter Accident Loss Details")
	public void accident_loss_details() throws InterruptedException {
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("ProvideLossLocation")==null) || (readExcel.TestDataInMap.get("ProvideLossLocation").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.ProvideLossLocTxt);
			wcontrol.EnterValueon(customerpage.ProvideLossLocTxt, readExcel.TestDataInMap.get("ProvideLossLocation"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.SearchLink);
		wcontrol.clickJSEon(customerpage.SearchLink);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("Pincode")==null) || (readExcel.TestDataInMap.get("Pincode").isEmpty())) {

		}else {
			library.waitForVisibilityOfElement(customerpage.PincodeTxt);
			wcontrol.EnterValueon(customerpage.PincodeTxt, readExcel.TestDataInMap.get("Pincode"));
		}

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(customerpage.PincodeSearchBtn);
		wcontrol.clickJSEon(customerpage.PincodeSearchBtn);

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		try {
			library.waitForVisibilityOfElement(By.xpath("(//table[@class='table table-striped grid-table']//tbody//td[@data-name='pincode'])[1]"));
			String pincode = wcontrol.GetTexton(By.xpath("(//table[@class='table table-striped grid-table']//tbody//td[@data-name='pincode'])[1]"));
			System.out.println("Actual Pincode : "+pincode);
			System.out.println("Expected Pincode : "+readExcel.TestDataInMap.get("Pincode"));
			Assert.assertEquals(pincode, readExcel.TestDataInMap.get("Pincode"), "Pincode is mismatched");	
		} catch (Exception e) {
			Assert.fail("Pincode is not fetched");
		}

		library.waitForVisibilityOfElement(By.xpath("(//table[@class='table table-striped grid-table']//tbody//a)[1]"));
		wcontrol.clickJSEon(By.xpath("(//table[@class='table table-striped grid-table']//tbody//a)[1]"));

		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		if ((readExcel.TestDataInMap.get("VehicleLocation")==null) || (readExcel.TestDataInMap.get("VehicleLocation").isEmpty())) {
		}else {
			library.waitForVisibilityOfElement(customerpage.VehicleLocationDrp);
			wcontrol.DropdownSelectByText(customerpage.VehicleLocationDrp, readExcel.TestDataInMap.get("VehicleLocation"));
		}
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		//Enter the Garage
		if ((readExcel.TestDataInMap.get("Garage")==null) || (readExcel.TestDataInMap.get("Garage").isEmpty())) {		
		}else {
			library.waitForVisibilityOfElement(customerpage.GarageDrp);
			wcontrol.DropdownSelectByText(customerpage.GarageDrp, readExcel.TestDataInMap.get("Garage"));	
		}

		// Uses the wait overload that takes an extra argument (120 here, 200 before Submit),
		// giving the garage and repair-location loads a different limit than the default wait.
		library.waitForInVisibilityOfElement(customerpage.LoadingImg,120);

		//Enter the repair location
		Thread.sleep(3000);
		if ((readExcel.TestDataInMap.get("RepairLocation")==null) || (readExcel.TestDataInMap.get("RepairLocation").isEmpty())) {			
		}else {
			library.waitForInVisibilityOfElement(customerpage.LoadingImg,120);
			library.waitForVisibilityOfElement(customerpage.RepairLocation);
			Thread.sleep(2000);
			wcontrol.sendkeysByAction(customerpage.RepairLocation, readExcel.TestDataInMap.get("RepairLocation"));	
		}

		library.waitForInVisibilityOfElement(customerpage.LoadingImg,200);
		
		//Click Submit button
		wcontrol.scrollToView(customerpage.SubmitBtn);
		library.waitForVisibilityOfElement(customerpage.SubmitBtn);
		
		wcontrol.clickJSEon(customerpage.SubmitBtn);
	}

	/**
	 * Closes the current window, quits the driver session, then asks Hooks to relaunch the
	 * browser, so later steps get a fresh browser from base.getDriver().
	 */
	@When("Close the driver")
	public void Close_the_driver() {
		base.getDriver().close();
		base.getDriver().quit();
		base.RelaunchBrowser();
		
	}	

	/**
	 * Reads the claim number from the bold header after submission and takes a screenshot. An
	 * empty text fails with "Claim intimation number is null". Otherwise the text must contain the
	 * substring "OD", matched case-sensitively, or the step fails with "Claim not generated".
	 */
	@When("Save the claim intimation number")
	public void Save_the_claim_intimation_number() throws Exception {
		//get Claim number
		library.waitForInVisibilityOfElement(customerpage.LoadingImg);
		library.waitForVisibilityOfElement(By.xpath("//div[@class='header_bold']"));
		String claimNo = wcontrol.GetTexton(By.xpath("//div[@class='header_bold']"));
		System.out.println(claimNo);
		basedefins.takeScreenShot("Claim Number");
		if (claimNo.equalsIgnoreCase("")) {
			Assert.fail("Claim intimation number is null");
		}
		else {
			Assert.assertTrue(claimNo.contains("OD"),"Claim not generated");

		}

	}

	/**
	 * Waits for the claims search message label and hard-asserts that its text equals the feature
	 * argument exactly, after a screenshot so the evidence is captured even when the assertion
	 * fails.
	 */
	@When("Verify {string} status")
	public void Verify_status(String Expectedvalue) throws Exception {
		//Validate the claims search status message
		library.waitForInVisibilityOfElement(customerpage.LoadingImg,100);
		library.waitForVisibilityOfElement(By.id("lblMSgforClaimsSearch"));
		String ActualValue = wcontrol.GetTexton(By.id("lblMSgforClaimsSearch"));
		basedefins.takeScreenShot("Validation");

		Assert.assertEquals(ActualValue, Expectedvalue);

	}

	/**
	 * Loads the scenario's test data. The first {string} names the workbook and the second,
	 * Application, is only passed to Data.setReportAppName. The two-column data table must hold
	 * TestData (the test case id) and may hold sheetName; when sheetName is missing or blank,
	 * config.DataSheetName() is used. For example, ReadData "Claims" gives the path user.dir +
	 * "/TestData/Claims_TestData.xlsx". The test id and sheet are also stored on Data before
	 * readExcel reads the row.
	 */
	@Given("Read the input data for the {string} Application to verify {string}")
	public void ReadInputData_Cust(String ReadData,String Application,DataTable sheet) throws Exception 
	{ 
		InputData = sheet.asMap(String.class, String.class);
		TestId = InputData.get("TestData");
		System.out.println("TestCase ID:"+TestId);
		Data.setTestcaseID(TestId);
		if ((InputData.get("sheetName")==null)|| InputData.get("sheetName").isEmpty()) {
			sheetName= config.DataSheetName();
		}
		else {
			sheetName = InputData.get("sheetName");
		}
		Data.setSheet(sheetName);
		System.out.println("sheetName :"+sheetName);
		testfilepath = workingDir+"/TestData/"+ReadData+"_TestData.xlsx";
		System.out.println("testfilepath: " +testfilepath);
		readExcel.getTestDataInmap(testfilepath, sheetName, TestId);
		Data.setReportAppName(Application);

	}

	/**
	 * Compares the policy number, engine number, chassis number and policy holder stored in report
	 * with the text on the page using soft assertions. Every field is checked and printed even
	 * after a mismatch. assertAll, called after the screenshot, then fails the step with all
	 * recorded mismatches together.
	 */
	@And("Verify the policy information details")
	public void verify_Policy_information_deatils() throws Exception {
		//Start validation of 'Policy information' details
		String baNCSPolicyNo = wcontrol.GetTexton(customerpage.BancsPolicyNo);
		softassert.assertEquals(report.getPolicyNumber(), baNCSPolicyNo,"Policy Number not matched");
		System.out.println(baNCSPolicyNo+"-claims "+report.getPolicyNumber()+" -Bancs");

		//Start validation of 'Vehicle Information' details
		String baNCSEngineNo = wcontrol.GetTexton(customerpage.baNCSEngineNo);
		softassert.assertEquals(report.getEngineNumber(), baNCSEngineNo,"EngineNumber not matched");
		System.out.println(baNCSEngineNo+"-claims "+report.getEngineNumber()+" -Bancs");
		String baNCSChassisNo = wcontrol.GetTexton(customerpage.baNCSChassisNo);
		softassert.assertEquals(report.getChassisNumber(), baNCSChassisNo,"ChassisNumber not matched");
		System.out.println(baNCSChassisNo+"-claims "+report.getChassisNumber()+" -Bancs");

		//Start validation of 'Customer Information' details
		String baNCSCustomerName = wcontrol.GetTexton(customerpage.baNCSCustomerName);        
		softassert.assertEquals(report.getPolicyHolder(), baNCSCustomerName,"customer name not matched");
		System.out.println(baNCSCustomerName+"-claims "+report.getPolicyHolder()+" -Bancs");
		basedefins.takeScreenShot("Policy Number Details");
		softassert.assertAll();

	}

	/**
	 * Only takes a screenshot labelled "Error validation"; no assertion is made, so this step
	 * never fails on page content.
	 */
	@And("check the validation")
	public void check_the_validation() throws Exception {

		basedefins.takeScreenShot("Error validation");


	}

}
