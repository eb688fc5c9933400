package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_EndorsementPage;
import com.quamelor.PageElements.Web.Bancs_RiskDetailsPage;
import com.quamelor.PageElements.Web.Bancs_SummaryPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;

import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

public class PolicyEndorsement {
	private Bancs_SummaryPage summaryPage;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_EndorsementPage endorsement;
	private Hooks base;
	private BANCSLogin loginTest;
	private ReportOut report;
	private Bancs_BasicDetailsPage BasicDetails;
	private PolicyCreation policyCreation;
	private Bancs_RiskDetailsPage riskPage;
	private CommonPage commanpage;
	public String InstrumentNumber;
	@And("Update the Nominee Details")
	public void Nominee_Details_Updated() throws Throwable {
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
		library.waitForVisibilityOfElement(endorsement.Nominee_Detail_Btn);
		wcontrol.scrollToView(endorsement.Nominee_Detail_Btn);
		Thread.sleep(3000);
		wcontrol.clickJSEon(endorsement.Nominee_Detail_Btn);
		library.switch_to_required_window("MultiSet.html?pRule=NOM-DTL&pParameterName=Nominee");
		if(readExcel.TestDataInMap.get("Nominee Name")!=null && !(readExcel.TestDataInMap.get("Nominee Name")).isEmpty()){
			wcontrol.clearText(riskPage.NomineeName_txt);
			wcontrol.EnterValueon(riskPage.NomineeName_txt,readExcel.TestDataInMap.get("Nominee Name"));
		}
		if(readExcel.TestDataInMap.get("Nominee Relationship")!=null && !(readExcel.TestDataInMap.get("Nominee Relationship")).isEmpty()){
			wcontrol.DropdownSelectByText(riskPage.NomineeRelationship_txt,readExcel.TestDataInMap.get("Nominee Relationship"));
		}
		wcontrol.Clickon(BasicDetails.Save_Btn);
		wcontrol.Clickon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().defaultContent();
		library.switch_to_required_window("AddRiskPOC.html?");
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}
	@And("Enter the Nominee Details for Deletion")
	public void Nominee_Details_Deletion() throws Throwable {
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
		library.waitForVisibilityOfElement(endorsement.Nominee_Detail_Btn);
		wcontrol.scrollToView(endorsement.Nominee_Detail_Btn);
		Thread.sleep(3000);
		wcontrol.clickJSEon(endorsement.Nominee_Detail_Btn);
		library.switch_to_required_window("MultiSet.html?pRule=NOM-DTL&pParameterName=Nominee");
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}
	@And("Add on Agent Commision Persentage")
	public void Add_on_Agent_Commision_Persentage() throws Throwable{
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.IMDCode_txt);
		String IMDCode = wcontrol.GetAttributeValueon(BasicDetails.IMDCode_txt, "value");
		System.out.println("IMD:"+IMDCode);
		policyCreation.Select_LeftMenu("Policy Relations");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		Thread.sleep(3000);
		List<WebElement> listOfIMDCode = base.getDriver().findElements(By.xpath("//*[@id='Party Code']"));
		wcontrol.scrollDown();
		for (int i = 1; i < listOfIMDCode.size(); i++) {
			wcontrol.MoveToElement(listOfIMDCode.get(i));
			String Endo_IMDCode = listOfIMDCode.get(i).getText();
			System.out.println(Endo_IMDCode);
			if (Endo_IMDCode.equalsIgnoreCase(IMDCode)) {
				WebElement ViewPartyDetails = listOfIMDCode.get(i)
						.findElement(By.xpath("(//*[@id='Party Code'])["+i+"]//parent::div//parent::div/parent::div/parent::td//following-sibling::td/button"));
				library.waitForVisibilityOfElement(ViewPartyDetails);
			    library.waitForClickableElement(ViewPartyDetails);
				 wcontrol.Clickon(ViewPartyDetails);
				library.waitForVisibilityOfElement(BasicDetails.CommissionPercentage_txt);
				wcontrol.scrollToView(BasicDetails.CommissionPercentage_txt);
				Thread.sleep(2000);
				wcontrol.clearText(BasicDetails.CommissionPercentage_txt);
				wcontrol.EnterValueon(BasicDetails.CommissionPercentage_txt, readExcel.TestDataInMap.get("Commision Percentage"));
				library.waitForVisibilityOfElement(BasicDetails.CommisionSave_Btn);
				wcontrol.Clickon(BasicDetails.CommisionSave_Btn);
				break;
			}
			
		}
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}
	@And("Enter the Change of VehicleIDV")
	public void Change_of_VehicleIDV()throws Exception{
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
		wcontrol.scrollToView(riskPage.vehicleIDV_txt);
		library.waitForVisibilityOfElement(riskPage.vehicleIDV_txt);
		wcontrol.clearText(riskPage.vehicleIDV_txt);
		wcontrol.EnterValueon(riskPage.vehicleIDV_txt,readExcel.TestDataInMap.get("VehicleIDV"));	
		wcontrol.scrollPageEnd();
		Thread.sleep(2000);
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	@And("Change the Name and Name Transfer Date")
	public void Change_the_Name_and_NameTransfer_date() throws Exception {
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.PolicyHolderName);
		wcontrol.clearText(BasicDetails.Policy_holder_codetxt);
		wcontrol.EnterValueon(BasicDetails.Policy_holder_codetxt, readExcel.TestDataInMap.get("AlteredPolicyHolder"));
		wcontrol.EnterKeyon(BasicDetails.Policy_holder_codetxt, Keys.TAB);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo = wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		report.setAppReferenceNumber(ApplicationRefNo);
		System.out.println(report.getAppReferenceNumber());
		By save_btn = By.id("Save");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.clickJSEon(save_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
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
		library.waitForVisibilityOfElement(riskPage.NameTransferDate);
		wcontrol.clearText(riskPage.NameTransferDate);
		Thread.sleep(2000);
		wcontrol.clickJSEon(riskPage.NameTransferDate);
		library.waitForVisibilityOfElement(By.xpath("//td[contains(@class,'today')]"));
		wcontrol.clickJSEon(By.xpath("//td[contains(@class,'today')]"));
		wcontrol.scrollPageEnd();
		By save = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	
	@Then("Verfiy the Premium Due in Summary Page")
	public void Verfiy_the_total_Premium_Due() throws Exception{
		wcontrol.scrollDown();
		library.removeattribute(summaryPage.PremiumDetails_txt, "disabled", "disabled");
		String Premium = wcontrol.GetAttributeValueon(summaryPage.PremiumDetails_txt, "value");
		System.out.println("Premium: "+Premium);
		library.removeattribute(summaryPage.TotalTaxes_txt, "disabled", "disabled");
		String TotalTaxes = wcontrol.GetAttributeValueon(summaryPage.TotalTaxes_txt, "value");
		System.out.println("TotalTaxes: "+TotalTaxes);
		library.removeattribute(summaryPage.TotalPremiumDue_txt, "disabled", "disabled");
		String TotalPremium = wcontrol.GetAttributeValueon(summaryPage.TotalPremiumDue_txt, "value");
		System.out.println(TotalPremium);
		double premium = Double.parseDouble(Premium);
		double totalTaxes = Double.parseDouble(TotalTaxes);
		double totalPremium = Double.parseDouble(TotalPremium);
		double sumOfPremium = premium+totalTaxes;
		System.out.println("sumOfPremium: "+sumOfPremium);
		Assert.assertEquals(totalPremium, sumOfPremium, "Total Premium Due does not Match");
	}
	private double SumOfEndorsementPremium;
	@Then("Verify the Total Endorsement Amount in summary page")
	public void Verify_the_TotalEndorsement_Amount() throws Exception{
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		policyCreation.click_Button("Calculate Premium");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		Verfiy_the_total_Premium_Due();
		library.removeattribute(summaryPage.EndorsementPremium_txt, "disabled", "disabled");
		String EndorsementPremium = wcontrol.GetAttributeValueon(summaryPage.EndorsementPremium_txt, "value");
		System.out.println("EndorsementPremium: "+EndorsementPremium);
		library.removeattribute(summaryPage.EndorsementGST_txt, "disabled", "disabled");
		String EndorsementGST = wcontrol.GetAttributeValueon(summaryPage.EndorsementGST_txt, "value");
		System.out.println("EndorsementGST: "+EndorsementGST);
		double endorsementPremium = Double.parseDouble(EndorsementPremium);
		double endorsementGST = Double.parseDouble(EndorsementGST);
		SumOfEndorsementPremium = endorsementPremium+endorsementGST;
		System.out.println("SumOfEndorsementPremium: "+SumOfEndorsementPremium);	
	}
	@And("Enter the Increase or Decrease of IDV")
	public void Increase_or_Decrease_of_IDV() throws Exception{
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
		wcontrol.scrollToView(riskPage.vehicleIDV_txt);
		library.waitForVisibilityOfElement(riskPage.vehicleIDV_txt);
		wcontrol.clearText(riskPage.vehicleIDV_txt);
		wcontrol.EnterValueon(riskPage.vehicleIDV_txt,readExcel.TestDataInMap.get("VehicleIDV"));	
		wcontrol.scrollPageEnd();
		Thread.sleep(2000);
		library.waitForVisibilityOfElement(BasicDetails.save_btn);
		wcontrol.clickJSEon(BasicDetails.save_btn);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}
	@Given("Enter Collection Details for Endorsement")
	public void enter_bank_details_for_endorsement() throws Exception {
		library.waitForInVisibilityOfElement(commanpage.load_img);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.CreateCollection_btn);
		wcontrol.clickJSEon(BasicDetails.CreateCollection_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String InstrumentDate = null;
		if(report.getPolicyInceptionDate()!=null && !(report.getPolicyInceptionDate().isEmpty())) {
			InstrumentDate = library.DateincrementDecrement(-1, report.getPolicyInceptionDate(), "dd/MM/yyyy");
		}else{
			InstrumentDate = library.DateincrementDecrement(-10,"dd/MM/yyyy");
		}		
		Thread.sleep(3000);
		library.switch_to_required_window("ACCOUNTING/PCACC");
		// Reopen the collection window if it came up without the collection form
		int limit = 0;
		while(base.getDriver().findElements(summaryPage.collectionMode_drp).size()==0 && limit<=4) {
			base.getDriver().close();
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.click_Button("Create Collection");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			Thread.sleep(3000);
			library.switch_to_required_window("ACCOUNTING/PCACC");
			limit++;
		}
		library.waitForVisibilityOfElement(summaryPage.collectionMode_drp);
		wcontrol.DropdownSelectByText(summaryPage.collectionMode_drp, readExcel.TestDataInMap.get("Collection Mode"));
		library.waitForVisibilityOfElement(summaryPage.instrumentNumber_txt);
		if (readExcel.TestDataInMap.get("Instrument Number").equalsIgnoreCase("Random")) {
			InstrumentNumber = library.generateRandomNumbers(9, 999999999);
		} else {
			InstrumentNumber = readExcel.TestDataInMap.get("Instrument Number");
		}
		wcontrol.EnterValueon(summaryPage.instrumentNumber_txt, InstrumentNumber);

		wcontrol.scrollPageEnd();

		library.waitForVisibilityOfElement(summaryPage.appRefNumber_txt);
		wcontrol.EnterValueon(summaryPage.appRefNumber_txt, report.getAppReferenceNumber());
		library.waitForVisibilityOfElement(summaryPage.narration_txt);
		wcontrol.EnterValueon(summaryPage.narration_txt, readExcel.TestDataInMap.get("Narration Detail"));
		library.waitForVisibilityOfElement(summaryPage.instrumentDate_txt);
		wcontrol.clearText(summaryPage.instrumentDate_txt);
		wcontrol.EnterValueon(summaryPage.instrumentDate_txt, InstrumentDate);
		Thread.sleep(3000);
		library.waitForVisibilityOfElement(summaryPage.GetTotal_btn);
		wcontrol.Clickon(summaryPage.GetTotal_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(summaryPage.save_btn);
		wcontrol.Clickon(summaryPage.save_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.scrollPageEnd();
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(summaryPage.post_btn);
		wcontrol.Clickon(summaryPage.post_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String RecieptNumber = wcontrol.GetAttributeValueon(summaryPage.Reciept_txt, "value");
		report.setReceiptNumber(RecieptNumber);
		System.out.println(report.getReceiptNumber());
	}
	@And("Change of Cubic Capacity or GrossVehicleWeight")
	public void Change_Cubic_Capacity_GrossVehicleWeight() throws Exception{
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
		if(readExcel.TestDataInMap.get("CubicCapacity")!=null && !readExcel.TestDataInMap.get("CubicCapacity").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.CubicCapacity);
			wcontrol.clearText(riskPage.CubicCapacity);
			wcontrol.EnterValueon(riskPage.CubicCapacity, readExcel.TestDataInMap.get("CubicCapacity"));
		}if(readExcel.TestDataInMap.get("GrossVehicleWeight")!=null && !readExcel.TestDataInMap.get("GrossVehicleWeight").isEmpty()) {
			library.waitForVisibilityOfElement(riskPage.GrossVehicleWeight);
			wcontrol.clearText(riskPage.GrossVehicleWeight);
			wcontrol.EnterValueon(riskPage.GrossVehicleWeight,readExcel.TestDataInMap.get("GrossVehicleWeight"));						
		}
		wcontrol.scrollPageEnd();
		By save = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save);
		wcontrol.clickJSEon(save);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");		
	}
}
