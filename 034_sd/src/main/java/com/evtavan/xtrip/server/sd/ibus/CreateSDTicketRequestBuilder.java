/*
 * Route step that builds the ticket creation request for a booking file. The title is a fixed
 * prefix plus the booking number, and the booking number and uid identify the order. The result
 * goes into the context under REQUEST_PARAMETERS, aimed at the create-ticket endpoint.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.sd.SDSettings;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDEndpoint;
import com.evtavan.xtrip.server.sd.SDHelper;
import com.evtavan.xtrip.server.sd.model.CreateTicketRequest;
import com.evtavan.xtrip.server.sd.model.SDParameters;

public class CreateSDTicketRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SDSettings settings = ctx.getMandatoryObject(IbusSDContextKeys.SETTINGS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusSDContextKeys.BOOKING_FILE);
        // The author is optional here and is read with getObject, so when it is absent the request
        // carries no author fields.
        SDHelper.Author ticketAuthor = ctx.getObject(IbusSDContextKeys.TICKET_AUTHOR);

        CreateTicketRequest request = CreateTicketRequest.builder().build();
        request.setTitle("Заказ №" + bookingFile.getEntity().getNumber());
        request.setSabreOrderId(bookingFile.getEntity().getNumber());
        request.setSabreOrderUid(bookingFile.getUid());

        if (ticketAuthor != null) {
            request.setAuthorName(ticketAuthor.getName());
            request.setAuthorEmail(ticketAuthor.getEmail());
            request.setPersonUid(ticketAuthor.getUid());
        }

        // Only a resolvable customer organization supplies the client code. Unlike
        // SDHelper.getClientCode, there is no fallback to the reference caption.
        EntityReference<Organization> clientRef = bookingFile.getEntity().getCustomerProfile();

        if (clientRef != null) {
            EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(clientRef);
            if (clientCtr != null) {
                request.setServiceDeskExternalSystemCode(clientCtr.getEntity().getCode());
            }
        }

        SDParameters parameters = SDParameters.builder().build();
        parameters.setPayload(request);
        // The create path has no placeholder, so the URL is used exactly as createUrl returns it.
        parameters.setUrl(SDEndpoint.CREATE_TICKET.createUrl(settings.getServerAddress()));
        parameters.setMethod(SDEndpoint.CREATE_TICKET.getMethod());
        parameters.setResponseClass(SDEndpoint.CREATE_TICKET.getResponseClass());
        ctx.putObject(IbusSDContextKeys.REQUEST_PARAMETERS, parameters);
    }

}
