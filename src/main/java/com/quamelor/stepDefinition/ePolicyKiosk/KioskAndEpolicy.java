/*
 * Cucumber steps that drive an insurance web app through Selenium: a login step opens either the
 * ePolicy or the Kiosk portal, using the URL and credentials from the config interface. Later
 * steps pick a transaction type and a product from the current test-data row, then check
 * navigation by reading a browser alert or switching windows, and take a screenshot. All steps
 * share the injected driver holder, page object and readExcel's TestDataInMap, so that row must be
 * loaded before they run. Note keeps the text of the last alert read.
 */
package com.quamelor.stepDefinition.ePolicyKiosk;

import com.quamelor.PageElements.Web.Kiosk_EpolicyPage;
import com.quamelor.base.Data_Set;
import com.quamelor.base.ExcelUtility;
import com.quamelor.base.FrameworkConfig;
import com.quamelor.base.Hooks;
import com.quamelor.controls.WebControl;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Then;
import io.cucumber.java.en.When;

import java.util.Map;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class KioskAndEpolicy {

	private Data_Set Data;
	private Hooks base;
	private ReportOut report;
	private WebControl wControl;
	private LibraryClass library;
	private ExcelUtility readExcel;
	private BaseDefins baseDefins;
	private WebElement errorMsg;
	private Kiosk_EpolicyPage KioskPage;

	private String TestId = null;
	private String sheetName = null;
	public String Homepage = null;
	public String Note = null;

	private Map<String, String> InputData;
	private String workingDir = System.getProperty("user.dir");
	/**
	 * Resolves to TestData\TestData.xlsx under the working directory, joined with backslash
	 * separators.
	 */
	private String testfilepath = workingDir + "\\TestData\\TestData.xlsx";
	/**
	 * The config proxy supplies both portal URLs and the shared KioskEpolicy username and
	 * password.
	 */
	FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);

	/**
	 * Only stores the injected collaborators; each step works on these shared instances.
	 */
	public KioskAndEpolicy(WebControl wControl, LibraryClass library, ExcelUtility readExcel, Hooks base,
			ReportOut report, Data_Set Data, BaseDefins baseDefins, Kiosk_EpolicyPage KioskPage) {
		this.base = base;
		this.report = report;
		this.Data = Data;
		this.wControl = wControl;
		this.library = library;
		this.readExcel = readExcel;
		this.baseDefins = baseDefins;
		this.KioskPage = KioskPage;
	}

	@When("Login into {string} portal")
	public void Login_into_portal(String url) throws InterruptedException {
		Data.setReportAppName("ePolicy & Kiosk Old");

		if (url.equalsIgnoreCase("E_policy")) {
			base.getDriver().get(config.E_policyAppUrl());
			library.waitForVisibilityOfElement(KioskPage.Username_txt);
			library.waitForClickableElement(KioskPage.Username_txt);
			wControl.EnterValueon(KioskPage.Username_txt, config.KioskEpolicy_user());
			
			library.waitForVisibilityOfElement(KioskPage.Password_txt);
			library.waitForClickableElement(KioskPage.Password_txt);
			wControl.EnterValueon(KioskPage.Password_txt, config.KioskEpolicy_pass());
			// A fixed two-second pause comes before submitting, on top of the explicit waits.
			Thread.sleep(2000);
			wControl.Clickon(KioskPage.EpolicyLogin_btn);
			
		} else if (url.equalsIgnoreCase("Kiosk")) {
			// Kiosk login has two screens: first the UniqueID and KioskID values from test data
			// plus the partner option, then the same username and password form as ePolicy.
			base.getDriver().get(config.KioskAppUrl());
			library.waitForVisibilityOfElement(KioskPage.UniqueID_txt);
			library.waitForClickableElement(KioskPage.UniqueID_txt);
			wControl.EnterValueon(KioskPage.UniqueID_txt, readExcel.TestDataInMap.get("UniqueID"));
			
			library.waitForVisibilityOfElement(KioskPage.KioskID_txt);
			library.waitForClickableElement(KioskPage.KioskID_txt);
			wControl.EnterValueon(KioskPage.KioskID_txt, readExcel.TestDataInMap.get("KioskID"));
			
			wControl.Clickon(KioskPage.Patner_rdoBtn);
			wControl.Clickon(KioskPage.Proceed_btn);
			
			library.waitForVisibilityOfElement(KioskPage.Username_txt);
			library.waitForClickableElement(KioskPage.Username_txt);
			wControl.EnterValueon(KioskPage.Username_txt, config.KioskEpolicy_user());
			
			library.waitForVisibilityOfElement(KioskPage.Password_txt);
			library.waitForClickableElement(KioskPage.Password_txt);
			wControl.EnterValueon(KioskPage.Password_txt, config.KioskEpolicy_pass());
			Thread.sleep(2000);
			wControl.Clickon(KioskPage.KioskLogin_btn);
		}
	}

	@And("select the Transaction Type")
	public void select_the_Transaction_Type() {
		String TransactionType = null;
		TransactionType = readExcel.TestDataInMap.get("Transaction Type");

		// Targets the input in the same table cell as the label whose text exactly equals the
		// Transaction Type value, e.g. label 'APD Policy Transaction' selects its sibling radio
		// input.
		By transactionType = By.xpath("// label[text()='" + TransactionType + "']/parent::td/input");

		wControl.Clickon(transactionType);
		wControl.Clickon(KioskPage.Go_btn);
	}

	@And("select the product type in the {string} Application")
	public void select_the_product_type(String portalType) throws InterruptedException {
		
		if (portalType.equalsIgnoreCase("Epolicy")) {
			// Using Switch to the frame for ePolicy
			base.getDriver().switchTo().defaultContent();
			base.getDriver().switchTo().frame("frMain");
			Thread.sleep(2000);
			
			library.waitForClickableElement(KioskPage.EpolicyMotor_link);
			// Clicked through JavaScript rather than a native click.
			wControl.clickJSEon(KioskPage.EpolicyMotor_link);
			String ProductType = null;
			ProductType = readExcel.TestDataInMap.get("product Type");
			// The product link is found by exact anchor text from the product Type column.
			By productType = By.xpath("//a[text()='" + ProductType + "']");

			library.waitForVisibilityOfElement(productType);
			Thread.sleep(2000);
			wControl.clickJSEon(productType);
		} else if (portalType.equalsIgnoreCase("Kiosk")) {
			Thread.sleep(2000);
			library.waitForClickableElement(KioskPage.KioskMotor_link);
			wControl.Clickon(KioskPage.KioskMotor_link);
			String ProductType = null;
			ProductType = readExcel.TestDataInMap.get("product Type");
			By productType = By.xpath("//a[text()='" + ProductType + "']");

			Thread.sleep(2000);
			library.waitForVisibilityOfElement(productType);
			wControl.clickJSEon(productType);
		}
	}

	@Then("verify that page redirect to respectivePage")
	public void verify_that_page_redirect_to_respectivePage() throws Exception {
		String TransactionType = readExcel.TestDataInMap.get("Transaction Type");
		
		if(TransactionType.equalsIgnoreCase("APD Policy Transaction")) {
			// switchTo().alert() throws NoAlertPresentException when no alert is open, so this
			// step needs the prior navigation to raise one; its text is saved in Note and the
			// alert is accepted.
			Alert alert = base.getDriver().switchTo().alert();
			Note = alert.getText();
			System.out.println("Navigation Note: " + Note);
			alert.accept();
		}
		else {
			Alert alert = base.getDriver().switchTo().alert();
			Note = alert.getText();
			System.out.println("Navigation Note: " + Note);
			alert.accept();
		}
		baseDefins.takeScreenShot("Verify Image");
	}
	
	@Then("Verify that page redirect to NeoCore")
	public void Verify_that_page_redirect_to_NeoCore() throws Exception {
		// Focuses the window matched by neoepolicy/Home, then prints its URL and maximizes it
		// before the screenshot.
		library.switch_to_required_window("neoepolicy/Home");
		
		String url = base.getDriver().getCurrentUrl();
		System.out.println(url);
		base.getDriver().manage().window().maximize();

		baseDefins.takeScreenShot("Verify Image");
	}

}
