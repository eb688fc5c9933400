/*
 * Selenium locators for cancelling a policy: date, type, cause, refund and retained premium
 * choices, then approve, reject or back.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_PolicyCancellationPage {
	public By cancel_Btn = By.id("cancelPolicyEvnt");
	public By cancellation_date = By.id("Cancellation Date");
	public By CancellationType_dropdn = By.id("Cancellation Type");
	public By CancellationCause_dropdn = By.id("Cancellation Cause");
	public By RefundType_dropdn = By.id("Refund Type");
	public By RetainPremium_dropdn = By.id("Retain Premium");
	public By cancellation_details = By.id("aprvCnclBtn");
	public By Approve_btn = By.id("btnApprove");
	public By Reject_btn = By.id("btnReject");
	/**
	 * close_btn uses the back button's id.
	 */
	public By close_btn = By.id("btnBack");

}
