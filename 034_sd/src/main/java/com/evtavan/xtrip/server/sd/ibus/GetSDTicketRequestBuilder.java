/*
 * Builds the request parameters for fetching the ticket linked to a booking file. URL, HTTP method
 * and response class all come from the GET_TICKET endpoint, and the result goes under
 * REQUEST_PARAMETERS, where the HTTP request builder reads it.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDEndpoint;
import com.evtavan.xtrip.server.sd.model.SDParameters;

public class GetSDTicketRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        SDSettings settings=context.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        EntityContainer<BookingFile> bookingFile=context.getMandatoryObject(IbusSDContextKeys.BOOKING_FILE);
        SDParameters parameters= SDParameters.builder().build();
        // The URL built from the server address is used as a format template, and the booking file
        // number is filled into it.
        parameters.setUrl(String.format(SDEndpoint.GET_TICKET.createUrl(settings.getServerAddress()),
                bookingFile.getEntity().getNumber()));
        parameters.setMethod(SDEndpoint.GET_TICKET.getMethod());
        parameters.setResponseClass(SDEndpoint.GET_TICKET.getResponseClass());
        context.putObject(IbusSDContextKeys.REQUEST_PARAMETERS,parameters);
    }

}
