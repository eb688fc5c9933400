/*
 * Logs into the CRM web application as a Cucumber step. It opens the URL from the owner-based
 * FrameworkConfig and names the report application. It then fills the user and password fields
 * with configured credentials and submits the form, awaiting each field before typing into it.
 */
package com.quamelor.stepDefinition.CRM;

import com.quamelor.PageElements.Web.CRMPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.Given;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;

public class CRMLogin {
		private String TestId = null;
		private String sheetName = null;
		private Map<String, String> InputData;
		private Data_Set Data;
		private ExcelUtility readExcel;
		private LibraryClass library;
		private WebControl wcontrol;
		private Hooks base;
		private ReportOut report;
		private CRMPage crmpage;
		public String Homepage = null;
		private String workingDir = System.getProperty("user.dir");
		private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";
		FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);
		public CRMLogin(Data_Set Data,ExcelUtility readExcel,LibraryClass library,WebControl wcontrol,Hooks base,ReportOut report,CRMPage crmpage) {
	     this.Data	=Data;	
		 this.readExcel=readExcel;
		 this.library=library;
		 this.wcontrol=wcontrol;
		 this.base=base;
		 this.report=report;
		 this.crmpage=crmpage;
			
		}	
		@Given("Login into the CRM application")
		public void login_in_application() {
			
			// Navigation uses the shared driver from Hooks, so this step must run before any CRM
			// step that reads the page.
			base.getDriver().get(config.CRMappUrl());
			
			// The report application name is set before any field is touched, so it is already in
			// place if a later wait fails.
			Data.setReportAppName("CRM - Policy Details to SFDC");
			library.waitForVisibilityOfElement(crmpage.user_txt);
			wcontrol.EnterValueon(crmpage.user_txt,config.crm_user());
			library.waitForVisibilityOfElement(crmpage.pass_txt);
			wcontrol.EnterValueon(crmpage.pass_txt,config.crm_pass());
			library.waitForVisibilityOfElement(crmpage.Login);
			wcontrol.Clickon(crmpage.Login);
		}
		

}
