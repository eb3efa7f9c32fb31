/*
 * Applies an order view response received after a ticket exchange to the reservation held in the
 * message context. For each product uid in the exchange parameters, it finds the original
 * product's ticket in the response and requires at least one exchanged coupon. It then builds a
 * new sold product from the order item that carries the original product's gds id, using the
 * selected flight, the new ticket's fare detail and any penalty for the passenger type. The
 * original is cloned into an EXCHANGE copy, and the three products are linked as original, copy,
 * new before the new one is added with per-segment baggage allowances.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightExchangeData;
import com.evtavan.xtrip.common.gds.model.FlightPenalty;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.LuggageInfo;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.OrderViewRsDataListsIndex;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.BaggageAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.BaggageTypeCodeContentType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PieceAllowanceType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceAssociationsType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketType;

/**
 * Keeps no fields, so all state lives in the message context and in locals of one process call.
 */
public class SuNdcOrderViewRSUpdateReservationAfterExchangeProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The response, reservation, exchange parameters and selected flight must already be in
        // the context before this processor runs.
        IATAOrderViewRS iataOrderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ExchangeParameters exchangeParams = (ExchangeParameters) ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        Collection<BaseFileDocument> documents = (Collection<BaseFileDocument>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        // The document collection is created and stored when absent so that later processors find
        // one under this key, though nothing here adds to it.
        if (documents == null) {
            documents = new HashSet<>();
            ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS, documents);
        }

        DataListsType dataLists = iataOrderViewRS.getResponse().getDataLists();
        OrderViewRsDataListsIndex index = new OrderViewRsDataListsIndex(dataLists);
        OrderType order = CollectionUtil.single(iataOrderViewRS.getResponse().getOrder());
        // Each journey contributes its first segment reference, so every journey must list at
        // least one segment or get(0) throws.
        Set<String> startingPaxSegmentRefIds = dataLists.getPaxJourneyList().getPaxJourney()
                .stream().map(paxJourney -> paxJourney.getPaxSegmentRefID().get(0)).collect(Collectors.toSet());
        // These lookup maps are built once from the whole response and shared by every product in
        // the loop.
        Map<String, Set<String>> paxSegmentRefID2DatedOperatingLegIDsMap = SuNdcHelper.buildPaxSegmentRefID2DatedOperatingLegIDsMap(dataLists.getPaxSegmentList());
        Map<String, OrderItemType> seatsOrderItemByPaxSegmentRefIDorDatedOperatingLegIDMap = SuNdcHelper.buildSeatsOrderItemByPaxSegmentRefIDOrDatedOperatingLegIDMap(order);
        for (String productUid : exchangeParams.getProductUids()) {
            // Throws when an exchanged uid has no matching product in the reservation.
            Product mainProduct = BookingStreamHelper.getProductsStream(reservation, Product.class)
                    .filter(p -> p.getUid().equals(productUid)).findFirst().orElseThrow(() -> Xeption.forDeveloper("can't find product with uid {0}", new Object[]{productUid}));
            // The original ticket is located by matching the original product's segment gds ids
            // against the segment references of each fare component.
            TicketDocInfoType mainTicketDocInfo = findTicketDocInfo(getSegmentIDs(mainProduct), iataOrderViewRS.getResponse().getTicketDocInfo(), mainProduct.getGdsId());
            // Picks the ticket whose number equals the product's system number; get() throws
            // NoSuchElementException when none matches.
            TicketType mainTicket = mainTicketDocInfo.getTicket().stream().filter(t -> t.getTicketNumber().toString().equals(mainProduct.getSystemNumber())).findFirst().get();
            // Fails when no coupon of the ticket has the exchanged status code "E".
            mainTicket.getCoupon().stream().filter(c -> c.getCouponStatusCode().equals("E")).findAny().orElseThrow(() -> Xeption.forDeveloper("ticket was not exchanged {0}", new Object[]{mainTicket.getTicketNumber()}));
            // The order item is matched by the original product's gds id, so the new product gets
            // the same gds id on the next lines.
            OrderItemType orderItem = CollectionUtil.single(iataOrderViewRS.getResponse().getOrder()).getOrderItem().stream().filter(oi -> oi.getOrderItemID().equals(mainProduct.getGdsId())).findFirst().orElseThrow(() -> Xeption.forDeveloper("no orderItem with service {0}", new Object[]{mainProduct.getGdsId()}));
            // Collects one segment reference per service of the order item, in service order.
            List<String> newSegIDs = orderItem.getService().stream().map(ServiceType::getServiceAssociations).map(ServiceAssociationsType::getPaxSegmentRefID).collect(Collectors.toList());
            // If several ticket documents share any of these segments, findAny may return any one
            // of them.
            TicketDocInfoType newTicketDocInfo = findTicketDocInfo(newSegIDs, iataOrderViewRS.getResponse().getTicketDocInfo(), orderItem.getOrderItemID());
            FareDetailType fareDetail = newTicketDocInfo.getFareDetail();
            PaxType pax = index.getPax(mainProduct.getTravellerGdsId());
            // The new product inherits currency, traveller gds id and traveller from the original
            // product, with passenger data taken from the response.
            Product product = SuNdcHelper.buildAirProduct(reservation, mainProduct.getGdsCurrency(), mainProduct.getTravellerGdsId(), mainProduct.getTraveller(), pax);
            product.setGdsId(orderItem.getOrderItemID());
            product.setCarrier(flight.getCarrier());

            // Adds a single segment tariff built from the selected flight rather than from the
            // original product's tariffs.
            product.getSegmentTariffs().add(SuNdcHelper.buildSegmentTariff(index, flight, fareDetail, product.getPassengerType(), startingPaxSegmentRefIds,
                    paxSegmentRefID2DatedOperatingLegIDsMap, seatsOrderItemByPaxSegmentRefIDorDatedOperatingLegIDMap));
            FlightExchangeData exchangeData = flight.getExchangeData();
            // Only the first penalty whose passenger type equals the new product's is applied;
            // with no such penalty, the penalty stays unset.
            if (exchangeData != null && exchangeData.getPenalties() != null && !exchangeData.getPenalties().isEmpty()) {
                exchangeData.getPenalties().stream().filter(f -> f.getPassengerType().equals(product.getPassengerType())).findFirst().ifPresent(
                        (FlightPenalty penalty) -> product.setPenalty(penalty.getEquivalentAmount())
                );
            }
            // supplier
            AirProductHelper.setSubagency(product, AirProductHelper.getSubagency(mainProduct));
            // Agency and supplier are copied from the original so the new sale keeps its sales
            // channel.
            AirProductHelper.setAgency(product, AirProductHelper.getAgency(mainProduct));
            AirProductHelper.setSupplier(product, AirProductHelper.getSupplier(mainProduct));

            // chain: main product -> exchange copy -> new sold product
            Product exchange = AirProductHelper.clone(mainProduct, true);
            // The clone represents the exchanged original. It is marked EXCHANGE, has contract
            // rules not yet applied and is left unchecked.
            exchange.setStatus(ProductStatus.EXCHANGE);
            exchange.setPreviousProduct(mainProduct);
            exchange.setContractRulesApplied(false);
            exchange.setChecked(false);

            exchange.setNextProduct(product);
            product.setPreviousProduct(exchange);

            // Completes the forward link from the original, so following next products walks
            // original, exchange copy, new product.
            mainProduct.setNextProduct(exchange);
            product.setStatus(ProductStatus.SELL);
            // The issue date is the server time when this processor runs, not a date from the
            // response.
            product.setIssueDate(new Date());
            product.setPreviousProduct(exchange);
            product.setPcc(newTicketDocInfo.getBookingAgency().getPseudoCityID());
            product.setEndorsement(newTicketDocInfo.getEndorsementText());
            // Uses the lowest ticket number as the system number. For example, tickets ending 123
            // and 124 give the one ending 123, as text. Throws when the new ticket document has no
            // tickets.
            product.setSystemNumber(newTicketDocInfo.getTicket().stream().map(TicketType::getTicketNumber)
                    .min(Comparator.naturalOrder()).map(BigDecimal::toString).orElseThrow(
                            () -> Xeption.forDeveloper("no ticket number for gds id {0}", new Object[]{newTicketDocInfo.getPaxRefID()})
                    ));
            // The conjunction count is the number of tickets minus one, so two tickets give 1.
            // Zero tickets never reach here because the previous line throws.
            product.setConjCount(newTicketDocInfo.getTicket().size() - 1);

            // Must run after the segment tariff is added, since luggage is set on that tariff's
            // segments.
            addBaggageAllowanceInfo(product, newTicketDocInfo, index);

            BookingHelper.addProduct(reservation, product);
        }
    }

    /**
     * Returns a ticket document whose fare components reference any of the given segment ids. If
     * none does, it throws an Xeption naming productID. An empty id list therefore always throws.
     */
    private static TicketDocInfoType findTicketDocInfo(List<String> segIDs, List<TicketDocInfoType> ticketDocInfos, String productID) {
        return ticketDocInfos.stream().filter(tdi -> {
            for (FareComponentType fc : tdi.getFareDetail().getFareComponent()) {
                for (String paxSegID : fc.getPaxSegmentRefID()) {
                    if (segIDs.contains(paxSegID)) {
                        return true;
                    }
                }
            }
            return false;
        }).findAny().orElseThrow(() -> Xeption.forDeveloper("can't find TicketDocInfo for product {0}", new Object[]{productID}));
    }

    private void addBaggageAllowanceInfo(Product product, TicketDocInfoType ticketDocInfo, OrderViewRsDataListsIndex index) {
        for (SegmentTariff segmentTariff : product.getSegmentTariffs()) {
            for (Segment segment : segmentTariff.getSegments()) {
                // Only tickets with document type "T" are searched. A segment takes luggage from
                // any coupon whose sold segment reference equals its gds id, and a segment without
                // such a coupon keeps its current luggage info.
                ticketDocInfo.getTicket().stream().filter(t -> t.getTicketDocTypeCode().equals("T"))
                        .flatMap(ticket -> ticket.getCoupon().stream()).collect(Collectors.toList())
                        .stream().filter(couponType -> couponType.getSoldAirlineInfo().getPaxSegmentRefID().equals(segment.getGdsId()))
                        .findAny().ifPresent(coupon -> segment.setLuggageInfo(buildLuggageInfo(index, coupon.getBaggageAllowanceRefID())));
            }
        }
    }

    /**
     * Scans the referenced allowances in order and returns the first CHECKED one that has piece
     * entries as a count in "PC". For example, a TotalQty of 2 gives 2 "PC". When no allowance
     * qualifies, nil luggage is returned.
     */
    private LuggageInfo buildLuggageInfo(OrderViewRsDataListsIndex index, List<String> baggageAllowanceRefIds) {
        for (String baggageAllowanceRefId : baggageAllowanceRefIds) {
            BaggageAllowanceType baggageAllowance = index.getBaggageAllowance(baggageAllowanceRefId);
            if (baggageAllowance.getTypeCode() == BaggageTypeCodeContentType.CHECKED) {
                List<PieceAllowanceType> pieceAllowance = baggageAllowance.getPieceAllowance();
                if (pieceAllowance != null && pieceAllowance.size() > 0) {
                    // Expects exactly one piece allowance entry. A fractional quantity is
                    // truncated by intValue.
                    BigDecimal totalQty = CollectionUtil.single(pieceAllowance).getTotalQty().getValue();
                    return AirProductHelper.buildLuggageInfo(totalQty.intValue(), "PC");
                }
            }
        }
        return AirProductHelper.buildNilLuggageInfo();
    }

    /**
     * Flattens the segments of all tariffs into their gds ids, which are compared with the
     * response's segment references.
     */
    private List<String> getSegmentIDs(Product product) {
        return AirProductHelper.getSegments(product.getSegmentTariffs()).stream().map(Segment::getGdsId).collect(Collectors.toList());
    }

}
