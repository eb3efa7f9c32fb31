package com.evtavan.xtrip.common.gds.sirena2000.reports;

/**
 * The report of the bookings refused for want of seats (sale closed, class missing, no waiting
 * list): the parts of its template the prepared rows fill.
 */
public class SirenaSeatRejectsReportRenderHandler {

    /**
     * The batches of the report's rows, by name.
     */
    public enum Definitions {
        /**
         * The constant's name is the batch's name, so renaming it renames the batch too.
         */
        REPORT
    }
}
