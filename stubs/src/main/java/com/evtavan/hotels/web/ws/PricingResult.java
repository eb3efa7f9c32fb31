package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * prices of the offers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PricingResult extends ResponseWithErrorWS {

    private List<PricingResultItem> pricingResultItem = new ArrayList<>();

    public List<PricingResultItem> getPricingResultItem() {
        return pricingResultItem;
    }
}
