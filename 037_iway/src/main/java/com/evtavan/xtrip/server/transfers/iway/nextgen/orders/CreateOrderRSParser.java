/*
 * Reads the create-order response and writes the order data back onto the reservation in the
 * context and onto its first product, which must be a Transfer. Only the first result entry is
 * used: the reservation gets iway order-id and transaction record locators, and the product gets
 * the booker number plus the order id as its system number.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.orders;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CreateOrderRS;

/**
 * Message processor to parse response from the GDS system, containing information about created order.
 */
public class CreateOrderRSParser extends BaseProcessor {

    /**
     * Method to parse response from the GDS system, containing information about created order.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        CreateOrderRS response = (CreateOrderRS) ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Takes product 0 and casts it, so a reservation whose first product is not a Transfer
        // fails with ClassCastException, and an empty product list fails with
        // IndexOutOfBoundsException.
        Transfer product = (Transfer) reservation.getProducts().get(0);
        updateReservation(response.getResult().get(0), reservation);
        updateProduct(response.getResult().get(0), product);
    }

    private void updateReservation(CreateOrderRS.Result result, Reservation reservation) {
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.IWAY, RecordLocatorType.IWAY_ORDER_ID, result.getOrderId());
        // String.valueOf turns the transaction value into text for the same locator setter that
        // takes the order id directly.
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.IWAY, RecordLocatorType.IWAY_TRANSACTION, String.valueOf(result.getTransaction()));
    }

    private void updateProduct(CreateOrderRS.Result result, Transfer product) {
        product.setIwayBookerNumber(result.getBookerNumber());
        product.setSystemNumber(result.getOrderId());
    }
}
