/*
 * Route step that builds an event request from the message, event code, ticket code and booking
 * number in the context. It stores the parameters for the event endpoint under REQUEST_PARAMETERS.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDEndpoint;
import com.evtavan.xtrip.server.sd.model.EventRequest;
import com.evtavan.xtrip.server.sd.model.SDParameters;

public class EventRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SDSettings settings = ctx.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        String code = ctx.getMandatoryObject(IbusSDContextKeys.CODE);
        String text = ctx.getMandatoryObject(IbusSDContextKeys.MESSAGE);
        String eventCode = ctx.getMandatoryObject(IbusSDContextKeys.EVENT_CODE);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusSDContextKeys.BOOKING_FILE);

        EventRequest request = EventRequest.builder().build();
        request.setText(text);
        // The ticket code must be a decimal integer string: "42" becomes 42, while a non-numeric
        // code makes Integer.valueOf throw NumberFormatException.
        request.setTicketId(Integer.valueOf(code));
        // The order is identified only by the booking number, unlike the create request, which
        // sends both the number and the uid.
        request.setOrderId(bookingFile.getEntity().getNumber());
        request.setEventType(eventCode);

        SDParameters parameters = SDParameters.builder().build();
        parameters.setPayload(request);
        parameters.setUrl(String.format(SDEndpoint.EVENT.createUrl(settings.getServerAddress()), code));
        parameters.setMethod(SDEndpoint.EVENT.getMethod());
        parameters.setResponseClass(SDEndpoint.EVENT.getResponseClass());
        ctx.putObject(IbusSDContextKeys.REQUEST_PARAMETERS, parameters);
    }

}
