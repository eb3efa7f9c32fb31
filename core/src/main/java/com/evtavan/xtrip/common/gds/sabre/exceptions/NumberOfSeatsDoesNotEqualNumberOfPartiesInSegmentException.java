package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The seats of a segment are not as many as the passengers of the PNR. Sabre's text: "NUMBER OF SEATS DOES NOT EQUAL NUMBER IN PARTY FOR SEGMENT".
 */
public class NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException() {
        // The host's text says NUMBER IN PARTY, unlike the class name; keep the text as sent.
        super(null, null, "NUMBER OF SEATS DOES NOT EQUAL NUMBER IN PARTY FOR SEGMENT", null);
    }
}
