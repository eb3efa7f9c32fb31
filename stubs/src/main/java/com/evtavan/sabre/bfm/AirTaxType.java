package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class AirTaxType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class AirTaxType {

    private CurrencyAmountGroup currencyAmountGroup;
    private String taxCode;

    public CurrencyAmountGroup getCurrencyAmountGroup() {
        return currencyAmountGroup;
    }

    public String getTaxCode() {
        return taxCode;
    }
}
