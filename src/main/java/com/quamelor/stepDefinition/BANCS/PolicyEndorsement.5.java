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
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

public class PolicyEndorsement {

	// Helpers and page objects
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_EndorsementPage endorsement;
	private Hooks base;
	private ReportOut report;
	private Bancs_BasicDetailsPage BasicDetails;
	private PolicyCreation policyCreation;
	private Bancs_RiskDetailsPage riskPage;
	private CommonPage commanpage;

	
	
	@And("Delete the electrical accessories")
	public void Delete_the_electrical_accessories() throws Throwable
	{
		
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link and Click it
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		Thread.sleep(3000);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		
		library.waitForVisibilityOfElement(riskPage.ElectricAcces_btn);
		//Get Risk Page Window
		String parentwindow=base.getDriver().getWindowHandle();
		
		// Click on Electric Accessories
		wcontrol.Clickon(riskPage.ElectricAcces_btn);

		// switch to Electric Accessories Page
		library.switch_to_required_window("MultiSet.html");
		
		
		//Delete the electrical accessories
		By delete_btn=By.cssSelector("img[title='Delete Row']");
		library.waitForVisibilityOfElement(delete_btn);
		wcontrol.Clickon(delete_btn);
		
		//Click on Ok button
		policyCreation.click_Button("Ok");
	
		//Click save button
		library.waitForVisibilityOfElement(By.id("SaveBtn"));
		wcontrol.clickJSEon(By.id("SaveBtn"));
		
		//Click ok button
		policyCreation.click_Button("Ok");
	
	    // Click Close Button
	    wcontrol.clickJSEon(By.id("CloseBtn"));
	    
	    // switch to parent window
	    library.switch_to_required_window(parentwindow);
	    
	    //Navigate to main Frame
	    base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
	    base.getDriver().switchTo().frame("memberiframe0");
	    
	    library.waitForInVisibilityOfElement(commanpage.load_img);
	    
	    //Click on save button
	    By save=By.xpath("//button[contains(text(),'Save')]");
	    library.waitForVisibilityOfElement(save);
	    wcontrol.clickJSEon(save);
	    
	    // Click on ok button
	    policyCreation.click_Button("Ok");
	    
	    library.waitForInVisibilityOfElement(commanpage.load_img);
	    
	    
	   //Click on Covers
	    library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
	    wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
	    
	    
	    
	    // Get optional cover
	    System.out.println("Optional cover: " + readExcel.TestDataInMap.get("Optionalcover"));

		// Select the optional cover
		By optCvr = By.xpath("//label[contains(text(),'" 
				+ readExcel.TestDataInMap.get("Optionalcover") + "')]");
		library.waitForVisibilityOfElement(optCvr);
		wcontrol.clickJSEon(optCvr);
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		
		//Click on delete cover button
		library.waitForVisibilityOfElement(By.id("DeleteCvrBtn"));
		wcontrol.clickJSEon(By.id("DeleteCvrBtn"));
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		// Click on Ok button
		policyCreation.click_Button("Ok");
	    
		//Select summary in left menu
	    policyCreation.Select_LeftMenu("Summary");
		
		
	}
	
	@And("Correction of Registration Location")
	public void Correction_of_Registration_Location() throws Throwable
	{
		
		//Select Basic Details page
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		
		//Get Application Number 
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		
		//Set Application Number
		report.setAppReferenceNumber(ApplicationRefNo);
		
		// Navigate to Risk Details Page
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link 
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		//Check Registration Number Format 
		if (readExcel.TestDataInMap.get("RegistrationNumberformat") != null
				&& !readExcel.TestDataInMap.get("RegistrationNumberformat").isEmpty()) {
			
			
			if (readExcel.TestDataInMap.get("RegistrationNumberformat").equalsIgnoreCase("NEW")) {
				
			
				wcontrol.clearText(riskPage.RegNumber1_txt);
				wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
				wcontrol.EnterKeyon(riskPage.RegNumber1_txt,Keys.TAB);
				
			} else 
			{
				
				if (readExcel.TestDataInMap.get("RegistrationNumber1") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber1").isEmpty()) 
				{

					library.waitForVisibilityOfElement(riskPage.RegNumber1_txt);
					System.out.println(readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.clearText(riskPage.RegNumber1_txt);
					wcontrol.EnterValueon(riskPage.RegNumber1_txt, readExcel.TestDataInMap.get("RegistrationNumber1"));
					wcontrol.EnterKeyon(riskPage.RegNumber1_txt,Keys.TAB);
					
					
				}
				if (readExcel.TestDataInMap.get("RegistrationNumber2") != null
						&& !readExcel.TestDataInMap.get("RegistrationNumber2").isEmpty()) {
					wcontrol.clearText(riskPage.RegNumber2_txt);
					wcontrol.EnterValueon(riskPage.RegNumber2_txt, readExcel.TestDataInMap.get("RegistrationNumber2"));
					wcontrol.EnterKeyon(riskPage.RegNumber2_txt,Keys.TAB);
				}

					if (readExcel.TestDataInMap.get("RegistrationNumber3") != null
							&& !readExcel.TestDataInMap.get("RegistrationNumber3").isEmpty()) {
						wcontrol.clearText(riskPage.RegNumber3_txt);
						wcontrol.EnterValueon(riskPage.RegNumber3_txt, readExcel.TestDataInMap.get("RegistrationNumber3"));
						wcontrol.EnterKeyon(riskPage.RegNumber3_txt,Keys.TAB);
					}
				

					if (readExcel.TestDataInMap.get("RegistrationNumber4") != null
							&& !readExcel.TestDataInMap.get("RegistrationNumber4").isEmpty()) {
						wcontrol.clearText(riskPage.RegNumber4_txt);
						wcontrol.EnterValueon(riskPage.RegNumber4_txt, readExcel.TestDataInMap.get("RegistrationNumber4"));
						wcontrol.EnterKeyon(riskPage.RegNumber4_txt,Keys.TAB);
						
					}
					
					
			
		}
		
	}
				
	
		if (readExcel.TestDataInMap.get("Changed_RTA_code") != null
				&& !readExcel.TestDataInMap.get("Changed_RTA_code").isEmpty()) 
		{
			library.waitForVisibilityOfElement(riskPage.RTACode_txt);
			wcontrol.clearText(riskPage.RTACode_txt);
			wcontrol.EnterValueon(riskPage.RTACode_txt, readExcel.TestDataInMap.get("Changed_RTA_code"));
			wcontrol.EnterKeyon(riskPage.RTACode_txt, Keys.TAB);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
		}
		
		// Get Risk Page Window
		String RiskPageWindow = base.getDriver().getWindowHandle();
		
		
		//Click on RTA Btn
		 wcontrol.scrollToView(riskPage.RTADetails_btn);
		 library.waitForVisibilityOfElement(riskPage.RTADetails_btn);
		 library.waitForClickableElement(riskPage.RTADetails_btn);
			wcontrol.clickJSEon(riskPage.RTADetails_btn);
			
			//Switching to another window
			library.switch_to_required_window("RtaDataDetails.jsp");
			 By RTALocation=By.xpath("//td[contains(text(),'"+readExcel.TestDataInMap.get("Changed_RTA Location")+"')]/preceding-sibling::td/a");
			library.waitForVisibilityOfElement(RTALocation);
			wcontrol.actionDoubleClick(RTALocation);
			
			//Switch back to Risk Page Window
		  base.getDriver().switchTo().window(RiskPageWindow);
		  System.out.println(base.getDriver().getCurrentUrl());
		 Thread.sleep(1000);
		 base.getDriver().switchTo().defaultContent();
		 base.getDriver().switchTo().frame("display");
		 base.getDriver().switchTo().frame("containerFrame");
		 base.getDriver().switchTo().frame("memberiframe0");
		 
		//Click on save button
		    By save=By.xpath("//button[contains(text(),'Save')]");
		    library.waitForVisibilityOfElement(save);
		    wcontrol.clickJSEon(save);
		    
		    // Click on Ok button
		    policyCreation.click_Button("Ok");
		    
		   
		    
		    policyCreation.Select_LeftMenu("Summary");
		
	}
	
	
	@And("Enter the addition of discount details")
	public void Enter_DiscountDetails() throws Exception {
		
		//Select Basic Details page
		policyCreation.Select_LeftMenu("Basic Details");
		library.waitForInVisibilityOfElement(commanpage.load_img);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		
		//Get Application Number 
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		
		//Set Application Number
		report.setAppReferenceNumber(ApplicationRefNo);
		
		// Navigate to Risk Details Page
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link 
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		
		if(readExcel.TestDataInMap.get("Endorsement Sub Type").equalsIgnoreCase("Addition of Handicapped discount"))
		
		{
			
			
			wcontrol.scrollUpDown(1000);
	   
			//Addition of Handicapped Discount code
		    library.waitForVisibilityOfElement(riskPage.HandicappedDiscount_drp);
		    wcontrol.DropdownSelectByText(riskPage.HandicappedDiscount_drp, readExcel.TestDataInMap.get("Handicapped Discount"));
		    
		    // Vehicle Modified
		    library.waitForVisibilityOfElement(riskPage.VehicleModified_drp);
		    wcontrol.DropdownSelectByText(riskPage.VehicleModified_drp, readExcel.TestDataInMap.get("Vehicle Modified"));
		    
		    //Scroll down
			wcontrol.scrollPageEnd();
		    
			//Click on save btn
			library.waitForVisibilityOfElement(BasicDetails.save_btn);
			library.waitForClickableElement(BasicDetails.save_btn);
			wcontrol.clickJSEon(BasicDetails.save_btn);
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on Ok button
			library.waitForVisibilityOfElement(BasicDetails.Ok_btn);
			library.waitForClickableElement(BasicDetails.Ok_btn);
			wcontrol.clickJSEon(BasicDetails.Ok_btn);
			
			
		
		}
		
		
	
		library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		
		// Get optional cover
		String Optionalcover = readExcel.TestDataInMap.get("Optionalcover");
		System.out.println("Optional cover: " + Optionalcover);

		// Select the optional cover

		By optCvr = By.xpath("//label[contains(text(),'" + Optionalcover + "')]");

		library.waitForVisibilityOfElement(optCvr);
		wcontrol.Clickon(optCvr);	
		//Get Cover Page window
		String CoverPageWindow = base.getDriver().getWindowHandle();
		
		//Click on Loading Discount details
		wcontrol.scrollDownLong();
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		wcontrol.clickJSEon(riskPage.LoadingDiscountDetails_btn);
		
		//Switching to another window
		library.switch_to_required_window("MultiSet.html");
		
		//select loading discount type
		if(readExcel.TestDataInMap.get("Loading Discount Type") !=null && !readExcel.TestDataInMap.get("Loading Discount Type").isEmpty())
				{
			wcontrol.DropdownSelectByText(riskPage.LoadingDiscountType_drpdwn, readExcel.TestDataInMap.get("Loading Discount Type"));
				}
		
		if(readExcel.TestDataInMap.get("Premium of Cover") !=null && !readExcel.TestDataInMap.get("Premium of Cover").isEmpty())
		{
			wcontrol.EnterValueon(riskPage.PremiumOfCover_txt, readExcel.TestDataInMap.get("Premium of Cover"));
		}
		if(readExcel.TestDataInMap.get("LD Rate") !=null && !readExcel.TestDataInMap.get("LD Rate").isEmpty())
		{
			wcontrol.EnterValueon(riskPage.LDRate_txt, readExcel.TestDataInMap.get("LD Rate"));
			
		}
		
		if(readExcel.TestDataInMap.get("LD Amount") !=null && !readExcel.TestDataInMap.get("LD Amount").isEmpty())
		{
			wcontrol.EnterValueon(riskPage.LDAmount_txt, readExcel.TestDataInMap.get("LD Amount"));
		}
		
		//Click on save button
		wcontrol.clickJSEon(BasicDetails.Save_Btn);
		
		policyCreation.click_Button("Ok");
		
		//Click on Close button
		wcontrol.clickJSEon(BasicDetails.Close_Btn);
		
		Thread.sleep(1000);
		
		//Switching into cover page window
		base. getDriver().switchTo().window(CoverPageWindow);
		
		base.getDriver().switchTo().defaultContent();
		 wcontrol.scrollUpDown(-700);
		 
		// Navigate to Risk Page Frame
	     library.switchFrame("display");
		 library.switchFrame("containerFrame");
		 library.switchFrame("memberiframe0");
		 
		 //Click on risk page save button
		 wcontrol.scrollDownLong();
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 library.waitForVisibilityOfElement(riskPage.Endo_SaveProperty_btn);
		 library.waitForClickableElement(riskPage.Endo_SaveProperty_btn);
		 wcontrol.clickJSEon(riskPage.Endo_SaveProperty_btn);
		 
		 //Select the ok buttton
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 wcontrol.scrollUpDown(-700);
		 policyCreation.click_Button("Ok");
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 policyCreation.click_Button("Save");
		 library.waitForInVisibilityOfElement(commanpage.load_img);
		 policyCreation.click_Button("Ok");
		 
		 //Select summary in left menu
		 policyCreation.Select_LeftMenu("Summary");
		
			
	}
	
	@And("PA cover to Named Passengers")
	public void PA_cover_to_Named_Passengers() throws Exception
	
	{
		//Select Basic Details page
		policyCreation.Select_LeftMenu("Basic Details");
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		library.switchFrame("containerFrame");
		
		//Get Application Number 
		library.waitForVisibilityOfElement(BasicDetails.ApplicationReferenceCode_txt);
		library.removeattribute(BasicDetails.ApplicationReferenceCode_txt);
		String ApplicationRefNo=wcontrol.GetAttributeValueon(BasicDetails.ApplicationReferenceCode_txt, "value");
		
		//Set Application Number
		report.setAppReferenceNumber(ApplicationRefNo);
		
		// Navigate to Risk Details Page
		policyCreation.Select_LeftMenu("Risk Details");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link 
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForInVisibilityOfElement(commanpage.load_img);
		
		//Click on Covers
		   library.waitForVisibilityOfElement(By.xpath("//span[contains(text(),'Covers')]"));
		   wcontrol.clickJSEon(By.xpath("//span[contains(text(),'Covers')]"));
		   
		   library.waitForInVisibilityOfElement(commanpage.load_img);
		   
		//get parent window

		   String parent=base.getDriver().getWindowHandle();
		   
		   //Click on Add optional cover button
		   policyCreation.click_Button("Add Optional Cover");
		   
		   //Switch to another window
		   library.switch_to_required_window("AddRider.html");

		   String ExtraAddCovers = null;
			ExtraAddCovers = readExcel.TestDataInMap.get("Add_Optional cover");
			System.out.println("Optional cover: " + ExtraAddCovers);

			// Check the Add Optional Cover check box
			By optCvr = By.xpath("//label[contains(text(),'" + ExtraAddCovers + "')]//ancestor::td/preceding-sibling::td/input");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on Save button
			policyCreation.click_Button("Save");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on OK button
			policyCreation.click_Button("Ok");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//Click on close button
			wcontrol.Clickon(By.id("Close"));
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			//switching into parent window
			base.getDriver().switchTo().window(parent);
			
			//Navigate to risk page iframe
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("display");
			base.getDriver().switchTo().frame("containerFrame");
			base.getDriver().switchTo().frame("memberiframe0");
			
			//Look up added cover list
			base.getDriver().findElements(By.xpath("//label[@id='Cover Code']"));
			
			//Click on newly added cover
			if(readExcel.TestDataInMap.get("SumInsuredGivenCover") !=null && !readExcel.TestDataInMap.get("SumInsuredGivenCover").isEmpty())
			{
				String optinal=readExcel.TestDataInMap.get("SumInsuredGivenCover");
			
			optCvr = By.xpath("//label[contains(text(),'" + optinal + "')]//ancestor::td/preceding-sibling::td[1]/div[2]/div/a");
			Thread.sleep(2000);
			wcontrol.clickJSEon(optCvr);
			
			}
			//Navigate to main iframe
		
			base.getDriver().switchTo().defaultContent();
			library.switchFrame("display");
			base.getDriver().switchTo().frame("containerFrame");
			base.getDriver().switchTo().frame("memberiframe0");
			
			//Enter the Sum Insured Details
			wcontrol.clearText(riskPage.SumInsured);
			Thread.sleep(2000);
			wcontrol.EnterValueon(riskPage.SumInsured,readExcel.TestDataInMap.get("SumInsured"));
			
			//Click on SaveProperty Button
			library.waitForVisibilityOfElement(riskPage.SaveProperty_btn);
			wcontrol.clickJSEon(riskPage.SaveProperty_btn);
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			policyCreation.click_Button("Ok");
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			policyCreation.click_Button("Save");
			
			library.waitForInVisibilityOfElement(commanpage.load_img);
			
			policyCreation.click_Button("Ok");
			
			//Select summary in left menu
			policyCreation.Select_LeftMenu("Summary");
			
			
		
	}
	
	
	
@And("Change of NCB Recovery")
	public void Change_of_NCB_Recovery() throws Throwable 
	{
		//Select Risk Details left menu
		policyCreation.Select_LeftMenu("Risk Details");
	    base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		
		//Navigate to 1 link and click it
		By link=By.xpath("//p[text()='1']");
		library.waitForVisibilityOfElement(link);
		wcontrol.Clickon(link);
		Thread.sleep(3000);
		
		// Navigate to Risk Page Frame
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		base.getDriver().switchTo().frame("containerFrame");
		base.getDriver().switchTo().frame("memberiframe0");
		
		library.waitForVisibilityOfElement(endorsement.RCNameTransferDate);
		
		wcontrol.scrollToView(riskPage.NCBdeclaration_drp);
		Thread.sleep(3000);
		
		if (readExcel.TestDataInMap.get("NCBdeclaration") != null
				&& !readExcel.TestDataInMap.get("NCBdeclaration").isEmpty()) {
		wcontrol.DropdownSelectByvalue(riskPage.NCBdeclaration_drp, readExcel.TestDataInMap.get("NCBdeclaration"));
		
		}
		if (readExcel.TestDataInMap.get("PrevPolicyBonus") != null
				&& !readExcel.TestDataInMap.get("PrevPolicyBonus").isEmpty()) {
		wcontrol.DropdownSelectByvalue(riskPage.prevPolicyBonus_drp, readExcel.TestDataInMap.get("PrevPolicyBonus"));
		
		}
		policyCreation.click_Button("Save");
		policyCreation.click_Button("Ok");
		policyCreation.Select_LeftMenu("Summary");	
		
	}
	
	
	
}
