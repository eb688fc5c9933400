/*
 * Cucumber step definitions that drive a motor-insurance web flow in a browser. Each step reads
 * values from readExcel.TestDataInMap, waits for locators from V4Elements or pheonixpage, and
 * fills or clicks them through wcontrol. A missing or empty map entry usually skips only its own
 * field, so one data row decides which fields are touched. Values read back from the page (quote
 * number, premium, total, policy number) are stored on the shared report object, and the policy
 * number is also passed to basedef.InsertQuery. The CONTINUE buttons are picked by position ([1]
 * for owner, [2] for vehicle, [3] for address), so those sections must be handled in that order.
 */
package com.quamelor.stepDefinition.V4;

import com.quamelor.PageElements.Web.V4_PageElements;
import com.quamelor.PageElements.Web.pheonix_pageElements;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.Given;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.By;
import org.testng.Assert;

/**
 * Keeps no scenario state of its own. Anything one step hands to another goes through the injected
 * objects: readExcel for input, and report or Data for captured and reporting values.
 */
public class V4_Renewal {

	/**
	 * Its TestDataInMap supplies every field value by key. Most steps check for null or empty
	 * before using an entry and skip the field when it is blank.
	 */
	private ExcelUtility readExcel;
	private V4_PageElements V4Elements;
	private LibraryClass library;
	private WebControl wcontrol;
	/**
	 * Shared holder for values read off the page, such as the quote number, premium, total and
	 * policy number. It also holds settings such as the application name and the date format used
	 * by the KYC step.
	 */
	private ReportOut report;
	private pheonix_pageElements pheonixpage;
	private BaseDefins basedef;
	private Hooks base;
	private Data_Set Data;
	/**
	 * Built by OWNER's ConfigFactory from the FrameworkConfig interface. Only the login step reads
	 * it, for the application URLs.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public V4_Renewal(ExcelUtility readExcel, V4_PageElements V4Elements, LibraryClass library, WebControl wcontrol,
			ReportOut report, pheonix_pageElements pheonixpage, BaseDefins basedef, Hooks base, Data_Set Datas) {
		this.readExcel = readExcel;
		this.V4Elements = V4Elements;
		this.library = library;
		this.wcontrol = wcontrol;
		this.report = report;
		this.pheonixpage = pheonixpage;
		this.basedef = basedef;
		this.base = base;
		this.Data = Datas;
	}

	/**
	 * Clicks one coverage option chosen by the Coverage entry. A null or empty entry makes the
	 * whole step do nothing.
	 */
	@Given("Select the Coverage Details")
	public void Select_the_Coverage_Details() throws Exception {

		if (readExcel.TestDataInMap.get("Coverage") != null && !readExcel.TestDataInMap.get("Coverage").isEmpty()) {
			// Store Coverage data from excel
			String coverage = readExcel.TestDataInMap.get("Coverage");

			// Storing the data of coverage type
			By coverageType = null;

			// The match is exact and case-sensitive. An unknown value hits Assert.fail, which
			// throws an AssertionError, so a null coverageType never reaches the wait below.
			switch (coverage) {
			case "Liability":
				coverageType = V4Elements.liabilityCoverage;
				break;
			case "OwnDamage":
				coverageType = V4Elements.SAODCoverage;
				break;
			case "Comprehensive":
				coverageType = V4Elements.compCoverage;
				break;
			default:
				Assert.fail("Given CoverageType not available for selection: " + coverage);
			}
			library.waitForVisibilityOfElement(coverageType);
			wcontrol.clickJSEon(coverageType);

			// A second choice is made only for Comprehensive (matched here ignoring case) with a
			// non-empty BusinessType. Rollover picks the renewal radio button, and any other text
			// picks the brand-new one.
			if (readExcel.TestDataInMap.get("Coverage").equalsIgnoreCase("Comprehensive")
					&& readExcel.TestDataInMap.get("BusinessType") != null
					&& !readExcel.TestDataInMap.get("BusinessType").isEmpty()) {
				if (readExcel.TestDataInMap.get("BusinessType").equalsIgnoreCase("Rollover")) {
					library.waitForVisibilityOfElement(V4Elements.RenewalRdo);
					wcontrol.clickJSEon(V4Elements.RenewalRdo);
				} else {
					library.waitForVisibilityOfElement(V4Elements.BrandNewRdo);
					wcontrol.clickJSEon(V4Elements.BrandNewRdo);
				}
			}
		}
	}

	/**
	 * Reads the quote number and stores it through setV4Quotenumber. The page is scrolled to the
	 * top first so the quote field is in reach.
	 */
	@Given("Save Quote number")
	public void Save_the_Quote_number_and_premium_Details() throws Exception {

		wcontrol.scrollUpMax();

		library.waitForVisibilityOfElement(V4Elements.quotationNoTxt);
		String quoteNo = wcontrol.GetTexton(V4Elements.quotationNoTxt);
		report.setV4Quotenumber(quoteNo);
		System.out.println(report.getV4Quotenumber());

	}

	/**
	 * Fills the owner section field by field, each only when its entry is non-empty. The DOB
	 * calendar is still opened and the first CONTINUE button still clicked when every entry is
	 * blank.
	 */
	@Given("Enter Owner Detail")
	public void Enter_Owner_Detail() throws Exception {

		wcontrol.scrollUpMax();
		// Three loaders must be gone before the form is used: loadingImg and the first and second
		// spinner divs. Each is waited on with 100 as the second argument, unlike the one-argument
		// waits elsewhere.
		library.waitForInVisibilityOfElement(V4Elements.loadingImg, 100);
		library.waitForInVisibilityOfElement(By.xpath("(//div[@class='la-ball-clip-rotate la-2x'])[1]"), 100);
		library.waitForInVisibilityOfElement(By.xpath("(//div[@class='la-ball-clip-rotate la-2x'])[2]"), 100);
		wcontrol.scrollToView(V4Elements.titleDrp);
		if (readExcel.TestDataInMap.get("Title") != null && !readExcel.TestDataInMap.get("Title").isEmpty()) {

			wcontrol.DropdownSelectByText(V4Elements.titleDrp, readExcel.TestDataInMap.get("Title"));
		}
		library.waitForVisibilityOfElement(V4Elements.fullnameTxt);
		if (readExcel.TestDataInMap.get("fullName") != null && !readExcel.TestDataInMap.get("fullName").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.fullnameTxt, readExcel.TestDataInMap.get("fullName"));
		}
		library.waitForVisibilityOfElement(V4Elements.mobileNoTxt);
		if (readExcel.TestDataInMap.get("MobileNumber") != null
				&& !readExcel.TestDataInMap.get("MobileNumber").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.mobileNoTxt, readExcel.TestDataInMap.get("MobileNumber"));
		}
		library.waitForVisibilityOfElement(V4Elements.emailTxt);
		if (readExcel.TestDataInMap.get("Email") != null && !readExcel.TestDataInMap.get("Email").isEmpty()) {

			wcontrol.EnterValueon(V4Elements.emailTxt, readExcel.TestDataInMap.get("Email"));

		}
		library.waitForVisibilityOfElement(V4Elements.DOB);
		wcontrol.clickJSEon(V4Elements.DOB);

		// Clicking DOB opens a calendar with year, month and day tables. These locators give
		// DatePicker the clickable spans of each table.
		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");
		library.waitForInVisibilityOfElement(V4Elements.loadingImg);
		if (readExcel.TestDataInMap.get("DOB") != null && !readExcel.TestDataInMap.get("DOB").isEmpty()) {

			// currentDate uses library.Datewithmonth(), and PastDate goes 23 years back through
			// IncreaseByYear(-23). Any other text is read as dd/MM/yyyy and rewritten to
			// dd/MMM/yyyy before picking. The KYC step rebuilds the same date from these same
			// three cases.
			if (readExcel.TestDataInMap.get("DOB").equalsIgnoreCase("currentDate")) {
				String Date = library.Datewithmonth();
				wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();
			} else if (readExcel.TestDataInMap.get("DOB").equalsIgnoreCase("PastDate")) {
				String Date = library.IncreaseByYear(-23);
				wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();
			} else {
				String Date = readExcel.TestDataInMap.get("DOB");
				Date = library.changedateFormate(Date, "dd/MM/yyyy", "dd/MMM/yyyy");
				wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
				wcontrol.scrollUpMin();
			}
		}

		if (readExcel.TestDataInMap.get("Gender") != null && !readExcel.TestDataInMap.get("Gender").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.genderDrp, readExcel.TestDataInMap.get("Gender"));

		}

		// The first CONTINUE button closes the owner section.
		library.waitForVisibilityOfElement(By.xpath("(//button[contains(text(),'CONTINUE')])[1]"));

		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[1]"));

	}

	/**
	 * Reads premium, GST and total once the loaders clear. The premium and total text goes into
	 * report exactly as shown, then premium plus GST is checked against the total.
	 */
	@Given("Check the premium amounts")
	public void Check_the_premium_amounts() throws Exception {

		Thread.sleep(1000);
		wcontrol.scrollUpMax();
		library.waitForInVisibilityOfElement(V4Elements.loadingImg, 100);
		library.waitForInVisibilityOfElement(By.xpath("(//div[@class='la-ball-clip-rotate la-2x'])[1]"), 100);
		library.waitForInVisibilityOfElement(By.xpath("(//div[@class='la-ball-clip-rotate la-2x'])[2]"), 100);
		library.waitForVisibilityOfElement(V4Elements.premiumAmt);

		wcontrol.scrollUpMax();
		String premium = wcontrol.GetTexton(V4Elements.premiumAmt);
		report.setPremiumAmount(premium);
		System.out.println(report.getPremiumAmount());
		// Commas are removed only for parsing, so 12,345 becomes 12345. Any other non-digit, such
		// as a decimal point or currency sign, makes Integer.parseInt throw NumberFormatException.
		premium = premium.replace(",", "");
		int premiumint = Integer.parseInt(premium);

		if (premium == null) {
			Assert.fail("Premium Value is null");
		}
		library.waitForVisibilityOfElement(V4Elements.GSTamt);
		String GST = wcontrol.GetTexton(V4Elements.GSTamt);
		GST = GST.replace(",", "");
		int GSTInt = Integer.parseInt(GST);
		library.waitForVisibilityOfElement(V4Elements.TotalAMt);
		String total = wcontrol.GetTexton(V4Elements.TotalAMt);
		report.setTotalAmount(total);
		System.out.println(report.getTotalAmount());
		total = total.replace(",", "");
		int totalint = Integer.parseInt(total);
		// For example, a premium of 10,000 plus GST of 1,800 gives 11,800, which the shown total
		// must equal.
		int actaultotalint = premiumint + GSTInt;

		// A premium above the total fails first, with its own message. Otherwise a total of 11,900
		// against the computed 11,800 fails the assertEquals below with "Total value is wrong".
		if (total != null && premiumint > totalint) {
			Assert.fail("Premium value is greater than Total value");
		}
		Assert.assertEquals(actaultotalint, totalint, "Total value is wrong");

	}

	/**
	 * Fills the vehicle section. A given registration number is cleared and retyped followed by a
	 * tab. The engine and chassis fields are waited for even when their entries are empty.
	 */
	@Given("Enter Four wheeler Detail")
	public void Enter_Four_wheeler_Detail() throws Exception {

		Thread.sleep(2000);
		wcontrol.scrollUpMin();
		if (readExcel.TestDataInMap.get("RegistrationNo") != null
				&& !readExcel.TestDataInMap.get("RegistrationNo").isEmpty()) {
			library.waitForVisibilityOfElement(V4Elements.registrationNo);

			wcontrol.clearText(V4Elements.registrationNo);
			library.waitForVisibilityOfElement(V4Elements.registrationNo);

			wcontrol.EnterValueonTab(V4Elements.registrationNo, readExcel.TestDataInMap.get("RegistrationNo"));
		}

		if (readExcel.TestDataInMap.get("YOM") != null && !readExcel.TestDataInMap.get("YOM").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.YOM, readExcel.TestDataInMap.get("YOM"));
		}

		library.waitForVisibilityOfElement(V4Elements.engineNoTxt);
		if (readExcel.TestDataInMap.get("EngineNo") != null && !readExcel.TestDataInMap.get("EngineNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.engineNoTxt, readExcel.TestDataInMap.get("EngineNo"));
		}

		library.waitForVisibilityOfElement(V4Elements.chassisNoTxt);
		if (readExcel.TestDataInMap.get("ChassisNo") != null && !readExcel.TestDataInMap.get("ChassisNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.chassisNoTxt, readExcel.TestDataInMap.get("ChassisNo"));
		}

		if (readExcel.TestDataInMap.get("PreviousInsurer") != null
				&& !readExcel.TestDataInMap.get("PreviousInsurer").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.prev_insurerDrp, readExcel.TestDataInMap.get("PreviousInsurer"));
		}

		if (readExcel.TestDataInMap.get("previousPolicyNo") != null
				&& !readExcel.TestDataInMap.get("previousPolicyNo").isEmpty()) {
			library.waitForVisibilityOfElement(V4Elements.prev_policyTxt);
			wcontrol.EnterValueon(V4Elements.prev_policyTxt, readExcel.TestDataInMap.get("previousPolicyNo"));
		}
		// The extra own-damage insurer and policy fields are filled only for OwnDamage coverage
		// (ignoring case), after a scroll down. A null Coverage skips this block rather than
		// throwing, because the literal is the receiver.
		if ("OwnDamage".equalsIgnoreCase(readExcel.TestDataInMap.get("Coverage"))) {
			wcontrol.scrollDown();
			if (readExcel.TestDataInMap.get("ODPreviousInsurer") != null
					&& !readExcel.TestDataInMap.get("ODPreviousInsurer").isEmpty()) {
				wcontrol.DropdownSelectByText(V4Elements.ODprev_insuerer,
						readExcel.TestDataInMap.get("ODPreviousInsurer"));
			}

			library.waitForVisibilityOfElement(V4Elements.OD_policyTxt);
			if (readExcel.TestDataInMap.get("ODPreviousPolicy") != null
					&& !readExcel.TestDataInMap.get("ODPreviousPolicy").isEmpty()) {
				wcontrol.EnterValueon(V4Elements.OD_policyTxt, readExcel.TestDataInMap.get("ODPreviousPolicy"));
			}
		}

		// The second CONTINUE button closes the vehicle section.
		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[2]"));

	}

	/**
	 * Fills the address section. The pincode is typed with a tab, then a two-second sleep runs
	 * before the city and area dropdowns are selected.
	 */
	@Given("Enter Registration Address Detail")
	public void Enter_Registration_Address_Detail() throws Exception {
		library.waitForVisibilityOfElement(V4Elements.pincodeTxt);
		if (readExcel.TestDataInMap.get("pincode") != null && !readExcel.TestDataInMap.get("pincode").isEmpty()) {
			wcontrol.EnterValueonTab(V4Elements.pincodeTxt, readExcel.TestDataInMap.get("pincode"));
		}
		Thread.sleep(2000);
		if (readExcel.TestDataInMap.get("city") != null && !readExcel.TestDataInMap.get("city").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.cityDrp, readExcel.TestDataInMap.get("city"));
		}

		if (readExcel.TestDataInMap.get("area") != null && !readExcel.TestDataInMap.get("area").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.areaDrp, readExcel.TestDataInMap.get("area"));
		}
		// This waits on the house-number locator from pheonixpage, while the text is typed into
		// the one from V4Elements.
		library.waitForVisibilityOfElement(pheonixpage.HouseNoTxt);
		if (readExcel.TestDataInMap.get("HouseNo") != null && !readExcel.TestDataInMap.get("HouseNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.HouseNoTxt, readExcel.TestDataInMap.get("HouseNo"));
		}
		library.waitForVisibilityOfElement(V4Elements.streetTxt);
		if (readExcel.TestDataInMap.get("street") != null && !readExcel.TestDataInMap.get("street").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.streetTxt, readExcel.TestDataInMap.get("street"));
		}
		// The third CONTINUE button closes the address section.
		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[3]"));

	}

	/**
	 * Starts KYC by clicking the proceed button and waiting out its loader, then selects the ID
	 * type and enters the verification number. Unlike most steps, these two entries are used
	 * without a null or empty check.
	 */
	@Given("Enter KYC verification Detail")
	public void Enter_KYC_verification_Detail() throws Exception {

		library.waitForVisibilityOfElement(V4Elements.ProceedToVerifyKYCbtn);
		wcontrol.clickJSEon(V4Elements.ProceedToVerifyKYCbtn);
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));
		library.waitForVisibilityOfElement(pheonixpage.IDtypeDrp);
		wcontrol.DropdownSelectByText(pheonixpage.IDtypeDrp, readExcel.TestDataInMap.get("kycVerification"));
		library.waitForVisibilityOfElement(pheonixpage.PanNumberTxt);
		wcontrol.EnterValueonTab(pheonixpage.PanNumberTxt, readExcel.TestDataInMap.get("verificationNo"));

		library.waitForVisibilityOfElement(pheonixpage.KYCDOB);
		String DOB = readExcel.TestDataInMap.get("DOB");
		// the owner's date of birth, as the owner step entered it
		if ("currentDate".equalsIgnoreCase(DOB)) {
			// currentDate becomes today's date in dd/MM/yyyy.
			DOB = library.todaysDate("dd/MM/yyyy");
		} else if ("PastDate".equalsIgnoreCase(DOB)) {
			// PastDate rebuilds the owner step's 23-years-back date and turns it from dd/MMM/yyyy
			// into dd/MM/yyyy. All three cases then share one pattern for the next conversion.
			DOB = library.changedateFormate(library.IncreaseByYear(-23), "dd/MMM/yyyy", "dd/MM/yyyy");
		}
		System.out.println("System DateFormat : " + report.getPhoenixDateFormat());
		// A null or empty DOB becomes an empty string. Any other value is converted from
		// dd/MM/yyyy into the pattern held by report.getPhoenixDateFormat().
		DOB = DOB == null || DOB.isEmpty() ? "" : library.changedateFormate(DOB, "dd/MM/yyyy", report.getPhoenixDateFormat());
		System.out.println(DOB);
		// Slashes are dropped before typing, so 05/03/1990 in that pattern is entered as 05031990.
		DOB = DOB.replace("/", "");
		wcontrol.EnterValueon(pheonixpage.KYCDOB, DOB);
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));

		library.waitForVisibilityOfElement(pheonixpage.KYCverifyBtn);
		wcontrol.clickJSEon(pheonixpage.KYCverifyBtn);
		library.waitForInVisibilityOfElement(By.xpath("//div[@class='hv-loader-box hv-loader']"));
		library.waitForVisibilityOfElement(V4Elements.OKBtn);
		wcontrol.clickJSEon(V4Elements.OKBtn);

	}

	/**
	 * Clicks the payment option matching the PaymentMode entry, then ticks the terms and NDNC
	 * checkboxes. The checkboxes are ticked even when no payment mode is given.
	 */
	@Given("Enter payment Mode Detail")
	public void Enter_payment_Mode_Detail() throws Exception {

		By paymentMode = null;
		if (readExcel.TestDataInMap.get("PaymentMode") != null
				&& !readExcel.TestDataInMap.get("PaymentMode").isEmpty()) {
			// The locator is built from the entry's text with contains(), so a partial value also
			// matches an option.
			paymentMode = By.xpath(
					"//div[@class='selected-item rounded c-pointer f-s-14 f-bold' and contains(text(),'"
							+ readExcel.TestDataInMap.get("PaymentMode") + "')]");
			library.waitForVisibilityOfElement(paymentMode);
			wcontrol.clickJSEon(paymentMode);
		}

		library.waitForInVisibilityOfElement(V4Elements.loadingImg);
		wcontrol.clickJSEon(V4Elements.TermconditionChkBox);
		library.waitForVisibilityOfElement(V4Elements.NDNCChkBox);
		wcontrol.clickJSEon(V4Elements.NDNCChkBox);

	}

	/**
	 * Waits out the loader, reads the policy number and stores it in report. Only a non-empty
	 * number is inserted with the application name through basedef.InsertQuery; an empty one fails
	 * the step. A screenshot labelled Proposal Number is taken before the download button is
	 * clicked.
	 */
	@Given("Save the Policy Number")
	public void Save_the_Policy_Number() throws Exception {

		// The loader is waited on twice, with 200 as the second argument, before the policy number
		// is waited for with 100.
		library.waitForInVisibilityOfElement(V4Elements.loadingImg, 200);
		library.waitForInVisibilityOfElement(V4Elements.loadingImg, 200);
		library.waitForVisibilityOfElement(V4Elements.policyNo, 100);
		String policyNo = wcontrol.GetTexton(V4Elements.policyNo);
		report.setPolicyNo(policyNo);
		System.out.println(report.getPolicyNo());

		if (!policyNo.equalsIgnoreCase("")) {
			// Store the policy number in the database
			basedef.InsertQuery(report.getApplicationName(), policyNo);
		} else {
			Assert.fail("Policy Number is null");
		}
		library.waitForInVisibilityOfElement(V4Elements.loadingImg, 200);
		library.waitForVisibilityOfElement(V4Elements.policyNo, 100);
		basedef.takeScreenShot("Proposal Number");
		library.waitForVisibilityOfElement(V4Elements.DownloadPolicyBtn);
		wcontrol.clickJSEon(V4Elements.DownloadPolicyBtn);

	}

	/**
	 * Selects the office code by its visible text. Nothing happens when the entry is missing or
	 * empty.
	 */
	@Given("Select office code")
	public void Select_office_code() throws Exception {

		if (readExcel.TestDataInMap.get("OfficeCode") != null && !readExcel.TestDataInMap.get("OfficeCode").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.OfficeCodeDrp, readExcel.TestDataInMap.get("OfficeCode"));
		}
	}

	/**
	 * Sets the previous policy type and expiry date. Nextmonth uses library.IncreaseByMonth(1),
	 * and any other non-empty text goes to DatePicker unchanged, so it must already be in
	 * DatePicker's form. The calendar is opened even when no date is given.
	 */
	@Given("Enter Previous policy Expiry Detail")
	public void Enter_Previous_policy_Expiry_Detail() throws Exception {

		library.waitForInVisibilityOfElement(V4Elements.loadingImg);
		library.waitForVisibilityOfElement(V4Elements.TypesOfPolicyDrp);
		if( readExcel.TestDataInMap.get("TypesOfPolicy") != null && !readExcel.TestDataInMap.get("TypesOfPolicy").isEmpty()) {
		wcontrol.DropdownSelectByText(V4Elements.TypesOfPolicyDrp,
				readExcel.TestDataInMap.get("TypesOfPolicy"));
		
		}
		library.waitForVisibilityOfElement(V4Elements.policyExpDate);
		wcontrol.clickJSEon(V4Elements.policyExpDate);
		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");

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

	/**
	 * Opens the third-party start date calendar and then the own-damage one, reusing one set of
	 * calendar locators. PastDate means one year back through IncreaseByYear(-1), and other text
	 * goes to DatePicker as written.
	 */
	@Given("Enter Previous policy Details")
	public void Enter_Previous_policy_Details() throws Exception {

		library.waitForInVisibilityOfElement(V4Elements.loadingImg);
		library.waitForVisibilityOfElement(V4Elements.ThirdPartSd);
		wcontrol.clickJSEon(V4Elements.ThirdPartSd);

		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");
		library.waitForInVisibilityOfElement(V4Elements.loadingImg);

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

		library.waitForVisibilityOfElement(V4Elements.OwnDamageSD);
		wcontrol.clickJSEon(V4Elements.OwnDamageSD);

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

	/**
	 * Clicks the year tile found with contains() on the YearOfManufacture entry, so any tile whose
	 * text includes that value matches.
	 */
	@Given("Enter the Year of Manufacture")
	public void Enter_the_YOM() {
		if (readExcel.TestDataInMap.get("YearOfManufacture") != null
				&& !readExcel.TestDataInMap.get("YearOfManufacture").isEmpty()) {
			By YOM = By
					.xpath("//div[@class='select-year']//label//div[contains(text(),'"
							+ readExcel.TestDataInMap.get("YearOfManufacture") + "')]");
			library.waitForVisibilityOfElement(YOM);
			wcontrol.clickJSEon(YOM);
		}
	}

	/**
	 * Picks the registration date, clicks continue, then enters the city of registration.
	 */
	@Given("Enter Registration Detail")
	public void enter_registration_detail() throws Exception {

		library.waitForVisibilityOfElement(V4Elements.RegistrationDate);
		wcontrol.clickJSEon(V4Elements.RegistrationDate);
		Thread.sleep(2000);
		// Handle Reg date
		By yearpath = By.xpath("//table[@class='years']//tbody//tr//td//span");
		By monthpath = By.xpath("//table[@class='months']//tbody//tr//td//span");
		By daypath = By.xpath("//table[@class='days weeks']//tbody/tr//td//span");

		// Comparing from the literal side keeps a null RegistrationDate from throwing. With a null
		// or empty entry no date is picked, but the continue button and city field are still
		// handled.
		if ("currentDate".equalsIgnoreCase(readExcel.TestDataInMap.get("RegistrationDate"))) {
			String Date = library.Datewithmonth();
			wcontrol.DatePicker(Date, yearpath, monthpath, daypath);
			wcontrol.scrollUpMin();
		} else if ("PastDate".equalsIgnoreCase(readExcel.TestDataInMap.get("RegistrationDate"))) {
			String Date = null;
			// OwnDamage is matched case-sensitively here, unlike elsewhere. It goes two years
			// back, and any other coverage goes three.
			if ("OwnDamage".equals(readExcel.TestDataInMap.get("Coverage"))) {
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

		// Continue button
		library.waitForVisibilityOfElement(V4Elements.continueBtn);
		wcontrol.clickJSEon(V4Elements.continueBtn);

		// City of Reg
		library.waitForVisibilityOfElement(V4Elements.cityofRegistration);
		wcontrol.clickJSEon(V4Elements.cityofRegistration);
		// The city field is clicked first, then typed into through sendkeysByAction only when a
		// city is given.
		if (readExcel.TestDataInMap.get("CityOfRegistration") != null
				&& !readExcel.TestDataInMap.get("CityOfRegistration").isEmpty()) {
			wcontrol.sendkeysByAction(V4Elements.cityofRegistration,
					readExcel.TestDataInMap.get("CityOfRegistration"));
		}
	}
	
	/**
	 * Enters only the engine and chassis numbers, then clicks the second CONTINUE button, as the
	 * end of the vehicle step does.
	 */
	@Given("Enter vehicle Details")
	public void Enter_Vehicle_Details() throws Exception {
		
		library.waitForVisibilityOfElement(V4Elements.engineNoTxt);
		if (readExcel.TestDataInMap.get("EngineNo") != null && !readExcel.TestDataInMap.get("EngineNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.engineNoTxt, readExcel.TestDataInMap.get("EngineNo"));
		}

		library.waitForVisibilityOfElement(V4Elements.chassisNoTxt);
		if (readExcel.TestDataInMap.get("ChassisNo") != null && !readExcel.TestDataInMap.get("ChassisNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.chassisNoTxt, readExcel.TestDataInMap.get("ChassisNo"));
		}

		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[2]"));
	}
	
	/**
	 * Ticks the previous-insurance checkbox without reading any test data.
	 */
	@Given("Select previous insurance")
	public void Select_previous_insurance() throws Exception {
		
		library.waitForVisibilityOfElement(V4Elements.previousInsuranceChkBox);
		wcontrol.clickJSEon(V4Elements.previousInsuranceChkBox);
		
	}

	/**
	 * Bound to text that differs from the earlier vehicle step only in the case of "four", so the
	 * two are separate steps. This one always clears the registration field after a one-second
	 * pause, even when no number is given, and has no insurer fields.
	 */
	@Given("Enter four wheeler Detail")
	public void Enter_four_wheeler_Detail() throws Exception {

		library.waitForVisibilityOfElement(V4Elements.registrationNo);

		Thread.sleep(1000);
		wcontrol.clearText(V4Elements.registrationNo);
		library.waitForVisibilityOfElement(V4Elements.registrationNo);
		if (readExcel.TestDataInMap.get("RegistrationNo") != null
				&& !readExcel.TestDataInMap.get("RegistrationNo").isEmpty()) {

			wcontrol.EnterValueonTab(V4Elements.registrationNo, readExcel.TestDataInMap.get("RegistrationNo"));
		}

		if (readExcel.TestDataInMap.get("YOM") != null && !readExcel.TestDataInMap.get("YOM").isEmpty()) {
			wcontrol.DropdownSelectByText(V4Elements.YOM, readExcel.TestDataInMap.get("YOM"));
		}

		library.waitForVisibilityOfElement(V4Elements.engineNoTxt);
		if (readExcel.TestDataInMap.get("EngineNo") != null && !readExcel.TestDataInMap.get("EngineNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.engineNoTxt, readExcel.TestDataInMap.get("EngineNo"));
		}

		library.waitForVisibilityOfElement(V4Elements.chassisNoTxt);
		if (readExcel.TestDataInMap.get("ChassisNo") != null && !readExcel.TestDataInMap.get("ChassisNo").isEmpty()) {
			wcontrol.EnterValueon(V4Elements.chassisNoTxt, readExcel.TestDataInMap.get("ChassisNo"));
		}

		wcontrol.clickJSEon(By.xpath("(//button[contains(text(),'CONTINUE')])[2]"));

	}

	/**
	 * The Application entry is stored in report on every call. The step parameter, compared
	 * ignoring case, chooses which configured URL opens and which name Data records. Any other
	 * value opens nothing.
	 */
	@Given("Login into the {string} application")
	public void Login_into_the_application(String App) throws Exception {

		String app = readExcel.TestDataInMap.get("Application");
		report.setAppname(app);

		if (App.equalsIgnoreCase("V4")) {
			// Open the application URL from the configuration
			base.getDriver().get(config.V4AppUrl());
			Data.setReportAppName("V4");

		} else if (App.equalsIgnoreCase("CSC")) {

			// Open the application URL from the configuration
			base.getDriver().get(config.CSC_PC_AppURL());
			Data.setReportAppName("CSC");

		} else if (App.equalsIgnoreCase("ADP")) {

			// Open the application URL from the configuration
			base.getDriver().get(config.ADP_PC_AppURL());
			Data.setReportAppName("ADP");
		} else if (App.equalsIgnoreCase("Phoenix")) {
			base.getDriver().get(config.PhoenixAppUrl());
			Data.setReportAppName("Phoenix");
		}
	}

	/**
	 * Repeats the checkbox sequence that ends the payment step, for flows that reach it without
	 * choosing a payment mode.
	 */
	@Given("Click on the Terms & Condition Checkbox")
	public void Click_terms_and_condition_checkbox() throws Exception {

		library.waitForInVisibilityOfElement(V4Elements.loadingImg);
		wcontrol.clickJSEon(V4Elements.TermconditionChkBox);
		library.waitForVisibilityOfElement(V4Elements.NDNCChkBox);
		wcontrol.clickJSEon(V4Elements.NDNCChkBox);
	}
}
