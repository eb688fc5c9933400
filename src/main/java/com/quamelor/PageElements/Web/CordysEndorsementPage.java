/*
 * Locators for an endorsement workflow portal. They cover sign-in, policy and endorsement-type
 * search, document upload and submission, and the advanced search. They also cover the inbox task
 * frames and the approval form with its reason, verification and effective date.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class CordysEndorsementPage {
	/**
	 * Id LoadingImg with a capital L; because id matching is case sensitive, this is not the
	 * loadingImg of CommonPage.
	 */
	public By LoadingImg = By.id("LoadingImg");
	public By usernameTxt = By.id("username");
	public By passwordTxt = By.id("password");
	public By SignInBtn = By.id("signIn");
	public By OrganizationDrp = By.id("organization");
	public By policyNumberSearchBtn = By.id("policySearch");
	public By PolicyNumberTxt = By.id("PolicyNumber");
	/**
	 * Matches a button whose whole text is Search; surrounding spaces in the text would stop the
	 * match.
	 */
	public By SearchBtn = By.xpath("//button[text()='Search']");
	public By EndorsemnetLocaltionDrp = By.id("location");
	public By EndorsTypeSearchBtn = By.id("typeSearch");
	public By EndorsementNameTxt = By.id("name");
	public By DocumentTyeAll_rdoBtn = By.id("documentTypeAll");
	public By DocumentUpload_txt = By.id("document");
	public By Add_btn = By.id("addDocument");
	public By SubmitBtn = By.xpath("//button[text()='Submit']");
	public By InitatorRemarks_txt = By.id("remarks");
	public By EndorsementDetailsBtn = By.id("endorsementDetails");
	/**
	 * The fields named Frame locate frame elements; the driver must switch into a frame before
	 * elements inside it can be found.
	 */
	public By EndoHistory_Frame = By.id("EndoHistory");
	public By EndorsementIDtxt = By.id("endorsementId");
	public By SignOutBtn = By.id("signOut");
	public By SearchMenu = By.id("searchMenu");
	public By SearchingNotifyFrame = By.id("SearchingNotify");
	public By WithinDrp = By.id("within");
	public By AdvancedSearchLink = By.id("advanced");
	public By valueTxt = By.id("value");
	public By addListButton = By.id("addList");
	public By SearchNowBtn = By.id("searchNow");
	public By MyInboxFrame = By.id("MyInbox");
	public By AppwrapperFrame = By.id("Appwrapper");
	public By TaskViewDivFrame = By.id("TaskViewDiv");
	public By MainAppTaskViewFrame = By.id("MainAppTaskView");
	public By ActiveDetailsFrame = By.id("ActiveDetails");
	public By ReasonForEndorseDrp = By.id("reason");
	public By AllDocVerifyChkBox = By.id("allVerified");
	public By ApproveBtn = By.id("approve");
	public By EffectiveDate = By.id("effectiveDate");
	/**
	 * Same id remarks as InitatorRemarks_txt.
	 */
	public By RemarksTxt = By.id("remarks");
	public By ExpandDrp = By.id("expand");
}
