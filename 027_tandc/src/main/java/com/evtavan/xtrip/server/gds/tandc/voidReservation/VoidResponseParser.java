/*
 * Checks a void response against the reservation: every air product must have a matching ticket
 * document in the response, and that document must be void, or a developer error is thrown. Two
 * response shapes are accepted, a cancel response and an order view. Documents are keyed by the
 * product system number that the helper extracts from the ticket number, then looked up product by
 * product. Nothing is written to the reservation.
 */
package com.evtavan.xtrip.server.gds.tandc.voidReservation;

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

public class VoidResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A payload of any other type passes through without a check.
        if (response instanceof OrderCancelRS) {
            checkOrderCancelRS((OrderCancelRS) response, reservation);
        }

        if (response instanceof OrderViewRS) {
            checkOrderViewRS((OrderViewRS) response, reservation);
        }
    }

    private void checkOrderCancelRS(OrderCancelRS response, Reservation reservation) {
            // Only the first response entry is used, and a missing order reference fails before
            // any ticket is examined.
            if (response.getResponseList().get(0).getOrderReference() == null) {
                throw Xeption.forDeveloper("Unexpected result: order reference is empty");
            }

            // Only the first document of each info entry is kept. If two entries yield the same
            // system number, toMap throws IllegalStateException.
            Map<String, TicketDocument> documentsMap = response.getResponseList().get(0).getTicketDocInfos().getTicketDocInfoList().stream()
                    .map(tdi -> tdi.getTicketDocumentList().get(0))
                    .collect(Collectors.toMap(td -> TaNdcHelper.extractProductSystemNumber(td.getTicketDocNbr()), Function.identity()));
            // Extra documents with no matching product are ignored; only a missing or non-void
            // document for a reservation product fails.
            for (Product product : AirProductHelper.getProducts(reservation)) {
                TicketDocument doc = documentsMap.get(product.getSystemNumber());
                if (doc == null) {
                    throw Xeption.forDeveloper(String.format("ticket document found with number %s is not found", product.getSystemNumber()));
                }
                if (!TaNdcHelper.isVoid(doc)) {
                    throw Xeption.forDeveloper("ticket document has no void status");
                }
            }
    }

    private void checkOrderViewRS(OrderViewRS response, Reservation reservation) {
        // Same mapping as the cancel case, except that the ticket infos sit directly on the order
        // view rather than inside a response entry.
        Map<String, TicketDocument> documentsMap = response.getTicketDocInfos().getTicketDocInfoList().stream()
                .map(tdi -> tdi.getTicketDocumentList().get(0))
                .collect(Collectors.toMap(td -> TaNdcHelper.extractProductSystemNumber(td.getTicketDocNbr()), Function.identity()));
        for (Product product : AirProductHelper.getProducts(reservation)) {
            TicketDocument doc = documentsMap.get(product.getSystemNumber());
            if (doc == null) {
                throw Xeption.forDeveloper(String.format("ticket document found with number %s is not found", product.getSystemNumber()));
            }
            if (!TaNdcHelper.isVoid(doc)) {
                throw Xeption.forDeveloper("ticket document has no void status");
            }
        }
    }
}
