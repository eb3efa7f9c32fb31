package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The price found does not meet the rules of its fare. Sabre's text: "FOLLOWING FARE RULES NOT MET".
 */
public class FareRulesNotMetException extends Xeption {

    private static final long serialVersionUID = 1L;

    public FareRulesNotMetException() {
        // The host's text is the message; the other arguments stay null.
        super(null, null, "FOLLOWING FARE RULES NOT MET", null);
    }
}
