/*
 * Automates CKYC checks in the Bancs web application as Cucumber steps. The verification step
 * reads a test id and sheet from the step's table and loads rows from a fixed workbook under the
 * working directory through ExcelUtility. For each row it opens a new CKYC form, fills either
 * organisation or individual fields, saves it, triggers validation and reads back the status. Each
 * status is passed to BaseDefins.InsertBancsCKYCQuery and checked with a soft assertion, so every
 * row runs before failures are reported together. Navigation moves between the head frame, where
 * the menu links are, and the display frame's nested containerFrame, where the form is.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_CKYC_Page;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.datatable.DataTable;
import io.cucumber.java.en.Given;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.testng.asserts.SoftAssert;

public class CKYC_Verification {
	private ExcelUtility readExcel;
	private Hooks base;
	private LibraryClass library;
	private WebControl wcontrol;
	private String TestId = null;
	private String sheetName = null;
	private Map<String, String> InputData;
	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = null;
	/**
	 * Owner-generated config proxy; only DataSheetName() is read here, as the fallback sheet name.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);
	private BaseDefins basedef;
	private Data_Set Data;
	private CommonPage commonpage;
	private Bancs_CKYC_Page bancsCKYC;
	private PolicyCreation policycreation;
	private ReportOut report;
	
	/**
	 * One SoftAssert per instance: mismatches from every row are collected and thrown only when
	 * assertAll() runs.
	 */
	SoftAssert softassert = new SoftAssert();

	public CKYC_Verification(ExcelUtility readExcel, Hooks base, LibraryClass library, WebControl wcontrol,
			Data_Set Data, CommonPage commonpage, Bancs_CKYC_Page bancsCKYC, BaseDefins basedef,
			PolicyCreation policycreation, ReportOut report) {
		this.readExcel = readExcel;
		this.base = base;
		this.library = library;
		this.wcontrol = wcontrol;
		this.Data = Data;
		this.commonpage = commonpage;
		this.bancsCKYC = bancsCKYC;
		this.basedef = basedef;
		this.policycreation = policycreation;
		this.report=report;
	}
	
	/**
	 * Frame lookups are relative to the current context, so the driver returns to the top document
	 * before entering head; a driver left inside another frame would not find it.
	 */
	@Given("Enter the KYC details")
	public void Enter_the_KYC_details()
	{
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("head");
		library.waitForVisibilityOfElement(bancsCKYC.policyHolderPath);
		wcontrol.clickJSEon(bancsCKYC.policyHolderPath);
	}

	@Given("Verify the CKYC status in the Bancs application")
	public void Verify_the_CKYC_status(DataTable sheet) throws Exception {

		// The step's two-column table becomes a key/value map; TestData, sheetName and Status are
		// read from it.
		InputData = sheet.asMap(String.class, String.class);
		// Get test case ID
		TestId = InputData.get("TestData");
		System.out.println("TestCase ID:" + TestId);
		Data.setTestcaseID(TestId);

		// Get Sheet name
		if (InputData.get("sheetName") != null && !InputData.get("sheetName").isEmpty()) {
			sheetName = InputData.get("sheetName");
		} else {
			sheetName = config.DataSheetName();
		}
		Data.setSheet(sheetName);
		System.out.println("sheetName :" + sheetName);

		// Set test file Path
		testfilepath = workingDir + "/TestData/Bancs_CKYC_Verification_TestData.xlsx";

		System.out.println("testfilepath: " + testfilepath);
		// The loop below relies on readExcel.rowValueList and TestDataInMap as left by this call;
		// values for row i are keyed by column name plus the index, e.g. PartyType0, PartyType1.
		readExcel.getTestDataInmapforzing(testfilepath, sheetName, TestId);

		// Create, save and validate a CKYC record for each data row

		for (int i = 0; i < readExcel.rowValueList.size(); i++) {
			String PartyType = readExcel.TestDataInMap.get("PartyType" + i);
			String CustomerName = readExcel.TestDataInMap.get("CustomerName" + i);
			String OrganisationType = readExcel.TestDataInMap.get("OrganisationType" + i);
			String DateOfIncorp = readExcel.TestDataInMap.get("DateOfIncorporation" + i);
			String DocumentType = readExcel.TestDataInMap.get("DocumentType" + i);
			String DocumentNumber = readExcel.TestDataInMap.get("DocumentNumber" + i);
			String Title = readExcel.TestDataInMap.get("Title" + i);
			String FirstName = readExcel.TestDataInMap.get("FirstName" + i);
			String LastName = readExcel.TestDataInMap.get("LastName" + i);
			String Gender = readExcel.TestDataInMap.get("Gender" + i);
			String DOB = readExcel.TestDataInMap.get("DOB" + i);
			
			// Each row starts again from the top document and the head frame to click Create, so
			// the frame context left by the previous row does not matter.
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("head");
			Thread.sleep(2000);
			library.waitForVisibilityOfElement(bancsCKYC.createPath);
			wcontrol.clickJSEon(bancsCKYC.createPath);
			
			Thread.sleep(2000);
			base.getDriver().switchTo().defaultContent();
			// The form is two frames deep: display, then containerFrame inside it.
			library.switchFrame("display");
			base.getDriver().switchTo().frame("containerFrame");
			library.waitForInVisibilityOfElement(commonpage.load_img);
			
			library.waitForInVisibilityOfElement(commonpage.load_img);
			library.waitForVisibilityOfElement(bancsCKYC.PartyTypeDrp);
			// A blank PartyType skips the selection. A value other than Organization or Individual
			// fills no party fields, but the row is still saved and validated.
			if (PartyType != null && !PartyType.isEmpty()) {
				wcontrol.DropdownSelectByText(bancsCKYC.PartyTypeDrp, PartyType);
				wcontrol.EnterKeyon(bancsCKYC.PartyTypeDrp,Keys.TAB);
				
			}
			if("Organization".equalsIgnoreCase(PartyType))
			{
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(CustomerName != null && !CustomerName.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.OrganisationNameTxt);
					wcontrol.EnterValueon(bancsCKYC.OrganisationNameTxt, CustomerName);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(OrganisationType != null && !OrganisationType.isEmpty())
				{	
					library.waitForVisibilityOfElement(bancsCKYC.OrganisationTypeDrp);
					wcontrol.DropdownSelectByText(bancsCKYC.OrganisationTypeDrp, OrganisationType);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(DateOfIncorp != null && !DateOfIncorp.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.DateOfIncorporation);
					wcontrol.clearText(bancsCKYC.DateOfIncorporation);
					wcontrol.EnterValueon(bancsCKYC.DateOfIncorporation, DateOfIncorp);
					
				}
				// For a PAN document type the number goes into the PAN field and also, below, into
				// the generic document ID field; every field is skipped when its cell is null or
				// empty.
				if("PAN".equalsIgnoreCase(DocumentType) && DocumentNumber != null && !DocumentNumber.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.panNoTxt);
					wcontrol.EnterValueon(bancsCKYC.panNoTxt, DocumentNumber);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(DocumentType != null && !DocumentType.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.DocumentTypeDrp);
					wcontrol.DropdownSelectByText(bancsCKYC.DocumentTypeDrp, DocumentType);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(DocumentNumber != null && !DocumentNumber.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.DocumentIDTxt);
					wcontrol.EnterValueon(bancsCKYC.DocumentIDTxt, DocumentNumber);
					
				}
			}
			else if("Individual".equalsIgnoreCase(PartyType))
			{
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(Title != null && !Title.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.TitleDrp);
					wcontrol.DropdownSelectByText(bancsCKYC.TitleDrp, Title);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(FirstName != null && !FirstName.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.firstnameTxt);
					wcontrol.EnterValueon(bancsCKYC.firstnameTxt, FirstName);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(LastName != null && !LastName.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.lastnameTxt);
					wcontrol.EnterValueon(bancsCKYC.lastnameTxt, LastName);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(Gender != null && !Gender.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.genderDrp);
					wcontrol.DropdownSelectByText(bancsCKYC.genderDrp, Gender);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(DOB != null && !DOB.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.DOB);
					wcontrol.EnterValueon(bancsCKYC.DOB, DOB);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if("PAN".equalsIgnoreCase(DocumentType) && DocumentNumber != null && !DocumentNumber.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.panNoTxt);
					wcontrol.EnterValueon(bancsCKYC.panNoTxt, DocumentNumber);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(DocumentType != null && !DocumentType.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.DocumentTypeDrp);
					wcontrol.DropdownSelectByText(bancsCKYC.DocumentTypeDrp, DocumentType);
					
				}
				library.waitForInVisibilityOfElement(commonpage.load_img);
				if(DocumentNumber != null && !DocumentNumber.isEmpty())
				{
					library.waitForVisibilityOfElement(bancsCKYC.DocumentIDTxt);
					wcontrol.EnterValueon(bancsCKYC.DocumentIDTxt, DocumentNumber);
					
				}
			}
			// The page is scrolled to the Validate button before Save is clicked, and the save is
			// confirmed with the Ok dialog through PolicyCreation.
			library.waitForInVisibilityOfElement(commonpage.load_img);
			wcontrol.scrollToView(bancsCKYC.ValidateCKYCBtn);
			library.waitForVisibilityOfElement(By.id("Save"));
			wcontrol.clickJSEon(By.id("Save"));
			library.waitForInVisibilityOfElement(commonpage.load_img);
			policycreation.click_Button("Ok");
			
			library.waitForInVisibilityOfElement(commonpage.load_img);
			wcontrol.scrollToView(bancsCKYC.ValidateCKYCBtn);
			library.waitForVisibilityOfElement(bancsCKYC.ValidateCKYCBtn);
			wcontrol.clickJSEon(bancsCKYC.ValidateCKYCBtn);
			library.waitForInVisibilityOfElement(commonpage.load_img);
			wcontrol.scrollToView(bancsCKYC.CKYC_StatusDrp);
			library.waitForVisibilityOfElement(bancsCKYC.CKYC_StatusDrp);
			// The status is the text of the option marked ng-selected='true' in the CKYC Status
			// select, i.e. the value the page currently shows after validation.
			String Status = wcontrol.GetTexton(By.xpath("//select[@id='CKYC Status']//option[@ng-selected='true']"));
			System.out.println(Status);
			basedef.takeScreenShot("CKYC status");
			
			// Organisation rows record the organisation name and incorporation date; any other
			// row, individual or not, records first name and DOB.
			if("Organization".equalsIgnoreCase(PartyType))
			{
			basedef.InsertBancsCKYCQuery(CustomerName, DateOfIncorp, DocumentType, DocumentNumber, Status);
			}
			else
			{
				basedef.InsertBancsCKYCQuery(FirstName, DOB, DocumentType, DocumentNumber, Status);
			}
			// The expected outcome comes from the step table's Status and not from the row:
			// ValidData expects Verification Completed, and any other value expects Verification
			// Failed, for every row.
			if(InputData.get("Status").equalsIgnoreCase("ValidData"))
			{
				softassert.assertEquals(Status, "Verification Completed", "Wrong status");
			}
			else
			{
				softassert.assertEquals(Status,"Verification Failed","Wrong status");
			}
		} // End of Row loop
		
		// Throws one AssertionError listing all rows whose status did not match, after every row
		// has been processed.
		softassert.assertAll();
	}
}
