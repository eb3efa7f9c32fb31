/*
 * Turns the non-flight order items of an NDC order view response into MCO products on the
 * reservation held in the message context. process selects each order item whose ID does not start
 * with "FLT" and passes them to addMCOProductsToReservation. For each item not already present as
 * an MCO product, that method resolves the traveller, ticket product, service definition and
 * segments through the data-lists index, then builds one MCO product. The category comes from the
 * order item ID prefix, and the segments come from the ticket product's segments named by the
 * item's services. The reservation must already hold the ticket products searched here, or the
 * lookup throws.
 */
package com.evtavan.xtrip.server.gds.sundc.expandReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.LuggageUnits;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.SegmentHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.gds.sundc.OrderViewRsDataListsIndex;
import com.evtavan.xtrip.server.gds.sundc.SuNdcHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.DataListsType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PaxType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ResponseType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.SeatType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceDefinitionType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.ServiceType;

public class SuNdcExpandReservationOrderViewRSParser extends BaseProcessor {

    /**
     * Lower-case unit words, Latin and Cyrillic, compared against lower-cased tokens of the excess
     * luggage description.
     */
    private static final List<String> MEASURES_OF_WEIGHT = Arrays.asList("kg", "кг");

    @Override
    public void process(MessageContext ctx) throws Exception {
        IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation res = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<Traveller> travellers = res.getBookingFile().getTravellers();

        ResponseType response = iataOrderViewRS.getResponse();
        DataListsType dataLists = response.getDataLists();
        // The index resolves the service definition and pax references of the order items by their
        // IDs.
        OrderViewRsDataListsIndex index = new OrderViewRsDataListsIndex(dataLists);

        OrderType order = CollectionUtil.single(response.getOrder());
        // FLT
        // SEAT
        // BAG
        // INSURANCE
        // AEROEXPRESS
        // PDML
        List<OrderItemType> itemsMCO = order.getOrderItem().stream()
                .filter(oi -> !oi.getOrderItemID().startsWith("FLT"))
                .collect(Collectors.toList());

        // Every order item other than a flight item is treated as an MCO; with none, the
        // reservation is left unchanged.
        if (!itemsMCO.isEmpty()) {
            addMCOProductsToReservation(itemsMCO, res, index, travellers);
        }
    }

    private static void addMCOProductsToReservation(List<OrderItemType> orderItemsMCO, Reservation reservation, OrderViewRsDataListsIndex index,
            Collection<Traveller> travellers) throws Exception {
        List<Product> mcoProds = new ArrayList<>();

        // GDS ids of the MCO products already on the reservation; the parser stores each order
        // item ID as the gdsId, so rerunning over the same response adds no duplicates.
        List<String> mcoProdsInReservation = GDSHelper.getMcoProducts(reservation)
                .stream().map(Product::getGdsId).collect(Collectors.toList());

        for (OrderItemType orderItem : orderItemsMCO) {
            if (mcoProdsInReservation.contains(orderItem.getOrderItemID())) {
                continue;
            }
            // Pax, traveller and service definition are taken from the first service only, while
            // the segments below are collected from every service of the item.
            ServiceType service = orderItem.getService().get(0);
            String paxRefID = service.getPaxRefID();
            ServiceDefinitionType serviceDefinition = index.getServiceDefinition(service.getServiceAssociations().getServiceDefinitionRef().getServiceDefinitionRefID());
            PaxType pax = index.getPax(paxRefID);
            // The traveller is matched by comparing the passport number with the ID of the pax's
            // single identity document.
            Traveller traveller = Streams.single(travellers.stream()
                    .filter(t -> t.getPassport().getNumber().equals(CollectionUtil.single(pax.getIdentityDoc()).getIdentityDocID())));

            // The MCO is linked to the first air product of the same traveller; a traveller
            // without one makes the whole call throw.
            Product ticketProduct = AirProductHelper.getProducts(reservation).stream()
                    .filter(p -> p.getTraveller().equals(traveller)).findAny()
                    .orElseThrow(() -> Xeption.forDeveloper("ticket product not found for traveller={0}",
                            traveller.getUid()));
            Product mcoProduct = new Product();
            mcoProduct.setReservation(reservation);
            mcoProduct.setTicketType(TicketType.OWN);
            mcoProduct.setStatus(ProductStatus.BOOKING);
            mcoProduct.setIssueDate(new Date());
            mcoProduct.setProductCategory(ProductCategory.MCO);
            mcoProduct.setMcoCategory(getMCOCategoryByOrderItemID(orderItem.getOrderItemID()));
            mcoProduct.setGdsId(orderItem.getOrderItemID()); //уникальный идентификатор мко
            mcoProduct.getRelatedProducts().add(ticketProduct);
            mcoProduct.setTariffType(ticketProduct.getTariffType());
            mcoProduct.setCarrier(ticketProduct.getCarrier());
            var currency = orderItem.getPrice().getTotalAmount().getCurCode();
            // A blank currency code in the item price falls back to the ticket product's GDS
            // currency.
            mcoProduct.setGdsCurrency(StringUtils.isBlank(currency) ? ticketProduct.getGdsCurrency() : currency);
            mcoProduct.setMcoCancellationAllowed(true);
            // Passenger type is resolved from the pax's PTC code.
            mcoProduct.setPassengerType(SuNdcHelper.resolveNativeCodeSuNdc(PassengerType.class, pax.getPTC()));
            mcoProduct.setTravellerGdsId(paxRefID);
            mcoProduct.setTraveller(traveller);
            mcoProduct.setMcoReservationRequestStatus(SuNdcHelper.getMCOReservationRequestStatusByCode(service.getStatusCode()));

            if (serviceDefinition.getRFIC() != null) {
                mcoProduct.setRfic(serviceDefinition.getRFIC());
            }
            if (serviceDefinition.getRFISC() != null) {
                mcoProduct.setRfisc(serviceDefinition.getRFISC());
            }
            // Weight is parsed only for excess luggage and only from the second description entry.
            if (mcoProduct.getMcoCategory() == MCOCategory.EXCESS_LUGGAGE && serviceDefinition.getDesc().size() > 1) {
                // Commas are dropped before splitting on single spaces, so "1,000 kg" becomes the
                // tokens "1000" and "kg".
                String[] descText = serviceDefinition.getDesc().get(1).getDescText().replaceAll(",", "").split(" ");
                // the weight value precedes the unit word
                for (int i = 1; i < descText.length; i++) {
                    // The loop starts at 1 so the token before the unit always exists; with
                    // several unit words, the last match sets the weight. Example: "Excess baggage
                    // 23 kg" gives tokens [Excess, baggage, 23, kg], which match at index 3 and
                    // yield 23.0 kg.
                    if (MEASURES_OF_WEIGHT.contains(descText[i].toLowerCase())) {
                        // parseInt throws NumberFormatException when the preceding token is not an
                        // integer, such as an empty token left by two adjacent spaces.
                        Integer lw = Integer.parseInt(descText[i - 1]);
                        mcoProduct.setLuggageWeight(lw.doubleValue());
                        mcoProduct.setLuggageUnits(LuggageUnits.WEIGHT_KG);
                    }
                }
            }
            // The base fare uses the raw currency code of the total amount, without the blank
            // fallback applied to the GDS currency above.
            AirProductHelper.setBaseFare(mcoProduct, MoneyHelper.buildMoney(orderItem.getPrice().getTotalAmount().getValue(),
                    orderItem.getPrice().getTotalAmount().getCurCode()));
            // The equivalent fare uses the equivalent amount if present, or else the total when
            // its currency equals the ticket's GDS currency; otherwise it is left unset.
            if (orderItem.getPrice().getEquivAmount() != null) {
                AirProductHelper.setEquivalentFare(mcoProduct, orderItem.getPrice().getEquivAmount().getValue());
            } else if (ticketProduct.getGdsCurrency().equals(orderItem.getPrice().getTotalAmount().getCurCode())) {
                AirProductHelper.setEquivalentFare(mcoProduct, orderItem.getPrice().getTotalAmount().getValue());
            }


            List<Segment> originalTicketSegments;
            // One segment tariff collects all segments of this MCO.
            SegmentTariff st = new SegmentTariff();
            mcoProduct.getSegmentTariffs().add(st);
            originalTicketSegments = getOriginalSegmentListFromTicketForMcoProduct(ticketProduct, orderItem);

            for (Segment originalTicketSegment : originalTicketSegments) {
                // The seat number is written onto the ticket product's own segment before it is
                // copied, so both the ticket and the MCO copy carry it.
                if (mcoProduct.getMcoCategory() == MCOCategory.SEAT_RESERVATION &&
                        mcoProduct.getMcoReservationRequestStatus() == MCOReservationRequestStatus.CONFIRMED) {
                    SeatType seat = orderItem.getService().get(0).getServiceAssociations().getSelectedSeat().getSeat();
                    // Row number and column are concatenated, so row 12 and column "C" give "12C";
                    // the seat comes from the first service, so every segment of the item gets the
                    // same value.
                    String seatNo = String.valueOf(seat.getRowNumber()).concat(seat.getColumnID());
                    originalTicketSegment.setSeatNo(seatNo);
                }
                // The segment added to the tariff is a copy, made by XCloneHelper, of the matching
                // segment in the ticket product's segment list.
                Segment cloneTicketSegment = XCloneHelper.clone(SegmentHelper.findSegment(AirProductHelper.getProductSegmentsList(ticketProduct),
                        originalTicketSegment), true);
                st.getSegments().add(cloneTicketSegment);
            }
            mcoProds.add(mcoProduct);
        }
        // Products are added only after every item has been built, so an exception on any item
        // leaves none of this call's products on the reservation.
        reservation.getProducts().addAll(mcoProds);
    }

    private static MCOCategory getMCOCategoryByOrderItemID(String orderItemID) {
        // The category is the text before the first dash, so "SEAT-1" gives "SEAT" and an ID
        // without a dash is used whole.
        String category = orderItemID.split("-")[0];
        switch (category) {
            case "BAG":
                return MCOCategory.EXCESS_LUGGAGE;
            case "INSURANCE":
                return MCOCategory.FLIGHT_INSURANCE;
            case "SEAT":
                return MCOCategory.SEAT_RESERVATION;
            case "PDML":
                return MCOCategory.SPECIAL_FOOD;
            // AEROEXPRESS falls through to default and throws like any unknown prefix.
            case "AEROEXPRESS":
            default:
                throw Xeption.forDeveloper("unexpected MCO Category {0}", category);
        }
    }

    /**
     * One ticket segment is returned per service of the order item, in service order, matched by
     * comparing the service's pax segment ref with the segment gdsId; an unmatched ref throws.
     */
    private static List<Segment> getOriginalSegmentListFromTicketForMcoProduct(Product ticketProduct, OrderItemType orderItem) {
        List<Segment> result = new ArrayList<>();
        List<Segment> productSegments = AirProductHelper.getProductSegmentsList(ticketProduct);
        for (ServiceType service : orderItem.getService()) {
            String paxSegmentRefID = service.getServiceAssociations().getServiceDefinitionRef().getPaxSegmentRefID();
            Segment segment = productSegments.stream()
                    .filter(seg -> seg.getGdsId().equals(paxSegmentRefID))
                    .findFirst()
                    .orElseThrow(() -> Xeption.forDeveloper("not found segment gds id={0}",
                            paxSegmentRefID));
            result.add(segment);
        }
        return result;
    }
}
