package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request to update the profile of a client.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdateProfileParams {

    private ClientProfile clientProfile;

    public void setClientProfile(ClientProfile value) {
        clientProfile = value;
    }
}
