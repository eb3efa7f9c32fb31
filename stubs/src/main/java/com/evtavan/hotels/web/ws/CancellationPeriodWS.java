package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a period
 * of a cancellation policy and the penalty of cancelling in it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CancellationPeriodWS {

    private String text;
    private boolean cancellable;
    private HotelsMoney penalty;
    private LocalDateTimeWS from;
    private LocalDateTimeWS to;

    public String getText() {
        return text;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public HotelsMoney getPenalty() {
        return penalty;
    }

    public LocalDateTimeWS getFrom() {
        return from;
    }

    public LocalDateTimeWS getTo() {
        return to;
    }
}
