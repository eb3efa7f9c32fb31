package com.evtavan.bof.midoffice.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Whether the operation on a booking file asks for the booking file to be saved
 * (BOOKING_FILE_OPERATION_PARAMETERS, which the operation's steps set): "true" or "false".
 */
public class IsSaveBookingFileProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The routes branch on the key "true" or "false".
        BookingFileOperationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
        return Boolean.toString(parameters.isSaveBookingFile());
    }
}
