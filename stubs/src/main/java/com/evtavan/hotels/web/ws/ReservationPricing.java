package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the price
 * of a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationPricing extends ResponseWithErrorWS {

    private PricingResultItem pricingResult;
    private boolean rollbackOnDisagree;
    private ReservationResult reservationResult;

    public PricingResultItem getPricingResult() {
        return pricingResult;
    }

    public boolean isRollbackOnDisagree() {
        return rollbackOnDisagree;
    }

    public ReservationResult getReservationResult() {
        return reservationResult;
    }
}
