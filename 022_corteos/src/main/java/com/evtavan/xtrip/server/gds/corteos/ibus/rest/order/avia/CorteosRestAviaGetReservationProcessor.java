/*
 * Finds or creates the booking-file reservation for the itinerary's record locator and stores it
 * under RESERVATION. It relies on the GDS name and locator type put into the context earlier.
 * Subagency, sales point and agent may be absent and are then set as null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestAviaGetReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestItinerary itinerary = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType type = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        // A reservation counts as the same when it already holds this locator for the given GDS
        // name. The first such reservation is reused as is, and none of its fields are updated.
        Reservation reservation = bookingFile.getEntity().getReservations().stream()
                .filter(res -> CommonReservationGdsNameInfoHelper.containsRecordLocator(res, itinerary.getLocator(), gdsName))
                .findFirst().orElse(null);
        // A new reservation is added to the booking file before its locator, creation date, agency
        // data, CORTEOS type and Corteos order id are set.
        if (reservation == null){
            reservation = new Reservation();
            BookingHelper.addReservation(bookingFile.getEntity(), reservation);
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, type, itinerary.getLocator());
            reservation.setResDate(simpleReserve.getCreated());
            reservation.setSubagency(subagency);
            reservation.setSalesPoint(salesPoint);
            reservation.setBookingAgent(agent);
            reservation.setType(ReservationType.CORTEOS);
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());
        }
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }
}
