package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class OBFeeType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OBFeeType {

    private CurrencyAmountGroup currencyAmountGroup;

    public CurrencyAmountGroup getCurrencyAmountGroup() {
        return currencyAmountGroup;
    }
}
