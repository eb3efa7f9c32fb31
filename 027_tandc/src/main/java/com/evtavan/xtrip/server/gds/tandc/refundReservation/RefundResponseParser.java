/*
 * Checks that a refund response confirms a refund for every air product of the reservation; it
 * changes nothing and only throws on failure. Both response kinds are checked the same way. Ticket
 * documents are keyed by the product system number taken from their ticket number. Each product's
 * system number is then looked up, and the document must pass TaNdcHelper.isRefund. A response of
 * any other type is accepted without checks.
 */
package com.evtavan.xtrip.server.gds.tandc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TicketDocument;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class RefundResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        if (response instanceof OrderCancelRS) {
            checkOrderCancelRS((OrderCancelRS) response, reservation);
        }
        if (response instanceof OrderViewRS) {
            checkOrderViewRS((OrderViewRS) response, reservation);
        }
    }

    private void checkOrderCancelRS(OrderCancelRS response, Reservation reservation) {
        // Only the first response element is used, and its order reference must be present before
        // any ticket is read.
        if (response.getResponseList().get(0).getOrderReference() == null) {
            throw Xeption.forDeveloper("Unexpected result: order reference is empty");
        }
        // Only the first ticket document of each ticket info is kept. Collectors.toMap throws
        // IllegalStateException if two documents give the same system number.
        Map<String, TicketDocument> documentsMap =
                response.getResponseList().get(0).getTicketDocInfos().getTicketDocInfoList().stream().map(tdi -> tdi.getTicketDocumentList().get(0)).collect(
                        Collectors.toMap(td -> TaNdcHelper.extractProductSystemNumber(td.getTicketDocNbr()), Function.identity()));
        // Each product must have a matching refunded document; documents with no matching product
        // are ignored.
        for (Product product : AirProductHelper.getProducts(reservation)) {
            TicketDocument doc = documentsMap.get(product.getSystemNumber());
            if (doc == null) {
                throw Xeption.forDeveloper(String.format("ticket document found with number %s is not found", product.getSystemNumber()));
            }
            if (!TaNdcHelper.isRefund(doc)) {
                throw Xeption.forDeveloper("ticket document has no refund status");
            }
        }
    }

    /**
     * Same check as for a cancel response, but ticket infos are read directly from the response
     * and there is no order reference check.
     */
    private void checkOrderViewRS(OrderViewRS response, Reservation reservation) {
        Map<String, TicketDocument> documentsMap =
                response.getTicketDocInfos().getTicketDocInfoList().stream().map(tdi -> tdi.getTicketDocumentList().get(0)).collect(
                        Collectors.toMap(td -> TaNdcHelper.extractProductSystemNumber(td.getTicketDocNbr()), Function.identity()));
        for (Product product : AirProductHelper.getProducts(reservation)) {
            TicketDocument doc = documentsMap.get(product.getSystemNumber());
            if (doc == null) {
                throw Xeption.forDeveloper(String.format("ticket document found with number %s is not found", product.getSystemNumber()));
            }
            if (!TaNdcHelper.isRefund(doc)) {
                throw Xeption.forDeveloper("ticket document has no refund status");
            }
        }
    }
}
