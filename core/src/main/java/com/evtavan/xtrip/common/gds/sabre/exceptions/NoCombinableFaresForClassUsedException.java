package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * No combinable fares exist for the booked classes. Sabre's text: "NO COMBINABLE FARES FOR CLASS USED".
 */
public class NoCombinableFaresForClassUsedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NoCombinableFaresForClassUsedException() {
        // Different from NoFareForClassUsedException's text; keep both exactly as sent.
        super(null, null, "NO COMBINABLE FARES FOR CLASS USED", null);
    }
}
