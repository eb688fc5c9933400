package com.quamelor.library;

/**
 * Values that one step stores for a later one
 *
 */
public class ReportOut {

	private String aadhar_card;
	private String applicationName;
	private String appname;
	private String appReferenceNumber;
	private String chassis_Number;
	private String chassisNumber;
	private String claim_Status;
	private String claimedamount;
	private String cordysReferenceNo;
	private String dateOfLoss;
	private String effectiveDate;
	private String endorsementNumber;
	private String engine_Number;
	private String engineNumber;
	private String holderCode;
	private String insured_ID;
	private String insured_Name;
	private String mobile;
	private String mobileNumber;
	private String modeCode;
	private String natureOfLoss;
	private String neo_PolicyNumber;
	private String pan;
	private String pheonixQuoteNumber;
	// the date format of the KYC forms (HyperVerge), which no step sets
	private String phoenixDateFormat = "dd/MM/yyyy";
	private String phone;
	private String plan_Name;
	private String policy_Number;
	private String policy_Period_From;
	private String policy_period_To;
	private String policyExpiryDate;
	private String policyHolder;
	private String policyHolderCode;
	private String policyInceptionDate;
	private String policyNo;
	private String policyNumber;
	private String policyProduct;
	private String premiumAmount;
	private String premiumValue;
	private String productCode;
	private String productName;
	private String proposal_number;
	private String proposalNo;
	private String proposalNumber;
	private String quotationAndPolicy;
	private String receiptNumber;
	private String registration_Number;
	private String registrationNumber;
	private String renewedProposalNumber;
	private String requestNo1;
	private String requestNo2;
	private String totalAmount;
	private String v4Quotenumber;
	private String vehicleRegNo;

	public void setAadhar_card(String aadhar_card) {
		this.aadhar_card = aadhar_card;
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

	public void setChassis_Number(String chassis_Number) {
		this.chassis_Number = chassis_Number;
	}

	public String getChassisNumber() {
		return chassisNumber;
	}

	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}

	public void setClaim_Status(String claim_Status) {
		this.claim_Status = claim_Status;
	}

	public void setClaimedamount(String claimedamount) {
		this.claimedamount = claimedamount;
	}

	public String getCordysReferenceNo() {
		return cordysReferenceNo;
	}

	public String getDateOfLoss() {
		return dateOfLoss;
	}

	public void setDateOfLoss(String dateOfLoss) {
		this.dateOfLoss = dateOfLoss;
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

	public void setInsured_ID(String insured_ID) {
		this.insured_ID = insured_ID;
	}

	public void setInsured_Name(String insured_Name) {
		this.insured_Name = insured_Name;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getModeCode() {
		return modeCode;
	}

	public void setModeCode(String modeCode) {
		this.modeCode = modeCode;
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

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getPheonixQuoteNumber() {
		return pheonixQuoteNumber;
	}

	public void setPheonixQuoteNumber(String pheonixQuoteNumber) {
		this.pheonixQuoteNumber = pheonixQuoteNumber;
	}

	public String getPhoenixDateFormat() {
		return phoenixDateFormat;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlan_Name(String plan_Name) {
		this.plan_Name = plan_Name;
	}

	public void setPolicy_Number(String policy_Number) {
		this.policy_Number = policy_Number;
	}

	public void setPolicy_Period_From(String policy_Period_From) {
		this.policy_Period_From = policy_Period_From;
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

	public void setProposal_number(String proposal_number) {
		this.proposal_number = proposal_number;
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

	public void setRegistration_Number(String registration_Number) {
		this.registration_Number = registration_Number;
	}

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

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getV4Quotenumber() {
		return v4Quotenumber;
	}

	public void setV4Quotenumber(String v4Quotenumber) {
		this.v4Quotenumber = v4Quotenumber;
	}

	public String getVehicleRegNo() {
		return vehicleRegNo;
	}

	public void setVehicleRegNo(String vehicleRegNo) {
		this.vehicleRegNo = vehicleRegNo;
	}
}
