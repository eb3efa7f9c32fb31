/*
 * Stores booking-file operation parameters in the context with saving switched on. The operation
 * name comes from the "operation-name" configuration entry, so configure must run before process
 * or the name stays null.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class CreateSaveBookingParameters extends BaseProcessor {

    private String operationName;

    @Override
    public void configure(Map<String, String> parameters) {
        operationName = parameters.get("operation-name");
    }


    @Override
    public void process(MessageContext ctx) throws Exception {
        BookingFileOperationParameters parameters = new BookingFileOperationParameters();
        parameters.setOperationName(operationName);
        parameters.setSaveBookingFile(true);
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS, parameters);
    }
}
