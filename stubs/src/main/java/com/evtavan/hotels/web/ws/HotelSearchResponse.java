package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * hotels found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelSearchResponse {

    private Hotels hotels;

    public Hotels getHotels() {
        return hotels;
    }

    /**
     * The hotels of a search.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Hotels {

        private List<HotelInfo> hotel = new ArrayList<>();

        public List<HotelInfo> getHotel() {
            return hotel;
        }
    }
}
