/*
 * Selenium By locators for a separate web flow: contact capture with OTP, vehicle and
 * previous-policy details, owner and nominee sections in accordion panels, premium summary, bank
 * payment, KYC verification and policy download. Fields are public and non-final, and each By
 * stays inert until passed to findElement. Most dropdowns here are native select elements, located
 * by their name attribute.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class pheonix_pageElements {

	/**
	 * Compares the whole class attribute, so the spinner div is matched only while its class is
	 * exactly this string.
	 */
	public By loadingImg = By.xpath("//div[@class='la-ball-clip-rotate la-sm']");

	public By fullnameTxt = By.id("full-name");
	public By mobileNoTxt = By.id("mobile");
	public By emailTxt = By.id("email");

	/**
	 * text()='PROCEED' is an exact comparison, so any leading or trailing whitespace in the button
	 * text prevents a match.
	 */
	public By ProceedBtn = By.xpath("//button[@type='button' and text()='PROCEED']");
	public By continueBtn = By.xpath("//button[@type='button' and text()='CONTINUE']");
	public By verifyOTPbtn = By.xpath("//button[@type='button' and text()='VERIFY OTP']");

	// motor movement

	public By RegistrationDate = By.cssSelector("input[name='regYear']");
	public By policyExpDate = By.cssSelector("input[name='prePolicyExpiry']");
	public By ThirdPartSd = By.cssSelector("input[name='th_PrtyPliySD']");
	public By OwnDamageSD = By.cssSelector("input[name='OwnDamgePlySD']");
	public By modelDrp = By.cssSelector("input[placeholder='Search model & variant']");

	public By otpTxt = By.cssSelector("input[name='otp']");
	public By cityofRegistration = By.cssSelector("input[formcontrolname='cityOfRegistration']");
	public By titleTxt = By.cssSelector("select[name='title']");
	public By DOB = By.cssSelector("input[formcontrolname='dob']");
	public By genderTxt = By.cssSelector("select[name='gender']");
	public By YOM = By.cssSelector("select[name='YOM']");
	public By StateDrp = By.cssSelector("select[name='state']");
	public By cityDrp = By.cssSelector("select[name='city']");
	public By areaDrp = By.cssSelector("select[name='area']");

	public By HouseNoTxt = By.id("house-no");
	public By engineNoTxt = By.id("engine-no");
	public By chassisNoTxt = By.id("chassis-num");
	public By streetTxt = By.id("street");
	public By registrationNo = By.id("reg-no");
	public By prev_insurerDrp = By.cssSelector("select[name='prev_insurer_details']");
	public By prev_policyTxt = By.id("pre-policy-no");
	/**
	 * Matches the CONTINUE button in any accordion group whose class contains -open or -complted,
	 * spelled as written. With findElement, the first such button in document order is returned.
	 */
	public By OwnerContinueBtn = By.xpath(
			"//accordion-group[contains(@class,'-open') or contains(@class,'-complted') ]//button[contains(text(),'CONTINUE')]");
	/**
	 * Unlike OwnerContinueBtn, this accepts only open accordion groups, so it skips buttons in
	 * completed sections.
	 */
	public By CONTINUEBtn = By
			.xpath("//accordion-group[contains(@class,'-open')]//button[contains(text(),'CONTINUE')]");

	public By pincodeTxt = By
			.id("pin-code");

	public By nomineenameTxt = By.id("nominee-name");
	public By nomineeRelationDrp = By.cssSelector("select[name='nominee_relationship']");
	public By AgreeChkbox = By.cssSelector("label[for='defaultUnchecked']");
	public By vehicleColorTxt = By.id("pre-vehicle-color");
	public By ODprev_insuerer = By.cssSelector("select[name='od_prev_insurer_details']");
	public By OD_policyTxt = By.id("od_pre-policy-no");
	/**
	 * The spaces around PAY NOW are part of the exact text comparison and must match the page's
	 * text node.
	 */
	public By PaynowBtn = By
			.xpath("//button[@type='button' and text()=' PAY NOW ']");
	public By SearchImageLoad = By.xpath("//div[@class='theme-modal']");
	public By PopUpProceedBtn = By.xpath("//button[@type='button' and text()='Proceed ']");
	public By AllBanksDrp = By
			.id("txtBankIDBK");
	public By MakePaymentBtn = By.id("proceedForm");
	public By BankStatusDrp = By.id("BankStatus");
	public By submitBtn = By.id("SubmitForm");
	public By skipBtn = By.xpath("//div[@class='text-right c-blue c-pointer skip fw-100 m-t-10' and contains(text(),'Skip')]");
	/**
	 * Selects divs in the policy card whose text does not contain the label. A div with no text
	 * node also passes, because contains on an empty node-set is false. findElement returns the
	 * first such div in document order.
	 */
	public By policyNo = By.xpath("//div[@class='policy-card w-100 p-0']//div[not(contains(text(),'Policy Number'))]");
	public By proposalNo = By.xpath("//div[@class='policy-card float-left chola-prop-no']//div[not(contains(text(),'Chola MS Proposal No'))]");
	/**
	 * Locates the span whose text contains Premium, then reads the div that follows it as a
	 * sibling, which holds the amount shown beside that label.
	 */
	public By premiumAmt = By.xpath("//div[@class='fw-100 pre-total-amt']//div//span[contains(text(),'Premium')]/following-sibling::div");
	public By GSTamt = By.xpath("//div[@class='fw-100 pre-total-amt']//div//span[contains(text(),'GST (18%)')]/following-sibling::div");
	public By TotalAMt = By.xpath("//div[@class='fw-100 pre-total-amt']//div[@class='float-right f-s-25']");

	public By selectAllBtn = By.xpath("//span[contains(text(),'Select All ')]");
	public By DownloadPolicyBtn = By.xpath("//button[@type='button' and text()='DOWNLOAD POLICY']");
	/**
	 * The trailing space inside 'Verify Now ' is part of the exact text match.
	 */
	public By ProceedToVerifyKYCbtn = By.xpath("//button[text()='Verify Now ']");
	public By ProceedHereBtn = By.xpath("//span[@class='hv-qr-proceed-laptop-text' and text()='Proceed here']");

	public By IDtypeDrp = By.id("hv-form-idType");
	public By PanNumberTxt = By.id("hv-form-panNumber");
	public By KYCDOB = By.id("hv-form-dob");
	public By KYCverifyBtn = By.id("hv-form-proceedButton");
	public By Payment_Continue = By.xpath("//button[@type='button' and text()=' CONTINUE ']");
}
