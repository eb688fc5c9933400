package com.quamelor.controls;

import org.openqa.selenium.By;

import com.quamelor.base.Hooks;

/**
 * Actions on the elements of a page
 *
 */
public class WebControl {

	private Hooks base;

	public WebControl(Hooks base) {
		this.base = base;
	}

	public void EnterValueon(By locator, String value) {
		base.getDriver().findElement(locator).sendKeys(value);
	}

	public void Clickon(By locator) {
		base.getDriver().findElement(locator).click();
	}
}
