/*
 * Cucumber steps that log into BANCS as one of seven configured users, plus two sample REST calls
 * made with RestAssured. The login step lets a non-empty "User" column in the current test-data
 * row override the step argument. It then opens the configured URL, enters the "display" frame,
 * types the matched user's credentials, clicks login and stores the window handle in Homepage. The
 * REST steps assign the static RestAssured.baseURI before building each request, which changes the
 * default base for any later RestAssured call in the same JVM.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_LoginPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.restassured.RestAssured;
import io.restassured.http.Method;
import io.restassured.response.Response;
import io.restassured.response.ResponseBody;
import io.restassured.specification.RequestSpecification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.json.JSONObject;

public class BANCSLogin {

	private String TestId = null;
	private String sheetName = null;
	private Map<String, String> InputData;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_LoginPage login;
	private Hooks base;
	private ReportOut report;
	/**
	 * Handle of the window that is current just after the login click. It stays null until the
	 * login step has run.
	 */
	public String Homepage = null;
	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";
	/**
	 * Source of the application URL, the seven username/password pairs and both API base
	 * addresses.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public BANCSLogin(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_LoginPage login, Hooks base, ReportOut report) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.login = login;
		this.base = base;
		this.report = report;
		
	}

	/**
	 * The step argument is used only when the data map is absent or its "User" value is null or
	 * empty.
	 */
	@Given("Login into the application as {string}")
	public void login_in_application(String user) {
		
		// A user given in the test data overrides the step argument
		if(readExcel.TestDataInMap != null && readExcel.TestDataInMap.get("User") != null && !readExcel.TestDataInMap.get("User").isEmpty()) {
			user = readExcel.TestDataInMap.get("User");
		}
		
		base.getDriver().get(config.BANCSAppURL());
		library.switchFrame("display");
		
		// Each branch compares the name ignoring case, so "user3" selects the third pair. Because
		// the names differ, at most one branch fills the fields.
		if(user.equalsIgnoreCase("User1"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username1());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password1());
		}
		
		if(user.equalsIgnoreCase("User2"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username2());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password2());
		}
		
		if(user.equalsIgnoreCase("User3"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username3());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password3());
		}
		
		if(user.equalsIgnoreCase("User4"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username4());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password4());
		}
		
		if(user.equalsIgnoreCase("User5"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username5());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password5());
		}
				
		if(user.equalsIgnoreCase("User6"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username6());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password6());
		}
		
		if(user.equalsIgnoreCase("User7"))
		{
		library.waitForVisibilityOfElement(login.BANCS_Username_txt);
		wcontrol.EnterValueon(login.BANCS_Username_txt, config.Username7());
		library.waitForVisibilityOfElement(login.BANCS_Password_txt);
		wcontrol.EnterValueon(login.BANCS_Password_txt, config.Password7());
		}
		
		// The click runs even when no name matched, which submits the form with both fields left
		// empty.
		wcontrol.Clickon(login.BANCS_Login_btn);
		// The handle is read immediately after the click, so it is the window the driver is on at
		// that moment.
		Homepage = base.getDriver().getWindowHandle();
	}
	/**
	 * Sends a GET to the configured base with an empty path and only prints the result. No
	 * assertion is made, so any status code lets the step pass.
	 */
	@And("Example restassured get Type")
	public void Enter_the_Search_Detail() throws Throwable {

		RestAssured.baseURI = config.BookStoreAPI();
			RequestSpecification httpRequest = RestAssured.given();
			Response response = httpRequest.request(Method.GET, "");
			
			System.out.println("Status received => " + response.getStatusLine());
			// prettyPrint writes the formatted body to standard output and also returns it, so the
			// body is printed once by that call and again with the "Response=>" prefix.
			System.out.println("Response=>" + response.prettyPrint());

}
	@And("Example post method")
	public void postAPI() {
		// The full endpoint is set as the base URI, so the argument-free post() below targets
		// exactly this address.
		RestAssured.baseURI = config.BaseURI() + "/BaNCSServicesHL/api/MotorMasterService/Motor/14.0/fetchInsurerCompany";

		RequestSpecification request = RestAssured.given();

		// The map becomes the JSON body {"insurerCode":"ALL","insurerName":""}, with an empty name
		// alongside the ALL code.
		Map<String, String> map = new HashMap<String, String>();
		map.put("insurerCode", "ALL");
		map.put("insurerName", "");
		JSONObject requestParams = new JSONObject(map);
		
		// The content type is set explicitly because the body is passed as a plain string.
		request.header("Content-Type", "application/json");
		request.body(requestParams.toString());
		Response response = request.post();
		
		ResponseBody body = response.getBody();
		
		System.out.println(response.getStatusLine());
		System.out.println(body.asString());
		// Collects the insurerName of every element in the insurerCompanyDetails array. For
		// example, a response with three entries yields a list of three names.
		List<String> PartyName = response.jsonPath().getList("insurerCompanyDetails.insurerName");
		
		System.out.println(PartyName);

	}
	}
