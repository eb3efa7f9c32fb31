package com.evtavan.sabre.bfm;

import java.math.BigDecimal;

/**
 * Stand-in for the Sabre web service message part class CurrencyAmountGroup, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CurrencyAmountGroup {

    private BigDecimal amount;
    private CurrencyAmountGroup.CurrencyCodeGroup currencyCodeGroup;

    public BigDecimal getAmount() {
        return amount;
    }

    public CurrencyAmountGroup.CurrencyCodeGroup getCurrencyCodeGroup() {
        return currencyCodeGroup;
    }

    public static class CurrencyCodeGroup {

        private String currencyCode;

        public String getCurrencyCode() {
            return currencyCode;
        }
    }
}
