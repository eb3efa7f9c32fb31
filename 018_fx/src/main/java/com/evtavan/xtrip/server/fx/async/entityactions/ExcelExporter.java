/*
 * Writes search results into an HSSF workbook sheet through Apache POI, one column per entry of
 * the export properties' column list, in that list's order. createHeader fills row 0 with bold
 * display names. collectCellStyles maps each Date-typed column id to a shared date-time style.
 * createRow appends a row after the sheet's last one, converting each index value by its Java
 * type. The style map needs to be built before rows are written, since date cells take their style
 * from it.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.rpc.ColumnSettings;
import com.evtavan.xtrip.common.fx.rpc.ExportProperties;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExcelExporter {
    static void collectCellStyles(ExportProperties settings, HSSFCellStyle dateTimeCellStyle, Map<String, HSSFCellStyle> cellStyles) {
        settings.getColumnProperties().forEach(property -> {
            ColumnSettings columnProperty = property;
            // Columns are matched by their declared type name, so only columns declared as
            // java.util.Date get the date-time style.
            if (columnProperty.getType().equals(Date.class.getName()))
                cellStyles.put(columnProperty.getId(), dateTimeCellStyle);
        });
    }

    static void createHeader(ExportProperties settings, HSSFSheet sheet, HSSFWorkbook wb) {
        HSSFRow headerRow = sheet.createRow(0);
        HSSFCellStyle style = wb.createCellStyle();
        HSSFFont font = wb.createFont();
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        style.setFont(font);
        // The counter gives each column the next cell index from 0, keeping header cells aligned
        // with data cells; an AtomicInteger is used because a lambda cannot change a local int.
        AtomicInteger i = new AtomicInteger(0);
        settings.getColumnProperties().forEach(property -> {
            ColumnSettings tableSettings = property;
            HSSFCell cell = headerRow.createCell(i.getAndIncrement());
            cell.setCellStyle(style);
            cell.setCellValue(new HSSFRichTextString(tableSettings.getDisplayName()));
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void createRow(ExportProperties settings, EntityIndex<BaseEntity> idx, HSSFSheet sheet, Map<String, HSSFCellStyle> cellStyles) {
        AtomicInteger i = new AtomicInteger(0);
        // Rows are appended at the last row number plus one, so after the header at 0 the first
        // data row is 1 and each call adds the next.
        HSSFRow row = sheet.createRow(sheet.getLastRowNum() + 1);
        settings.getColumnProperties().forEach(property -> {
            ColumnSettings tableSettings = property;
            setCellValue(row.createCell(i.getAndIncrement()), idx.getValue(tableSettings.getId()), tableSettings.getId(), tableSettings, cellStyles);
        });
    }

    private static void setCellValue(HSSFCell cell, Object value, String propName, ColumnSettings field, Map<String, HSSFCellStyle> cellStyles) {
        if (value == null) {
            cell.setCellValue((HSSFRichTextString) null);
        } else if (value instanceof Date) {
            cell.setCellValue((Date) value);
            cell.setCellStyle(cellStyles.get(propName));
        } else if (value instanceof BigDecimal) {
            // BigDecimal values are rounded to two places half-up before conversion to double, so
            // 12.345 is written as 12.35.
            cell.setCellValue(((BigDecimal) value).setScale(2, RoundingMode.HALF_UP).doubleValue());
        } else if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else {
            cell.setCellValue(new HSSFRichTextString(value2str(value)));
        }
    }

    @SuppressWarnings("rawtypes")
    static String value2str(Object value) {
        // Iterables are flattened recursively: each element is converted, values TextUtil reports
        // as blank are skipped, and the rest are joined with a comma and space.
        if (value instanceof Iterable) {
            StringBuilder buf = new StringBuilder();
            for (Object obj : (Iterable) value) {
                String val = value2str(obj);
                if (TextUtil.isBlank(val))
                    continue;
                if (buf.length() > 0)
                    buf.append(", ");
                buf.append(val);
            }
            return buf.toString();
        }
        if (value == null)
            return "";
        if (value instanceof Number)
            return new DecimalFormat("#0.00").format(value);
        return value.toString();
    }
}
