/*
 * Writes pairs of products side by side into an xlsx file so that two sources can be compared.
 * newProductsXlsxExporter binds an exporter to a target path. export builds one sheet named
 * products, with a header row that lists the field names twice. It then writes one row per pair,
 * with the first product's fields followed by the second's, and fills yellow any cell whose value
 * differs from the same field of the other product. The workbook goes to the path only after all
 * rows are built, and it is closed when export returns or fails.
 */
package com.evtavan.xtrip.server.model.aura;

import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

class Exporters {

    static interface ProductsExporter {
        void export(Collection<MiscUtil.Pair<Parsers.Product, Parsers.Product>> productBatches, Collection<Fields.ProductField> fields) throws Exception;
    }

    public static ProductsExporter newProductsXlsxExporter(Path path) {
        return new ProductsXlsxExporter(path);
    }

    private static class ProductsXlsxExporter
            implements ProductsExporter {

        /**
         * Target file; Files.newOutputStream with no options creates it or truncates an existing
         * one.
         */
        final Path path;

        ProductsXlsxExporter(Path path) {
            this.path = path;
        }

        @Override
        public void export(Collection<MiscUtil.Pair<Parsers.Product, Parsers.Product>> productBatches, Collection<Fields.ProductField> fields) throws Exception {
            try (Workbook book = new XSSFWorkbook()) {
                // One style object is shared by every highlighted cell instead of creating a style
                // per cell.
                CellStyle style = book.createCellStyle();
                style.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
                style.setFillPattern(org.apache.poi.ss.usermodel.FillPatternType.SOLID_FOREGROUND);
                Sheet sheet = book.createSheet("products");
                int rowIndex = 0;
                int columnIndex = 0;
                Row headerRow = sheet.createRow(0);
                // The field list is written twice, so with 6 fields columns 0 to 5 belong to the
                // first product and columns 6 to 11 to the second, matching the order of values
                // below.
                for (int i = 0; i < 2; i++) {
                    for (Fields.ProductField field : fields) {
                        Cell headerCell = headerRow.createCell(columnIndex);
                        headerCell.setCellValue(field.name());
                        columnIndex++;
                    }
                }
                rowIndex++;
                for (MiscUtil.Pair<Parsers.Product, Parsers.Product> productBatch : productBatches) {
                    Row row = sheet.createRow(rowIndex);
                    // Builds 2 × fields.size() values in header order; when one side of the pair
                    // is null, all of its columns get null, so every field of the other side is
                    // highlighted unless it is null too.
                    List<Object> values
                            = IntStream.of(0, 1)
                            .mapToObj(item -> fields.stream().map(productField -> {
                        Parsers.Product product = null;
                        if (item == 0) {
                            product = productBatch.getFirst();
                        } else if (item == 1) {
                            product = productBatch.getSecond();
                        }
                        if (product != null) {
                            if (productField == Fields.ProductField.SYSTEM_NUMBER) {
                                return product.getSystemNumber();
                            } else if (productField == Fields.ProductField.STATUS) {
                                return product.getStatus() != null ? product.getStatus().name() : null;
                            } else if (productField == Fields.ProductField.AMOUNT) {
                                return product.getAmount();
                            } else if (productField == Fields.ProductField.TAX) {
                                return product.getTax();
                            } else if (productField == Fields.ProductField.COMMISSION) {
                                return product.getCommission();
                            } else if (productField == Fields.ProductField.FOPS) {
                                // The codes are sorted before joining, so equal sets give equal
                                // strings whatever the set's iteration order.
                                return product.getFops().stream().sorted().collect(Collectors.joining(","));
                            }
                        }
                        return null;
                    })).flatMap(item -> item)
                            .collect(Collectors.toList());
                    // Column numbering restarts for every data row, because the header loop left
                    // it at the end of the header.
                    columnIndex = 0;
                    for (Object value : values) {
                        Cell cell = row.createCell(columnIndex);
                        if (value != null) {
                            if (value instanceof Date) {
                                cell.setCellValue((Date) value);
                            } else if (value instanceof Number) {
                                // Amount, tax and commission arrive as BigDecimal and are stored
                                // as double cell values.
                                cell.setCellValue(((Number) value).doubleValue());
                            } else {
                                cell.setCellValue(value.toString());
                            }
                        }
                        // highlight the cell when both products differ in this field
                        if (!MiscUtil.equals(values.get(columnIndex % fields.size()), values.get((columnIndex % fields.size()) + fields.size()))) {
                            // columnIndex % n gives the field's position in the first half, and
                            // adding n gives the same field in the second half; with 6 fields,
                            // column 8 and column 2 both compare values 2 and 8, so both copies of
                            // a differing field are marked.
                            cell.setCellStyle(style);
                        }
                        columnIndex++;
                    }
                    rowIndex++;
                }
                // The file is written only after every row is built, so an exception while
                // building rows leaves the target untouched.
                try (OutputStream os = Files.newOutputStream(path)) {
                    book.write(os);
                }
            }
        }
    }
}
