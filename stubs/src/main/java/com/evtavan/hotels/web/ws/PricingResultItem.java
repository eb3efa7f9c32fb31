package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * prices of an offer, the reservation made and the fields of the guests it needs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PricingResultItem {

    private ReservationResult reservationResult;
    private List<PricingItem> pricingItem = new ArrayList<>();
    private List<GuestField> mandatoryGuestField = new ArrayList<>();
    private boolean cancellationPolicyCostsMayChange;

    public ReservationResult getReservationResult() {
        return reservationResult;
    }

    public List<PricingItem> getPricingItem() {
        return pricingItem;
    }

    public List<GuestField> getMandatoryGuestField() {
        return mandatoryGuestField;
    }

    public boolean isCancellationPolicyCostsMayChange() {
        return cancellationPolicyCostsMayChange;
    }
}
