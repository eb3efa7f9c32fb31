package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The itinerary of the PNR changed and is to be displayed again. Sabre's text: "ITIN CHANGED - REDISPLAY ITINERARY".
 */
public class ItineraryChangedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public ItineraryChangedException() {
        // The host's text is kept as is, including the hyphen and spacing.
        super(null, null, "ITIN CHANGED - REDISPLAY ITINERARY", null);
    }
}
