/*
 * Holds String values that steps record for later steps, each field behind a getter and setter
 * that store and return the reference as given, with no checks, copies or conversion. Fields whose
 * names differ only in case, underscores or spelling are separate slots, so a value is found only
 * through the accessor pair that stored it. Every field starts null except policyNumber and
 * phoenixDateFormat, which start with fixed strings, and no member is synchronized.
 */
package com.quamelor.library;

/**
 * Values that one step stores for a later one
 *
 */
public class ReportOut {

	/**
	 * aadhar_card and aadhar_Card differ only in the case of C and are separate slots:
	 * getAadhar_card and getAadhar_Card read different fields.
	 */
	private String aadhar_card;
	private String aadhar_Card;
	/**
	 * Amounts and dates here are kept as text in whatever form the writing step used; nothing in
	 * this class parses, rounds or compares them.
	 */
	private String amountClaimed;
	/**
	 * applicationName and appname are independent; setting one leaves the other unchanged.
	 */
	private String applicationName;
	private String appname;
	private String appReferenceNumber;
	/**
	 * chasis_No, chassis_Number and chassisNumber are three independent slots, so a chassis number
	 * stored through one setter reads as null through the other two getters.
	 */
	private String chasis_No;
	private String chassis_Number;
	private String chassisNumber;
	/**
	 * claim_Status and claimStatus are separate, as are amountClaimed, claimedamount and
	 * total_Claimed_amount.
	 */
	private String claim_Status;
	private String claimedamount;
	private String claimNumber;
	private String claimStatus;
	private String cordysReferenceNo;
	/**
	 * customer, customer_Id and customerOwner are separate slots, not parts of one record.
	 */
	private String customer;
	private String customer_Id;
	private String customerOwner;
	/**
	 * dateOfLoss, effectiveDate, proposalDate and transactionDate are plain strings, so compareTo
	 * orders them as text, not as dates: in a day-first form such as dd/MM/yyyy, 05/03 sorts
	 * before 06/01 whatever the years are.
	 */
	private String dateOfLoss;
	private String drivingLicenceNumber;
	private String effectiveDate;
	private String endorsementNumber;
	/**
	 * engine_No, engine_Number and engineNumber are independent, like the chassis fields above.
	 */
	private String engine_No;
	private String engine_Number;
	private String engineNumber;
	/**
	 * holderCode and policyHolderCode are separate; getPolicyHolderCode reads only
	 * policyHolderCode.
	 */
	private String holderCode;
	private String insured_ID;
	private String insured_Name;
	private String intermediary_Category_Name;
	/**
	 * The five intermediary_ slots are written one by one, so after a step that fills only some of
	 * them, the rest keep their earlier value or null.
	 */
	private String intermediary_Code;
	private String intermediary_Email;
	private String intermediary_Mobile;
	private String intermediary_Name;
	/**
	 * mobile, mobilenumber and mobileNumber, like phone and phonenumber further down, are five
	 * separate slots.
	 */
	private String mobile;
	private String mobilenumber;
	private String mobileNumber;
	private String modelCode;
	/**
	 * nature_Of_Loss and natureOfLoss are two slots with their own accessor pairs.
	 */
	private String nature_Of_Loss;
	private String natureOfLoss;
	/**
	 * neo_PolicyNumber, policy_Number, policyNo and policyNumber are four independent
	 * policy-number slots; only policyNumber has a non-null starting value.
	 */
	private String neo_PolicyNumber;
	/**
	 * pAN is reached through getPAN and setPAN, and pan through getPan and setPan, so a PAN stored
	 * through one pair reads as null through the other.
	 */
	private String pAN;
	private String pan;
	private String pendingLevel;
	/**
	 * The accessors spell this pheonix, while those of phoenixDateFormat spell phoenix, so each
	 * must be called exactly as written.
	 */
	private String pheonixQuoteNumber;
	// the date format of the KYC forms (HyperVerge), which no step sets
	private String phoenixDateFormat = "dd/MM/yyyy";
	private String phone;
	private String phonenumber;
	private String plan_Name;
	private String policy_Number;
	/**
	 * policy_Period_From and policy_period_To are separate from policyInceptionDate and
	 * policyExpiryDate; the To accessors use a lowercase p in period.
	 */
	private String policy_Period_From;
	private String policy_period_To;
	private String policyExpiryDate;
	private String policyHolder;
	private String policyHolderCode;
	private String policyInceptionDate;
	private String policyNo;
	// until a step stores one: "null", as CordysEndorsement tells it apart
	private String policyNumber = "null";
	private String policyProduct;
	/**
	 * premiumAmount, premiumValue and totalAmount are three separate amounts.
	 */
	private String premiumAmount;
	private String premiumValue;
	/**
	 * product_Category and product_Name are separate from productCode and productName.
	 */
	private String product_Category;
	private String product_Name;
	private String productCode;
	private String productName;
	/**
	 * proposal_Number, proposal_number, proposalNo, proposalNumber and renewedProposalNumber are
	 * five independent slots; the first two differ only in the case of N.
	 */
	private String proposal_Number;
	private String proposal_number;
	private String proposalDate;
	private String proposalNo;
	private String proposalNumber;
	/**
	 * A single string slot; nothing here splits it into a quotation part and a policy part.
	 */
	private String quotationAndPolicy;
	private String receiptNumber;
	private String rED;
	/**
	 * registration_Number, registrationNumber, veh_regNumber and vehicleRegNo are four independent
	 * registration slots.
	 */
	private String registration_Number;
	private String registrationNumber;
	private String renewedProposalNumber;
	/**
	 * requestNo1 and requestNo2 are two separate slots, each with its own accessor pair.
	 */
	private String requestNo1;
	private String requestNo2;
	private String rSD;
	private String total_Claimed_amount;
	private String totalAmount;
	private String transactionDate;
	/**
	 * Unrelated to pheonixQuoteNumber; its accessors are getV4Quotenumber and setV4Quotenumber,
	 * with a lowercase n.
	 */
	private String v4Quotenumber;
	private String veh_regNumber;
	private String vehicleRegNo;

	/**
	 * Each getter returns the stored reference, or null when the matching setter has not yet run
	 * on this instance.
	 */
	public String getAadhar_card() {
		return aadhar_card;
	}

	/**
	 * Each setter overwrites without checks: the last call wins, and null or an empty string is
	 * stored as given.
	 */
	public void setAadhar_card(String aadhar_card) {
		this.aadhar_card = aadhar_card;
	}

	/**
	 * Reads aadhar_Card, not the aadhar_card written by setAadhar_card.
	 */
	public String getAadhar_Card() {
		return aadhar_Card;
	}

	public String getAmountClaimed() {
		return amountClaimed;
	}

	public void setAmountClaimed(String amountClaimed) {
		this.amountClaimed = amountClaimed;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getAppReferenceNumber() {
		return appReferenceNumber;
	}

	public void setAppReferenceNumber(String appReferenceNumber) {
		this.appReferenceNumber = appReferenceNumber;
	}

	public String getChasis_No() {
		return chasis_No;
	}

	public void setChasis_No(String chasis_No) {
		this.chasis_No = chasis_No;
	}

	public String getChassis_Number() {
		return chassis_Number;
	}

	public void setChassis_Number(String chassis_Number) {
		this.chassis_Number = chassis_Number;
	}

	public String getChassisNumber() {
		return chassisNumber;
	}

	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}

	public String getClaim_Status() {
		return claim_Status;
	}

	public void setClaim_Status(String claim_Status) {
		this.claim_Status = claim_Status;
	}

	public String getClaimedamount() {
		return claimedamount;
	}

	public void setClaimedamount(String claimedamount) {
		this.claimedamount = claimedamount;
	}

	public String getClaimNumber() {
		return claimNumber;
	}

	public void setClaimNumber(String claimNumber) {
		this.claimNumber = claimNumber;
	}

	public String getClaimStatus() {
		return claimStatus;
	}

	public void setClaimStatus(String claimStatus) {
		this.claimStatus = claimStatus;
	}

	public String getCordysReferenceNo() {
		return cordysReferenceNo;
	}

	public void setCordysReferenceNo(String cordysReferenceNo) {
		this.cordysReferenceNo = cordysReferenceNo;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getCustomer_Id() {
		return customer_Id;
	}

	public void setCustomer_Id(String customer_Id) {
		this.customer_Id = customer_Id;
	}

	public String getCustomerOwner() {
		return customerOwner;
	}

	public void setCustomerOwner(String customerOwner) {
		this.customerOwner = customerOwner;
	}

	public String getDateOfLoss() {
		return dateOfLoss;
	}

	public void setDateOfLoss(String dateOfLoss) {
		this.dateOfLoss = dateOfLoss;
	}

	public void setDrivingLicenceNumber(String drivingLicenceNumber) {
		this.drivingLicenceNumber = drivingLicenceNumber;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getEndorsementNumber() {
		return endorsementNumber;
	}

	public void setEndorsementNumber(String endorsementNumber) {
		this.endorsementNumber = endorsementNumber;
	}

	public String getEngine_No() {
		return engine_No;
	}

	public void setEngine_No(String engine_No) {
		this.engine_No = engine_No;
	}

	public String getEngine_Number() {
		return engine_Number;
	}

	public void setEngine_Number(String engine_Number) {
		this.engine_Number = engine_Number;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public void setHolderCode(String holderCode) {
		this.holderCode = holderCode;
	}

	public String getInsured_ID() {
		return insured_ID;
	}

	public void setInsured_ID(String insured_ID) {
		this.insured_ID = insured_ID;
	}

	public String getInsured_Name() {
		return insured_Name;
	}

	public void setInsured_Name(String insured_Name) {
		this.insured_Name = insured_Name;
	}

	public void setIntermediary_Category_Name(String intermediary_Category_Name) {
		this.intermediary_Category_Name = intermediary_Category_Name;
	}

	public void setIntermediary_Code(String intermediary_Code) {
		this.intermediary_Code = intermediary_Code;
	}

	public void setIntermediary_Email(String intermediary_Email) {
		this.intermediary_Email = intermediary_Email;
	}

	public void setIntermediary_Mobile(String intermediary_Mobile) {
		this.intermediary_Mobile = intermediary_Mobile;
	}

	public void setIntermediary_Name(String intermediary_Name) {
		this.intermediary_Name = intermediary_Name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * getMobilenumber (lowercase n) reads mobilenumber; getMobileNumber below reads mobileNumber.
	 */
	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getNature_Of_Loss() {
		return nature_Of_Loss;
	}

	public void setNature_Of_Loss(String nature_Of_Loss) {
		this.nature_Of_Loss = nature_Of_Loss;
	}

	public String getNatureOfLoss() {
		return natureOfLoss;
	}

	public void setNatureOfLoss(String natureOfLoss) {
		this.natureOfLoss = natureOfLoss;
	}

	public String getNeo_PolicyNumber() {
		return neo_PolicyNumber;
	}

	public void setNeo_PolicyNumber(String neo_PolicyNumber) {
		this.neo_PolicyNumber = neo_PolicyNumber;
	}

	/**
	 * Reads pAN only; a value stored with setPan is not visible here.
	 */
	public String getPAN() {
		return pAN;
	}

	public void setPAN(String pAN) {
		this.pAN = pAN;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getPendingLevel() {
		return pendingLevel;
	}

	public void setPendingLevel(String pendingLevel) {
		this.pendingLevel = pendingLevel;
	}

	public String getPheonixQuoteNumber() {
		return pheonixQuoteNumber;
	}

	public void setPheonixQuoteNumber(String pheonixQuoteNumber) {
		this.pheonixQuoteNumber = pheonixQuoteNumber;
	}

	/**
	 * A DateTimeFormatter pattern, not a date: dd is the two-digit day and MM the two-digit month,
	 * so the fifth of March begins 05/03/ and is followed by the four-digit year.
	 */
	public String getPhoenixDateFormat() {
		return phoenixDateFormat;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public void setPlan_Name(String plan_Name) {
		this.plan_Name = plan_Name;
	}

	public String getPolicy_Number() {
		return policy_Number;
	}

	public void setPolicy_Number(String policy_Number) {
		this.policy_Number = policy_Number;
	}

	public String getPolicy_Period_From() {
		return policy_Period_From;
	}

	public void setPolicy_Period_From(String policy_Period_From) {
		this.policy_Period_From = policy_Period_From;
	}

	public String getPolicy_period_To() {
		return policy_period_To;
	}

	public void setPolicy_period_To(String policy_period_To) {
		this.policy_period_To = policy_period_To;
	}

	public String getPolicyExpiryDate() {
		return policyExpiryDate;
	}

	public void setPolicyExpiryDate(String policyExpiryDate) {
		this.policyExpiryDate = policyExpiryDate;
	}

	public String getPolicyHolder() {
		return policyHolder;
	}

	public void setPolicyHolder(String policyHolder) {
		this.policyHolder = policyHolder;
	}

	public String getPolicyHolderCode() {
		return policyHolderCode;
	}

	public void setPolicyHolderCode(String policyHolderCode) {
		this.policyHolderCode = policyHolderCode;
	}

	public String getPolicyInceptionDate() {
		return policyInceptionDate;
	}

	public void setPolicyInceptionDate(String policyInceptionDate) {
		this.policyInceptionDate = policyInceptionDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	/**
	 * Until a setter runs, this returns the four-letter string "null" rather than a null
	 * reference, so getPolicyNumber() == null is false for a fresh instance. After
	 * setPolicyNumber(null) it does return a real null, and a check written as
	 * getPolicyNumber().equals("null") then throws NullPointerException.
	 */
	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getPolicyProduct() {
		return policyProduct;
	}

	public void setPolicyProduct(String policyProduct) {
		this.policyProduct = policyProduct;
	}

	public String getPremiumAmount() {
		return premiumAmount;
	}

	public void setPremiumAmount(String premiumAmount) {
		this.premiumAmount = premiumAmount;
	}

	public String getPremiumValue() {
		return premiumValue;
	}

	public void setPremiumValue(String premiumValue) {
		this.premiumValue = premiumValue;
	}

	public void setProduct_Category(String product_Category) {
		this.product_Category = product_Category;
	}

	public void setProduct_Name(String product_Name) {
		this.product_Name = product_Name;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProposal_Number() {
		return proposal_Number;
	}

	public void setProposal_Number(String proposal_Number) {
		this.proposal_Number = proposal_Number;
	}

	public String getProposal_number() {
		return proposal_number;
	}

	public void setProposal_number(String proposal_number) {
		this.proposal_number = proposal_number;
	}

	public void setProposalDate(String proposalDate) {
		this.proposalDate = proposalDate;
	}

	public String getProposalNo() {
		return proposalNo;
	}

	public void setProposalNo(String proposalNo) {
		this.proposalNo = proposalNo;
	}

	public String getProposalNumber() {
		return proposalNumber;
	}

	public void setProposalNumber(String proposalNumber) {
		this.proposalNumber = proposalNumber;
	}

	public String getQuotationAndPolicy() {
		return quotationAndPolicy;
	}

	public void setQuotationAndPolicy(String quotationAndPolicy) {
		this.quotationAndPolicy = quotationAndPolicy;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	/**
	 * Reads rED; the field's first letter is lowercase, but its accessors are getRED and setRED.
	 */
	public String getRED() {
		return rED;
	}

	public void setRED(String rED) {
		this.rED = rED;
	}

	public String getRegistration_Number() {
		return registration_Number;
	}

	public void setRegistration_Number(String registration_Number) {
		this.registration_Number = registration_Number;
	}

	/**
	 * Reads registrationNumber; getRegistration_Number reads the separate registration_Number.
	 */
	public String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public String getRenewedProposalNumber() {
		return renewedProposalNumber;
	}

	public void setRenewedProposalNumber(String renewedProposalNumber) {
		this.renewedProposalNumber = renewedProposalNumber;
	}

	public String getRequestNo1() {
		return requestNo1;
	}

	public void setRequestNo1(String requestNo1) {
		this.requestNo1 = requestNo1;
	}

	public String getRequestNo2() {
		return requestNo2;
	}

	public void setRequestNo2(String requestNo2) {
		this.requestNo2 = requestNo2;
	}

	/**
	 * Same pattern as rED: rSD is reached through getRSD and setRSD.
	 */
	public String getRSD() {
		return rSD;
	}

	public void setRSD(String rSD) {
		this.rSD = rSD;
	}

	public void setTotal_Claimed_amount(String total_Claimed_amount) {
		this.total_Claimed_amount = total_Claimed_amount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getV4Quotenumber() {
		return v4Quotenumber;
	}

	public void setV4Quotenumber(String v4Quotenumber) {
		this.v4Quotenumber = v4Quotenumber;
	}

	public String getVeh_regNumber() {
		return veh_regNumber;
	}

	public void setVeh_regNumber(String veh_regNumber) {
		this.veh_regNumber = veh_regNumber;
	}

	public String getVehicleRegNo() {
		return vehicleRegNo;
	}

	public void setVehicleRegNo(String vehicleRegNo) {
		this.vehicleRegNo = vehicleRegNo;
	}
}
