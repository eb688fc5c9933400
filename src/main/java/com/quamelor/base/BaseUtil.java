/*
 * Declares public driver fields for Chrome, generic WebDriver, Appium and remote sessions, left
 * unset here.
 */
package com.quamelor.base;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.RemoteWebDriver;

/**
 *Separate class for driver instance
 *
 */
public class BaseUtil {
	
	public ChromeDriver driver;
	public WebDriver driver2;

	public AppiumDriver mDriver;
	public RemoteWebDriver driver3;
	
	}
