/*
 * Cucumber step that logs into the Cordys application as a given role. It opens the URL from
 * FrameworkConfig, moves the driver into the nested frames that hold the login form, types the
 * initiator or approver credentials chosen by the step argument, and clicks Sign In through
 * WebControl. Collaborators arrive through the constructor and are kept in fields for the step to
 * use.
 */
package com.quamelor.stepDefinition.Cordys;

import com.quamelor.PageElements.Web.CordysEndorsementPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;

import io.cucumber.java.en.Given;

import org.aeonbits.owner.ConfigFactory;

public class CordysLogin {

	private Hooks base;
	private LibraryClass library;
	private WebControl wcontrol;
	private CordysEndorsementPage cordyspage;
	private ReportOut report;
	private Data_Set Data;

	/**
	 * Owner-library proxy over FrameworkConfig that supplies the Cordys URL and the usernames and
	 * passwords for both roles.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	public CordysLogin(Hooks base, LibraryClass library, WebControl wcontrol, CordysEndorsementPage cordyspage,
			ReportOut reports, Data_Set Datas) {
		this.base = base;
		this.library = library;
		this.wcontrol = wcontrol;
		this.cordyspage = cordyspage;
		this.report = reports;
		this.Data = Datas;

	}

	@Given("Login into cordys application as {string}")
	public void Login_into_cordys(String user) throws Exception {
		base.getDriver().get(config.CordysAppUrl());
		Data.setReportAppName("Endorsement Request Creation_Cordys");
		// Resets to the top document before descending, so "desktop" is looked up from the root
		// even if an earlier step left the driver inside a frame; "app_iframe" is then looked up
		// inside "desktop".
		base.getDriver().switchTo().defaultContent();
		library.switchFrame("desktop");
		library.switchFrame("app_iframe");

		// The role match ignores case, so "Initiator" also works; any other value types no
		// credentials but still reaches the Sign In click below.
		if (user.equalsIgnoreCase("initiator")) {
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			library.waitForVisibilityOfElement(cordyspage.usernameTxt);
			wcontrol.EnterValueon(cordyspage.usernameTxt, config.Cordys_initiator_Username());
			library.waitForVisibilityOfElement(cordyspage.passwordTxt);
			wcontrol.EnterValueon(cordyspage.passwordTxt, config.Cordys_initiator_Password());
		} else if (user.equalsIgnoreCase("approver")) {
			library.waitForInVisibilityOfElement(cordyspage.LoadingImg);
			library.waitForVisibilityOfElement(cordyspage.usernameTxt);
			wcontrol.EnterValueon(cordyspage.usernameTxt, config.Cordys_Approver_Username());
			library.waitForVisibilityOfElement(cordyspage.passwordTxt);
			wcontrol.EnterValueon(cordyspage.passwordTxt, config.Cordys_Approver_Password());
		}

		library.waitForVisibilityOfElement(cordyspage.SignInBtn);
		wcontrol.clickJSEon(cordyspage.SignInBtn);

	}
}
