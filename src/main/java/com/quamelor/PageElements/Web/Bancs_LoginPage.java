/*
 * Selenium locators for the login page: username, password and sign-in controls, plus the
 * authenticator and RSA token buttons.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_LoginPage {
	public By ProceedBtn=By.xpath("//a[@class='btn btn-primary btn-lg']");
	public By BANCS_Username_txt=By.id("pUserName");
	public By BANCS_Password_txt=By.id("textfield2");
	public By BANCS_Login_btn=By.cssSelector("a#signIn");
	public By BANCS_Authenticator_btn= By.cssSelector("button#authenticator");
	public By BANCS_RSAToken_btn=By.cssSelector("button#rsaToken");
}
