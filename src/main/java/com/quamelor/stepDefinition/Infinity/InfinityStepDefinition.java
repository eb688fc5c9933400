/*
 * Cucumber steps that drive an Infinity policy renewal payment in one browser session: policy and
 * vehicle lookup, KYC entry, a Razorpay checkout frame, a mock payment gateway window, and a check
 * of the result message. Input values come from readExcel.TestDataInMap, keyed by column names
 * such as "PolicyNumber" and "BankName". The policy-details step saves the portal window handle in
 * Homepage, and the verification step switches back to it, so the policy-details step must run
 * earlier on the same instance. Buttons are located by their visible text through click_Button,
 * which the other steps also call directly.
 */
package com.quamelor.stepDefinition.Infinity;

import com.quamelor.PageElements.Web.InfinityPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Then;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

public class InfinityStepDefinition {
	private Data_Set Data;
	private Hooks base;
	private ReportOut report;
	private InfinityPage PageElement;
	private WebControl wControl;
	private LibraryClass library;
	private ExcelUtility readExcel;
	private BaseDefins baseDefins;
	private WebElement errorMsg;

	private String TestId = null;
	private String sheetName = null;
	public String Homepage = null;
	private Map<String, String> InputData;
	private String workingDir = System.getProperty("user.dir");
	private String testfilepath = workingDir + "\\TestData\\" + "TestData.xlsx";
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public InfinityStepDefinition(InfinityPage PageElement, WebControl wControl, LibraryClass library,
			ExcelUtility readExcel, Hooks base, ReportOut report, Data_Set Data, BaseDefins baseDefins) {
		this.base = base;
		this.report = report;
		this.Data = Data;
		this.PageElement = PageElement;
		this.wControl = wControl;
		this.library = library;
		this.readExcel = readExcel;
		this.baseDefins = baseDefins;

	}

	@Then("Launch the Infinity portal and enter the policy details")
	public void Enter_the_Policy_Details() throws Throwable {
		base.getDriver().get(config.INFINITYAppURL());
		// Keeps the portal window handle before any gateway window opens, so
		// Verify_that_payment_is_success can return to it.
		Homepage = base.getDriver().getWindowHandle();

		// Enter Policy Number
		if (readExcel.TestDataInMap.get("PolicyNumber") == null
				|| readExcel.TestDataInMap.get("PolicyNumber").isEmpty()) {
			// A missing or empty PolicyNumber column falls back to report.getPolicyNumber(), so a
			// run can proceed without the sheet supplying one.
			library.waitForVisibilityOfElement(PageElement.PolicyNumber_txt);
			wControl.clearText(PageElement.PolicyNumber_txt);
			wControl.EnterValueon(PageElement.PolicyNumber_txt, report.getPolicyNumber());
		} else {
			library.waitForVisibilityOfElement(PageElement.PolicyNumber_txt);
			wControl.clearText(PageElement.PolicyNumber_txt);
			wControl.EnterValueon(PageElement.PolicyNumber_txt, readExcel.TestDataInMap.get("PolicyNumber"));
		}

		// Enter Vehicle Number
		if (readExcel.TestDataInMap.get("Vehicle Number") == null
				|| readExcel.TestDataInMap.get("Vehicle Number").isEmpty()) {
			// Same fallback rule as the policy number: a blank "Vehicle Number" column uses
			// report.getRegistrationNumber().
			library.waitForVisibilityOfElement(PageElement.VehicleNo_txt);
			wControl.clearText(PageElement.VehicleNo_txt);
			wControl.EnterValueon(PageElement.VehicleNo_txt, report.getRegistrationNumber());
		} else {
			library.waitForVisibilityOfElement(PageElement.VehicleNo_txt);
			wControl.clearText(PageElement.VehicleNo_txt);
			wControl.EnterValueon(PageElement.VehicleNo_txt, readExcel.TestDataInMap.get("Vehicle Number"));
		}

		Thread.sleep(1000);

		// Clicking Proceed button
		click_Button("PROCEED");
		// Waits for the loading overlay raised by PROCEED to clear before PROCEED TO PAY is
		// searched for.
		library.waitForInVisibilityOfElement(PageElement.Loading);

		click_Button("PROCEED TO PAY");

	}

	@And("Click the {string} Button")
	public void click_Button(String Button) throws Throwable {
		// Matches any button whose text contains the label, case-sensitively; for example,
		// "SUBMIT" builds //button[contains(text(), 'SUBMIT')].
		By ButtonType = By.xpath("//button[contains(text(), '" + Button + "')]");
		library.waitForVisibilityOfElement(ButtonType);
		// Waits for the button to be visible, then clickable, and only then clicks it through
		// JavaScript.
		library.waitForClickableElement(ButtonType);

		wControl.clickJSEon(ButtonType);

	}

	@And("Select the KYC Verification Type")
	public void Select_the_KYC_Verification_Type() throws Throwable {

		String Type = readExcel.TestDataInMap.get("Type");
		// The sheet's Type value is matched against the visible text of the KYC option label.
		By KYCType_rBtn = By.xpath("//label[contains(text(), '" + Type + "')]");
		library.waitForVisibilityOfElement(KYCType_rBtn);
		library.waitForClickableElement(KYCType_rBtn);
		wControl.Clickon(KYCType_rBtn);

		// The KYC number field is awaited even when the sheet has no KYCNumber; in that case
		// nothing is typed into it.
		library.waitForVisibilityOfElement(PageElement.KYCNumber_txt);

		// KYC Number
		if (readExcel.TestDataInMap.get("KYCNumber") != null && !readExcel.TestDataInMap.get("KYCNumber").isEmpty()) {
			wControl.EnterValueon(PageElement.KYCNumber_txt, readExcel.TestDataInMap.get("KYCNumber"));

		}

		// Date of Birth
		library.waitForVisibilityOfElement(PageElement.DOB_cdr);
		wControl.Clickon(PageElement.DOB_cdr);
		// These locators for the year, month and day cells of the calendar are handed to
		// DatePickerINFINITY with the sheet's DOB string.
		By year = By.xpath("//div[@class='p-yearpicker']/span");
		By month = By.xpath("//div[@class='p-monthpicker']/span");
		By date = By.xpath("//tbody/tr/td/span");
		wControl.DatePickerINFINITY(readExcel.TestDataInMap.get("DOB"), year, month, date);

		// Scrolls to the end of the page so the terms checkbox can be reached before it is
		// clicked.
		wControl.scrollPageEnd();
		library.waitForClickableElement(PageElement.termsAndCondition_cBtn);
		wControl.clickJSEon(PageElement.termsAndCondition_cBtn);

		// Clicking Submit button
		click_Button("SUBMIT");

		// Clicking Proceed button
		click_Button("PROCEED");
		library.waitForInVisibilityOfElement(PageElement.Loading);
		Thread.sleep(2000);

		// If an OK prompt is shown, confirm it and submit again
		if (base.getDriver().findElements(By.xpath("//button[contains(text(), 'OK')]")).size() > 0) {
			// findElements returns an empty list instead of throwing, so the check above probes
			// for the OK prompt without failing; when the prompt is present, OK, SUBMIT and
			// PROCEED are run once more.
			Thread.sleep(2000);
			click_Button("OK");

			Thread.sleep(1000);
			click_Button("SUBMIT");

			Thread.sleep(2000);
			library.waitForInVisibilityOfElement(PageElement.Loading);
			click_Button("PROCEED");

		}
	}

	@And("Enter the Contact Number")
	public void Enter_the_Contact_Number() throws Exception {
		library.waitForInVisibilityOfElement(PageElement.Loading);
		// Switching to Frame
		WebElement frameSwitch = base.getDriver().findElement(By.className("razorpay-checkout-frame"));
		// The driver stays in the Razorpay checkout frame after this step, and that is where
		// Select_payment_method and Select_the_different_bank look for their buttons.
		base.getDriver().switchTo().frame(frameSwitch);

		// Enter Contact Number
		if (readExcel.TestDataInMap.get("Contact Number") != null
				&& !readExcel.TestDataInMap.get("Contact Number").isEmpty()) {
			library.waitForVisibilityOfElement(PageElement.ContactNo_txt);
			wControl.EnterValueon(PageElement.ContactNo_txt, readExcel.TestDataInMap.get("Contact Number"));

		}

		// Clicking Proceed Button
		wControl.Clickon(PageElement.PaymentProceed_Btn);

	}

	@And("Select payment method")
	public void Select_payment_method() throws InterruptedException {

		// Payment Method
		String PaymentMethod = readExcel.TestDataInMap.get("PaymentMethod");
		// PaymentMethod must equal the button's method attribute exactly, unlike the contains()
		// matching used for text labels.
		By PaymentType = By.xpath("//button[@method='" + PaymentMethod + "']");
		library.waitForVisibilityOfElement(PaymentType);
		library.waitForClickableElement(PaymentType);
		wControl.clickJSEon(PaymentType);

	}

	@And("Select the different bank")
	public void Select_the_different_bank() throws Exception {

		// Different Bank
		wControl.Clickon(PageElement.DiffBank_Btn);
		// Pauses for two seconds after the bank list opens, before the option is searched for.
		Thread.sleep(2000);

		String BankName = readExcel.TestDataInMap.get("BankName");
		// Picks the first span whose text contains the sheet's BankName.
		By BankOption = By.xpath("//span[contains(text(),'" + BankName + "')]");
		library.waitForVisibilityOfElement(BankOption);
		library.waitForClickableElement(BankOption);
		wControl.Clickon(BankOption);

		// Clicking proceed payment button
		wControl.clickJSEon(PageElement.PaymentProceed_Btn);

		// Calling the Success button method
		Click_the_Success_Button();
		library.waitForInVisibilityOfElement(PageElement.Loading);

	}

	@And("Click the Success Button")
	public void Click_the_Success_Button() throws Exception {
		String Url = base.getDriver().getCurrentUrl();
		System.out.println(Url);
		// Passes the mock gateway URL fragment to library.switch_to_required_window; the URLs
		// printed before and after show which window the driver was on before and after the
		// switch.
		library.switch_to_required_window("gateway/mocksharp/payment?");
		String Url1 = base.getDriver().getCurrentUrl();
		System.out.println(Url1);

		library.waitForVisibilityOfElement(PageElement.Success_Btn);
		library.waitForClickableElement(PageElement.Success_Btn);

		wControl.clickJSEon(PageElement.Success_Btn);
		library.waitForInVisibilityOfElement(PageElement.Loading);

	}

	@Then("Verify that payment is success")
	public void Verify_that_payment_is_success() throws Throwable {
		// Switch back the window
		base.getDriver().switchTo().window(Homepage);
		String Url1 = base.getDriver().getCurrentUrl();
		System.out.println(Url1);
		// Waits for the loading overlay to clear before the screenshot is taken, so the capture
		// shows the result message that is read next.
		library.waitForInVisibilityOfElement(PageElement.Loading);
		baseDefins.takeScreenShot("Renewal Policy Details");

		// The (?is) flags make the match case-insensitive and let . span line breaks, so
		// "Payment\nSUCCESS" passes the assertion.
		String Result = wControl.GetTexton(PageElement.Msg);
		System.out.println(Result);
		// "success" as a word of its own, so that "unsuccessful" is no success
		Assert.assertTrue(Result.matches("(?is).*\\bsuccess.*"), "Payment not successful: " + Result);

		// To get the Renewal Policy Number
		String RenewalNumber = wControl.GetTexton(PageElement.RenewalPolicyNumber_txt);
		// The renewal number is only printed; nothing is asserted about it.
		System.out.println(RenewalNumber);

	}

}
