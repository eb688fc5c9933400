/*
 * Cucumber step definitions that drive a web agent-management application and a Bancs screen
 * through Selenium, and call one REST endpoint with RestAssured. The login, menu and spreadsheet
 * steps only navigate and click. The two verification steps read rows from an Excel workbook,
 * search agents by mobile number and status, and check the results with one shared SoftAssert. The
 * status step adds every agent ID whose expected status is "Active Accepted" to the public
 * AgentIDlist. The Bancs step walks that same list, so on the same instance it only has work to do
 * after the status step has run.
 */
package com.quamelor.stepDefinition.ZingAgentPro;

import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.PageElements.Web.ZingAgentProPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BANCS.PolicyCreation;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.datatable.DataTable;
import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.restassured.RestAssured;
import io.restassured.response.Response;
import io.restassured.response.ResponseBody;
import io.restassured.specification.RequestSpecification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.json.JSONObject;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Assert;
import org.testng.asserts.SoftAssert;

public class ZingAgentPro {
	
	/**
	 * TestId, sheetName and InputData are overwritten by each verification step, so they only hold
	 * the values of the latest call.
	 */
	private String TestId = null;
	private String sheetName=null;
	private Map<String, String> InputData;
	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Hooks base;
	private ReportOut report;
	private String workingDir = System.getProperty("user.dir");
	/**
	 * Only a default; both verification steps replace it with a per-application workbook path
	 * before reading.
	 */
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";
	private ZingAgentProPage agentProPage;
	private BaseDefins basedef;
	/**
	 * One SoftAssert is shared by all three checking steps, so failures recorded in one step stay
	 * in this object for the later ones.
	 */
	SoftAssert softassert = new SoftAssert();
	
	/**
	 * Filled by the status verification step and read by the Bancs step, in insertion order.
	 */
	public List<String> AgentIDlist =  new ArrayList<String>();
	
	private PolicyCreation policycreation;
	private CommonPage commanpage;
		
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);
	

	/**
	 * Stores the collaborators without null checks; each step assumes they are ready to use.
	 */
	public ZingAgentPro(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol, Hooks base, ReportOut report, ZingAgentProPage agentProPage, BaseDefins basedef, PolicyCreation policycreation, CommonPage commanpage) 
	{
       this.Data = Data;
       this.readExcel = readExcel;
       this.library=library;
       this.wcontrol=wcontrol;
       this.base = base;
       this.report = report;
       this.agentProPage = agentProPage;
       this.basedef = basedef;
       this.policycreation = policycreation;
       this.commanpage = commanpage;
	}
	
	
	
	
	@Given("Login into Zing Agent Pro application")
	public void Login_the_Zing_Agent_Pro_application() 
	{
		base.getDriver().get(config.ZingAgentProAppUrl());
		Data.setReportAppName("Zing Agent Pro");
		// Each control is waited on before it is used, so typing does not run ahead of page
		// rendering.
		library.waitForVisibilityOfElement(agentProPage.Username_txt);
		wcontrol.EnterValueon(agentProPage.Username_txt, config.ZingAgentPro_user());
		library.waitForVisibilityOfElement(agentProPage.Password_txt);
		wcontrol.EnterValueon(agentProPage.Password_txt, config.ZingAgentPro_pass());
		library.waitForVisibilityOfElement(agentProPage.Login_Btn);
		library.waitForClickableElement(agentProPage.Login_Btn);
		wcontrol.Clickon(agentProPage.Login_Btn);
	}
	
	@And("Select {string} Menu Type")
	public void Select_Menu_Type(String menu) throws Throwable
	{
		// The menu label goes inside single quotes in the XPath, so it must not contain a quote;
		// contains() also matches longer labels, and the first match is the one clicked.
		By MenuType = By.xpath("//div[contains(text(),'"+menu+"')]/parent::li");
		library.waitForVisibilityOfElement(MenuType);
		library.waitForClickableElement(MenuType);
		wcontrol.Clickon(MenuType);
	}
	
	/**
	 * The argument is matched ignoring case against "Download" or "Upload"; any other value just
	 * opens the upload dialog and closes it again.
	 */
	@And("{string} the Sample xlsx file")
	public void Sample_xlsx_file(String file) 
	{
		By UploadBtn = By.xpath("//span[text()='Upload Active Users Approved/Rejected']/parent::button");
		library.waitForVisibilityOfElement(UploadBtn);
		library.waitForClickableElement(UploadBtn);
		wcontrol.Clickon(UploadBtn);
		
		if(file.equalsIgnoreCase("Download"))
		{
			library.waitForVisibilityOfElement(agentProPage.DownloadXlsx_btn);
			library.waitForClickableElement(agentProPage.DownloadXlsx_btn);
			wcontrol.Clickon(agentProPage.DownloadXlsx_btn);
		} 
		else if(file.equalsIgnoreCase("Upload"))
		{
			String XlFilePath = System.getProperty("user.dir") + "/TestData/"+"TestXL.xlsx";
			// The local workbook path is typed into the upload control instead of clicking it.
			wcontrol.EnterValueon(agentProPage.UploadXlsx_btn, XlFilePath);
			System.out.println("uploaded Sucessfully");
		}
		library.waitForVisibilityOfElement(agentProPage.closeBtn);
		// Runs in every branch, so the dialog is closed whichever action was taken.
		wcontrol.clickJSEon(agentProPage.closeBtn);
		
	}
	

	
	
	@And("Generate the new Agent ID")
	public void Generate_the_new_Agent_ID() 
	{
		String AgentCodeAPI = config.AgentCodeGenerationAPI();
		
		// RestAssured.baseURI is static, so this URL stays the default for any later RestAssured
		// call in the same JVM.
		RestAssured.baseURI = AgentCodeAPI;
		RequestSpecification request = RestAssured.given();
		Map<String, String> map = new HashMap<String, String>();
		map.put("orgId", "74521");
		
		JSONObject requestParams = new JSONObject(map);
		
		 //Add a header stating the Request body is a JSON
	      request.header("Content-Type", "application/json");
	      
	      //Add the Json Object to the Request body
	      request.body(requestParams.toString());
	        
	      // post() without a path sends the request to the base URI itself.
	      Response response = request.post();			
	      ResponseBody body = response.getBody();
	      System.out.println(response.getStatusLine());
		  System.out.println(body .asString());
		  // A hard assert, so a non-200 reply ends the step at once; the response body is only
		  // printed, and no ID from it is kept.
		  Assert.assertEquals(response.getStatusCode(), 200, "Agent ID not generated: " + body.asString());
		  
		  }
	
	
	
	@Given("verify the status of the agent in {string} application")
	public void verify_the_status_of_the_agent(String Application, DataTable sheet) throws Exception 
	{
		report.setApplicationName(Application);
		// asMap needs a two-column table; the keys read are "TestData" (row id) and an optional
		// "sheetName".
		InputData = sheet.asMap(String.class, String.class);
		TestId = InputData.get("TestData");
		System.out.println("TestCase ID:"+TestId);
		Data.setTestcaseID(TestId);
		
		// A missing or empty sheetName falls back to the configured default sheet.
		if(InputData.get("sheetName")!=null && !InputData.get("sheetName").isEmpty()) 
		{
			sheetName = InputData.get("sheetName");
		}
		else 
		{
			sheetName = config.DataSheetName();
		}
		
		Data.setSheet(sheetName);
		System.out.println("sheetName :" +sheetName);
		// For example, Application "ZingAgentPro" gives workingDir +
		// "/TestData/ZingAgentPro_TestData.xlsx".
		testfilepath = workingDir + "/TestData/"+Application+"_TestData.xlsx";
		System.out.println("testfilepath"+": "+testfilepath);
		// Fills readExcel.rowValueList and readExcel.TestDataInMap; the loop below expects keys
		// suffixed with the row index, such as "MobileNumber0" and "Status0".
		readExcel.getTestDataInmapforzing(testfilepath, sheetName, TestId);
		
		
		for(int i = 0;i<readExcel.rowValueList.size();i++)
		{
			String MobileNumber = readExcel.TestDataInMap.get("MobileNumber"+i);
			String Status = readExcel.TestDataInMap.get("Status"+i);
			System.out.println(MobileNumber);
			System.out.println(Status);
			
				library.waitForVisibilityOfElement(agentProPage.MobileNoTxt);
				// A fixed pause on top of the visibility wait before typing the number.
				Thread.sleep(2000);
				wcontrol.EnterValueon(agentProPage.MobileNoTxt,MobileNumber);
				
				library.waitForVisibilityOfElement(By.id("statusKey"));
				wcontrol.clickJSEon(By.id("statusKey"));
		
			
			// The options are counted once after the dropdown opens, and each one is then found
			// again by its 1-based XPath position. Only an exact text match is clicked; if none
			// matches, no status is picked and the search runs with the number alone.
			List<WebElement>  DrpList = base.getDriver().findElements(By.xpath("//ul[@role='listbox']//li"));
			int DrpListsize = DrpList.size();
			for(int j =1;j<=DrpListsize;j++)
			{
				By drp = By.xpath("(//ul[@role='listbox']//li)["+j+"]");
				library.waitForVisibilityOfElement(drp);
				if(base.getDriver().findElement(drp).getText().equals(readExcel.TestDataInMap.get("Status"+i)))
				{
					wcontrol.clickJSEon(drp);
					break;
				}
			}
			
			library.waitForVisibilityOfElement(agentProPage.SearchBtn);
			wcontrol.clickJSEon(agentProPage.SearchBtn);
			// The results are counted only after the loading image is gone, so the count is not
			// taken from a half-loaded list.
			library.waitForInVisibilityOfElement(agentProPage.loadingImg);
			
			List<WebElement> TotalList = base.getDriver().findElements(By.xpath("//div[text()='Phone : ']//parent::div//div[2]//b"));
			int ListSize = TotalList.size();
			System.out.println(ListSize);
			
			// Exactly one result is compared field by field; zero or several results each record
			// one soft failure and the row moves on.
			if(ListSize ==1)
			{
				String ActualValue = wcontrol.GetTexton(By.xpath("//div[text()='Phone : ']//parent::div//div[2]//b"));
				String ExpectedValue = MobileNumber;
				System.out.println("Actual Mobile : " +ActualValue);
				System.out.println("Expected Mobile : " +ExpectedValue);
				
				String ActualStatus = wcontrol.GetTexton(By.xpath("//div[@class='defaultstatus']//b"));
				String ExpectedStatus = Status;
				System.out.println("Actual Status : " +ActualStatus);
				System.out.println("Expected Status : " +ExpectedStatus);
				
				softassert.assertEquals(ActualValue, ExpectedValue,"Mobile Number mismatched");
				softassert.assertEquals(ActualStatus, ExpectedStatus, "Status mismatched");
				
				By agentIdTxt = By.xpath("//div[text()='Agent Id : ']//parent::div//div[2]//b");
				library.waitForVisibilityOfElement(agentIdTxt);
				String agentId = wcontrol.GetTexton(agentIdTxt );
				// Case-sensitive match, so only rows whose status is exactly "Active Accepted" add
				// their ID for the Bancs step.
				if(Status.equals("Active Accepted"))
				{
					AgentIDlist.add(agentId);
					
				}
				
			}
			else if(ListSize==0)
			{
				softassert.fail("No Agent is shown");
			}
			else if(ListSize>1)
			{
				softassert.fail("More agent shown");
			}
			
			// The filters are reset (number cleared, status chip removed, search run again) so the
			// next row starts from an unfiltered list.
			wcontrol.ActionclearText(agentProPage.MobileNoTxt);
			
			// The chip is found by the row's status text, so this wait can only succeed if that
			// status was selected above.
			By clearDrp = By.xpath("//div[@class='ant-select-selection__choice__content' and text()='"+Status+"']//parent::li//span");
			library.waitForVisibilityOfElement(clearDrp);
			wcontrol.clickJSEon(clearDrp);
			
			library.waitForVisibilityOfElement(agentProPage.SearchBtn);
			wcontrol.clickJSEon(agentProPage.SearchBtn);
			
		}
		
		
		// Throws one error that lists every soft failure recorded so far on the shared SoftAssert.
		softassert.assertAll();
		
	}
	
	
	/**
	 * Same data loading and search as the status step, but here a passing row is one that returns
	 * no agent.
	 */
	@Given("verify the status for the duplicate agent ID in {string} application")
	public void verify_the_status_for_the_duplicate_agent(String Application, DataTable sheet) throws Exception 
	{
		report.setApplicationName(Application);
		InputData = sheet.asMap(String.class, String.class);
		TestId = InputData.get("TestData");
		System.out.println("TestCase ID:"+TestId);
		Data.setTestcaseID(TestId);
		
		if(InputData.get("sheetName")!=null && !InputData.get("sheetName").isEmpty()) 
		{
			sheetName = InputData.get("sheetName");
		}
		else 
		{
			sheetName = config.DataSheetName();
		}
		
		Data.setSheet(sheetName);
		System.out.println("sheetName :" +sheetName);
		testfilepath = workingDir + "/TestData/"+Application+"_TestData.xlsx";
		System.out.println("testfilepath"+": "+testfilepath);
		readExcel.getTestDataInmapforzing(testfilepath, sheetName, TestId);
		
		for(int i =0;i<readExcel.rowValueList.size();i++)
		{
			String MobileNumber = readExcel.TestDataInMap.get("MobileNumber"+i);
			String Status = readExcel.TestDataInMap.get("Status"+i);
			System.out.println(MobileNumber);
			System.out.println(Status);
			
			library.waitForVisibilityOfElement(agentProPage.MobileNoTxt);
			Thread.sleep(4000);
			// The mobile field is cleared three times, each after a visibility wait, before the
			// new number is typed.
			wcontrol.clearText(agentProPage.MobileNoTxt);
			
			library.waitForVisibilityOfElement(agentProPage.MobileNoTxt);
			wcontrol.clearText(agentProPage.MobileNoTxt);
			
			library.waitForVisibilityOfElement(agentProPage.MobileNoTxt);
			wcontrol.clearText(agentProPage.MobileNoTxt);

			wcontrol.EnterValueon(agentProPage.MobileNoTxt,MobileNumber);
			
			library.waitForVisibilityOfElement(By.id("statusKey"));
			wcontrol.clickJSEon(By.id("statusKey"));
			List<WebElement>  DrpList = base.getDriver().findElements(By.xpath("//ul[@role='listbox']//li"));
			int DrpListsize = DrpList.size();
			for(int j =1;j<=DrpListsize;j++)
			{
				By drp = By.xpath("(//ul[@role='listbox']//li)["+j+"]");
				library.waitForVisibilityOfElement(drp);
				if(base.getDriver().findElement(drp).getText().equals(readExcel.TestDataInMap.get("Status"+i)))
				{
					wcontrol.clickJSEon(drp);
					break;
				}
			}
			library.waitForVisibilityOfElement(agentProPage.SearchBtn);
			wcontrol.clickJSEon(agentProPage.SearchBtn);
			
			library.waitForInVisibilityOfElement(agentProPage.loadingImg);
			
			List<WebElement> TotalList = base.getDriver().findElements(By.xpath("//div[text()='Phone : ']//parent::div//div[2]//b"));
			int ListSize = TotalList.size();
			System.out.println(ListSize);
			
			// a duplicate agent must not be listed under the given status
			if(ListSize >0)
			{
				// Any visible result fails the row through the fail() below. The status comparison
				// adds a second failure when the shown status equals the expected one, so a single
				// matching agent records two failures.
				String ActualValue = wcontrol.GetTexton(By.xpath("//div[text()='Phone : ']//parent::div//div[2]//b"));
				String ExpectedValue = MobileNumber;
				
				String ActualStatus = wcontrol.GetTexton(By.xpath("//div[@class='defaultstatus']//b"));
				String ExpectedStatus = Status;
				
				softassert.assertEquals(ActualValue, ExpectedValue, "Mobile Number mismatched");
				softassert.assertNotEquals(ActualStatus, ExpectedStatus,"Status matched");
				
				softassert.fail("Agent is shown");
	
			}
			// Only the status chip is removed here; the number field is cleared at the top of the
			// next iteration, and the search is not run again.
			By clearDrp = By.xpath("//div[@class='ant-select-selection__choice__content' and text()='"+Status+"']//parent::li//span");
			library.waitForVisibilityOfElement(clearDrp);
			wcontrol.clickJSEon(clearDrp);
			
			library.waitForVisibilityOfElement(agentProPage.MobileNoTxt);

		}
		softassert.assertAll();
		
	}
	
	
	
	@Given("check the Agent code in Bancs")
	public void check_the_Agent_code_in_Bancs() throws Exception
	{
		// The Bancs menu and the search form are in different frames. Each switch goes back to the
		// top document first, so the frame name is resolved from the root.
		policycreation.click_Menu("Business Partners");
		
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("head");
		
		By IntermediaryPath = By.xpath("//tr[@class='menuDiv']//td//td[@class='mainMenuItem testClass' and text()='Intermediary']");
		library.waitForVisibilityOfElement(IntermediaryPath);
		wcontrol.clickJSEon(IntermediaryPath);
		
		
		// With an empty AgentIDlist the loop does not run, and the step only opens the
		// Intermediary page before assertAll.
		int agentListSize = AgentIDlist.size();
		for(int i = 0;i<agentListSize;i++)
		{
			
			base.getDriver().switchTo().defaultContent();
			// The switch is repeated for every ID because the search may reload the display frame.
			library.switchFrame("display");
			
			By PartyCodeTxt = By.id("Party Code");
			library.waitForVisibilityOfElement(PartyCodeTxt);
			String agentID = AgentIDlist.get(i);
			// The previous ID is cleared before the next one is typed.
			wcontrol.clearText(PartyCodeTxt);
			wcontrol.EnterValueon(PartyCodeTxt , agentID);
			
			policycreation.click_Button("Search");
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			try
			{
				// The link is matched with contains() against the agent ID in double quotes, so a
				// longer code that contains this ID can also match.
				By link = By.xpath("//a[contains(text(),\"" + agentID + "\")]");
				
				wcontrol.scrollToView(link);
				library.waitForVisibilityOfElement(link);
				String AgentNo = wcontrol.GetTexton(link);
				softassert.assertEquals(AgentNo, agentID,"Agent ID mismatched");
			}
			catch(Exception e)
			{
				softassert.fail("Agent ID is not loading");
			}
			
			
		}
		// Also reports failures left in the shared SoftAssert by earlier steps on this instance.
		softassert.assertAll();
		
	}
	
	

}
