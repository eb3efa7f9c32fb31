package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * Repricing found no corporate negotiated fares. Sabre's text: "REPRICE - NO CORPORATE NEGOTIATED FARES EXIST".
 */
public class RepriceNoCorporateNegotiatedFaresExistException extends Xeption {

    private static final long serialVersionUID = 1L;

    public RepriceNoCorporateNegotiatedFaresExistException() {
        // Text kept exactly, including the REPRICE prefix and the hyphen.
        super(null, null, "REPRICE - NO CORPORATE NEGOTIATED FARES EXIST", null);
    }
}
