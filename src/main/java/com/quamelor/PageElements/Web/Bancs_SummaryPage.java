/*
 * Locators for the premium summary and collection form of the policy application: the premium, tax
 * and endorsement amounts, the collection fields, the buttons that total, save and post, and the
 * receipt number.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_SummaryPage {
	public By PremiumDetails_txt = By.id("Premium");
	public By TotalTaxes_txt = By.id("Total Taxes");
	public By TotalPremiumDue_txt = By.id("Total Premium Due");
	public By EndorsementPremium_txt = By.id("Endorsement Premium");
	public By EndorsementGST_txt = By.id("Endorsement GST");
	public By generateCollec_btn = By.id("Generate Collection Receipt");
	public By collectionMode_drp = By.id("Collection Mode");
	public By instrumentNumber_txt = By.id("Instrument Number");
	public By appRefNumber_txt = By.id("Application Reference Number");
	public By narration_txt = By.id("Narration");
	public By instrumentDate_txt = By.id("Instrument Date");
	public By GetTotal_btn = By.id("GetTotal");
	/**
	 * Id SaveCollection; a different element from Bancs_RiskDetailsPage.save_btn.
	 */
	public By save_btn = By.id("SaveCollection");
	public By post_btn = By.id("Post");
	public By Reciept_txt = By.id("Receipt Number");
}
