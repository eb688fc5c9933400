/*
 * Declares the framework settings as an Owner Config interface. ConfigFactory.create returns an
 * object whose methods read the key of the same name from config.properties on the classpath and
 * convert it to the return type. Hooks reads the Chrome settings and globalWait from it; the rest
 * are URLs, user names, passwords and mail settings.
 */
package com.quamelor.base;

import org.aeonbits.owner.Config;

/**
 * Settings of the framework, read from config.properties on the classpath
 *
 */
@Config.Sources("classpath:config.properties")
public interface FrameworkConfig extends Config {

	String ChromeBinary();

	String ChromeDriver();

	/**
	 * The value is split on single spaces, so "--a --b" becomes two arguments for
	 * ChromeOptions.addArguments; an argument therefore cannot hold a space.
	 */
	@Separator(" ")
	String[] ChromeArguments();

	/**
	 * Seconds: WebControl passes it to Duration.ofSeconds for each of its waits.
	 */
	int globalWait();

	String BANCSAppURL();

	String Username1();

	String Password1();

	String Username2();

	String Password2();

	String Username3();

	String Password3();

	String Username4();

	String Password4();

	String Username5();

	String Password5();

	String Username6();

	String Password6();

	String Username7();

	String Password7();

	String BaseURI();

	String BookStoreAPI();

	String DataSheetName();

	String ResultsDatabase();

	String CustomerClaimsPortalUrl();

	String NeoCoreAppUrl();

	String Neo_Username();

	String Neo_Password();

	String E_policyAppUrl();

	String KioskAppUrl();

	String KioskEpolicy_user();

	String KioskEpolicy_pass();

	String INFINITYAppURL();

	String BreakinAppUrl();

	String PhoenixAppUrl();

	String V4AppUrl();

	String CSC_PC_AppURL();

	String ADP_PC_AppURL();

	String ExtractorAPI();

	String Comp_LongTerm_Integration();

	String LiabilityIntegration();

	String SAODIntegration();

	String CSC_ADP_V4_Integration();

	String V4MasterAppUrl();

	String V4Master_user();

	String V4Master_pass();

	String CRMappUrl();

	String crm_user();

	String crm_pass();

	String CordysAppUrl();

	String Cordys_initiator_Username();

	String Cordys_initiator_Password();

	String Cordys_Approver_Username();

	String Cordys_Approver_Password();

	String ZingAgentProAppUrl();

	String ZingAgentPro_user();

	String ZingAgentPro_pass();

	String AgentCodeGenerationAPI();

	String MailHost();

	int MailImapPort();

	int MailWaitSeconds();
}
