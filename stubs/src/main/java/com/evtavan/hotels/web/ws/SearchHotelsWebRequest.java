package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a search
 * of hotels by name, location and country.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchHotelsWebRequest extends HotelsRequest {

    private Provider provider;
    private String namePattern;
    private HotelsReference locationReference;
    private HotelsReference countryReference;
    private Integer limit;
    private Integer offset;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setNamePattern(String value) {
        namePattern = value;
    }

    public void setLocationReference(HotelsReference value) {
        locationReference = value;
    }

    public void setCountryReference(HotelsReference value) {
        countryReference = value;
    }

    public void setLimit(Integer value) {
        limit = value;
    }

    public void setOffset(Integer value) {
        offset = value;
    }
}
