package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The carrier's schedules of the date are not loaded yet. Sabre's text: "SCHEDULES NOT YET AVAILABLE FOR THIS CARRIER/DATE".
 */
public class SchedulesNotYetAvailableForThisCarrierDateException extends Xeption {

    private static final long serialVersionUID = 1L;

    public SchedulesNotYetAvailableForThisCarrierDateException() {
        // Text kept exactly, including the slash between CARRIER and DATE.
        super(null, null, "SCHEDULES NOT YET AVAILABLE FOR THIS CARRIER/DATE", null);
    }
}
