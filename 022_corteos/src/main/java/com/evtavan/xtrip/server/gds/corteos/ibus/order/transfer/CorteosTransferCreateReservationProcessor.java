/*
 * Creates the Reservation for a transfer order and adds it to the booking file held in the
 * context. It takes the record locator, reservation date and Corteos order id from the reserve
 * record. It also reads the GDS name and locator type that CorteosTransferGetGdsNameProcessor puts
 * in the context. The new reservation is stored under RESERVATION for the product step that
 * follows.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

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
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.StableSimpleReserve;

/**
 * Creating reservation
 */
public class CorteosTransferCreateReservationProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        // Subagency, sales point, agent, GDS name and locator type are read with getObject and may
        // be null.
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        RecordLocatorType recordLocatorType = ctx.getObject(IbusCorteosContextKeys.RECORD_LOCATOR_TYPE);

        Reservation newReservation = new Reservation();
        // The reservation is attached to the booking file first, and the fields below are filled
        // in on the attached object.
        BookingHelper.addReservation(bookingFile.getEntity(), newReservation);

        // A record locator is set only when the locator has at least two "-"-separated parts. For
        // "123-456", IWAY takes "456" and BUSFER takes "123". Any other GDS name passes a null
        // locator to the helper.
        String[] locatorSplit = simpleReserve.getLocator().split("-");
        if (locatorSplit.length > 1) {
            String recordLocator = null;
            if (gdsName == GdsName.IWAY) {
                //Iway locator contains 2 parts
                recordLocator = locatorSplit[1];
            } else if (gdsName == GdsName.BUSFER) {
                recordLocator = locatorSplit[0];
            }
            CommonReservationGdsNameInfoHelper.setRecordLocator(newReservation, gdsName, recordLocatorType, recordLocator);
        }
        // The reserve's creation time is stored through toDateWithoutTimeZone, as the product's
        // issue date is in the product step.
        newReservation.setResDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        newReservation.setSubagency(subagency);
        newReservation.setSalesPoint(salesPoint);
        newReservation.setBookingAgent(agent);
        newReservation.setType(ReservationType.CORTEOS);
        // Keeps the Corteos reserve id on the reservation, which links it back to the external
        // order.
        newReservation.getCorteosSettings().setCorteosOrderId(simpleReserve.getIdReserve());

        ctx.putObject(IbusCorteosContextKeys.RESERVATION, newReservation);
    }
}
