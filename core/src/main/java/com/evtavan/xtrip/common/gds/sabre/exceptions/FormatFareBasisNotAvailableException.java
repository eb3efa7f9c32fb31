package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The fare basis asked for is not available. Sabre's text: "FORMAT FARE BASIS NOT AVAILABLE".
 */
public class FormatFareBasisNotAvailableException extends Xeption {

    private static final long serialVersionUID = 1L;

    public FormatFareBasisNotAvailableException() {
        // Text kept exactly as the host sends it, with no cause attached.
        super(null, null, "FORMAT FARE BASIS NOT AVAILABLE", null);
    }
}
