package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the VAT
 * of a price: whether it applies and is included, its amount or percent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsVatComponent {

    private Boolean unknown;
    private Boolean included;
    private Boolean applicable;
    private BigDecimal amount;
    private BigDecimal percent;

    public Boolean isUnknown() {
        return unknown;
    }

    public Boolean isIncluded() {
        return included;
    }

    public Boolean isApplicable() {
        return applicable;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getPercent() {
        return percent;
    }
}
