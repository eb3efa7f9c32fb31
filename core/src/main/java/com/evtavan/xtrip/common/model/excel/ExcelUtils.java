package com.evtavan.xtrip.common.model.excel;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellReference;

/**
 * Sheets, rows and columns (by their letters: A, B, ..., AA) of the workbooks imported from Excel.
 */
public final class ExcelUtils {

	private ExcelUtils() {
	}

	/**
	 * The sheet of the name, null if the workbook has none.
	 */
	public static HSSFSheet findSheet(HSSFWorkbook workbook, String name) {
		return workbook.getSheet(name);
	}

	/**
	 * Numbers of the rows from the first to the last one, both included.
	 */
	public static List<Integer> prepareDataRows(int first, int last) {
		List<Integer> result = new ArrayList<>();
		// Gives an empty list when last is below first.
		for (int i = first; i <= last; i++) {
			result.add(i);
		}
		return result;
	}

	/**
	 * Letters of the columns from the first to the last one, both included.
	 */
	public static List<String> prepareDataColumns(String first, String last) {
		List<String> result = new ArrayList<>();
		// Both ends become indexes, so "Z" to "AB" gives Z, AA, AB, and a last column before the
		// first gives an empty list.
		for (int i = stringToIndex(first); i <= stringToIndex(last); i++) {
			result.add(CellReference.convertNumToColString(i));
		}
		return result;
	}

	/**
	 * Index of the column of the letters, from 0 for A.
	 */
	public static int stringToIndex(String column) {
		// Letters count in base 26 with no zero digit: A is 0, Z is 25, AA is 26.
		return CellReference.convertColStringToIndex(column);
	}
}
