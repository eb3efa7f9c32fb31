/*
 * Creates the reservation for an Aeroexpress order inside the booking file and publishes it under
 * RESERVATION, where the refund product processor requires it. The record-locator kind and GDS
 * name are optional context values, normally set by the GDS-name processor, while the booking
 * file, supplier record and parsed request are mandatory. Subagency, sales point and agent are
 * copied as they are, so they stay null when absent from the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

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
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress.CorteosAeroexpressRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressCreateReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosAeroexpressRequest aeroexpressRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.AEROEXPRESS_REQUEST);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType locatorType = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);

        Reservation reservation = new Reservation();
        // The reservation is added to the booking file before its fields are set, so the file
        // holds this same object while the method fills it in.
        BookingHelper.addReservation(bookingFile.getEntity(), reservation);

        // The locator comes from the engine section when present, otherwise from the provider
        // order id; if neither is present, no record locator is set.
        if (aeroexpressRequest.getAeroexpress() != null && aeroexpressRequest.getAeroexpress().getAeroexpressEngine() != null) {
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, locatorType, aeroexpressRequest.getAeroexpress().getAeroexpressEngine().getAeroexpressLocator());
        } else if (aeroexpressRequest.getProviderOrderId() != null) {
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, gdsName, locatorType, aeroexpressRequest.getProviderOrderId());
        }
        reservation.setResDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        reservation.setSubagency(subagency);
        reservation.setSalesPoint(salesPoint);
        reservation.setBookingAgent(agent);
        reservation.setType(ReservationType.CORTEOS);
        // Keeps the supplier's reserve id on the reservation so the order can be matched to the
        // supplier record.
        reservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());
        ctx.putObject(IbusCorteosContextKeys.RESERVATION, reservation);
    }
}
