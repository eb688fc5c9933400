/*
 * Locators for a policy renewal and payment page: policy, vehicle, KYC, birth date and contact
 * inputs, the terms checkbox, payment buttons, a loader and the result message.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class InfinityPage {
	public By PolicyNumber_txt = By.id("policyNumber");
	public By VehicleNo_txt = By.id("vehicleNumber");
	public By Loading = By.cssSelector("div.loader");
	public By KYCNumber_txt = By.id("kycNumber");
	/**
	 * Matches any input inside a p-calendar element; findElement takes the first.
	 */
	public By DOB_cdr = By.cssSelector("p-calendar input");
	public By termsAndCondition_cBtn = By.id("termsAndConditions");
	public By ContactNo_txt = By.id("contact");
	public By PaymentProceed_Btn = By.id("proceed");
	public By DiffBank_Btn = By.id("otherBanks");
	public By Success_Btn = By.cssSelector("button.success");
	public By Msg = By.id("resultMessage");
	public By RenewalPolicyNumber_txt = By.id("renewalPolicyNumber");
}
