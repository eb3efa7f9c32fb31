/*
 * Implements the workflow status lookup by returning the status already stored on the booking
 * file, without examining its products.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.WorkflowStatus;

public class XtripWorkflowStatusHelper implements WorkflowStatusHelper {
    @Override
    public WorkflowStatus workflowStatusByProducts(BookingFile bookingFile) {
        return bookingFile.getWorkflowStatus();
    }
}
