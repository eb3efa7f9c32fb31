package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The entry is not allowed in this city (PCC). Sabre's text: "NOT ALLOWED THIS CITY".
 */
public class NotAllowedThisCityException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NotAllowedThisCityException() {
        // The host's text is kept exactly; the other arguments stay null.
        super(null, null, "NOT ALLOWED THIS CITY", null);
    }
}
