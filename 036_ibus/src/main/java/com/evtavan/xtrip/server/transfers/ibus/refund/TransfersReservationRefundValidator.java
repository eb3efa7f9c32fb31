/*
 * Checks that a refund of transfer products is allowed before it goes ahead. It reads the products
 * to refund and their reservation from the message context, keeps only the Transfer products, and
 * passes them with the reservation to CommonTransfersHelper.isValidForRefund. If that check fails,
 * it throws a developer-level Xeption.
 */
package com.evtavan.xtrip.server.transfers.ibus.refund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.transfers.CommonTransfersHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class TransfersReservationRefundValidator extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        Collection<BaseProduct> products = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A null or empty product collection is rejected here, before any filtering, so the refund
        // check is never asked about nothing.
        if(products==null||products.isEmpty()) {
            throw Xeption.forDeveloper("Не указаны продукты к возврату");
        }
        // Products that are not transfers are dropped, so a collection holding only other product
        // types reaches the helper as an empty list.
        List<Transfer> transferProducts = BookingStreamHelper.getProductsStream(products.stream(),Transfer.class).collect(Collectors.toList());

        if(!CommonTransfersHelper.isValidForRefund(reservation, transferProducts)){
            throw Xeption.forDeveloper("Билет не может быть возвращен");
        }
    }
}
