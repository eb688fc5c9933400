/*
 * Holds Selenium locators for the risk screens of the policy application: the risk list, the
 * add-risk window, the optional-cover and multi-set windows, the vehicle specification window, and
 * the member and vehicle details of a saved risk. Each field is a By that only describes how to
 * find an element. Nothing is searched when the class is built, so a missing element surfaces as
 * an error only when a driver uses the locator. Most fields use By.id, which matches the whole id
 * attribute, spaces included, and is case sensitive.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_RiskDetailsPage {
	// Risk Details list (containerFrame)
	public By RiskAdd_btn = By.id("Risk Add");

	// Risk window (AddRiskPOC.html)
	public By RegFormat_drp = By.id("Registration Number Format");
	/**
	 * The four numbered registration fields are separate elements from RegistrationNumber_txt,
	 * whose id has no number. By.id matches "Registration Number" exactly, so it never picks up
	 * "Registration Number1".
	 */
	public By RegNumber1_txt = By.id("Registration Number1");
	public By RegNumber2_txt = By.id("Registration Number2");
	public By RegNumber3_txt = By.id("Registration Number3");
	public By RegNumber4_txt = By.id("Registration Number4");
	public By RegistrationNumber_txt = By.id("Registration Number");
	public By vehicleMake_txt = By.id("Vehicle Make");
	/**
	 * Matches every li of the list whose id is exactly "Vehicle Make List", so findElement returns
	 * only the first item. To choose an item, pass this with vehicleMake_txt to
	 * WebControl.autoSuggestDropdown(field, options, text). That method waits for the list and
	 * clicks the item whose text equals the typed text, failing when there is none.
	 */
	public By vehMake_lst = By.cssSelector("ul[id='Vehicle Make List'] li");
	public By vehiclemodel_txt = By.id("Vehicle Model");
	/**
	 * Same pattern as vehMake_lst, for the ul whose id is "Vehicle Model List".
	 */
	public By vehMod_lst = By.cssSelector("ul[id='Vehicle Model List'] li");
	public By EngineNumber_txt = By.id("Engine Number");
	public By ChassisNumber_txt = By.id("Chassis Number");
	public By registrationDate_txt = By.id("Registration Date");
	public By ManufacturingYear_txt = By.id("Manufacturing Year");
	public By FuelType_drp = By.id("Fuel Type");
	public By RTACode_txt = By.id("RTA Code");
	public By RTADetails_btn = By.id("RTA Details");
	public By VehicleDetails_btn = By.id("Vehicle Details");
	public By AddOptCov_btn = By.id("Add Optional Cover");
	public By calculatePrem_btn = By.id("Calculate Premium");
	public By NCBdeclaration_drp = By.id("NCB Declaration");
	public By prevPolicyBonus_drp = By.id("Previous Policy Bonus");
	public By ElectricAcces_btn = By.id("Electrical Accessories");
	public By NonElecAccess_btn = By.id("Non Electrical Accessories");
	public By BodyColor_drp = By.id("Body Color");
	public By NumberOfDrivers_txt = By.id("Number Of Drivers");
	public By FleetPolicy_drp = By.id("Fleet Policy");
	public By ExistingDamage_drp = By.id("Existing Damage");
	public By CPAWaiver_drp = By.id("CPA Waiver");
	public By CPAWaiverReason_drp = By.id("CPA Waiver Reason");
	public By WaiverReductionOption_drp = By.id("Waiver Reduction Option");
	public By PADriverYrs_drp = By.id("PA Owner Driver Years");
	public By KeyReplacement_drp = By.id("Key Replacement Option");
	public By DailyCashAllowance_drp = By.id("Daily Cash Allowance Options");
	public By cashAllowanceDays_drp = By.id("No Of Days For Daily Cash Allowance");
	public By TimeExcessforDailyCash = By.id("Time Excess for Daily Cash");
	public By careOptions_drp = By.id("Care Options");
	public By trailerType_drp = By.id("Trailer Type");
	public By TrailerTowed_drp = By.id("Trailer Towed");
	public By TrailerIDV_txt = By.id("Trailer IDV");
	public By disableVehCov_drp = By.id("Disabled Vehicle Coverage");
	public By NoOfEmp_txt = By.id("No Of Employees");
	public By ConveyanceAllow_drp = By.id("Conveyance Allowance");
	public By FranchiseOpt_drp = By.id("Allowance Options");
	public By TimeExcess_drp = By.id("Time Excess");
	public By MobilelaptopCov_drp = By.id("Mobile or Laptop to be covered");
	public By MobileModel_txt = By.id("Mobile Model");
	public By LaptopModel_txt = By.id("Laptop Model");
	public By SerialNo_txt = By.id("Serial No");
	/**
	 * Matches the mobile invoice date field; LaptopInvoiceDate_txt is the laptop one.
	 */
	public By InvoiceDate_txt = By.id("Date of Invoice Mobile");
	public By LaptopInvoiceDate_txt = By.id("Date of Invoice Laptop");
	public By IMEnumber_txt = By.id("IME Number");
	public By MobileSuminsured_txt = By.id("Mobile Sum Insured");
	public By LaptopSuminsured_txt = By.id("Laptop Sum Insured");
	public By MobileRate_txt = By.id("Mobile Rate");
	public By LaptopRate_txt = By.id("Laptop Rate");
	public By NoofPersonsforNamedPACover = By.id("No of Persons for Named PA Cover");
	public By NamedPACover_txt = By.id("Named PA Cover");
	public By NameofthePersons_btn = By.id("Name of the Persons");
	public By RoadTax_txt = By.id("Road Tax Amount");
	public By LoadingDiscountDetails_btn = By.id("Loading Discount Details");

	// Optional covers window (AddRider.html) and the cover tab of a saved risk (memberiframe0)
	public By HEOptions_drp = By.id("HE Options");
	/**
	 * These ids are matched whole, so SumInsured never finds "Mobile Sum Insured" or "Laptop Sum
	 * Insured". CoverAnnualPremium is a different element from CoverNoteAnnualPremium_txt, whose
	 * id is "Annual Premium".
	 */
	public By SumInsured = By.id("Sum Insured");
	public By CoverAnnualPremium = By.id("Cover Annual Premium");
	public By NoOfTyre_txt = By.id("No Of Tyre");
	public By NoOfRim_txt = By.id("No Of Rim");

	// MultiSet windows
	public By ElectricDevType_drp = By.id("Electrical Device Type0");
	/**
	 * Each id here ends in 0 and is matched whole, so these locators reach only the elements with
	 * exactly that id; an element whose id ends in 1 needs a locator of its own.
	 */
	public By ElectricIDV_txt = By.id("Electrical IDV0");
	public By NonElectricDevType_drp = By.id("Non Electrical Device Type0");
	public By NonElectricIDV_txt = By.id("Non Electrical IDV0");
	public By NAME_txt = By.id("NAME0");
	/**
	 * SaveBtn and CloseBtn are the ids used in these windows; Bancs_SummaryPage.save_btn looks for
	 * SaveCollection instead.
	 */
	public By save_btn = By.id("SaveBtn");
	public By close_Btn = By.id("CloseBtn");
	public By LoadingDiscountType_drpdwn = By.id("Loading Discount Type0");
	public By PremiumOfCover_txt = By.id("Premium of Cover0");
	public By LDRate_txt = By.id("LD Rate0");
	public By LDAmount_txt = By.id("LD Amount0");
	public By TrailerRegistrationNumber_txt = By.id("Trailer Registration Number0");
	public By TrailerChassisNumber_txt = By.id("Trailer Chassis Number0");

	// Vehicle specification window (AutoDataDetails.jsp)
	public By VehSpecification_link = By.xpath("//table[@id='vehicleSpecifications']//a");

	// Member details of a saved risk (memberiframe0)
	public By Covers_tab = By.xpath("//md-pagination-wrapper//span[contains(text(),'Covers')]");
	public By CoverNoteAnnualPremium_txt = By.id("Annual Premium");
	public By MotorRacingdropdown = By.id("Motor Racing");
	public By Rallydropdown = By.id("Rally");
	public By HillClimbsdropdown = By.id("Hill Climbs");
	public By SpeedTestsdropdown = By.id("Speed Tests");
	public By DexterityTrailsdropdown = By.id("Dexterity Trails");
	public By NameoftheEvent_txt = By.id("Name of the Event");
	public By VenueoftheEvent_txt = By.id("Venue of the Event");
	public By PromotersoftheEvent = By.id("Name of the Promoters of the Event");
	public By EventStartDate = By.id("Event Start Date");
	public By EventEndDate = By.id("Event End Date");
	/**
	 * Finds a button whose text is exactly Today inside a div whose class attribute equals
	 * datepicker alone; a div with class "datepicker dropdown" would not match.
	 * CommonPage.TodayDate_Calendar uses the same XPath.
	 */
	public By currentDate = By.xpath("//div[@class='datepicker']//button[text()='Today']");
	public By NoofDays_txt = By.id("No of Days");
	/**
	 * SaveProperty_btn and Endo_SaveProperty_btn both use id SaveProperty, so they locate the same
	 * element.
	 */
	public By SaveProperty_btn = By.id("SaveProperty");
	public By Endo_SaveProperty_btn = By.id("SaveProperty");

	// Vehicle details of a saved risk (memberiframe0), corrected in an endorsement
	public By bodyType_txt = By.id("Body Type");
	/**
	 * Id "Vehicle Colour" is distinct from BodyColor_drp, whose id is "Body Color".
	 */
	public By color_txt = By.id("Vehicle Colour");
	public By Variant_extension_txt = By.id("Variant Extension");
	public By vehicleIDV_txt = By.id("Vehicle IDV");
	public By NameTransferDate = By.id("Name Transfer Date");
	public By CubicCapacity = By.id("Cubic Capacity");
	public By GrossVehicleWeight = By.id("Gross Vehicle Weight");
	public By EMI_Timeexcess = By.id("EMI Time excess");
	public By HandicappedDiscount_drp = By.id("Handicapped Discount");
	public By VehicleModified_drp = By.id("Vehicle Modified");
	public By TransferofNCBPercent_DrpDwn = By.id("Transfer of NCB Percent");

	// Nominee window (MultiSet.html?pRule=NOM-DTL)
	public By NomineeName_txt = By.id("Nominee Name0");
	public By NomineeRelationship_txt = By.id("Nominee Relationship0");
	/**
	 * Unlike the nominee fields above it, this id has no 0 suffix.
	 */
	public By TrailerDetails_btn = By.id("Trailer Details");
}
