/*
 * Turns an NDC order view response into booking-model products on a reservation, and later
 * completes those products when tickets are issued. The constructor indexes the response's data
 * lists into shared maps: flights, segments, service definitions, baggage allowances and services
 * by passenger. It also prepares, per passenger, the new ticket and MCO documents not yet recorded
 * in the reservation. processBooking stamps the reservation, then adds one air product per GDS
 * traveller through buildProduct, plus one MCO product per service order item with a
 * service-definition reference. processTicketing matches products to those documents through the
 * "PAX"+gdsId reference, sets system numbers, locators and SELL status, and creates PDF travel
 * documents. updateDataAfterAsyncExchange refreshes luggage and fare basis from the same maps, and
 * processItinReceipts hands parsed remarks of all ticket documents to TaNdcHelper.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.AncillaryFeeType;
import com.evtavan.xtrip.common.gds.model.FareDetails;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.FarePricingParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.tandc.model.RemarkSearchContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.tandc.exchange.OrderExchangeHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.BagAllowancePieceType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareComponentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightCOSCoreType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ListOfFlightSegmentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OriginDestination;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceDefinitionType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TicketDocument;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * Each instance is bound to one reservation and one response, and its process methods change the
 * reservation and its products in place rather than returning new objects.
 */
public class TaNdcOrderViewRSParser {

    private final Reservation reservation;
    private final OrderViewRS response;
    /**
     * Booking and fare lookups read only this first order, while servicesByPassengerRef is built
     * from the services of every order in the response.
     */
    private final OrderViewRS.Order order;
    /**
     * Keyed by flight key so buildProduct can resolve the space-separated flight references of
     * each origin-destination; a duplicate key makes Collectors.toMap throw IllegalStateException
     * in the constructor.
     */
    private final Map<String, OrderViewRS.DataLists.FlightList.Flight> flightsData;
    /**
     * Keyed by segment key; buildProduct resolves each flight's segment references here, and the
     * same key becomes the segment's GDS ID.
     */
    private final Map<String, ListOfFlightSegmentType> flightSegmentsData;
    /**
     * Read by processBooking to describe MCO items; an empty map when the response has no service
     * definition list.
     */
    private final Map<String, ServiceDefinitionType> serviceDefinitionsData;
    /**
     * Allowances by ID, handed to TaNdcHelper when picking the baggage for a segment; empty when
     * the response has no baggage allowance list.
     */
    private final Map<String, OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById;
    /**
     * Built the same way as serviceDefinitionsData; passed to getBaggageAllowanceListForSegment to
     * turn a passenger's service references into definitions.
     */
    private final Map<String, ServiceDefinitionType> serviceDefinitionById;
    /**
     * Services of all orders grouped by passenger reference, looked up with the "PAX"+gdsId values
     * built by getPaxRef.
     */
    private final Map<String, List<OrderItemType.OrderItem.Service>> servicesByPassengerRef;
    /**
     * At most one new ticket document per passenger reference; a second matching document for the
     * same passenger makes the constructor throw IllegalStateException.
     */
    private final Map<String, TicketDocument> passengerTicketDocumentMap;
    /**
     * New MCO documents per passenger reference, kept as lists because a passenger can have
     * several.
     */
    private final Map<String, List<TicketDocument>> passengerMcoDocumentsMap;
    /**
     * Receives warnings from updateRemarkSearchContext; never null after construction.
     */
    private final Consumer<Message> msg;
    /**
     * Remark key whose value is Base64 text that createTravelDocument decodes and gunzips into the
     * bytes of a PDF document.
     */
    private static final String TICKET_DOCUMENT_REMARK = "eticket_blank_ta";
    /**
     * Preferred source of the airline locator; PNR_REMARK is used only when this one is absent or
     * empty.
     */
    private static final String CARRIER_PNR_REMARK = "carrier_pnr";
    private static final String PNR_REMARK = "pnr";
    private static final String ENDORSEMENT_REMARK = "endorsement";
    private static final String FARECALCULATION_REMARK = "farecalculation";

    public TaNdcOrderViewRSParser(Reservation reservation, OrderViewRS response) {
        // Without a message sink, warnings are dropped by the no-op consumer set in the main
        // constructor.
        this(reservation, response, null);
    }

    public TaNdcOrderViewRSParser(Reservation reservation, OrderViewRS response, Consumer<Message> msg) {
        this.reservation = reservation;
        this.response = response;
        // A null sink becomes a no-op so later code can call msg without null checks.
        this.msg = msg != null ? msg : m -> {
        };
        // Requires at least one order in the response; every later order lookup goes through this
        // field.
        order = response.getOrderList().get(0);
        // The flight and flight segment lists must be present; other data lists are optional and
        // checked for null below.
        flightsData = response.getDataLists().getFlightList().getFlightList().stream()
                .collect(Collectors.toMap(OrderViewRS.DataLists.FlightList.Flight::getFlightKey, Function.identity()));
        flightSegmentsData = response.getDataLists().getFlightSegmentList().getFlightSegmentList().stream()
                .collect(Collectors.toMap(ListOfFlightSegmentType::getSegmentKey, Function.identity()));
        // A missing service definition list yields an empty map rather than null, so lookups
        // simply return null.
        serviceDefinitionsData = response.getDataLists().getServiceDefinitionList() == null ? Collections.emptyMap() : response.getDataLists().getServiceDefinitionList().getServiceDefinitionList().stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
        baggageAllowancesById = response.getDataLists().getBaggageAllowanceList() == null ? Collections.emptyMap() : response.getDataLists().getBaggageAllowanceList().getBaggageAllowanceList().stream()
                .collect(Collectors.toMap(OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance::getBaggageAllowanceID, Function.identity()));
        serviceDefinitionById = response.getDataLists().getServiceDefinitionList() == null ? Collections.emptyMap() : response.getDataLists().getServiceDefinitionList().getServiceDefinitionList().stream()
                .collect(Collectors.toMap(ServiceDefinitionType::getServiceDefinitionID, Function.identity()));
        // Each service of every item of every order is grouped under its passenger reference,
        // keeping item order within each group.
        servicesByPassengerRef = response.getOrderList().stream()
                .flatMap(o -> o.getOrderItems().getOrderItemList().stream())
                .flatMap(orderItem -> orderItem.getServiceList().stream())
                .collect(Collectors.groupingBy(OrderItemType.OrderItem.Service::getPassengerRef, Collectors.mapping(Function.identity(), Collectors.toList())));
        // These run last because they read the response and reservation fields assigned above.
        this.passengerTicketDocumentMap = getPassengerTicketDocumentMap();
        this.passengerMcoDocumentsMap = getPassengerMcoDocumentsMap();
    }

    // Ticket documents (types "702" and "INF") not yet known in the reservation, by passenger reference
    private Map<String, TicketDocument> getPassengerTicketDocumentMap() {
        // With no ticket doc infos there are no new tickets; processTicketing then finds no
        // document for each unsold air product and throws.
        if (response.getTicketDocInfos() == null) {
            return Collections.emptyMap();
        }
        // System numbers of products already in the reservation; a document whose extracted number
        // is among them is skipped, so a ticket already recorded is not handed out again.
        Set<String> existsTicketNumbers = AirProductHelper.getProducts(reservation).stream().map(BaseTicketProduct::getSystemNumber).collect(Collectors.toSet());
        // Only the first document of each info is checked, both for the number and for the type.
        return response.getTicketDocInfos().getTicketDocInfoList().stream()
                .filter(tdi -> !existsTicketNumbers.contains(TaNdcHelper.extractProductSystemNumber(tdi.getTicketDocumentList().get(0).getTicketDocNbr())))
                .filter(tdi -> tdi.getTicketDocumentList().get(0).getType().equals("702") || tdi.getTicketDocumentList().get(0).getType().equals("INF"))
                .collect(Collectors.toMap(tdi -> tdi.getPassengerReference().getPassengerReference(), tdi -> tdi.getTicketDocumentList().get(0)));
    }

    // MCO documents (type "Y") not yet known in the reservation, grouped by passenger reference
    private Map<String, List<TicketDocument>> getPassengerMcoDocumentsMap() {
        // No ticket doc infos means no MCO documents, so processTicketing leaves every MCO product
        // unchanged.
        if (response.getTicketDocInfos() == null) {
            return Collections.emptyMap();
        }
        // Same exclusion as for tickets: documents whose system number already belongs to a
        // product are dropped.
        Set<String> existsTicketNumbers = AirProductHelper.getProducts(reservation).stream().map(BaseTicketProduct::getSystemNumber).collect(Collectors.toSet());
        // Unlike the ticket map, several MCO documents per passenger are kept, in response order
        // within each list.
        return response.getTicketDocInfos().getTicketDocInfoList().stream()
                .filter(tdi -> !existsTicketNumbers.contains(TaNdcHelper.extractProductSystemNumber(tdi.getTicketDocumentList().get(0).getTicketDocNbr())))
                .filter(tdi -> tdi.getTicketDocumentList().get(0).getType().equals("Y"))
                .collect(Collectors.groupingBy(tdi -> tdi.getPassengerReference().getPassengerReference(),
                        Collectors.mapping(tdi -> tdi.getTicketDocumentList().get(0), Collectors.toList())));
    }

    /**
     * Builds the response's passenger reference from a GDS traveller ID, e.g. gdsId "1" gives
     * "PAX1"; every per-passenger lookup in this class goes through it.
     */
    private String getPaxRef(String gdsId) {
        return "PAX".concat(gdsId);
    }

    /**
     * For each GDS traveller in the parameters, builds and adds the air product, then one MCO
     * product per service order item of that passenger. The traveller is matched by the GDS
     * traveller's UID, and the flight's segments must line up with the response's segments, as
     * buildProduct requires.
     */
    public void processBooking(GdsReservationCreationParameters parameters, Collection<Traveller> travellers, Flight flight) throws Exception {
        updateReservation();
        // The account code comes from the selected flight, not from the response.
        reservation.setAccountCode(flight.getAccountCode());
        for (GdsTraveller gdsTraveller : parameters.getGdsTravellers()) {
            Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
            String gdsId = gdsTraveller.getGdsId();
            Product product = buildProduct(flight, traveller, gdsId, gdsTraveller.getPassengerType());
            reservation.getProducts().add(product);

            // Service items have at least one service, all of them referencing a service
            // definition, and at least one service for this passenger; an item mixing flight and
            // definition services is not picked here.
            List<OrderItemType.OrderItem> serviceItems = order.getOrderItems().getOrderItemList().stream()
                    .filter(orderItem -> !orderItem.getServiceList().isEmpty())
                    .filter(orderItem -> orderItem.getServiceList().stream().allMatch(svc -> svc.getServiceDefinitionRefString() != null))
                    .filter(orderItem -> orderItem.getServiceList().stream().anyMatch(svc -> svc.getPassengerRef().equals(getPaxRef(gdsId))))
                    .collect(Collectors.toList());

            for (OrderItemType.OrderItem serviceItem : serviceItems) {
                // Each service item becomes one MCO product sharing the air product's reservation,
                // currency, carrier, tariff type, passenger type, traveller and GDS ID.
                Product mco = new Product();
                this.copyValuesFromMainProduct(mco, product);
                mco.setProductCategory(ProductCategory.MCO);
                mco.setMcoCancellationAllowed(false);
                // The MCO category is always baggage here, whatever the service definition
                // describes.
                mco.setMcoCategory(GdsDictHelper.convertToMcoCategory(AncillaryFeeType.BAGGAGE));
                // The definition comes from the item's first service, and the text of its first
                // description becomes the fee description.
                ServiceDefinitionType serviceDefinition = serviceDefinitionsData.get(serviceItem.getServiceList().get(0).getServiceDefinitionRefString());
                mco.setAncillaryFeeDescription(TaNdcHelper.getBaggageAncillaryFeeDescription(serviceDefinition.getDescriptions().getDescriptionList().get(0).getText().getString(), GdsName.TA_NDC));
                mco.getRelatedProducts().add(product);

                SegmentTariff mcost = new SegmentTariff();
                mco.getSegmentTariffs().add(mcost);
                // Each distinct segment reference among this passenger's services is resolved
                // against the segments just built on the air product; a reference with no such
                // segment throws a developer Xeption from findSegmentByGdsId.
                List<Segment> segments = serviceItem.getServiceList().stream()
                        .filter(svc -> svc.getPassengerRef().equals(getPaxRef(gdsId)))
                        .map(OrderItemType.OrderItem.Service::getServiceDefinitionRefSegmentRef)
                        .distinct()
                        .map(segRef -> findSegmentByGdsId(AirProductHelper.getSegments(product.getSegmentTariffs()), segRef))
                        .collect(Collectors.toList());

                for (Segment seg : segments) {
                    mcost.getSegments().add(XCloneHelper.clone(seg, true));
                }
                // Counts distinct passengers across all services of the item, not only this
                // passenger's, so the base amount is shared among everyone the item covers.
                BigDecimal passengersCount = BigDecimal.valueOf(
                        serviceItem.getServiceList().stream()
                                .map(OrderItemType.OrderItem.Service::getPassengerRef)
                                .distinct()
                                .count()
                );
                ProductFare mcoFare = new ProductFare();
                // Splits the item's base amount evenly across the distinct passengers on its
                // services, e.g. 3000 for two passengers gives 1500 each. A quotient that does
                // not terminate, such as 100 divided by 3, is rounded to DECIMAL128 precision.
                BigDecimal fareAmount = serviceItem.getPriceDetailBaseAmount().getDecimal().divide(passengersCount, MathContext.DECIMAL128);
                // The base fare carries the flight's GDS currency, and the equivalent fare holds
                // the same amount as a plain number.
                mcoFare.setBaseFare(MoneyHelper.buildMoney(fareAmount, flight.getGdsCurrencyCode()));
                mcoFare.setEquivalentFare(fareAmount);
                mco.getFares().add(mcoFare);
                // processTicketing later looks for "order_item=" followed by the first of these
                // IDs in the MCO document remarks.
                mco.getTaNdcOrderItemIds().add(serviceItem.getOrderItemID());

                // The MCO is added after the air product, so the reservation's product list holds
                // each traveller's air product followed by its MCOs.
                reservation.getProducts().add(mco);
            }
        }
    }

    /**
     * Builds one air product for the passenger by walking the response's origin-destinations and
     * pairing each response segment with the next FlightSegment of the flight. The two sequences
     * must match in count and order, or fsIter.next() throws NoSuchElementException. Fares and
     * order item IDs come from the passenger's flight order items.
     */
    public Product buildProduct(Flight flight, Traveller traveller, String gdsId, DictionaryReference<PassengerType> passengerType) throws Exception {
        // Null when the reservation has no TA NDC order ID record locator yet.
        String originalBookingIdComment = getOriginalBookingIdComment();
        List<FlightSegment> flightSegments = FlightHelper.getSegments(flight);
        Product product = new Product();
        product.setReservation(reservation);
        // A fresh product is always an own e-ticket in BOOKING status with an AIR category and a
        // REGULAR tariff; processTicketing later moves it to SELL.
        product.setTicketType(TicketType.OWN);
        product.setPassengerType(passengerType);
        product.setEticket(true);
        product.setIssueDate(new Date());
        product.setStatus(ProductStatus.BOOKING);
        product.setCarrier(flight.getCarrier());
        product.setProductCategory(ProductCategory.AIR);
        product.setTariffType(TariffType.REGULAR);
        product.setTraveller(traveller);
        product.setGdsCurrency(flight.getGdsCurrencyCode());
        product.setGdsId(gdsId);
        product.setComments(product.getComments() == null ? originalBookingIdComment : product.getComments() + originalBookingIdComment);
        SegmentTariff st = new SegmentTariff();
        // All segments of the product go into this single segment tariff, across every
        // origin-destination.
        product.getSegmentTariffs().add(st);
        Iterator<FlightSegment> fsIter = flightSegments.iterator();
        // The passenger's flight order items supply fare components per segment and, at the end,
        // fares and item IDs.
        List<OrderItemType.OrderItem> ticketItems = getOrderItems(gdsId);
        // Origin-destinations are walked in response order; each lists flight keys, and each
        // flight lists segment keys, both separated by spaces.
        for (OriginDestination od : response.getDataLists().getOriginDestinationList().getOriginDestinationList()) {
            // Only the first segment of each origin-destination is marked starting, e.g. a round
            // trip with two outbound segments and one return segment flags segments 1 and 3.
            boolean starting = true;
            for (StringTokenizer tok1 = new StringTokenizer(od.getFlightReferences().getString(), " "); tok1.hasMoreTokens(); ) {
                // Every referenced flight key must exist in the flight list.
                OrderViewRS.DataLists.FlightList.Flight gdsFlight = flightsData.get(tok1.nextToken());
                for (StringTokenizer tok2 = new StringTokenizer(gdsFlight.getSegmentReferences().getString(), " "); tok2.hasMoreTokens(); ) {
                    // Advances the caller's flight segment in step with the response segment; it
                    // supplies the duration and the brand and penalties data.
                    FlightSegment flightSegment = fsIter.next();
                    ListOfFlightSegmentType gdsFs = flightSegmentsData.get(tok2.nextToken());
                    Segment seg = new Segment();
                    seg.setAirline(TaNdcHelper.resolveNativeCode(Airline.class, gdsFs.getMarketingCarrier().getAirlineID().getString()));
                    seg.setArriveLocation(TaNdcHelper.resolveNativeCode(GeoLocation.class, gdsFs.getArrival().getAirportCodeString()));
                    seg.setDepartureLocation(TaNdcHelper.resolveNativeCode(GeoLocation.class, gdsFs.getDeparture().getAirportCodeString()));
                    seg.setEndDate(TaNdcHelper.parseDateTime(gdsFs.getArrival().getDate(), gdsFs.getArrival().getTime()));
                    // Terminals are optional in the response, and the segment's terminal is left
                    // unset when one is absent.
                    if(gdsFs.getDeparture().getTerminal() != null) {
                        seg.setDepartTerminal(gdsFs.getDeparture().getTerminal().getName());
                    }
                    if(gdsFs.getArrival().getTerminal() != null) {
                        seg.setArriveTerminal(gdsFs.getArrival().getTerminal().getName());
                    }
                    seg.setFlightDuration(flightSegment.getTravelDuration());
                    seg.setFlightNo(gdsFs.getMarketingCarrier().getFlightNumber().getString());
                    seg.setStartDate(TaNdcHelper.parseDateTime(gdsFs.getDeparture().getDate(), gdsFs.getDeparture().getTime()));
                    seg.setStarting(starting);
                    starting = false;

                    // Equipment codes listed in nonValidAircraftCodes are skipped, leaving the
                    // board unset.
                    if (gdsFs.getEquipment() != null && !TaNdcHelper.nonValidAircraftCodes.contains(gdsFs.getEquipment().getAircraftCode().getString())) {
                        seg.setBoard(TaNdcHelper.resolveNativeCode(Aircraft.class, gdsFs.getEquipment().getAircraftCode().getString()));
                    }
                    String gdsSegmentKey = gdsFs.getSegmentKey();
                    // Baggage comes from this passenger's service definitions tied to the segment
                    // key; an empty result sets nil luggage.
                    fillSegmentWithLuggage(
                            getBaggageAllowanceListForSegment(baggageAllowancesById, serviceDefinitionById, servicesByPassengerRef, getPaxRef(gdsId), gdsSegmentKey), seg
                    );
                    // The fare basis prefers the fare component covering this segment; otherwise
                    // it falls back to the class of service's fare basis code, or null when there
                    // is no class of service.
                    Optional<FareComponentType> optionalFareComponent = findFareComponent(ticketItems, gdsSegmentKey);
                    if (optionalFareComponent.isPresent()) {
                        seg.setFareBasis(optionalFareComponent.get().getFareBasis().getFareBasisCode().getCode());
                    } else {
                        seg.setFareBasis(gdsFs.getClassOfService() != null ? gdsFs.getClassOfService().getFareBasisCode() : null);
                    }
                    seg.setClassOfSvcCode(gdsFs.getClassOfService() != null ? gdsFs.getClassOfService().getCodeString() : null);
                    // With an operating carrier, the segment is a code share only when the
                    // operating carrier differs from the marketing airline; without one, the
                    // marketing airline counts as its own operator.
                    if (gdsFs.getOperatingCarrier() != null) {
                        seg.setCodeShareCarrier(TaNdcHelper.resolveNativeCode(Airline.class, gdsFs.getOperatingCarrier().getAirlineID().getString()));
                        seg.setCodeShare(!seg.getCodeShareCarrier().equals(seg.getAirline()));
                    } else {
                        seg.setCodeShareCarrier(seg.getAirline());
                        seg.setCodeShare(false);
                    }
                    // The segment key is stored as GDS ID, which MCO segment lookup and
                    // updateDataAfterAsyncExchange rely on.
                    seg.setGdsId(gdsSegmentKey);
                    // Null when the class of service, its marketing name or the designator is
                    // missing.
                    String cabinDesignator = Optional.ofNullable(gdsFs.getClassOfService())
                            .map(FlightCOSCoreType::getMarketingName)
                            .map(FlightCOSCoreType.MarketingName::getCabinDesignator)
                            .orElse(null);
                    // A non-blank cabin designator decides the service class; otherwise it is
                    // derived from the airline, operating carrier, booking code and whether the
                    // route is international.
                    if (!StringUtils.isBlank(cabinDesignator)) {
                        seg.setServiceClass(TaNdcHelper.parseCabinDesignator(cabinDesignator));
                    } else {
                        seg.setServiceClass(FlightHelper.findClassOfService(seg.getAirline(), seg.getCodeShareCarrier(), seg.getClassOfSvcCode(), DictHelper.isInternational(seg.getDepartureLocation(), seg.getArriveLocation())));
                    }
                    // Must come after airline, start date, locations and fare basis are set,
                    // because the context is built from them.
                    seg.setRemarksSearchContext(buildRemarksSearchContext(flight, seg));
                    // Runs after fillSegmentWithLuggage, so the fare details it may have created
                    // are reused.
                    fillBrandInfo(seg, flightSegment, passengerType);
                    TaNdcHelper.updateTechStopInfos(seg, gdsFs);
                    st.getSegments().add(seg);
                }
            }
        }
        product.getTaNdcOrderItemIds().addAll(ticketItems.stream().map(OrderItemType.OrderItem::getOrderItemID).collect(Collectors.toList()));
        // Fares are taken from the passenger's flight order items, not from the selected flight.
        OrderExchangeHelper.updateFares(product, ticketItems);
        return product;
    }

    // Order items holding the passenger's flight services (services without a service definition reference)
    private List<OrderItemType.OrderItem> getOrderItems(String gdsId) {
        return order.getOrderItems().getOrderItemList().stream()
                .filter(item -> item.getServiceList().stream()
                        .filter(svc -> svc.getServiceDefinitionRefString() == null)
                        .anyMatch(svc -> svc.getPassengerRef().equals(getPaxRef(gdsId))))
                .collect(Collectors.toList());
    }

    /**
     * Returns the first fare component, across items with fare details, whose segment refs string
     * contains the segment key, matched with String.contains; components without segment refs are
     * skipped.
     */
    private Optional<FareComponentType> findFareComponent(List<OrderItemType.OrderItem> orderItems, String segGdsId) {
        return orderItems.stream()
                .filter(orderItem -> !CollectionUtil.isEmpty(orderItem.getFareDetailList()))
                .flatMap(orderItem -> orderItem.getFareDetailList().stream())
                .flatMap(fareDetailType -> fareDetailType.getFareComponentList().stream())
                .filter(fareComponentType -> Optional.ofNullable(fareComponentType.getSegmentRefs()).map(FareComponentType.SegmentRefs::getString).map(s -> s.contains(segGdsId)).orElse(false))
                .findFirst();
    }

    /**
     * Copies the brand ID and penalties from the flight segment's fare info for the passenger
     * type. Nothing changes when there is no brand ID, so penalties are only set together with a
     * brand.
     */
    private void fillBrandInfo(Segment seg, FlightSegment flightSegment, DictionaryReference<PassengerType> passengerType) {
        FareInfo flightFareInfo = FlightHelper.getFareInfo(flightSegment, passengerType);
        String brandId = Optional.ofNullable(flightFareInfo).map(FareInfo::getFareDetails).map(FareDetails::getPricingParameters).map(FarePricingParameters::getBrandId).orElse(null);
        if (TextUtil.isBlank(brandId)) return;
        // Fare details and pricing parameters are created only when missing, so luggage info
        // already set by fillSegmentWithLuggage is kept.
        if (seg.getFareDetails() == null) {
            seg.setFareDetails(new FareDetails());
        }
        if (seg.getFareDetails().getPricingParameters() == null) {
            seg.getFareDetails().setPricingParameters(new FarePricingParameters());
        }
        seg.getFareDetails().getPricingParameters().setBrandId(brandId);
        seg.setPenaltiesInfo(flightFareInfo.getPenaltiesInfo());
    }

    /**
     * Returns a newline, then "Order ID: " with the reservation's TA NDC order ID and a trailing
     * space, e.g. ID X1 gives "\nOrder ID: X1 "; returns null when no such locator is recorded.
     */
    private String getOriginalBookingIdComment() {
        String originalBookingIdComment = null;
        Optional<String> taNdcOrderIdOpt = CommonReservationGdsNameInfoHelper.getRecordLocatorOptional(reservation, GdsName.TA_NDC, RecordLocatorType.TA_NDC_ORDER_ID);
        if (taNdcOrderIdOpt.isPresent()) {
            originalBookingIdComment = String.format("\nOrder ID: %s ", taNdcOrderIdOpt.get());
        }
        return originalBookingIdComment;
    }

    /**
     * Stamps the pricing, refresh and reservation dates with the current time and sets the PQ time
     * limit.
     */
    private void updateReservation() {
        reservation.setPricingDate(new Date());
        reservation.setRefreshFromGdsDate(new Date());
        reservation.setResDate(new Date());
        // The order must carry time limits with a payment time limit.
        reservation.setPqTimeLimit(order.getTimeLimits().getPaymentTimeLimit().getTimestamp());
    }

    /**
     * An empty or null list sets nil luggage and leaves the fare details alone. Otherwise
     * "Checked" allowances set both the extended and the plain luggage info, "CarryOn" sets the
     * cabin luggage info, and other categories are ignored. Only the first piece allowance of each
     * is read, and a later allowance of the same category overwrites an earlier one.
     */
    private static void fillSegmentWithLuggage(List<OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance> segmentBaggageAllowanceList, Segment seg) {
        if (CollectionUtil.isEmpty(segmentBaggageAllowanceList)) {
            seg.setLuggageInfo(AirProductHelper.buildNilLuggageInfo());
            return;
        }
        // Created before the loop because both luggage branches write into the fare details.
        if (seg.getFareDetails() == null) {
            seg.setFareDetails(new FareDetails());
        }
        for (OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance baggageAllowance : segmentBaggageAllowanceList) {
            switch (baggageAllowance.getBaggageCategory()) {
                case "Checked":
                    seg.getFareDetails().setLuggageInfo(TaNdcHelper.parseExtendedLuggageInfo((baggageAllowance.getPieceAllowanceList().get(0))));
                    seg.setLuggageInfo(TaNdcHelper.parseLuggageInfo((baggageAllowance.getPieceAllowanceList().get(0))));
                    break;
                case "CarryOn":
                    seg.getFareDetails().setCabinLuggageInfo(TaNdcHelper.parseExtendedLuggageInfo((baggageAllowance.getPieceAllowanceList().get(0))));
                    break;
            }
        }
    }

    /**
     * Selects the passenger's services on this segment that reference a known service definition
     * and lets TaNdcHelper pick the matching allowances. A null or empty map of the three
     * short-circuits to an empty list, which fillSegmentWithLuggage turns into nil luggage.
     */
    private List<OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance> getBaggageAllowanceListForSegment(Map<String, OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance> baggageAllowancesById, Map<String, ServiceDefinitionType> serviceDefinitionById, Map<String, List<OrderItemType.OrderItem.Service>> servicesByPassengerRef, String passengerRef, String segmentKey) {
        if (baggageAllowancesById == null || baggageAllowancesById.isEmpty() || serviceDefinitionById == null || serviceDefinitionById.isEmpty() || servicesByPassengerRef == null || servicesByPassengerRef.isEmpty()) {
            return Collections.emptyList();
        }
        // A passenger with no services passes an empty definition list on to TaNdcHelper rather
        // than returning early.
        List<OrderItemType.OrderItem.Service> services = servicesByPassengerRef.get(passengerRef);
        List<ServiceDefinitionType> serviceDefinitionTypes = services == null ? new ArrayList<>() : services.stream()
                .filter(svc -> svc.getServiceDefinitionRefString() != null)
                .filter(svc -> svc.getServiceDefinitionRefSegmentRef().equals(segmentKey))
                .map(svc -> serviceDefinitionById.get(svc.getServiceDefinitionRefString()))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        return TaNdcHelper.getBaggageAllowanceListForSegment(baggageAllowancesById, serviceDefinitionTypes, OrderViewRS.DataLists.BaggageAllowanceList.BaggageAllowance::getPieceAllowanceList);
    }

    /**
     * Serializes the airline, start date, trimmed fare basis, locations and the flight's offer ID
     * into the string stored on the segment; updateRemarkSearchContext later parses it back.
     */
    private static String buildRemarksSearchContext(Flight flight, Segment s) throws Exception {
        RemarkSearchContext ctx = new RemarkSearchContext();
        ctx.setAirline(TaNdcHelper.getNativeCode(s.getAirline()));
        ctx.setDateBegin(s.getStartDate());
        setFareBasis(s, ctx::setFareBasis);
        ctx.setLocationBegin(TaNdcHelper.getNativeCode(s.getDepartureLocation()));
        ctx.setLocationEnd(TaNdcHelper.getNativeCode(s.getArriveLocation()));
        ctx.setOfferId(TaNdcCustomPropertiesHelper.getOfferId(flight));
        return XSUtil.toString(ctx);
    }

    // Passes the fare basis without the part after '/'
    private static void setFareBasis(Segment s, Consumer<String> consumer) {
        // E.g. "YOWRT/CH" passes "YOWRT"; a value with no slash, or with one at index 0, passes
        // whole, and a null fare basis leaves the consumer uncalled.
        if (s.getFareBasis() != null) {
            int idx = s.getFareBasis().indexOf('/');
            consumer.accept(idx > 0 ? s.getFareBasis().substring(0, idx) : s.getFareBasis());
        }
    }

    /**
     * Copies only the identity and pricing context; category, fares and segments are set
     * separately in processBooking.
     */
    private void copyValuesFromMainProduct(Product mco, Product mainProduct) {
        mco.setReservation(mainProduct.getReservation());
        mco.setGdsCurrency(mainProduct.getGdsCurrency());
        mco.setCarrier(mainProduct.getCarrier());
        mco.setTariffType(mainProduct.getTariffType());
        mco.setPassengerType(mainProduct.getPassengerType());
        mco.setTraveller(mainProduct.getTraveller());
        mco.setGdsId(mainProduct.getGdsId());
    }

    /**
     * Finds the segment whose GDS ID (the response segment key) equals gdsId; throws a developer
     * Xeption naming the ID when none matches.
     */
    private Segment findSegmentByGdsId(List<Segment> segments, String gdsId) {
        return segments.stream()
                .filter(seg -> seg.getGdsId().equals(gdsId))
                .findFirst()
                .orElseThrow(() -> Xeption.forDeveloper(String.format("No segments found by gdsId = %s", gdsId)));
    }

    /**
     * Runs three passes. Each current air product is marked sold from its ticket document, then
     * each current MCO product from the passenger's MCO documents. Travel documents are then
     * created from the ticket remarks. Products already sold are skipped in the first pass but
     * still get a travel document in the third when a new document is mapped to them.
     */
    public void processTicketing(EntityContainer<BookingFile> bfCtr, Collection<BaseFileDocument> documents) throws Exception {
        Map<Product, TicketDocument> product2TicketDocument = buildProduct2TicketDocumentMap();
        for (Map.Entry<Product, TicketDocument> entry : product2TicketDocument.entrySet()) {
            Product ticketProduct = entry.getKey();
            // Sold products keep their data, and a sold product without a new document does not
            // cause an error.
            if (ticketProduct.getStatus() == ProductStatus.SELL) {
                continue;
            }

            TicketDocument ticketDocument = entry.getValue();
            // An unsold product without a new ticket document fails the whole call; entries after
            // it in the map are left unprocessed.
            if (ticketDocument == null) {
                throw Xeption.forDeveloper("no ticketNumber for gdsId = {0}", ticketProduct.getGdsId());
            }

            String ticketNumber = ticketDocument.getTicketDocNbr();
            ticketProduct.setSystemNumber(TaNdcHelper.extractProductSystemNumber(ticketNumber));

            Map<String, String> remarks = TaNdcHelper.parseRemark(ticketDocument.getRemark());
            // Sets the locator on every segment of the product, using an empty string when the
            // remarks carry no PNR.
            addAirlineLocatorToSegments(ticketProduct, getAirlineLocatorFromTicketDocRemark(remarks));
            if (remarks.containsKey(ENDORSEMENT_REMARK)) {
                ticketProduct.setEndorsement(remarks.get(ENDORSEMENT_REMARK));
            }

            if (remarks.containsKey(FARECALCULATION_REMARK)) {
                ticketProduct.setFareCalculationData(remarks.get(FARECALCULATION_REMARK));
            }

            ticketProduct.setStatus(ProductStatus.SELL);
        }

        // As with air products, MCO products that already have a next product are skipped.
        for (Product mcoProduct : GDSHelper.getProducts(reservation, ProductCategory.MCO)) {
            if (mcoProduct.getNextProduct() != null) {
                continue;
            }
            List<TicketDocument> ticketDocuments = passengerMcoDocumentsMap.get(getPaxRef(mcoProduct.getGdsId()));
            if (ticketDocuments == null) {
                continue;
            }
            for (TicketDocument document : ticketDocuments) {
                // Matches "order_item=" plus the first order item ID anywhere in the raw remark;
                // when several documents match, the last one's number is kept.
                if (document.getRemark().contains("order_item=" + mcoProduct.getTaNdcOrderItemIds().get(0))) {
                    mcoProduct.setSystemNumber(TaNdcHelper.extractProductSystemNumber(document.getTicketDocNbr()));
                    mcoProduct.setStatus(ProductStatus.SELL);
                }
            }
        }

        // Travel documents are made only for mapped products whose remark carries the ticket blank
        // key.
        for (Map.Entry<Product, TicketDocument> entry : product2TicketDocument.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            Map<String, String> remarks = TaNdcHelper.parseRemark(entry.getValue().getRemark());
            if (!remarks.isEmpty() && remarks.containsKey(TICKET_DOCUMENT_REMARK)) {
                createTravelDocument(documents, remarks, entry.getKey(), reservation, bfCtr);
            }
        }
    }

    /**
     * Maps each current air product, meaning one with no next product, to its new ticket document
     * by passenger reference, with a null value when none exists. It is a HashMap, so iteration
     * follows no reservation order.
     */
    public Map<Product, TicketDocument> buildProduct2TicketDocumentMap() {
        Map<Product, TicketDocument> result = new HashMap<>();
        for (Product ticketProduct : GDSHelper.getProducts(reservation, ProductCategory.AIR)) {
            if (ticketProduct.getNextProduct() != null) {
                continue;
            }
            TicketDocument ticketDocument = passengerTicketDocumentMap.get(getPaxRef(ticketProduct.getGdsId()));
            result.put(ticketProduct, ticketDocument);
        }
        return result;
    }

    /**
     * Decodes the remark value from Base64 and gunzips it into PDF bytes. The document is named
     * after the traveller's passport full name and the displayed record locator, navigates to the
     * product and is owned by the booking file.
     */
    private void createTravelDocument(Collection<BaseFileDocument> documents, Map<String, String> remarks, Product product, Reservation reservation, EntityContainer<BookingFile> bfCtr) throws Exception {
        byte[] pdfContent = GZIPUtil.gunzip(Base64.decode(remarks.get(TICKET_DOCUMENT_REMARK)));
        Document doc = new Document();
        doc.setType(DocumentType.SPECIAL_TRAVELDOCUMENT);
        doc.setContent(pdfContent);
        doc.setContentType(ContentType.PDF);
        doc.setCreated(new Date());
        doc.setNavigationKey(product.getUid());
        // The product must have a traveller with a passport for the title and name.
        String fullName = TextUtil.buildFullName(product.getTraveller().getPassport());
        doc.setTitle("Маршрутная квитанция - " + fullName + ".pdf");
        doc.setName("Маршрутная квитанция - " + fullName + " - " + CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation) + ".pdf");
        doc.setDescription(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation) + ".pdf");
        doc.setOwner(bfCtr.toReference());
        ((Collection) documents).add(doc);
    }

    /**
     * Overwrites the locator on every segment of the product's tariffs, even with an empty string.
     */
    private static void addAirlineLocatorToSegments(Product product, String airlineLocator) {
        for (Segment segment : AirProductHelper.getSegments(product.getSegmentTariffs())) {
            segment.setAirlineLocator(airlineLocator);
        }
    }

    /**
     * E.g. carrier_pnr="" and pnr="ABC123" give "ABC123"; an empty value counts as absent, and
     * with neither present the result is "".
     */
    private static String getAirlineLocatorFromTicketDocRemark(Map<String, String> remarks) {
        if (remarks.containsKey(CARRIER_PNR_REMARK) && !StringUtils.isEmpty(remarks.get(CARRIER_PNR_REMARK))) {
            return remarks.get(CARRIER_PNR_REMARK);
        } else if (remarks.containsKey(PNR_REMARK) && !StringUtils.isEmpty(remarks.get(PNR_REMARK))) {
            return remarks.get(PNR_REMARK);
        } else {
            return "";
        }
    }

    /**
     * For each current air product, re-reads luggage for every segment. Where a fare component
     * covers the segment, it replaces the fare basis and booking code with the component's fare
     * basis code and RBD. It then fills a missing fare basis in the stored remark search context.
     */
    public void updateDataAfterAsyncExchange() {
        for (Product ticketProduct : GDSHelper.getProducts(reservation, ProductCategory.AIR)) {
            if (ticketProduct.getNextProduct() != null) {
                continue;
            }
            String gdsId = ticketProduct.getGdsId();
            List<OrderItemType.OrderItem> ticketItems = getOrderItems(gdsId);
            for (Segment seg : AirProductHelper.getSegments(ticketProduct.getSegmentTariffs())) {
                fillSegmentWithLuggage(
                        getBaggageAllowanceListForSegment(baggageAllowancesById, serviceDefinitionById, servicesByPassengerRef, getPaxRef(gdsId), seg.getGdsId()), seg
                );
                Optional<FareComponentType> optionalFareComponent = findFareComponent(ticketItems, seg.getGdsId());
                // Segments without a fare component keep their previous fare basis, class code and
                // search context.
                optionalFareComponent.ifPresent(fc -> {
                    seg.setFareBasis(fc.getFareBasis().getFareBasisCode().getCode());
                    seg.setClassOfSvcCode(fc.getFareBasis().getRBD());
                    updateRemarkSearchContext(seg);
                });
            }
        }
    }

    /**
     * Parses the stored context, and only when it has no fare basis writes back the segment's fare
     * basis trimmed at '/'; a context that already has one is left as it is. Any exception is
     * reported through msg as a warning instead of being thrown.
     */
    private void updateRemarkSearchContext(Segment seg) {
        try {
            RemarkSearchContext remarkSearchContext = new RemarkSearchContext();
            XUtil.fromString(seg.getRemarksSearchContext(), remarkSearchContext);
            if (TextUtil.isBlank(remarkSearchContext.getFareBasis())) {
                setFareBasis(seg, remarkSearchContext::setFareBasis);
                seg.setRemarksSearchContext(XSUtil.toString(remarkSearchContext));
            }
        } catch (Exception e) {
            msg.accept(MessagesHelper.createMessage(MessageType.WARNING, "произошла ошибка", e));
        }
    }

    /**
     * Collects the parsed remarks of every ticket document in the response, including ones already
     * recorded in the reservation, keyed by document number; a repeated number keeps the later
     * remarks. With no ticket doc infos, an empty map is passed to
     * TaNdcHelper.processItinReceipts.
     */
    public void processItinReceipts(EntityContainer<BookingFile> bfCtr, Collection<BaseFileDocument> documents) throws Exception {
        Map<String, Map<String, String>> data = new HashMap<>();
        OrderViewRS.TicketDocInfos ticketDocInfos = response.getTicketDocInfos();
        if (ticketDocInfos != null) {
            for (OrderViewRS.TicketDocInfos.TicketDocInfo ticketDocInfo : ticketDocInfos.getTicketDocInfoList()) {
                for (TicketDocument ticketDocument : ticketDocInfo.getTicketDocumentList()) {
                    data.put(ticketDocument.getTicketDocNbr(), TaNdcHelper.parseRemark(ticketDocument.getRemark()));
                }
            }
        }
        TaNdcHelper.processItinReceipts(data, reservation, bfCtr, documents);
    }
}
