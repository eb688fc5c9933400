/*
 * Locators for elements shared across screens of the policy application: the loading image, the
 * search, save and back buttons, client and remarks controls, the calendar's Today button, and the
 * status and detail fields of a policy or claim. All but one use By.id.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class CommonPage {
	/**
	 * Same id as CustomerClaimsPage.LoadingImg and ZingAgentProPage.loadingImg;
	 * CordysEndorsementPage.LoadingImg differs by its capital L.
	 */
	public By load_img = By.id("loadingImg");
	public By Search_Btn = By.id("Search");
	public By save_Btn = By.id("Save");
	public By back_btn = By.id("backBtn");
	public By AlterClient_Btn = By.id("Alter Client");
	public By Party_Code_txt = By.id("Party Code");
	public By Remarks_txt = By.id("Remarks");
	public By RemarksProceed_Btn = By.id("btnProceed");
	/**
	 * Same XPath as Bancs_RiskDetailsPage.currentDate.
	 */
	public By TodayDate_Calendar = By.xpath("//div[@class='datepicker']//button[text()='Today']");
	public By PolicyNumber_txt = By.id("Policy Number");
	public By status = By.id("Status");
	public By sub_status = By.id("Sub Status");
	public By Policyholder_status = By.id("Policyholder");
	public By ProductName_status = By.id("Product Name");
	public By ClaimNumber_txt = By.id("Claim Number");
	public By Plan_Name_Text = By.id("Plan Name");
	/**
	 * Same id as PolicyNumber_txt, so both locate the same element.
	 */
	public By Policy_Number = By.id("Policy Number");
	public By Claim_Status = By.id("Claim Status");
	public By Nature_Of_Loss_Desc = By.id("Nature Of Loss Description");
	public By Policy_Period_From = By.id("Policy Period From");
	public By Policy_period_To = By.id("Policy Period To");
	public By Insured_Name = By.id("Insured Name");
	public By Proposal_Number = By.id("Proposal Number");
	public By Total_Liability_PaidAmount = By.id("Total Liability Paid Amount");
	public By Registration_Number = By.id("Registration Number");
	public By Engine_Number = By.id("Engine Number");
	public By Chassis_Number = By.id("Chassis Number");
	public By Insured_ID = By.id("Insured ID");
	public By PAN = By.id("PAN");
	public By Aadhar_Card = By.id("Aadhar Card");
	public By Phone = By.id("Phone");
	public By Mobile = By.id("Mobile");
	public By Claim_Amount = By.id("Claim Amount");
}
