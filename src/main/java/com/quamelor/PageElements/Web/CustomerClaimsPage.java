/*
 * Locators for a customer claims portal. First comes an OTP login with a mobile number. Then comes
 * the claim intimation form, which searches a policy and shows its policy, engine, chassis and
 * customer values. The form then takes the initiator, loss, driver, damage, location and garage
 * details before submitting. Every field uses By.id.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class CustomerClaimsPage {
	// Login
	public By LoadingImg = By.id("loadingImg");
	public By CustomerRdo = By.id("rdoCustomer");
	public By mobileNoTxt = By.id("txtMobileNo");
	public By GetOTPbtn = By.id("btnGetOTP");
	public By OTPtxt = By.id("txtOTP");
	public By VerifyOTPBtn = By.id("btnVerifyOTP");
	public By ClaimsIntimation = By.id("lnkClaimIntimation");

	// Claim intimation
	public By policyNoRdo = By.id("rdoPolicyNo");
	public By PolicyNoTxt = By.id("txtPolicyNo");
	public By SearchBtn = By.id("btnSearch");
	public By YesBtn = By.id("btnYes");
	/**
	 * The ids from here to baNCSCustomerName carry the lbl prefix, unlike the txt inputs that
	 * follow.
	 */
	public By BancsPolicyNo = By.id("lblPolicyNo");
	public By baNCSEngineNo = By.id("lblEngineNo");
	public By baNCSChassisNo = By.id("lblChassisNo");
	public By baNCSCustomerName = By.id("lblCustomerName");
	public By Name_of_the_claimTxt = By.id("txtInitiatorName");
	public By MobileNoinitiatorTxt = By.id("txtInitiatorMobileNo");
	public By RelationShipDrp = By.id("ddlInitiatorRelationship");
	public By customermobileNoTxt = By.id("txtCustomerMobileNo");
	public By LossDate = By.id("txtLossDate");
	public By LossTimeTxt = By.id("txtLossTime");
	public By NatureofLossDrp = By.id("ddlNatureOfLoss");
	public By DriverNameTxt = By.id("txtDriverName");
	public By DLExpDate = By.id("txtDLExpiryDate");
	/**
	 * Named as a dropdown, but its id carries the txt prefix used by the text fields.
	 */
	public By DriverRelationDrp = By.id("txtDriverRelationship");
	public By LicenseNoTxt = By.id("txtLicenseNo");
	public By vehicleUsageDrp = By.id("ddlVehicleUsage");
	public By DamageNatureDrp = By.id("ddlDamageNature");
	public By TextTab = By.id("tabText");
	public By AccidentRemarks = By.id("txtAccidentRemarks");
	public By ProvideLossLocTxt = By.id("txtLossLocation");
	/**
	 * Its id is lnkPincodeSearch, so it goes with the pincode field and button below, not with
	 * SearchBtn.
	 */
	public By SearchLink = By.id("lnkPincodeSearch");
	public By PincodeTxt = By.id("txtPincode");
	public By PincodeSearchBtn = By.id("btnPincodeSearch");
	public By VehicleLocationDrp = By.id("ddlVehicleLocation");
	public By GarageDrp = By.id("ddlGarage");
	public By RepairLocation = By.id("txtRepairLocation");
	public By SubmitBtn = By.id("btnSubmit");
}
