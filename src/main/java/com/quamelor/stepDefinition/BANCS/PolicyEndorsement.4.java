package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_RiskDetailsPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.testng.Assert;

public class PolicyEndorsement {

	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Hooks base;
	private ReportOut report;
	private BANCSLogin loginTest;
	private Bancs_BasicDetailsPage BasicDetails;
	private PolicyCreation policyCreation;
	private Bancs_RiskDetailsPage riskPage;
	private CommonPage commanpage;

	@And("Verify TP Premium in cover")
	public void verify_TP_premium() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));

		library.waitForVisibilityOfElement(By.xpath("//label[contains(text(),'BASICTP')]"));
		wcontrol.clickJSEon(By.xpath("//label[contains(text(),'BASICTP')]"));
		
		library.waitForVisibilityOfElement(riskPage.CoverAnnualPremium);
		String TP_Premium =wcontrol.GetAttributeValueon(riskPage.CoverAnnualPremium,"value");
		
		if(TP_Premium.equals("")) {
			
			Assert.fail("No premium present");
		}
		
		else {
			
			System.out.println("Premium Amount: "+TP_Premium);
			
		}
		
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	@And("Change of Time Excess")
	public void Change_of_Time_Excess() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		if (readExcel.TestDataInMap.get("Time Excess") != null && !readExcel.TestDataInMap.get("Time Excess").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TimeExcess_drp);
			wcontrol.DropdownSelectByText(riskPage.TimeExcess_drp, readExcel.TestDataInMap.get("Time Excess"));
		}

		if (readExcel.TestDataInMap.get("Options Conveyance allowance") != null
				&& !readExcel.TestDataInMap.get("Options Conveyance allowance").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.ConveyanceAllow_drp);
			wcontrol.DropdownSelectByText(riskPage.ConveyanceAllow_drp,
					readExcel.TestDataInMap.get("Options Conveyance allowance"));
		}

		if (readExcel.TestDataInMap.get("EMI Time excess") != null
				&& !readExcel.TestDataInMap.get("EMI Time excess").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.EMI_Timeexcess);
			wcontrol.DropdownSelectByText(riskPage.EMI_Timeexcess, readExcel.TestDataInMap.get("EMI Time excess"));
		}

		if (readExcel.TestDataInMap.get("Options Time") != null
				&& !readExcel.TestDataInMap.get("Options Time").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.FranchiseOpt_drp);
			wcontrol.DropdownSelectByText(riskPage.FranchiseOpt_drp, readExcel.TestDataInMap.get("Options Time"));
		}

		if (readExcel.TestDataInMap.get("Time Excess for Daily Cash") != null
				&& !readExcel.TestDataInMap.get("Time Excess for Daily Cash").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.TimeExcessforDailyCash);
			wcontrol.DropdownSelectByText(riskPage.TimeExcessforDailyCash,
					readExcel.TestDataInMap.get("Time Excess for Daily Cash"));
		}
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	@And("Change of RTA location")
	public void Change_RTA_location() throws Throwable {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		if (readExcel.TestDataInMap.get("Changed_RTA_code") != null && !readExcel.TestDataInMap.get("Changed_RTA_code").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.RTACode_txt);
			wcontrol.clearText(riskPage.RTACode_txt);
			wcontrol.EnterValueon(riskPage.RTACode_txt, readExcel.TestDataInMap.get("Changed_RTA_code"));
			wcontrol.EnterKeyon(riskPage.RTACode_txt,Keys.TAB);
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		String RiskPageWindow = base.getDriver().getWindowHandle();
		wcontrol.scrollToView(riskPage.RTADetails_btn);
		library.waitForVisibilityOfElement(riskPage.RTADetails_btn);
		library.waitForClickableElement(riskPage.RTADetails_btn);
		wcontrol.clickJSEon(riskPage.RTADetails_btn);
		
		library.switch_to_required_window("RtaDataDetails.jsp");
		By RTALocation = By.xpath("//td[contains(text(),'" + readExcel.TestDataInMap.get("Changed_RTA Location") + "')]/preceding-sibling::td/a");
		library.waitForVisibilityOfElement(RTALocation);
		wcontrol.actionDoubleClick(RTALocation);
		base.getDriver().switchTo().window(RiskPageWindow);
		System.out.println(base.getDriver().getCurrentUrl());
		Thread.sleep(1000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	@And("Change of Manufacturing Year")
	public void Change_of_ManufacturingYear() throws Throwable {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);

		policyCreation.Select_LeftMenu("Risk Details");
		
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(riskPage.ManufacturingYear_txt);

		if (readExcel.TestDataInMap.get("Manufacture Year") != null && !readExcel.TestDataInMap.get("Manufacture Year").isEmpty()) 
		{
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, readExcel.TestDataInMap.get("Manufacture Year"));
		}
		else
		{
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, library.IncrementYear(-1));
		}
		
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	@And("Change fuel type")
	public void Change_fuel_type() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		if (readExcel.TestDataInMap.get("Fuel type") != null && !readExcel.TestDataInMap.get("Fuel type").isEmpty()) {
			
			wcontrol.scrollToView(riskPage.FuelType_drp);
			library.waitForVisibilityOfElement(riskPage.FuelType_drp);
			wcontrol.DropdownSelectByText(riskPage.FuelType_drp, readExcel.TestDataInMap.get("Fuel type"));
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
			
	}

	@And("Delete the Non electrical accessories")
	public void Delete_the_Non_electrical_accessories() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		library.waitForVisibilityOfElement(riskPage.NonElecAccess_btn);
		String parentwindow = base.getDriver().getWindowHandle();
		wcontrol.Clickon(riskPage.NonElecAccess_btn);
		library.switch_to_required_window("MultiSet.html");
		By delete_btn = By.cssSelector("img[title='Delete Row']");
		library.waitForVisibilityOfElement(delete_btn);
		wcontrol.Clickon(delete_btn);
		policyCreation.click_Button("Ok");
		library.waitForVisibilityOfElement(By.id("SaveBtn"));
		wcontrol.clickJSEon(By.id("SaveBtn"));
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(By.id("CloseBtn"));

		library.switch_to_required_window(parentwindow);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		System.out.println("Optional cover: "+readExcel.TestDataInMap.get("Optionalcover"));
		By optCvr = By.xpath("//label[contains(text(),'" + readExcel.TestDataInMap.get("Optionalcover") + "')]");
		library.waitForVisibilityOfElement(optCvr);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");	
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Change the Vehicle modal and Varient extension")
	public void Change_the_Vehicle_modal_and_Varient_extension() throws Throwable {

		policyCreation.Select_LeftMenu("Risk Details");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.clickJSEon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);

		if (readExcel.TestDataInMap.get("Alter make") != null && !readExcel.TestDataInMap.get("Alter make").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.vehicleMake_txt);
			wcontrol.scrollToView(riskPage.vehicleMake_txt);
			wcontrol.actionDropDown(riskPage.vehicleMake_txt, readExcel.TestDataInMap.get("Alter make"));
		}

		if (readExcel.TestDataInMap.get("Alter model") != null && !readExcel.TestDataInMap.get("Alter model").isEmpty()) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.vehiclemodel_txt);
			wcontrol.actionDropDown(riskPage.vehiclemodel_txt, readExcel.TestDataInMap.get("Alter model"));
		}

		if (readExcel.TestDataInMap.get("Alter varient") != null
				&& !readExcel.TestDataInMap.get("Alter varient").isEmpty()) {
			library.removeattribute(riskPage.Variant_extension_txt);
			library.waitForVisibilityOfElement(riskPage.Variant_extension_txt);
			wcontrol.scrollToView(riskPage.Variant_extension_txt);
			wcontrol.clearText(riskPage.Variant_extension_txt);
			wcontrol.EnterValueon(riskPage.Variant_extension_txt, readExcel.TestDataInMap.get("Alter varient"));
		}

		By save = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Add Electrical Accessories details")
	public void elec_ElecDetails() throws Exception {

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		String parentwindow = base.getDriver().getWindowHandle();
		library.waitForVisibilityOfElement(riskPage.ElectricAcces_btn);
		wcontrol.Clickon(riskPage.ElectricAcces_btn);
		library.switch_to_required_window("MultiSet.html");
		library.waitForVisibilityOfElement(riskPage.ElectricDevType_drp);
		wcontrol.DropdownSelectByText(riskPage.ElectricDevType_drp,readExcel.TestDataInMap.get("ElectricDeviceType"));
		wcontrol.clearText(riskPage.ElectricIDV_txt);
		wcontrol.EnterValueon(riskPage.ElectricIDV_txt, readExcel.TestDataInMap.get("ElectricalIDV"));
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		base.getDriver().close();
		base.getDriver().switchTo().window(parentwindow);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");		
	}

	@And("Add Non Electrical Accessories details")
	public void elec_nonElecDetails() throws Exception {
		
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		String parentwindow = base.getDriver().getWindowHandle();
		library.waitForVisibilityOfElement(riskPage.NonElecAccess_btn);
		wcontrol.Clickon(riskPage.NonElecAccess_btn);
		library.switch_to_required_window("MultiSet.html");
		library.waitForVisibilityOfElement(riskPage.NonElectricDevType_drp);
		wcontrol.DropdownSelectByText(riskPage.NonElectricDevType_drp,readExcel.TestDataInMap.get("NonElectricDeviceType"));
		wcontrol.EnterValueon(riskPage.NonElectricIDV_txt,readExcel.TestDataInMap.get("NonElectricalIDV"));
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		base.getDriver().close();
		base.getDriver().switchTo().window(parentwindow);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		By save=By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");		
	}
	
}
