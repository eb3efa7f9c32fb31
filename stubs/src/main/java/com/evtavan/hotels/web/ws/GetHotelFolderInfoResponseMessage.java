package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * response message with the folder of a hotel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GetHotelFolderInfoResponseMessage {

    private GetHotelFolderInfoResponse response;

    public GetHotelFolderInfoResponse getResponse() {
        return response;
    }
}
