/*
 * Error type that passes only the code NO_REFUNDS_FOR_BOOKING to Xeption and leaves its other
 * three constructor arguments null.
 */
package com.evtavan.xtrip.server.gds.tandc.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

public class RefundProhibitedForExchangedTripException extends Xeption {
    public RefundProhibitedForExchangedTripException() {
        super(null, null, "NO_REFUNDS_FOR_BOOKING", null);
    }
}
