package com.evtavan.xtrip.common.incidents;

/**
 * Marks an exception that may ask not to be reported to the incidents log.
 */
public interface IncidentsIgnorableException {

    /**
     * True suppresses the report even when this exception is only a cause of the reported one.
     */
    boolean isIgnoreIncidents();
}
