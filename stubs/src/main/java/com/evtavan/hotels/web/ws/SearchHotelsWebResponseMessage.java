package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * response message of a search of hotels.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchHotelsWebResponseMessage {

    private SearchHotelsWebResponse response;

    public SearchHotelsWebResponse getResponse() {
        return response;
    }
}
