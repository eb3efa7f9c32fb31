package stubs.farelogix;

import com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType;
import com.evtavan.farelogix.ndc.AirShopResMetadataType;
import com.evtavan.farelogix.ndc.AirShoppingRQ;
import com.evtavan.farelogix.ndc.AirShoppingRS;
import com.evtavan.farelogix.ndc.AirlineIDType;
import com.evtavan.farelogix.ndc.ArrivalCode;
import com.evtavan.farelogix.ndc.AugPointInfoType;
import com.evtavan.farelogix.ndc.AugPointType;
import com.evtavan.farelogix.ndc.CabinType;
import com.evtavan.farelogix.ndc.CurrencyAmountOptType;
import com.evtavan.farelogix.ndc.DataListObjAttrGroup;
import com.evtavan.farelogix.ndc.DepartureCode;
import com.evtavan.farelogix.ndc.DetailCurrencyPriceType;
import com.evtavan.farelogix.ndc.FareBasisCodeType;
import com.evtavan.farelogix.ndc.FareCode;
import com.evtavan.farelogix.ndc.FareComponentType;
import com.evtavan.farelogix.ndc.FareDetailType;
import com.evtavan.farelogix.ndc.FareList;
import com.evtavan.farelogix.ndc.FarePriceDetailType;
import com.evtavan.farelogix.ndc.FareRefKey;
import com.evtavan.farelogix.ndc.FlightArrivalType;
import com.evtavan.farelogix.ndc.FlightDepartureType;
import com.evtavan.farelogix.ndc.FlightNumber;
import com.evtavan.farelogix.ndc.FlightReferences;
import com.evtavan.farelogix.ndc.IATAPayloadStdAttributes;
import com.evtavan.farelogix.ndc.ListOfFlightSegmentType;
import com.evtavan.farelogix.ndc.MarketingCarrierFlightType;
import com.evtavan.farelogix.ndc.MsgDocumentType;
import com.evtavan.farelogix.ndc.OfferItemType;
import com.evtavan.farelogix.ndc.OfferType;
import com.evtavan.farelogix.ndc.OriginDestination;
import com.evtavan.farelogix.ndc.PTCQuantityPricedType;
import com.evtavan.farelogix.ndc.PassengerType;
import com.evtavan.farelogix.ndc.PriceMetadata;
import com.evtavan.farelogix.ndc.PriceMetadatas;
import com.evtavan.farelogix.ndc.SegmentReferences;
import com.evtavan.farelogix.ndc.SuccessType;
import com.evtavan.farelogix.ndc.TaxDetailType;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.farelogix.model.FarelogixRequest;
import com.evtavan.xtrip.server.gds.farelogix.model.FarelogixResponse;
import com.evtavan.xtrip.server.gds.farelogix.model.FlightPriceRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.FlightPriceRS;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCancelRS;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRCreateRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketImageRS;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketIssueRQ;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketIssueRS;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketVoidRS;
import com.evtavan.xtrip.server.gds.farelogix.model.Transaction;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransaction;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.evtavan.xtrip.server.gds.farelogix.model.common.BaseFare;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Carrier;
import com.evtavan.xtrip.server.gds.farelogix.model.common.CurrencyInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareBasisCode;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroupRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Flight;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PNRIdentification;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketImage;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketStatus;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerIDs;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerName;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerRS;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.w3c.dom.Element;

/**
 * Stand-in of the Farelogix service, not the service: a plain HTTP server on a free port of
 * 127.0.0.1 (the account's address points at {@link #getUrl()}) that sells the flights of one
 * carrier. It reads each request through the bindings the Farelogix part sends it with: the NDC
 * shopping request through its JiBX binding, the FLX requests (in the SOAP body's XXTransaction)
 * through the XStream model of the part; it answers through the same bindings.
 * <p>
 * A search offers two flights on each leg of the route, on the searched dates between the
 * searched cities; a flight's fare grows with its number and is priced per passenger type (a child
 * three quarters, an infant a tenth). A pricing or a booking prices the flights sent the same way.
 * A booking makes a PNR whose locator is made from the travellers' initials and the first flight
 * number, holding the travellers and flights sent; ticketing gives each traveller a ticket number
 * made from the carrier's number and the traveller's name. Tickets can be voided, a PNR read and
 * cancelled.
 */
public class FarelogixStandIn {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String CURRENCY = "RUB";
    private static final BigDecimal TAX = new BigDecimal("500.00");

    private final String carrier;
    private final String carrierNumber;
    private final Map<String, PNRViewRS> pnrs = new ConcurrentHashMap<>();
    private final XStream xstream = xstream();
    /**
     * A PNR's fare group (FareGroupRS) holds its own Source besides the one of FareGroup, which
     * XStream would write twice: the stand-in writes the PNR's alone.
     */
    private final XStream pnrXStream = xstream();
    private HttpServer server;

    /**
     * A stand-in selling the flights of the carrier (its IATA code) whose tickets begin with the
     * carrier's number (three digits).
     */
    public FarelogixStandIn(String carrier, String carrierNumber) {
        this.carrier = carrier;
        this.carrierNumber = carrierNumber;
        pnrXStream.omitField(FareGroup.class, "source");
    }

    private static XStream xstream() {
        XStream result = new XStream();
        result.processAnnotations(new Class<?>[] {Transaction.class, XXTransaction.class, XXTransactionResponse.class});
        result.allowTypesByWildcard(new String[] {XXTransaction.class.getPackage().getName() + ".**"});
        result.ignoreUnknownElements();
        return result;
    }

    public FarelogixStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/farelogix", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address of the account.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/farelogix";
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try {
            Element envelope = DocumentBuilderHelper.parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
            Element transaction = XmlUtil.getChildren(XmlUtil.getChild(envelope, "Body"))[0];
            Element request = XmlUtil.getChildren(XmlUtil.getChild(transaction, "REQ"))[0];
            if (request.hasAttribute("Version")) {
                AirShoppingRS response = airShopping(JiBXHelper.read(AirShoppingRQ.class, XUtil.toString(request).getBytes(StandardCharsets.UTF_8)));
                answer = envelope("<ns1:XXTransactionResponse xmlns:ns1=\"xxs\"><RSP>" + JiBXHelper.toElement(response)
                        + "</RSP></ns1:XXTransactionResponse>");
            } else {
                XXTransaction payload = (XXTransaction) xstream.fromXML(XUtil.toString(transaction));
                XXTransactionResponse response = new XXTransactionResponse();
                response.setResponse(answer(payload.getRequest()));
                answer = envelope((response.getResponse().getPnrViewRS() != null ? pnrXStream : xstream).toXML(response));
            }
        } catch (Exception e) {
            status = 500;
            answer = envelope("<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + e + "</faultstring></soapenv:Fault>");
        }
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] envelope(String body) {
        return ("<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private FarelogixResponse answer(FarelogixRequest request) {
        FarelogixResponse result = new FarelogixResponse();
        if (request.getFlightPriceRQ() != null) {
            result.setFlightPriceRS(flightPrice(request.getFlightPriceRQ()));
        } else if (request.getPnrCreateRQ() != null) {
            result.setPnrViewRS(pnrCreate(request.getPnrCreateRQ()));
        } else if (request.getPnrRetrieveRQ() != null) {
            result.setPnrViewRS(pnr(request.getPnrRetrieveRQ().getRecordLocator()));
        } else if (request.getTicketIssueRQ() != null) {
            result.setTicketIssueRS(ticketIssue(request.getTicketIssueRQ()));
        } else if (request.getTicketImageRQ() != null) {
            TicketImageRS images = new TicketImageRS();
            for (String number : request.getTicketImageRQ().getTicketNumbers()) {
                images.getTicketImages().add(image(number));
            }
            result.setTicketImageRS(images);
        } else if (request.getTicketVoidRQ() != null) {
            result.setTicketVoidRS(ticketVoid(request.getTicketVoidRQ().getRecordLocator(), request.getTicketVoidRQ().getTicketNumber()));
        } else if (request.getPnrCancelRQ() != null) {
            PNRViewRS pnr = pnr(request.getPnrCancelRQ().getRecordLocator());
            pnr.getPnrIdentification().setPnrStatus("C");
            PNRCancelRS cancelled = new PNRCancelRS();
            cancelled.setRecordLocator(pnr.getPnrIdentification().getRecordLocator());
            result.setPnrCancelRS(cancelled);
        } else {
            throw new IllegalArgumentException("the stand-in does not answer this request");
        }
        return result;
    }

    // ---------------------------------------------------------------- shopping (NDC)

    /**
     * Two flights on each leg (origin and destination) of the request, on its date, one offer each.
     */
    private AirShoppingRS airShopping(AirShoppingRQ request) {
        List<PassengerType> passengers = request.getDataLists().getPassengerList().getPassengerList();
        Map<String, List<String>> passengersByType = new LinkedHashMap<>();
        for (PassengerType passenger : passengers) {
            passengersByType.computeIfAbsent(passenger.getPTC(), ptc -> new ArrayList<>()).add(passenger.getPassengerID());
        }
        String cabin = "Y";
        if (request.getPreference() != null && request.getPreference().getCabinPreferences() != null) {
            cabin = request.getPreference().getCabinPreferences().getCabinTypeList().stream().map(CabinType::getCode).findFirst().orElse(cabin);
        }

        AirShoppingRS.Sequence sequence = new AirShoppingRS.Sequence();
        MsgDocumentType document = new MsgDocumentType();
        document.setName("NDC");
        sequence.setDocument(document);
        sequence.setSuccess(new SuccessType());
        AirShoppingRS.Sequence.AirlineOffers offers = new AirShoppingRS.Sequence.AirlineOffers();
        sequence.getAirlineOfferList().add(offers);
        AirShoppingRS.Sequence.DataLists lists = new AirShoppingRS.Sequence.DataLists();
        lists.setPassengerList(new AirShoppingRS.Sequence.DataLists.PassengerList());
        lists.getPassengerList().getPassengerList().addAll(passengers);
        lists.setFareList(new FareList());
        lists.setFlightSegmentList(new AirShoppingRS.Sequence.DataLists.FlightSegmentList());
        lists.setFlightList(new AirShoppingRS.Sequence.DataLists.FlightList());
        lists.setOriginDestinationList(new AirShoppingRS.Sequence.DataLists.OriginDestinationList());
        sequence.setDataLists(lists);
        PriceMetadatas prices = new PriceMetadatas();
        AirShopResMetadataType.Other.OtherMetadata otherMetadata = new AirShopResMetadataType.Other.OtherMetadata();
        otherMetadata.setPriceMetadatas(prices);
        AirShopResMetadataType metadata = new AirShopResMetadataType();
        metadata.setOther(new AirShopResMetadataType.Other());
        metadata.getOther().getOtherMetadataList().add(otherMetadata);
        sequence.setMetadata(metadata);

        List<AirShopReqAttributeQueryType.OriginDestination> legs = request.getCoreQueryOriginDestinations().getOriginDestinationList();
        for (int leg = 0; leg < legs.size(); leg++) {
            AirShopReqAttributeQueryType.OriginDestination od = legs.get(leg);
            OriginDestination origDest = new OriginDestination();
            origDest.setOriginDestinationKey(od.getOriginDestinationKey());
            origDest.setRefs(carrier);
            origDest.setDepartureCode(new DepartureCode());
            origDest.getDepartureCode().setString(od.getDeparture().getAirportCodeString());
            origDest.setArrivalCode(new ArrivalCode());
            origDest.getArrivalCode().setString(od.getArrival().getAirportCodeString());
            List<String> flightKeys = new ArrayList<>();
            for (int alternative = 0; alternative < 2; alternative++) {
                int number = flightNumber(leg, alternative);
                String key = "FL" + number;
                flightKeys.add(key);
                lists.getFlightSegmentList().getFlightSegmentList().add(segment("SEG" + number, number, od.getDeparture().getAirportCodeString(),
                        od.getArrival().getAirportCodeString(), od.getDeparture().getDate(), alternative));
                AirShoppingRS.Sequence.DataLists.FlightList.Flight flight = new AirShoppingRS.Sequence.DataLists.FlightList.Flight();
                flight.setFlightKey(key);
                flight.setSegmentReferences(new SegmentReferences());
                flight.getSegmentReferences().setString("SEG" + number);
                lists.getFlightList().getFlightList().add(flight);

                FareList.FareGroup fareGroup = new FareList.FareGroup();
                fareGroup.setFareFareCode(new FareCode());
                fareGroup.getFareFareCode().setFareCode("70J");
                fareGroup.setFareBasisCodeCode(fareBasis(number));
                fareGroup.setDataListObjAttrGroup(new DataListObjAttrGroup());
                fareGroup.getDataListObjAttrGroup().setListKey("FG" + number);
                fareGroup.getDataListObjAttrGroup().setRefs("PM" + number);
                lists.getFareList().getFareGroupList().add(fareGroup);
                prices.getPriceMetadataList().add(priceMetadata("PM" + number, fareRefKey(number)));

                offers.getOfferList().add(offer(number, key, cabin, passengersByType));
            }
            origDest.setFlightReferences(new FlightReferences());
            origDest.getFlightReferences().setString(String.join(" ", flightKeys));
            lists.getOriginDestinationList().getOriginDestinationList().add(origDest);
        }
        AirShoppingRS result = new AirShoppingRS();
        result.setIATAPayloadStdAttributes(new IATAPayloadStdAttributes());
        result.getIATAPayloadStdAttributes().setVersion("17.2");
        result.setSequence(sequence);
        return result;
    }

    private ListOfFlightSegmentType segment(String key, int number, String from, String to, LocalDate date, int alternative) {
        ListOfFlightSegmentType result = new ListOfFlightSegmentType();
        result.setSegmentKey(key);
        LocalTime departure = departureTime(alternative);
        result.setDeparture(new FlightDepartureType());
        result.getDeparture().setAirportCodeString(from);
        result.getDeparture().setDate(date);
        result.getDeparture().setTime(departure.toString("HH:mm"));
        result.setArrival(new FlightArrivalType());
        result.getArrival().setAirportCodeString(to);
        result.getArrival().setDate(date);
        result.getArrival().setTime(departure.plusHours(2).toString("HH:mm"));
        result.setMarketingCarrier(new MarketingCarrierFlightType());
        result.getMarketingCarrier().setAirlineID(new AirlineIDType());
        result.getMarketingCarrier().getAirlineID().setString(carrier);
        result.getMarketingCarrier().setFlightNumber(new FlightNumber());
        result.getMarketingCarrier().getFlightNumber().setString(String.valueOf(number));
        return result;
    }

    private static PriceMetadata priceMetadata(String key, String fareRefKey) {
        AugPointType point = new AugPointType();
        point.setKey("AP-" + key);
        point.setFareRefKey(new FareRefKey());
        point.getFareRefKey().setFareRefKey(fareRefKey);
        PriceMetadata result = new PriceMetadata();
        result.setMetadataKey(key);
        result.setAugmentationPoint(new AugPointInfoType());
        result.getAugmentationPoint().getAugPointList().add(point);
        return result;
    }

    /**
     * The offer of one flight: an item (with its fare detail) for each passenger type.
     */
    private AirShoppingRS.Sequence.AirlineOffers.Offer offer(int number, String flightKey, String cabin, Map<String, List<String>> passengersByType) {
        AirShoppingRS.Sequence.AirlineOffers.Offer result = new AirShoppingRS.Sequence.AirlineOffers.Offer();
        result.setOfferID("OF" + number);
        result.setOwner(carrier);
        result.setParameters(new OfferType.Parameters());
        result.setFlightsOverview(new AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview());
        AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef flightRef = new AirShoppingRS.Sequence.AirlineOffers.Offer.FlightsOverview.FlightRef();
        flightRef.setString(flightKey);
        result.getFlightsOverview().getFlightRefList().add(flightRef);
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> type : passengersByType.entrySet()) {
            int count = type.getValue().size();
            PTCQuantityPricedType priced = new PTCQuantityPricedType();
            priced.setPriced(new PTCQuantityPricedType.Priced());
            priced.getPriced().setString(type.getKey());
            priced.getPriced().setQuantity(BigInteger.valueOf(count));
            result.getParameters().getPTCPricedList().add(priced);

            BigDecimal fare = fare(number, type.getKey());
            BigDecimal tax = tax(type.getKey());
            total = total.add(fare.add(tax).multiply(BigDecimal.valueOf(count)));
            FareDetailType detail = new FareDetailType();
            detail.setPrice(new FarePriceDetailType());
            detail.getPrice().setBaseAmount(amount(fare));
            if (tax.signum() > 0) {
                TaxDetailType.Breakdown.Tax gdsTax = new TaxDetailType.Breakdown.Tax();
                gdsTax.setTaxCode("YQ");
                gdsTax.setAmount(amount(tax));
                detail.getPrice().setTaxes(new TaxDetailType());
                detail.getPrice().getTaxes().setBreakdown(new TaxDetailType.Breakdown());
                detail.getPrice().getTaxes().getBreakdown().getTaxList().add(gdsTax);
            }
            FareComponentType component = new FareComponentType();
            component.setFareBasis(new FareComponentType.FareBasis());
            component.getFareBasis().setFareBasisCode(new FareBasisCodeType());
            component.getFareBasis().getFareBasisCode().setCode(fareBasis(number));
            component.getFareBasis().getFareBasisCode().setRefs("FG" + number);
            component.getFareBasis().setRBD(bookingClass(number));
            component.getFareBasis().setCabinTypeCabinTypeCode(cabin);
            component.getFareBasis().setCabinTypeCabinTypeName(cabin);
            component.setSegmentRefs(new FareComponentType.SegmentRefs());
            component.getSegmentRefs().setString("SEG" + number);
            detail.getFareComponentList().add(component);
            OfferItemType item = new OfferItemType();
            item.setOfferItemID("OF" + number + "-" + type.getKey());
            OfferItemType.Service service = new OfferItemType.Service();
            service.setServiceID("SV" + number + "-" + type.getKey());
            service.setPassengerRefs(String.join(" ", type.getValue()));
            item.getServiceList().add(service);
            item.getFareDetailList().add(detail);
            result.getOfferItemList().add(item);
        }
        result.setTotalPrice(new OfferType.TotalPrice());
        result.getTotalPrice().setDetailCurrencyPrice(new DetailCurrencyPriceType());
        result.getTotalPrice().getDetailCurrencyPrice().setTotal(amount(total));
        return result;
    }

    private static CurrencyAmountOptType amount(BigDecimal value) {
        CurrencyAmountOptType result = new CurrencyAmountOptType();
        result.setDecimal(value);
        result.setCode(CURRENCY);
        return result;
    }

    // ---------------------------------------------------------------- prices

    /**
     * Leg 0 has flights 101 and 102, leg 1 flights 111 and 112, and so on.
     */
    private static int flightNumber(int leg, int alternative) {
        return 101 + 10 * leg + alternative;
    }

    private static LocalTime departureTime(int alternative) {
        return new LocalTime(8 + 7 * alternative, 0);
    }

    /**
     * The base fare of a flight for a passenger type: an adult pays a thousand for each unit of the
     * flight number's last digit, and two thousand more; a child three quarters, an infant a tenth.
     */
    static BigDecimal fare(int flightNumber, String passengerType) {
        BigDecimal adult = BigDecimal.valueOf(1000L * (flightNumber % 10 + 2)).setScale(2);
        switch (passengerType) {
            case "CHD":
                return adult.multiply(new BigDecimal("0.75")).setScale(2);
            case "INF":
                return adult.divide(BigDecimal.TEN).setScale(2);
            default:
                return adult;
        }
    }

    private static BigDecimal tax(String passengerType) {
        return "INF".equals(passengerType) ? BigDecimal.ZERO : TAX;
    }

    private static String fareBasis(int flightNumber) {
        return bookingClass(flightNumber) + "OW" + flightNumber;
    }

    private static String bookingClass(int flightNumber) {
        return flightNumber % 2 == 1 ? "Y" : "B";
    }

    private static String fareRefKey(int flightNumber) {
        return "FRK" + flightNumber;
    }

    // ---------------------------------------------------------------- pricing (FLX)

    /**
     * One fare group: a traveler group for each passenger type of the request, its fares those of
     * the flights sent.
     */
    private FlightPriceRS flightPrice(FlightPriceRQ request) {
        List<Flight> flights = new ArrayList<>();
        for (FlightPriceRQ.OriginDestination od : request.getOriginDestinations()) {
            for (FlightPriceRQ.Flight gdsFlight : od.getFlights()) {
                Flight flight = new Flight();
                flight.setCarrier(new Carrier());
                flight.getCarrier().setAirlineCode(gdsFlight.getAirlineCode());
                flight.getCarrier().setFlightNumber(gdsFlight.getFlightNumber());
                flight.setDeparture(gdsFlight.getDeparture());
                flight.setArrival(gdsFlight.getArrival());
                flight.setClassOfService(gdsFlight.getClassOfService());
                flights.add(flight);
            }
        }
        Map<String, Integer> types = new LinkedHashMap<>();
        for (TravelerIDs traveler : request.getTravelerIDs()) {
            types.merge(traveler.getPaxType(), 1, Integer::sum);
        }
        FlightPriceRS.FareGroupRS group = new FlightPriceRS.FareGroupRS();
        fillFareGroup(group, types.values().stream().mapToInt(Integer::intValue).sum());
        for (Map.Entry<String, Integer> type : types.entrySet()) {
            List<String> segmentRefs = new ArrayList<>();
            for (int i = 1; i <= flights.size(); i++) {
                segmentRefs.add(String.valueOf(i));
            }
            group.getTravelerGroups().add(travelerGroup(new FareGroup.TravelerGroup(), type.getKey(), type.getValue(), flights, segmentRefs));
        }
        group.setValidatingCarrier(flights.get(0).getCarrier().getAirlineCode());
        FlightPriceRS result = new FlightPriceRS();
        result.getFareGroups().add(group);
        return result;
    }

    private void fillFareGroup(FareGroup group, int travelers) {
        group.setCurrencyInfo(new CurrencyInfo());
        group.getCurrencyInfo().setCurrencyCode(CURRENCY);
        group.setFareType("PUBL");
        group.setSource(carrier);
        group.setTravelerCount(travelers);
    }

    private <T extends FareGroup.TravelerGroup> T travelerGroup(T result, String passengerType, int count, List<? extends Flight> flights,
                                                               List<String> segmentRefs) {
        result.setTypeRequested(passengerType);
        result.setTypePriced(passengerType);
        result.setTypeCount(count);
        FareGroup.Price price = new FareGroup.Price();
        price.setBaseFare(new BaseFare());
        price.setTaxes(new FareGroup.Taxes());
        FareGroup.FareRules rules = new FareGroup.FareRules();
        StringBuilder calculation = new StringBuilder(flights.get(0).getDeparture().getAirportCode());
        BigDecimal fares = BigDecimal.ZERO;
        for (int i = 0; i < flights.size(); i++) {
            Flight flight = flights.get(i);
            int number = Integer.parseInt(flight.getCarrier().getFlightNumber());
            BigDecimal fare = fare(number, passengerType);
            fares = fares.add(fare);
            FareGroup.Tax tax = new FareGroup.Tax();
            tax.setDesignator("YQ");
            tax.setAmount(tax(passengerType));
            price.getTaxes().getTaxes().add(tax);
            FareBasisCode fareBasis = new FareBasisCode();
            fareBasis.setValue(fareBasis(number));
            FareGroup.RelatedSegment related = new FareGroup.RelatedSegment();
            related.setSegmentIDRef(segmentRefs.get(i));
            related.setFlightNumber(flight.getCarrier().getFlightNumber());
            related.setClassOfService(flight.getClassOfService());
            related.setBaggageAllowance("1PC");
            FareGroup.FareInfo fareInfo = new FareGroup.FareInfo();
            fareInfo.setFareBasisCode(fareBasis);
            fareInfo.setFareRefKey(fareRefKey(number));
            fareInfo.getRelatedSegments().add(related);
            rules.getFareInfos().add(fareInfo);
            calculation.append(' ').append(flight.getCarrier().getAirlineCode()).append(' ').append(flight.getArrival().getAirportCode()).append(fare.toPlainString());
        }
        price.getBaseFare().setAmount(fares);
        rules.setFareCalculation(calculation.append(' ').append(CURRENCY).append(fares.toPlainString()).append("END").toString());
        FareGroup.TicketByDate ticketBy = new FareGroup.TicketByDate();
        ticketBy.setDateValue(LocalDate.now().plusDays(2).toString("yyyy-MM-dd"));
        ticketBy.setTimeValue("18:00");
        rules.setTicketByDate(ticketBy);
        result.setPrice(price);
        result.setFareRules(rules);
        return result;
    }

    // ---------------------------------------------------------------- PNR (FLX)

    /**
     * The PNR of the travellers and flights sent, priced: travellers are numbered first (an infant
     * after its adult, as n.1), then the flights.
     */
    private PNRViewRS pnrCreate(PNRCreateRQ request) {
        PNRViewRS result = new PNRViewRS();
        Map<String, List<String>> elementsByType = new LinkedHashMap<>();
        int element = 0;
        StringBuilder initials = new StringBuilder();
        for (PNRCreateRQ.Traveler traveler : request.getCompletePNRElements().getTravelers()) {
            TravelerRS gdsTraveler = new TravelerRS();
            gdsTraveler.setType(traveler.getType());
            gdsTraveler.setAssociationID(traveler.getAssociationID());
            gdsTraveler.setElementNumber(String.valueOf(++element));
            gdsTraveler.setTravelerName(name(new TravelerName(), traveler.getTravelerName()));
            elementsByType.computeIfAbsent(traveler.getType(), type -> new ArrayList<>()).add(gdsTraveler.getElementNumber());
            initials.append(traveler.getTravelerName().getSurname().charAt(0)).append(traveler.getTravelerName().getGivenName().charAt(0));
            if (traveler.getInfant() != null) {
                TravelerRS.Infant infant = name(new TravelerRS.Infant(), traveler.getInfant());
                infant.setType(traveler.getInfant().getType());
                infant.setElementNumber(element + ".1");
                gdsTraveler.setInfant(infant);
                elementsByType.computeIfAbsent(infant.getType(), type -> new ArrayList<>()).add(infant.getElementNumber());
            }
            result.getTravelers().add(gdsTraveler);
        }
        result.setAirGroup(new PNRViewRS.AirGroup());
        List<String> segmentRefs = new ArrayList<>();
        for (PNRCreateRQ.FlightRQ flight : request.getCompletePNRElements().getItinerary().getFlights()) {
            PNRViewRS.FlightRS booked = new PNRViewRS.FlightRS();
            booked.setElementNumber(String.valueOf(++element));
            booked.setSource(flight.getSource());
            booked.setSourceRef(carrier + flight.getCarrier().getFlightNumber());
            booked.setOriginDestinationID(flight.getOriginDestinationID());
            booked.setDeparture(flight.getDeparture());
            booked.setArrival(flight.getArrival());
            booked.setCarrier(flight.getCarrier());
            booked.setClassOfService(flight.getClassOfService());
            booked.setNumberInParty(flight.getNumberInParty());
            // Every booked flight is given a duration of two hours here, whatever its departure
            // and arrival, where the service reports each flight's own.
            booked.setFlightDuration(Duration.standardHours(2));
            booked.setElectronicTicketing(true);
            booked.setActionCode("HK");
            result.getAirGroup().getFlights().add(booked);
            segmentRefs.add(booked.getElementNumber());
        }
        List<PNRViewRS.FlightRS> flights = result.getAirGroup().getFlights();
        String locator = (initials.toString() + flights.get(0).getCarrier().getFlightNumber() + "XXXXXX").substring(0, 6).toUpperCase();
        FareGroupRS group = new FareGroupRS();
        fillFareGroup(group, request.getCompletePNRElements().getTravelers().size());
        for (Map.Entry<String, List<String>> type : elementsByType.entrySet()) {
            PNRViewRS.TravelerGroupRS travelerGroup = travelerGroup(new PNRViewRS.TravelerGroupRS(), type.getKey(), type.getValue().size(), flights, segmentRefs);
            travelerGroup.getTravelerElementNumbers().addAll(type.getValue());
            group.getTravelerGroups().add(travelerGroup);
        }
        result.getFareGroups().add(group);
        result.setValidatingCarrier(new PNRViewRS.ValidatingCarrier());
        result.getValidatingCarrier().setAirlineCode(flights.get(0).getCarrier().getAirlineCode());
        result.setPnrIdentification(new PNRIdentification());
        result.getPnrIdentification().setRecordLocator(locator);
        result.getPnrIdentification().setPnrStatus("A");
        result.getPnrIdentification().setFareDataExists(true);
        // Bookings whose travellers share initials and whose first flight number is the same get
        // one locator, and the later replaces the earlier here; the service gives each PNR a
        // locator of its own.
        pnrs.put(locator, result);
        return result;
    }

    private static <T extends TravelerInfo> T name(T result, TravelerInfo source) {
        result.setSurname(source.getSurname().toUpperCase());
        result.setGivenName(source.getGivenName().toUpperCase());
        result.setDateOfBirth(source.getDateOfBirth());
        result.setGender(source.getGender());
        return result;
    }

    private PNRViewRS pnr(String locator) {
        PNRViewRS result = pnrs.get(locator);
        if (result == null) {
            throw new IllegalArgumentException("no PNR " + locator);
        }
        return result;
    }

    /**
     * A ticket for each traveller of the request: the carrier's number and ten digits made from the
     * traveller's name, one coupon a flight.
     */
    private TicketIssueRS ticketIssue(TicketIssueRQ request) {
        PNRViewRS pnr = pnr(request.getRecordLocator());
        TicketIssueRS result = new TicketIssueRS();
        for (TicketIssueRQ.TktTraveler tktTraveler : request.getTravelerReq().getTktTravelers()) {
            TravelerInfo name = travelerName(pnr, tktTraveler.getElementNumber());
            // Travellers of the same name get the same ticket number here, in this PNR or any
            // other, and ticket(number) then finds only the first; the service gives each ticket a
            // number of its own.
            String number = carrierNumber + String.format("%010d", Math.floorMod((name.getSurname() + "/" + name.getGivenName()).hashCode(), 10_000_000_000L));
            TicketInfo ticket = new TicketInfo();
            ticket.setTravelerElementNumber(tktTraveler.getElementNumber());
            ticket.setTicketNumber(new PNRViewRS.TicketNumber());
            ticket.getTicketNumber().setValue(number);
            ticket.getTicketNumber().setStatus(TicketStatus.TICKETED.name());
            int coupon = 0;
            for (PNRViewRS.FlightRS flight : pnr.getAirGroup().getFlights()) {
                PNRViewRS.FlightReferences reference = new PNRViewRS.FlightReferences();
                reference.setCoupon(String.valueOf(++coupon));
                reference.setTicketNumber(number);
                reference.setAirlineCode(flight.getCarrier().getAirlineCode());
                ticket.getFlightReferences().add(reference);
            }
            pnr.getPnrIdentification().getTicketInfos().add(ticket);
            result.getTicketImages().add(image(number));
        }
        pnr.getPnrIdentification().setTicketIssued(true);
        return result;
    }

    private static TravelerInfo travelerName(PNRViewRS pnr, String element) {
        for (TravelerRS traveler : pnr.getTravelers()) {
            if (element.equals(traveler.getElementNumber())) {
                return traveler.getTravelerName();
            }
            if (traveler.getInfant() != null && element.equals(traveler.getInfant().getElementNumber())) {
                return traveler.getInfant();
            }
        }
        throw new IllegalArgumentException("no traveler " + element);
    }

    private TicketInfo ticket(String number) {
        return pnrs.values().stream().flatMap(pnr -> pnr.getPnrIdentification().getTicketInfos().stream())
                .filter(item -> number.equals(item.getTicketNumber().getValue())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no ticket " + number));
    }

    private TicketImage image(String number) {
        TicketInfo ticket = ticket(number);
        TicketImage result = new TicketImage();
        result.setTicketNumber(number);
        result.setStatus(ticket.getTicketNumber().getStatus());
        result.setConjTotal(1);
        return result;
    }

    private TicketVoidRS ticketVoid(String locator, String number) {
        TicketInfo ticket = ticket(number);
        if (!pnr(locator).getPnrIdentification().getTicketInfos().contains(ticket)) {
            throw new IllegalArgumentException("ticket " + number + " is not of PNR " + locator);
        }
        ticket.getTicketNumber().setStatus(TicketStatus.VOIDED.name());
        TicketVoidRS.Ticket voided = new TicketVoidRS.Ticket();
        voided.setNumber(number);
        voided.setVoidSuccessful(true);
        TicketVoidRS result = new TicketVoidRS();
        result.getTickets().add(voided);
        return result;
    }
}
