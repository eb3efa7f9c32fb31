package com.evtavan.xtrip.server.pg;

/**
 * Failure of an operation with a payment gateway.
 */
public class PGException extends RuntimeException {

    /**
     * Unchecked, so it passes through the connector's abstract methods, which declare no
     * exceptions.
     */
    private static final long serialVersionUID = 3508470426393446185L;

    public PGException(String message) {
        super(message);
    }

    public PGException(String message, Throwable cause) {
        super(message, cause);
    }
}
