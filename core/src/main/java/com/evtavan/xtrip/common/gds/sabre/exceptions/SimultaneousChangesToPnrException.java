package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The PNR was changed elsewhere at the same time: it is to be ignored and read again. Sabre's text: "SIMULTANEOUS CHANGES TO PNR - USE IR TO IGNORE AND RETRIEVE PNR".
 */
public class SimultaneousChangesToPnrException extends Xeption {

    private static final long serialVersionUID = 1L;

    public SimultaneousChangesToPnrException() {
        // Text kept as sent, including the IR entry it names.
        super(null, null, "SIMULTANEOUS CHANGES TO PNR - USE IR TO IGNORE AND RETRIEVE PNR", null);
    }
}
