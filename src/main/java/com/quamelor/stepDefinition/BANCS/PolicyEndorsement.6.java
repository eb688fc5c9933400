package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_EndorsementPage;
import com.quamelor.PageElements.Web.Bancs_RiskDetailsPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/*
 * Step definitions for endorsement work on a policy, among them adding and
 * removing add-on covers, changing geographical extensions, seating capacity,
 * no claim bonus, purchase date, and loading discount details.
 */
public class PolicyEndorsement {

	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_EndorsementPage endorsement;
	private Hooks base;
	private ReportOut report;
	private BANCSLogin loginTest;
	private Bancs_BasicDetailsPage BasicDetails;
	private PolicyCreation policyCreation;
	private Bancs_RiskDetailsPage riskPage;
	private CommonPage commanpage;

	@Given("Addittion of AddOn Covers")
	public void Addittion_of_AddOn_Covers() throws Exception {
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
		library.waitForInVisibilityOfElement(commanpage.load_img);
		String parent = base.getDriver().getWindowHandle();
		policyCreation.click_Button("Add Optional Cover");
		library.switch_to_required_window("AddRider.html");
		String ExtraAddCovers = null;
		ExtraAddCovers = readExcel.TestDataInMap.get("Add_Optional cover");
		System.out.println("Optional cover: " + ExtraAddCovers);
		By optCvr = By.xpath("//label[contains(text()," + "'" + ExtraAddCovers + "')]"
				+ "//ancestor::td/preceding-sibling::td/input");
		Thread.sleep(2000);
		wcontrol.clickJSEon(optCvr);
		library.waitForInVisibilityOfElement(commanpage.load_img);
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
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	@Given("Correction of seating capacity")
	public void Correction_of_seating_capacity() throws Exception {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(7000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		wcontrol.scrollToView(BasicDetails.SeatingCapacityTxt);
		if (readExcel.TestDataInMap.get("Changed_seating_capacity") != null
				&& !readExcel.TestDataInMap.get("Changed_seating_capacity").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.SeatingCapacityTxt);
			wcontrol.clearText(BasicDetails.SeatingCapacityTxt);
			wcontrol.EnterValueon(BasicDetails.SeatingCapacityTxt,
					readExcel.TestDataInMap.get("Changed_seating_capacity"));
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		if (readExcel.TestDataInMap.get("Changed_No_of_Vehicle") != null
				&& !readExcel.TestDataInMap.get("Changed_No_of_Vehicle").isEmpty()) {
			library.waitForVisibilityOfElement(BasicDetails.No_of_wheels_Txt);
			wcontrol.clearText(BasicDetails.No_of_wheels_Txt);
			wcontrol.EnterValueon(BasicDetails.No_of_wheels_Txt,
					readExcel.TestDataInMap.get("Changed_No_of_Vehicle"));
			library.waitForInVisibilityOfElement(commanpage.load_img);
		}
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	@And("Deletion of AddOn Covers")
	public void Deletion_of_AddOn_Covers() throws Exception {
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

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
		if (readExcel.TestDataInMap.get("RemoveCover") != null
				&& !readExcel.TestDataInMap.get("RemoveCover").isEmpty()) {
			String optinal = readExcel.TestDataInMap.get("RemoveCover");

			By optCvr = By.xpath("//label[contains(text()," + "'" + optinal + "')]"
					+ "//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
		}
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}


	@Given("Addition of Geographical Extension")
	public void Addition_of_Geographical_Extension() throws Exception {

		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(7000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		if (readExcel.TestDataInMap.get("Extension_Country_Name") != null
				&& !readExcel.TestDataInMap.get("Extension_Country_Name").isEmpty()) {
			wcontrol.scrollToView(endorsement.Extension_Country_Name);
			library.waitForVisibilityOfElement(endorsement.Extension_Country_Name);
			wcontrol.DropdownSelectByText(endorsement.Extension_Country_Name,
					readExcel.TestDataInMap.get("Extension_Country_Name"));
		}
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	@Given("Deletion of Geographical Extension")
	public void Deletion_of_Geographical_Extension() throws Exception {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(7000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		if (readExcel.TestDataInMap.get("Changed_Extension_Country_Name") != null
				&& !readExcel.TestDataInMap.get("Changed_Extension_Country_Name").isEmpty()) {
			wcontrol.scrollToView(endorsement.Extension_Country_Name);
			library.waitForVisibilityOfElement(endorsement.Extension_Country_Name);
			wcontrol.DropdownSelectByText(endorsement.Extension_Country_Name,
					readExcel.TestDataInMap.get("Changed_Extension_Country_Name"));
		}
		library.switch_to_required_window(loginTest.Homepage);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		policyCreation.click_Button("Save");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.click_Button("Ok");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		policyCreation.Select_LeftMenu("Summary");
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	@And("Enter the Change of No Claim Bonus Details")
	public void Change_of_No_Claim_Bonus_Details_Financial() throws Throwable {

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

		library.waitForVisibilityOfElement(endorsement.RCNameTransferDate);

		wcontrol.scrollToView(riskPage.NCBdeclaration_drp);
		Thread.sleep(3000);
		wcontrol.DropdownSelectByvalue(riskPage.NCBdeclaration_drp, readExcel.TestDataInMap.get("NCBdeclaration"));

		wcontrol.DropdownSelectByvalue(riskPage.TransferofNCBPercent_DrpDwn,
				(readExcel.TestDataInMap.get("Transfer of NCB Percent")));

		wcontrol.DropdownSelectByvalue(riskPage.prevPolicyBonus_drp, readExcel.TestDataInMap.get("PrevPolicyBonus"));
		policyCreation.click_Button("Save");
		policyCreation.click_on_alert("Ok");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Change the Purchase Date")
	public void Change_of_purchase_date() throws Throwable {
		if (readExcel.TestDataInMap.get("Registration date") != null
				&& !readExcel.TestDataInMap.get("Registration date").isEmpty()) {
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
			library.waitForVisibilityOfElement(riskPage.registrationDate_txt);
			wcontrol.clearText(riskPage.registrationDate_txt);
			String registrationDate = null;
			if (readExcel.TestDataInMap.get("Registration date").equalsIgnoreCase("OutDated")) {
				registrationDate = library.DateincrementDecrement(-1, "dd/MM/yyyy");
			} else {
				registrationDate = readExcel.TestDataInMap.get("Registration date");
			}
			wcontrol.EnterValueon(riskPage.registrationDate_txt, registrationDate);

			wcontrol.EnterKeyon(riskPage.registrationDate_txt, Keys.TAB);
		} else {
			wcontrol.EnterValueon(riskPage.registrationDate_txt, report.getEffectiveDate());
		}
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(riskPage.ManufacturingYear_txt);
		if (readExcel.TestDataInMap.get("Manufacture Year") != null
				&& !readExcel.TestDataInMap.get("Manufacture Year").isEmpty())
			wcontrol.EnterValueon(riskPage.ManufacturingYear_txt, readExcel.TestDataInMap.get("Manufacture Year"));
		Thread.sleep(2000);
		policyCreation.click_Button("Save");
		policyCreation.click_on_alert("Ok");
		policyCreation.click_Button("Ok");
	}

	@And("Click On Risk Detail Tab")
	public void Click_on_Risk_Detail_Tab() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(6000);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		library.waitForInVisibilityOfElement(commanpage.load_img);
	}

	@And("Add Loading Discount Details")
	public void Add_Voluntary_excess_Discount() throws Throwable {

		By optCvr = By.xpath("//label[contains(text()," + "'" + "BASICOD" + "')]");
		Thread.sleep(3000);
		wcontrol.clickJSEon(optCvr);
		wcontrol.scrollToView(riskPage.LoadingDiscountDetails_btn);
		Thread.sleep(1000);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		library.waitForInVisibilityOfElement(commanpage.load_img);
		library.switch_to_required_window("COMMON/MultiSet.html?");
		Thread.sleep(2000);
		if (readExcel.TestDataInMap.get("Loading Discount Type") != null
				&& !readExcel.TestDataInMap.get("Loading Discount Type").isEmpty()) {
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn,
					readExcel.TestDataInMap.get("Loading Discount Type"));

		}
		if (readExcel.TestDataInMap.get("Premium of Cover") != null
				&& !readExcel.TestDataInMap.get("Premium of Cover").isEmpty()) {
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt, readExcel.TestDataInMap.get("Premium of Cover"));
		}
		if (readExcel.TestDataInMap.get("LD Rate") != null && !readExcel.TestDataInMap.get("LD Rate").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDRate_txt, readExcel.TestDataInMap.get("LD Rate"));

		}
		if (readExcel.TestDataInMap.get("LD Amount") != null && !readExcel.TestDataInMap.get("LD Amount").isEmpty()) {
			wcontrol.EnterValueon(riskPage.LDAmount_txt, readExcel.TestDataInMap.get("LD Amount"));
		}

		wcontrol.scrollToView(BasicDetails.save_btn);
		wcontrol.clickJSEon(BasicDetails.save_btn);
		policyCreation.click_Button("Ok");
		wcontrol.Clickon(BasicDetails.Delete_Btn);
		policyCreation.click_Button("Ok");
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");
	}

}
