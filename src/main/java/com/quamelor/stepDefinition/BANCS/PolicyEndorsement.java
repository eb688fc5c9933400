package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_EndorsementPage;
import com.quamelor.PageElements.Web.Bancs_RiskDetailsPage;
import com.quamelor.PageElements.Web.Bancs_SummaryPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;

import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

/**
 * Step methods for the endorsement flows in the BANCS policy screens, along
 * with the shared fields and the constructor that wires in page objects and
 * helpers.
 */
public class PolicyEndorsement {

	private String TestId = null;
	private String sheetName = null;
	private String EngineNo = null;
	private String ChassisNo = null;
	private Map<String, String> InputData;
	private Bancs_SummaryPage summaryPage;
	public String InstrumentNumber;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_EndorsementPage endorsement;
	private Hooks base;
	private ReportOut report;
	private BANCSLogin loginTest;
	private Bancs_BasicDetailsPage BasicDetails;
	private PolicyCreation policyCreation;
	private PolicyCancellation policyCancellation;
	private Bancs_RiskDetailsPage riskPage;
	private CommonPage commanpage;
	private String parentWindow;

	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";
	private String BussinessPartner = null;
	private double SumOfEndorsementPremium;
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public PolicyEndorsement(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_EndorsementPage endorsement, Hooks base, ReportOut report, BANCSLogin logintest,
			Bancs_BasicDetailsPage BasicDetails, PolicyCreation policycreation, PolicyCancellation policyCancellation,
			Bancs_RiskDetailsPage riskPage, CommonPage commanpage,Bancs_SummaryPage summaryPage) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.endorsement = endorsement;
		this.base = base;
		this.report = report;
		this.loginTest = logintest;
		this.BasicDetails = BasicDetails;
		this.policyCreation = policycreation;
		this.policyCancellation = policyCancellation;
		this.riskPage = riskPage;
		this.commanpage = commanpage;
		this.summaryPage=summaryPage;
	}

	@And("Enter the Search Details")
	public void Enter_the_Search_Details() throws Throwable {
		library.waitForVisibilityOfElement(endorsement.policyNo_txt);
		wcontrol.EnterValueon(endorsement.policyNo_txt, readExcel.TestDataInMap.get("policy Number"));

	}

	@And("Enter the Endorsement Details")
	public void Enter_the_Endorsement_Details() throws Exception {

		library.removeattribute(BasicDetails.PolicyInceptionDate_Dte);
		String inceptionDate = wcontrol.GetAttributeValueon(BasicDetails.PolicyInceptionDate_Dte, "value");
		report.setPolicyInceptionDate(inceptionDate);
		System.out.println("Inception : " + report.getPolicyInceptionDate());

		library.switch_to_required_window("EndorsementInitiation.html?");
		Thread.sleep(2000);
		wcontrol.DropdownSelectByText(endorsement.FinancialType_drp, readExcel.TestDataInMap.get("FinancialType"));
		System.out.println(readExcel.TestDataInMap.get("FinancialType"));
		String Type = readExcel.TestDataInMap.get("FinancialType");
		if (report.getCordysReferenceNo() != null) {
			library.waitForVisibilityOfElement(endorsement.CordysReferenceNumber_txt);
			wcontrol.EnterValueon(endorsement.CordysReferenceNumber_txt, report.getCordysReferenceNo());
		}
		library.waitForVisibilityOfElement(endorsement.EndorsementType_drp);
		library.waitForClickableElement(endorsement.EndorsementType_drp);
		wcontrol.DropdownSelectByText(endorsement.EndorsementType_drp, readExcel.TestDataInMap.get("Endorsement Type"));
		// Endorsement Sub Type
		if(readExcel.TestDataInMap.get("Endorsement Sub Type")!=null && !readExcel.TestDataInMap.get("Endorsement Sub Type").isEmpty())
		{
		library.waitForVisibilityOfElement(endorsement.EndorsementSubType_drpdwn);
		library.waitForClickableElement(endorsement.EndorsementSubType_drpdwn);
		Thread.sleep(1000);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.DropdownSelectByText(endorsement.EndorsementSubType_drpdwn,
				readExcel.TestDataInMap.get("Endorsement Sub Type"));
		}
		// Endorsement Effective Date; failures here are ignored
		try {
			library.waitForVisibilityOfElement(endorsement.Endorsement_EffectiveDate);
			wcontrol.clearText(endorsement.Endorsement_EffectiveDate);
			wcontrol.EnterValueon(endorsement.Endorsement_EffectiveDate, report.getPolicyInceptionDate());
			wcontrol.EnterKeyon(endorsement.Endorsement_EffectiveDate, Keys.TAB);
			} catch (Exception e) {
		}
		// Endorsement Note
		if(readExcel.TestDataInMap.get("Endorsement Note")!=null && !readExcel.TestDataInMap.get("Endorsement Note").isEmpty())
		{
			Thread.sleep(2000);
		wcontrol.EnterValueon(endorsement.EndorsementNote_txt, readExcel.TestDataInMap.get("Endorsement Note"));
		}
		if(Type.equalsIgnoreCase("Financial"))
		{
		wcontrol.DropdownSelectByText(endorsement.calculationType_drp,
				readExcel.TestDataInMap.get("Endorsement Calculation Type"));
		}
		wcontrol.Clickon(endorsement.proceed_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");

		Thread.sleep(12000);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.waitForVisibilityOfElement(endorsement.EndorsementNumber);
		String EndorsementNumber = wcontrol.GetTexton(endorsement.EndorsementNumber);
		report.setEndorsementNumber(EndorsementNumber);
		System.out.println(report.getEndorsementNumber());

	}

	@And("Verify the Updated Details")
	public void Verify_the_Updated_Details() throws Throwable {
		wcontrol.Clickon(endorsement.SearchEntity_tap);
		policyCancellation.enter_basic_search_details();
		
		policyCreation.click_Button("Search");
		policyCreation.clickon_HyperLink("policy Number");
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		// verifying the contract number
		if(readExcel.TestDataInMap.get("ContractNo")!=null && !readExcel.TestDataInMap.get("ContractNo").isEmpty())
		{
		String exp_stat = readExcel.TestDataInMap.get("ContractNo");
		String act_stat = null;
		library.removeattribute(BasicDetails.ContractNo_txt, "disabled", "disabled");
		act_stat = wcontrol.GetAttributeValueon(BasicDetails.ContractNo_txt, "value");
		System.out.println("exp: " + exp_stat + ",act: " + act_stat);
		Assert.assertEquals(act_stat, exp_stat, "Status does not match");
		}
	}

	@And("Verify Change in Body Type Correction")
	public void Verify_change_in_body_type_correction() throws Throwable {

		// open the risk details menu
				policyCreation.Select_LeftMenu("Risk Details");
				base.getDriver().switchTo().defaultContent();
				base.getDriver().switchTo().frame("display");
				base.getDriver().switchTo().frame("containerFrame");
				By link = By.xpath("//p[text()='1']");
				wcontrol.Clickon(link);
				// Reading the body type from the risk details page
				base.getDriver().switchTo().defaultContent();
				base.getDriver().switchTo().frame("display");
				base.getDriver().switchTo().frame("containerFrame");
				
					
						String exp_stat = readExcel.TestDataInMap.get("BodyType");
						String act_stat = null;
						library.removeattribute(riskPage.bodyType_txt, "disabled", "disabled");
						act_stat = wcontrol.GetAttributeValueon(riskPage.bodyType_txt, "value");
						System.out.println("exp: " + exp_stat + ",act: " + act_stat);
						Assert.assertEquals(act_stat, exp_stat, "Status does not match");
					
				
			}
			
		
		

	@And("Enter the Contract Number Correction details")
	public void Contract_Number_Correction() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Contract Number Correction")) {
			if (readExcel.TestDataInMap.get("Funded") != null
					&& !readExcel.TestDataInMap.get("Funded").isEmpty()) {
				wcontrol.scrollUpDown(500);
				wcontrol.DropdownSelectByText(BasicDetails.Funded_drp, readExcel.TestDataInMap.get("Funded"));
			}
			if (readExcel.TestDataInMap.get("ContractNo") != null
					&& !readExcel.TestDataInMap.get("ContractNo").isEmpty()) {
				wcontrol.clearText(BasicDetails.ContractNo_txt);
				String contractNo = readExcel.TestDataInMap.get("ContractNo").trim();
				wcontrol.EnterValueon(BasicDetails.ContractNo_txt,
						contractNo);
			}
			
		}
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Enter the Addition or Deletion of Financier details")
	public void Addition_Deletion_of_Financier_details() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Addition / Deletion of Financier details")) {
			library.waitForVisibilityOfElement(BasicDetails.financiarDetails_btn);
			wcontrol.Clickon(BasicDetails.financiarDetails_btn);
			library.switch_to_required_window("MultiSet.html?");
			if (readExcel.TestDataInMap.get("FinanciarName")!= null
					&& !readExcel.TestDataInMap.get("FinanciarName").isEmpty()) {
				if (wcontrol.DisplayStatus(BasicDetails.financiarName_txt)) {
					wcontrol.clearText(BasicDetails.financiarName_txt);
				} else {
					wcontrol.Clickon(BasicDetails.Add_Btn);
				}
				wcontrol.EnterValueon(BasicDetails.financiarName_txt, readExcel.TestDataInMap.get("FinanciarName"));
			}
			if (readExcel.TestDataInMap.get("Branch") != null
					&& !readExcel.TestDataInMap.get("Branch").isEmpty()) {
				wcontrol.clearText(BasicDetails.branch_txt);
				wcontrol.EnterValueon(BasicDetails.branch_txt, readExcel.TestDataInMap.get("Branch"));
			}
			if (readExcel.TestDataInMap.get("AgreementType")!= null
					&& !readExcel.TestDataInMap.get("AgreementType").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.agreementType_drp, readExcel.TestDataInMap.get("AgreementType"));
			}
			if (readExcel.TestDataInMap.get("FinanciarName2") != null
					&& !readExcel.TestDataInMap.get("FinanciarName2").isEmpty()) {
				if (wcontrol.DisplayStatus(BasicDetails.financiarName2_txt)){
					wcontrol.clearText(BasicDetails.financiarName2_txt);
				} else {
					wcontrol.Clickon(BasicDetails.Add_Btn);
				}
				wcontrol.EnterValueon(BasicDetails.financiarName2_txt, readExcel.TestDataInMap.get("FinanciarName2"));
			}
			if (readExcel.TestDataInMap.get("Branch2") != null
					&& !readExcel.TestDataInMap.get("Branch2").isEmpty()) {
				wcontrol.clearText(BasicDetails.branch2_txt);
				wcontrol.EnterValueon(BasicDetails.branch2_txt, readExcel.TestDataInMap.get("Branch2"));
			}
			if (readExcel.TestDataInMap.get("AgreementType2") != null
					&& !readExcel.TestDataInMap.get("AgreementType2").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.agreementType2_drp, readExcel.TestDataInMap.get("AgreementType2"));
			}
			if (readExcel.TestDataInMap.get("FinanciarName3") != null
					&& !readExcel.TestDataInMap.get("FinanciarName3").isEmpty()) {
				if (wcontrol.DisplayStatus(BasicDetails.financiarName3_txt)){
					wcontrol.clearText(BasicDetails.financiarName3_txt);
				} else {
					wcontrol.Clickon(BasicDetails.Add_Btn);
				}
				wcontrol.EnterValueon(BasicDetails.financiarName3_txt, readExcel.TestDataInMap.get("FinanciarName3"));
			}
			if (readExcel.TestDataInMap.get("Branch3") != null
					&& !readExcel.TestDataInMap.get("Branch3").isEmpty()) {
				wcontrol.clearText(BasicDetails.branch3_txt);
				wcontrol.EnterValueon(BasicDetails.branch3_txt, readExcel.TestDataInMap.get("Branch3"));
			}
			if (readExcel.TestDataInMap.get("AgreementType3") != null
					&& !readExcel.TestDataInMap.get("AgreementType3").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.agreementType3_drp, readExcel.TestDataInMap.get("AgreementType3"));
			}
		}
		
			policyCreation.click_Button("Save");
			policyCreation.click_Button("Ok");
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		
	}

	
	
	@And("Enter the Deletion of Financier details")
	public void Deletion_of_Financier_details() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Addition / Deletion of Financier details")) {
			library.waitForVisibilityOfElement(BasicDetails.financiarDetails_btn);
			wcontrol.Clickon(BasicDetails.financiarDetails_btn);
			library.switch_to_required_window("MultiSet.html?");
			List<WebElement> deletes=base.getDriver().findElements(BasicDetails.Delete_Btn);
			for(int i=0;i<deletes.size();i++)
			{
				wcontrol.Clickon(BasicDetails.Delete_Btn);
				policyCreation.click_Button("Ok");
			}
			
			wcontrol.Clickon(BasicDetails.Close_Btn);		
		}
		
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		
	}
	

	
	@And("Enter the Addition of Warranty Details")
	public void Addition_Deletion_of_Warranty() throws Throwable {
		
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		String parent_window = base.getDriver().getWindowHandle();
		library.waitForVisibilityOfElement(BasicDetails.WarrentyDetails_btn);
		wcontrol.scrollToView(BasicDetails.WarrentyDetails_btn);
		wcontrol.clickJSEon(BasicDetails.WarrentyDetails_btn);
		library.switch_to_required_window("MultiSet.html?");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Addition / Deletion of Warranty")) {
			if (readExcel.TestDataInMap.get("WarrantyCode")!= null
					&& !readExcel.TestDataInMap.get("WarrantyCode").isEmpty()) {

				if (base.getDriver().findElements(BasicDetails.warrentyCode_txt).size() > 0) {
					library.waitForVisibilityOfElement(BasicDetails.warrentyCode_txt);
					wcontrol.clearText(BasicDetails.warrentyCode_txt);
					wcontrol.EnterValueon(BasicDetails.warrentyCode_txt, readExcel.TestDataInMap.get("WarrantyCode"));
				} else {
					library.waitForVisibilityOfElement(BasicDetails.warrentyCode_drp);
					wcontrol.DropdownSelectByText(BasicDetails.warrentyCode_drp,readExcel.TestDataInMap.get("WarrantyCode"));
				}

			}
			wcontrol.clearText(BasicDetails.WarrentyDescription_txt);
			Thread.sleep(2000);
			wcontrol.EnterValueon(BasicDetails.WarrentyDescription_txt, readExcel.TestDataInMap.get("WarrantyName"));

			wcontrol.clearText(BasicDetails.WarrentyName_txt);
			Thread.sleep(2000);
			wcontrol.EnterValueon(BasicDetails.WarrentyName_txt, readExcel.TestDataInMap.get("WarrantyName"));
			if (readExcel.TestDataInMap.get("WarrantyType")!= null
					&& !readExcel.TestDataInMap.get("WarrantyType").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.WarrentyType_drp, readExcel.TestDataInMap.get("WarrantyType"));

			}
			if (readExcel.TestDataInMap.get("DeleteOption")!= null
					&& !readExcel.TestDataInMap.get("DeleteOption").isEmpty()) {
				wcontrol.DropdownSelectByText(BasicDetails.DeleteOption_drp, readExcel.TestDataInMap.get("DeleteOption"));
			}
			wcontrol.clickJSEon(BasicDetails.Save_Btn);
			library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
			wcontrol.clickJSEon(BasicDetails.Ok_btn);
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			base.getDriver().close();
			base.getDriver().switchTo().window(parent_window);
			policyCreation.Select_LeftMenu("Summary");
		}
	}


	@And("Enter the Deletion of Warranty Details")
	public void Deletion_of_Warranty() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		library.waitForVisibilityOfElement(BasicDetails.WarrentyDetails_btn);
		wcontrol.Clickon(BasicDetails.WarrentyDetails_btn);
		library.switch_to_required_window("MultiSet.html?");
		Thread.sleep(2000);
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		policyCreation.click_Button("Ok");
		Thread.sleep(2000);
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
	}

	
@And("Enter the Agent Code Correction details")
	public void Agent_Code_Correction() throws Exception {
		
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Agent Code Correction")) {
			if (readExcel.TestDataInMap.get("IMDCode") != null
					&& !readExcel.TestDataInMap.get("IMDCode").isEmpty()) {
				wcontrol.scrollUpDown(500);
				wcontrol.clearText(BasicDetails.IMDCode_txt);
				wcontrol.EnterValueon(BasicDetails.IMDCode_txt, readExcel.TestDataInMap.get("IMDCode"));
			}
			
			policyCreation.click_Button("Save");
			Thread.sleep(3000);
			
		}
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		
	}


	
@And("Enter the Change in Body Type Correction")
public void change_in_body_type_correction() throws Throwable {


policyCreation.Select_LeftMenu("Basic Details");
base.getDriver().switchTo().defaultContent();
library.switchFrame("display");
library.switchFrame("containerFrame");
library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");			
report.setAppReferenceNumber(ApplicationRefNo);

policyCreation.Select_LeftMenu("Risk Details");
base.getDriver().switchTo().defaultContent();
base.getDriver().switchTo().frame("display");
base.getDriver().switchTo().frame("containerFrame");
By link = By.xpath("//p[text()='1']");
library.waitForVisibilityOfElement(link);
wcontrol.Clickon(link);
// Entering the data in body type in risk details page
base.getDriver().switchTo().defaultContent();
base.getDriver().switchTo().frame("display");
base.getDriver().switchTo().frame("containerFrame");
base.getDriver().switchTo().frame("memberiframe0");

	wcontrol.clearText(riskPage.bodyType_txt);
	wcontrol.EnterValueon(riskPage.bodyType_txt, readExcel.TestDataInMap.get("BodyType"));
	wcontrol.EnterKeyon(riskPage.bodyType_txt, Keys.TAB);
	By save = By.xpath("//button[contains(text(),'Save')]");
	library.waitForVisibilityOfElement(save);
	wcontrol.clickJSEon(save);
	policyCreation.click_Button("Ok");
	
	policyCreation.Select_LeftMenu("Summary");
	
}
}
