package com.quamelor.base;

import java.util.Map;

/**
 * Test data of the running scenario, read from the workbooks in TestData/
 *
 */
public class ExcelUtility {

	public Map<String, String> TestDataInMap;

}
