/*
 * Locators for the kiosk and e-policy login pages and their Motor menu link.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Kiosk_EpolicyPage {
	public By UniqueID_txt = By.id("txtUniqueId");
	public By KioskID_txt = By.id("txtKioskId");
	public By Patner_rdoBtn = By.id("rdoPartner");
	public By Proceed_btn = By.id("btnProceed");
	public By Username_txt = By.id("txtUserName");
	public By Password_txt = By.id("txtPassword");
	public By EpolicyLogin_btn = By.id("btnLogin");
	public By KioskLogin_btn = By.id("btnKioskLogin");
	public By Go_btn = By.id("btnGo");
	public By EpolicyMotor_link = By.xpath("//a[text()='Motor']");
	/**
	 * Same XPath as EpolicyMotor_link: an a whose whole text is Motor.
	 */
	public By KioskMotor_link = By.xpath("//a[text()='Motor']");
}
