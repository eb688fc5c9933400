/*
 * Locators for a login form: user id, password and a button whose whole text is Login.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class neocore_LoginPage {
	public By UserId_txt = By.id("userId");
	public By Pwd_txt = By.id("password");
	public By Submit_Btn = By.xpath("//button[text()='Login']");
}
