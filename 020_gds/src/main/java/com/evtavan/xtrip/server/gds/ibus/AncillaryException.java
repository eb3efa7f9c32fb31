/*
 * Unchecked exception that reports itself, through isIgnoreIncidents, as one to ignore for
 * incidents. Its constructors only pass their arguments on to RuntimeException.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.incidents.IncidentsIgnorableException;

@SuppressWarnings("unused")
public class AncillaryException extends RuntimeException implements IncidentsIgnorableException {
    public AncillaryException() {
    }

    public AncillaryException(String message) {
        super(message);
    }

    public AncillaryException(String message, Throwable cause) {
        super(message, cause);
    }

    public AncillaryException(Throwable cause) {
        super(cause);
    }

    public AncillaryException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * The result is true for every instance, whatever message or cause it was built with.
     */
    @Override
    public boolean isIgnoreIncidents() {
        return true;
    }
}
