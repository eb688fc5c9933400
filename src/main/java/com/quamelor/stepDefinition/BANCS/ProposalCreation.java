/*
 * Cucumber step definitions that drive a batch-job screen inside a framed web application: one
 * step submits two batch jobs in sequence, feeding the first job's request number into the second,
 * and the other returns to the home page. The batch step reads its inputs from the Excel row in
 * readExcel.TestDataInMap and falls back to values held in ReportOut. It writes both request
 * numbers and the renewed proposal number back to ReportOut. Page actions first select the
 * "display" or "head" frame. The log viewer opens in a separate window that must be closed before
 * control returns to the window handle stored in loginTest.Homepage.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.PageElements.Web.Bancs_BasicDetailsPage;
import com.quamelor.PageElements.Web.Bancs_EndorsementPage;
import com.quamelor.PageElements.Web.Bancs_LoginPage;
import com.quamelor.PageElements.Web.Bancs_PolicyCancellationPage;
import com.quamelor.PageElements.Web.Bancs_ProposalCreationPage;
import com.quamelor.PageElements.Web.Bancs_QcChecklistPage;
import com.quamelor.PageElements.Web.Bancs_RiskDetailsPage;
import com.quamelor.PageElements.Web.Bancs_SummaryPage;
import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.And;

import org.openqa.selenium.By;
import org.testng.Assert;

public class ProposalCreation {

	private Data_Set Data;
	private ExcelUtility readExcel;
	private LibraryClass library;
	private WebControl wcontrol;
	private Bancs_LoginPage login;
	private Hooks base;
	private ReportOut report;
	private CommonPage commanpage;
	private Bancs_BasicDetailsPage BasicDetails;
	private Bancs_RiskDetailsPage riskPage;
	private BANCSLogin loginTest;
	private Bancs_SummaryPage summaryPage;
	private Bancs_QcChecklistPage QcPage;
	private Bancs_PolicyCancellationPage cancellation;
	private Bancs_EndorsementPage endorsement;
	private Bancs_ProposalCreationPage proposalCreationPage;
	private PolicyCreation policyCreation;

	/**
	 * Public results of the batch step; the splits below show how each one is filled.
	 */
	public String RequestNo1, RequestNo2;

	/**
	 * All collaborators arrive through the constructor and are only stored; the class creates none
	 * of them.
	 */
	public ProposalCreation(Data_Set Data, ExcelUtility readExcel, LibraryClass library, WebControl wcontrol,
			Bancs_LoginPage login, Hooks base, ReportOut report, CommonPage commanpage,
			Bancs_BasicDetailsPage BasicDetails, Bancs_RiskDetailsPage riskPage, BANCSLogin loginTest,
			Bancs_SummaryPage summaryPage, Bancs_QcChecklistPage QcPage, Bancs_PolicyCancellationPage cancellation,
			Bancs_EndorsementPage endorsement, Bancs_ProposalCreationPage proposalCreationPage,
			PolicyCreation policyCreation) {
		this.Data = Data;
		this.readExcel = readExcel;
		this.library = library;
		this.wcontrol = wcontrol;
		this.login = login;
		this.base = base;
		this.report = report;
		this.commanpage = commanpage;
		this.BasicDetails = BasicDetails;
		this.riskPage = riskPage;
		this.loginTest = loginTest;
		this.summaryPage = summaryPage;
		this.QcPage = QcPage;
		this.cancellation = cancellation;
		this.endorsement = endorsement;
		this.proposalCreationPage = proposalCreationPage;
		this.policyCreation = policyCreation;
	}

	/***********************************
	 * Method to Enter the Policy no and Selection of Batch and Submit, View Log
	 * 
	 * @throws Exception
	 *******************************************/

	@And("Enter the BatchJobs Details")
	public void Enter_the_BatchJobs_Details() throws Exception {
		// Reset to the top document before entering the "display" frame, since Selenium looks up a
		// frame name only within the current browsing context.
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");

		// Dropdowns are only touched when the Excel cell is non-empty, so a blank cell leaves the
		// page's current selection.
		if (readExcel.TestDataInMap.get("module") != null && !(readExcel.TestDataInMap.get("module").isEmpty())) {
			wcontrol.DropdownSelectByText(proposalCreationPage.module_drp, readExcel.TestDataInMap.get("module"));
		}
		if (readExcel.TestDataInMap.get("batchcode1") != null && !(readExcel.TestDataInMap.get("batchcode1").isEmpty())) {
			wcontrol.DropdownSelectByText(proposalCreationPage.batchCode_drp, readExcel.TestDataInMap.get("batchcode1"));
		}
		if (readExcel.TestDataInMap.get("Policy Number") != null
				&& !(readExcel.TestDataInMap.get("Policy Number").isEmpty())) {
			library.waitForClickableElement(proposalCreationPage.policyNumber_txt);
			library.waitForVisibilityOfElement(proposalCreationPage.policyNumber_txt);
			wcontrol.EnterValueon(proposalCreationPage.policyNumber_txt, readExcel.TestDataInMap.get("Policy Number"));
		} else {
			library.waitForClickableElement(proposalCreationPage.ProductCode);
			library.waitForVisibilityOfElement(proposalCreationPage.ProductCode);
			wcontrol.EnterValueon(proposalCreationPage.ProductCode, report.getProductCode());
			library.waitForClickableElement(proposalCreationPage.policyNumber_txt);
			library.waitForVisibilityOfElement(proposalCreationPage.policyNumber_txt);
			wcontrol.EnterValueon(proposalCreationPage.policyNumber_txt, report.getPolicyNumber());
		}
		wcontrol.clickJSEon(proposalCreationPage.Submit);
		library.waitForVisibilityOfElement(proposalCreationPage.RequestNo);
		RequestNo1 = wcontrol.GetTexton(proposalCreationPage.RequestNo);
		// The part between the first and second colon is kept, e.g. "Request No:4521" gives
		// "4521"; a label without a colon throws ArrayIndexOutOfBoundsException, and a space after
		// the colon stays in the value.
		String[] requestNo1 = RequestNo1.split(":");
		RequestNo1 = requestNo1[1];
		System.out.println("Request Number: " + RequestNo1);
		report.setRequestNo1(RequestNo1);
		wcontrol.clickJSEon(proposalCreationPage.ViewLog);

		// This compares the page-object field itself, not whether the input is present on screen.
		if (proposalCreationPage.BatchRequestId != null) {
			wcontrol.EnterValueon(proposalCreationPage.BatchRequestId, report.getRequestNo1());
		}
		boolean Batch1Completed = false;
		// Poll the batch status until it shows COMPLETED
		By Batch1CompletedLabel = By.xpath("//*[@id='tblmember']/tbody/tr[2]/td[6]/label[contains(text(),'COMPLETED')]");
		Batch1Completed = wcontrol.DisplayStatus(Batch1CompletedLabel);
		// Up to 70 further checks follow, each clicking Search and waiting 3 seconds, so the first
		// batch gets roughly 210 seconds before the assertion fails the scenario.
		int timeout = 1;
		while ((Batch1Completed == false) && (timeout <= 70)) {
			wcontrol.clickJSEon(By.id("Search"));
			Thread.sleep(3000);
			Batch1Completed = wcontrol.DisplayStatus(Batch1CompletedLabel);
			timeout++;
		}
		Assert.assertTrue(Batch1Completed, "Batch request " + RequestNo1 + " did not complete");
		wcontrol.clickJSEon(proposalCreationPage.LogFile);
		// The log opens in a new window matched by "BatchJobLog.html?"; after close() the driver
		// has no current window until it switches back to loginTest.Homepage.
		library.switch_to_required_window("BatchJobLog.html?");
		String Batch1Error = wcontrol.GetTexton(proposalCreationPage.ErrorDescription);
		System.out.println("Error Description:" + Batch1Error);

		base.getDriver().close();
		base.getDriver().switchTo().window(loginTest.Homepage);

		String url = base.getDriver().getCurrentUrl();
		System.out.println(url);

		// Reopens the Batch Jobs tab so the second job can be configured with batchcode2.
		policyCreation.click_on_the_Tab("Batch Jobs");

		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");

		if (readExcel.TestDataInMap.get("module") != null && !(readExcel.TestDataInMap.get("module").isEmpty())) {
			wcontrol.DropdownSelectByText(proposalCreationPage.module_drp, readExcel.TestDataInMap.get("module"));
		}
		if (readExcel.TestDataInMap.get("batchcode2") != null && !(readExcel.TestDataInMap.get("batchcode2").isEmpty())) {
			wcontrol.DropdownSelectByText(proposalCreationPage.batchCode_drp, readExcel.TestDataInMap.get("batchcode2"));
		}
		library.waitForClickableElement(proposalCreationPage.BatchID_txt);
		library.waitForVisibilityOfElement(proposalCreationPage.BatchID_txt);
		// The second batch takes the first batch's request number as its batch ID, which links the
		// two jobs.
		wcontrol.EnterValueon(proposalCreationPage.BatchID_txt, report.getRequestNo1());

		Thread.sleep(1000);
		wcontrol.clickJSEon(proposalCreationPage.Submit);
		library.waitForVisibilityOfElement(proposalCreationPage.RequestNo);
		// The raw label text lands in RequestNo1, so after this line that public field no longer
		// holds the parsed first number; only ReportOut still does.
		RequestNo1 = wcontrol.GetTexton(proposalCreationPage.RequestNo);
		String[] requestNo2 = RequestNo1.split(":");
		RequestNo2 = requestNo2[1];
		System.out.println("Request Number2: " + RequestNo2);

		report.setRequestNo2(RequestNo2);

		wcontrol.clickJSEon(proposalCreationPage.ViewLog);
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");
		// Cleared first so the second request number is not appended to text left in the box.
		wcontrol.clearText(proposalCreationPage.BatchRequestId);
		wcontrol.EnterValueon(proposalCreationPage.BatchRequestId, report.getRequestNo2());
		boolean Batch2Completed = false;
		// Poll the batch status until it shows COMPLETED
		By Batch2CompletedLabel = By.xpath("//*[@id='tblmember']/tbody/tr[2]/td[6]/label[contains(text(),'COMPLETED')]");
		Batch2Completed = wcontrol.DisplayStatus(Batch2CompletedLabel);
		// Same 70-try limit, but with 1-second waits, so the second batch gets roughly 70 seconds.
		int timeout1 = 1;
		while ((Batch2Completed == false) && (timeout1 <= 70)) {
			wcontrol.clickJSEon(By.id("Search"));
			Thread.sleep(1000);
			Batch2Completed = wcontrol.DisplayStatus(Batch2CompletedLabel);
			timeout1++;
		}
		Assert.assertTrue(Batch2Completed, "Batch request " + RequestNo2 + " did not complete");
		Thread.sleep(5000);
		wcontrol.clickJSEon(proposalCreationPage.LogFile);
		library.switch_to_required_window("BatchJobLog.html?");
		Thread.sleep(2000);
		String Batch2Error = wcontrol.GetTexton(proposalCreationPage.ErrorDescription);
		System.out.println("Error Description:" + Batch2Error);
		// The renewed proposal number is the text after "Number " with every ")" removed, e.g.
		// "Renewed (Proposal Number 88012)" gives "88012"; a log text without "Number " throws
		// ArrayIndexOutOfBoundsException.
		String[] proposal = Batch2Error.split("Number ");
		String renewedProposal = proposal[1].replace(")", "");
		System.out.println("RenewedProposal Number:" + renewedProposal);

		report.setRenewedProposalNumber(renewedProposal);
		base.getDriver().close();
		base.getDriver().switchTo().window(loginTest.Homepage);
		Thread.sleep(3000);
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("display");
		// The final status is only printed, not asserted.
		String Status2 = wcontrol.GetTexton(proposalCreationPage.Status);
		System.out.println(Status2);

	}

	/**********************************************************************
	 * NAME: back_To_HomePage DESCRIPTION: This method helps to navigate to the
	 * home page
	 *******************************
	 * @throws Exception
	 ************************************************/
	@And("back To HomePage")
	public void back_To_HomePage() throws Exception {
		// The back button lives in the "head" frame, so the driver returns to the top document
		// before entering it.
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("head");
		Thread.sleep(2000);
		wcontrol.Clickon(commanpage.back_btn);

	}

}
