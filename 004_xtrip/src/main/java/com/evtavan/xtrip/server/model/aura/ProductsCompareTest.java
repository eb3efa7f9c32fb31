/*
 * A manual check that compares two semicolon-separated, cp1251-encoded product reports and writes
 * their differences to an XLSX file. The first report is parsed without a row filter, while the
 * second gets a filter that keeps only real product rows. Both results are keyed by product code
 * and merged into one sorted map of pairs, with the first report's product on the left and the
 * second's on the right. Pairs whose amounts, tax, commission and fops agree are removed. What
 * remains, including codes found in only one report, is exported with every product field.
 */
package com.evtavan.xtrip.server.model.aura;

import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Ignore;
import org.junit.Test;

public class ProductsCompareTest extends TestBase {

    /**
     * Excluded from normal test runs because it reads and writes fixed local files; it has to be
     * run by hand.
     */
    @Ignore
    @Test
    public void mergeGeoLocations() throws Exception {
        // Passes null where the second parser gets a row predicate, so no row filter is given for
        // this report.
        Parsers.ProductParserResult xtripProductsParserResult=Parsers.newProductsCsvParser(Paths.get("c:/aura/xtrip/report.csv"),
                null,
                ";", Charset.forName("cp1251")).parse();
        // skip report header, page, section and subtotal rows
        Parsers.ProductParserResult bileturProductsParserResult=Parsers.newProductsCsvParser(Paths.get("c:/aura/biletur/report.csv"),
                ((values)-> {
                    // A row survives only if it has a system number or an amount, and its system
                    // number is none of the listed labels. The page label is matched with isLike,
                    // while all the others must match exactly with isSame.
                    return (!TextUtil.isBlank(values.get(Fields.ProductField.SYSTEM_NUMBER))||!TextUtil.isBlank(values.get(Fields.ProductField.AMOUNT)))
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "№ БСО")
                    &&!TextUtil.isLike(values.get(Fields.ProductField.SYSTEM_NUMBER), "Страница")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Продажа авиаперевозки")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Всего по Продажа авиаперевозки")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Переоформление авиаперевозки")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Всего по Переоформление авиаперевозки")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Возврат авиаперевозки")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Всего по Возврат авиаперевозки")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Возврат разных сборов")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Всего по Возврат разных сборов")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Оформление разных сборов")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Всего по Оформление разных сборов")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Оформление багажа")
                    &&!TextUtil.isSame(values.get(Fields.ProductField.SYSTEM_NUMBER), "Всего по Оформление багажа");
                }),
                ";", Charset.forName("cp1251")).parse();
        // Collectors.toMap throws IllegalStateException if one report holds two products with the
        // same code, so codes must be unique within each report.
        Map<String, Parsers.Product> xtripProducts=xtripProductsParserResult.getProducts().stream().collect(Collectors.toMap((item)->item.getCode(), (item)->item));
        Map<String, Parsers.Product> bileturProducts=bileturProductsParserResult.getProducts().stream().collect(Collectors.toMap((item)->item.getCode(), (item)->item));
        // A TreeMap keeps the pairs ordered by code, which is also the order they are exported in.
        Map<String, MiscUtil.Pair<Parsers.Product, Parsers.Product>> productBatches=new TreeMap<>();
        for(Map.Entry<String, Parsers.Product> entry:xtripProducts.entrySet()) {
            // computeIfAbsent makes both loops share one pair per code. If code A is in both
            // reports it gets one pair with both sides set; if code B is only in the second
            // report, its pair's first side stays null.
            MiscUtil.Pair<Parsers.Product, Parsers.Product> productBatch=productBatches.computeIfAbsent(entry.getKey(), (item)->new MiscUtil.Pair<>());
            productBatch.setFirst(entry.getValue());
        }
        for(Map.Entry<String, Parsers.Product> entry:bileturProducts.entrySet()) {
            MiscUtil.Pair<Parsers.Product, Parsers.Product> productBatch=productBatches.computeIfAbsent(entry.getKey(), (item)->new MiscUtil.Pair<>());
            productBatch.setSecond(entry.getValue());
        }
        Indicators.ProgressIndicator indicator=Indicators.newDescreteProgressIndicator("checking divergences", productBatches.size());
        int count=0;
        // An explicit Iterator is used so that it.remove() can drop entries while iterating;
        // removing through the map inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<MiscUtil.Pair<Parsers.Product, Parsers.Product>> it=productBatches.values().iterator();
        while(it.hasNext()) {
            indicator.update(count);
            MiscUtil.Pair<Parsers.Product, Parsers.Product> productBatch=it.next();
            // drop products that match in both reports, keep only divergences
            if(productBatch.getFirst()!=null&&productBatch.getSecond()!=null) {
                // Matching is checked only when both sides exist, so a product present in just one
                // report is never removed and is always reported. Amounts are compared with
                // compareTo and fops with equals.
                if(productBatch.getFirst().getAmount().compareTo(productBatch.getSecond().getAmount())==0
                        &&productBatch.getFirst().getTax().compareTo(productBatch.getSecond().getTax())==0
                        &&productBatch.getFirst().getCommission().compareTo(productBatch.getSecond().getCommission())==0
                        &&productBatch.getFirst().getFops().equals(productBatch.getSecond().getFops()))
                    it.remove();
            }
            count++;
        }

        // Exports only the unmatched or differing pairs left in the map, with all values of
        // Fields.ProductField as columns.
        Exporters.newProductsXlsxExporter(Paths.get("c:/aura/divergences.xlsx")).export(productBatches.values(), Arrays.asList(Fields.ProductField.values()));

    }
}
