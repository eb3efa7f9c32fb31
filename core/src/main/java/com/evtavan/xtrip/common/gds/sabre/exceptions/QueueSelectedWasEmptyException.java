package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The queue read holds no PNR. Sabre's text: "QUEUE SELECTED WAS EMPTY".
 */
public class QueueSelectedWasEmptyException extends Xeption {

    private static final long serialVersionUID = 1L;

    public QueueSelectedWasEmptyException() {
        // The host's text is the message; the other arguments stay null.
        super(null, null, "QUEUE SELECTED WAS EMPTY", null);
    }
}
