/*
 * Builds a two-row XLSX workbook in memory with Apache POI, passes its bytes to
 * RegistryParsingProcessor through a MessageContext, and checks the values it parsed. Sheet row 0
 * holds the header "PNR", so the first parsed row is expected to be sheet row 1.
 */
package com.evtavan.xtrip.server.parsers2.common;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.RegistryParsingResult;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RegistryParsingProcessorTest {

    /**
     * A supplier's registry whose amount is a formula (its cached result a number) and whose flag
     * is a boolean cell is read: the amount as a number, the flag as text.
     */
    @Test
    public void readsFormulaAndBooleanCells() throws Exception {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            workbook.createSheet().createRow(0).createCell(0).setCellValue("PNR");
            Row row = workbook.getSheetAt(0).createRow(1);
            row.createCell(0).setCellValue("ABC123");
            row.createCell(1).setCellFormula("2*21");
            row.createCell(2).setCellValue(true);
            // Evaluation stores the cached result 42 with the formula; without it the file would
            // hold the formula and no computed number to read.
            workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
            workbook.write(content);
        }
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusParsersContextKeys.DOCUMENT_CONTENT, content.toByteArray());

        new RegistryParsingProcessor().process(ctx);

        RegistryParsingResult result = ctx.getObject(IBusParsersContextKeys.PARSED_REGISTRY);
        // 2*21 is expected as BigDecimal.valueOf(42d), which is 42.0 with scale 1, and list
        // equality uses BigDecimal.equals, so the parsed scale must match too; the boolean cell is
        // expected as the text "true".
        assertEquals(Arrays.asList("ABC123", BigDecimal.valueOf(42d), "true"), result.getRows().get(0).getValues());
    }
}
