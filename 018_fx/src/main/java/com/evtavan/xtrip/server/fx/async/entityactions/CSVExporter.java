package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.rpc.ColumnSettings;
import com.evtavan.xtrip.common.fx.rpc.ExportProperties;
import com.evtavan.xtrip.common.model.EntityIndex;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helpers that write an index list as CSV, one column per column setting, in settings order: a line
 * of the display names, then a line per index. A value holding the delimiter, a quote or a line
 * break is quoted, its quotes doubled.
 */
public class CSVExporter {

    /**
     * The form of the file: the delimiter of values, the end of a record where a custom one is
     * used (else the writer's line separator) and the format of dates.
     */
    public static class UserSettings {
        private final String delimiter = ",";
        private final String recordDelimiter = "\r\n";
        private final String dateFormat = "dd.MM.yyyy HH:mm:ss";
    }

    /**
     * The caller passes the same firstColumn to the header and every row, true at the start;
     * endRecord sets it back to true after each line.
     */
    static void createHeader(ExportProperties settings, PrintWriter out, AtomicBoolean firstColumn, AtomicBoolean useCustomRecordDelimiter,
            UserSettings userSettings) {
        for (ColumnSettings column : settings.getColumnProperties())
            writeValue(out, column.getDisplayName(), firstColumn, userSettings);
        endRecord(out, firstColumn, useCustomRecordDelimiter, userSettings);
    }

    @SuppressWarnings("rawtypes")
    static void createRow(ExportProperties settings, EntityIndex idx, PrintWriter out, AtomicBoolean firstColumn, AtomicBoolean useCustomRecordDelimiter,
            UserSettings userSettings) {
        for (ColumnSettings column : settings.getColumnProperties())
            writeValue(out, value2str(idx.getValue(column.getId()), userSettings), firstColumn, userSettings);
        endRecord(out, firstColumn, useCustomRecordDelimiter, userSettings);
    }

    private static void writeValue(PrintWriter out, String value, AtomicBoolean firstColumn, UserSettings userSettings) {
        // The first value of a record prints no delimiter and clears the flag, so every later
        // value is preceded by one.
        if (!firstColumn.getAndSet(false))
            out.print(userSettings.delimiter);
        String text = value == null ? "" : value;
        // For example, x,y is written as "x,y" and a"b as "a""b". A null value becomes an empty
        // field, the same as an empty string.
        if (text.contains(userSettings.delimiter) || text.indexOf('"') >= 0 || text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0)
            text = '"' + text.replace("\"", "\"\"") + '"';
        out.print(text);
    }

    private static void endRecord(PrintWriter out, AtomicBoolean firstColumn, AtomicBoolean useCustomRecordDelimiter, UserSettings userSettings) {
        // The custom delimiter gives CRLF on every platform; println uses the platform's line
        // separator instead.
        if (useCustomRecordDelimiter.get())
            out.print(userSettings.recordDelimiter);
        else
            out.println();
        firstColumn.set(true);
    }

    /**
     * Dates in the format of the settings; other values as the Excel export writes them as text.
     */
    private static String value2str(Object value, UserSettings userSettings) {
        if (value instanceof Date)
            return new SimpleDateFormat(userSettings.dateFormat).format((Date) value);
        return ExcelExporter.value2str(value);
    }
}
