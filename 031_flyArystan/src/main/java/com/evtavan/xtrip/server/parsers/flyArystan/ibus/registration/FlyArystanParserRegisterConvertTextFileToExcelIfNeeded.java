/*
 * Rewrites a document whose location ends in ".xls" but whose bytes are not a binary XLS workbook
 * into a real HSSF workbook. The content is read as UTF-8 tab-separated text, and each non-blank
 * line becomes one row. createCells then turns each value into a number, a date or a string, and
 * the written workbook bytes replace DOCUMENT_CONTENT in the shared context for later processors.
 * Content whose first eight bytes match the signature, or any other file ending, is left
 * untouched.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.registration;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.util.LittleEndian;

public class FlyArystanParserRegisterConvertTextFileToExcelIfNeeded extends BaseProcessor {
    /**
     * patterns to define cell type
     */
    private final Pattern PATTERN_DOUBLE = Pattern.compile("(-)?\\d+,\\d+");
    /**
     * Matches two-digit day and month, a four-digit year, one space and hours:minutes, the same
     * layout that createCells hands to SimpleDateFormat.
     */
    private final Pattern PATTERN_DATE = Pattern.compile("\\d{2}-\\d{2}-\\d{4}\\s\\d{2}:\\d{2}");

    /**
     * Compared with the first eight bytes of the content read little-endian; equality means the
     * bytes are already a binary workbook.
     */
    private final long XLS_SIGNATURE = 0xE11AB1A1E011CFD0L;
    private final String XLS = ".xls";


    public void process(MessageContext ctx) throws  Exception {
        String fileLocation = ctx.getObject(IBusParsersContextKeys.FILE_LOCATION);
        // endsWith is case-sensitive, so a location ending in ".XLS" skips conversion entirely.
        if (fileLocation.endsWith(XLS)) {
            byte[] bytes = ctx.getObject(IBusParsersContextKeys.DOCUMENT_CONTENT);
            long signature = LittleEndian.getLong(bytes, 0);
            if (signature == XLS_SIGNATURE) { // XLS-file - do nothing
                return;
            }

            InputStream is = new ByteArrayInputStream(bytes);

            List<String[]> lines = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines are dropped before indexing, so sheet row r is the r-th kept
                    // line, not the r-th line of the file.
                    if (TextUtil.isBlank(line))
                        continue;
                    try {
                        // String.split drops trailing empty strings, so a line ending in tabs
                        // gives a shorter row, while two tabs in a row give an empty text cell.
                        String[] currentLine = line.split("\t");
                        lines.add(currentLine);
                    } catch (Exception e) {
                        log.error("unable to process line " + line);
                    }
                }
            }

            // With no non-blank lines the original non-XLS bytes stay in the context unchanged.
            if(!lines.isEmpty()) {
                HSSFWorkbook workbook = new HSSFWorkbook();
                HSSFSheet sheet = workbook.createSheet();
                createCells(sheet, lines);

                try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()){
                    workbook.write(outputStream);
                    ctx.putObject(IBusParsersContextKeys.DOCUMENT_CONTENT,  outputStream.toByteArray());
                }
                workbook.close();
            }
        }

    }

    /**
     * Row r and column c come straight from lines index r and token c. The number test runs before
     * the date test, so "-3,5" becomes "-3.5" and the double -3.5. A ParseException from a date
     * propagates out of process.
     */
    private void createCells(Sheet sheet, List<String[]> lines) throws ParseException {
        for (int r = 0; r < lines.size(); r++) {
            Row row = sheet.createRow(r);
            String[] values = lines.get(r);
            for (int c = 0; c < values.length; c++) {
                Cell cell = row.createCell(c);
                String value = values[c];

                if (PATTERN_DOUBLE.matcher(value).matches()) {
                    value = value.replace(",", ".");
                    double val = Double.parseDouble(value);
                    cell.setCellValue(val);
                } else if (PATTERN_DATE.matcher(value).matches()) {
                    Date val = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(value);
                    cell.setCellValue(val);
                } else {
                    cell.setCellValue(value);
                }
            }
        }
    }
}
