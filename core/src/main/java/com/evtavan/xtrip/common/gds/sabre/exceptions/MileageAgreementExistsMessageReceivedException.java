package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The airline answered that a frequent flyer mileage agreement exists for the card. Sabre's text: "FF MILEAGE AGREEMENT EXISTS".
 */
public class MileageAgreementExistsMessageReceivedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public MileageAgreementExistsMessageReceivedException() {
        // Text kept exactly; it speaks of the FF mileage agreement, not of the card number.
        super(null, null, "FF MILEAGE AGREEMENT EXISTS", null);
    }
}
