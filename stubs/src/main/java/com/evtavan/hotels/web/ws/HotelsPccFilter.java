package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the PCCs
 * whose data count.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsPccFilter {

    private List<String> pcc = new ArrayList<>();

    public List<String> getPcc() {
        return pcc;
    }
}
