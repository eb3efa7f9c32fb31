package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the room
 * of an offer, its names and signature.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsRoom {

    private String signature;
    private String baseRoomName;
    private String roomName;
    private String providerName;

    public String getSignature() {
        return signature;
    }

    public String getBaseRoomName() {
        return baseRoomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getProviderName() {
        return providerName;
    }
}
