/*
 * Cucumber steps for the Break-In web application: open it from the configured URL, search a model
 * number, check that the displayed model number matches the searched one and submit, and compare
 * an on-screen message with the sheet's "Message" value. The model number comes from the Excel
 * column "ModelNumber" when it has text, otherwise from ReportOut. The search and verify steps
 * apply the same fallback, so the assertion compares against the value that was actually typed.
 * Each verification step takes a screenshot through BaseDefins once its assertion passes.
 */
package com.quamelor.stepDefinition.BreakIn;

import com.quamelor.PageElements.Web.Breakin_mainPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.Given;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.testng.Assert;

public class Breakin {

	private String TestId = null;
	private String sheetName = null;
	private Map<String, String> InputData;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Hooks base;
	private ReportOut report;
	private Breakin_mainPage Breakin;
	private BaseDefins baseDefins;

	public String Homepage = null;
	/**
	 * The path is built under the working directory with Windows backslash separators.
	 */
	private String workingDir = System.getProperty("user.dir");// Get the working directory
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";// Path for the input xlsx file

	/**
	 * The owner library builds a FrameworkConfig whose methods, such as BreakinAppUrl, return
	 * configured property values.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public Breakin(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol, Hooks base,
			ReportOut report, Breakin_mainPage Breakin, BaseDefins baseDef) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.base = base;
		this.report = report;
		this.Breakin = Breakin;
		this.baseDefins = baseDef;
	}

	/********************************************************
	 * NAME: login_in_application DESCRIPTION: This method is to open the Break-In
	 * application
	 *******************************************************/
	@Given("Login into the Breakin application")
	public void login_in_application() {
		// Besides loading the page, this sets the report application name in Data_Set to
		// "Break-In".
		base.getDriver().get(config.BreakinAppUrl());
		Data.setReportAppName("Break-In");
	}

	/********************************************************
	 * NAME: Enter Modelnumber/search DESCRIPTION: This method is to Enter
	 * Modelnumber and search
	 *******************************************************/
	@Given("Search by model number")
	public void Enter_Model_Number() {
		library.waitForVisibilityOfElement(Breakin.ModelNumberSearch);
		// A null or empty "ModelNumber" cell falls back to the model code held in ReportOut.
		if ((readExcel.TestDataInMap.get("ModelNumber") == null)
				|| (readExcel.TestDataInMap.get("ModelNumber").isEmpty())) {
			wcontrol.EnterValueon(Breakin.ModelNumberSearch, report.getModelCode());
		} else {
			wcontrol.EnterValueon(Breakin.ModelNumberSearch, readExcel.TestDataInMap.get("ModelNumber"));
		}

		library.waitForVisibilityOfElement(Breakin.Search_Btn);
		wcontrol.Clickon(Breakin.Search_Btn);
	}

	/********************************************************
	 * NAME: Verify model number and click submit DESCRIPTION: This method is to
	 * Verify modelnumber and click submit
	 * 
	 * @throws Exception
	 *******************************************************/
	@Given("Verify the model number and click Submit")
	public void Verify_modelNumber_and_click_submit() throws Exception {

		library.waitForVisibilityOfElement(Breakin.ModelNumber);
		String actual_modelnumber = wcontrol.GetTexton(Breakin.ModelNumber);
		System.out.println(actual_modelnumber);
		String exp_modelnumber = null;
		// Mirrors the fallback in Enter_Model_Number so the expected value is the one that was
		// searched.
		if ((readExcel.TestDataInMap.get("ModelNumber") == null)
				|| (readExcel.TestDataInMap.get("ModelNumber").isEmpty())) {
			exp_modelnumber = report.getModelCode();
		} else {
			exp_modelnumber = readExcel.TestDataInMap.get("ModelNumber");
		}
		// TestNG takes the actual value first; a mismatch throws AssertionError, so the submit
		// click and screenshot never run.
		Assert.assertEquals(actual_modelnumber, exp_modelnumber, "ModelNumber Miss-Match");
		library.waitForVisibilityOfElement(Breakin.submit_btn);
		wcontrol.Clickon(Breakin.submit_btn);
		baseDefins.takeScreenShot("Verify ScreenShot");
	}

	/********************************************************
	 * NAME: Verify the Error Message DESCRIPTION: This method is to
	 * Verify_errormessage
	 * 
	 * @throws Exception
	 *******************************************************/
	@Given("Verify the Error Message")
	public void Verify_errormessage() throws Exception {

		library.waitForVisibilityOfElement(Breakin.Message_txt);
		String actual_message = wcontrol.GetTexton(Breakin.Message_txt);
		System.out.println(actual_message);
		// The expected text is exactly the sheet's "Message" cell, with no trimming or fallback.
		Assert.assertEquals(actual_message, readExcel.TestDataInMap.get("Message"), "Message  Miss-Match");
		baseDefins.takeScreenShot("Verify ScreenShot");
	}

	/********************************************************
	 * NAME: clicon_search_button DESCRIPTION: This method is used for clicking the
	 * search button
	 * 
	 * @throws Exception
	 *******************************************************/
	@Given("Click on search button")
	public void clicon_search_button() throws Exception {

		// The XPath @class test matches only an element whose class attribute is exactly this
		// string in this order, not one that merely includes these classes.
		By search_btn = By.xpath("//span[@class='input-group-text border-start-0 bg-white']");
		library.waitForVisibilityOfElement(search_btn);
		wcontrol.Clickon(search_btn);
	}

}
