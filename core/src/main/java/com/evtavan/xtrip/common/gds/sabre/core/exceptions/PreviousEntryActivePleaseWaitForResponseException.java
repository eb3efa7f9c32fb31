package com.evtavan.xtrip.common.gds.sabre.core.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The previous entry of the session is still being processed; the entry is to be sent again
 * once it is answered. Sabre's text: "PREVIOUS ENTRY ACTIVE-PLEASE WAIT FOR RESPONSE".
 */
public class PreviousEntryActivePleaseWaitForResponseException extends Xeption {

    private static final long serialVersionUID = 1L;

    public PreviousEntryActivePleaseWaitForResponseException() {
        // The host's text is the only argument given; the others stay null.
        super(null, null, "PREVIOUS ENTRY ACTIVE-PLEASE WAIT FOR RESPONSE", null);
    }
}
