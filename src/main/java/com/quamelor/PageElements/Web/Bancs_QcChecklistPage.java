/*
 * Selenium locators for a QC checklist: registration, engine and chassis check point inputs,
 * status, remark and save.
 */
package com.quamelor.PageElements.Web;

import org.openqa.selenium.By;

public class Bancs_QcChecklistPage {
public By QcDetails_btn=By.id("QC Checklist");
public By QcSave_btn=By.id("SaveBtn");
public By QCRegNumber_txt=By.id("Check Point Value2");
public By EngineNumber_txt=By.id("Check Point Value4");
public By ChassisNumber_txt=By.id("Check Point Value5");
public By QCstatus_drp=By.id("QC Status");
public By QCremark_txt=By.id("QC Remark");
}
