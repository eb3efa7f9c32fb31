/*
 * Builds a new Reservation from the first order of an OrderViewRS response. It records the order
 * ID, the owner and, when present, the original booking ID as TA_NDC record locators. It also
 * copies the flight's GDS account and operations properties and sets the booking PCC. The result
 * is stored under RESERVATION for later processors such as OrderViewRSParser.
 */
package com.evtavan.xtrip.server.gds.tandc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class OrderViewRSPreParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        OrderViewRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        // Only the first order is used; an empty order list makes get(0) throw an
        // IndexOutOfBoundsException.
        OrderViewRS.Order order = response.getOrderList().get(0);

        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        EntityContainer<TaNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Reservation reservation = new Reservation();
        String originalBookingId = TaNdcHelper.getOriginalBookingId(response);
        reservation.getGdsNameInfo().setOnlineGdsAccount(flight.getGdsAccount());
        CommonReservationGdsNameInfoHelper.setRecordLocator(
                reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORDER_ID, order.getOrderID());
        CommonReservationGdsNameInfoHelper.setRecordLocator(
                reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_OWNER, order.getOwner());
        // The original booking ID is optional; when the helper returns null, no locator of that
        // type is written.
        if (originalBookingId != null) {
            CommonReservationGdsNameInfoHelper.setRecordLocator(
                    reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORIGINAL_BOOKING_ID, originalBookingId);
        }
        reservation.getGdsOperationsProperties().addAll(flight.getGdsOperationsProperties());
        // The booking PCC is chosen by TaNdcHelper from the GDS parameters and the account's
        // primary PCC.
        CommonReservationGdsNameInfoHelper.setBookingPcc(reservation, GdsName.TA_NDC,
                TaNdcHelper.getBookingPcc(gdsParameters,
                        gdsAccountCtr.getEntity().getPrimaryPCC()));
        // Storing the reservation here is what lets OrderViewRSParser read it, so this processor
        // must run before that one.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }

}
