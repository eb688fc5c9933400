/*
 * Cucumber step definitions that drive a vehicle insurance purchase journey in a browser through
 * Selenium, then check the result over REST and in a back-office search screen. Each step reads
 * its inputs from readExcel.TestDataInMap, branches on the application name held by report, and
 * acts on the page through wcontrol and library. Values captured on the page (quote number,
 * premium, total, policy and proposal numbers) are stored on report, so later steps depend on
 * earlier ones having run: Check_the_policy_number_in_Bancs can fall back to the policy number
 * that Save_the_Policy_and_Proposal_Number saved. Positional CONTINUE buttons, indexed 1 to 4
 * across the owner, vehicle, address and nominee steps, tie those steps to the order in which
 * their sections appear on the page.
 */
package com.quamelor.stepDefinition.Pheonix;

import com.quamelor.PageElements.Web.CommonPage;
import com.quamelor.PageElements.Web.V4_PageElements;
import com.quamelor.PageElements.Web.pheonix_pageElements;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BANCS.PolicyCreation;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.Given;
import io.restassured.RestAssured;
import io.restassured.http.Method;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.util.List;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.testng.Assert;

/**
 * Many steps skip a field whose data key is missing or empty rather than failing, but several read
 * keys without that check. Fixed Thread.sleep pauses are mixed with explicit waits throughout.
 */
public class pheonix {

	/**
	 * base is used only for its WebDriver: raw findElements calls and frame switches. library
	 * supplies the waits and the date helpers, and wcontrol does the clicks, typing, scrolling and
	 * text reads.
	 */
	private Hooks base;
	private LibraryClass library;
	private WebControl wcontrol;
	private pheonix_pageElements pheonixpage;
	/**
	 * TestDataInMap is the scenario's data row, keyed by column name. Its values are strings and
	 * can be null when a column is absent.
	 */
	private ExcelUtility readExcel;
	/**
	 * report carries state across steps: the application name that selects branches, the date
	 * format used for KYC, and every number captured here.
	 */
	private ReportOut report;
	private BaseDefins basedef;
	private V4_PageElements V4elements;
	/**
	 * bancspolicy is used only by Check_the_policy_number_in_Bancs, for menu, tab and button
	 * navigation on the search screen.
	 */
	private PolicyCreation bancspolicy;
	private CommonPage commanpage;

	/**
	 * Every collaborator is stored as given. None is created here, so the step methods act on
	 * whatever instances the caller supplies.
	 */
	public pheonix(Hooks base, LibraryClass library, WebControl wcontrol, pheonix_pageElements pheonixpage,
			ExcelUtility readExcel, ReportOut report, BaseDefins basedef, V4_PageElements V4elements,
			PolicyCreation bancspolicy, CommonPage commanpage) {
		this.base = base;
		this.library = library;
		this.wcontrol = wcontrol;
		this.pheonixpage = pheonixpage;
		this.readExcel = readExcel;
		this.report = report;
		this.basedef = basedef;
		this.V4elements = V4elements;
		this.bancspolicy = bancspolicy;
		this.commanpage = commanpage;

	}

	/**
	 * The Owner library's ConfigFactory creates this when the instance is built. It supplies the
	 * endpoint strings read by Trigger_the_API_for_Bancs_Integration.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	@Given("Select the vehicle model")
	public void select_the_vehicle_model() throws InterruptedException {

		// The fixed pause gives the page time before the first lookup. The waits that follow cover
		// only the visibility of specific elements.
		Thread.sleep(1000);

		// For apps whose name contains PNB (case-sensitive), a Continue button is clicked first,
		// ahead of the brand tile.
		if (report.getAppname().contains("PNB")) {
			By continuebtn = By.xpath("//button[@type='button' and text()='Continue']");
			library.waitForVisibilityOfElement(continuebtn);
			wcontrol.clickJSEon(continuebtn);
		}

		// The brand tile is found by partial text, so a Brand of "Star" also matches a tile
		// reading "Star Plus". The value must not contain a single quote, because it sits inside a
		// single-quoted XPath literal.
		if (readExcel.TestDataInMap.get("Brand") != null && !readExcel.TestDataInMap.get("Brand").isEmpty()) {
			By vehiclebrand = By
					.xpath("//div[@class='text-center' and contains(text(),'" + readExcel.TestDataInMap.get("Brand")
							+ "')]");
			library.waitForVisibilityOfElement(vehiclebrand);
			wcontrol.clickJSEon(vehiclebrand);
		}

		Thread.sleep(1000);
		// The model dropdown is awaited even when no model is given. The model is typed with
		// sendkeysByAction, not EnterValueon, which this class uses for plain text fields.
		library.waitForVisibilityOfElement(pheonixpage.modelDrp);
		Thread.sleep(1000);
		if (readExcel.TestDataInMap.get("model") != null && !readExcel.TestDataInMap.get("model").isEmpty()) {
			wcontrol.sendkeysByAction(pheonixpage.modelDrp, readExcel.TestDataInMap.get("model"));
		}
	}

	/**
	 * Types the fixed OTP literal and only waits for the Verify OTP button. The click comes from
	 * the separate 'Click on "Verify OTP" Button' step, which click_on_button maps.
	 */
	@Given("Enter OTP Details")
	public void EnterOTP_Details() {
		library.waitForVisibilityOfElement(pheonixpage.otpTxt);
		wcontrol.EnterValueon(pheonixpage.otpTxt, "9999");
		library.waitForVisibilityOfElement(pheonixpage.verifyOTPbtn);
	}

	@Given("Enter the contact Details")
	public void enter_the_contact_details() throws Exception {

		// Each field is awaited whether or not data exists for it, and is filled only when its key
		// has a non-empty value.
		Thread.sleep(1000);
		library.waitForVisibilityOfElement(pheonixpage.fullnameTxt);
		if (readExcel.TestDataInMap.get("fullName") != null && !readExcel.TestDataInMap.get("fullName").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.fullnameTxt, readExcel.TestDataInMap.get("fullName"));
		}

		library.waitForVisibilityOfElement(pheonixpage.mobileNoTxt);
		if (readExcel.TestDataInMap.get("MobileNumber") != null
				&& !readExcel.TestDataInMap.get("MobileNumber").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.mobileNoTxt, readExcel.TestDataInMap.get("MobileNumber"));
		}

		library.waitForVisibilityOfElement(pheonixpage.emailTxt);
		if (readExcel.TestDataInMap.get("Email") != null && !readExcel.TestDataInMap.get("Email").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.emailTxt, readExcel.TestDataInMap.get("Email"));
		}

	}

	@Given("Click on {string} Button")
	public void click_on_button(String button) throws Exception {
		// The step label is matched exactly and case-sensitively, so "PROCEED" and "Proceed"
		// resolve to different locators. "Pay" and "Validate" both resolve to
		// V4elements.Validate_btn.
		By BtnType = null;

		switch (button) {

		case "Continue":

			BtnType = pheonixpage.continueBtn;
			break;

		case "Proceed":

			BtnType = V4elements.proceedPopBtn;
			break;
		case "Verify OTP":
			BtnType = pheonixpage.verifyOTPbtn;
			break;
		case "Pay":
			BtnType = V4elements.Validate_btn;
			break;
		case "OK":
			BtnType = V4elements.OKBtn;
			break;

		case "PayNow":
			BtnType = V4elements.payNowBtn;
			break;

		case "Popup_Proceed":

			BtnType = pheonixpage.PopUpProceedBtn;
			break;
		case "Select_all":
			BtnType = pheonixpage.selectAllBtn;
			break;
		case "PROCEED":
			BtnType = pheonixpage.ProceedBtn;
			break;
		case "Pay Now":
			BtnType = pheonixpage.PaynowBtn;
			break;

		case "Skip":
			BtnType = pheonixpage.skipBtn;
			break;

		case "Finalize proposal":
			BtnType = V4elements.FinalizeProposalBtn;
			break;
		
		case "Validate":
			BtnType = V4elements.Validate_btn;
			break;
			
		// An unlisted label only prints a message and leaves BtnType null, and that null is then
		// passed to the waits and the click below.
		default:

			System.out.println("Given Buttontype not available for selection");

		}

		// For the V4, CSC and ADP applications, the rotating loader overlay is awaited until it is
		// gone before the button is touched.
		if (report.getApplicationName().equalsIgnoreCase("V4") || report.getApplicationName().equalsIgnoreCase("CSC")
				|| report.getApplicationName().equalsIgnoreCase("ADP")) {
			library.waitForInVisibilityOfElement(By.xpath("//div[@class='la-ball-clip-rotate la-2x']"));
		}

		// Visibility is checked before and after scrolling into view, then clickability is
		// checked. The click itself goes through JavaScript via clickJSEon.
		library.waitForVisibilityOfElement(BtnType);
		wcontrol.scrollToView(BtnType);
		library.waitForVisibilityOfElement(BtnType);
		// Skip (any case) gets an extra three-second pause before the clickability wait.
		if (button.equalsIgnoreCase("skip")) {
			Thread.sleep(3000);
		}
		library.waitForClickableElement(BtnType);
		wcontrol.clickJSEon(BtnType);

	}

	@Given("Click on {string} link")
	public void Click_on_link(String button) throws Exception {
		// On this path and the Direct_PC_longTerm path the button argument is ignored: add-on
		// labels are clicked and the method returns early. Only other apps reach the switch below.
		// V4 is matched by case-sensitive contains, while CSC and ADP must equal the name,
		// ignoring case.
		if (report.getAppname().contains("V4") || report.getAppname().equalsIgnoreCase("CSC")
				|| report.getAppname().equalsIgnoreCase("ADP")) {

			// Labels are counted once, then each is located again by its 1-based XPath position on
			// each pass. With three labels the loop visits [1], [2] and [3], rather than reusing
			// the WebElements from this list.
			List<WebElement> AddOns = base.getDriver()
					.findElements((By.xpath("//div[@class='fw-100 cash-check-list m-l-15 c-pointer']//label")));
			for (int i = 1; i <= AddOns.size(); i++) 
			{ By path = By.xpath("(//div[@class='fw-100 cash-check-list m-l-15 c-pointer']//label)["+ i + "]");

				
				  // The loading image is awaited until it is gone before each label is read and
				  // clicked.
				  library.waitForInVisibilityOfElement(V4elements.loadingImg);
				 
				Thread.sleep(1000);
				library.waitForVisibilityOfElement(path);

				String value = wcontrol.GetTexton(path);

				if (!value.equalsIgnoreCase("Non Electrical Accessories")
						|| !value.equalsIgnoreCase("Electrical/Electronic Accessories")) {
					library.waitForVisibilityOfElement(path);
					wcontrol.clickJSEon(path);
				}

				 }
			 
			 // Any exception while filling the accessory fields is swallowed, so the step carries
			 // on when these fields are not on the page.
			 try {

				// NonElectricType is awaited before its data check, unlike the other three fields.
				// If it never appears, the block ends and all four fields are skipped.
				library.waitForVisibilityOfElement(V4elements.NonElectricType);
				if (readExcel.TestDataInMap.get("NonElectricType") != null
						&& !readExcel.TestDataInMap.get("NonElectricType").isEmpty()) {
					wcontrol.EnterValueon(V4elements.NonElectricType, readExcel.TestDataInMap.get("NonElectricType"));

				}
				if (readExcel.TestDataInMap.get("NonElectricValue") != null
						&& !readExcel.TestDataInMap.get("NonElectricValue").isEmpty()) {
					library.waitForVisibilityOfElement(V4elements.NonElectricValue);
					wcontrol.EnterValueon(V4elements.NonElectricValue, readExcel.TestDataInMap.get("NonElectricValue"));

				}

				if (readExcel.TestDataInMap.get("ElectricType") != null
						&& !readExcel.TestDataInMap.get("ElectricType").isEmpty()) {
					library.waitForVisibilityOfElement(V4elements.ElectricType);
					wcontrol.EnterValueon(V4elements.ElectricType, readExcel.TestDataInMap.get("ElectricType"));

				}

				if (readExcel.TestDataInMap.get("ElectricValue") != null
						&& !readExcel.TestDataInMap.get("ElectricValue").isEmpty()) {
					library.waitForVisibilityOfElement(V4elements.ElectricValue);
					wcontrol.EnterValueon(V4elements.ElectricValue, readExcel.TestDataInMap.get("ElectricValue"));

				}
				

			} catch (Exception e) {

			}
			 // The loader is awaited once more before returning, so the next step starts after it
			 // has cleared.
			 library.waitForInVisibilityOfElement(V4elements.loadingImg);
			 return;
		}

		else if (report.getAppname().equalsIgnoreCase("Direct_PC_longTerm")) {
			// Same position-based pass over the cover labels. Every label except "Return to
			// invoice cover" (compared ignoring case) is clicked, so that one stays in whatever
			// state it already had.
			List<WebElement> AddOns = base.getDriver().findElements((By.xpath(
					"//div[@class='insurance-cover-ans mb-3 float-left w-100 fw-100 personal-cover-content ng-star-inserted']//label")));
			for (int i = 1; i <= AddOns.size(); i++) {
				By path = By.xpath("(//div[@class='insurance-cover-ans mb-3 float-left w-100 fw-100 personal-cover-content ng-star-inserted']//label)["
						+ i + "]");

				Thread.sleep(1000);
				library.waitForVisibilityOfElement(path);

				String value = wcontrol.GetTexton(path);
				if (value.equalsIgnoreCase("Return to invoice cover")) {

				} else {
					library.waitForVisibilityOfElement(path);
					wcontrol.clickJSEon(path);
				}

			}
			Thread.sleep(5000);
			return;
		} 

		By BtnType = null;

		// Only Select_all is mapped on this path. Any other label leaves BtnType null.
		switch (button) {

		case "Select_all":
			BtnType = pheonixpage.selectAllBtn;
			break;

		default:

			System.out.println("Given Buttontype not available for selection");

		}

		// Unlike click_on_button, this path scrolls before the first visibility wait, and there is
		// no loader wait.
		wcontrol.scrollToView(BtnType);
		library.waitForVisibilityOfElement(BtnType);
		library.waitForClickableElement(BtnType);
		wcontrol.clickJSEon(BtnType);

		Thread.sleep(5000);

	}

	@Given("Enter the payment Details")
	public void Enter_the_payment_Details() throws Throwable {
		// The Phoenix app pays inside an embedded checkout iframe. The step switches into it,
		// chooses the wallet method, picks one wallet by the source of its image, pays, then
		// returns to the top document. Every other app uses the sidebar bank flow below.
		if (report.getApplicationName().equalsIgnoreCase("Phoenix")) {

			// The long fixed pause lets the checkout frame load before switchFrameElement looks
			// for it.
			Thread.sleep(8000);
			library.switchFrameElement(By.xpath("//iframe[@class='razorpay-checkout-frame']"));

			By walletBtn = By.xpath("//form[@id='form']//button[@method='wallet']");
			wcontrol.scrollToView(walletBtn);
			library.waitForVisibilityOfElement(walletBtn);
			wcontrol.clickJSEon(walletBtn);

			Thread.sleep(1000);
			By airtelBtn = By.xpath(
					"//div[@class='border-list collapsable svelte-1n6hnei']//button//div//i//img[contains(@src,'airtel')]");
			wcontrol.scrollToView(airtelBtn);
			library.waitForVisibilityOfElement(airtelBtn);
			wcontrol.clickJSEon(airtelBtn);

			Thread.sleep(1000);
			By payBtn = By.id("redesign-v15-cta");
			wcontrol.scrollToView(payBtn);
			library.waitForVisibilityOfElement(payBtn);
			wcontrol.clickJSEon(payBtn);

			// The success button is looked up in the top-level document, so the driver must leave
			// the iframe first.
			base.getDriver().switchTo().defaultContent();

			Thread.sleep(4000);
			By successBtn = By.xpath("//button[@class='success']");
			library.waitForVisibilityOfElement(successBtn);
			wcontrol.clickJSEon(successBtn);
		} else {

			// The locator is built before the null check, so a missing paymentOption puts the text
			// "null" into the XPath. That locator is used only when a value is present, and it
			// matches the sidebar entry by partial text.
			By menupath = By.xpath("//section[@class='sidebar']//ul//span[contains(text(),'"
					+ readExcel.TestDataInMap.get("paymentOption") + "')]");

			if (readExcel.TestDataInMap.get("paymentOption") != null
					&& !readExcel.TestDataInMap.get("paymentOption").isEmpty()) {

				library.waitForVisibilityOfElement(menupath);
				Thread.sleep(6000);
				wcontrol.clickJSEon(menupath);

				if (readExcel.TestDataInMap.get("AllBanks") != null
						&& !readExcel.TestDataInMap.get("AllBanks").isEmpty()) {
					wcontrol.DropdownSelectByText(pheonixpage.AllBanksDrp, readExcel.TestDataInMap.get("AllBanks"));

				}

				Thread.sleep(1000);
				library.waitForVisibilityOfElement(pheonixpage.MakePaymentBtn);
				wcontrol.clickJSEon(pheonixpage.MakePaymentBtn);

				// If choosing the bank status or submitting throws, the whole sequence from the
				// sidebar entry is repeated once. A second failure propagates out of the catch
				// block.
				try {

					if (readExcel.TestDataInMap.get("BankStatus") != null
							&& !readExcel.TestDataInMap.get("BankStatus").isEmpty()) {

						library.waitForVisibilityOfElement(pheonixpage.BankStatusDrp);
						wcontrol.DropdownSelectByText(pheonixpage.BankStatusDrp,
								readExcel.TestDataInMap.get("BankStatus"));

					}

					wcontrol.clickJSEon(pheonixpage.submitBtn);

				} catch (Exception e) {

					library.waitForVisibilityOfElement(menupath);

					wcontrol.clickJSEon(menupath);

					if (readExcel.TestDataInMap.get("AllBanks") != null
							&& !readExcel.TestDataInMap.get("AllBanks").isEmpty()) {

						wcontrol.DropdownSelectByText(pheonixpage.AllBanksDrp, readExcel.TestDataInMap.get("AllBanks"));

					}

					Thread.sleep(1000);
					library.waitForVisibilityOfElement(pheonixpage.MakePaymentBtn);
					Thread.sleep(2000);
					wcontrol.clickJSEon(pheonixpage.MakePaymentBtn);

					if (readExcel.TestDataInMap.get("BankStatus") != null
							&& !readExcel.TestDataInMap.get("BankStatus").isEmpty()) {

						wcontrol.DropdownSelectByText(pheonixpage.BankStatusDrp,
								readExcel.TestDataInMap.get("BankStatus"));

					}

					wcontrol.clickJSEon(pheonixpage.submitBtn);

				}

			}
		}

	}

	@Given("Enter the payment Detail")
	public void Enter_the_payment_Detail() throws Throwable {

		// PaymentPassword and WalletPin are handled independently. If both are present, the
		// password is entered and validated first, then the wallet PIN goes into the same
		// V4elements.password field.
		if (readExcel.TestDataInMap.get("PaymentPassword") != null
				&& !readExcel.TestDataInMap.get("PaymentPassword").isEmpty()) {
			// This waitForInVisibilityOfElement overload takes 50 as an extra argument, unlike the
			// single-argument calls elsewhere.
			library.waitForInVisibilityOfElement(V4elements.loadingImg, 50);
			library.waitForVisibilityOfElement(V4elements.password);
			wcontrol.EnterValueon(V4elements.password, readExcel.TestDataInMap.get("PaymentPassword"));

			// This reuses click_on_button, so its loader wait for V4, CSC and ADP and its scroll,
			// wait and click sequence also apply here.
			click_on_button("Validate");

		}

		if (readExcel.TestDataInMap.get("WalletPin") != null && !readExcel.TestDataInMap.get("WalletPin").isEmpty()) {
			library.waitForInVisibilityOfElement(V4elements.loadingImg, 50);

			library.waitForVisibilityOfElement(V4elements.password);
			Thread.sleep(3000);

			library.waitForVisibilityOfElement(V4elements.password);
			wcontrol.EnterValueon(V4elements.password, readExcel.TestDataInMap.get("WalletPin"));

			click_on_button("Pay");
			library.waitForInVisibilityOfElement(V4elements.loadingImg, 50);

			// The step ends by waiting for the exact success message text, using the overload that
			// takes 100.
			library.waitForVisibilityOfElement(By.xpath("//div[text()='Policy Generated successful.']"), 100);

		}

	}

	@Given("Enter Registration Details")
	public void enter_registration_details() throws Exception {

		// The year-of-manufacture tile is clicked only for apps whose name contains longTerm, and
		// only when a year is given. The tile is matched by partial text.
		if (report.getAppname().contains("longTerm")
				&& readExcel.TestDataInMap.get("YearOfManufacture") != null
				&& !readExcel.TestDataInMap.get("YearOfManufacture").isEmpty()) {
			By YOM = By.xpath("//div[@class='select-year']//label//div[contains(text(),'"
					+ readExcel.TestDataInMap.get("YearOfManufacture") + "')]");
			library.waitForVisibilityOfElement(YOM);
			wcontrol.clickJSEon(YOM);
		}

		// The registration date field opens a calendar, and the three locators address its year,
		// month and day grids. DatePicker walks these grids using the date string.
		library.waitForVisibilityOfElement(pheonixpage.RegistrationDate);
		wcontrol.clickJSEon(pheonixpage.RegistrationDate);

		Thread.sleep(2000);
		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");

		// RegistrationDate takes three forms. currentDate takes today's date from
		// library.Datewithmonth. PastDate goes two years back for apps whose name contains
		// ownDamage (case-sensitive) and three years back otherwise. Any other non-empty value is
		// passed straight to DatePicker. Using the constant as the receiver keeps the first two
		// checks safe when the value is null.
		if ("currentDate".equalsIgnoreCase(readExcel.TestDataInMap.get("RegistrationDate"))) {
			String Date = library.Datewithmonth();

			wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
			wcontrol.scrollUpMin();
		} else if ("PastDate".equalsIgnoreCase(readExcel.TestDataInMap.get("RegistrationDate"))) {
			String Date = null;
			if (report.getAppname().contains("ownDamage")) {
				Date = library.IncreaseByYear(-2);
			} else {
				Date = library.IncreaseByYear(-3);
			}

			wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
			wcontrol.scrollUpMin();

		} else if (readExcel.TestDataInMap.get("RegistrationDate") != null
				&& !readExcel.TestDataInMap.get("RegistrationDate").isEmpty()) {
			wcontrol.DatePicker(readExcel.TestDataInMap.get("RegistrationDate"), yearpath, monthpath, daypath);
			wcontrol.scrollUpMin();

		}

		// The city field is clicked before its text is typed with sendkeysByAction.
		library.waitForVisibilityOfElement(pheonixpage.continueBtn);
		wcontrol.clickJSEon(pheonixpage.continueBtn);
		library.waitForVisibilityOfElement(pheonixpage.cityofRegistration);
		wcontrol.clickJSEon(pheonixpage.cityofRegistration);

		if (readExcel.TestDataInMap.get("CityOfRegistration") != null
				&& !readExcel.TestDataInMap.get("CityOfRegistration").isEmpty()) {
			wcontrol.sendkeysByAction(pheonixpage.cityofRegistration,
					readExcel.TestDataInMap.get("CityOfRegistration"));

		}

	}

	@Given("Enter Previous policy Expiry Details")
	public void Enter_Previous_policy_Expiry_Details() throws Exception {

		// Both date fields are opened even when no data is given for them. PastDate (any case)
		// means one year back via IncreaseByYear(-1), and any other non-empty value goes to
		// DatePicker unchanged.
		library.waitForVisibilityOfElement(pheonixpage.ThirdPartSd);
		wcontrol.clickJSEon(pheonixpage.ThirdPartSd);
		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");

		if (readExcel.TestDataInMap.get("ThirdPartSD") != null
				&& !readExcel.TestDataInMap.get("ThirdPartSD").isEmpty()) {

			if (readExcel.TestDataInMap.get("ThirdPartSD").equalsIgnoreCase("PastDate")) {
				String Date = library.IncreaseByYear(-1);

				wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();

			} else {
				wcontrol.DatePicker(readExcel.TestDataInMap.get("ThirdPartSD"), yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();
			}

		}

		// Same rule as the third-party date, applied to the own-damage date and sharing the same
		// calendar locators.
		library.waitForVisibilityOfElement(pheonixpage.OwnDamageSD);
		wcontrol.clickJSEon(pheonixpage.OwnDamageSD);

		if (readExcel.TestDataInMap.get("OwnDamageSD") != null
				&& !readExcel.TestDataInMap.get("OwnDamageSD").isEmpty()) {

			if (readExcel.TestDataInMap.get("OwnDamageSD").equalsIgnoreCase("PastDate")) {
				String Date = library.IncreaseByYear(-1);

				wcontrol.DatePicker(Date, yearpath, monthpath, daypath);

				wcontrol.scrollUpMin();
			} else {
				wcontrol.DatePicker(readExcel.TestDataInMap.get("OwnDamageSD"), yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();

			}

		}

	}

	@Given("Enter Previous policy Date")
	public void Enter_Previous_policy_Date() throws Exception {

		Thread.sleep(2000);
		library.waitForVisibilityOfElement(pheonixpage.policyExpDate);
		wcontrol.clickJSEon(pheonixpage.policyExpDate);
		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");

		// Nextmonth (any case) means one month ahead via IncreaseByMonth(1). Other non-empty
		// values go to DatePicker as written.
		if (readExcel.TestDataInMap.get("PolicyExpDate") != null
				&& !readExcel.TestDataInMap.get("PolicyExpDate").isEmpty()) {

			if (readExcel.TestDataInMap.get("PolicyExpDate").equalsIgnoreCase("Nextmonth")) {
				String Date = library.IncreaseByMonth(1);

				wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();

			} else {
				wcontrol.DatePicker(readExcel.TestDataInMap.get("PolicyExpDate"), yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();
			}

		}
	}

	@Given("Enter policy Details")
	public void Enter_policy_Details() throws InterruptedException {

		// ExistingPolicy must equal a selectable tile's text exactly, character for character,
		// because the XPath uses text()= rather than contains.
		if (readExcel.TestDataInMap.get("ExistingPolicy") != null
				&& !readExcel.TestDataInMap.get("ExistingPolicy").isEmpty()) {
			By policy = By.xpath("//div[@class='selected-item rounded c-pointer' and text()='"
					+ readExcel.TestDataInMap.get("ExistingPolicy") + "']");
			library.waitForVisibilityOfElement(policy);
			wcontrol.clickJSEon(policy);

		}

		// The bonus tile is chosen only when ExistingPolicy is No (any case) and a bonus is given.
		// The null-safe comparison lets a missing ExistingPolicy simply skip this.
		if ("No".equalsIgnoreCase(readExcel.TestDataInMap.get("ExistingPolicy"))
				&& (readExcel.TestDataInMap.get("PolicyBonus") != null
						&& !readExcel.TestDataInMap.get("PolicyBonus").isEmpty())) {
			By bonus = By.xpath("//div[@class='selected-item rounded c-pointer' and text()='"
					+ readExcel.TestDataInMap.get("PolicyBonus") + "']");
			library.waitForVisibilityOfElement(bonus);
			wcontrol.clickJSEon(bonus);

		}

		// The loader is awaited until it is gone, so the next step does not act while the page is
		// busy.
		library.waitForInVisibilityOfElement(V4elements.loadingImg);

	}

	
	 /**
	  * Scrolls to the top and reads the proposal-detail span whose text contains Q00, then stores
	  * it on report as the quote number for later steps.
	  */
	 @Given("Save the Quote number") public void
	 Save_the_Quote_number_and_premium_Details() throws Exception {
	  
	 
		 wcontrol.scrollUpMax();
		 
		 By quoteNopath =
		 By.xpath("//div[@class='proposal-detail']//span[contains(text(),'Q00')]");
		 library.waitForVisibilityOfElement(quoteNopath); String quoteNo =
		  wcontrol.GetTexton(quoteNopath); report.setPheonixQuoteNumber(quoteNo);
		  System.out.println(report.getPheonixQuoteNumber());
		 
		 }
		 
		 /**
		  * Reads premium, GST and total, removes thousands separators, parses each as an int, and
		  * asserts that total equals premium plus GST. For example, 12,345 and 2,222 give 14567,
		  * which must match a displayed 14,567. Any other non-digit text, such as a currency sign
		  * or a decimal point, makes Integer.parseInt throw and fails the step.
		  */
		 @Given("Check the premium amount") public void
		 Check_the_premium_amount() throws Exception {
		 
		 Thread.sleep(1000);
		 wcontrol.scrollUpMax();
		 
		 library.waitForVisibilityOfElement(pheonixpage.premiumAmt); wcontrol.scrollUpMax();
		 // The raw premium text, commas included, is stored on report before it is cleaned for
		 // parsing.
		 String premium =  wcontrol.GetTexton(pheonixpage.premiumAmt); report.setPremiumAmount(premium);
		  System.out.println(report.getPremiumAmount()); premium = premium.replace(",","");
		  int premiumint = Integer.parseInt(premium);
		  
		  if (premium == null) { Assert.fail("Premium Value is null"); }
		 
		 library.waitForVisibilityOfElement(pheonixpage.GSTamt); String GST =
		 wcontrol.GetTexton(pheonixpage.GSTamt); GST = GST.replace(",", ""); int GSTInt
		 = Integer.parseInt(GST);
		 
		 library.waitForVisibilityOfElement(pheonixpage.TotalAMt); String total =
		 wcontrol.GetTexton(pheonixpage.TotalAMt);
		 // The total is likewise stored with its commas, and only the local copy is stripped.
		 report.setTotalAmount(total); System.out.println(report.getTotalAmount());
		 total = total.replace(",", ""); int totalint = Integer.parseInt(total);
		 int actaultotalint = premiumint + GSTInt;
		  // A premium larger than the total fails with its own message before the equality
		  // assertion runs.
		  if (total != null && premiumint > totalint) {
		 Assert.fail("Premium value is greater than Total value"); }
		 Assert.assertEquals(actaultotalint, totalint, "Total value is wrong");
		 
		 }
		  
		 

	@Given("Enter Owner Details")
	public void Enter_Owner_Details() throws Exception {
		// Scrolls to the top and brings the title dropdown into view. DOB is typed exactly as
		// stored, while the KYC step later reformats the same DOB value.
		wcontrol.scrollUpMax();
		wcontrol.scrollToView(pheonixpage.titleTxt);
		if (readExcel.TestDataInMap.get("Title") != null && !readExcel.TestDataInMap.get("Title").isEmpty()) {

			wcontrol.DropdownSelectByText(pheonixpage.titleTxt, readExcel.TestDataInMap.get("Title"));
		}
		library.waitForVisibilityOfElement(pheonixpage.DOB);
		if (readExcel.TestDataInMap.get("DOB") != null && !readExcel.TestDataInMap.get("DOB").isEmpty()) {

			wcontrol.EnterValueon(pheonixpage.DOB, readExcel.TestDataInMap.get("DOB"));
		}

		if (readExcel.TestDataInMap.get("Gender") != null && !readExcel.TestDataInMap.get("Gender").isEmpty()) {

			wcontrol.DropdownSelectByText(pheonixpage.genderTxt, readExcel.TestDataInMap.get("Gender"));
		}

		// This clicks the first CONTINUE button on the page. The vehicle, address and nominee
		// steps click the second, third and fourth.
		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[1]"));

	}

	@Given("Enter Four wheeler Details")
	public void Enter_Four_wheeler_Details() throws Exception {
		// Registration number, YOM and the previous-policy fields are handled only when the app
		// name does not contain longTerm. Engine and chassis numbers are handled for every app.
		if (!report.getAppname().contains("longTerm")) {
			library.waitForVisibilityOfElement(pheonixpage.registrationNo);

			Thread.sleep(3000);
			// The field is cleared after a pause and then filled. RegistrationNo is entered
			// without a null or empty check.
			wcontrol.clearText(pheonixpage.registrationNo);
			library.waitForVisibilityOfElement(pheonixpage.registrationNo);
			Thread.sleep(1000);

			wcontrol.EnterValueonTab(pheonixpage.registrationNo, readExcel.TestDataInMap.get("RegistrationNo"));

			if (readExcel.TestDataInMap.get("YOM") != null && !readExcel.TestDataInMap.get("YOM").isEmpty()) {
				wcontrol.DropdownSelectByText(pheonixpage.YOM, readExcel.TestDataInMap.get("YOM"));
			}

		}

		library.waitForVisibilityOfElement(pheonixpage.engineNoTxt);
		if (readExcel.TestDataInMap.get("EngineNo") != null && !readExcel.TestDataInMap.get("EngineNo").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.engineNoTxt, readExcel.TestDataInMap.get("EngineNo"));
		}

		library.waitForVisibilityOfElement(pheonixpage.chassisNoTxt);
		if (readExcel.TestDataInMap.get("ChassisNo") != null && !readExcel.TestDataInMap.get("ChassisNo").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.chassisNoTxt, readExcel.TestDataInMap.get("ChassisNo"));
		}

		if (!report.getAppname().contains("longTerm")) {

			if (readExcel.TestDataInMap.get("PreviousInsurer") != null
					&& !readExcel.TestDataInMap.get("PreviousInsurer").isEmpty()) {
				wcontrol.DropdownSelectByText(pheonixpage.prev_insurerDrp,
						readExcel.TestDataInMap.get("PreviousInsurer"));
			}

			library.waitForVisibilityOfElement(pheonixpage.prev_policyTxt);
			if (readExcel.TestDataInMap.get("previousPolicyNo") != null
					&& !readExcel.TestDataInMap.get("previousPolicyNo").isEmpty()) {
				wcontrol.EnterValueon(pheonixpage.prev_policyTxt, readExcel.TestDataInMap.get("previousPolicyNo"));
			}

			// For non-longTerm apps, liability apps add the vehicle colour, while ownDamage apps
			// scroll down and add a separate own-damage insurer and policy number. Both checks use
			// case-sensitive contains.
			if (report.getAppname().contains("liability")) {

				library.waitForVisibilityOfElement(pheonixpage.vehicleColorTxt);
				if (readExcel.TestDataInMap.get("vehicleColor") != null
						&& !readExcel.TestDataInMap.get("vehicleColor").isEmpty()) {
					wcontrol.EnterValueon(pheonixpage.vehicleColorTxt, readExcel.TestDataInMap.get("vehicleColor"));
				}

			} else if (report.getAppname().contains("ownDamage")) {
				wcontrol.scrollDown();
				if (readExcel.TestDataInMap.get("ODPreviousInsurer") != null
						&& !readExcel.TestDataInMap.get("ODPreviousInsurer").isEmpty()) {
					wcontrol.DropdownSelectByText(pheonixpage.ODprev_insuerer,
							readExcel.TestDataInMap.get("ODPreviousInsurer"));
				}

				library.waitForVisibilityOfElement(pheonixpage.OD_policyTxt);
				if (readExcel.TestDataInMap.get("ODPreviousPolicy") != null
						&& !readExcel.TestDataInMap.get("ODPreviousPolicy").isEmpty()) {
					wcontrol.EnterValueon(pheonixpage.OD_policyTxt,
							readExcel.TestDataInMap.get("ODPreviousPolicy"));
				}

			}

		}
		// The second CONTINUE button submits the vehicle section, matching the positional order
		// used by the neighbouring steps.
		library.waitForVisibilityOfElement(By.xpath("(//button[contains(text(),'CONTINUE')])[2]"));
		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[2]"));

	}

	@Given("Enter Two wheeler Details")
	public void Enter_Two_wheeler_Details() throws Exception {

		// Unlike the four-wheeler step, no field here has a null or empty check, so every column
		// is passed to the controls as read. The previous-policy fields depend on the app name
		// matching exactly, ignoring case.
		library.waitForVisibilityOfElement(pheonixpage.registrationNo);

		Thread.sleep(5000);
		wcontrol.EnterValueonTab(pheonixpage.registrationNo, readExcel.TestDataInMap.get("RegistrationNo"));

		wcontrol.DropdownSelectByText(pheonixpage.YOM, readExcel.TestDataInMap.get("YOM"));
		library.waitForVisibilityOfElement(pheonixpage.engineNoTxt);

		wcontrol.EnterValueon(pheonixpage.engineNoTxt, readExcel.TestDataInMap.get("EngineNo"));
		library.waitForVisibilityOfElement(pheonixpage.chassisNoTxt);
		wcontrol.EnterValueon(pheonixpage.chassisNoTxt, readExcel.TestDataInMap.get("ChassisNo"));

		if (report.getAppname().equalsIgnoreCase("pheonix_TW_comprehensive")) {

			wcontrol.DropdownSelectByText(pheonixpage.prev_insurerDrp, readExcel.TestDataInMap.get("PreviousInsurer"));

			library.waitForVisibilityOfElement(pheonixpage.prev_policyTxt);
			wcontrol.EnterValueon(pheonixpage.prev_policyTxt, readExcel.TestDataInMap.get("previousPolicyNo"));

		}

		if (report.getAppname().equalsIgnoreCase("pheonix_TW_OwnDamage")) {
			wcontrol.scrollDown();
			wcontrol.DropdownSelectByText(pheonixpage.ODprev_insuerer,
					readExcel.TestDataInMap.get("ODPreviousInsurer"));

			library.waitForVisibilityOfElement(pheonixpage.OD_policyTxt);
			wcontrol.EnterValueon(pheonixpage.OD_policyTxt, readExcel.TestDataInMap.get("ODPreviousPolicy"));

		}

		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[2]"));

	}

	@Given("Enter Registration Address Details")
	public void Enter_Registration_Address_Details() throws Exception {

		// The pincode is entered with EnterValueonTab, and a fixed pause follows before the area
		// dropdown is used. This keeps the pincode entry ahead of the area selection.
		library.waitForVisibilityOfElement(pheonixpage.pincodeTxt);
		if (readExcel.TestDataInMap.get("pincode") != null && !readExcel.TestDataInMap.get("pincode").isEmpty()) {
			wcontrol.EnterValueonTab(pheonixpage.pincodeTxt, readExcel.TestDataInMap.get("pincode"));

		}

		Thread.sleep(2000);

		if (readExcel.TestDataInMap.get("area") != null && !readExcel.TestDataInMap.get("area").isEmpty()) {
			wcontrol.DropdownSelectByText(pheonixpage.areaDrp, readExcel.TestDataInMap.get("area"));
		}

		library.waitForVisibilityOfElement(pheonixpage.HouseNoTxt);
		if (readExcel.TestDataInMap.get("HouseNo") != null && !readExcel.TestDataInMap.get("HouseNo").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.HouseNoTxt, readExcel.TestDataInMap.get("HouseNo"));
		}

		library.waitForVisibilityOfElement(pheonixpage.streetTxt);
		if (readExcel.TestDataInMap.get("street") != null && !readExcel.TestDataInMap.get("street").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.streetTxt, readExcel.TestDataInMap.get("street"));
		}

		// The third CONTINUE button submits the address section.
		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[3]"));

	}

	@Given("Enter nominee Details")
	public void Enter_nominee_Details() throws Exception {

		// Nominee name and relation are each optional. The fourth CONTINUE button then submits
		// this section whether or not either was filled.
		Thread.sleep(1000);
		library.waitForVisibilityOfElement(pheonixpage.nomineenameTxt);
		if (readExcel.TestDataInMap.get("nomineeName") != null && !readExcel.TestDataInMap.get("nomineeName").isEmpty()) {
			wcontrol.EnterValueon(pheonixpage.nomineenameTxt, readExcel.TestDataInMap.get("nomineeName"));
		}

		if (readExcel.TestDataInMap.get("nomineeRelation") != null
				&& !readExcel.TestDataInMap.get("nomineeRelation").isEmpty()) {
			wcontrol.DropdownSelectByText(pheonixpage.nomineeRelationDrp,
					readExcel.TestDataInMap.get("nomineeRelation"));

		}

		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[4]"));

	}

	@Given("Enter KYC verification Details")
	public void Enter_KYC_verification_Details() throws Exception {
		// After verification opens, the same loader is awaited twice in a row before the ID type
		// dropdown is used. kycVerification and verificationNo are read without null checks.
		library.waitForVisibilityOfElement(pheonixpage.ProceedToVerifyKYCbtn);
		wcontrol.clickJSEon(pheonixpage.ProceedToVerifyKYCbtn);

		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));
		library.waitForVisibilityOfElement(pheonixpage.IDtypeDrp);
		wcontrol.DropdownSelectByText(pheonixpage.IDtypeDrp, readExcel.TestDataInMap.get("kycVerification"));

		library.waitForVisibilityOfElement(pheonixpage.PanNumberTxt);
		wcontrol.EnterValueonTab(pheonixpage.PanNumberTxt, readExcel.TestDataInMap.get("verificationNo"));

		library.waitForVisibilityOfElement(pheonixpage.KYCDOB);

		// DOB is read as dd/MM/yyyy and converted to report.getPhoenixDateFormat(), then its
		// slashes are removed so only digits are typed. With a target of dd/MM/yyyy, 05/03/1990
		// becomes 05031990. An absent or empty DOB becomes an empty string and skips the
		// conversion.
		String DOB = readExcel.TestDataInMap.get("DOB");
		System.out.println("System DateFormat : " + report.getPhoenixDateFormat());
		DOB = DOB == null || DOB.isEmpty() ? "" : library.changedateFormate(DOB, "dd/MM/yyyy", report.getPhoenixDateFormat());
		System.out.println(DOB);
		DOB = DOB.replace("/", "");
		wcontrol.EnterValueon(pheonixpage.KYCDOB, DOB);
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));
		library.waitForVisibilityOfElement(pheonixpage.KYCverifyBtn);
		wcontrol.clickJSEon(pheonixpage.KYCverifyBtn);
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));

		// The confirmation OK and then Continue are clicked, each located by its exact button
		// text.
		library.waitForVisibilityOfElement(By.xpath("//button[@type='button' and text()='OK']"));
		wcontrol.clickJSEon(By.xpath("//button[@type='button' and text()='OK']"));

		library.waitForVisibilityOfElement(By.xpath("//button[text()='Continue']"));
		wcontrol.clickJSEon(By.xpath("//button[text()='Continue']"));

	}

	@Given("Save the Policy and Proposal Number")
	public void Save_the_Policy_and_Proposal_Number() throws Exception {

		// The first attempt reads the policy number. If anything in it throws, the skip button is
		// clicked instead. Either way the number is read again below, so after a skip that second
		// read has to succeed.
		try {

			library.waitForVisibilityOfElement(pheonixpage.policyNo);

			String policyNo = wcontrol.GetTexton(pheonixpage.policyNo);
			report.setPolicyNo(policyNo);

		} catch (Exception e) {

			wcontrol.clickJSEon(pheonixpage.skipBtn);

		}

		library.waitForVisibilityOfElement(pheonixpage.policyNo);
		String policyNo = wcontrol.GetTexton(pheonixpage.policyNo);
		report.setPolicyNo(policyNo);
		System.out.println(report.getPolicyNo());

		// An empty policy number fails the scenario. Otherwise it is recorded through
		// basedef.InsertQuery together with the application name.
		if (!policyNo.equalsIgnoreCase("")) {
			basedef.InsertQuery(report.getApplicationName(), policyNo);
		} else {
			Assert.fail("Policy Number is null");
		}

		// The proposal number is stored on report and a screenshot is taken once it is visible.
		library.waitForVisibilityOfElement(pheonixpage.proposalNo);

		String proposalNo = wcontrol.GetTexton(pheonixpage.proposalNo);
		report.setProposalNo(proposalNo);
		System.out.println(report.getProposalNo());
		basedef.takeScreenShot("Proposal Number");

		// The download button is clicked twice, with a one-second pause between the clicks.
		Thread.sleep(2000);
		library.waitForVisibilityOfElement(pheonixpage.DownloadPolicyBtn);
		wcontrol.clickJSEon(pheonixpage.DownloadPolicyBtn);
		Thread.sleep(1000);
		wcontrol.clickJSEon(pheonixpage.DownloadPolicyBtn);

	}

	@Given("Trigger the API for Bancs Integration")
	public void Trigger_the_API_for_Bancs_Integration() {

		// RestAssured.baseURI is a static global, and a GET with an empty path requests the base
		// URI itself. It is set twice here, first to the extractor endpoint, so later RestAssured
		// calls in the same JVM inherit the last value.
		RestAssured.baseURI = config.ExtractorAPI();

		RequestSpecification ExtractorhttpRequest = RestAssured.given();

		Response Extractorresponse = ExtractorhttpRequest.request(Method.GET, "");

		System.out.println("Status received => " + Extractorresponse.getStatusLine());

		// prettyPrint prints the body and also returns it, so the body appears twice in the
		// output.
		System.out.println("Response=>" + Extractorresponse.prettyPrint());

		String IntegrationAPI = null;
		// Branch order matters: a name containing both comprehensive and liability takes the first
		// branch. If no branch matches, IntegrationAPI stays null and that null is assigned to
		// baseURI.
		if (report.getAppname().contains("comprehensive") || report.getAppname().contains("longTerm")) {
			IntegrationAPI = config.Comp_LongTerm_Integration();

		} else if (report.getAppname().contains("liability")) {
			IntegrationAPI = config.LiabilityIntegration();
		} else if (report.getAppname().contains("ownDamage")) {
			IntegrationAPI = config.SAODIntegration();
		} else if (report.getAppname().contains("V4") || report.getAppname().equalsIgnoreCase("CSC")
				|| report.getAppname().equalsIgnoreCase("ADP")) {
			IntegrationAPI = config.CSC_ADP_V4_Integration();
		}

		RestAssured.baseURI = IntegrationAPI;

		RequestSpecification IntegrationhttpRequest = RestAssured.given();

		Response Integrationresponse = IntegrationhttpRequest.request(Method.GET, "");

		System.out.println("Status received => " + Integrationresponse.getStatusLine());

		System.out.println("Response=>" + Integrationresponse.prettyPrint());

	}

	@Given("Check the policy number in Bancs")
	public void Check_the_policy_number_in_Bancs() throws Exception {

		// Navigates through bancspolicy to the Search Entity tab, then switches from the top
		// document into the frame named display, where the search form lives.
		bancspolicy.click_Menu("Policy Management");
		bancspolicy.click_on_the_Tab("Search Entity");
		base.getDriver().switchTo().defaultContent();
		base.getDriver().switchTo().frame("display");

		// The number to search is chosen in order: the endorsement number on report, then
		// PolicyNumber from the test data, then the policy number saved earlier by
		// Save_the_Policy_and_Proposal_Number.
		if (report.getEndorsementNumber() != null && !report.getEndorsementNumber().isEmpty()) {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, report.getEndorsementNumber());
		} else if (readExcel.TestDataInMap.get("PolicyNumber") != null
				&& !readExcel.TestDataInMap.get("PolicyNumber").isEmpty()) {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, readExcel.TestDataInMap.get("PolicyNumber"));
		} else {
			library.waitForVisibilityOfElement(commanpage.PolicyNumber_txt);
			wcontrol.EnterValueon(commanpage.PolicyNumber_txt, report.getPolicyNo());
		}

		// the number searched for, as entered
		String searched = wcontrol.GetAttributeValueon(commanpage.PolicyNumber_txt, "value");
		// The value actually in the field is read back first, so the link check below compares
		// against what was typed.
		bancspolicy.click_Button("Search");

		// A link whose text contains the searched number (in a double-quoted XPath literal) is
		// read and compared for exact equality. A lookup exception becomes the "not fetched"
		// failure. A mismatch throws AssertionError, which is not an Exception, so it escapes the
		// catch with its own message.
		try {
			By link = By.xpath("//a[contains(text(),\"" + searched + "\")]");
			wcontrol.scrollToView(link);
			library.waitForVisibilityOfElement(link);
			String policynumber = wcontrol.GetTexton(link);
			Assert.assertEquals(policynumber, searched, "Policy number mismatched");
		} catch (Exception e) {
			Assert.fail("Policy number not fetched");
		}

		// The screenshot is taken only when the search check has passed, since both failure paths
		// end the step first.
		basedef.takeScreenShot("Policy fetched");
	}

}
