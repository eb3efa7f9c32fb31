/*
 * Holds a GdsTraveller and a Traveller side by side so both can be passed as one value; the
 * constructor does not check either reference, and neither can be reassigned.
 */
package com.evtavan.xtrip.server.gds.ibus.createReservation.validation;

import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Traveller;

public class TravellerWrapper {

    private final GdsTraveller gdsTraveller;
    private final Traveller traveller;

    public TravellerWrapper(GdsTraveller gdsTraveller, Traveller traveller) {
        this.gdsTraveller = gdsTraveller;
        this.traveller = traveller;
    }

    public GdsTraveller getGdsTraveller() {
        return gdsTraveller;
    }

    public Traveller getTraveller() {
        return traveller;
    }

}
