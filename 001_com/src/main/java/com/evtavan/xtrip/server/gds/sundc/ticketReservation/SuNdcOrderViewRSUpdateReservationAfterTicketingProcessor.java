/*
 * Applies a post-ticketing order-view response to the reservation in the context. It sets ticket
 * data on the matching products and stores the changed products under BASE_PRODUCTS. Ticket doc
 * infos are split into two lists: those with any ticket of type "T", and those with any ticket of
 * type "J" or "Y". A doc info holding both kinds lands in both lists. "T" entries update air
 * products matched by traveller GDS id. "J"/"Y" entries update MCO products, reached through
 * coupon service ref, then order item, then product GDS id.
 */
package com.evtavan.xtrip.server.gds.sundc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketType;

public class SuNdcOrderViewRSUpdateReservationAfterTicketingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        IATAOrderViewRS orderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        // anyMatch means a doc info qualifies if at least one of its tickets has code "T".
        List<TicketDocInfoType> ticketDocInfosTicket = orderViewRS.getResponse().getTicketDocInfo().stream()
                .filter(tdi -> tdi.getTicket().stream().anyMatch(ticketType -> ticketType.getTicketDocTypeCode().equals("T")))
                .collect(Collectors.toList());
        List<TicketDocInfoType> ticketDocInfosEMD = orderViewRS.getResponse().getTicketDocInfo().stream()
                .filter(tdi -> tdi.getTicket().stream().anyMatch(ticketType -> ticketType.getTicketDocTypeCode().equals("J")||ticketType.getTicketDocTypeCode().equals("Y") ))
                .collect(Collectors.toList());

        // Gathers the air products and MCO products updated below into one set.
        Set<Product> products = new HashSet<>();
        for (TicketDocInfoType ticketDocInfo : ticketDocInfosTicket) {

            // Exactly one air product must have a traveller GDS id equal to the doc info's
            // passenger reference.
            Product product = Streams.single(AirProductHelper.getAirProductsStream(reservation).filter(p -> ticketDocInfo.getPaxRefID().equals(p.getTravellerGdsId())));

            product.setPcc(ticketDocInfo.getBookingAgency().getPseudoCityID());
            product.setEndorsement(ticketDocInfo.getEndorsementText());

            // Takes the lowest ticket number among the doc info's tickets. For example,
            // 5551234567890 and 5551234567891 give 5551234567890.
            String ticketNumber = ticketDocInfo.getTicket().stream()
                    .map(TicketType::getTicketNumber)
                    .min(Comparator.naturalOrder())
                    .map(BigDecimal::toString)
                    .orElseThrow(() -> Xeption.forDeveloper("no ticket number for gds id {0}", ticketDocInfo.getPaxRefID()));
            // Cuts off as many leading characters as the carrier number has. With carrier number
            // "555", "5551234567890" becomes "1234567890".
            product.setSystemNumber(ticketNumber.substring(product.getCarrierNumber().length()));

            // The first ticket is not counted, so three tickets give a conjunction count of 2.
            product.setConjCount(ticketDocInfo.getTicket().size()-1);

            products.add(product);
        }

        if (!ticketDocInfosEMD.isEmpty()){

            for (TicketDocInfoType ticketDocInfoEMD : ticketDocInfosEMD) {
                for (TicketType ticket : ticketDocInfoEMD.getTicket()) {
                    // A mixed doc info can also contain "T" tickets, which the first loop already
                    // handled, so they are skipped here.
                    if (!ticket.getTicketDocTypeCode().equals("J") && !ticket.getTicketDocTypeCode().equals("Y")) {
                        continue;
                    }

                    // The first service reference found across the ticket's coupons links the EMD
                    // to an ordered service.
                    String serviceRefID = ticket.getCoupon().stream().flatMap(couponType -> couponType.getServiceRefID().stream()).findFirst()
                            .orElseThrow(()->Xeption.forDeveloper("no serviceRefID in coupons in ticket {0}", ticket.getTicketNumber()));

                    // The response must hold a single order, whose order item containing that
                    // service id is used.
                    OrderItemType oi = CollectionUtil.single( orderViewRS.getResponse().getOrder()).getOrderItem().stream().filter(orderItemType -> orderItemType.getService().stream().anyMatch(serviceType -> serviceType.getServiceID().equals(serviceRefID))).findFirst()
                            .orElseThrow(()->Xeption.forDeveloper("no orderItem with service {0}", serviceRefID));

                    // The MCO product whose GDS id equals the order item id receives the EMD data.
                    Product product = GDSHelper.getMcoProducts(reservation).stream().filter(p -> p.getGdsId().equals(oi.getOrderItemID())).findFirst()
                            .orElseThrow(()->Xeption.forDeveloper("no product in reservation with gdsID {0}", oi.getOrderItemID()));

                    product.setSystemNumber(ticket.getTicketNumber().toString());
                    // Only "J" tickets record their connected document number as the main product
                    // number; "Y" tickets get just the system number.
                    if (ticket.getTicketDocTypeCode().equals("J")){
                        product.setMainProductNumber(ticket.getConnectedDocNumber().toString());
                    }

                    products.add(product);
                }
            }
        }

        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, products);
    }
}
