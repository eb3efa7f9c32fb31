/*
 * Finds the reservation in the booking file whose record locator for the given GDS name equals the
 * order item's transaction id, or creates one and fills it from the order item and context values.
 * The simple reserve, order item and booking file are read as mandatory context entries. The GDS
 * name, locator type, subagency, sales point and agent are optional reads that may be null. The
 * chosen reservation is put back under RESERVATION for the steps that follow.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

/**
 * Процессор поиска или создания бронирования
 */
public class CorteosRailwayGetReservationProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosOrderItem orderItem = (CorteosOrderItem) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_ITEM);
        var bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        GdsName gdsName = (GdsName) ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType type = (RecordLocatorType) ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        EntityReference<Organization> subagency = (EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = (EntityReference<SalesPoint>) ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT);

        // The transaction id null check sits inside the filter, so an item without an id matches
        // no reservation and always gets a new one. The id is compared in its string form, and if
        // several reservations carry it the first one in the list is used.
        var reservation = bookingFile.getEntity().getReservations().stream()
                .filter(r -> orderItem.getIdTransaction() != null
                        && CommonReservationGdsNameInfoHelper.containsRecordLocator(r, orderItem.getIdTransaction().toString(), gdsName))
                .findFirst()
                .orElse(null);
        // Fields are filled only on creation; a reservation that is found is returned without any
        // change.
        if (reservation == null) {
            reservation = new Reservation();
            // The new reservation is added to the booking file before its fields are set, so it
            // belongs to this booking file even when no record locator is set below.
            BookingHelper.addReservation(bookingFile.getEntity(), reservation);
            // Without a transaction id, no record locator is set on the new reservation.
            if (orderItem.getIdTransaction() != null) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, type, orderItem.getIdTransaction().toString());
            }
            reservation.setResDate(orderItem.getReservationDate());
            reservation.setSubagency(subagency);
            reservation.setSalesPoint(salesPoint);
            reservation.setBookingAgent(agent);
            reservation.setTimeLimit(orderItem.getConfirmTimeLimit());
            reservation.setType(ReservationType.CORTEOS);
            // The Corteos order id comes from the simple reserve, not from the order item.
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
        }
        // Both found and new reservations are published under the same key, so later steps do not
        // need to know which path was taken.
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }
}
