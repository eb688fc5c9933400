/*
 * Drives policy cancellation in the Bancs web application as Cucumber steps. The search step fills
 * the policy-number field in the display frame. The termination step works inside the cancellation
 * popup window, and the button step approves or closes that popup. Both popup steps end by
 * switching back to the home window handle held by BANCSLogin. Optional cancellation choices come
 * from readExcel.TestDataInMap, so the Excel data must already be loaded by an earlier step, and
 * dialog buttons are clicked through PolicyCreation.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_LoginPage;
import com.quamelor.PageElements.Web.Bancs_PolicyCancellationPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;

import org.aeonbits.owner.ConfigFactory;

public class PolicyCancellation {
    private Data_Set Data;
    private ExcelUtility readExcel;
    private LibraryClass library;
    private WebControl wcontrol;
    private Bancs_LoginPage login;
    private Hooks base;
    private ReportOut report;
    private CommonPage commanpage;
    public String parentWindow;
    private Bancs_PolicyCancellationPage cancellation;
    private PolicyCreation creation;
    private BANCSLogin logintest;
    
    FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

    public PolicyCancellation(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
            Bancs_LoginPage login, Hooks base, ReportOut report, CommonPage commanpage,
            Bancs_PolicyCancellationPage cancellation, PolicyCreation creation, BANCSLogin logintest) {
        this.Data = Data;
        this.readExcel = readExcel;
        this.library = library;
        this.wcontrol = wcontrol;
        this.login = login;
        this.base = base;
        this.report = report;
        this.commanpage = commanpage;
        this.cancellation=cancellation;
        this.creation=creation;
        this.logintest=logintest;
    }

   @And("Enter Basic Search Details")
	public void enter_basic_search_details() {
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");

		// The number searched follows a priority: an endorsement number from the report, then a
		// renewed proposal number, then the Excel PolicyNumber, and as the last resort the
		// report's policy number, which is entered without a check.
		if (report.getEndorsementNumber() != null && !report.getEndorsementNumber().isEmpty()) {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, report.getEndorsementNumber());
		} else if (report.getRenewedProposalNumber() != null && !report.getRenewedProposalNumber().isEmpty()) {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, report.getRenewedProposalNumber());
		} else if (readExcel.TestDataInMap.get("PolicyNumber") != null && !readExcel.TestDataInMap.get("PolicyNumber").isEmpty()) {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, readExcel.TestDataInMap.get("PolicyNumber"));
		} else {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, report.getPolicyNumber());
		}
	}

    @And("Enter Termination Details")
    public void Enter_Termination_Details() throws Throwable {
    	// Fixed pauses give the popup time to open before it is looked up by its page path.
    	Thread.sleep(5000);
    	library.switch_to_required_window("/BaNCS/target/source/UNDERWRITING/CancelPopUp.html?");
    	Thread.sleep(1000);
    	library.waitForVisibilityOfElement(cancellation.cancellation_date);
        wcontrol.Clickon(cancellation.cancellation_date);
        library.waitForVisibilityOfElement(commanpage.TodayDate_Calendar);
        wcontrol.Clickon(commanpage.TodayDate_Calendar);
        // Picking today's date raises two dialogs in turn, and each is acknowledged with Ok before
        // the dropdowns are touched.
        Thread.sleep(500);
        creation.click_on_alert("Ok");
        Thread.sleep(500);
        creation.click_on_alert("Ok");
        
        // Each of the four dropdowns is set only when its Excel cell is non-empty, and only after
        // the load overlay clears, so a data row can leave any of them at the page default.
        if(readExcel.TestDataInMap.get("CancellationType") != null && !readExcel.TestDataInMap.get("CancellationType").isEmpty()) {
        	library.waitForInVisibilityOfElement(commanpage.load_img);
        	library.waitForVisibilityOfElement(cancellation.CancellationType_dropdn);
        	wcontrol.DropdownSelectByText(cancellation.CancellationType_dropdn, readExcel.TestDataInMap.get("CancellationType"));
     	}
        if(readExcel.TestDataInMap.get("CancellationReason") != null && !readExcel.TestDataInMap.get("CancellationReason").isEmpty()) {
        	library.waitForInVisibilityOfElement(commanpage.load_img);
        	library.waitForVisibilityOfElement(cancellation.CancellationCause_dropdn);
        	wcontrol.DropdownSelectByText(cancellation.CancellationCause_dropdn, readExcel.TestDataInMap.get("CancellationReason"));
     	}
        if(readExcel.TestDataInMap.get("RefundType") != null && !readExcel.TestDataInMap.get("RefundType").isEmpty()) {
        	library.waitForInVisibilityOfElement(commanpage.load_img);
        	library.waitForVisibilityOfElement(cancellation.RefundType_dropdn);
        	wcontrol.DropdownSelectByText(cancellation.RefundType_dropdn, readExcel.TestDataInMap.get("RefundType"));
     	}
        if(readExcel.TestDataInMap.get("RetainPremium") != null && !readExcel.TestDataInMap.get("RetainPremium").isEmpty()) {
        	library.waitForInVisibilityOfElement(commanpage.load_img);
        	library.waitForVisibilityOfElement(cancellation.RetainPremium_dropdn);
        	wcontrol.DropdownSelectByText(cancellation.RetainPremium_dropdn, readExcel.TestDataInMap.get("RetainPremium"));
     	}
        library.waitForVisibilityOfElement(commanpage.save_Btn);
        wcontrol.Clickon(commanpage.save_Btn);
        library.waitForInVisibilityOfElement(commanpage.load_img);
        creation.click_Button("Ok");
        library.waitForInVisibilityOfElement(commanpage.load_img);
        // Returns to the main window whose handle BANCSLogin kept, so later steps act on the home
        // page and not on the popup.
        base.getDriver().switchTo().window(logintest.Homepage);
    }

		@And("Click on {string} Button in Termination Details")
		public void click_Termination_Details(String btn) throws Throwable
		{
			// Buttons are clicked only if the popup window is found. Approve is followed by its Ok
			// confirmation, Close needs none, and any other label does nothing; the switch back to
			// the home window happens in every case.
			if (library.switch_to_required_window("/BaNCS/target/source/UNDERWRITING/CancelPopUp.html")) {
				if (btn.equalsIgnoreCase("Approve")) {
					creation.click_Button("Approve");
					creation.click_Button("Ok");
				}else if (btn.equalsIgnoreCase("Close")) {
		            creation.click_Button("Close");        
		        }
			}
		    base.getDriver().switchTo().window(logintest.Homepage);
		}
}
