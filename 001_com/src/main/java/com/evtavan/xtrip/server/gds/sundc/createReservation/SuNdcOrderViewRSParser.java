/*
 * Turns the NDC order-view response left in the message context into a new priced Reservation,
 * then stores it under the RESERVATION key. The record locator is the order ID, the pricing date
 * is the time of parsing, and the time limit is the earliest payment deadline among the order
 * items. Lookup structures are built once from the response's data lists and order, and every
 * order item is then read against them. Each order item whose ID starts with "FLT" becomes one air
 * product with one segment tariff. That product belongs to the traveller whose passport number
 * equals the passenger's identity document ID.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.OrderViewRsDataListsIndex;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ResponseType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceType;

public class SuNdcOrderViewRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SuNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Collection<Traveller> travellers = ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Flight flight = parameters.getFlight();

        ResponseType response = iataOrderViewRS.getResponse();
        DataListsType dataLists = response.getDataLists();
        OrderViewRsDataListsIndex index = new OrderViewRsDataListsIndex(dataLists);
        OrderType order = CollectionUtil.single(response.getOrder());
        Reservation reservation = new Reservation();
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SU_NDC, RecordLocatorType.DEFAULT, order.getOrderID());
        // The pricing date is the server clock at parse time, not a value read from the response.
        Date now = new Date();
        reservation.setPricingDate(now);
        // This is null when no order item carries a payment time limit.
        reservation.setPqTimeLimit(calculateTimeLimit(order));
        // The one currency from the response's payment info is passed to every product built
        // below.
        String currency = iataOrderViewRS.getPaymentInfo().getAmount().getCurCode();
        // Holds the first segment reference of each passenger journey, so get(0) needs every
        // journey to list at least one segment. The set drops a repeat when several journeys open
        // with the same segment.
        Set<String> startingPaxSegmentRefIds = dataLists.getPaxJourneyList().getPaxJourney().stream().
                map(paxJourney -> paxJourney.getPaxSegmentRefID().get(0)).
                collect(Collectors.toSet());
        // These two maps are built once, outside the loop, and shared by every segment tariff
        // built below.
        Map<String, Set<String>> paxSegmentRefID2DatedOperatingLegIDsMap = SuNdcHelper.buildPaxSegmentRefID2DatedOperatingLegIDsMap(dataLists.getPaxSegmentList());
        Map<String, OrderItemType> seatsOrderItemByPaxSegmentRefIDorDatedOperatingLegIDMap = SuNdcHelper.buildSeatsOrderItemByPaxSegmentRefIDOrDatedOperatingLegIDMap(order);
        // Only order items with the "FLT" prefix become products here, and every other item is
        // left out of this list.
        List<OrderItemType> orderItemTypes = order.getOrderItem().stream().
                filter(oi -> oi.getOrderItemID().startsWith("FLT")).
                collect(Collectors.toList());

        for (OrderItemType orderItem : orderItemTypes) {
            // Collects the distinct passenger refs over the item's services and reduces them with
            // Streams.single, so each order item is handled as belonging to one passenger.
            String paxRefID = Streams.single(orderItem.getService().stream().map(ServiceType::getPaxRefID)
                    .distinct());
            PaxType pax = index.getPax(paxRefID);
            // Matches the traveller by comparing the passport number with the ID of the
            // passenger's identity document in the response.
            Traveller traveller = Streams.single(travellers.stream().filter(t -> t.getPassport().getNumber().equals(CollectionUtil.single(pax.getIdentityDoc()).getIdentityDocID())));
            FareDetailType fareDetail = CollectionUtil.single(orderItem.getFareDetail());
            Product product = SuNdcHelper.buildAirProduct(reservation, currency, paxRefID, traveller, pax);
            // The order item ID is kept as the product's GDS id. The exchange builder later sends
            // this value as the order item to delete.
            product.setGdsId(orderItem.getOrderItemID());
            product.setCarrier(SuNdcHelper.resolveNativeCode(Airline.class, orderItem.getOwnerCode()));
            SegmentTariff st = SuNdcHelper.buildSegmentTariff(index, flight, fareDetail, product.getPassengerType(),
                    startingPaxSegmentRefIds, paxSegmentRefID2DatedOperatingLegIDsMap, seatsOrderItemByPaxSegmentRefIDorDatedOperatingLegIDMap);
            // Each product gets exactly one segment tariff, built from the item's fare detail.
            product.getSegmentTariffs().add(st);
            reservation.getProducts().add(product);
        }

        reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
    }

    /**
     * Picks the earliest payment time limit across all order items and skips items without one.
     * For example, items with limits of 10:00 and 08:00 plus one item with none give 08:00.
     */
    private static Date calculateTimeLimit(OrderType order) {
        return order.getOrderItem().stream()
                .map(OrderItemType::getPaymentTimeLimitDateTime)
                .filter(Objects::nonNull)
                .map(XMLGregorianCalendar::toGregorianCalendar)
                .map(GregorianCalendar::getTime)
                .min(Date::compareTo)
                .orElse(null);
    }
}
