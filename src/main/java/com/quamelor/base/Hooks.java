/*
 * Cucumber hooks that give each scenario its own Chrome session. Before a scenario, the driver is
 * built from FrameworkConfig and stored in the shared BaseUtil. After it, a failing scenario gets
 * a screenshot and the browser is quit. WebControl reaches the driver through getDriver, so it
 * works only between the two hooks.
 */
package com.quamelor.base;

import java.io.File;

import org.aeonbits.owner.ConfigFactory;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.UnexpectedAlertBehaviour;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;

import io.cucumber.java.After;
import io.cucumber.java.Before;
import io.cucumber.java.Scenario;

/**
 * Starts the browser before each scenario and closes it after
 *
 */
public class Hooks {

	private BaseUtil base;
	private FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);
	/**
	 * Read once when Hooks is built; WebControl uses it as its timeout in seconds.
	 */
	public int globalWait = config.globalWait();

	public Hooks(BaseUtil base) {
		this.base = base;
	}

	@Before
	public void RelaunchBrowser() {
		ChromeOptions options = new ChromeOptions();
		options.setBinary(config.ChromeBinary());
		options.addArguments(config.ChromeArguments());
		// Without a DISPLAY variable there is no screen to draw on, so Chrome runs headless.
		if (System.getenv("DISPLAY") == null) {
			options.addArguments("--headless=new");
		}
		// alerts stay open until the step that reads them
		options.setUnhandledPromptBehaviour(UnexpectedAlertBehaviour.IGNORE);
		ChromeDriverService service = new ChromeDriverService.Builder()
				.usingDriverExecutable(new File(config.ChromeDriver())).build();
		base.driver = new ChromeDriver(service, options);
	}

	@After
	public void TearDownTest(Scenario scenario) {
		// With no driver set there is nothing to capture or quit.
		if (base.driver == null) {
			return;
		}
		try {
			if (scenario.isFailed()) {
				scenario.attach(base.driver.getScreenshotAs(OutputType.BYTES), "image/png", scenario.getName());
			}
		} finally {
			// Placed in finally, so the browser closes even when taking or attaching the
			// screenshot throws.
			base.driver.quit();
		}
	}

	public WebDriver getDriver() {
		return base.driver;
	}
}
