/*
 * Sets the IATA decimal places of every cached currency from a fixed table of codes and digit
 * counts, and saves only the currencies whose value changes. getData builds the table fresh on
 * each run. execute then walks the currencies in DictionaryCache, compares each stored value with
 * its table entry and writes the differences through DictionaryStorage. A currency whose code has
 * no table entry gets null, so any value it held is cleared.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Element;

public class CurrencyIataDecimalPlacesUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        // Built once per run and only read after that.
        Map<String, Integer> data = getData();
        for (CurrencyInfo currencyInfo : DictionaryCache.get().getAll(CurrencyInfo.class).values()) {
            // The lookup uses the exact code. A code missing from the table, or a null code, gives
            // null rather than an error, because HashMap accepts null keys.
            Integer newValue = data.get(currencyInfo.getCode());
            // Objects.equals treats two nulls as equal, so a code missing from the table with no
            // stored value causes no write. For example, BHD stored as 2 against table value 3 is
            // saved as 3, while a stored 2 for a code not in the table becomes null.
            if (!Objects.equals(currencyInfo.getIataDecimalPlaces(), newValue)) {
                currencyInfo.setIataDecimalPlaces(newValue);
                // Marks this handler as the origin of the changed record.
                currencyInfo.setDataSource("CurrencyIataDecimalPlacesUpdateHandler");
                // Each changed currency is saved in its own call, and unchanged ones are not
                // written at all.
                DictionaryStorage.get().save(currencyInfo);
            }
        }
    }

    /**
     * Returns a new mutable map from three-letter currency code to a value of 0, 2 or 3. Each code
     * must appear only once, because a repeated put silently keeps only the last value.
     */
    private static Map<String, Integer> getData() {
        Map<String, Integer> data = new HashMap<>();
        // Keys are matched case-sensitively against CurrencyInfo.getCode(), so a stored code in
        // any other case finds no entry and is set to null.
        data.put("AED", 0);
        data.put("AFN", 0);
        data.put("ALL", 0);
        data.put("AMD", 0);
        data.put("ANG", 2);
        data.put("AOA", 0);
        data.put("ARS", 2);
        data.put("AUD", 2);
        data.put("AWG", 2);
        data.put("AZN", 2);
        data.put("BAM", 0);
        data.put("BBD", 2);
        data.put("BDT", 0);
        data.put("BGN", 2);
        data.put("BHD", 3);
        data.put("BIF", 0);
        data.put("BMD", 2);
        data.put("BND", 0);
        data.put("BOB", 0);
        data.put("BRL", 2);
        data.put("BSD", 2);
        data.put("BTN", 0);
        data.put("BWP", 0);
        data.put("BYN", 2);
        data.put("BZD", 2);
        data.put("CAD", 2);
        data.put("CDF", 2);
        data.put("CHF", 2);
        data.put("CLP", 0);
        data.put("CNY", 0);
        data.put("COP", 0);
        data.put("CRC", 0);
        data.put("CUP", 2);
        data.put("CVE", 0);
        data.put("CZK", 0);
        data.put("DJF", 0);
        data.put("DKK", 0);
        data.put("DOP", 2);
        data.put("DZD", 0);
        data.put("EGP", 2);
        data.put("ERN", 0);
        data.put("ETB", 0);
        data.put("EUR", 2);
        data.put("FJD", 2);
        data.put("FKP", 2);
        data.put("GBP", 2);
        data.put("GEL", 2);
        data.put("GHS", 2);
        data.put("GIP", 2);
        data.put("GMD", 0);
        data.put("GNF", 0);
        data.put("GTQ", 2);
        data.put("GYD", 0);
        data.put("HKD", 0);
        data.put("HNL", 2);
        data.put("HTG", 0);
        data.put("HUF", 0);
        data.put("IDR", 0);
        data.put("ILS", 0);
        data.put("INR", 0);
        data.put("IQD", 3);
        data.put("IRR", 0);
        data.put("ISK", 0);
        data.put("JMD", 0);
        data.put("JOD", 2);
        data.put("JPY", 0);
        data.put("KES", 0);
        data.put("KGS", 0);
        data.put("KHR", 0);
        data.put("KMF", 0);
        data.put("KPW", 0);
        data.put("KRW", 0);
        data.put("KWD", 3);
        data.put("KYD", 2);
        data.put("KZT", 0);
        data.put("LAK", 0);
        data.put("LBP", 0);
        data.put("LKR", 0);
        data.put("LRD", 0);
        data.put("LSL", 2);
        data.put("LYD", 3);
        data.put("MAD", 0);
        data.put("MDL", 0);
        data.put("MGA", 0);
        data.put("MKD", 0);
        data.put("MMK", 0);
        data.put("MNT", 0);
        data.put("MOP", 0);
        data.put("MRO", 0);
        data.put("MRU", 2);
        data.put("MUR", 0);
        data.put("MVR", 0);
        data.put("MWK", 0);
        data.put("MXN", 0);
        data.put("MYR", 2);
        data.put("MZN", 0);
        data.put("NAD", 2);
        data.put("NGN", 0);
        data.put("NIO", 2);
        data.put("NOK", 0);
        data.put("NPR", 0);
        data.put("NZD", 2);
        data.put("OMR", 3);
        data.put("PAB", 2);
        data.put("PEN", 2);
        data.put("PGK", 2);
        data.put("PHP", 0);
        data.put("PKR", 0);
        data.put("PLN", 2);
        data.put("PYG", 0);
        data.put("QAR", 2);
        data.put("RON", 2);
        data.put("RSD", 0);
        data.put("RUB", 0);
        data.put("RWF", 0);
        data.put("SAR", 2);
        data.put("SBD", 2);
        data.put("SCR", 0);
        data.put("SDG", 0);
        data.put("SEK", 0);
        data.put("SGD", 2);
        data.put("SHP", 2);
        data.put("SLE", 2);
        data.put("SOS", 0);
        data.put("SRD", 2);
        data.put("SSP", 2);
        data.put("STD", 0);
        data.put("STN", 2);
        data.put("SVC", 2);
        data.put("SYP", 0);
        data.put("SZL", 2);
        data.put("THB", 0);
        data.put("TJS", 0);
        data.put("TMT", 2);
        data.put("TND", 3);
        data.put("TOP", 2);
        data.put("TRY", 2);
        data.put("TTD", 0);
        data.put("TWD", 0);
        data.put("TZS", 0);
        data.put("UAH", 0);
        data.put("UGX", 0);
        data.put("USD", 2);
        data.put("UYU", 0);
        data.put("UZS", 0);
        data.put("VES", 2);
        data.put("VND", 0);
        data.put("VUV", 0);
        data.put("WST", 2);
        data.put("XAF", 0);
        data.put("XCD", 2);
        data.put("XOF", 0);
        data.put("XPF", 0);
        data.put("YER", 0);
        data.put("ZAR", 2);
        data.put("ZMW", 0);
        // A currency code that is in the dictionary but not listed here has its value set to null
        // when this handler runs.
        return data;
    }
}
