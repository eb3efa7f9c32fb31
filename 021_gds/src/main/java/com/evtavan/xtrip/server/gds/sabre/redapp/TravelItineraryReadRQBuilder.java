/*
 * Builds the travel itinerary read request and places it, along with its service action code, in
 * the message context for a later call step. If the context holds a reservation, the request asks
 * for the FULL subject area of that record, identified by its record locator. Otherwise it asks
 * for PRICE_QUOTE and FULL, stamps the current time and sets no identifier.
 */
package com.evtavan.xtrip.server.gds.sabre.redapp;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.res.tir.v310.TravelItineraryReadRQ;

import java.sql.Date;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.apache.commons.lang.StringUtils;

public class TravelItineraryReadRQBuilder extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation=(Reservation)ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        // The reservation is optional here. Its presence alone decides which request form is
        // built.
        TravelItineraryReadRQ request= reservation!=null?buildRequest(reservation):buildRequest();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD,request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE,"TravelItineraryReadRQ");
    }

    private TravelItineraryReadRQ buildRequest(Reservation reservation) {
        TravelItineraryReadRQ request=new TravelItineraryReadRQ();
        request.setVersion("3.10.0");
        TravelItineraryReadRQ.SubjectAreas sa = new TravelItineraryReadRQ.SubjectAreas();
        sa.getSubjectAreaList().add("FULL");
        request.setMessagingDetails(sa);
        if (reservation!=null) {
            String recordLocator=SabreHelper.getRecordLocator(reservation);
            // A blank locator stops the step with an admin-level Xeption before anything is
            // written to the context, so no request payload is left behind.
            if (StringUtils.isBlank(recordLocator))
                throw Xeption.forAdmin("В бронировании не указан PNR, операция невозможна");
            TravelItineraryReadRQ.UniqueID id = new TravelItineraryReadRQ.UniqueID();
            id.setID(recordLocator);
            request.setUniqueID(id);
        }
        return request;
    }
    private TravelItineraryReadRQ buildRequest() {
        TravelItineraryReadRQ request=new TravelItineraryReadRQ();
        // The current local time in the system default zone becomes an instant, so the timestamp
        // is the moment the request was built.
        request.setTimeStamp(Date.from(LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()));
        request.setVersion("3.10.0");
        TravelItineraryReadRQ.SubjectAreas sa = new TravelItineraryReadRQ.SubjectAreas();
        // This form requests price quotes in addition to the full record, unlike the reservation
        // form, which asks only for FULL.
        sa.getSubjectAreaList().add("PRICE_QUOTE");
        sa.getSubjectAreaList().add("FULL");
        request.setMessagingDetails(sa);
        return request;
    }
}
