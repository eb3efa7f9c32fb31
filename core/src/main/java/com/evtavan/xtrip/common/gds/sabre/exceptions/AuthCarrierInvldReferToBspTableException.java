package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The carrier is not authorized for ticketing in BSP: its BSP table is to be looked at. Sabre's text: "AUTH CARRIER INVLD - REFER TO BSP TABLE-0166".
 */
public class AuthCarrierInvldReferToBspTableException extends Xeption {

    private static final long serialVersionUID = 1L;

    public AuthCarrierInvldReferToBspTableException() {
        // Starts like AuthCarrierInvldException's text and ends with the same -0166, so the full
        // text must be kept exactly.
        super(null, null, "AUTH CARRIER INVLD - REFER TO BSP TABLE-0166", null);
    }
}
