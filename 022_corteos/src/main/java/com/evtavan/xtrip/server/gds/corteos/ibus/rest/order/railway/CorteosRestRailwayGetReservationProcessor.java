/*
 * Finds the reservation in the booking file that belongs to the current railway transaction, or
 * creates and fills a new one, and puts the result into the context under RESERVATION. Matching
 * uses the transaction id as a record locator for the context's GDS name. A new reservation takes
 * its date and Corteos order id from the reserve, and its subagency, sales point and agent from
 * optional context values, any of which may be null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestRailwayGetReservationProcessor extends BaseProcessor {

    /**
     * Находит бронирование транзакции в путевом листе или создаёт новое.
     *
     * @param ctx контекст сообщения
     */
    @SuppressWarnings("Duplicates")
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestTransaction transaction = (CorteosRestTransaction) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_TRANSACTION);

        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        GdsName gdsName = (GdsName) ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType type = (RecordLocatorType) ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        EntityReference<Organization> subagency = (EntityReference<Organization>) ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = (EntityReference<SalesPoint>) ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = (EntityReference<Person>) ctx.getObject(IbusCorteosContextKeys.AGENT);
        // With a null transaction id nothing can match, so a new reservation is created. If
        // several reservations carry the locator, the first one found is used.
        Reservation reservation = bookingFile.getEntity().getReservations().stream().filter(res -> transaction.getTransactionID() != null && CommonReservationGdsNameInfoHelper.containsRecordLocator(res, transaction.getTransactionID().toString(), gdsName)).findFirst().orElse(null);

        if (reservation == null) {
            reservation = new Reservation();
            // The reservation is added to the booking file before it is filled, so the object in
            // the file is the one updated below.
            BookingHelper.addReservation(bookingFile.getEntity(), reservation);
            // Without a transaction id, the new reservation gets no record locator at all.
            if (transaction.getTransactionID() != null) {
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, type, transaction.getTransactionID().toString());
            }
            reservation.setResDate(simpleReserve.getCreated());
            reservation.setSubagency(subagency);
            reservation.setSalesPoint(salesPoint);
            reservation.setBookingAgent(agent);
            // Marks the reservation as a Corteos one and stores the order id from the reserve
            // alongside it.
            reservation.setType(ReservationType.CORTEOS);
            reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getCorteosId());
        }
        // A reservation that already existed is passed on as it was; none of its fields are
        // refreshed from the reserve.
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }

}
