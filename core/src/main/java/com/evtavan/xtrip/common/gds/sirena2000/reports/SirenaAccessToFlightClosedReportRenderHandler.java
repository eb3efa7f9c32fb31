package com.evtavan.xtrip.common.gds.sirena2000.reports;

/**
 * The report of the bookings refused because access to the flight is closed: the parts of its
 * template the prepared rows fill.
 */
public class SirenaAccessToFlightClosedReportRenderHandler {

    /**
     * The batches of the report's rows, by name.
     */
    public enum Definitions {
        /**
         * The constant's name is the batch's name, so renaming it renames the batch.
         */
        REPORT
    }
}
