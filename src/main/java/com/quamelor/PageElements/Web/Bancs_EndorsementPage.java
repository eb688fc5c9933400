/*
 * Selenium locators for finding a policy and raising an endorsement on it: type, sub type, note,
 * calculation type, effective date, and the proceed, bind, merge, history and complete buttons.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_EndorsementPage {
	public By SearchEntity_tap=By.id("110034896");
	public By policyNo_txt=By.id("Policy No.");
	public By policyChanges_btn=By.id("polChngID");
	public By EndorsementType_drp=By.id("Type of Endorsement");
	public By EndorsementNote_txt=By.id("Details");
	public By calculationType_drp=By.id("Endorsement Calculation Type");
	public By proceed_Btn=By.id("btnPrcd");
	public By BasicDetail_Btn=By.cssSelector("a[title='Basic Details']");
	public By BindEndorsement_btn=By.id("bindEndrID");
	public By FinancialType_drp=By.id("Financial/Non-Financial");
	public By MergeEndorsement_btn=By.id("mergeEndrID");
	public By EndorsementHistry_Btn=By.id("endHisBtn");
	public By EndorsementNumber=By.id("Number");
	/**
	 * Matches any button whose text contains Complete, so the first such button on the page is the
	 * one found.
	 */
	public By CompleteEdit_Btn=By.xpath("//button[contains(text(),'Complete')]");
	public By Nominee_Detail_Btn=By.id("Nominee Detail");
	public By Extension_Country_Name=By.id("Extension Country Name");
	public By RCNameTransferDate=By.id("RC Name Transfer Date");
	public By Endorsement_EffectiveDate=By.id("Effective Date");
	public By EndorsementSubType_drpdwn=By.id("Endorsement Sub Type");
	/**
	 * The XPath limits the match to input elements with this id.
	 */
	public By CordysReferenceNumber_txt=By.xpath("//input[@id='Cordys Reference Number']");
}
