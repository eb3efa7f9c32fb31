package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a meal,
 * its code, base meal and caption.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MealDictionaryEntry {

    private String code;
    private String baseMealCode;
    private String caption;

    public String getCode() {
        return code;
    }

    public String getBaseMealCode() {
        return baseMealCode;
    }

    public String getCaption() {
        return caption;
    }
}
