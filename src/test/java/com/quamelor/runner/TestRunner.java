/*
 * Runs the Cucumber features under src/test/resources/features through TestNG, finding steps in
 * com.quamelor and reporting to Allure.
 */
package com.quamelor.runner;

import io.cucumber.testng.AbstractTestNGCucumberTests;
import io.cucumber.testng.CucumberOptions;

@CucumberOptions(features = "src/test/resources/features", glue = "com.quamelor", plugin = { "pretty",
		"io.qameta.allure.cucumber7jvm.AllureCucumber7Jvm" })
public class TestRunner extends AbstractTestNGCucumberTests {

}
