/*
 * Locators for a model-number search page: the search field and button, the found model number,
 * the submit button and the message.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Breakin_mainPage {
	public By ModelNumberSearch = By.id("modelNumber");
	public By Search_Btn = By.id("btnSearch");
	public By ModelNumber = By.id("foundModelNumber");
	public By submit_btn = By.id("btnSubmit");
	public By Message_txt = By.id("message");
}
