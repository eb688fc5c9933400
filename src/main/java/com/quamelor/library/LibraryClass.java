package com.quamelor.library;

import java.time.Duration;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.quamelor.base.Hooks;

/**
 * Waits, frames and windows
 *
 */
public class LibraryClass {

	private Hooks base;

	public LibraryClass(Hooks base) {
		this.base = base;
	}

	private WebDriverWait waiter() {
		return new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait));
	}

	public void switchFrame(String frame) {
		waiter().until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(frame));
	}

	public void waitForVisibilityOfElement(By locator) {
		waiter().until(ExpectedConditions.visibilityOfElementLocated(locator));
	}
}
