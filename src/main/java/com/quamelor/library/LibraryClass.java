package com.quamelor.library;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Random;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.quamelor.base.Hooks;

/**
 * Waits, frames, windows, dates and generated values
 *
 */
public class LibraryClass {

	/**
	 * English locale so MMM is always an English month abbreviation (Mar), whatever the default
	 * locale of the machine.
	 */
	private static final DateTimeFormatter PICKER = DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH);
	private Hooks base;
	private Random random = new Random();

	public LibraryClass(Hooks base) {
		this.base = base;
	}

	/**
	 * A fresh wait on each call; every overload that takes no seconds uses base.globalWait.
	 */
	private WebDriverWait waiter(int seconds) {
		return new WebDriverWait(base.getDriver(), Duration.ofSeconds(seconds));
	}

	public void switchFrame(String frame) {
		waiter(base.globalWait).until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(frame));
	}

	public void switchFrameElement(By frame) {
		waiter(base.globalWait).until(ExpectedConditions.frameToBeAvailableAndSwitchToIt(frame));
	}

	public void waitForVisibilityOfElement(By locator) {
		waitForVisibilityOfElement(locator, base.globalWait);
	}

	public void waitForVisibilityOfElement(By locator, int seconds) {
		waiter(seconds).until(ExpectedConditions.visibilityOfElementLocated(locator));
	}

	// passes as well when the element is not on the page at all
	public void waitForInVisibilityOfElement(By locator) {
		waitForInVisibilityOfElement(locator, base.globalWait);
	}

	public void waitForInVisibilityOfElement(By locator, int seconds) {
		waiter(seconds).until(ExpectedConditions.invisibilityOfElementLocated(locator));
	}

	public void waitForVisibilityOfURL(String urlPart) {
		waiter(base.globalWait).until(ExpectedConditions.urlContains(urlPart));
	}

	public void waitForVisibilityOfElement(WebElement element) {
		waiter(base.globalWait).until(ExpectedConditions.visibilityOf(element));
	}

	public void waitForClickableElement(By locator) {
		waiter(base.globalWait).until(ExpectedConditions.elementToBeClickable(locator));
	}

	public void waitForClickableElement(WebElement element) {
		waiter(base.globalWait).until(ExpectedConditions.elementToBeClickable(element));
	}

	/**
	 * Switches to the most recently opened window whose URL holds urlPart (or to the window of that handle); false
	 * when none opens in time
	 */
	public boolean switch_to_required_window(String urlPart) {
		WebDriver driver = base.getDriver();
		// A window handle was passed, so the driver switches to it at once, with no wait and no
		// URL scan.
		if (driver.getWindowHandles().contains(urlPart)) {
			driver.switchTo().window(urlPart);
			return true;
		}
		// Kept so that a timeout can put the driver back on the window it started on.
		String current = driver.getWindowHandle();
		try {
			// Returning null keeps the wait polling; returning true ends it.
			return waiter(base.globalWait).until(d -> {
				String found = null;
				for (String handle : d.getWindowHandles()) {
					try {
						// A window's URL can only be read after switching to it, so the scan
						// leaves the driver on the last handle it visits. When several windows
						// match, the last one in handle order wins.
						if (d.switchTo().window(handle).getCurrentUrl().contains(urlPart)) {
							found = handle;
						}
					} catch (WebDriverException closing) {
						// a window that is closing does not answer: passed over, the scan goes on
					}
				}
				if (found == null) {
					return null;
				}
				// Switches back to the match, since the scan may have ended on another window.
				d.switchTo().window(found);
				return true;
			});
		} catch (org.openqa.selenium.TimeoutException e) {
			driver.switchTo().window(current);
			return false;
		}
	}

	// makes a field that the page shows disabled or read-only editable and readable
	public void removeattribute(By locator) {
		removeattribute(locator, "disabled", "disabled");
		removeattribute(locator, "readonly", "readonly");
	}

	public void removeattribute(By locator, String attribute, String value) {
		((JavascriptExecutor) base.getDriver()).executeScript("arguments[0].removeAttribute(arguments[1]);",
				base.getDriver().findElement(locator), attribute);
	}

	public String todaysDate(String format) {
		return LocalDate.now().format(DateTimeFormatter.ofPattern(format));
	}

	public String DateincrementDecrement(int days, String format) {
		return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern(format));
	}

	/**
	 * date must be written in format, which is used both to parse and to write. Text that does not
	 * match makes parse throw DateTimeParseException. Negative days go back in time.
	 */
	public String DateincrementDecrement(int days, String date, String format) {
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(format);
		return LocalDate.parse(date, formatter).plusDays(days).format(formatter);
	}

	// dates of the date pickers are written dd/MMM/yyyy (07/Mar/2022)
	public String Datewithmonth() {
		return LocalDate.now().format(PICKER);
	}

	public String IncreaseByYear(int years) {
		// On the 29th of February, plusYears falls back to the 28th when the target year has no
		// leap day.
		return LocalDate.now().plusYears(years).format(PICKER);
	}

	public String IncreaseByMonth(int months) {
		// plusMonths clamps to the end of the month: the 31st plus one month, landing in a 30-day
		// month, gives the 30th.
		return LocalDate.now().plusMonths(months).format(PICKER);
	}

	public String changedateFormate(String date, String fromPattern, String toPattern) {
		return LocalDate.parse(date, DateTimeFormatter.ofPattern(fromPattern, Locale.ENGLISH))
				.format(DateTimeFormatter.ofPattern(toPattern, Locale.ENGLISH));
	}

	public String GetYear(String date) {
		// Months are numeric here (dd/MM/yyyy), unlike PICKER's dd/MMM/yyyy, and text in the
		// picker format makes parse throw.
		return String.valueOf(LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).getYear());
	}

	public String IncrementYear(int years) {
		return String.valueOf(LocalDate.now().getYear() + years);
	}

	public String generateRandomString(int length) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) {
			// Uppercase A to Z only, each letter equally likely.
			text.append((char) ('A' + random.nextInt(26)));
		}
		return text.toString();
	}

	/**
	 * A registration number such as TN09AB1234
	 */
	public String GetVehicleNumberBaNCS() {
		// Two digits from 10 to 99, two letters, then four digits from 1000 to 9999, for example
		// TN42QX5831.
		return "TN" + generateRandomNumbers(2, 99) + generateRandomString(2) + generateRandomNumbers(4, 9999);
	}

	/**
	 * A random number of as many digits as max has, at most max
	 */
	public String generateRandomNumbers(int max) {
		// The digit count comes from the decimal length of max: max 500 gives 3 digits, so a value
		// from 100 to 500.
		return generateRandomNumbers(String.valueOf(max).length(), max);
	}

	/**
	 * A random number of the given count of digits, at most max
	 */
	public String generateRandomNumbers(int digits, int max) {
		// The range is min to max inclusive, with min = 10^(digits-1). For example, (4, 9999)
		// gives 1000 + nextInt(9000), so 1000 to 9999. A max below min makes nextInt throw
		// IllegalArgumentException, and with one digit min is 1, so 0 never comes.
		int min = (int) Math.pow(10, digits - 1);
		return String.valueOf(min + random.nextInt(max - min + 1));
	}
}
