package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * client ids of a search at Sabre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsSabreClientIds {

    private List<String> contractedId = new ArrayList<>();
    private List<String> negotiatedId = new ArrayList<>();

    public List<String> getContractedId() {
        return contractedId;
    }

    public List<String> getNegotiatedId() {
        return negotiatedId;
    }
}
