package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an option
 * of an offer: its text, availability, price and VAT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsOption {

    private String text;
    private HotelsOptionAvailability availability;
    private Boolean includedInTariff;
    private HotelsMoney price;
    private HotelsVatComponent vatComponent;

    public String getText() {
        return text;
    }

    public HotelsOptionAvailability getAvailability() {
        return availability;
    }

    public Boolean isIncludedInTariff() {
        return includedInTariff;
    }

    public HotelsMoney getPrice() {
        return price;
    }

    public HotelsVatComponent getVatComponent() {
        return vatComponent;
    }
}
