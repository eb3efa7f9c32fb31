package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The PCC may not work in the PCC (city) it asked for. Sabre's text: "CITY NOT AUTH".
 */
public class CityNotAuthException extends Xeption {

    private static final long serialVersionUID = 1L;

    public CityNotAuthException() {
        // The host's text is kept exactly as sent, with no cause or other arguments.
        super(null, null, "CITY NOT AUTH", null);
    }
}
