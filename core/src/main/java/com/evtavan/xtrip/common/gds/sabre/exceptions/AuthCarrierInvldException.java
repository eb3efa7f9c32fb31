package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The carrier is not authorized for ticketing in the agency's location. Sabre's text: "AUTH CARRIER INVLD-0166".
 */
public class AuthCarrierInvldException extends Xeption {

    private static final long serialVersionUID = 1L;

    public AuthCarrierInvldException() {
        // Shares the -0166 ending with AuthCarrierInvldException; only the BSP table wording tells
        // them apart.
        super(null, null, "AUTH CARRIER INVLD-0166", null);
    }
}
