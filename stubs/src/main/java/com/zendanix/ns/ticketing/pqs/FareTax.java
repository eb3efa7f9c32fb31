package com.zendanix.ns.ticketing.pqs;

import java.math.BigDecimal;

/**
 * Stand-in for the Sabre web service message part class FareTax, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class FareTax {

    private FareTax.Amount amount;
    private String code;

    public FareTax.Amount getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public static class Amount {

        private String currencyCode;
        private BigDecimal decimal;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public BigDecimal getDecimal() {
            return decimal;
        }
    }
}
