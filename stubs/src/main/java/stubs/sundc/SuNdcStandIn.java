/*
 * Runs a JDK HttpServer with one handler, which checks the client id header, parses the posted
 * body as a namespace-aware DOM and dispatches on the root element's local name to one builder per
 * message. Any exception thrown along the way becomes a 400 answer carrying the exception's
 * message. Builders read the request through all, first and text, which match elements by local
 * name at any depth. They write the answer as a tree of X nodes, and xml() renders it with a
 * namespace made of NS plus the message name. Orders are kept in a concurrent map by id:
 * OrderCreate adds one, and AirDocIssue, OrderRetrieve and OrderCancel look it up through order(),
 * which refuses ids that are missing or cancelled. start() must run before getUrl() or close(),
 * since both use the server it creates.
 */
package stubs.sundc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Plain stand-in of the airline's IATA NDC 18.2 service that 001_com calls (not the service): an
 * HTTP server on a free port of 127.0.0.1 that reads the NDC message posted to it and answers with
 * one made from it. AirShopping gives two flights a day (08:30 and 19:45) of each asked origin,
 * destination and date, their numbers made from the points, their fares from the date, each
 * passenger with a checked bag of 23 kg; OfferPrice prices the offer's segments and passengers
 * again by the same rule; OrderCreate makes an order of the segments and passengers sent, its id
 * made of their surnames' initials, and keeps it; AirDocIssue tickets the order (a ticket of each
 * passenger, numbered by the carrier and the passenger's document); OrderRetrieve shows it;
 * OrderCancel voids its tickets, or cancels it before they are issued. A request without the
 * client id header, of an unknown order or of any other message is refused.
 */
public class SuNdcStandIn implements AutoCloseable {

    private static final String NS = "http://www.iata.org/IATA/2015/00/2018.2/";

    private static final String CURRENCY = "RUB";

    private static final BigDecimal TAX = new BigDecimal("800");

    private static final LocalTime[] DEPARTURES = {LocalTime.of(8, 30), LocalTime.of(19, 45)};

    /** a segment: its id, carrier, flight number, points and departure */
    private static class Segment {
        String id;
        String carrier;
        String number;
        String from;
        String to;
        LocalDateTime departure;
        String cabin;
    }

    /** a passenger of an order */
    private static class Pax {
        String id;
        String ptc;
        String surname;
        String givenName;
        String document;
        String ticket;
    }

    /** an order kept by the stand-in */
    private static class Order {
        String id;
        final List<Segment> segments = new ArrayList<>();
        final List<Pax> paxes = new ArrayList<>();
        boolean ticketed;
        boolean voided;
        boolean cancelled;
    }

    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    private HttpServer server;

    public SuNdcStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /**
     * The address to put into the account (its search and main addresses).
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ndc";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        try {
            if (exchange.getRequestHeaders().getFirst("X-IBM-Client-Id") == null) {
                code = 401;
                answer = "no client id";
            } else {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))
                        .getDocumentElement();
                answer = answer(request);
            }
        } catch (Exception e) {
            code = 400;
            answer = String.valueOf(e.getMessage());
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/xml; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(Element request) throws Exception {
        switch (request.getLocalName()) {
            case "IATA_AirShoppingRQ":
                return airShopping(request);
            case "IATA_OfferPriceRQ":
                return offerPrice(request);
            case "IATA_OrderCreateRQ":
                return orderView(orderCreate(request));
            case "IATA_AirDocIssueRQ":
                return orderView(ticket(order(request)));
            case "IATA_OrderRetrieveRQ":
                return orderView(order(request));
            case "IATA_OrderCancelRQ":
                return orderCancel(order(request));
            default:
                throw new IllegalArgumentException("unsupported message " + request.getLocalName());
        }
    }

    // ---------------------------------------------------------------- the stand-in's schedule and fares

    /**
     * The flight number of the points: made from their letters, the later departure the next
     * number.
     */
    private static String flightNumber(String from, String to, int departure) {
        int sum = 0;
        for (char c : (from + to).toCharArray())
            sum += c;
        return String.valueOf(100 + sum % 800 + departure);
    }

    /**
     * The fare of a seat: 4000 and 100 a day of the month, 500 more for the evening departure.
     */
    private static BigDecimal fare(LocalDateTime departure) {
        return BigDecimal.valueOf(4000 + 100 * departure.getDayOfMonth() + (departure.getHour() >= 12 ? 500 : 0));
    }

    private static BigDecimal fare(List<Segment> segments) {
        BigDecimal result = BigDecimal.ZERO;
        for (Segment segment : segments)
            result = result.add(fare(segment.departure));
        return result;
    }

    private static String cabinLetter(String cabinTypeCode) {
        return "2".equals(cabinTypeCode) ? "C" : "4".equals(cabinTypeCode) ? "W" : "Y";
    }

    // ---------------------------------------------------------------- messages

    private String airShopping(Element request) {
        String carrier = text(request, "AirlineDesigCode");
        carrier = carrier == null ? "SU" : carrier;
        String cabin = cabinLetter(text(request, "CabinTypeCode"));
        List<String[]> paxes = new ArrayList<>();
        for (Element pax : all(request, "Pax"))
            paxes.add(new String[] {text(pax, "PaxID"), text(pax, "PTC")});
        List<Element> criteria = all(request, "OriginDestCriteria");
        X segmentList = new X("PaxSegmentList");
        X journeyList = new X("PaxJourneyList");
        X offers = new X("CarrierOffers");
        for (int d = 0; d < DEPARTURES.length; d++) {
            List<Segment> segments = new ArrayList<>();
            X journeyRefs = new X("ServiceAssociations");
            for (int i = 0; i < criteria.size(); i++) {
                Segment segment = new Segment();
                segment.id = "SEG" + (d + 1) + (i + 1);
                segment.carrier = carrier;
                segment.from = text(first(criteria.get(i), "OriginDepCriteria"), "IATALocationCode");
                segment.to = text(first(criteria.get(i), "DestArrivalCriteria"), "IATALocationCode");
                segment.number = flightNumber(segment.from, segment.to, d);
                segment.departure = LocalDate.parse(text(criteria.get(i), "Date").substring(0, 10)).atTime(DEPARTURES[d]);
                segment.cabin = cabin;
                segments.add(segment);
                segmentList.add(paxSegment(segment));
                journeyList.add(new X("PaxJourney").add("PaxJourneyID", "J" + segment.id).add("PaxSegmentRefID", segment.id));
                journeyRefs.add("PaxJourneyRefID", "J" + segment.id);
            }
            BigDecimal fare = fare(segments);
            X offer = new X("Offer")
                    .add(new X("TotalPrice").add(amount("TotalAmount", fare.add(TAX).multiply(BigDecimal.valueOf(paxes.size()))))
                            .add(amount("EquivAmount", fare.multiply(BigDecimal.valueOf(paxes.size())))))
                    .add("OfferID", "OFFER" + (d + 1))
                    .add("OwnerCode", carrier);
            X item = new X("OfferItem").add(fareDetail(segments, fare, false));
            X baggage = new X("BaggageAllowance");
            for (String[] pax : paxes) {
                item.add(new X("Service").add(journeyRefs).add("PaxRefID", pax[0]));
                baggage.add("PaxRefID", pax[0]);
            }
            offers.add(offer.add(item).add(baggage.add("BaggageAllowanceRefID", "BAG1")));
        }
        X paxList = new X("PaxList");
        for (String[] pax : paxes)
            paxList.add(new X("Pax").add("PaxID", pax[0]).add("PTC", pax[1]));
        X dataLists = new X("DataLists")
                .add(new X("BaggageAllowanceList").add(new X("BaggageAllowance").add("BaggageAllowanceID", "BAG1").add("TypeCode", "Checked")
                        .add(new X("PieceAllowance").add(new X("PieceWeightAllowance").add(new X("MaximumWeightMeasure").attr("UnitCode", "KG").text("23")))
                                .add(new X("TotalQty").text("1")))))
                .add(journeyList).add(paxList).add(segmentList)
                .add(new X("PriceClassList").add(new X("PriceClass").add("PriceClassID", "PC1").add("Code", "BASE").add("Name", "Base")));
        return new X("IATA_AirShoppingRS").add(new X("Response").add(dataLists).add(new X("OffersGroup").add(offers))
                .add(new X("ShoppingResponse").add("ShoppingResponseID", "SR" + System.nanoTime()))).xml("IATA_AirShoppingRS");
    }

    private String offerPrice(Element request) {
        Map<String, Segment> segments = segments(request);
        X pricedOffer = new X("PricedOffer");
        X paxList = new X("PaxList");
        for (Element item : all(request, "CreateOrderItem")) {
            List<Segment> itemSegments = new ArrayList<>();
            for (Element ref : all(first(item, "FareDetail"), "PaxSegmentRefID"))
                itemSegments.add(segments.get(ref.getTextContent()));
            BigDecimal fare = fare(itemSegments);
            X fareDetail = new X("FareDetail");
            for (Segment segment : itemSegments)
                fareDetail.add(new X("FareComponent").add("PriceClassRefID", "PC1").add("PaxSegmentRefID", segment.id)
                        .add("FareBasisCode", segment.cabin + "BASE").add(new X("RBD").add("RBDCode", segment.cabin)));
            fareDetail.add(new X("FarePriceType").add(new X("Price").add(amount("EquivAmount", fare))
                    .add(new X("TaxSummary").add(new X("Tax").add("TaxCode", "YQ").add(amount("Amount", TAX))))));
            X service = new X("Service");
            for (Element ref : all(first(item, "FlightItem"), "PaxRefID")) {
                service.add("PaxRefID", ref.getTextContent());
                paxList.add(new X("Pax").add("PaxID", ref.getTextContent()).add("PTC", ptc(request, ref.getTextContent())));
            }
            pricedOffer.add(new X("OfferItem").add(fareDetail).add(service));
        }
        X segmentList = new X("PaxSegmentList");
        for (Segment segment : segments.values())
            segmentList.add(paxSegment(segment));
        X dataLists = new X("DataLists").add(paxList).add(segmentList)
                .add(new X("PriceClassList").add(new X("PriceClass").add(new X("Desc").add("DescText", "Exchange and refund with a fee"))
                        .add("PriceClassID", "PC1")));
        return new X("IATA_OfferPriceRS").add(new X("Response").add(pricedOffer).add(dataLists)).xml("IATA_OfferPriceRS");
    }

    private Order orderCreate(Element request) {
        Order order = new Order();
        order.segments.addAll(segments(request).values());
        StringBuilder initials = new StringBuilder();
        for (Element pax : all(first(request, "PaxList"), "Pax")) {
            Pax item = new Pax();
            item.id = text(pax, "PaxID");
            item.ptc = text(pax, "PTC");
            item.surname = text(pax, "Surname");
            item.givenName = text(pax, "GivenName");
            item.document = text(pax, "IdentityDocID");
            if (item.surname == null || item.document == null)
                throw new IllegalArgumentException("passenger " + item.id + " without surname or document");
            order.paxes.add(item);
            initials.append(Character.toUpperCase(item.surname.charAt(0)));
        }
        order.id = initials + String.valueOf(1000 + orders.size());
        orders.put(order.id, order);
        return order;
    }

    private Order order(Element request) {
        String id = text(request, "OrderID");
        Order order = id == null ? null : orders.get(id.trim());
        if (order == null || order.cancelled)
            throw new IllegalArgumentException("no order " + id);
        return order;
    }

    private Order ticket(Order order) {
        if (order.ticketed)
            throw new IllegalArgumentException("order " + order.id + " is ticketed already");
        order.ticketed = true;
        for (Pax pax : order.paxes)
            pax.ticket = "555" + pax.document.replaceAll("\\D", "");
        return order;
    }

    private String orderCancel(Order order) {
        X response = new X("Response");
        if (order.ticketed) {
            order.voided = true;
            for (Pax pax : order.paxes)
                response.add(new X("TicketDocInfo").add(ticket(order, pax, "V")));
        } else {
            order.cancelled = true;
            orders.remove(order.id);
        }
        return new X("IATA_OrderCancelRS").add(response).xml("IATA_OrderCancelRS");
    }

    private String orderView(Order order) {
        BigDecimal fare = fare(order.segments);
        X orderElm = new X("Order");
        X paxList = new X("PaxList");
        int n = 1;
        for (Pax pax : order.paxes) {
            X item = new X("OrderItem").add("OrderItemID", "FLT" + n++);
            for (Segment segment : order.segments)
                item.add(new X("Service").add("PaxRefID", pax.id).add(new X("ServiceAssociations").add("PaxSegmentRefID", segment.id))
                        .add("StatusCode", "HK").add("ServiceID", "SRV" + pax.id + segment.id));
            item.add(new X("Price").add(amount("TotalAmount", fare.add(TAX)))).add(fareDetail(order.segments, fare, true))
                    .add("OwnerCode", order.segments.get(0).carrier)
                    .add("PaymentTimeLimitDateTime", time(LocalDateTime.now().plusHours(1)));
            orderElm.add(item);
            paxList.add(new X("Pax").add("PaxID", pax.id).add(new X("IdentityDoc").add("IdentityDocID", pax.document)).add("PTC", pax.ptc)
                    .add(new X("Individual").add("IndividualID", pax.id)));
        }
        orderElm.add("OrderID", order.id);
        X segmentList = new X("PaxSegmentList");
        X journeyList = new X("PaxJourneyList");
        for (Segment segment : order.segments) {
            segmentList.add(paxSegment(segment));
            journeyList.add(new X("PaxJourney").add("PaxJourneyID", "J" + segment.id).add("PaxSegmentRefID", segment.id));
        }
        X response = new X("Response").add(new X("DataLists").add(journeyList).add(paxList).add(segmentList)).add(orderElm);
        if (order.ticketed)
            for (Pax pax : order.paxes)
                response.add(new X("TicketDocInfo").add(ticket(order, pax, order.voided ? "V" : "O"))
                        .add(new X("BookingAgency").add("PseudoCityID", "MOWSU"))
                        .add("EndorsementText", "NONREF").add("PaxRefID", pax.id));
        X paymentTrx = new X("PaymentTrx").add("DescText", order.ticketed ? "30" : "0").add("TrxDataText", order.ticketed ? "300" : "0");
        return new X("IATA_OrderViewRS").add(response)
                .add(new X("PaymentInfo").add(paymentTrx).add(amount("Amount", fare.add(TAX).multiply(BigDecimal.valueOf(order.paxes.size())))))
                .xml("IATA_OrderViewRS");
    }

    private static X ticket(Order order, Pax pax, String couponStatus) {
        X ticket = new X("Ticket");
        for (Segment segment : order.segments)
            ticket.add(new X("Coupon").add("CouponStatusCode", couponStatus));
        return ticket.add("TicketDocTypeCode", "T").add("TicketNumber", pax.ticket);
    }

    /**
     * The fare detail of a passenger on the segments: a component of each, its price.
     */
    private static X fareDetail(List<Segment> segments, BigDecimal fare, boolean orderView) {
        X result = new X("FareDetail");
        for (Segment segment : segments) {
            X component = new X("FareComponent").add("PaxSegmentRefID", segment.id).add(new X("RBD").add("RBDCode", segment.cabin))
                    .add(new X("CabinType").add("CabinTypeCode", segment.cabin)).add("FareBasisCode", segment.cabin + "BASE");
            if (!orderView)
                component.add("PriceClassRefID", "PC1");
            result.add(component);
        }
        X price = new X("Price");
        if (orderView)
            price.add(amount("BaseAmount", fare)).add(amount("EquivAmount", fare))
                    .add(new X("TaxSummary").add(new X("Tax").add("TaxCode", "YQ").add(amount("Amount", TAX))))
                    .add(amount("TotalAmount", fare.add(TAX)));
        else
            price.add(amount("TotalAmount", fare.add(TAX))).add(amount("EquivAmount", fare))
                    .add(new X("TaxSummary").add(amount("TotalTaxAmount", TAX)));
        return result.add(new X("FarePriceType").add(price));
    }

    private static X paxSegment(Segment segment) {
        LocalDateTime arrival = segment.departure.plusMinutes(90);
        return new X("PaxSegment").add("PaxSegmentID", segment.id)
                .add(new X("MarketingCarrierInfo").add("CarrierDesigCode", segment.carrier).add("MarketingCarrierFlightNumberText", segment.number))
                .add(new X("Dep").add("IATALocationCode", segment.from).add("AircraftScheduledDateTime", time(segment.departure)))
                .add(new X("Arrival").add("IATALocationCode", segment.to).add("AircraftScheduledDateTime", time(arrival)))
                .add(new X("DatedOperatingLeg")
                        .add(new X("Arrival").add("IATALocationCode", segment.to).add("AircraftScheduledDateTime", time(arrival)))
                        .add(new X("Dep").add("IATALocationCode", segment.from).add("AircraftScheduledDateTime", time(segment.departure)))
                        .add("DatedOperatingLegID", "LEG" + segment.id)
                        .add(new X("CarrierAircraftType").add("CarrierAircraftTypeCode", "320")))
                .add("Duration", "PT1H30M");
    }

    /**
     * The segments of the request's data lists by their ids, their departures with the date and
     * time sent, their class the booking class asked.
     */
    private static Map<String, Segment> segments(Element request) {
        String cabin = text(request, "RBDCode");
        Map<String, Segment> result = new LinkedHashMap<>();
        for (Element elm : all(first(request, "PaxSegmentList"), "PaxSegment")) {
            Segment segment = new Segment();
            segment.id = text(elm, "PaxSegmentID");
            segment.carrier = text(elm, "CarrierDesigCode");
            segment.number = text(elm, "MarketingCarrierFlightNumberText");
            segment.from = text(first(elm, "Dep"), "IATALocationCode");
            segment.to = text(first(elm, "Arrival"), "IATALocationCode");
            segment.departure = LocalDateTime.parse(text(first(elm, "Dep"), "AircraftScheduledDateTime").substring(0, 19));
            segment.cabin = cabin == null ? "Y" : cabin;
            result.put(segment.id, segment);
        }
        return result;
    }

    private static String ptc(Element request, String paxId) {
        for (Element pax : all(first(request, "PaxList"), "Pax"))
            if (paxId.equals(text(pax, "PaxID")))
                return text(pax, "PTC");
        return null;
    }

    private static String time(LocalDateTime value) {
        return value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static X amount(String name, BigDecimal value) {
        return new X(name).attr("CurCode", CURRENCY).text(value.toPlainString());
    }

    // ---------------------------------------------------------------- XML

    private static List<Element> all(Element elm, String name) {
        List<Element> result = new ArrayList<>();
        if (elm == null)
            return result;
        NodeList nodes = elm.getElementsByTagNameNS("*", name);
        for (int i = 0; i < nodes.getLength(); i++)
            result.add((Element) nodes.item(i));
        return result;
    }

    private static Element first(Element elm, String name) {
        List<Element> result = all(elm, name);
        return result.isEmpty() ? null : result.get(0);
    }

    private static String text(Element elm, String name) {
        Element result = first(elm, name);
        return result == null ? null : result.getTextContent().trim();
    }

    /**
     * An element of an answer: its attributes, child elements and text.
     */
    private static class X {
        private final String name;
        private final StringBuilder attrs = new StringBuilder();
        private final List<Object> children = new ArrayList<>();

        X(String name) {
            this.name = name;
        }

        X add(X child) {
            children.add(child);
            return this;
        }

        X add(String name, String text) {
            return text == null ? this : add(new X(name).text(text));
        }

        X attr(String name, String value) {
            attrs.append(' ').append(name).append("=\"").append(escape(value)).append('"');
            return this;
        }

        X text(String text) {
            children.add(text);
            return this;
        }

        String xml(String message) {
            attr("xmlns", NS + message);
            StringBuilder result = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            write(result);
            return result.toString();
        }

        private void write(StringBuilder out) {
            out.append('<').append(name).append(attrs).append('>');
            for (Object child : children)
                if (child instanceof X)
                    ((X) child).write(out);
                else
                    out.append(escape((String) child));
            out.append("</").append(name).append('>');
        }

        private static String escape(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }
    }
}
