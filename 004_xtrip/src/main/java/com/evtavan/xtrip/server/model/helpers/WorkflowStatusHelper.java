/*
 * Contract for deriving a booking file's workflow status; each implementation decides how.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.WorkflowStatus;

public interface WorkflowStatusHelper {

    WorkflowStatus workflowStatusByProducts(BookingFile bookingFile);
}
