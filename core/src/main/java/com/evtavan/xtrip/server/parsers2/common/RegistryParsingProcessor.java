/*
 * Turns a spreadsheet's bytes into rows of typed values for later route steps. process opens the
 * workbook from the in-memory content and walks the first sheet, skipping row 0. Each cell is
 * converted through getValue. The workbook is closed by try-with-resources before either key is
 * written, so a read failure leaves both keys unset.
 */
package com.evtavan.xtrip.server.parsers2.common;

import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.RegistryParsingResult;
import com.evtavan.xtrip.common.parsers.model.RegistryRow;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Reads a registry, a workbook of a supplier's report (DOCUMENT_CONTENT), into PARSED_REGISTRY: the
 * rows of its first sheet after the header row, each cell as text, a number (BigDecimal) or a date,
 * an empty cell as null; the content is of type EXCEL (EXCHANGE_DOCUMENT_CONTENT_TYPE).
 */
public class RegistryParsingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        byte[] content = ctx.getMandatoryObject(IBusParsersContextKeys.DOCUMENT_CONTENT);
        RegistryParsingResult result = new RegistryParsingResult();
        // WorkbookFactory detects the format from the bytes, so both .xls and .xlsx content are
        // accepted.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(content))) {
            // The sheet iterator yields only rows that physically exist, so rows that were never
            // written are skipped and list positions need not match sheet row numbers.
            for (Row row : workbook.getSheetAt(0)) {
                if (row.getRowNum() == 0) {
                    continue;
                }
                RegistryRow item = new RegistryRow();
                // getLastCellNum is one past the last cell index, or -1 for a row without cells,
                // which adds no values. Gaps come back null from getCell and stay as nulls,
                // keeping column positions: cells in A and C give [A, null, C].
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    item.getValues().add(getValue(row.getCell(i)));
                }
                result.getRows().add(item);
            }
        }
        ctx.putObject(IBusParsersContextKeys.PARSED_REGISTRY, result);
        ctx.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_CONTENT_TYPE, ContentType.EXCEL);
    }

    private static Object getValue(Cell cell) {
        if (cell == null || cell.getCellTypeEnum() == CellType.BLANK) {
            return null;
        }
        // A formula is read by the type of its cached result, without evaluating it.
        CellType type = cell.getCellTypeEnum() == CellType.FORMULA ? cell.getCachedFormulaResultTypeEnum() : cell.getCellTypeEnum();
        if (type == CellType.NUMERIC) {
            // Dates are stored as numbers and are told apart only by the cell format. valueOf goes
            // through Double.toString, so 12.5 stays 12.5.
            return DateUtil.isCellDateFormatted(cell) ? cell.getDateCellValue() : BigDecimal.valueOf(cell.getNumericCellValue());
        }
        if (type == CellType.BOOLEAN) {
            // Booleans become the text "true" or "false".
            return String.valueOf(cell.getBooleanCellValue());
        }
        return cell.getStringCellValue();
    }
}
