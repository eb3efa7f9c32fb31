package com.evtavan.xtrip.server.reports.prepare.template.common.renderer.excel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes an Excel 2007 workbook cell by cell: a current sheet, row and column (all from 0), named
 * cell styles, and values put into the current cell, merged over the columns and rows given.
 * <p>
 * A style is made from arguments: "parent" (a style made before, whose arguments it takes first),
 * "fontBold", "fontHeight" (points), "h_alignment" and "v_alignment" (names of the POI alignments),
 * "leftBorder", "rightBorder", "topBorder", "bottomBorder" (names of the POI border styles),
 * "wrapText", "locked" and "format" (a data format). Other arguments are kept for the children.
 */
public class Excel2007Builder {

    private final XSSFWorkbook workbook;

    /**
     * The merged arguments of each style, kept by name so that a later style can name it as
     * "parent".
     */
    private final Map<String, Map<String, Object>> styleArgs = new HashMap<>();

    private final Map<String, CellStyle> styles = new HashMap<>();

    private Sheet sheet;

    private int rowIndex;

    private int columnIndex;

    public Excel2007Builder(XSSFWorkbook workbook) {
        this.workbook = workbook;
    }

    /**
     * Arguments given here override the parent's, because they are put after it. The parent must
     * be created first: an unknown parent name makes putAll fail with a NullPointerException.
     * Creating a name again replaces both its arguments and its style.
     */
    public void createStyle(String name, Map<String, Object> args) {
        Map<String, Object> all = new HashMap<>();
        if (args.get("parent") != null) {
            all.putAll(styleArgs.get(args.get("parent")));
        }
        all.putAll(args);
        styleArgs.put(name, all);
        CellStyle style = workbook.createCellStyle();
        // Each style gets its own font, so changing one style's font never touches another's.
        Font font = workbook.createFont();
        // Bold and wrapText are off unless given as true; locked is on unless given as
        // Boolean.FALSE.
        font.setBold(Boolean.TRUE.equals(all.get("fontBold")));
        if (all.get("fontHeight") != null) {
            font.setFontHeightInPoints(((Number) all.get("fontHeight")).shortValue());
        }
        style.setFont(font);
        if (all.get("h_alignment") != null) {
            // valueOf takes only the exact constant name: "CENTER" works, but "center" throws
            // IllegalArgumentException.
            style.setAlignment(HorizontalAlignment.valueOf((String) all.get("h_alignment")));
        }
        if (all.get("v_alignment") != null) {
            style.setVerticalAlignment(VerticalAlignment.valueOf((String) all.get("v_alignment")));
        }
        if (all.get("leftBorder") != null) {
            style.setBorderLeft(BorderStyle.valueOf((String) all.get("leftBorder")));
        }
        if (all.get("rightBorder") != null) {
            style.setBorderRight(BorderStyle.valueOf((String) all.get("rightBorder")));
        }
        if (all.get("topBorder") != null) {
            style.setBorderTop(BorderStyle.valueOf((String) all.get("topBorder")));
        }
        if (all.get("bottomBorder") != null) {
            style.setBorderBottom(BorderStyle.valueOf((String) all.get("bottomBorder")));
        }
        style.setWrapText(Boolean.TRUE.equals(all.get("wrapText")));
        style.setLocked(!Boolean.FALSE.equals(all.get("locked")));
        if (all.get("format") != null) {
            // getFormat returns the index of the format string and adds the string to the workbook
            // when it is new.
            style.setDataFormat(workbook.createDataFormat().getFormat((String) all.get("format")));
        }
        styles.put(name, style);
    }

    /**
     * A new sheet becomes the current one, at its first row and column.
     */
    public void createSheet(String name) {
        sheet = workbook.createSheet(name);
        rowIndex = 0;
        columnIndex = 0;
    }

    public void protect(String password) {
        // Acts on the current sheet, so createSheet must have been called before.
        sheet.protectSheet(password);
    }

    /**
     * With ifHigher the row can only grow: a row of 20 points stays at 20 when 15 is asked for.
     */
    public void setCurrentRowHeight(int points, boolean ifHigher) {
        Row row = row();
        if (!ifHigher || row.getHeightInPoints() < points) {
            row.setHeightInPoints(points);
        }
    }

    /**
     * The width of the current column, in characters.
     */
    public void setCurrentColumnWidth(int characters) {
        // POI counts widths in 1/256 of a character, so 12 characters gives 3072.
        sheet.setColumnWidth(columnIndex, characters * 256);
    }

    public void nextRow() {
        rowIndex++;
        columnIndex = 0;
    }

    public void nextColumn() {
        columnIndex++;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * The value methods write at the current column and do not move. The caller steps past the
     * columns of a merged cell with nextColumn.
     */
    public void text(String value, String style, int columns, int rows) {
        cell(style, columns, rows).setCellValue(value);
    }

    public void date(Date value, String style, int columns, int rows) {
        Cell cell = cell(style, columns, rows);
        // A null date leaves the cell styled but empty.
        if (value != null) {
            cell.setCellValue(value);
        }
    }

    public void number(BigDecimal value, String style, int columns, int rows) {
        Cell cell = cell(style, columns, rows);
        if (value != null) {
            // Excel keeps numbers as doubles, so digits beyond about 15 significant figures are
            // lost.
            cell.setCellValue(value.doubleValue());
        }
    }

    public void formula(String value, String style, int columns, int rows) {
        cell(style, columns, rows).setCellFormula(value);
    }

    private Row row() {
        // Reuses an existing row so that later cells and a row height set before stay on the same
        // row.
        Row row = sheet.getRow(rowIndex);
        return row == null ? sheet.createRow(rowIndex) : row;
    }

    /**
     * The current cell in the style, merged with the cells to its right and below it.
     */
    private Cell cell(String style, int columns, int rows) {
        // createCell replaces any cell already at this column.
        Cell cell = row().createCell(columnIndex);
        cell.setCellStyle(styles.get(style));
        // Counts of 1 or less merge nothing. Columns 3 and rows 2 at row 4, column 1 merge rows 4
        // to 5 and columns 1 to 3.
        if (columns > 1 || rows > 1) {
            sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex + rows - 1, columnIndex, columnIndex + columns - 1));
        }
        return cell;
    }
}
