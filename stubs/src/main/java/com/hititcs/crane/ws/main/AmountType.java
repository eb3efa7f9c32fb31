package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): an amount, in
 * its currency.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AmountType {

    private Double value;
    private CurrencyType currency;

    public Double getValue() {
        return value;
    }

    public CurrencyType getCurrency() {
        return currency;
    }
}
