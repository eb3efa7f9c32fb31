/*
 * Creates a Corteos-type reservation in the booking file for the reserve being imported. It stores
 * the reservation in the context under RESERVATION, where the product processor attaches the taxi
 * product to it. The taxi order id becomes the default record locator, the reserve's creation date
 * becomes the reservation date, and the reserve id becomes the Corteos order id. Subagency, sales
 * point and agent come from optional context objects and may be null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosOrder;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

public class CorteosYandexTaxiCreateReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosOrder order = ctx.getMandatoryObject(IbusCorteosContextKeys.YANDEX_TAXI_ORDER);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        Reservation reservation = new Reservation();
        BookingHelper.addReservation(bookingFile.getEntity(), reservation);
        // The second argument is passed as null; the locator value is the taxi order id, the same
        // value the product gets as its system number.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, null, RecordLocatorType.DEFAULT, order.getOrderId());  //чтобы добавить номер брони
        reservation.setResDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        // Only the subagency is set on the reservation; the agency is read and set on the product
        // by the product processor.
        reservation.setSubagency(subagency);
        reservation.setSalesPoint(salesPoint);
        reservation.setBookingAgent(agent);
        reservation.setType(ReservationType.CORTEOS);
        // Two ids are kept apart here: the reserve id identifies the Corteos order, while the taxi
        // order id serves as the record locator.
        reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }
}
