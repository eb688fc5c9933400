package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_SummaryPage {
	public By generateCollec_btn = By.id("Generate Collection Receipt");
	public By collectionMode_drp = By.id("Collection Mode");
	public By instrumentNumber_txt = By.id("Instrument Number");
	public By appRefNumber_txt = By.id("Application Reference Number");
	public By narration_txt = By.id("Narration");
	public By instrumentDate_txt = By.id("Instrument Date");
	public By GetTotal_btn = By.id("GetTotal");
	public By save_btn = By.id("SaveCollection");
	public By post_btn = By.id("Post");
	public By Reciept_txt = By.id("Receipt Number");
}
