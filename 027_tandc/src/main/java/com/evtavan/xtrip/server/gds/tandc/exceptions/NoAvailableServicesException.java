/*
 * Error type that passes only the code NO_AVAILABLE_SERVICES to Xeption and leaves its other
 * constructor arguments null.
 */
package com.evtavan.xtrip.server.gds.tandc.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

public class NoAvailableServicesException extends Xeption {
    public NoAvailableServicesException() {
        super(null, null, "NO_AVAILABLE_SERVICES", null);
    }
}
