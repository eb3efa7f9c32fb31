/*
 * Finds or creates the reservation in the current booking file that a Corteos avia itinerary
 * belongs to, and publishes it under RESERVATION. It reads GDS_NAME, GDS_NAME_RULES_STATS and
 * RECORD_LOCATOR_TYPE, which the GDS-name processor writes, and BOOKING_FILE, which the
 * product-existence key provider writes, so those steps must run first. Optional keys are read
 * with getObject and may be null. An existing reservation is passed on unchanged; only a new one
 * is filled from the itinerary, the reserve and the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosItinerary;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

public class CorteosAviaGetReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosItinerary itinerary = (CorteosItinerary) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_ITINERARY);
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        GdsName gdsName = (GdsName) ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        GdsName gdsNameRulesStats = (GdsName) ctx.getObject(IbusCorteosContextKeys.GDS_NAME_RULES_STATS);
        RecordLocatorType recordLocatorType = (RecordLocatorType) ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        EntityReference<Organization> subagency = (EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = (EntityReference<SalesPoint>) ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT);
        // A reservation matches on the itinerary locator together with the GDS name, so the same
        // locator under another GDS name leads to a new reservation; the first match wins.
        Reservation reservation = bookingFile.getEntity().getReservations().stream()
                .filter(r -> CommonReservationGdsNameInfoHelper.containsRecordLocator(r, itinerary.getLocator(), gdsName))
                .findFirst().orElse(null);
        if (reservation == null) {
            reservation = new Reservation();
            // The reservation is attached to the booking file before its fields are set, and the
            // setters below change that same object.
            BookingHelper.addReservation(bookingFile.getEntity(), reservation);
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, recordLocatorType, itinerary.getLocator());
            // The GDS-name processor sets this key only for system id 17; for other ids the rules
            // and statistics GDS names are not set here.
            if (gdsNameRulesStats != null) {
                CommonReservationGdsNameInfoHelper.setRulesGdsName(reservation, gdsNameRulesStats);
                CommonReservationGdsNameInfoHelper.setStatisticsGdsName(reservation, gdsNameRulesStats);
            }
            reservation.setResDate(itinerary.getDateBooked());
            reservation.setSubagency(subagency);
            reservation.setSalesPoint(salesPoint);
            reservation.setBookingAgent(agent);
            reservation.setType(ReservationType.CORTEOS);
            // Links the new reservation to the Corteos order through the reserve id.
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
        }
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }
}
