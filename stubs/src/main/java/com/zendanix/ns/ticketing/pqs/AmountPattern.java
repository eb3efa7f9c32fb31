package com.zendanix.ns.ticketing.pqs;

/**
 * Stand-in for the Sabre web service message part class AmountPattern, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class AmountPattern {

    private String currencyCode;
    private String string;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getString() {
        return string;
    }
}
