/*
 * Copies identifiers from an order-view response onto the reservation as TA_NDC record locators,
 * but only when the helper finds an original booking id in that response. The order id and the
 * owner come from the first order in the list. The same order id is then attached to the
 * reservation's air products.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UpdateBookingIdProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderViewRS response = (OrderViewRS) ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);

        String originalBookingId = TaNdcHelper.getOriginalBookingId(response);
        // With no original booking id the reservation is left unchanged, so none of the three
        // record locators is written.
        if (originalBookingId != null) {
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORDER_ID, response.getOrderList().get(0).getOrderID());
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_OWNER, response.getOrderList().get(0).getOwner());
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORIGINAL_BOOKING_ID, originalBookingId);
            // Runs after the locators are set and reuses the first order's id, so the air products
            // and the order-id locator carry the same value.
            TaNdcHelper.addOrderIdToAirProducts(reservation, response.getOrderList().get(0).getOrderID());
        }
    }
}
