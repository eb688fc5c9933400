/*
 * Selenium locators for a batch request screen: module and batch code selects, policy and product
 * inputs, submit, request ID and the log table.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_ProposalCreationPage {
	public By module_drp=By.xpath("//*[@id='tblParameters']/tbody/tr[1]/td/div/div/div/div[2]/select");
	public By batchCode_drp=By.xpath("//select[@ng-model='batchCode']");
	public By policyNumber_txt=By.xpath("//input[@id='Policy Number']");
	public By RequestNo=By.xpath("//*[@class='bootstrap-dialog-message']");
	public By Submit = By.id("Submit");
	public By ViewLog = By.id("View Log");
	public By BatchRequestId = By.id("batchRequestId");
	/**
	 * Status and LogFile read the sixth and seventh cells of any row in the striped table, so with
	 * several rows the first match is returned.
	 */
	public By Status = By.xpath("//table[@class='table table-striped shadowClass']//td[6]/label");
	public By LogFile = By.xpath("//table[@class='table table-striped shadowClass']//td[7]//a");
	public By ProductCode = By.xpath("//input[@id='Product Code']");
	public By ErrorDescription = By.xpath("//table[@id='tblmember']/tbody/tr[2]/td[5]/div");
	public By BatchID_txt=By.xpath("//input[@id='Batch Id']");

}
