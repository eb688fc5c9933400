/*
 * Selenium locators for a user ID span and an error dialog message.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class AD_AthenticatePage {
public By UserID=By.xpath("//*[@id='icondiv']/div[3]/span[3]");
public By error=By.cssSelector("[class='bootstrap-dialog-message']");

}
