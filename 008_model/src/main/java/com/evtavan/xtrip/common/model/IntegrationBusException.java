/*
 * Signals a failure of the integration bus itself. Every constructor passes null for Xeption's
 * first two arguments and supplies only a message and a cause. With only a cause, the message is
 * the cause's toString, or null when the cause is null.
 */
package com.evtavan.xtrip.common.model;

/**
 * Failure of the integration bus itself (unknown route or adapter, shutdown).
 */
public class IntegrationBusException extends Xeption {

    private static final long serialVersionUID = 4032619185712233150L;

    public IntegrationBusException(String message) {
        super(null, null, message, null);
    }

    public IntegrationBusException(Throwable cause) {
        super(null, null, cause == null ? null : cause.toString(), cause);
    }

    public IntegrationBusException(String message, Throwable cause) {
        super(null, null, message, cause);
    }
}
