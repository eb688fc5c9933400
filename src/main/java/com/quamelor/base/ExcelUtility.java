package com.quamelor.base;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Test data of the running scenario, read from the workbooks in TestData/
 *
 */
public class ExcelUtility {

	public Map<String, String> TestDataInMap;

	/**
	 * Fills TestDataInMap (column header -> value) from the row whose first cell is the test id
	 */
	public void getTestDataInmap(String filePath, String sheetName, String testId) throws IOException {
		try (Workbook workbook = WorkbookFactory.create(new File(filePath), null, true)) {
			Sheet sheet = workbook.getSheet(sheetName);
			if (sheet == null) {
				throw new IllegalArgumentException("No sheet " + sheetName + " in " + filePath);
			}
			DataFormatter formatter = new DataFormatter();
			Row header = sheet.getRow(0);
			for (Row row : sheet) {
				if (row.getRowNum() > 0 && formatter.formatCellValue(row.getCell(0)).equals(testId)) {
					TestDataInMap = new HashMap<String, String>();
					for (Cell cell : header) {
						TestDataInMap.put(formatter.formatCellValue(cell),
								formatter.formatCellValue(row.getCell(cell.getColumnIndex())));
					}
					return;
				}
			}
			throw new IllegalArgumentException("No test data " + testId + " in sheet " + sheetName + " of " + filePath);
		}
	}
}
