package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an amount
 * in a currency, or an unknown amount, and its breakdown by days.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsMoney {

    private BigDecimal amount;
    private String currency;
    private Boolean unknown;
    private List<HotelsMoney> breakdown = new ArrayList<>();

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Boolean isUnknown() {
        return unknown;
    }

    public List<HotelsMoney> getBreakdown() {
        return breakdown;
    }
}
