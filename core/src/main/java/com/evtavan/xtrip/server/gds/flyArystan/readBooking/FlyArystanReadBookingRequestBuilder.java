/*
 * Builds the Crane readBooking request for a reservation and stores it under WS_REQUEST for the
 * invoker step. RESERVATION and GDS_ACCOUNT must both be in the context. The reservation's
 * FlyArystan ID and reference ID record locators go into one booking reference, and the call is
 * addressed to the account's service URL.
 */
package com.evtavan.xtrip.server.gds.flyArystan.readBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.gds.flyArystan.FlyArystanGdsAccount;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsRequest;
import com.hititcs.crane.ws.main.AirBookingReadRequest;
import com.hititcs.crane.ws.main.BookingReferenceIDType;
import com.hititcs.crane.ws.main.CraneService;

/**
 * Builds the request (WS_REQUEST) that reads the booking of the reservation (RESERVATION: its
 * FlyArystan record locator and reference number) from the Crane web service of the GDS account
 * (GDS_ACCOUNT).
 */
public class FlyArystanReadBookingRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusBookingContextKeys.RESERVATION);
        EntityContainer<FlyArystanGdsAccount> account = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        BookingReferenceIDType reference = new BookingReferenceIDType();
        // Two separate locators are sent, the ID and the reference ID, each looked up under the
        // FLY_ARYSTAN GDS name.
        reference.setID(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, GdsName.FLY_ARYSTAN, RecordLocatorType.FLY_ARYSTAN_ID));
        reference.setReferenceID(CommonReservationGdsNameInfoHelper.getRecordLocator(reservation, GdsName.FLY_ARYSTAN,
                RecordLocatorType.FLY_ARYSTAN_REFERENCE_ID));
        AirBookingReadRequest read = new AirBookingReadRequest();
        read.setBookingReferenceID(reference);
        WsRequest request = new WsRequest();
        request.setEndpointAddress(account.getEntity().getServiceUrl());
        // With the service class and method name, the invoker finds readBooking on the service's
        // port, sends the payload as its arg0 argument, and reads the answer as that method's
        // return type.
        request.setServiceClass(CraneService.class);
        request.setMethodName("readBooking");
        request.setPayload(read);
        ctx.putObject(IBusWsContextKeys.WS_REQUEST, request);
    }
}
