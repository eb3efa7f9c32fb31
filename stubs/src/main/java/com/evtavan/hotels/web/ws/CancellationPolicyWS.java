package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * cancellation policy of an offer, its periods.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CancellationPolicyWS {

    private List<CancellationPeriodWS> period = new ArrayList<>();
    private boolean cancellableNow;
    private String text;

    public List<CancellationPeriodWS> getPeriod() {
        return period;
    }

    public boolean isCancellableNow() {
        return cancellableNow;
    }

    public String getText() {
        return text;
    }
}
