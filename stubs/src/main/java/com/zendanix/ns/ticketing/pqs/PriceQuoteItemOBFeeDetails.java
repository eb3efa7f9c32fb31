package com.zendanix.ns.ticketing.pqs;

import java.math.BigDecimal;

/**
 * Stand-in for the Sabre web service message part class PriceQuoteItemOBFeeDetails, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class PriceQuoteItemOBFeeDetails {

    private PriceQuoteItemOBFeeDetails.Amount amount;
    private String type;

    public PriceQuoteItemOBFeeDetails.Amount getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public static class Amount {

        private BigDecimal decimal;

        public BigDecimal getDecimal() {
            return decimal;
        }
    }
}
