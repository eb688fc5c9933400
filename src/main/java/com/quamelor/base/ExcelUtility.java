package com.quamelor.base;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
	public List<Map<String, String>> rowValueList;

	/**
	 * Fills TestDataInMap (column header -> value) from the row whose first cell is the test id
	 */
	public void getTestDataInmap(String filePath, String sheetName, String testId) throws IOException {
		// Only the first matching row is kept. Further rows with the same test id are read and
		// then dropped.
		TestDataInMap = rows(filePath, sheetName, testId).get(0);
	}

	/**
	 * Reads every row of the test id: rowValueList holds one map a row, and TestDataInMap all of them with the
	 * column headers suffixed by the row's index from 0 (MobileNumber0, MobileNumber1...)
	 */
	public void getTestDataInmapforzing(String filePath, String sheetName, String testId) throws IOException {
		rowValueList = rows(filePath, sheetName, testId);
		// A new map is built on each call, so keys from an earlier call do not carry over.
		TestDataInMap = new HashMap<String, String>();
		for (int i = 0; i < rowValueList.size(); i++) {
			for (Map.Entry<String, String> value : rowValueList.get(i).entrySet()) {
				TestDataInMap.put(value.getKey() + i, value.getValue());
			}
		}
	}

	private List<Map<String, String>> rows(String filePath, String sheetName, String testId) throws IOException {
		// The workbook opens read-only (null password, third argument true), so the test data file
		// is never written. try-with-resources closes it.
		try (Workbook workbook = WorkbookFactory.create(new File(filePath), null, true)) {
			Sheet sheet = workbook.getSheet(sheetName);
			if (sheet == null) {
				throw new IllegalArgumentException("No sheet " + sheetName + " in " + filePath);
			}
			DataFormatter formatter = new DataFormatter();
			Row header = sheet.getRow(0);
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Row row : sheet) {
				// Row 0 is the header and is skipped. The test id is compared with the formatted
				// text of the first cell, exactly and case-sensitively, so a numeric cell 101
				// matches "101".
				if (row.getRowNum() > 0 && formatter.formatCellValue(row.getCell(0)).equals(testId)) {
					Map<String, String> values = new HashMap<String, String>();
					// Keys come from the header row only, so columns past the last header cell are
					// not read. A repeated header keeps the value of the later column.
					for (Cell cell : header) {
						values.put(formatter.formatCellValue(cell), formatter.formatCellValue(row.getCell(cell.getColumnIndex())));
					}
					rows.add(values);
				}
			}
			if (rows.isEmpty()) {
				throw new IllegalArgumentException("No test data " + testId + " in sheet " + sheetName + " of " + filePath);
			}
			return rows;
		}
	}
}
