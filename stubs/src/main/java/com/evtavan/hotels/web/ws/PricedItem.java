package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an item
 * with a price (and its daily breakdown), its VAT and commission.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PricedItem {

    private HotelsMoney price;
    private boolean vat;
    private HotelsVatComponent vatComponent;
    private BigDecimal vatAmount;
    private HotelsMoney totalPrice;
    private Commission commission;

    public HotelsMoney getPrice() {
        return price;
    }

    public boolean isVat() {
        return vat;
    }

    public HotelsVatComponent getVatComponent() {
        return vatComponent;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public HotelsMoney getTotalPrice() {
        return totalPrice;
    }

    public Commission getCommission() {
        return commission;
    }
}
