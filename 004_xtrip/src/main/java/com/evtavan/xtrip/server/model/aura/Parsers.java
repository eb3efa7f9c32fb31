/*
 * Reads a delimited text file of product records and merges them into products keyed by status and
 * system number. The header line maps each column whose trimmed name matches a ProductField to its
 * position, and other columns are skipped. Every later line must have the header's column count.
 * Its known fields are collected into a map and passed to the optional filter. Accepted lines are
 * then normalized: whitespace is stripped from the system number and amounts, the status code
 * becomes a ProductStatus, amounts are parsed with the Russian locale, and FOPS codes are split
 * and remapped through fopCodes. Lines with the same status and system number add up into one
 * Product, and the result keeps first-seen order.
 */
package com.evtavan.xtrip.server.model.aura;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Parsers {

    static interface ProductsParser {
        ProductParserResult parse() throws Exception;
    }

    static ProductsParser newProductsCsvParser(Path path, Predicate<Map<Fields.ProductField, String>> filter, String separator, Charset charset) {
        return new ProductsCsvParser(path, filter, separator, charset);
    }

    private static class ProductsCsvParser
            implements ProductsParser {

        private final DecimalFormat format;
        private final Predicate<Map<Fields.ProductField, String>> filter;
        private final Path path;
        private final String separator;
        private final Charset charset;

        ProductsCsvParser(Path path, Predicate<Map<Fields.ProductField, String>> filter, String separator, Charset charset) {
            this.path = path;
            this.filter = filter;
            this.separator = separator;
            this.charset = charset;
            // The cast relies on the locale's NumberFormat being a DecimalFormat, which
            // setParseBigDecimal needs; with it, parse returns exact BigDecimal values and the
            // comma is the decimal separator.
            format = (DecimalFormat) NumberFormat.getInstance(LocaleHelper.RU_LOCALE);
            format.setParseBigDecimal(true);
        }

        @Override
        public ProductParserResult parse() throws Exception {
            // Keyed by the status and system number code; LinkedHashMap keeps products in the
            // order their code first appears.
            Map<String, Product> products = new LinkedHashMap<>();
            int count = 0;
            Map<Fields.ProductField, Integer> codes = new HashMap<>();
            // Reused for every record and cleared before each fill, so no field leaks from the
            // previous line.
            Map<Fields.ProductField, String> values = new HashMap<>();
            // The whole file is read into memory; the indicator total counts the header line too.
            List<String> lines = Files.readAllLines(path, charset);
            Indicators.ProgressIndicator indicator = Indicators.newDescreteProgressIndicator(String.format("parsing %s", path.toString()), lines.size());
            for (int i = 0; i < lines.size(); i++) {
                indicator.update(i);
                String line = lines.get(i);
                // The separator is a regular expression, and the limit of -1 keeps trailing empty
                // columns: "a;b;;" gives 4 entries, not 2, so rows with empty last fields still
                // match the header count.
                String[] entries = line.split(separator, -1);
                if (i == 0) {

                    count = entries.length;
                    int index = 0;
                    for (String entry : entries) {
                        Fields.ProductField field = null;
                        try {
                            field = Fields.ProductField.valueOf(entry.trim());
                            // If a field name appears twice in the header, the first column wins.
                            if (!codes.containsKey(field)) {
                                codes.put(field, index);
                            }
                        } catch (Exception ex) {
                            // unknown header columns are ignored
                        }
                        index++;
                    }
                } else {
                    // A row with any other column count aborts the whole parse instead of being
                    // skipped.
                    if (entries.length != count) {
                        throw new IllegalStateException("corrupted record -> " + line);
                    }
                    values.clear();
                    // Only fields present in the header get entries, so a missing column reads as
                    // null below and is treated like a blank value.
                    values.putAll(codes.entrySet()
                            .stream().collect(Collectors.toMap(item -> item.getKey(), item -> entries[codes.get(item.getKey())].trim())));
                    // The filter sees the trimmed raw strings before any validation; a null filter
                    // accepts every row, and rejected rows are never validated.
                    if (filter == null || filter.test(values)) {
                        String systemNumber = values.get(Fields.ProductField.SYSTEM_NUMBER);
                        // All whitespace is removed, so "123 456" becomes "123456"; a blank or
                        // missing number aborts the parse.
                        systemNumber = (!TextUtil.isBlank(systemNumber)) ? systemNumber.replaceAll("\\s+", "") : null;
                        if (TextUtil.isBlank(systemNumber)) {
                            throw new IllegalStateException("no system number defined -> " + line);
                        }
                        String statusCode = values.get(Fields.ProductField.STATUS);
                        ProductStatus status = null;
                        // Only SALE, REFUND, EXC and CANCEL are accepted; any other or missing
                        // status aborts the parse.
                        if (TextUtil.isSame(statusCode, "SALE")) {
                            status = ProductStatus.SELL;
                        } else if (TextUtil.isSame(statusCode, "REFUND")) {
                            status = ProductStatus.REFUND;
                        } else if (TextUtil.isSame(statusCode, "EXC")) {
                            status = ProductStatus.EXCHANGE;
                        } else if (TextUtil.isSame(statusCode, "CANCEL")) {
                            status = ProductStatus.VOID;
                        }
                        if (status == null) {
                            throw new IllegalStateException("no status defined -> " + line);
                        }
                        String amountValue = values.get(Fields.ProductField.AMOUNT);
                        // Removing spaces lets grouped numbers parse: "1 234,50" becomes
                        // "1234,50", which is 1234.50 in this locale.
                        amountValue = (!TextUtil.isBlank(amountValue)) ? amountValue.replaceAll("\\s+", "") : null;
                        BigDecimal amount = null;
                        if (!TextUtil.isBlank(amountValue)) {
                            try {
                                ParsePosition position = new ParsePosition(0);
                                amount = (BigDecimal) format.parse(amountValue, position);
                                // The position check rejects trailing text: "12,5abc" parses as
                                // 12.5 but stops at index 4 of 7, so the row fails.
                                if (amount == null || position.getIndex() != amountValue.length()) {
                                    throw new IllegalStateException("no amount defined -> " + line);
                                }
                            } catch (Exception ex) {
                                throw new IllegalStateException("no amount defined -> " + line);
                            }
                        } else {
                            // A blank or missing amount counts as zero, so merged sums never skip
                            // a row.
                            amount = BigDecimal.ZERO;
                        }
                        // Tax follows the same cleanup, strict parse and zero default as amount.
                        String taxValue = values.get(Fields.ProductField.TAX);
                        taxValue = (!TextUtil.isBlank(taxValue)) ? taxValue.replaceAll("\\s+", "") : null;
                        BigDecimal tax = null;
                        if (!TextUtil.isBlank(taxValue)) {
                            try {
                                ParsePosition position = new ParsePosition(0);
                                tax = (BigDecimal) format.parse(taxValue, position);
                                if (tax == null || position.getIndex() != taxValue.length()) {
                                    throw new IllegalStateException("no tax defined -> " + line);
                                }
                            } catch (Exception ex) {
                                throw new IllegalStateException("no tax defined -> " + line);
                            }
                        } else {
                            tax = BigDecimal.ZERO;
                        }
                        // Commission follows the same rules as amount and tax.
                        String commissionValue = values.get(Fields.ProductField.COMMISSION);
                        commissionValue = (!TextUtil.isBlank(commissionValue)) ? commissionValue.replaceAll("\\s+", "") : null;
                        BigDecimal commission = null;
                        if (!TextUtil.isBlank(commissionValue)) {
                            try {
                                ParsePosition position = new ParsePosition(0);
                                commission = (BigDecimal) format.parse(commissionValue, position);
                                if (commission == null || position.getIndex() != commissionValue.length()) {
                                    throw new IllegalStateException("no commission defined -> " + line);
                                }
                            } catch (Exception ex) {
                                throw new IllegalStateException("no commission defined -> " + line);
                            }
                        } else {
                            commission = BigDecimal.ZERO;
                        }
                        String fopsValue = values.get(Fields.ProductField.FOPS);
                        // Codes are split on semicolon, comma or whitespace, empty pieces dropped
                        // and each one mapped through fopCodes: "EX; CA" gives pieces "EX", "" and
                        // "CA", which become the set {TI, CA}.
                        Set<String> fops = new HashSet<String>();
                        if (!TextUtil.isBlank(fopsValue)) {
                            fops.clear();
                            fops.addAll(Arrays
                                    .asList(fopsValue.split("[;,\\s]"))
                                    .stream()
                                    .filter(item -> !TextUtil.isBlank(item))
                                    .map(item -> item.trim())
                                    .map(item -> fopCodes.get(item) != null ? fopCodes.get(item) : item)
                                    .collect(Collectors.toSet()));
                        }
                        // records with the same status and system number are merged into one product
                        String code = String.format("%s_%s", status, systemNumber);
                        // The first row for a code starts a fresh Product whose totals are null
                        // until the sums below set them; later rows with the same code reuse it.
                        Product product = products.get(code) != null ? products.get(code) : new Product();
                        product.setCode(code);
                        if (product.getSystemNumber() == null) {
                            product.setSystemNumber(systemNumber);
                        }
                        if (product.getStatus() == null) {
                            product.setStatus(status);
                        }
                        // Amount, tax and commission accumulate across all rows of the same code.
                        product.setAmount(MiscUtil.sum(product.getAmount(), amount));
                        product.setTax(MiscUtil.sum(product.getTax(), tax));
                        product.setCommission(MiscUtil.sum(product.getCommission(), commission));
                        // Codes are replaced, not merged, so the product keeps only the codes of
                        // the last row with its code.
                        product.getFops().clear();
                        product.getFops().addAll(fops);
                        products.put(code, product);
                    }
                }
            }
            ProductParserResult result = new ProductParserResult();
            result.getProducts().clear();
            result.getProducts().addAll(products.values());
            return result;
        }
    }

    /**
     * One merged product; code is the key built from status and system number, and fops holds that
     * product's codes.
     */
    static class Product {
        private String code, systemNumber;
        private ProductStatus status;
        private BigDecimal amount, tax, commission;
        private final Set<String> fops = new HashSet<>();

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            code = value;
        }

        public String getSystemNumber() {
            return systemNumber;
        }

        public void setSystemNumber(String value) {
            systemNumber = value;
        }

        public ProductStatus getStatus() {
            return status;
        }

        public void setStatus(ProductStatus value) {
            status = value;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal value) {
            amount = value;
        }

        public BigDecimal getTax() {
            return tax;
        }

        public void setTax(BigDecimal value) {
            tax = value;
        }

        public BigDecimal getCommission() {
            return commission;
        }

        public void setCommission(BigDecimal value) {
            commission = value;
        }

        public Set<String> getFops() {
            return fops;
        }

        /**
         * Joins system number, status, amounts and codes with dashes, printing "?" for a missing
         * amount or an empty code set; code order follows the HashSet and is not fixed.
         */
        @Override
        public String toString() {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(systemNumber);
            stringBuilder.append("-");
            stringBuilder.append(status);
            stringBuilder.append("-");
            stringBuilder.append(amount != null ? amount.toPlainString() : "?");
            stringBuilder.append("-");
            stringBuilder.append(tax != null ? tax.toPlainString() : "?");
            stringBuilder.append("-");
            stringBuilder.append(commission != null ? commission.toPlainString() : "?");
            stringBuilder.append("-");
            stringBuilder.append(fops.size() > 0 ? fops.stream().collect(Collectors.joining(",")) : "?");
            return stringBuilder.toString();
        }

    }

    /**
     * Shared by every parser: each FOPS code found in this map is replaced by its value, and
     * others pass through unchanged.
     */
    static final Map<String, String> fopCodes = new HashMap<String, String>();

    static {
        fopCodes.put("EX", "TI");
    }


    /**
     * Holds the parsed products in the order parse added them, which is the order of first
     * appearance in the file.
     */
    static class ProductParserResult {
        private final Collection<Product> products = new ArrayList<>();

        public Collection<Product> getProducts() {
            return products;
        }
    }


}
