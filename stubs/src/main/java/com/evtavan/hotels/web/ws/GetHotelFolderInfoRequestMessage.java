package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request message for the folder of a hotel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GetHotelFolderInfoRequestMessage {

    private GetHotelFolderInfoRequest params;

    public GetHotelFolderInfoRequest getParams() {
        return params;
    }

    public void setParams(GetHotelFolderInfoRequest value) {
        params = value;
    }
}
