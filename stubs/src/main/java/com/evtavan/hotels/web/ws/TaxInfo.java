package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a tax of
 * an offer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TaxInfo {

    private String name;
    private HotelsMoney money;
    private boolean included;

    public String getName() {
        return name;
    }

    public HotelsMoney getMoney() {
        return money;
    }

    public boolean isIncluded() {
        return included;
    }
}
