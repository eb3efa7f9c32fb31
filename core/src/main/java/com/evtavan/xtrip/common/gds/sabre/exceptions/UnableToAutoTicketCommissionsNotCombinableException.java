package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The price cannot be ticketed automatically: its commissions are not combinable. Sabre's text: "UNABLE TO AUTO TICKET - COMMISSIONS NOT COMBINABLE".
 */
public class UnableToAutoTicketCommissionsNotCombinableException extends Xeption {

    private static final long serialVersionUID = 1L;

    public UnableToAutoTicketCommissionsNotCombinableException() {
        // Text kept exactly, including the hyphen and spacing.
        super(null, null, "UNABLE TO AUTO TICKET - COMMISSIONS NOT COMBINABLE", null);
    }
}
