package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * guarantees an offer accepts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GuaranteeList {

    private List<GuaranteeWS> guarantee = new ArrayList<>();

    public List<GuaranteeWS> getGuarantee() {
        return guarantee;
    }
}
