/*
 * Locators for a CRM web application: the login form, the home and search controls, the fields of
 * claim, policy, customer and intermediary records, and logout. Every record field follows one
 * XPath pattern: the span with class exactly value, directly under the div whose data-label is the
 * field's caption, so getText on it gives the shown value. For example, Policy Status is
 * //div[@data-label='Policy Status']/span[@class='value']. A span with class "value bold" would
 * not match, and findElement takes the first match in document order.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class CRMPage {
	public By user_txt = By.id("username");
	public By pass_txt = By.id("password");
	/**
	 * Id Login with a capital L; id matching is case sensitive.
	 */
	public By Login = By.id("Login");
	public By Home_btn = By.xpath("//a[@title='Home']");
	/**
	 * Matches the button by its aria-label attribute, which must equal Search exactly.
	 */
	public By search_btn = By.xpath("//button[@aria-label='Search']");
	/**
	 * Matches the input by its placeholder, including the three dots.
	 */
	public By search_txt = By.xpath("//input[@placeholder='Search...']");
	public By claimNumber = By.xpath("//div[@data-label='Claim Number']/span[@class='value']");
	public By amountClaimed = By.xpath("//div[@data-label='Amount Claimed']/span[@class='value']");
	public By claimStatus = By.xpath("//div[@data-label='Status']/span[@class='value']");
	public By Nature_of_loss = By.xpath("//div[@data-label='Nature of Loss']/span[@class='value']");
	/**
	 * Policy and Customer go one step further to the a inside the value span, so these locate the
	 * link, not the span.
	 */
	public By policyNumber = By.xpath("//div[@data-label='Policy']/span[@class='value']/a");
	public By PolicyStatus = By.xpath("//div[@data-label='Policy Status']/span[@class='value']");
	public By PolicyType = By.xpath("//div[@data-label='Policy Type']/span[@class='value']");
	public By Customer_Id = By.xpath("//div[@data-label='Customer Id']/span[@class='value']");
	public By Customer = By.xpath("//div[@data-label='Customer']/span[@class='value']/a");
	/**
	 * RSD and RED read the Risk Start Date and Risk End Date captions.
	 */
	public By RSD = By.xpath("//div[@data-label='Risk Start Date']/span[@class='value']");
	public By RED = By.xpath("//div[@data-label='Risk End Date']/span[@class='value']");
	public By Vehicle_Regn_Number = By.xpath("//div[@data-label='Vehicle Registration Number']/span[@class='value']");
	public By Chasis_No = By.xpath("//div[@data-label='Chassis No']/span[@class='value']");
	public By Engine_No = By.xpath("//div[@data-label='Engine No']/span[@class='value']");
	public By ProductName = By.xpath("//div[@data-label='Product Name']/span[@class='value']");
	public By Product_Category = By.xpath("//div[@data-label='Product Category']/span[@class='value']");
	public By ProposalNumber = By.xpath("//div[@data-label='Proposal Number']/span[@class='value']");
	public By ProposalDate = By.xpath("//div[@data-label='Proposal Date']/span[@class='value']");
	public By TransactionDate = By.xpath("//div[@data-label='Transaction Date']/span[@class='value']");
	public By Total_Claimed_amount = By.xpath("//div[@data-label='Total Claimed Amount']/span[@class='value']");
	public By Intermediary_Name = By.xpath("//div[@data-label='Intermediary Name']/span[@class='value']");
	public By Intermediary_Category_Name = By.xpath("//div[@data-label='Intermediary Category Name']/span[@class='value']");
	public By Intermediary_Mobile = By.xpath("//div[@data-label='Intermediary Mobile']/span[@class='value']");
	public By Intermediary_Code = By.xpath("//div[@data-label='Intermediary Code']/span[@class='value']");
	public By Intermediary_Email = By.xpath("//div[@data-label='Intermediary Email']/span[@class='value']");
	public By PAN = By.xpath("//div[@data-label='PAN']/span[@class='value']");
	public By mobile = By.xpath("//div[@data-label='Mobile']/span[@class='value']");
	public By phone = By.xpath("//div[@data-label='Phone']/span[@class='value']");
	public By DrivingLicenceNumber = By.xpath("//div[@data-label='Driving Licence Number']/span[@class='value']");
	public By Gender = By.xpath("//div[@data-label='Gender']/span[@class='value']");
	public By DateofBirth = By.xpath("//div[@data-label='Date of Birth']/span[@class='value']");
	public By KYC_DocumentNumber = By.xpath("//div[@data-label='KYC Document Number']/span[@class='value']");
	public By CustomerOwner = By.xpath("//div[@data-label='Customer Owner']/span[@class='value']");
	/**
	 * Unlike the record fields, logout is found by id.
	 */
	public By log_out = By.id("logout");
}
