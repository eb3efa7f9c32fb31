package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The PNR has no form of payment. Sabre's text: "NEED FORM OF PAYMENT-0174".
 */
public class NeedFormOfPaymentException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NeedFormOfPaymentException() {
        // Text keeps its -0174 ending; the other arguments stay null.
        super(null, null, "NEED FORM OF PAYMENT-0174", null);
    }
}
