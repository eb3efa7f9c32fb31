package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request for the folder of a hotel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GetHotelFolderInfoRequest extends HotelsRequest {

    private Provider provider;
    private String hotelId;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setHotelId(String value) {
        hotelId = value;
    }
}
