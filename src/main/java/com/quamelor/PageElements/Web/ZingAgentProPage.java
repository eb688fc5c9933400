/*
 * Locators for an agent portal: login, sample download and file upload, a modal close button,
 * mobile-number search and a loading image.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class ZingAgentProPage {
	public By Username_txt = By.id("username");
	public By Password_txt = By.id("password");
	public By Login_Btn = By.id("loginBtn");
	public By DownloadXlsx_btn = By.id("downloadSample");
	public By UploadXlsx_btn = By.id("uploadFile");
	/**
	 * The class attribute must equal ant-modal-close alone for this XPath to match.
	 */
	public By closeBtn = By.xpath("//button[@class='ant-modal-close']");
	public By MobileNoTxt = By.id("mobileNumber");
	public By SearchBtn = By.id("search");
	public By loadingImg = By.id("loadingImg");
}
