package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The PNR has no itinerary, so its transaction cannot be ended. Sabre's text: "ITINERARY REQUIRED TO COMPLETE TRANSACTION".
 */
public class ItineraryRequiredToCompleteTransactionException extends Xeption {

    private static final long serialVersionUID = 1L;

    public ItineraryRequiredToCompleteTransactionException() {
        // The host's text is the only argument; the cause and the others stay null.
        super(null, null, "ITINERARY REQUIRED TO COMPLETE TRANSACTION", null);
    }
}
