package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a meal of
 * an offer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsMealplanOption extends HotelsOption {

    private String providerCode;
    private String providerName;
    private String baseMealCode;
    private String baseMealName;
    private String mealCode;
    private String mealName;
    private boolean exclusive;

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getBaseMealCode() {
        return baseMealCode;
    }

    public String getBaseMealName() {
        return baseMealName;
    }

    public String getMealCode() {
        return mealCode;
    }

    public String getMealName() {
        return mealName;
    }

    public boolean isExclusive() {
        return exclusive;
    }
}
