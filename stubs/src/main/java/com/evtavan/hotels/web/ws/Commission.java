package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * commission of a reservation, an amount or a percentage.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Commission {

    private HotelsMoney amount;
    private BigDecimal percentage;

    public HotelsMoney getAmount() {
        return amount;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }
}
