/*
 * Holds Selenium By locators for browser tests of an insurance web application. They cover the
 * product menu, quote entry (customer, vehicle, previous policy, RTO), the proposal form (owner,
 * financier, nominee), payment, business inquiry search and renewal for existing customers. Each
 * public field is built when an instance is constructed. A By only describes a query, so nothing
 * touches the page until the By is passed to findElement or findElements. The fields are not
 * final, so a caller can reassign one, and every later reader of that instance sees the new value.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class neocore_pageElements {

	/**
	 * By.className takes a single class name. findElement returns the first element in document
	 * order that carries imgSideIcon.
	 */
	public By Menu = By.className("imgSideIcon");
	/**
	 * Compares the img src attribute as an exact string, so the same image under a different
	 * relative path, for example without the leading ./, is not matched.
	 */
	public By TwoWheeler_menu_btn = By.xpath("//img[@src='./assets/images/products/3303.png']");
	public By PrivateCar_menu_btn = By.xpath("//img[@src='./assets/images/products/3301.png']");

	/**
	 * Compares the inline style attribute to the exact text display: block;, so extra declarations
	 * or different spacing in that attribute make this miss. Any img under such a div matches.
	 */
	public By load_img = By.xpath("//div[@style='display: block;']//img");
	/**
	 * Uses the same selector as BreakIn_chBx. findElement returns the first
	 * span.mat-checkbox-frame in document order, so which checkbox is hit depends on what is
	 * rendered at that moment, or on picking an index from findElements.
	 */
	public By Noprev_policy_chBx = By.cssSelector("span.mat-checkbox-frame");
	public By Previous_policy_txt = By.cssSelector("input[data-placeholder='Previous PolicyNo']");
	public By Previous_policyInsur_txt = By.cssSelector("input[data-placeholder='Select Previous Insurer']");
	public By Previous_policyType_txt = By.cssSelector("input[data-placeholder='Select Previous Policy Type']");
	/**
	 * The class attribute is compared as one whole string. The cell matches only while it has
	 * exactly these three classes in this order, so any added class makes it miss. totayDate uses
	 * the identical selector.
	 */
	public By currentdate = By.cssSelector(
			"div[class='mat-calendar-body-cell-content mat-focus-indicator mat-calendar-body-today']");
	public By PreviousRED_txt = By.id("PreviousRED");
	public By Claims_txt = By.xpath("//input[@formcontrolname='NoofClaims']");
	public By ClaimedAmount_txt = By.xpath("//input[@formcontrolname='TotalClaimAmount']");
	/**
	 * Points at the mat-select host. Its options render separately in an overlay, where
	 * dropdownlist can find them.
	 */
	public By NCB_Dropdown = By.xpath("//mat-select[@formcontrolname='NcbControl']");

	public By customertype_txt = By.xpath("//input[@aria-label='Customer Type']");
	public By customername_txt = By.xpath("//input[@aria-label='Customer Name']");
	public By customerpincode_txt = By.xpath("//input[@aria-label='Customer Pincode']");
	public By continue_btn = By.xpath("//button[text()='Continue']");
	public By Vehicletype_txt = By.xpath("//input[@aria-label='Vehicle Type']");
	/**
	 * Selects the text span of every mat-option in any open listbox. findElements returns one
	 * element per option, so the caller can choose by text; findElement returns only the first
	 * option.
	 */
	public By dropdownlist = By.xpath("//div[@role='listbox']/mat-option/span");
	public By Vehiclemake_txt = By.xpath("//input[@aria-label='Make']");
	public By Vehiclemodel_txt = By.xpath("//input[@aria-label='Model']");
	public By Veh_fueltype_txt = By.xpath("//input[@aria-label='Variant']");
	/**
	 * Matches only while Angular writes ng-reflect-name attributes into the rendered DOM. The same
	 * holds for every other ng-reflect-based locator here.
	 */
	public By Reg_number = By.xpath("//input[@ng-reflect-name='RegistrationNum']");
	public By categoryName = By.xpath("//input[@aria-label='Category Name']");
	public By chassis_number = By.xpath("//input[@ng-reflect-name='ChassisNum']");
	public By engine_number = By.xpath("//input[@ng-reflect-name='EngineNum']");
	public By Reg_date = By.id("RegistrationdateRED");
	public By Manufactureyear_txt = By.xpath("//input[@aria-label='Manufacturing Year']");
	public By RTOcode_txt = By.xpath("//input[@ng-reflect-name='RTOCodeInput']");
	public By District_txt = By.xpath("//input[@aria-label='District']");
	public By RTOpincode = By.xpath("//mat-select[@ng-reflect-name='PinCode']");
	public By Recalculate_Btn = By.xpath("//button[text()='Recalculate']");
	public By savepremium_btn = By.xpath("//button[text()='SAVE PREMIUM']");
	public By proceedForProposal_btn = By.xpath("//button[text()='PROCEED FOR PROPOSAL']");
	public By Title = By.xpath("//mat-select[@formcontrolname='Title']");
	public By FirstName_txt = By.xpath("//input[@formcontrolname='FirstName']");
	public By LastName_txt = By.xpath("//input[@formcontrolname='LastName']");
	public By gender = By.xpath("//mat-select[@formcontrolname='Gender']");
	public By Dob = By.id("DatebirthRED");
	public By email_txt = By.xpath("//input[@data-placeholder='Email Id']");
	public By mobile_txt = By.xpath("//input[@placeholder='Mobile No']");
	public By pan_txt = By.xpath("//input[@data-placeholder='PAN Number']");
	public By pincode_txt = By.xpath("//input[@formcontrolname='Pincode']");
	public By address_txt = By.xpath("//input[@formcontrolname='Address1']");
	public By VehicleHypothicated_chBx = By.cssSelector("label.mat-checkbox-layout");
	public By FinancierName = By.xpath("//input[@aria-label='Financier Name']");
	public By AgreementNumber = By.xpath("//input[@data-placeholder='Enter Agreement No']");
	/**
	 * Matches by exact id, so it finds only an element whose id equals this string, whatever its
	 * label or position. The next three fields work the same way.
	 */
	public By ContractNumber = By.id("mat-input-862");
	public By BankName = By.id("mat-input-865");
	public By LoanApplicationNumber = By.id("mat-input-867");
	public By EmployeeNumber = By.id("mat-input-868");
	public By NomineeName_txt = By.xpath("//input[@data-placeholder='Nominee Name']");
	public By NomineeRelation = By.xpath("//mat-select[@formcontrolname='NomineeRelationName']");
	public By NomineeAge_txt = By.xpath("//input[@data-placeholder='Age']");
	public By NomineeShare_txt = By.xpath("//input[@data-placeholder='% of Share']");
	public By BreakIn_chBx = By.cssSelector("span.mat-checkbox-frame");
	public By SaveProposal_btn = By.xpath("//button[text()='Save Proposal']");
	public By BuyNow_btn = By.xpath("//button[text()='BUY NOW']");
	public By PaymentCodes_txt = By.xpath("//input[@aria-label='BG Payment Codes']");
	public By Warn_ok_btn = By.xpath("//a[@class='btnwarning']");
	public By err_ok_btn = By.xpath("//a[@class='btnred']");
	public By submit_btn = By.xpath("//button[text()='submit']");
	public By ok_btn = By.xpath("//a[text()='OK']");
	public By wallet_amount = By.xpath("//span[text()='Wallet Amount']");
	public By Proposal_details_txt = By.cssSelector("div[class='lightbluebtn']");
	public By download_btn = By.cssSelector("a.btnContinue");
	/**
	 * tr[2] picks the second tr child of that table, and //span then takes any span under its
	 * cells. With findElement, the first such span in document order is returned.
	 */
	public By policynumber_txt = By.xpath("//table[@style='width: 100%;']/tr[2]/td//span");
	public By kyc_number = By.xpath("//div[@class='padding20']//span[3]");
	/**
	 * The parentheses apply [2] to the whole result set: among all spans whose class is exactly
	 * 'text-danger ng-star-inserted', the second one in the document is chosen. Without them, [2]
	 * would mean a span that is the second such child of its own parent.
	 */
	public By error_msg = By.xpath("(//span[@class='text-danger ng-star-inserted'])[2]");
	/**
	 * Requires a button named PolicyType that has a descendant span whose text is exactly
	 * Rollover. A text node with surrounding whitespace would not be equal.
	 */
	public By rollover_btn = By.xpath("//button[@name='PolicyType']//span[text()='Rollover']");
	public By policy_generation = By.xpath("//img[@src='./assets/images/motorloading.gif']");

	// Motor_Product Option page

	public By Tyre_Rim = By.cssSelector("input[ng-reflect-name='Tyre/Rim']");
	/**
	 * Inside a quoted CSS attribute value, spaces and characters such as / are literal, so these
	 * values must match the attribute text character for character.
	 */
	public By RegistrationCost = By.cssSelector("input[ng-reflect-name='Registration Cost']");
	public By InsuranceCost = By.cssSelector("input[ng-reflect-name='Insurance Cost']");
	public By RoadTax = By.cssSelector("input[ng-reflect-name='Road Tax']");

	// Motor_Product Option page

	public By luggagelossOption = By.cssSelector("mat-select[ng-reflect-name='HE options']");

	public By LaptopMobilecover = By.cssSelector("mat-select[ng-reflect-name='Mobile/ Laptop to be covered ?']");

	public By LaptopRate = By.cssSelector("input[ng-reflect-name='Laptop Rate']");
	public By SuminsuredLaptop = By.cssSelector("input[ng-reflect-name='Sum insured Laptop']");

	public By LaptopModel = By.cssSelector("input[ng-reflect-name='Laptop Model']");

	public By MobileRate = By.cssSelector("input[ng-reflect-name='Mobile Rate']");
	public By SuminsuredMobile = By.cssSelector("input[ng-reflect-name='Sum insured Mobile']");
	public By IMENumber = By.cssSelector("input[ng-reflect-name='IME No']");
	public By SerialNumber = By.cssSelector("input[ng-reflect-name='Serial No']");
	public By MobileModel = By.cssSelector("input[ng-reflect-name='Mobile Model']");
	public By DailyCashAllowanceOptions = By.cssSelector("mat-select[ng-reflect-name='Daily Cash Allowance Options']");
	public By NoOfDaysForDailyCash = By.cssSelector("mat-select[ng-reflect-name='No Of Days For Daily Cash Allo']");
	public By TimeExcessforDailyCash = By.cssSelector("mat-select[ng-reflect-name='Time Excess for Daily Cash']");

	public By EMIValue = By.cssSelector("input[ng-reflect-name='EMI Value']");
	public By NameoftheEvent = By.cssSelector("input[ng-reflect-name='Name of the Event']");
	public By VenueoftheEvent = By.cssSelector("input[ng-reflect-name='Venue of the Event']");
	public By NameofthePromoters = By.cssSelector("input[ng-reflect-name='Name of the Promoters of the E']");
	public By NumberofDays = By.cssSelector("input[ng-reflect-name='No of Days']");
	public By NumberOfEmployees = By.cssSelector("input[ng-reflect-name='Number Of Employees']");
	public By NumberOfWorkmen = By.cssSelector("input[ng-reflect-name='Number Of Workmen']");
	public By Rally = By.cssSelector("mat-select[ng-reflect-name='Rally']");
	public By MotorRacing = By.cssSelector("mat-select[ng-reflect-name='Motor Racing']");
	public By HillClimbs = By.cssSelector("mat-select[ng-reflect-name='Hill Climbs']");
	public By Dexterity = By.cssSelector("mat-select[ng-reflect-name='Dexterity Trails']");
	public By SpeedTests = By.cssSelector("mat-select[ng-reflect-name='Speed Tests']");

	// DL Validation

	public By AadhaarNumber = By.cssSelector("input[ng-reflect-name='AadhaarNum']");
	public By DrivingLicenceNumber = By.cssSelector("input[ng-reflect-name='DrivingLicenceNum']");
	public By VoterIdNumber = By.cssSelector("input[ng-reflect-name='VoterIdNum']");
	public By PassportNumber = By.cssSelector("input[ng-reflect-name='PassportNum']");

	// Business Inquiry

	public By searchType_drp = By.xpath("//form//mat-select[@role='combobox']//div[2]");
	/**
	 * Matches any text input on the whole page. findElement returns the first one in document
	 * order, so this finds the search box only while no other text input comes before it.
	 */
	public By searchText_txt = By.cssSelector("input[type='text']");
	public By search_btn = By.xpath("//button[@class='btnContinue' and @type='submit']");
	public By DocDownload_btn = By.xpath("//button[contains(text(),'Doc Download')]");
	public By Share_btn = By.xpath("(//button[@class='proceeddiv'])[1]");
	public By ShareEmail_btn = By.xpath("//span[contains(text(),'Email')]");
	public By EnterEmail_txt = By.cssSelector("input[formcontrolname='emailId_ctrl']");
	/**
	 * Picks the third submit button in the whole document, counted over all forms and dialogs
	 * currently in the DOM.
	 */
	public By send_btn = By.xpath("(//button[@type='submit'])[3]");
	public By shareOk_btn = By.xpath("(//a[contains(text(),'OK')])[3]");
	/**
	 * The outer [1] applies after collecting the bold element from the matching section of every
	 * card. It returns the first one in document order, which comes from the first card that has
	 * such an element.
	 */
	public By Premium_label = By.xpath("(//div[@class='customcardDivclasses']/div/div[3]/div[2]//b)[1]");
	public By ProductType_label = By.xpath("(//div[@class='customcardDivclasses']/div/div[4]/span)[1]");
	public By Holder_label = By.xpath("(//div[@class='customcardDivclasses']/div/div[1]/div/span)[1]");
	public By policyPeriod_label = By.xpath("(//div[@class='customcardDivclasses']/div/div[5]/div[1]/span)[1]");
	/**
	 * Has no outer index, so findElements returns one element per result card, while findElement
	 * gives the first card's value.
	 */
	public By policyNumber_label = By.xpath("//div[@class='customcardDivclasses']/div/div[6]/div[1]/div[1]");
	/**
	 * Finds the span containing Customercode, goes up to its td, and reads the span in a following
	 * sibling td. This pairs a label cell with its value cell.
	 */
	public By customerCode_label = By.xpath("//span[contains(text(),'Customercode')]//parent::td//following-sibling::td/span");
	/**
	 * (//div[...])[1] narrows to the first result card before descending. The button is therefore
	 * taken only from that card's sixth section.
	 */
	public By More_btn = By.xpath("(//div[@class='customcardDivclasses'])[1]/div/div[6]//button");
	public By VehicleNumber_label = By.xpath("(//div[@class='customcardDivclasses'])[1]/div/div[5]/div[2]/span");
	public By ProposalNumber_label = By.xpath("(//div[@class='customcardDivclasses'])[1]/div/div[3]/div[1]/span");
	public By mobileNumer_label = By.xpath("(//div[@class='customcardDivclasses'])[1]/div/div[2]//b");
	/**
	 * following-sibling::span returns later sibling spans in document order. findElement therefore
	 * gets the one right after the label span.
	 */
	public By summary_Holdername = By.xpath("//span[contains(text(),'Customer Name')]//following-sibling::span");
	public By summary_premium_label = By.xpath("//span[contains(text(),'IDV')]//following-sibling::span");
	public By summary_VehReg_label = By.xpath("//span[contains(text(),'Registration No')]//following-sibling::span");
	public By summary_polStartDate_label = By.xpath("//span[contains(text(),'Policy Start Date')]//following-sibling::span");
	public By summary_polEndDate_label = By.xpath("//span[contains(text(),'Policy End Date')]//following-sibling::span");
	//******************************** For Existing Customer ********************************//

	public By selectoption = By.cssSelector("mat-select[ng-reflect-name='OptionSelected']");
	public By policyNumber_txt = By.cssSelector("input[formcontrolname='PreviousPolicyNumber']");
	public By registerNumber_txt = By.cssSelector("input[formcontrolname='searchregistrationNumber']");
	public By Search_btn = By.xpath("//button[text()='Search']");
	/**
	 * Uses the same XPath as proceedForProposal_btn, so both fields resolve to the same button.
	 */
	public By PROCEED_FOR_PROPOSAL_Btn = By.xpath("//button[text()='PROCEED FOR PROPOSAL']");
	public By BodyColor = By.xpath("//input[@formcontrolname='BodyColor']");
	public By totayDate = By.cssSelector(
			"div[class='mat-calendar-body-cell-content mat-focus-indicator mat-calendar-body-today']");
	public By State_txt = By.cssSelector("input[aria-label='State']");

	public By BranchName = By.cssSelector("input[formcontrolname='InsurerBranch']");

	public By TPpolicyNumber = By.cssSelector("input[formcontrolname='TPPolicyNumber']");
	public By PApolicyNumber = By.cssSelector("input[formcontrolname='PAPolicyNumber']");
	public By TPInsurerName = By.cssSelector("input[formcontrolname='TPInsurerName']");
	public By PAInsurerName = By.cssSelector("input[formcontrolname='PAInsurerName']");
	public By TPBranchName = By.cssSelector("input[formcontrolname='TPBranchName']");
	public By PABranchName = By.cssSelector("input[formcontrolname='PABranchName']");
	public By PAPolicyRED = By.cssSelector("input[formcontrolname='PAPolicyRED']");
	public By TPPolicyRED = By.cssSelector("input[formcontrolname='TPPolicyRED']");
	/**
	 * Starts at today's calendar cell, steps to its td, and takes the first div inside each
	 * earlier td in the same row. findElement returns the leftmost such cell. If today is the
	 * first cell in its row, nothing matches.
	 */
	public By Previousdate = By
			.xpath("//div[@class='mat-calendar-body-cell-content mat-focus-indicator mat-calendar-body-today']"
					+ "/parent::td/preceding-sibling::td//div[1]");
	public By Ok_btn = By.xpath("//a[@class='btnwarning']");
	public By BusinessLocation = By.xpath("//input[@aria-label='Business Location']");
	/**
	 * Collects every div whose text is exactly Online and takes the second one in document order.
	 */
	public By Online = By.xpath("(//div[text()='Online'])[2]");
	/**
	 * Finds the radio input by its value and climbs to its enclosing label, so actions target the
	 * label rather than the input itself.
	 */
	public By RazorPay_rdoBtn = By.xpath("//input[@value='Razor Pay']//ancestor::label");
	public By SMS_rdoBtn = By.xpath("//input[@value='SMS']//ancestor::label");

	/**
	 * Both predicates must hold: a button with type button and a method attribute equal to card.
	 */
	public By CardType = By.xpath(
			"//button[@type='button'][@method='card']");

	public By CardNumber_txt = By.id("card_number");
	public By cardExpiry_txt = By.id("card_expiry");
	public By cvv_txt = By.id("card_cvv");
	public By PayNow = By.id("redesign-v15-cta");
	public By paynow_btn = By.xpath("//button[text()='PayNow']");
	public By OTP_txt = By.xpath("//input[@placeholder='OTP']");
	public By OTPsubmit_btn = By.id("submit-action");
	public By BusinessSource_txt = By.id("mat-input-6");
	/**
	 * Compares the full class attribute string, so any change to the classes on that form field
	 * stops the match.
	 */
	public By selectOption_drp = By.xpath("//div[@class='mat-form-field-infix ng-tns-c103-3']");
	public By EditRenewal_btn = By.xpath("//button[contains(text(),'Edit Renewal')]");
	public By Update_btn = By.xpath("//button[contains(text(),'Update')]");
	public By IDVRange_txt = By.xpath("//b/span[@class='idv_range_span_edit text-primary']");
	public By renewedProposalNumber_txt = By.xpath("//input[@ng-reflect-name='PreviousProposalNumber']");
	public By Base_policyNumber_txt = By.xpath("//input[@ng-reflect-name='PreviousPolicyNumber']");
	public By VehicleRegistration_txt = By.xpath("//input[@ng-reflect-name='searchregistrationNumber']");
	public By Paynow_btn = By.xpath("//button[contains(text(),'PayNow')]");
	public By PAN_txt = By.xpath("//input[@data-placeholder='PAN Number']");
	public By OrganizationName_txt = By.xpath("//input[@ng-reflect-placeholder='Organization Name']");
	public By OrganizationType_txt = By.xpath("//input[@ng-reflect-name='OrganizationTypeName']");
	public By DateOfIncorparation_date = By.xpath("//input[@ng-reflect-name='DateofIncorporation']");
	public By GSTNO_txt = By.xpath("//input[@ng-reflect-placeholder='GST Number ']");
	/**
	 * The placeholder contains a non-ASCII currency sign, so the source file must be compiled with
	 * an encoding that keeps that character.
	 */
	public By IDV_txt = By.xpath("//input[@data-placeholder='Enter IDV Amount(₹)']");
	public By BodyColor_txt = By.xpath("//input[@ng-reflect-name='bodyColor']");
	public By Area_drp = By.xpath("//mat-select[@ng-reflect-placeholder='Select Area']");
}
