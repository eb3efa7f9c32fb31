/*
 * Marks MCO products as sold once their EMDs appear in an NDC order view response. For each ticket
 * with document type code "J" or "Y", the first service reference found in its coupons leads to
 * the order item containing that service. That item's ID leads to the MCO product whose gdsId
 * equals it, the link set up when the parser created the product. A product still in BOOKING gets
 * the ticket number as its system number and status SELL. A missing reference, order item or
 * product throws.
 */
package com.evtavan.xtrip.server.gds.sundc.expandReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;

/**
 * Обновляет статус мко продуктов с номерами ЭМД
 */
public class SuNdcMCOProductsUpdateAfterTicketingProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // Only ticket documents holding at least one ticket with type code "J" or "Y" are kept;
        // only the tickets of such a document with one of these codes are then handled.
        var ticketDocInfosEMD = orderViewRS.getResponse().getTicketDocInfo().stream().filter(tdi ->
                        tdi.getTicket().stream().anyMatch(ticketType ->
                                ticketType.getTicketDocTypeCode().equals("J") ||
                                        ticketType.getTicketDocTypeCode().equals("Y")
                        )
                )
                .collect(Collectors.toList());

        if (!ticketDocInfosEMD.isEmpty()) {
            for (var ticketDocInfoEMD : ticketDocInfosEMD) {
                for (var ticket : ticketDocInfoEMD.getTicket()) {
                    // The outer filter keeps documents holding any J or Y ticket; other tickets of
                    // those documents are skipped here.
                    if (!ticket.getTicketDocTypeCode().equals("J") && !ticket.getTicketDocTypeCode().equals("Y")) {
                        continue;
                    }
                    // Only the first service reference across all coupons of the ticket is used.
                    var serviceRefID = ticket.getCoupon().stream()
                            .flatMap(couponType -> couponType.getServiceRefID().stream())
                            .findFirst()
                            .orElseThrow(() -> Xeption.forDeveloper("no serviceRefID in coupons in ticket {0}", ticket.getTicketNumber()));
                    var oi = CollectionUtil.single(orderViewRS.getResponse().getOrder()).getOrderItem().stream()
                            .filter(orderItemType -> orderItemType.getService().stream()
                                    .anyMatch(serviceType -> serviceType.getServiceID().equals(serviceRefID))
                            )
                            .findFirst()
                            .orElseThrow(() -> Xeption.forDeveloper("no orderItem with service {0}", serviceRefID));
                    // The product is located through the order item ID, which the parser stored as
                    // the MCO product's gdsId.
                    var product = GDSHelper.getMcoProducts(reservation).stream()
                            .filter(p -> p.getGdsId().equals(oi.getOrderItemID()))
                            .findFirst()
                            .orElseThrow(() -> Xeption.forDeveloper("no product in reservation with gdsID {0}", oi.getOrderItemID()));

                    // Products already past BOOKING keep their number and status, so processing
                    // the same response again changes nothing.
                    if (product.getStatus() == ProductStatus.BOOKING) {
                        product.setSystemNumber(ticket.getTicketNumber().toString());
                        product.setStatus(ProductStatus.SELL);
                    }
                }
            }
        }
    }
}
