/*
 * Error type that passes only the code REFUNDS_NOT_ALLOWED to Xeption and leaves its other
 * constructor arguments null.
 */
package com.evtavan.xtrip.server.gds.tandc.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

public class RefundProhibitedForFarePrefixException extends Xeption {
    public RefundProhibitedForFarePrefixException() {
        super(null, null, "REFUNDS_NOT_ALLOWED", null);
    }
}
