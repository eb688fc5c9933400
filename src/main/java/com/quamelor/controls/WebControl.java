package com.quamelor.controls;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.quamelor.base.Hooks;

/**
 * Actions on the elements of a page
 *
 */
public class WebControl {

	/**
	 * Every action goes through base.getDriver(), so it acts on the scenario's browser in its
	 * current frame and window.
	 */
	private Hooks base;

	public WebControl(Hooks base) {
		this.base = base;
	}

	private WebElement element(By locator) {
		return base.getDriver().findElement(locator);
	}

	private Object script(String script, Object... args) {
		return ((JavascriptExecutor) base.getDriver()).executeScript(script, args);
	}

	public void EnterValueon(By locator, String value) {
		// sendKeys appends to any text already in the field, so call clearText first when
		// replacing a value.
		element(locator).sendKeys(value);
	}

	public void EnterValueonTab(By locator, String value) {
		// Tab moves focus away, so the field's change and blur handlers run before the next step.
		element(locator).sendKeys(value, Keys.TAB);
	}

	public void EnterKeyon(By locator, Keys key) {
		element(locator).sendKeys(key);
	}

	public void clearText(By locator) {
		element(locator).clear();
	}

	// through the keyboard, as a user would, so that the page sees the field emptied
	public void ActionclearText(By locator) {
		new Actions(base.getDriver()).click(element(locator)).keyDown(Keys.CONTROL).sendKeys("a").keyUp(Keys.CONTROL)
				.sendKeys(Keys.DELETE).perform();
	}

	// false, rather than an error, when no element is shown
	public boolean DisplayStatus(By locator) {
		List<WebElement> elements = base.getDriver().findElements(locator);
		// Only the first matching element is checked.
		return !elements.isEmpty() && elements.get(0).isDisplayed();
	}

	public void Clickon(By locator) {
		element(locator).click();
	}

	public void Clickon(WebElement element) {
		element.click();
	}

	public void clickJSEon(By locator) {
		// A JavaScript click skips Selenium's checks that the element is visible and not covered.
		script("arguments[0].click();", element(locator));
	}

	public void DropdownSelectByText(By locator, String text) {
		// This works only on select elements and throws UnexpectedTagNameException otherwise.
		// Editable dropdowns go through actionDropDown.
		new Select(element(locator)).selectByVisibleText(text);
	}

	public String GetSelctedOption(By locator) {
		// Throws NoSuchElementException when no option is selected.
		return new Select(element(locator)).getFirstSelectedOption().getText();
	}

	public void DropdownSelectByvalue(By locator, String value) {
		new Select(element(locator)).selectByValue(value);
	}

	public String GetTexton(By locator) {
		return element(locator).getText();
	}

	public String GetTexton(WebElement element) {
		return element.getText();
	}

	public String GetAttributeValueon(By locator, String attribute) {
		// This reads the DOM property, not the HTML attribute: for an input, value gives the
		// current typed text.
		return element(locator).getDomProperty(attribute);
	}

	public void scrollToView(By locator) {
		script("arguments[0].scrollIntoView(true);", element(locator));
	}

	public void scrollPageEnd() {
		script("window.scrollTo(0, document.body.scrollHeight);");
	}

	public void scrollUpMin() {
		// A negative count scrolls up, 500 pixels per call.
		scrollUpDown(-500);
	}

	public void scrollUpMax() {
		script("window.scrollTo(0, 0);");
	}

	public void scrollDown() {
		scrollUpDown(500);
	}

	public void scrollDownLong() {
		scrollUpDown(1500);
	}

	public void scrollUpDown(int pixels) {
		script("window.scrollBy(0, arguments[0]);", pixels);
	}

	public void MoveToElement(By locator) {
		MoveToElement(element(locator));
	}

	public void MoveToElement(WebElement element) {
		new Actions(base.getDriver()).moveToElement(element).perform();
	}

	public void ActionMoveToElementClick(By locator) {
		new Actions(base.getDriver()).moveToElement(element(locator)).click().perform();
	}

	public void actionDoubleClick(By locator) {
		new Actions(base.getDriver()).doubleClick(element(locator)).perform();
	}

	public void doubleClickWithJS(WebElement element) {
		// Only the dblclick event is dispatched; no mousedown or click events precede it.
		script("arguments[0].dispatchEvent(new MouseEvent('dblclick', { bubbles: true }));", element);
	}

	public void sendkeysByAction(By locator, String text) {
		new Actions(base.getDriver()).sendKeys(element(locator), text).perform();
	}

	/**
	 * Picks a choice of an editable dropdown: click it, type the choice, confirm with Enter
	 */
	public void actionDropDown(By locator, String text) {
		new Actions(base.getDriver()).click(element(locator)).sendKeys(text).sendKeys(Keys.ENTER).perform();
	}

	/**
	 * Types into an auto-complete input and picks the suggestion (a list item) of that text
	 */
	public void autoSuggestDropdown(By input, String text) {
		clearText(input);
		EnterValueon(input, text);
		// a text with an apostrophe is quoted in double quotes
		String literal = text.contains("'") ? "\"" + text + "\"" : "'" + text + "'";
		// XPath 1.0 string literals have no escape, so Owner's must be written as "Owner's".
		// normalize-space trims and collapses the item's spaces, so " Red  Sedan " matches "Red
		// Sedan". Beyond that the match is exact and case-sensitive.
		By suggestion = By.xpath("//li[normalize-space()=" + literal + "]");
		new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait))
				.until(ExpectedConditions.visibilityOfElementLocated(suggestion)).click();
	}

	/**
	 * Types into a field that opens a list, and picks the option of exactly that text from the list once it is shown;
	 * fails when the list has no such option
	 */
	public void autoSuggestDropdown(By field, By options, String text) {
		// Unlike the two-argument overload, this does not clear the field first.
		EnterValueon(field, text);
		// The wait ends once the first matching item is visible. Texts are then compared
		// case-sensitively and without trimming.
		new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait))
				.until(ExpectedConditions.visibilityOfElementLocated(options));
		for (WebElement option : base.getDriver().findElements(options)) {
			if (option.getText().equals(text)) {
				option.click();
				return;
			}
		}
		throw new IllegalArgumentException("No option " + text + " in " + options);
	}

	// back to a browser tab, 0 being the first opened
	public void SwitchTab(int index) {
		// An index past the last open tab throws IndexOutOfBoundsException.
		base.getDriver().switchTo().window(new ArrayList<String>(base.getDriver().getWindowHandles()).get(index));
	}

	/**
	 * Picks the suggestion whose text is the given one from the list shown under an auto-complete input
	 */
	public void SuggestDropdown(By input, By list, String text) {
		for (WebElement suggestion : base.getDriver().findElements(list)) {
			// There is no wait here, so the list must already be shown. Texts are compared trimmed
			// and ignoring case.
			if (suggestion.getText().trim().equalsIgnoreCase(text)) {
				suggestion.click();
				return;
			}
		}
		throw new IllegalArgumentException("No suggestion " + text + " under " + input);
	}

	/**
	 * Picks a date (dd/MM/yyyy) on a calendar that opens on its years: the year, then the month (Jan, Feb...), then the day
	 */
	public void DatePickerINFINITY(String date, By year, By month, By day) {
		// dd and MM need two digits: 07/03/2022 parses, but 7/3/2022 throws
		// DateTimeParseException. An overlong day is clamped, so 31/02/2023 picks 28 Feb.
		pickDate(LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")), year, month, day);
	}

	/**
	 * Picks a date (dd/MMM/yyyy, as 07/Mar/2022) on a calendar that opens on its years
	 */
	public void DatePicker(String date, By year, By month, By day) {
		// Parsing is case-sensitive, so Mar parses and MAR throws DateTimeParseException.
		pickDate(LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH)), year, month, day);
	}

	private void pickDate(LocalDate picked, By year, By month, By day) {
		// The order is fixed because the calendar opens on its years. The day is matched without a
		// leading zero, so 07 becomes "7".
		pick(year, String.valueOf(picked.getYear()));
		pick(month, picked.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)));
		pick(day, String.valueOf(picked.getDayOfMonth()));
	}

	private void pick(By cells, String text) {
		// Polls until a displayed cell whose trimmed text equals the target has been clicked;
		// hidden cells are skipped. Throws TimeoutException after globalWait seconds.
		new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait)).until(d -> {
			for (WebElement cell : d.findElements(cells)) {
				if (cell.isDisplayed() && cell.getText().trim().equals(text)) {
					cell.click();
					return true;
				}
			}
			return false;
		});
	}

	public void AcceptAlert() {
		// Hooks sets UnexpectedAlertBehaviour.IGNORE, so an alert stays open until this accepts
		// it. This waits up to globalWait seconds for one to appear.
		new WebDriverWait(base.getDriver(), Duration.ofSeconds(base.globalWait)).until(ExpectedConditions.alertIsPresent())
				.accept();
	}
}
