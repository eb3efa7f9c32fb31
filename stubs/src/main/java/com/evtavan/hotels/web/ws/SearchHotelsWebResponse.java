package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * hotels found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchHotelsWebResponse extends HotelsResponse {

    private List<HotelInfo> hotel = new ArrayList<>();

    public List<HotelInfo> getHotel() {
        return hotel;
    }
}
