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
import io.cucumber.java.en.Then;

import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class PolicyEndorsement {
	private ExcelUtility readExcel;
	private  LibraryClass library;
	private  WebControl wcontrol;
	private  Hooks base;
	private  ReportOut report;
	private BANCSLogin loginTest;
	private  Bancs_BasicDetailsPage  BasicDetails;
	private  PolicyCreation policyCreation;
	private  Bancs_RiskDetailsPage riskPage;
	private  CommonPage commanpage;
	
	@And("Add the Cover of LL to Paid Driver")
	public void Add_the_Cover_of_LL_to_Paid_Driver() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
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
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String parent = base.getDriver().getWindowHandle();
		//Add Optional Cover
		policyCreation.click_Button("Add Optional Cover");
		library.switch_to_required_window("AddRider.html");
		String ExtraAddCovers = null;
		ExtraAddCovers =  readExcel.TestDataInMap.get("Add_Optional cover");
		System.out.println("Optional cover: "+ExtraAddCovers);
		By optCvr = By.xpath("//label[contains(text(),'" + ExtraAddCovers + "')]//ancestor::td/preceding-sibling::td/input");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);		
		//Save,Ok,Close
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);		
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.Clickon(By.id("Close"));
		library.waitForInVisibilityOfElement(commanpage.load_img);		
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		//Select the additional cover
		if (readExcel.TestDataInMap.get("SumInsuredGivenCover") != null && !(readExcel.TestDataInMap.get("SumInsuredGivenCover").isEmpty())) { 
			String optinal = readExcel.TestDataInMap.get("SumInsuredGivenCover");
			optCvr = By.xpath("//label[contains(text(),'" + optinal + "')]//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		if (readExcel.TestDataInMap.get("SumInsured") != null && !(readExcel.TestDataInMap.get("SumInsured").isEmpty())) { 
			wcontrol.clearText(riskPage.SumInsured);
			Thread.sleep(2000);
			wcontrol.EnterValueon(riskPage.SumInsured,readExcel.TestDataInMap.get("SumInsured"));
			library.waitForVisibilityOfElement(riskPage.SaveProperty_btn);
			wcontrol.clickJSEon(riskPage.SaveProperty_btn);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			policyCreation.click_Button("Ok");
		}		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		//Summary
		policyCreation.Select_LeftMenu("Summary");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		policyCreation.click_Button( "Calculate Premium");
	}

	@And("Delete the Cover of LL to Paid Driver")
	public void Delete_the_Covero_f_LL_to_Paid_Driver() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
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
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		
		//select the Cover to remove
		if (readExcel.TestDataInMap.get("RemoveCover") != null && !(readExcel.TestDataInMap.get("RemoveCover").isEmpty())) {
			String optinal = readExcel.TestDataInMap.get("RemoveCover");
			By optCvr = By.xpath("//label[contains(text(),'" + optinal + "')]//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
		}

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");

		//DeleteCvr
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		//Save
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		//Summary
		policyCreation.Select_LeftMenu("Summary");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		policyCreation.click_Button( "Calculate Premium");
	}
	
	@And("Delete the Trailer in Policy")
	public void Delete_the_Trailer_in_policy() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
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
	
		//Trailer Details
		library.waitForVisibilityOfElement(riskPage.TrailerDetails_btn);
		wcontrol.clickJSEon(riskPage.TrailerDetails_btn);
		library.switch_to_required_window("COMMON/MultiSet.html?");
		
		//Delete
		List<WebElement> deletes = base.getDriver().findElements(BasicDetails.Delete_Btn);
		for (int i = 0; i < deletes.size(); i++) {
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		policyCreation.click_Button("Ok");
		}
		
		//Close window and switch driver
		wcontrol.Clickon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		System.out.println(base.getDriver().getCurrentUrl());
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		//Save
		wcontrol.scrollToView(BasicDetails.save_btn);
		Thread.sleep(1000);
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		//Summary
		Thread.sleep(1000);
		 policyCreation.Select_LeftMenu("Summary");
	}
	
	@And("Delete the PA cover to soldiers or sailors")
	public void Delete_the_PA_cover_to_soldiers_sailors() throws Throwable {
		policyCreation.Select_LeftMenu( "Risk Details");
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
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		System.out.println("Optional cover: "+ readExcel.TestDataInMap.get("Optionalcover"));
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
	
	@Then("Correct the Detariff discount% age in policy")
	public void Correction_of_detariff_discount_age_in_policy() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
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
		library.waitForVisibilityOfElement(By.xpath("//label[contains(text(),'BASICOD')]"));
		wcontrol.clickJSEon(By.xpath("//label[contains(text(),'BASICOD')]"));
		String parent=base.getDriver().getWindowHandle();
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(riskPage.LoadingDiscountDetails_btn);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.switch_to_required_window("COMMON/MultiSet.html?");
		if(readExcel.TestDataInMap.get("Alter Loading Discount Type") != null && !(readExcel.TestDataInMap.get("Alter Loading Discount Type").isEmpty())) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,readExcel.TestDataInMap.get("Alter Loading Discount Type"));
		}
		if(readExcel.TestDataInMap.get("Alter Premium of Cover") != null && !(readExcel.TestDataInMap.get("Alter Premium of Cover").isEmpty())) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt,readExcel.TestDataInMap.get("Alter Premium of Cover"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Rate") != null && !(readExcel.TestDataInMap.get("Alter LD Rate").isEmpty())) {
			library.waitForVisibilityOfElement(riskPage.LDRate_txt);
			wcontrol.clearText(riskPage.LDRate_txt);
			wcontrol.EnterValueon(riskPage.LDRate_txt,readExcel.TestDataInMap.get("Alter LD Rate"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Amount") != null && !(readExcel.TestDataInMap.get("Alter LD Amount").isEmpty())) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt,readExcel.TestDataInMap.get("Alter LD Amount"));
		}
		By save_btn=By.id("SaveBtn");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		Thread.sleep(1000);
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveBtnCvr"));
		wcontrol.Clickon(By.id("SaveBtnCvr"));
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveButton"));
		wcontrol.Clickon(By.id("SaveButton"));
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
		}
	
	@Then("Inclusion the Detariff discount in policy")
	public void Inclusion_of_detariff_discount_in_policy() throws Exception {
		policyCreation.Select_LeftMenu( "Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon( BasicDetails.ApplicationReferenceCode_txt, "value");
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
		library.waitForVisibilityOfElement(By.xpath("//label[contains(text(),'BASICOD')]"));
		wcontrol.clickJSEon(By.xpath("//label[contains(text(),'BASICOD')]"));
		String parent=base.getDriver().getWindowHandle();
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(riskPage.LoadingDiscountDetails_btn);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.switch_to_required_window("COMMON/MultiSet.html?");
		if(readExcel.TestDataInMap.get("Alter Loading Discount Type") != null && !(readExcel.TestDataInMap.get("Alter Loading Discount Type").isEmpty())) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,readExcel.TestDataInMap.get("Alter Loading Discount Type"));
		}
		if(readExcel.TestDataInMap.get("Alter Premium of Cover") != null && !(readExcel.TestDataInMap.get("Alter Premium of Cover").isEmpty())) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt,readExcel.TestDataInMap.get("Alter Premium of Cover"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Rate") != null && !(readExcel.TestDataInMap.get("Alter LD Rate").isEmpty())) {
			library.waitForVisibilityOfElement(riskPage.LDRate_txt);
			wcontrol.clearText(riskPage.LDRate_txt);
			wcontrol.EnterValueon(riskPage.LDRate_txt,readExcel.TestDataInMap.get("Alter LD Rate"));
		}
		if(readExcel.TestDataInMap.get("Alter LD Amount") != null && !(readExcel.TestDataInMap.get("Alter LD Amount").isEmpty())) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt,readExcel.TestDataInMap.get("Alter LD Amount"));
		}
		By save_btn=By.id("SaveBtn");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(parent);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveBtnCvr"));
		wcontrol.clickJSEon(By.id("SaveBtnCvr"));
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		library.waitForVisibilityOfElement(By.id("SaveButton"));
		wcontrol.clickJSEon(By.id("SaveButton"));
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	@And("Get and store the Endorsorsement Policy number")
	public void set_EndorsementPolicNumber() {
		library.waitForInVisibilityOfElement(commanpage.load_img);	
		wcontrol.scrollUpDown(-2000);
		report.setPolicyNumber(wcontrol.GetTexton(BasicDetails.policyNumber_label));
	}
	
	
}
