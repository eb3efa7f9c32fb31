package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * A segment of the PNR has the status TK (a schedule change to be confirmed). Sabre's text: "TK STATUS".
 */
public class TkStatusException extends Xeption {

    private static final long serialVersionUID = 1L;

    public TkStatusException() {
        // The host's text is the message; the other arguments stay null.
        super(null, null, "TK STATUS", null);
    }
}
