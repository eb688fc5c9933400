/*
 * Selenium locators for a party form covering organisation and individual details, CKYC
 * validation, party type and status, plus menu links to create and search.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_CKYC_Page {
	/**
	 * These IDs contain spaces, so they must match the page's id attribute exactly, spaces
	 * included.
	 */
	public By OrganisationNameTxt = By.id("Business Name");
	public By OrganisationTypeDrp = By.id("Type of Organization");
	public By DateOfIncorporation = By.id("Date of In Corporation");
	public By DocumentIDTxt = By.id("Original Verified Document Id");
	public By DocumentTypeDrp = By.id("Original Verified Document Type");
	public By ValidateCKYCBtn = By.cssSelector("button[title='Validate CKYC']");
	public By PartyTypeDrp = By.cssSelector("select[id='Party Links']");
	/**
	 * Matches only a main menu cell whose class attribute is exactly these two classes and whose
	 * text is exactly Policy Holder.
	 */
	public By policyHolderPath = By.xpath("//tr[@class='menuDiv']//td//td[@class='mainMenuItem testClass' and text()='Policy Holder']");
	public By CKYC_StatusDrp = By.id("CKYC Status");
	public By createPath = By.xpath("//a[contains(text(),'Create')]");
	public By searchPath = By.xpath("//td[@class='level2Menu level2MenuSelected']//a[contains(text(),'Search')]");
	public By firstnameTxt = By.id("First Name");
	public By genderDrp = By.id("Gender");
	public By DOB = By.id("Date of Birth");
	public By lastnameTxt = By.id("Last Name");
	public By panNoTxt = By.id("PAN No");
	public By TitleDrp = By.id("Title");
}
