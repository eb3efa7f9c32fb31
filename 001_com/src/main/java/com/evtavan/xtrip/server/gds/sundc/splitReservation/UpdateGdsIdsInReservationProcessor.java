/*
 * Copies SU NDC order identifiers from an order view response back onto the reservation's air
 * products. An index over the response's data lists is built once, so each order item's passenger
 * reference can be resolved to a passenger. That passenger's identity document ID is matched
 * against the passport numbers of the reservation's travellers to find the one product the item
 * belongs to. The product then receives the order item ID as its GDS id and the passenger
 * reference as its traveller GDS id.
 */
package com.evtavan.xtrip.server.gds.sundc.splitReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.OrderViewRsDataListsIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IdentityDocType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceType;

/**
 * update gds ids in reservation
 *
 */
@SuppressWarnings("Duplicates")
public class UpdateGdsIdsInReservationProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        IATAOrderViewRS orderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Built once before the loop so every order item's passenger lookup reuses the same index.
        OrderViewRsDataListsIndex index = new OrderViewRsDataListsIndex(orderViewRS.getResponse().getDataLists());
        for (OrderItemType orderItem : CollectionUtil.single(orderViewRS.getResponse().getOrder()).getOrderItem()) {
            // distinct collapses the repeated passenger reference of an item's services, so an
            // item whose services all name one passenger reduces to that single reference.
            String paxRefID = Streams.single(orderItem.getService().stream().map(ServiceType::getPaxRefID).distinct());
            PaxType pax = index.getPax(paxRefID);
            // Passport number is the only link between a response passenger and a reservation
            // product, so the match relies on each air product's traveller having a distinct
            // passport number.
            Product product = Streams.single(AirProductHelper.getAirProductsStream(reservation)
                    .filter(p -> p.getTraveller().getPassport().getNumber().equals(CollectionUtil.single(pax.getIdentityDoc()).getIdentityDocID())));
            // Both ids are written straight onto the matched product; later steps read them from
            // the reservation.
            product.setGdsId(orderItem.getOrderItemID());
            product.setTravellerGdsId(paxRefID);
        }
    }
}
