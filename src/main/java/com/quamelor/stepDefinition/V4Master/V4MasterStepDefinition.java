/*
 * Cucumber steps drive a web insurance-proposal application through Selenium and check its
 * dropdown contents against REST responses. Login and a four-level menu come first. The data-entry
 * steps then fill the form tabs one after another: branch, customer, address, risk location,
 * building, co-insurance and financier. They generate a proposal, accept it, sign it on a canvas
 * and record a bank payment, and each step moves on with a NEXT or Save button scoped to its own
 * tab, so the steps must run in that order. Every input value comes from the shared map
 * readExcel.TestDataInMap, and most fields are skipped when their key is missing or blank. The
 * verify steps post a JSON body built from the same map with RestAssured, collect one name per
 * record from the response, and assert that each name appears among the page's options, or that
 * searching for an expected name selects it.
 */
package com.quamelor.stepDefinition.V4Master;

import com.quamelor.PageElements.Web.V4MasterPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.response.ResponseBody;
import io.restassured.specification.RequestSpecification;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.json.JSONObject;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;
import org.testng.Assert;

/**
 * Keeps no scenario data of its own; every step reads readExcel.TestDataInMap when it is called,
 * so the map must already hold the current test row before any step here runs.
 */
public class V4MasterStepDefinition {

	private String TestId=null;
	private String sheetName=null;

	private  Map<String,String> InputData;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Hooks base;
	private ReportOut report;
	private BaseDefins basedef;
	
	/**
	 * Resolved against the JVM working directory when the instance is built, using backslash
	 * separators.
	 */
	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";

	private V4MasterPage masterPage;

	/**
	 * The owner library builds a proxy for FrameworkConfig; Login_application reads the app URL
	 * and credentials through it on each call.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	/**
	 * Only stores references: the driver holder, page locators, test-data map, UI helpers and
	 * screenshot helper all come from the caller, so browser state is shared with anything else
	 * holding the same objects.
	 */
	public V4MasterStepDefinition(Data_Set Data,ExcelUtility readExcel, LibraryClass library,
			WebControl wcontrol, Hooks base, ReportOut report, V4MasterPage masterPage,BaseDefins basedefins)
	{
		this.Data=Data;
		this.readExcel=readExcel;	
		this.library=library;
		this.wcontrol=wcontrol;
		this.base=base;
		this.report=report;
		this.masterPage=masterPage;
		this.basedef=basedefins;


	}

	@Given("Login {string} application")
	public void Login_application(String app) throws InterruptedException {
		// The URL is opened and the report name set before app is checked, so any value of app
		// loads the configured page; only typing the credentials depends on it.
		base.getDriver().get(config.V4MasterAppUrl());
		Data.setReportAppName("V4 Master");
		// Matched ignoring case, so "v4 master" also logs in; any other name goes straight to the
		// loader wait.
		if(app.equalsIgnoreCase("V4 Master"))
		{
			library.waitForVisibilityOfElement(masterPage.username_txt);
			wcontrol.EnterValueon(masterPage.username_txt, config.V4Master_user());

			library.waitForVisibilityOfElement(masterPage.Password_txt);
			wcontrol.EnterValueon(masterPage.Password_txt, config.V4Master_pass());

			library.waitForVisibilityOfElement(masterPage.login_btn);
			library.waitForClickableElement(masterPage.login_btn);
			wcontrol.Clickon(masterPage.login_btn);
		}
		// Runs on both paths, so the step returns only after the page-wide loading image is gone.
		library.waitForInVisibilityOfElement(masterPage.loadImage);
	}
	@And("Select the Menu type")
	public void Select_the_Menu_type() throws Exception {
		Thread.sleep(500);
		// findElements returns an empty list rather than throwing when the accept button is
		// absent, so it is clicked only when present; the half-second pause before it gives the
		// button time to render.
		if(base.getDriver().findElements(By.id("btnAccept")).size() > 0)
		{

			wcontrol.Clickon(By.id("btnAccept"));
		}
		library.waitForVisibilityOfElement(masterPage.Menu_btn);
		library.waitForClickableElement(masterPage.Menu_btn);
		wcontrol.Clickon(masterPage.Menu_btn);

		// Each menu value is placed between single quotes inside the XPath, so it must not itself
		// contain a single quote; a missing key is concatenated as the text null.
		String menuType1=readExcel.TestDataInMap.get("menuType1");
		By MenuType1  = By.xpath("//div[contains(text(),'"+menuType1+"')]");
		library.waitForVisibilityOfElement(MenuType1);
		library.waitForClickableElement(MenuType1);
		wcontrol.Clickon(MenuType1);

		String menuType2=readExcel.TestDataInMap.get("menuType2");

		// The second level is searched only inside the element with id NQSHDiv, so matching text
		// elsewhere on the page is ignored.
		By MenuType2  = By.xpath("//div[@id='NQSHDiv']//div[contains(text(),'"+menuType2+"')]");
		library.waitForVisibilityOfElement(MenuType2);
		library.waitForClickableElement(MenuType2);
		wcontrol.Clickon(MenuType2);

		String menuType3=readExcel.TestDataInMap.get("menuType3");

		// The parenthesised node set is indexed in document order: this clicks the second div
		// whose text contains menuType3, skipping the first; with only one match the locator finds
		// nothing.
		By MenuType3  = By.xpath("(//div[contains(text(),'"+menuType3+"')])[2]");
		library.waitForVisibilityOfElement(MenuType3);
		library.waitForClickableElement(MenuType3);
		wcontrol.Clickon(MenuType3);

		String menuType4=readExcel.TestDataInMap.get("menuType4");

		// Here the first match in document order is used, so if the menuType4 text also appears
		// earlier on the page, that earlier element is clicked.
		By MenuType4  = By.xpath("(//div[contains(text(),'"+menuType4+"')])[1]");
		library.waitForVisibilityOfElement(MenuType4);
		library.waitForClickableElement(MenuType4);
		wcontrol.Clickon(MenuType4);

	}
	@And("Enter the Branch Details")
	public void Enter_the_Branch_Details() throws InterruptedException {
		library.waitForVisibilityOfElement(masterPage.IntermediatryName_drpdwn);
		library.waitForClickableElement(masterPage.IntermediatryName_drpdwn);
		// The dropdown is clicked open even when IntermediaryName is blank; text is typed only
		// when the key holds a non-empty value.
		wcontrol.Clickon(masterPage.IntermediatryName_drpdwn);
		Thread.sleep(1000);

		if(readExcel.TestDataInMap.get("IntermediaryName") != null && !readExcel.TestDataInMap.get("IntermediaryName").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.IntermediatryName_drpdwn);
			wcontrol.EnterValueon(masterPage.IntermediatryName_drpdwn, readExcel.TestDataInMap.get("IntermediaryName"));
		}
		// A lookup by id returns the suggestion container, not its rows, so the count is normally
		// 0 or 1: with one container the loop clicks div[1], the first suggestion; with none,
		// nothing is clicked.
		List<WebElement> IntermediaryName_list=base.getDriver().findElements(By.id("ListOSOBIntermediaryNameautocomplete-list"));		
		int i=0;
		// Starts at 1 because XPath positions are 1-based.
		for (i = 1; i <=IntermediaryName_list.size(); i++) {
			// The two-second pause before each click lets the suggestions appear after typing.
			Thread.sleep(2000);
			wcontrol.Clickon(By.xpath("//div[@id='ListOSOBIntermediaryNameautocomplete-list']/div["+i+"]"));

		}
		Thread.sleep(1000);
	}

	@And("Enter the Customer Details")
	public void Enter_the_Customer_Details() throws Exception {
		// Every customer field follows one pattern: it is filled only when its key, spelled
		// exactly as here with spaces, maps to a non-empty value, so a blank cell leaves that
		// field untouched.
		if(readExcel.TestDataInMap.get("Customer Name") != null && !readExcel.TestDataInMap.get("Customer Name").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.CustomerName_txt);
			wcontrol.EnterValueon(masterPage.CustomerName_txt, readExcel.TestDataInMap.get("Customer Name"));
		}
		if(readExcel.TestDataInMap.get("Mobile Number") != null && !readExcel.TestDataInMap.get("Mobile Number").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.MobileNumber_txt);
			wcontrol.EnterValueon(masterPage.MobileNumber_txt, readExcel.TestDataInMap.get("Mobile Number"));
		}
		if(readExcel.TestDataInMap.get("Email ID") != null && !readExcel.TestDataInMap.get("Email ID").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.Email_txt);
			wcontrol.EnterValueon(masterPage.Email_txt, readExcel.TestDataInMap.get("Email ID"));
		}
		if(readExcel.TestDataInMap.get("DOB") != null && !readExcel.TestDataInMap.get("DOB").isEmpty())
		{
			// The library helper is asked to remove the readonly attribute from the date field, so
			// the sheet's date text can be typed into it.
			library.removeattribute(masterPage.DOB_txt, "readonly", "readonly");
			wcontrol.EnterValueon(masterPage.DOB_txt, readExcel.TestDataInMap.get("DOB"));			
		}
		if(readExcel.TestDataInMap.get("PAN Number") != null && !readExcel.TestDataInMap.get("PAN Number").isEmpty())
		{
			// Unlike the fields above, this one is typed into without a visibility wait.
			wcontrol.EnterValueon(masterPage.PanNumber_txt, readExcel.TestDataInMap.get("PAN Number"));
		}
		Thread.sleep(2000);
		// Each tab has its own NEXT link, so this one is scoped to MainTabDiv1fb; an unscoped text
		// match would resolve to the first NEXT in the document.
		By BtnType = By.xpath("//div[@id='MainTabDiv1fb']//a[contains(text(),'NEXT')]");
		library.waitForVisibilityOfElement(BtnType);
		library.waitForClickableElement(BtnType);
		wcontrol.Clickon(BtnType);
	}
	@And("Enter the Communication Address")
	public void Enter_the_Communication_Address() throws Exception {
		if(readExcel.TestDataInMap.get("Address1") != null && !readExcel.TestDataInMap.get("Address1").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.Address1_txt);
			wcontrol.EnterValueon(masterPage.Address1_txt, readExcel.TestDataInMap.get("Address1"));
		}
		if(readExcel.TestDataInMap.get("pincode") != null && !readExcel.TestDataInMap.get("pincode").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.pincode_txt);
			wcontrol.EnterValueon(masterPage.pincode_txt, readExcel.TestDataInMap.get("pincode"));
			// TAB moves focus out of the pincode field before the area dropdown is used, and the
			// fixed pause below gives the page time to react to the new pincode.
			wcontrol.EnterKeyon(masterPage.pincode_txt, Keys.TAB);
		}
		if(readExcel.TestDataInMap.get("Area Village") != null && !readExcel.TestDataInMap.get("Area Village").isEmpty())
		{
			Thread.sleep(2000);
			library.waitForVisibilityOfElement(masterPage.AreaAndVillage_drpdwn);
			library.waitForClickableElement(masterPage.AreaAndVillage_drpdwn);
			wcontrol.DropdownSelectByText(masterPage.AreaAndVillage_drpdwn, readExcel.TestDataInMap.get("Area Village"));
		}
		Thread.sleep(2000);
		By BtnType = By.xpath("//div[@id='MainTabDiv2fb']//a[contains(text(),'NEXT')]");
		library.waitForVisibilityOfElement(BtnType);
		library.waitForClickableElement(BtnType);
		wcontrol.clickJSEon(BtnType);
	}

	@And("Change the Policy Period and Risk address")
	public void Change_the_Policy_Period_and_Risk_address() throws Exception {


		// Despite the step text, no policy period or address value is typed here: the step moves
		// past tab 3, opens Add Location and chooses the copy-address radio option.
		Thread.sleep(2000);

		By NextButton  = By.xpath("//div[@id='MainTabDiv3fb']//a[contains(text(),'NEXT')]");
		library.waitForVisibilityOfElement(NextButton);
		library.waitForClickableElement(NextButton);
		wcontrol.clickJSEon(NextButton);

		library.waitForVisibilityOfElement(masterPage.addLocation_btn);
		library.waitForClickableElement(masterPage.addLocation_btn);
		wcontrol.Clickon(masterPage.addLocation_btn);

		library.waitForVisibilityOfElement(masterPage.CopyAddress_rdoBtn);
		library.waitForClickableElement(masterPage.CopyAddress_rdoBtn);
		wcontrol.Clickon(masterPage.CopyAddress_rdoBtn);


	}

	@And("Enter the Buliding Informations")
	public void Enter_the_Buliding_Informations() throws Exception {
		// Waits for the loader left by the location step before touching the building dropdowns.
		library.waitForInVisibilityOfElement(masterPage.loadImage);
		if(readExcel.TestDataInMap.get("CoverageOption") != null && !readExcel.TestDataInMap.get("CoverageOption").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.CoverageOption_drpdwn);
			library.waitForClickableElement(masterPage.CoverageOption_drpdwn);
			wcontrol.DropdownSelectByText(masterPage.CoverageOption_drpdwn, readExcel.TestDataInMap.get("CoverageOption"));
		}
		if(readExcel.TestDataInMap.get("Type Of Construction") != null && !readExcel.TestDataInMap.get("Type Of Construction").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.TypeOfConstruction_drpdwn);
			library.waitForClickableElement(masterPage.TypeOfConstruction_drpdwn);
			wcontrol.DropdownSelectByText(masterPage.TypeOfConstruction_drpdwn, readExcel.TestDataInMap.get("Type Of Construction"));
		}
		if(readExcel.TestDataInMap.get("Carpet Area") != null && !readExcel.TestDataInMap.get("Carpet Area").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.CarpetArea_txt);
			wcontrol.EnterValueon(masterPage.CarpetArea_txt, readExcel.TestDataInMap.get("Carpet Area"));
		}
		if(readExcel.TestDataInMap.get("Construction Cost") != null && !readExcel.TestDataInMap.get("Construction Cost").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.ConstructionCost_txt);
			wcontrol.EnterValueon(masterPage.ConstructionCost_txt, readExcel.TestDataInMap.get("Construction Cost"));
		}
		Thread.sleep(2000);
		// Save is looked up inside dv_AddBlock, so only the building block's Save link matches.
		By SaveButton  = By.xpath("//div[@id='dv_AddBlock']//a[contains(text(),'Save')]");
		library.waitForVisibilityOfElement(SaveButton);
		library.waitForClickableElement(SaveButton);
		wcontrol.clickJSEon(SaveButton);

		Thread.sleep(2000);
		// Tab 4's advance link is matched by an ng-click attribute containing right, not by its
		// text.
		By nextBtn  = By.xpath("//div[@id='MainTabDiv4fb']//a[contains(@ng-click,'right')]");
		library.waitForVisibilityOfElement(nextBtn);
		library.waitForClickableElement(nextBtn);
		wcontrol.Clickon(nextBtn);



	}
	@And("Enter the Co-insurance Details")
	public void Enter_the_CoInsurance_Details() throws Throwable {
		library.waitForVisibilityOfElement(masterPage.Co_insuranceDetails_rdoBrn);
		library.waitForClickableElement(masterPage.Co_insuranceDetails_rdoBrn);
		// The co-insurance radio is clicked through the JavaScript click helper; the company-name
		// control is then clicked open whether or not a company is supplied.
		wcontrol.clickJSEon(masterPage.Co_insuranceDetails_rdoBrn);

		library.waitForVisibilityOfElement(masterPage.CompanyNames_drpdwn);
		library.waitForClickableElement(masterPage.CompanyNames_drpdwn);

		wcontrol.Clickon(masterPage.CompanyNames_drpdwn);
		if(readExcel.TestDataInMap.get("Company Name") != null && !readExcel.TestDataInMap.get("Company Name").isEmpty())
		{
			String Actual=null;
			library.waitForVisibilityOfElement(masterPage.CompanyNames_drpdwn);

			// The name is typed and ENTER pressed to pick an option; the selected label is read
			// back only for the console, so a wrong selection does not fail this step.
			wcontrol.EnterValueon(masterPage.CompanyNames_drpdwn, readExcel.TestDataInMap.get("Company Name"));
			wcontrol.EnterKeyon(masterPage.CompanyNames_drpdwn, Keys.ENTER);
			Actual= wcontrol.GetSelctedOption(masterPage.CompanyNames_drpdwn);


			System.out.println("Selected Company Name: "+ Actual);

		}
		if(readExcel.TestDataInMap.get("Chola Share") != null && !readExcel.TestDataInMap.get("Chola Share").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.CholaSharePct_txt);
			// Both share fields are cleared before typing, so the sheet value replaces any
			// existing text instead of being appended to it.
			wcontrol.clearText(masterPage.CholaSharePct_txt);
			wcontrol.EnterValueon(masterPage.CholaSharePct_txt, readExcel.TestDataInMap.get("Chola Share"));
		}
		if(readExcel.TestDataInMap.get("Share") != null && !readExcel.TestDataInMap.get("Share").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.SharePct_txt);
			wcontrol.clearText(masterPage.SharePct_txt);
			wcontrol.EnterValueon(masterPage.SharePct_txt, readExcel.TestDataInMap.get("Share"));
		}
		// Ends without advancing, so the next step continues on the same tab.
		Thread.sleep(2000);






	}
	@And("Enter the Financier Details")
	public void Enter_the_Financier_Details() throws Throwable {
		// Scrolls to the bottom first so the Financier Details control is within the viewport
		// before the waits.
		wcontrol.scrollPageEnd();

		library.waitForVisibilityOfElement(masterPage.FinancierDetails_btn);
		library.waitForClickableElement(masterPage.FinancierDetails_btn);
		wcontrol.Clickon(masterPage.FinancierDetails_btn);
		
		// The [1] takes the first Add Financier link in document order when more than one exists.
		By BtnType = By.xpath("(//a[contains(text(),'Add Financier')])[1]");
		library.waitForVisibilityOfElement(BtnType);
		library.waitForClickableElement(BtnType);
		wcontrol.Clickon(BtnType);

		// Keys keep their sheet spellings here (Financiar Type, Financiar Name, Finaciar Branch);
		// a differently spelled header means the field is silently skipped.
		if(readExcel.TestDataInMap.get("Financiar Type") != null && !readExcel.TestDataInMap.get("Financiar Type").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.FinancierType_drpdwn);
			library.waitForClickableElement(masterPage.FinancierType_drpdwn);
			wcontrol.DropdownSelectByText(masterPage.FinancierType_drpdwn, readExcel.TestDataInMap.get("Financiar Type"));
		}
		if(readExcel.TestDataInMap.get("Financiar Name") != null && !readExcel.TestDataInMap.get("Financiar Name").isEmpty())
		{
			Thread.sleep(2000);
			wcontrol.actionDropDown(masterPage.FinanciarName_drpdwn, readExcel.TestDataInMap.get("Financiar Name"));
		}
		if(readExcel.TestDataInMap.get("Finaciar Branch") != null && !readExcel.TestDataInMap.get("Finaciar Branch").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.FinanciarBranch_txt);
			wcontrol.EnterValueon(masterPage.FinanciarBranch_txt, readExcel.TestDataInMap.get("Finaciar Branch"));
		}
		// Save is located by a full positional path under divEditFinancier, so any change to the
		// dialog's nesting moves it; the pause after saving comes before the dialog is closed.
		By Savebtn = By.xpath("//*[@id='divEditFinancier']/div[2]/div/div/div[2]/div/div[7]/a");
		library.waitForVisibilityOfElement(Savebtn);
		library.waitForClickableElement(Savebtn);
		wcontrol.Clickon(Savebtn);
		Thread.sleep(2000);

		wcontrol.Clickon(masterPage.Close_Btn);

		// Unlike the other tabs, this NEXT must be a direct child of MainTabDiv5fb, since the path
		// uses a single slash.
		By NextBtn = By.xpath("//div[@id='MainTabDiv5fb']/a[contains(text(),'NEXT')]");
		library.waitForVisibilityOfElement(NextBtn);
		library.waitForClickableElement(NextBtn);
		wcontrol.Clickon(NextBtn);
	}
	@And("Generate the proposal")
	public void Generate_the_proposal() throws Exception {
		// Each action opens the next dialog in turn: declaration, premium calculation, its success
		// message and OK, proposal generation, then customer acceptance. That is why every click
		// waits for the loader or its own button first.
		Thread.sleep(500);
		library.waitForInVisibilityOfElement(masterPage.CommonLoading);
		library.waitForVisibilityOfElement(masterPage.Declaration_rdoBtn);
		library.waitForClickableElement(masterPage.Declaration_rdoBtn);
		wcontrol.Clickon(masterPage.Declaration_rdoBtn);

		library.waitForInVisibilityOfElement(masterPage.CommonLoading);
		
		By Btntype = By.xpath("//a[contains(text(),'Calculate Premium')]");
		library.waitForVisibilityOfElement(Btntype);
		library.waitForClickableElement(Btntype);
		wcontrol.Clickon(Btntype);

		library.waitForVisibilityOfElement(masterPage.SucessMsg_txt);
		// The success text is printed but not checked.
		String Msg=wcontrol.GetTexton(masterPage.SucessMsg_txt);
		System.out.println(Msg);
		Thread.sleep(1000);
		// OK is waited for only after the loading image is gone.
		library.waitForInVisibilityOfElement(masterPage.loadImage);

		library.waitForVisibilityOfElement(masterPage.Ok_btn);
		library.waitForClickableElement(masterPage.Ok_btn);
		wcontrol.Clickon(masterPage.Ok_btn);

		Thread.sleep(2000);
		library.waitForVisibilityOfElement(masterPage.GenerateProposal_btn);
		library.waitForClickableElement(masterPage.GenerateProposal_btn);
		wcontrol.Clickon(masterPage.GenerateProposal_btn);

		Thread.sleep(2000);
		library.waitForVisibilityOfElement(masterPage.customerAcceptance);
		library.waitForClickableElement(masterPage.customerAcceptance);
		wcontrol.Clickon(masterPage.customerAcceptance);

	}
	
	@And("Verify the Co-insurance Master Details")
	public void Verify_CoinsuranceMaster() throws Exception {
		// The endpoint comes from the sheet and is assigned to RestAssured.baseURI, a static
		// field, so it stays set for every later RestAssured call in the same JVM until another
		// step reassigns it.
		String CoinsuranceAPI = readExcel.TestDataInMap.get("CoInsurance API");
		RestAssured.baseURI = CoinsuranceAPI;
		RequestSpecification request = RestAssured.given();
		Map<String, String> map = new HashMap<String, String>();
		map.put("insurerCode", readExcel.TestDataInMap.get("insurerCode"));
		map.put("insurerName", readExcel.TestDataInMap.get("insurerName"));
		// org.json leaves out map entries whose value is null, so a missing insurerCode or
		// insurerName cell drops that key from the body instead of sending null.
		JSONObject requestParams = new JSONObject(map);
		// Add the Json to the body of the request
		request.header("Content-Type", "application/json");
		request.body(requestParams.toString());
		Response response = request.post();
		ResponseBody body = response.getBody();
		System.out.println(response.getStatusLine());
		System.out.println(body.asString());

		// The GPath expression collects insurerName from every element of the
		// insurerCompanyDetails array into one list, in response order.
		List<String> APICompanyName = response.jsonPath().getList("insurerCompanyDetails.insurerName");

		library.waitForVisibilityOfElement(masterPage.Co_insuranceDetails_rdoBrn);
		library.waitForClickableElement(masterPage.Co_insuranceDetails_rdoBrn);
		wcontrol.Clickon(masterPage.Co_insuranceDetails_rdoBrn);

		library.waitForVisibilityOfElement(masterPage.CompanyNames_drpdwn);
		library.waitForClickableElement(masterPage.CompanyNames_drpdwn);
		wcontrol.Clickon(masterPage.CompanyNames_drpdwn);
		
		// Select accepts only a native select element, and Selenium throws
		// UnexpectedTagNameException otherwise, so CompanyNames_drpdwn must locate the select
		// itself.
		Select select = new Select(base.getDriver().findElement(masterPage.CompanyNames_drpdwn));
		List<WebElement> CompanyList = select.getOptions();

		List<String> App_CompanyName = new ArrayList<>();

		for (int i = 0; i < CompanyList.size(); i++) {
			// Drops the Company Names placeholder, matched ignoring case, and any empty option, so
			// only real labels are compared.
			if (!CompanyList.get(i).getText().equalsIgnoreCase("Company Names")
					&& !CompanyList.get(i).getText().isEmpty() && CompanyList.get(i).getText() != null) {
				App_CompanyName.add(CompanyList.get(i).getText());
			}
		}
		// Taken before the assertion, so the screenshot exists even when the check fails.
		basedef.takeScreenShot("Master DropDown");
		
		System.out.println("Company Name: " + App_CompanyName);
		System.out.println(App_CompanyName);
		// removeAll deletes every API name that equals an application option, case-sensitively,
		// leaving the names the page lacks. For example, API [A, B, C] against options [A, C]
		// leaves [B], and the assertion fails with "[B] Are missing in the application". Options
		// that the API does not return never cause a failure.
		APICompanyName.removeAll(App_CompanyName);
		Assert.assertTrue(APICompanyName.isEmpty(),APICompanyName.toString()+" Are missing in the application");
	}
	
	@And("Verify the Financier Master Details")
	public void Verify_FinancierMaster() throws Exception {
		String FinancierAPI = readExcel.TestDataInMap.get("Financier API");
		// Reassigns the static RestAssured.baseURI, as the co-insurance check does.
		RestAssured.baseURI = FinancierAPI;
		RequestSpecification request = RestAssured.given();
		Map<String, String> map = new HashMap<String, String>();
		map.put("cityCode", readExcel.TestDataInMap.get("cityCode"));
		map.put("discrictCode", readExcel.TestDataInMap.get("discrictCode"));
		// pinCode reuses the pincode key that the address step types into the form, so both draw
		// on one spreadsheet cell.
		map.put("pinCode", readExcel.TestDataInMap.get("pincode"));
		map.put("stakeCode", readExcel.TestDataInMap.get("stakeCode"));
		map.put("stateCode", readExcel.TestDataInMap.get("stateCode"));

		JSONObject requestParams = new JSONObject(map);
		// Add the Json to the body of the request
		request.header("Content-Type", "application/json");
		request.body(requestParams.toString());
		Response response = request.post();
		ResponseBody body = response.getBody();
		System.out.println(response.getStatusLine());

		System.out.println(body.asString());

		// Collects partyName from each element of partyVieAreaWiseDetails, using the path exactly
		// as spelled here.
		List<String> APIfinancierList = response.jsonPath().getList("partyVieAreaWiseDetails.partyName");

		System.out.println("API Financier List " + APIfinancierList);
		wcontrol.scrollPageEnd();
		library.waitForVisibilityOfElement(masterPage.FinancierDetails_btn);
		library.waitForClickableElement(masterPage.FinancierDetails_btn);
		wcontrol.Clickon(masterPage.FinancierDetails_btn);
		
		By BtnType = By.xpath("(//a[contains(text(),'Add Financier')])[1]");
		library.waitForVisibilityOfElement(BtnType);
		library.waitForClickableElement(BtnType);
		wcontrol.Clickon(BtnType);
		Thread.sleep(2000);
		// Only a SPACE is typed, not a financier name, so the suggestions read below are whatever
		// the page offers for that input.
		wcontrol.EnterKeyon(masterPage.FinanciarName_drpdwn, Keys.SPACE);
		List<String> App_FinancierList = new ArrayList<>();
		// the suggestions load after the key press
		library.waitForVisibilityOfElement(By.xpath("//div[@id='txtFinancierNameautocomplete-list']//div"));
		// //div matches every div at any depth under the list container, and each one counts as
		// one suggestion.
		List<WebElement> FinancierList = base.getDriver().findElements(By.xpath("//div[@id='txtFinancierNameautocomplete-list']//div"));
		Thread.sleep(1000);
		for (int i = 0; i < FinancierList.size(); i++) {
			// Skips the --Select Year-- label and empty entries before the comparison.
			if (!FinancierList.get(i).getText().equalsIgnoreCase("--Select Year--")
					&& !FinancierList.get(i).getText().isEmpty() && FinancierList.get(i).getText() != null) {
				App_FinancierList.add(FinancierList.get(i).getText());
			}
		}
		basedef.takeScreenShot("Financier DropDown");
		
		System.out.println("Application Financier list : "+App_FinancierList);
		System.out.println("Missing Financier list: "+APIfinancierList);

		// Same difference as the co-insurance check: API party names that remain after removing
		// every suggestion text are reported as missing.
		APIfinancierList.removeAll(App_FinancierList);
		Assert.assertTrue(APIfinancierList.isEmpty(), APIfinancierList.toString()+" Are Missing in application");
	}

	@And("Enter the Uploaded Document Details")
	public void Enter_the_Uploaded_Document_Details() throws InterruptedException {

		Thread.sleep(2000);
		library.waitForInVisibilityOfElement(masterPage.loadImage);
		// Both loading indicators, loadImage and LoadingImg, must be gone before Acceptance is
		// clicked.
		library.waitForInVisibilityOfElement(masterPage.LoadingImg);
		library.waitForVisibilityOfElement(masterPage.Acceptance_btn);
		library.waitForClickableElement(masterPage.Acceptance_btn);
		wcontrol.Clickon(masterPage.Acceptance_btn);
		
		Thread.sleep(1000);
		library.waitForVisibilityOfElement(masterPage.Dont_UploadDocument_rdoBtn);
		library.waitForClickableElement(masterPage.Dont_UploadDocument_rdoBtn);
		// Choosing not to upload documents lets the flow continue without any file.
		wcontrol.Clickon(masterPage.Dont_UploadDocument_rdoBtn);
		
		Thread.sleep(1000);
		library.waitForVisibilityOfElement(masterPage.Proceed_btn);
		library.waitForClickableElement(masterPage.Proceed_btn);
		wcontrol.Clickon(masterPage.Proceed_btn);
		Thread.sleep(2000);
		
		// The KYC error dialog's close button is waited for unconditionally, so this dialog must
		// appear after Proceed; unlike btnAccept in the menu step, its presence is not checked
		// first.
		By closeBtn = By.xpath("// div[@id='dv_kycErrClose']/button");
		library.waitForVisibilityOfElement(closeBtn);
		library.waitForClickableElement(closeBtn);
		wcontrol.Clickon(closeBtn);
		
		library.waitForInVisibilityOfElement(masterPage.loadImage);
		library.waitForVisibilityOfElement(masterPage.Signature_link);
		library.waitForClickableElement(masterPage.Signature_link);
		Thread.sleep(4000);
		wcontrol.Clickon(masterPage.Signature_link);



	}
	@And("Select the Authorization method")
	public void Select_the_Authorization_method() throws InterruptedException {

		// Starts with a five-second pause and both loader waits, because the signature page opens
		// from the link clicked at the end of the previous step.
		Thread.sleep(5000);
		library.waitForInVisibilityOfElement(masterPage.LoadingImg);
		library.waitForInVisibilityOfElement(masterPage.loadImage);

		library.waitForVisibilityOfElement(masterPage.Signature_Btn);
		library.waitForClickableElement(masterPage.Signature_Btn);
		wcontrol.Clickon(masterPage.Signature_Btn);
		
		// Any exception from switching to an alert is swallowed, so the step continues whether or
		// not a browser alert opened after the signature button.
		try
		{
			Alert alert = base.getDriver().switchTo().alert();
			alert.accept();
		}
		catch (Exception e)
		{
			// No alert shown; continue
		}

		// Draw on the signature canvas
		WebElement from = base.getDriver().findElement(By.xpath("//canvas"));
		Thread.sleep(1000);
		// The first canvas in the document is the target. Each chain below pauses 1 s, presses at
		// the canvas centre, holds 2 s and releases at the same centre. The canvas therefore gets
		// three press-release pairs at one point with no movement, each taking about three
		// seconds.
		Actions actionBuilder = new Actions(base.getDriver());
		actionBuilder.pause(Duration.ofSeconds(1)).clickAndHold(from).pause(Duration.ofSeconds(2)).release(from).build()
		.perform();
		Thread.sleep(1000);

		actionBuilder.pause(Duration.ofSeconds(1)).clickAndHold(from).pause(Duration.ofSeconds(2)).release(from).build()
		.perform();
		
		Thread.sleep(1000);
		actionBuilder.pause(Duration.ofSeconds(1)).clickAndHold(from).pause(Duration.ofSeconds(2)).release(from).build()
		.perform();

		library.waitForVisibilityOfElement(masterPage.SaveSignature_btn);
		library.waitForClickableElement(masterPage.SaveSignature_btn);
		wcontrol.Clickon(masterPage.SaveSignature_btn);

		// The loader wait is made twice in a row, then a three-second pause, before Pay is looked
		// for.
		library.waitForInVisibilityOfElement(masterPage.loadImage);
		library.waitForInVisibilityOfElement(masterPage.loadImage);
		Thread.sleep(3000);
		library.waitForVisibilityOfElement(masterPage.Pay_btn);
		library.waitForClickableElement(masterPage.Pay_btn);
		wcontrol.Clickon(masterPage.Pay_btn);


		library.waitForInVisibilityOfElement(masterPage.LoadingImg);
		library.waitForVisibilityOfElement(masterPage.URTPayment_Btn);
		library.waitForClickableElement(masterPage.URTPayment_Btn);
		wcontrol.Clickon(masterPage.URTPayment_Btn);
	}
	@And("Enter the Bank Details")
	public void Enter_the_Bank_Details() throws Exception {

		// The bank control is clicked and typed into, then the options under ListBankNameChq are
		// scanned for the first whose text equals Expected Bank Name, ignoring case.
		if(readExcel.TestDataInMap.get("Bank Name") != null && !readExcel.TestDataInMap.get("Bank Name").isEmpty()) {
			library.waitForVisibilityOfElement(masterPage.BankName_drpdwn);
			wcontrol.Clickon(masterPage.BankName_drpdwn);
			wcontrol.EnterValueon(masterPage.BankName_drpdwn, readExcel.TestDataInMap.get("Bank Name"));
			library.waitForVisibilityOfElement(By.xpath("//select[@id='ListBankNameChq']/option"));
			Thread.sleep(3000);

			List<WebElement> BankNameList = base.getDriver().findElements(By.xpath("//select[@id='ListBankNameChq']/option"));
			for(int i=0;i<BankNameList.size();i++)
			{
				String BankName = BankNameList.get(i).getText();
				// A match at list index 2 gives option[3]; if no option matches, nothing is
				// clicked and the step does not fail.
				if(BankName.equalsIgnoreCase(readExcel.TestDataInMap.get("Expected Bank Name")))
				{
					// XPath positions are 1-based
					wcontrol.Clickon(By.xpath("//select[@id='ListBankNameChq']/option["+(i+1)+"]"));
					break;
				}
			}
		}

		if(readExcel.TestDataInMap.get("Online Payment Date") != null && !readExcel.TestDataInMap.get("Online Payment Date").isEmpty())
		{
			String 	TodaysDate = null;
			// The sheet's Online Payment Date cell only switches this branch on; the value typed
			// is always the current date as two-digit day, three-letter month and four-digit year.
			TodaysDate = library.todaysDate("dd-MMM-yyyy");
			System.out.println(TodaysDate);
			Thread.sleep(2000);
			// Readonly is removed first so the date text can be typed directly.
			library.removeattribute(masterPage.OnlinePaymentDate, "readonly", "readonly");
			wcontrol.EnterValueon(masterPage.OnlinePaymentDate, TodaysDate);
		}
		if(readExcel.TestDataInMap.get("UTR No") != null && !readExcel.TestDataInMap.get("UTR No").isEmpty())
		{
			wcontrol.EnterValueon(masterPage.UTRNumber_txt, readExcel.TestDataInMap.get("UTR No"));
		}	
		// Matched on the exact link text Save/GeneratePolicy, so any change to that label breaks
		// the lookup.
		By SaveAndGeneratePolicy_btn = By.xpath("//a[text()='Save/GeneratePolicy']");
		library.waitForVisibilityOfElement(SaveAndGeneratePolicy_btn);
		library.waitForClickableElement(SaveAndGeneratePolicy_btn);
		wcontrol.Clickon(SaveAndGeneratePolicy_btn);


	}
	@And("Verify the Bank Master Details")
	public void Verify_BanksMaster() throws Exception {
		String BanksAPI = readExcel.TestDataInMap.get("Banks API");
		// Same API-versus-page pattern, reassigning the static RestAssured.baseURI again.
		RestAssured.baseURI = BanksAPI;
		RequestSpecification request = RestAssured.given();
		Map<String, String> map = new HashMap<String, String>();
		map.put("bankBranchCode", readExcel.TestDataInMap.get("bankBranchCode"));
		map.put("bankBranchName", readExcel.TestDataInMap.get("bankBranchName"));
		map.put("bankCode", readExcel.TestDataInMap.get("bankCode"));
		map.put("bankName", readExcel.TestDataInMap.get("bankName"));

		JSONObject requestParams = new JSONObject(map);

		request.header("Content-Type", "application/json");
		request.body(requestParams.toString());
		Response response = request.post();
		ResponseBody body = response.getBody();

		System.out.println("Response status line:" + response.getStatusLine());
		System.out.println("Response as String: " + body.asString());
		// prettyPrint prints the body itself and also returns it, so the body reaches the console
		// three times in all.
		System.out.println("Response pretty format " + response.prettyPrint());

		// Collects bankName from each element of the bankdtls array.
		List<String> APIbanksList = response.jsonPath().getList("bankdtls.bankName");

		System.out.println("API Financier List " + APIbanksList);
		
		
		// The bank select is read as it stands, without being clicked open, so the payment page
		// with BankName_drpdwn must already be showing.
		Select select = new Select(base.getDriver().findElement(masterPage.BankName_drpdwn));
		List<WebElement> BankList = select.getOptions();

		basedef.takeScreenShot("Banks DropDown");
		
		List<String> AppBankList = new ArrayList<>();

		for (int i = 0; i < BankList.size(); i++) {
			// The same Company Names placeholder text is filtered here, along with empty options.
			if (!BankList.get(i).getText().equalsIgnoreCase("Company Names")
					&& !BankList.get(i).getText().isEmpty() && BankList.get(i).getText() != null) {
				AppBankList.add(BankList.get(i).getText());
			}
		}
		System.out.println("Application Financier list : "+AppBankList);
		System.out.println("Missing Financier list: "+APIbanksList);
		// Any API bank name not equal, case-sensitively, to some option text remains and fails the
		// assertion.
		APIbanksList.removeAll(AppBankList);
		Assert.assertTrue(APIbanksList.isEmpty(),APIbanksList.toString()+" Are Missing in application");

	}

	@And("verify the search by Company name could fetch the respective Co-insurance Master details")
	public void Verify_CoinsuranceSearch() throws Throwable {

		String Actual=null;
		// Only a matching option sets this flag, so a blank Company Name cell fails the final
		// assertion rather than passing.
		boolean isCompanyAvailable = false;

		library.waitForVisibilityOfElement(masterPage.Co_insuranceDetails_rdoBrn);
		library.waitForClickableElement(masterPage.Co_insuranceDetails_rdoBrn);
		wcontrol.clickJSEon(masterPage.Co_insuranceDetails_rdoBrn);

		library.waitForVisibilityOfElement(masterPage.CompanyNames_drpdwn);
		library.waitForClickableElement(masterPage.CompanyNames_drpdwn);
		wcontrol.Clickon(masterPage.CompanyNames_drpdwn);
		if(readExcel.TestDataInMap.get("Company Name") != null && !readExcel.TestDataInMap.get("Company Name").isEmpty())
		{
			library.waitForVisibilityOfElement(masterPage.CompanyNames_drpdwn);
			wcontrol.EnterValueon(masterPage.CompanyNames_drpdwn, readExcel.TestDataInMap.get("Company Name"));

			Select select = new Select(base.getDriver().findElement(masterPage.CompanyNames_drpdwn));
			List<WebElement> CompanyList = select.getOptions();
			for (int i = 0; i < CompanyList.size(); i++)
			{
				// For each option whose text equals Expected Company Name ignoring case, ENTER is
				// pressed and the selected label must equal the expected text exactly, case
				// included; a second matching option repeats the check.
				if(CompanyList.get(i).getText().equalsIgnoreCase(readExcel.TestDataInMap.get("Expected Company Name")))
				{
					wcontrol.EnterKeyon(masterPage.CompanyNames_drpdwn, Keys.ENTER);
					Actual= wcontrol.GetSelctedOption(masterPage.CompanyNames_drpdwn);
					System.out.println("Selected Company Name: "+ Actual);
					Assert.assertEquals(readExcel.TestDataInMap.get("Expected Company Name"), Actual,"Selected company name not matched");
					isCompanyAvailable = true;
				}
			}
			
			// Reached only when no assertion in the loop has failed.
			basedef.takeScreenShot("Company DropDown");
		}
		Assert.assertTrue(isCompanyAvailable,"Company not available in list");
	}
	@And("verify the search by Financier name could fetch the respective financier Master details")
	public void Verify_FinancierSearch() throws Throwable {


		// With a blank or missing Financiar Name cell the whole body is skipped and the step
		// passes without any check.
		if(readExcel.TestDataInMap.get("Financiar Name") != null && !readExcel.TestDataInMap.get("Financiar Name").isEmpty())
		{
			wcontrol.scrollPageEnd();

			library.waitForVisibilityOfElement(masterPage.FinancierDetails_btn);
			library.waitForClickableElement(masterPage.FinancierDetails_btn);
			wcontrol.Clickon(masterPage.FinancierDetails_btn);

			By BtnType = By.xpath("(//a[contains(text(),'Add Financier')])[1]");
			library.waitForVisibilityOfElement(BtnType);
			library.waitForClickableElement(BtnType);
			wcontrol.Clickon(BtnType);
			Thread.sleep(2000);

			wcontrol.actionDropDown(masterPage.FinanciarName_drpdwn, readExcel.TestDataInMap.get("Financiar Name"));

			// The chosen name is read from the field's value attribute, not from a selected
			// option.
			String Actual= wcontrol.GetAttributeValueon(masterPage.FinanciarName_drpdwn, "value");
			System.out.println(Actual+"--- "+readExcel.TestDataInMap.get("Expected Finaciar Name"));
			// The comparison ignores case; if the Expected Finaciar Name key (spelled as here) is
			// missing, equalsIgnoreCase throws NullPointerException before the assertion runs.
			Assert.assertEquals(true,readExcel.TestDataInMap.get("Expected Finaciar Name").equalsIgnoreCase(Actual),"Selected Financier name not matched");
			basedef.takeScreenShot("Financier DropDown");


		}

	}
	@And("verify the search by bank could fetch the respective Banks Master details")
	public void Verify_SearchBank() throws Throwable {

		boolean isBankAvailable = false;
		if(readExcel.TestDataInMap.get("Bank Name") != null && !readExcel.TestDataInMap.get("Bank Name").isEmpty()) {
			library.waitForVisibilityOfElement(masterPage.BankName_drpdwn);
			library.waitForVisibilityOfElement(masterPage.BankName_drpdwn);
			wcontrol.EnterValueon(masterPage.BankName_drpdwn, readExcel.TestDataInMap.get("Bank Name"));
			
			// Options are captured after the first typing, before the control is clicked, typed
			// into again and confirmed with ENTER.
			Select select = new Select(base.getDriver().findElement(masterPage.BankName_drpdwn));
			List<WebElement> BankList = select.getOptions();
			String Actual =null;
			
			wcontrol.Clickon(masterPage.BankName_drpdwn);
			wcontrol.EnterValueon(masterPage.BankName_drpdwn, readExcel.TestDataInMap.get("Bank Name"));
			wcontrol.EnterKeyon(masterPage.BankName_drpdwn, Keys.ENTER);
			Actual= wcontrol.GetSelctedOption(masterPage.BankName_drpdwn);
			
			for (int i = 0; i < BankList.size(); i++)
			{
				// The selected label is read once and checked, ignoring case, for each option
				// whose text equals Expected Bank Name.
				if(BankList.get(i).getText().equalsIgnoreCase(readExcel.TestDataInMap.get("Expected Bank Name")))
				{
					System.out.println("Selected BANK Name: "+ Actual);
					Assert.assertEquals(true,readExcel.TestDataInMap.get("Expected Bank Name").equalsIgnoreCase(Actual),"Selected Bank not matched");
					isBankAvailable=true;
				}
				
			}
			
		}
		// A blank Bank Name cell or no matching option leaves the flag false; the screenshot after
		// it is taken only when this assertion passes, since assertTrue throws on failure.
		Assert.assertTrue(isBankAvailable,"Bank not available in list");
		basedef.takeScreenShot("Banks DropDown");
	}
}
