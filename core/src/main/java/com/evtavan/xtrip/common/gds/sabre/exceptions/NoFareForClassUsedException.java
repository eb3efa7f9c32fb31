package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * No fare exists for a booked class. Sabre's text: "NO FARE FOR CLASS USED".
 */
public class NoFareForClassUsedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NoFareForClassUsedException() {
        // The host's text is the message; the other arguments stay null.
        super(null, null, "NO FARE FOR CLASS USED", null);
    }
}
