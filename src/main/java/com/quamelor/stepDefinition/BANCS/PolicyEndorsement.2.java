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

/**
 * Cucumber steps for policy endorsements: vehicle colour, registration, engine and
 * chassis numbers, variant extension, laid-up dates, previous policy details, the policy
 * holder code, business partner tabs, party endorsement and insured details.
 */
public class PolicyEndorsement {

	private Hooks base;
	private ReportOut report;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private PolicyCreation policyCreation;
	private CommonPage commanpage;
	private Bancs_RiskDetailsPage riskPage;
	private String EngineNo = null;
	private String ChassisNo = null;
	private BANCSLogin loginTest;
	private Bancs_BasicDetailsPage BasicDetails;
	private String BussinessPartner = null;

	@And("Enter the Change in Vehicle Color")
	public void change_in_vehicle_color() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");

		// switch to risk frame for clicking on vehicle
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");

		// open the first vehicle
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		library.waitForVisibilityOfElement(riskPage.color_txt);
		wcontrol.autoSuggestDropdown(riskPage.color_txt, readExcel.TestDataInMap.get("VehicleColor"));

		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Enter the Change in Vehicle Identification Number")
	public void change_in_vehicle_Identification() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");

		// switch to risk frame for clicking on vehicle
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

		if ((readExcel.TestDataInMap.get("RegistrationNumberformat") != null)
				&& (!readExcel.TestDataInMap.get("RegistrationNumberformat").isEmpty())) {
			if (readExcel.TestDataInMap.get("RegistrationNumberformat").equalsIgnoreCase("NEW")) {
				wcontrol.clearText(riskPage.RegNumber1_txt);
				wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
				wcontrol.EnterKeyon(riskPage.RegNumber1_txt, Keys.TAB);

			} else {
				if ((readExcel.TestDataInMap.get("RegistrationNumber1") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber1").isEmpty())) {
					library.waitForVisibilityOfElement(riskPage.RegNumber1_txt);
					System.out.println(readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterKeyon(riskPage.RegNumber1_txt, Keys.TAB);

				}

				if ((readExcel.TestDataInMap.get("RegistrationNumber2") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber2").isEmpty())) {
					wcontrol.EnterValueon(riskPage.RegNumber2_txt, readExcel.TestDataInMap.get("RegistrationNumber2"));
					wcontrol.EnterKeyon(riskPage.RegNumber2_txt, Keys.TAB);
				}

				if ((readExcel.TestDataInMap.get("RegistrationNumber3") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber3").isEmpty())) {
					wcontrol.EnterValueon(riskPage.RegNumber3_txt, readExcel.TestDataInMap.get("RegistrationNumber3"));
					wcontrol.EnterKeyon(riskPage.RegNumber3_txt, Keys.TAB);
				}

				if ((readExcel.TestDataInMap.get("RegistrationNumber4") != null)
						&& (!readExcel.TestDataInMap.get("RegistrationNumber4").isEmpty())) {
					wcontrol.EnterValueon(riskPage.RegNumber4_txt, readExcel.TestDataInMap.get("RegistrationNumber4"));
					wcontrol.EnterKeyon(riskPage.RegNumber4_txt, Keys.TAB);
				}

			}
		}

		if ((readExcel.TestDataInMap.get("EngineNumber") != null)
				&& (!readExcel.TestDataInMap.get("EngineNumber").isEmpty())) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.EngineNumber_txt);
			wcontrol.clearText(riskPage.EngineNumber_txt);
			if (readExcel.TestDataInMap.get("Engine Number").equalsIgnoreCase("Random")) {
				EngineNo = "ENGINENO" + library.generateRandomNumbers(999999999);
			} else {
				EngineNo = readExcel.TestDataInMap.get("Engine Number");
			}
			wcontrol.EnterValueon(riskPage.EngineNumber_txt, EngineNo);
			report.setEngineNumber(EngineNo);
		}

		if ((readExcel.TestDataInMap.get("ChassisNumber") != null)
				&& (!readExcel.TestDataInMap.get("ChassisNumber").isEmpty())) {
			library.waitForInVisibilityOfElement(commanpage.load_img);
			library.waitForVisibilityOfElement(riskPage.ChassisNumber_txt);
			wcontrol.clearText(riskPage.ChassisNumber_txt);
			if (readExcel.TestDataInMap.get("Chassis Number").equalsIgnoreCase("Random")) {
				ChassisNo = "CHASSISN" + library.generateRandomNumbers(999999999);
			} else {
				ChassisNo = readExcel.TestDataInMap.get("ChassisNumber");
			}
			wcontrol.EnterValueon(riskPage.ChassisNumber_txt, ChassisNo);
			report.setChassisNumber(ChassisNo);
		}

		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Enter Vehicle Laid Up details")
	public void Vehicle_Laid_Up() throws Exception {

		policyCreation.Select_LeftMenu("Basic Details");

		// switch to the basic details frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		Thread.sleep(2000);

		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Vehicle Laid Up")) {
			if (readExcel.TestDataInMap.get("FromDate").equalsIgnoreCase("Random")) {
				String fromDate = null;
				fromDate = library.DateincrementDecrement(0, "dd/MM/yyyy");
				wcontrol.EnterValueon(BasicDetails.LaidUpFrom, fromDate);
			} else {
				wcontrol.EnterValueon(BasicDetails.LaidUpFrom, readExcel.TestDataInMap.get("FromDate"));
			}
			if (readExcel.TestDataInMap.get("ToDate").equalsIgnoreCase("Random")) {
				String ToDate = null;
				ToDate = library.DateincrementDecrement(5, "dd/MM/yyyy");
				wcontrol.EnterValueon(BasicDetails.LaidUpTo, ToDate);
			} else {
				wcontrol.EnterValueon(BasicDetails.LaidUpTo, readExcel.TestDataInMap.get("ToDate"));
			}
			policyCreation.click_Button("Save");
			Thread.sleep(2000);

		}
		base.getDriver().switchTo().window(loginTest.Homepage);
		policyCreation.Select_LeftMenu("Summary");

	}

	@And("Change in Previous policy Details")
	public void Change_in_Previous_policy_Details() throws Exception {
		policyCreation.Select_LeftMenu("Basic Details");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		wcontrol.Clickon(BasicDetails.PreviousPolicyDetails_Btn);
		library.switch_to_required_window("MultiSet.html?pRule=PREV-DTL");
		if (readExcel.TestDataInMap.get("Endorsement Type").equalsIgnoreCase("Change in Previous/Past Policy Details")) {
			if ((readExcel.TestDataInMap.get("policyEffectiveDate") != null)
					&& (!readExcel.TestDataInMap.get("policyEffectiveDate").isEmpty())) {
				wcontrol.clearText(BasicDetails.PolicyEffectiveDate_txt);
				wcontrol.EnterValueon(BasicDetails.PolicyEffectiveDate_txt,
						readExcel.TestDataInMap.get("policyEffectiveDate"));
			}
			if ((readExcel.TestDataInMap.get("PolicyEndDate") != null)
					&& (!readExcel.TestDataInMap.get("PolicyEndDate").isEmpty())) {
				wcontrol.clearText(BasicDetails.PolicyEndDate_txt);
				wcontrol.EnterValueon(BasicDetails.PolicyEndDate_txt,
						readExcel.TestDataInMap.get("PolicyEndDate"));
			}
			wcontrol.clickJSEon(BasicDetails.Save_Btn);
			Thread.sleep(2000);
			base.getDriver().switchTo().window(loginTest.Homepage);
			policyCreation.Select_LeftMenu("Summary");
		}
	}

	@And("Enter the Change in Vehicle Variant Extension")
	public void change_in_variant_extension() throws Throwable {
		policyCreation.Select_LeftMenu("Risk Details");

		// switch to risk frame for clicking on vehicle
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");

		// open the first vehicle
		By link = By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		library.switchFrame("memberiframe0");

		library.waitForVisibilityOfElement(riskPage.Variant_extension_txt);
		wcontrol.clearText(riskPage.Variant_extension_txt);
		wcontrol.EnterValueon(riskPage.Variant_extension_txt, readExcel.TestDataInMap.get("VariantExtension"));
		Thread.sleep(1000);
		By save_btn = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.clickJSEon(save_btn);
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");
	}

	@And("Get Policy Holder Code")
	public void get_policyholdercode() throws Throwable {
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		String HolderCode = null;
		library.waitForVisibilityOfElement(BasicDetails.Policy_holder_codetxt);
		HolderCode = wcontrol.GetAttributeValueon(BasicDetails.Policy_holder_codetxt, "value");
		report.setPolicyHolderCode(HolderCode);
		System.out.println(report.getPolicyHolderCode());
	}

	@And("Select {string} BusinessPartners Tab")
	public void click_Bussiness(String Tab) {

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("head");
		By TabType = By.xpath("//td[contains(text(),\"" + Tab + "\")]");
		library.waitForVisibilityOfElement(TabType);
		library.waitForVisibilityOfElement(TabType);
		library.waitForClickableElement(TabType);
		wcontrol.Clickon(TabType);

	}

	@And("Enter Policy Holder Search Details")
	public void Enter_policy_search_details() {

		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.waitForVisibilityOfElement(commanpage.Party_Code_txt);
		wcontrol.EnterValueon(commanpage.Party_Code_txt, report.getPolicyHolderCode());
		BussinessPartner = base.getDriver().getWindowHandle();
	}

	@And("Enter Party Endorsement Details")
	public void Enter_Party_Endorsement_Details() throws Throwable {

		if (library.switch_to_required_window("PARTY/PartyPopUpEndr.html")) {
			library.waitForVisibilityOfElement(commanpage.Remarks_txt);
			wcontrol.EnterValueon(commanpage.Remarks_txt, readExcel.TestDataInMap.get("Remarks"));
			library.waitForClickableElement(commanpage.RemarksProceed_Btn);
			System.out.println(base.getDriver().getCurrentUrl());
			wcontrol.Clickon(commanpage.RemarksProceed_Btn);
		}

		base.getDriver().switchTo().window(loginTest.Homepage);
		System.out.println(base.getDriver().getCurrentUrl());
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
	}

	@And("Correct Insured details")
	public void correct_insured_details() throws Throwable {

		// Policy title
		if ((readExcel.TestDataInMap.get("Title") != null) && (!readExcel.TestDataInMap.get("Title").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.PartyTitle_drp);
			wcontrol.DropdownSelectByText(BasicDetails.PartyTitle_drp, readExcel.TestDataInMap.get("Title"));
		}
		if ((readExcel.TestDataInMap.get("FirstName") != null) && (!readExcel.TestDataInMap.get("FirstName").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.FirstName_txt);
			wcontrol.clearText(BasicDetails.FirstName_txt);
			wcontrol.EnterValueon(BasicDetails.FirstName_txt, readExcel.TestDataInMap.get("FirstName"));
		}
		if ((readExcel.TestDataInMap.get("MiddleName") != null)
				&& (!readExcel.TestDataInMap.get("MiddleName").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.MiddleName_txt);
			wcontrol.clearText(BasicDetails.MiddleName_txt);
			wcontrol.EnterValueon(BasicDetails.MiddleName_txt, readExcel.TestDataInMap.get("MiddleName"));
		}
		if ((readExcel.TestDataInMap.get("LastName") != null) && (!readExcel.TestDataInMap.get("LastName").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.LastName_txt);
			wcontrol.EnterValueon(BasicDetails.LastName_txt, readExcel.TestDataInMap.get("LastName"));
		}
		if ((readExcel.TestDataInMap.get("Gender") != null) && (!readExcel.TestDataInMap.get("Gender").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.Gender_drp);
			wcontrol.DropdownSelectByText(BasicDetails.Gender_drp, readExcel.TestDataInMap.get("Gender"));
		}
		// Date of Birth

		if ((readExcel.TestDataInMap.get("DOB") != null) && (!readExcel.TestDataInMap.get("DOB").isEmpty())) {
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			library.switchFrame("containerFrame");
			wcontrol.Clickon(BasicDetails.FirstName_txt);
			library.waitForVisibilityOfElement(BasicDetails.DOB_endo_txt);
			wcontrol.scrollToView(BasicDetails.DOB_endo_txt);
			wcontrol.clearText(BasicDetails.DOB_endo_txt);
			wcontrol.EnterValueon(BasicDetails.DOB_endo_txt, readExcel.TestDataInMap.get("DOB"));
		}

		// GST
		if ((readExcel.TestDataInMap.get("GSTNO") != null) && (!readExcel.TestDataInMap.get("GSTNO").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.gst_number);
			wcontrol.scrollToView(BasicDetails.gst_number);
			wcontrol.EnterValueon(BasicDetails.gst_number, readExcel.TestDataInMap.get("GSTNO"));
			library.waitForVisibilityOfElement(BasicDetails.gstIN_UIN);
			wcontrol.EnterValueon(BasicDetails.gstIN_UIN, readExcel.TestDataInMap.get("GSTIN_UIN"));
		}

		// CKYC Status
		if ((readExcel.TestDataInMap.get("CKYC Status") != null)
				&& (!readExcel.TestDataInMap.get("CKYC Status").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.CKYCStatus);
			wcontrol.DropdownSelectByText(BasicDetails.CKYCStatus, readExcel.TestDataInMap.get("CKYC Status"));
		}
		if ((readExcel.TestDataInMap.get("DocumentType") != null)
				&& (!readExcel.TestDataInMap.get("DocumentType").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.VerifiedDocumentType);
			wcontrol.DropdownSelectByText(BasicDetails.VerifiedDocumentType,
					readExcel.TestDataInMap.get("DocumentType"));
		}
		if ((readExcel.TestDataInMap.get("DocumentID") != null)
				&& (!readExcel.TestDataInMap.get("DocumentID").isEmpty())) {
			library.waitForVisibilityOfElement(BasicDetails.VerifiedDocumentId);
			wcontrol.EnterValueon(BasicDetails.VerifiedDocumentId, readExcel.TestDataInMap.get("DocumentID"));
		}
		if (((readExcel.TestDataInMap.get("Address1") != null) && (!readExcel.TestDataInMap.get("Address1").isEmpty()))
				|| ((readExcel.TestDataInMap.get("MobileNumber") != null)
						&& (!readExcel.TestDataInMap.get("MobileNumber").isEmpty()))
				|| ((readExcel.TestDataInMap.get("Email") != null) && (!readExcel.TestDataInMap.get("Email").isEmpty()))) {
			policyCreation.click_Button("Party Address");
			if ((readExcel.TestDataInMap.get("Address1") != null)
					&& (!readExcel.TestDataInMap.get("Address1").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.AddressLine1_txt);
				wcontrol.clearText(BasicDetails.AddressLine1_txt);
				wcontrol.EnterValueon(BasicDetails.AddressLine1_txt, readExcel.TestDataInMap.get("Address1"));
			}
			if ((readExcel.TestDataInMap.get("Address2") != null)
					&& (!readExcel.TestDataInMap.get("Address2").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.AddressLine2_txt);
				wcontrol.clearText(BasicDetails.AddressLine2_txt);
				wcontrol.EnterValueon(BasicDetails.AddressLine2_txt, readExcel.TestDataInMap.get("Address2"));
			}
			if ((readExcel.TestDataInMap.get("Pincode") != null)
					&& (!readExcel.TestDataInMap.get("Pincode").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.ZipCode_txt);
				wcontrol.clearText(BasicDetails.ZipCode_txt);
				wcontrol.EnterValueon(BasicDetails.ZipCode_txt, readExcel.TestDataInMap.get("Pincode"));
				wcontrol.EnterKeyon(BasicDetails.ZipCode_txt, Keys.TAB);
			}
			if ((readExcel.TestDataInMap.get("Area") != null) && (!readExcel.TestDataInMap.get("Area").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.Area_txt);
				wcontrol.clearText(BasicDetails.Area_txt);
				wcontrol.EnterValueon(BasicDetails.Area_txt, readExcel.TestDataInMap.get("Area"));
			}
			if ((readExcel.TestDataInMap.get("MobileNumber") != null)
					&& (!readExcel.TestDataInMap.get("MobileNumber").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.MobileNumber_txt);
				wcontrol.clearText(BasicDetails.MobileNumber_txt);
				wcontrol.EnterValueon(BasicDetails.MobileNumber_txt, readExcel.TestDataInMap.get("MobileNumber"));
			}
			if ((readExcel.TestDataInMap.get("Email") != null) && (!readExcel.TestDataInMap.get("Email").isEmpty())) {
				library.waitForVisibilityOfElement(BasicDetails.EMail_txt);
				wcontrol.clearText(BasicDetails.EMail_txt);
				wcontrol.EnterValueon(BasicDetails.EMail_txt, readExcel.TestDataInMap.get("Email"));
			}
			By save_btn = By.xpath("//button[contains(text(),'Save')]");
			library.waitForVisibilityOfElement(save_btn);
			wcontrol.Clickon(save_btn);
			policyCreation.click_Button("Ok");
		}
		By save_btn = By.xpath("//button[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(save_btn);
		wcontrol.Clickon(save_btn);
		policyCreation.click_Button("Ok");
		policyCreation.click_Button("Ok");
	}
}
