package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The session's work area (AAA) holds no PNR. Sabre's text: "No PNR in AAA".
 */
public class NoPnrInAaaException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NoPnrInAaaException() {
        // Unlike the other texts, this one is in mixed case; keep its case.
        super(null, null, "No PNR in AAA", null);
    }
}
