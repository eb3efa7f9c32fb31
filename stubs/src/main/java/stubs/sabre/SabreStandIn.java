package stubs.sabre;

import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.PassengerInfoType;
import com.evtavan.sabre.bfm.TravelerInformationType;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.sun.net.httpserver.HttpExchange;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRQ;
import com.zendanix.webservices.sabrexml.AirTicketRQ;
import com.zendanix.webservices.sabrexml.OTAAirBookRQ;
import com.zendanix.webservices.sabrexml.OTAAirPriceRQ;
import com.zendanix.webservices.sabrexml.OTAAirScheduleRQ;
import com.zendanix.webservices.sabrexml.RulesFromPriceRQ;
import com.zendanix.webservices.sabrexml.SabreCommandLLSRQ;
import com.zendanix.stl.merchandising.v6.EnhancedSeatMapRQ;
import com.zendanix.stl.merchandising.v6.FareAvailQualifiers;
import com.zendanix.stl.merchandising.v6.SeatMapQueryEnhanced;
import com.zendanix.webservices.sabrexml.VoidTicketRQ;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.ebxml.namespaces.messageheader.MessageHeader;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlsoap.schemas.ws.secext.Security;

/**
 * Stand-in for the Sabre web services that 021_gds calls (not the services): an HTTP server on a
 * free local port that reads each SOAP request through the JiBX binding of the Sabre message
 * classes (stubs/src/main/resources/jibx/sabre.xml) and answers with XML of that binding built from
 * the request. It opens a session for the user and password the caller added (its token in the
 * answer's security header) and closes it; every other request needs the token of an open session,
 * else it is refused with the fault Client.InvalidSecurityToken. A flight search (Bargain Finder
 * Max) finds two flights of the carrier asked (else SU) on each leg's date between its points, the
 * flight numbers and fares made from the date, priced for each passenger type asked.
 * <p>
 * The booking calls work on the session's PNR as Sabre's work area does: air book sells the
 * segments asked, passenger details adds the names, links them to price quotes and ends the PNR
 * (its locator made from the first surname and the first flight number, varied where another PNR
 * holds it), air price stores a price
 * quote a passenger type (the search's fare of each segment), the reservation read gives the PNR of
 * the locator asked (else the session's), ticketing issues an electronic ticket a name of the
 * price quotes asked (its number made from the first flight number and the name number), void
 * voids the ticket of a ticketing line and cancel cancels the segments.
 * <p>
 * The offer calls: the fare rules of a segment of the work area (RulesFromPriceRQ), the carrier's
 * EMD profile (the host command WAEP*) and the seat map of the flight asked (EnhancedSeatMapRQ).
 */
public class SabreStandIn implements AutoCloseable {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private static final String SABRE_NS = "http://webservices.zendanix.com/sabreXML";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer server;

    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /**
     * The PNR of each session's work area, by token.
     */
    private final Map<String, Pnr> workAreas = new ConcurrentHashMap<>();

    /**
     * The PNRs ended, by locator.
     */
    private final Map<String, Pnr> pnrs = new ConcurrentHashMap<>();

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public SabreStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to put into the Sabre account.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addAccount(String username, String password) {
        accounts.put(username, password);
    }

    /**
     * The actions called, in order.
     */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    /**
     * The sessions open now, by token.
     */
    public int getOpenSessions() {
        return sessions.size();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(exchange))).getDocumentElement();
            Security security = read(Security.class, child(child(envelope, "Header"), "Security"));
            MessageHeader header = read(MessageHeader.class, child(child(envelope, "Header"), "MessageHeader"));
            Element body = firstElement(child(envelope, "Body"));
            calls.add(body.getLocalName());
            Document doc = factory.newDocumentBuilder().newDocument();
            List<Element> headers = new ArrayList<>();
            Element payload;
            if ("SessionCreateRQ".equals(body.getLocalName())) {
                String username = security.getUsernameToken().getUsername();
                if (!accounts.containsKey(username) || !accounts.get(username).equals(security.getUsernameToken().getPassword()))
                    throw new SabreFault("Client.AuthenticationFailed", "Authentication failed");
                String token = "Shared/IDL:IceSess\\/SessMgr:1\\.0.IDL/Common/!ICESMS\\/STSB!ICESMSLB\\/STS.LB!" + UUID.randomUUID();
                sessions.put(token, header.getCPAId());
                headers.add(add(doc, "Security", "BinarySecurityToken", token));
                payload = add(doc, "SessionCreateRS", "ConversationId", header.getConversationId().getConversationId());
            } else {
                if (security == null || security.getBinarySecurityToken() == null || !sessions.containsKey(security.getBinarySecurityToken()))
                    throw new SabreFault("Client.InvalidSecurityToken", "Invalid or Expired binary security token");
                String token = security.getBinarySecurityToken();
                if ("SessionCloseRQ".equals(body.getLocalName())) {
                    sessions.remove(token);
                    workAreas.remove(token);
                    payload = add(doc, "SessionCloseRS");
                } else if ("OTA_AirLowFareSearchRQ".equals(body.getLocalName())) {
                    payload = searchFlights(doc, read(OTAAirLowFareSearchRQ.class, body));
                } else if ("OTA_AirBookRQ".equals(body.getLocalName())) {
                    payload = airBook(doc, token, read(OTAAirBookRQ.class, body));
                } else if ("GetReservationRQ".equals(body.getLocalName())) {
                    payload = getReservation(doc, token, read(GetReservationRQ.class, body));
                } else if ("PassengerDetailsRQ".equals(body.getLocalName())) {
                    payload = passengerDetails(doc, workArea(token), read(PassengerDetailsRQ.class, body));
                } else if ("OTA_AirPriceRQ".equals(body.getLocalName())) {
                    payload = airPrice(doc, workArea(token), read(OTAAirPriceRQ.class, body));
                } else if ("AirTicketRQ".equals(body.getLocalName())) {
                    payload = airTicket(doc, workArea(token), read(AirTicketRQ.class, body));
                } else if ("VoidTicketRQ".equals(body.getLocalName())) {
                    payload = voidTicket(doc, workArea(token), read(VoidTicketRQ.class, body));
                } else if ("OTA_CancelRQ".equals(body.getLocalName())) {
                    workArea(token).segments.forEach(segment -> segment.status = "XX");
                    payload = add(doc, "OTA_CancelRS");
                } else if ("EndTransactionRQ".equals(body.getLocalName())) {
                    payload = add(doc, "EndTransactionRS");
                    add(payload, "ItineraryRef", "ID", end(workArea(token)));
                } else if ("RulesFromPriceRQ".equals(body.getLocalName())) {
                    payload = rulesFromPrice(doc, workArea(token), read(RulesFromPriceRQ.class, body));
                } else if ("SabreCommandLLSRQ".equals(body.getLocalName()) && read(SabreCommandLLSRQ.class, body).getRequestHostCommand().startsWith("WAEP*")) {
                    payload = add(doc, "SabreCommandLLSRS");
                    add(payload, "Response").setTextContent(emdProfile(read(SabreCommandLLSRQ.class, body).getRequestHostCommand().substring(5)));
                } else if ("EnhancedSeatMapRQ".equals(body.getLocalName())) {
                    payload = seatMap(doc, read(EnhancedSeatMapRQ.class, body).getSeatMapQueryEnhanced());
                } else if ("OTA_AirScheduleRQ".equals(body.getLocalName())) {
                    payload = schedule(doc, read(OTAAirScheduleRQ.class, body));
                } else if ("AddRemarkRQ".equals(body.getLocalName())) {
                    payload = addRemark(doc, workArea(token), read(com.zendanix.webservices.sabrexml.AddRemarkRQ.class, body));
                } else if ("ModifyRemarkRQ".equals(body.getLocalName())) {
                    payload = modifyRemark(doc, workArea(token), read(com.zendanix.webservices.sabrexml.ModifyRemarkRQ.class, body));
                } else if ("SpecialServiceRQ".equals(body.getLocalName())) {
                    payload = specialService(doc, workArea(token), read(com.zendanix.webservices.sabrexml.SpecialServiceRQ.class, body));
                } else if ("SabreCommandLLSRQ".equals(body.getLocalName())) {
                    payload = pnrCommand(doc, workAreas.get(token), read(com.zendanix.webservices.sabrexml.SabreCommandLLSRQ.class, body));
                } else if ("QueuePlaceRQ".equals(body.getLocalName())) {
                    payload = queuePlace(doc, workArea(token), read(com.zendanix.webservices.sabrexml.QueuePlaceRQ.class, body));
                } else if ("QueueAccessRQ".equals(body.getLocalName())) {
                    payload = queueAccess(doc, read(com.zendanix.webservices.sabrexml.QueueAccessRQ.class, body));
                } else if ("ETicketCouponRQ".equals(body.getLocalName())) {
                    payload = eTicketCoupon(doc, read(com.zendanix.webservices.sabrexml.ETicketCouponRQ.class, body));
                } else if ("TravelItineraryDivideRQ".equals(body.getLocalName())) {
                    payload = divide(doc, token, read(com.zendanix.webservices.sabrexml.TravelItineraryDivideRQ.class, body));
                } else if ("DeletePriceQuoteRQ".equals(body.getLocalName())) {
                    workArea(token).priceQuotes.clear();
                    payload = add(doc, "DeletePriceQuoteRS");
                } else if ("ContextChangeRQ".equals(body.getLocalName())) {
                    payload = add(doc, "ContextChangeRS");
                } else if (body.getLocalName().startsWith("SabreOTAProfile")) {
                    payload = profile(doc, body);
                } else {
                    throw new SabreFault("Client.InvalidAction", "the stand-in does not serve " + body.getLocalName());
                }
            }
            answer = envelope(headers, payload);
        } catch (SabreFault e) {
            status = 500;
            answer = fault(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = fault("Server.SystemFailure", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Pnr workArea(String token) throws SabreFault {
        Pnr result = workAreas.get(token);
        if (result == null)
            throw new SabreFault("Client.NoPnr", "NO PNR IN WORK AREA");
        return result;
    }

    /**
     * The segments asked sold into a new PNR of the session's work area, held as asked (NN sold
     * SS, HK once the PNR is ended; more than 9 seats unable, UC).
     */
    private Element airBook(Document doc, String token, OTAAirBookRQ request) {
        Pnr pnr = new Pnr();
        for (OTAAirBookRQ.FlightSegment asked : request.getOriginDestinationInformationList()) {
            Segment segment = new Segment();
            segment.carrier = asked.getMarketingAirlineCode();
            segment.flightNumber = asked.getFlightNumber();
            segment.from = asked.getOriginLocation();
            segment.to = asked.getDestinationLocation();
            segment.departure = LocalDateTime.parse(asked.getDepartureDateTime());
            segment.arrival = LocalDateTime.parse(asked.getArrivalDateTime());
            segment.bookingClass = asked.getResBookDesigCode();
            segment.status = !"NN".equals(asked.getStatus()) ? asked.getStatus() : Integer.parseInt(asked.getNumberInParty()) > 9 ? "UC" : "SS";
            pnr.segments.add(segment);
        }
        workAreas.put(token, pnr);
        return add(doc, "OTA_AirBookRS");
    }

    /**
     * The PNR of the locator asked, made the session's work area, else the work area's.
     */
    private Element getReservation(Document doc, String token, GetReservationRQ request) throws SabreFault {
        Pnr pnr;
        if (request.getLocator() != null) {
            pnr = pnrs.get(request.getLocator());
            if (pnr == null)
                throw new SabreFault("Client.NoPnr", "NO PNR " + request.getLocator());
            workAreas.put(token, pnr);
        } else {
            pnr = workArea(token);
        }
        Element result = add(doc, "GetReservationRS");
        Element details = add(add(add(result, "PriceQuote"), "PriceQuoteInfo"), "GetResultsChoiceCG");
        for (PriceQuote quote : pnr.priceQuotes) {
            Element detail = add(details, "Detail", "Number", Integer.toString(quote.number), "PassengerType", quote.passengerType, "Status", "A", "Type", "PQ");
            Element fareInfo = add(detail, "FareInfo");
            add(fareInfo, "BaseFare", "CurrencyCode", "RUB").setTextContent(quote.fare.toPlainString());
            add(fareInfo, "FareCalculation").setTextContent(quote.fareCalculation);
            add(fareInfo, "FareIndicators");
            add(add(add(fareInfo, "TaxInfo"), "Tax", "Code", "YQ"), "Amount", "CurrencyCode", "RUB").setTextContent(quote.tax().toPlainString());
            add(fareInfo, "TotalFare", "CurrencyCode", "RUB").setTextContent(quote.fare.add(quote.tax()).toPlainString());
            Element misc = add(detail, "MiscellaneousInfo");
            add(add(misc, "MiscellaneousData"), "Value", "Type", "paxTypeCountAtPricing").setTextContent(quote.count);
            add(misc, "ValidatingCarrier").setTextContent(pnr.segments.get(0).carrier);
            for (String nameNumber : quote.nameNumbers)
                add(detail, "NameAssociationInfo", "NameNumber", nameNumber);
            for (int i = 0; i < pnr.segments.size(); i++) {
                Segment segment = pnr.segments.get(i);
                Element info = add(detail, "SegmentInfo", "FareBasis", segment.fareBasis(), "Number", Integer.toString(i + 1), "SegNumber", Integer.toString(i + 1));
                add(add(info, "Flight"), "Departure", "DateTime", segment.departure.toString());
            }
            add(detail, "TransactionInfo", "InputEntry", "WPN" + String.join("/", quote.nameNumbers) + "\u2021P" + quote.passengerType + "\u2021RQ");
        }
        Element reservation = add(result, "Reservation");
        Element accountingLines = add(reservation, "AccountingLines");
        for (Ticket ticket : pnr.tickets)
            add(accountingLines, "AccountingLine", "DocumentNumber", ticket.number.substring(3), "NumberOfConjunctedDocuments", "1", "PassengerName",
                    ticket.nameNumber + ticket.surname);
        add(reservation, "BookingDetails", "RecordLocator", pnr.locator);
        Element passengerReservation = add(add(reservation, "ReservationChoiceGroup"), "PassengerReservation");
        Element passengers = add(passengerReservation, "Passengers");
        for (String[] name : pnr.names)
            add(passengers, "Passenger", "NameId", name[0], "LastName", name[1], "FirstName", name[2], "PassengerType", name[3]);
        Element segments = add(passengerReservation, "Segments");
        for (int i = 0; i < pnr.segments.size(); i++) {
            Segment segment = pnr.segments.get(i);
            add(add(segments, "Segment", "Sequence", Integer.toString(i + 1)), "Air", "ActionCode", segment.status, "AirMilesFlown", "400",
                    "AirlineRefId", "DC" + segment.carrier + "*" + (pnr.locator == null ? "" : new StringBuilder(pnr.locator).reverse()),
                    "ArrivalAirport", segment.to, "ArrivalDateTime", segment.arrival.toString(), "DepartureAirport", segment.from,
                    "DepartureDateTime", segment.departure.toString(), "ElapsedTime",
                    String.format("%02d.%02d", Duration.between(segment.departure, segment.arrival).toHours(), Duration.between(segment.departure, segment.arrival).toMinutes() % 60),
                    "EquipmentType", "320", "FlightNumber", segment.flightNumber, "MarketingAirlineCode", segment.carrier, "ResBookDesigCode", segment.bookingClass,
                    "Sequence", Integer.toString(i + 1), "StopQuantity", "0");
        }
        Element ticketing = add(passengerReservation, "TicketingInfo");
        for (Ticket ticket : pnr.tickets)
            add(ticketing, "ETicketNumber", "Index", Integer.toString(ticket.line))
                    .setTextContent((ticket.voided ? "TV " : "TE ") + ticket.number + "-AT " + ticket.surname + " " + ticket.nameNumber);
        return result;
    }

    /**
     * The names added (their name numbers as asked), the names linked to the price quotes asked,
     * and the PNR ended where asked.
     */
    private Element passengerDetails(Document doc, Pnr pnr, PassengerDetailsRQ request) {
        if (request.getTravelItineraryAddInfoRQ() != null && request.getTravelItineraryAddInfoRQ().getCustomerInfo() != null)
            for (PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName name : request.getTravelItineraryAddInfoRQ().getCustomerInfo().getPersonNameList())
                pnr.names.add(new String[] {name.getNameNumber(), name.getSurname(), name.getGivenName(), name.getPassengerType()});
        if (request.getPriceQuoteInfo() != null)
            for (PassengerDetailsRQ.PriceQuoteInfo.Link link : request.getPriceQuoteInfo().getLinkList())
                for (PriceQuote quote : pnr.priceQuotes)
                    if (Integer.toString(quote.number).equals(link.getRecord()) && !quote.nameNumbers.contains(link.getNameNumber()))
                        quote.nameNumbers.add(link.getNameNumber());
        Element result = add(doc, "PassengerDetailsRS");
        if (request.getPostProcessing() != null && request.getPostProcessing().getEndTransactionRQ() != null
                && request.getPostProcessing().getEndTransactionRQ().getEndTransaction().getInd())
            add(result, "ItineraryRef", "ID", end(pnr));
        return result;
    }

    /**
     * The PNR ended: its locator made from its first surname and first flight number, once; where
     * another PNR holds that locator, its last two letters are varied until no PNR holds it.
     */
    private String end(Pnr pnr) {
        if (pnr.locator == null) {
            String surname = (pnr.names.isEmpty() ? "XXX" : pnr.names.get(0)[1].replaceAll("[^A-Z]", "") + "XXX").substring(0, 3);
            String flight = "000" + pnr.segments.get(0).flightNumber;
            flight = flight.substring(flight.length() - 3);
            pnr.locator = surname + flight;
            for (int i = 0; pnrs.containsKey(pnr.locator); i++)
                pnr.locator = surname.charAt(0) + "" + (char) ('A' + i / 26 % 26) + (char) ('A' + i % 26) + flight;
            pnr.segments.stream().filter(segment -> "SS".equals(segment.status)).forEach(segment -> segment.status = "HK");
            pnrs.put(pnr.locator, pnr);
        }
        return pnr.locator;
    }

    /**
     * A price quote for each passenger type asked, stored when asked to retain it: the search's
     * fare of each segment, for the names asked.
     */
    private Element airPrice(Document doc, Pnr pnr, OTAAirPriceRQ request) {
        OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers qualifiers = request.getOptionalQualifiers().getPricingQualifiers();
        Element result = add(doc, "OTA_AirPriceRS");
        Element priceQuote = add(result, "PriceQuote");
        add(priceQuote, "MiscInformation");
        Element itinerary = add(priceQuote, "PricedItinerary", "CurrencyCode", "RUB");
        pnr.priced.clear();
        for (OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.PassengerType type : qualifiers.getPassengerTypeList()) {
            PriceQuote quote = new PriceQuote();
            quote.number = pnr.priceQuotes.size() + 1;
            quote.passengerType = type.getCode();
            quote.count = type.getQuantity();
            // a PNR priced before its names are added (select flight) has no names to select
            if (qualifiers.getNameSelectList() != null)
                for (OTAAirPriceRQ.OptionalQualifiers.PricingQualifiers.NameSelect name : qualifiers.getNameSelectList())
                    quote.nameNumbers.add(name.getNameNumber());
            StringBuilder calculation = new StringBuilder(pnr.segments.get(0).from);
            quote.fare = BigDecimal.ZERO;
            Element pricing = add(itinerary, "AirItineraryPricingInfo");
            add(pricing, "ItinTotalFare");
            for (Segment segment : pnr.segments) {
                BigDecimal fare = BigDecimal.valueOf(3000 + 50 * segment.departure.getDayOfMonth() + (segment.departure.getHour() < 12 ? 0 : 500));
                quote.fare = quote.fare.add(fare);
                quote.taxes.add(fare.divide(BigDecimal.valueOf(20), 2, java.math.RoundingMode.HALF_UP));
                calculation.append(' ').append(segment.carrier).append(' ').append(segment.to).append(' ').append(fare.toPlainString()).append(segment.fareBasis());
                add(add(pricing, "PTCFareBreakdown", "Cabin", "Y"), "FareBasis", "Code", segment.fareBasis());
            }
            quote.fareCalculation = calculation.append(" RUB").append(quote.fare.toPlainString()).append("END").toString();
            add(pricing, "PassengerTypeQuantity", "Code", type.getCode(), "Quantity", type.getQuantity());
            // the penalties asked: changes cost a tenth of the fare, refunds too where each fare basis is flexible (else none)
            boolean refundable = pnr.segments.stream().allMatch(segment -> "YFLEX".equals(segment.fareBasis()));
            for (String penalty : qualifiers.getSpecificPenalty() == null ? new String[0] : new String[] {"CPBD", "CPAD", "RPBD", "RPAD"})
                add(add(pricing, "SpecificPenalty"), "PenaltyInformation", "Amount", penalty.startsWith("C") || refundable ? quote.fare.divide(BigDecimal.TEN).toPlainString() : null,
                        "Cat16", "true", "Currency", "RUB", "Type", penalty);
            if (Boolean.TRUE.equals(request.getPriceRequestInformationRetain()))
                pnr.priceQuotes.add(quote);
            pnr.priced.add(quote);
        }
        return result;
    }

    /**
     * An electronic ticket for each name of the price quotes asked, on its own ticketing line.
     */
    private Element airTicket(Document doc, Pnr pnr, AirTicketRQ request) throws SabreFault {
        for (AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote quote : request.getOptionalQualifiers().getPricingQualifiers().getPriceQuoteList())
            for (AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote.NameSelect name : quote.getNameSelectList()) {
                String nameNumber = name.getNameNumber().toPlainString();
                String[] passenger = pnr.names.stream().filter(n -> n[0].equals(nameNumber)).findFirst()
                        .orElseThrow(() -> new SabreFault("Client.NoName", "NO NAME " + nameNumber));
                Ticket ticket = new Ticket();
                ticket.line = pnr.tickets.size() + 1;
                ticket.nameNumber = nameNumber;
                ticket.surname = passenger[1];
                String flight = "000000" + pnr.segments.get(0).flightNumber;
                ticket.number = "555" + "21" + flight.substring(flight.length() - 6) + nameNumber.replace(".", "");
                pnr.tickets.add(ticket);
            }
        return add(doc, "AirTicketRS");
    }

    /**
     * The ticket of the ticketing line asked voided.
     */
    private Element voidTicket(Document doc, Pnr pnr, VoidTicketRQ request) throws SabreFault {
        Ticket ticket = pnr.tickets.stream().filter(t -> t.line == request.getTicketingRPH().intValue()).findFirst()
                .orElseThrow(() -> new SabreFault("Client.NoTicket", "NO TICKET ON LINE " + request.getTicketingRPH()));
        ticket.voided = true;
        Element result = add(doc, "VoidTicketRS");
        add(result, "Text").setTextContent("VOID MSG SENT " + ticket.number);
        return result;
    }

    /**
     * The rules of the fare of the segment asked in the work area, for the passenger type asked:
     * its penalties, of 10 percent of the fare of its date.
     */
    private Element rulesFromPrice(Document doc, Pnr pnr, RulesFromPriceRQ request) {
        Segment segment = pnr.segments.get(request.getRuleReqInfo().getSegmentSelectList().get(0).getNumber().intValue() - 1);
        int penalty = (3000 + 50 * segment.departure.getDayOfMonth() + (segment.departure.getHour() < 12 ? 0 : 500)) / 10;
        Element result = add(doc, "RulesFromPriceRS");
        Element rules = add(add(result, "FareRuleInfo"), "Rules");
        add(rules, "Paragraph", "RPH", "16", "Title", "PENALTIES", "Text", segment.fareBasis() + " " + request.getRuleReqInfo().getPassenger().getCode() + " "
                + segment.from + "-" + segment.to + " CHANGES ANY TIME CHARGE RUB " + penalty);
        return result;
    }

    /**
     * The carrier's EMD profile (WAEP*): EMD-A active in 1S for SU, no profile for the others.
     */
    private static String emdProfile(String carrier) {
        if (!"SU".equals(carrier))
            return "INVALID OPTION-PROFILE DOES NOT EXIST";
        return "WAEP*" + carrier + "\nELECTRONIC MISCELLANEOUS DOCUMENT\n\nEMD-S  EMD-A\nSTATUS  1S ACTIVE  1S ACTIVE\n";
    }

    /**
     * The seats of the flight asked: three rows of six (A to F), the window seat A of the row of
     * the flight number modulo 3 plus 1 occupied, the seats of the first row offered to each
     * traveller asked for 10 percent of the flight number.
     */
    private static Element seatMap(Document doc, SeatMapQueryEnhanced query) {
        int flightNumber = Integer.parseInt(query.getFlight().getMarketingList().get(0).getString());
        Element result = add(doc, "EnhancedSeatMapRS");
        Element map = add(result, "SeatMap");
        Element cabin = add(map, "Cabin");
        for (int row = 1; row <= 3; row++) {
            Element seats = add(cabin, "Row", "RowNumber", Integer.toString(row));
            for (char letter = 'A'; letter <= 'F'; letter++) {
                Element seat = add(seats, "Seat", "Number", String.valueOf(letter), "OccupiedInd", Boolean.toString(letter == 'A' && row == flightNumber % 3 + 1));
                for (FareAvailQualifiers traveller : row == 1 ? query.getFareAvailQualifierList() : new ArrayList<FareAvailQualifiers>())
                    add(add(add(seat, "Offer", "CommercialName", "PRE RESERVED SEAT ASSIGNMENT", "TravellerID", traveller.getTravellerID()), "Price"), "TotalAmount")
                            .setTextContent(Integer.toString(flightNumber / 10));
            }
        }
        for (FareAvailQualifiers traveller : query.getFareAvailQualifierList())
            add(map, "FareAvailQualifier", "AccompaniedByInfantInd", Boolean.toString(traveller.getAccompaniedByInfantInd()), "TravellerID", traveller.getTravellerID());
        return result;
    }

    /**
     * The schedule between the points asked on the date asked (MM-dd): the morning flight of the
     * search daily, the evening one only on the next day of the week, each for the 30 days from
     * the date; the next page asked: NO MORE.
     */
    private static Element schedule(Document doc, OTAAirScheduleRQ request) {
        Element result = add(doc, "OTA_AirScheduleRS");
        OTAAirScheduleRQ.OriginDestinationInformation asked = request.getOriginDestinationInformation();
        if (asked == null) {
            add(add(add(result, "ApplicationResults"), "Error"), "SystemSpecificResult", "ShortText", "NO MORE");
            return result;
        }
        MonthDay day = MonthDay.parse("--" + asked.getFlightSegmentDepartureDateTime());
        LocalDate date = day.atYear(LocalDate.now().getYear());
        date = date.isBefore(LocalDate.now()) ? date.plusYears(1) : date;
        add(result, "ApplicationResults", "Status", "COMPLETE");
        Element options = add(result, "OriginDestinationOptions", "TimeZoneDifference", "0");
        String[] weekdays = {"Mon", "Tue", "Weds", "Thur", "Fri", "Sat", "Sun"};
        for (int hour : new int[] {8, 19}) {
            Element segment = add(add(options, "OriginDestinationOption"), "FlightSegment", "ArrivalDateTime",
                    DateTimeFormatter.ofPattern("MM-dd'T'HH:mm").format(date.atTime(hour + 1, 45)), "DepartureDateTime",
                    DateTimeFormatter.ofPattern("MM-dd'T'HH:mm").format(date.atTime(hour, hour < 12 ? 30 : 45)), "FlightNumber",
                    Integer.toString(hour * 100 + date.getDayOfMonth()));
            add(segment, "BookingClassAvail", "ResBookDesigCode", "Y");
            Element days = add(add(add(add(segment, "DaysOfOperation"), "OperationSchedule"), "OperationTimes"), "OperationTime");
            for (int i = 0; i < 7; i++)
                if (hour < 12 || i == date.getDayOfWeek().getValue() % 7)
                    days.setAttribute(weekdays[i], "true");
            add(segment, "DestinationLocation", "LocationCode", asked.getFlightSegmentDestinationLocation());
            add(segment, "Equipment", "AirEquipType", "320");
            add(segment, "FlightDetails", "DiscontinueDate", DateTimeFormatter.ofPattern("MM-dd").format(date.plusDays(30)), "EffectiveDate",
                    DateTimeFormatter.ofPattern("MM-dd").format(date));
            add(segment, "MarketingAirline", "Code", "SU");
            add(segment, "OriginLocation", "LocationCode", asked.getFlightSegmentOriginLocation());
        }
        return result;
    }

    /**
     * The PNRs ended, by locator: the test reads what the stand-in holds.
     */
    public Map<String, Pnr> getPnrs() {
        return pnrs;
    }

    /**
     * A PNR: its segments, names (name number, surname, given name, passenger type), price quotes
     * and tickets.
     */
    public static class Pnr {

        private String locator;

        private final List<Segment> segments = new ArrayList<>();

        private final List<String[]> names = new ArrayList<>();

        private final List<PriceQuote> priceQuotes = new ArrayList<>();

        private final List<Ticket> tickets = new ArrayList<>();

        /**
         * The price quotes of the last pricing in the work area, stored or not, for WPDF.
         */
        private final List<PriceQuote> priced = new ArrayList<>();

        /**
         * The status of each segment and each ticket, for the test's log.
         */
        @Override
        public String toString() {
            StringBuilder result = new StringBuilder(locator);
            for (Segment segment : segments)
                result.append(' ').append(segment.carrier).append(segment.flightNumber).append(' ').append(segment.status);
            for (Ticket ticket : tickets)
                result.append(' ').append(ticket.number).append(ticket.voided ? " voided" : " issued");
            return result.toString();
        }
    }

    private static class Segment {

        private String carrier, flightNumber, from, to, bookingClass, status;

        private LocalDateTime departure, arrival;

        String fareBasis() {
            return departure.getHour() < 12 ? "YOW" : "YFLEX";
        }
    }

    private static class PriceQuote {

        private int number;

        private String passengerType, fareCalculation, count;

        private BigDecimal fare;

        private final List<String> nameNumbers = new ArrayList<>();

        /**
         * The carrier's surcharge YQ of each segment, 5 percent of its fare.
         */
        private final List<BigDecimal> taxes = new ArrayList<>();

        BigDecimal tax() {
            return taxes.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }

    private static class Ticket {

        private int line;

        private String number, nameNumber, surname;

        private boolean voided;
    }

    /**
     * The two flights of each leg, the first in the morning, the second in the evening; a flight's
     * number is its hour and the day of the month, its fare for each passenger 3000 plus 50 a day
     * of the month (500 more in the evening).
     */
    private Element searchFlights(Document doc, OTAAirLowFareSearchRQ request) {
        Element result = add(doc, "OTA_AirLowFareSearchRS", "Sequence", "1");
        Element itineraries = add(result, "PricedItineraries");
        List<PassengerInfoType> passengers = new ArrayList<>();
        for (TravelerInformationType traveler : request.getTravelerInfoSummary().getAirTravelerAvailList())
            passengers.addAll(traveler.getPassengerTypeQuantityList());
        int[] hours = {8, 19};
        for (int option = 0; option < hours.length; option++) {
            Element itinerary = add(itineraries, "PricedItinerary");
            Element airItinerary = add(itinerary, "AirItinerary");
            add(airItinerary, "DirectionInd");
            Element options = add(airItinerary, "OriginDestinationOptions");
            String carrier = "SU";
            BigDecimal fare = BigDecimal.ZERO;
            List<String> fareBases = new ArrayList<>();
            int legs = request.getOriginDestinationInformationList().size();
            for (OTAAirLowFareSearchRQ.OriginDestinationInformation leg : request.getOriginDestinationInformationList()) {
                if (leg.getTPAExtensions1() != null && !leg.getTPAExtensions1().getIncludeVendorPrefList().isEmpty())
                    carrier = leg.getTPAExtensions1().getIncludeVendorPrefList().get(0).getCode();
                LocalDate date = LocalDateTime.parse(leg.getDepartureDateTime(), DATE_TIME).toLocalDate();
                LocalDateTime departure = date.atTime(hours[option], option == 0 ? 30 : 45);
                String flightNumber = Integer.toString(hours[option] * 100 + date.getDayOfMonth());
                Element segment = add(add(options, "OriginDestinationOption"), "FlightSegment", "DepartureDateTime", departure.format(DATE_TIME),
                        "ArrivalDateTime", departure.plusMinutes(90).format(DATE_TIME), "ElapsedTime", "90", "FlightNumber", flightNumber,
                        "ResBookDesigCode", "Y", "StopQuantity", "0");
                add(add(segment, "ArrivalAirport"), "ResponseLocationType", "LocationCode",
                        leg.getDestinationLocationRequestSpecifiedLocationType().getRequestLocationType().getLocationCode());
                add(add(segment, "DepartureAirport"), "ResponseLocationType", "LocationCode",
                        leg.getOriginLocationRequestSpecifiedLocationType().getRequestLocationType().getLocationCode());
                add(add(segment, "Equipment"), "EquipmentType", "AirEquipType", "320");
                add(segment, "MarketingAirline", "Code", carrier);
                add(add(segment, "OperatingAirline", "FlightNumber", flightNumber), "CompanyNameType", "Code", carrier);
                add(add(segment, "TPAExtensions"), "ETicket", "Ind", "true");
                fare = fare.add(BigDecimal.valueOf(3000 + 50 * date.getDayOfMonth() + 500 * option));
                fareBases.add(option == 0 ? "YOW" : "YFLEX");
            }
            Element pricing = add(itinerary, "AirItineraryPricingInfo", "LastTicketDate", LocalDate.now().plusDays(1).toString());
            Element fareInfos = add(pricing, "FareInfos");
            for (int i = 0; i < legs; i++) {
                Element extensions = add(add(fareInfos, "FareInfo"), "TPAExtensions");
                add(extensions, "Cabin", "Cabin", "Y");
                add(extensions, "SeatsRemaining", "Number", "9");
            }
            int travellers = 0;
            for (PassengerInfoType passenger : passengers)
                travellers += passenger.getQuantity().intValue();
            add(add(pricing, "ItinTotalFare"), "TotalFareCurrencyAmountType", "Amount", fare.multiply(BigDecimal.valueOf(travellers)).toPlainString());
            Element breakdowns = add(pricing, "PTCFareBreakdowns");
            for (PassengerInfoType passenger : passengers) {
                Element breakdown = add(breakdowns, "PTCFareBreakdown");
                for (String fareBasis : fareBases)
                    add(breakdown, "FareBasisCode").setTextContent(fareBasis);
                Element passengerFare = add(breakdown, "PassengerFare");
                add(passengerFare, "BaseFareCurrencyAmountType", "Amount", fare.toPlainString(), "CurrencyCode", "RUB");
                add(passengerFare, "EquivFare", "Amount", fare.toPlainString());
                add(passengerFare, "TotalFareCurrencyAmountType", "Amount", fare.toPlainString(), "CurrencyCode", "RUB");
                add(breakdown, "PassengerTypeQuantity", "Quantity", passenger.getQuantity().toString());
                add(add(breakdown, "TPAExtensions"), "FareCalcLine", "Info",
                        "MOW " + carrier + " LED " + fare.toPlainString() + fareBases.get(0) + " RUB" + fare.toPlainString() + "END");
            }
            // the binding reads the itinerary's parts in its order
            add(add(itinerary, "TPAExtensions"), "ValidatingCarrier", "Code", carrier);
            add(itinerary, "TicketingInfo", "TicketType", "E_TICKET");
        }
        return result;
    }

    /**
     * The remarks (their type and text, numbered from 1 in the order added), the frequent flyer
     * cards and the special services added to each PNR, and the locators placed on each queue
     * (PCC and number).
     */
    private final Map<Pnr, List<String>> remarks = new ConcurrentHashMap<>(), pnrLines = new ConcurrentHashMap<>();

    private final Map<String, List<String>> queues = new ConcurrentHashMap<>();

    private static List<String> of(Map<Pnr, List<String>> lines, Pnr pnr) {
        return lines.computeIfAbsent(pnr, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * The remarks asked added to the PNR.
     */
    private Element addRemark(Document doc, Pnr pnr, com.zendanix.webservices.sabrexml.AddRemarkRQ request) {
        for (com.zendanix.webservices.sabrexml.AddRemarkRQ.Remark remark : request.getRemarkList())
            of(remarks, pnr).add(remark.getType().xmlValue() + " " + remark.getText());
        Element result = add(doc, "AddRemarkRS");
        add(result, "ApplicationResults");
        return result;
    }

    /**
     * The remarks of the numbers asked replaced; a number the PNR does not hold answered as an
     * error.
     */
    private Element modifyRemark(Document doc, Pnr pnr, com.zendanix.webservices.sabrexml.ModifyRemarkRQ request) {
        Element result = add(doc, "ModifyRemarkRS");
        Element results = add(result, "ApplicationResults");
        List<String> held = of(remarks, pnr);
        for (com.zendanix.webservices.sabrexml.ModifyRemarkRQ.Remark remark : request.getRemarkList()) {
            int number = remark.getNumber().intValue();
            if (number < 1 || number > held.size())
                add(add(results, "Error"), "SystemSpecificResult", "ShortText", "ITEM NUMBER " + number + " NOT IN PNR");
            else
                held.set(number - 1, remark.getType().xmlValue() + " " + remark.getText());
        }
        return result;
    }

    /**
     * The special services asked added to the PNR, each for its segment and name numbers.
     */
    private Element specialService(Document doc, Pnr pnr, com.zendanix.webservices.sabrexml.SpecialServiceRQ request) {
        for (com.zendanix.webservices.sabrexml.SpecialServiceRQ.Service service : request.getServiceList())
            of(pnrLines, pnr).add("SSR " + service.getSSRCode() + " " + service.getSegmentNumber() + " " + service.getPersonName().getNameNumber()
                    + (service.getText() == null ? "" : " " + service.getText()));
        Element result = add(doc, "SpecialServiceRS");
        add(result, "ApplicationResults");
        return result;
    }

    /**
     * The host commands of the PNR of the work area (where there is one): frequent flyer cards
     * added (FFSU1234-1.1), several joined by §, a card of a name the PNR does not hold refused;
     * the PNR taken out of a queue (QR/2FRH50), a PNR moved from a queue to another
     * (QMOV/2FRH50/2FRH51¥PR-LOCATOR); each answered "*". WPDF displays the work area's last
     * pricing.
     */
    private Element pnrCommand(Document doc, Pnr pnr, com.zendanix.webservices.sabrexml.SabreCommandLLSRQ request) {
        String answer = "*";
        for (String command : request.getRequestHostCommand().split("\u00a7")) {
            java.util.regex.Matcher card = java.util.regex.Pattern.compile("FF([A-Z0-9]{2})(\\w+)-(\\d+\\.\\d+)").matcher(command);
            java.util.regex.Matcher move = java.util.regex.Pattern.compile("QMOV/(\\w{4}\\d+)/(\\w{4}\\d+)\u00a5PR-(\\w+)").matcher(command);
            if (pnr != null && card.matches() && pnr.names.stream().anyMatch(name -> name[0].equals(card.group(3))))
                of(pnrLines, pnr).add("FF " + card.group(1) + card.group(2) + " " + card.group(3));
            else if (pnr != null && command.matches("QR/\\w{4}\\d+"))
                queue(command.substring(3, 7) + "/" + command.substring(7)).remove(end(pnr));
            else if (pnr != null && "WPDF".equals(command))
                answer = wpdf(pnr);
            else if (move.matches() && queue(move.group(1).substring(0, 4) + "/" + move.group(1).substring(4)).remove(move.group(3)))
                queue(move.group(2).substring(0, 4) + "/" + move.group(2).substring(4)).add(move.group(3));
            else
                answer = command(command);
        }
        Element result = add(doc, "SabreCommandLLSRS");
        add(result, "Response").setTextContent(answer);
        return result;
    }

    /**
     * The fare and tax display of the last pricing (WPDF): a section a passenger type priced, its
     * surcharge YQ with the roubles of each segment, the display ended by a dot.
     */
    private static String wpdf(Pnr pnr) {
        StringBuilder result = new StringBuilder();
        for (PriceQuote quote : pnr.priced) {
            result.append("PSGR TYPE  ").append(quote.passengerType).append("\n BASE FARE RUB").append(quote.fare.toPlainString())
                    .append("\n-TAX AMT  TAX CODE\n ").append(quote.tax().toPlainString()).append(" XT/YQ\n");
            for (int i = 0; i < quote.taxes.size(); i++)
                result.append("  ").append(i + 1).append(":RUB ").append(quote.taxes.get(i).toPlainString()).append('\n');
            result.append("-ENDORSEMENTS NONE\n");
        }
        return result.length() == 0 ? "NO PRICING IN WORK AREA" : result.append(".\n").toString();
    }

    private List<String> queue(String name) {
        return queues.computeIfAbsent(name, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * The PNR placed on the queues asked (PCC and number).
     */
    private Element queuePlace(Document doc, Pnr pnr, com.zendanix.webservices.sabrexml.QueuePlaceRQ request) {
        for (com.zendanix.webservices.sabrexml.QueuePlaceRQ.MultiQueuePlace.QueueIdentifier queue : request.getMultiQueuePlace().getQueueIdentifierList())
            queue(queue.getPseudoCityCode() + "/" + queue.getNumber()).add(end(pnr));
        Element result = add(doc, "QueuePlaceRS");
        add(result, "ApplicationResults");
        return result;
    }

    /**
     * The locators of the queue asked, a line each.
     */
    private Element queueAccess(Document doc, com.zendanix.webservices.sabrexml.QueueAccessRQ request) {
        com.zendanix.webservices.sabrexml.QueueAccessRQ.QueueIdentifier queue = request.getQueueIdentifierList().get(0);
        Element result = add(doc, "QueueAccessRS");
        add(result, "ApplicationResults");
        for (String locator : queues.getOrDefault(queue.getPseudoCityCode() + "/" + queue.getNumber(), Collections.emptyList()))
            add(add(result, "Line"), "UniqueID", "ID", locator);
        return result;
    }

    /**
     * The remarks, cards and special services of the PNR of the locator, for the test's log.
     */
    public String describeLines(String locator) {
        Pnr pnr = pnrs.get(locator);
        return "remarks " + of(remarks, pnr) + ", " + of(pnrLines, pnr);
    }

    /**
     * The PNR divided off each session's work area and not filed yet, by token.
     */
    private final Map<String, Pnr> divided = new ConcurrentHashMap<>();

    /**
     * The coupons of the ticket asked, a segment of its PNR each: open, or void where the ticket is
     * voided.
     */
    private Element eTicketCoupon(Document doc, com.zendanix.webservices.sabrexml.ETicketCouponRQ request) throws SabreFault {
        for (Pnr pnr : pnrs.values())
            for (Ticket ticket : pnr.tickets)
                if (ticket.number.equals(request.getTicketing())) {
                    Element result = add(doc, "ETicketCouponRS");
                    Element couponData = add(add(add(add(result, "TicketingInfos"), "TicketingInfo"), "Ticketing"), "CouponData");
                    Element coupons = add(couponData, "Coupons");
                    for (Segment segment : pnr.segments) {
                        Element flight = add(add(coupons, "Coupon", "StatusCode", ticket.voided ? "VOID" : "OPEN"), "FlightSegment");
                        add(flight, "DestinationLocation", "LocationCode", segment.to);
                        add(flight, "OriginLocation", "LocationCode", segment.from);
                    }
                    add(add(add(couponData, "CustomerInfo"), "Customer"), "PersonName", "Surname", ticket.surname);
                    return result;
                }
        throw new SabreFault("Client.NoTicket", "TICKET NUMBER NOT FOUND " + request.getTicketing());
    }

    /**
     * Divide: the names asked (with their price quotes and tickets) moved off the work area's PNR
     * into a PNR of their own on the same segments, the names of both numbered again from 1.1.
     * File: that PNR ended, its locator answered.
     */
    private Element divide(Document doc, String token, com.zendanix.webservices.sabrexml.TravelItineraryDivideRQ request) throws SabreFault {
        Element result = add(doc, "TravelItineraryDivideRS");
        if (request.ifFilePresent()) {
            Pnr pnr = divided.remove(token);
            if (pnr == null)
                throw new SabreFault("Client.NoPnr", "NOTHING DIVIDED");
            add(result, "ItineraryRef", "ID", end(pnr));
            return result;
        }
        Pnr original = workArea(token);
        Pnr pnr = new Pnr();
        for (Segment segment : original.segments) {
            Segment copy = new Segment();
            copy.carrier = segment.carrier;
            copy.flightNumber = segment.flightNumber;
            copy.from = segment.from;
            copy.to = segment.to;
            copy.bookingClass = segment.bookingClass;
            copy.status = segment.status;
            copy.departure = segment.departure;
            copy.arrival = segment.arrival;
            pnr.segments.add(copy);
        }
        for (com.zendanix.webservices.sabrexml.TravelItineraryDivideRQ.Divide.CustomerInfo.PersonName asked : request.getDivide().getCustomerInfo().getPersonNameList()) {
            String[] name = original.names.stream().filter(n -> n[0].equals(asked.getNameNumber())).findFirst()
                    .orElseThrow(() -> new SabreFault("Client.NoName", "NO NAME " + asked.getNameNumber()));
            original.names.remove(name);
            pnr.names.add(name);
            for (PriceQuote quote : new ArrayList<>(original.priceQuotes))
                if (quote.nameNumbers.remove(name[0])) {
                    PriceQuote moved = new PriceQuote();
                    moved.number = pnr.priceQuotes.size() + 1;
                    moved.passengerType = quote.passengerType;
                    moved.fareCalculation = quote.fareCalculation;
                    moved.fare = quote.fare;
                    moved.taxes.addAll(quote.taxes);
                    moved.nameNumbers.add(name[0]);
                    pnr.priceQuotes.add(moved);
                    if (quote.nameNumbers.isEmpty())
                        original.priceQuotes.remove(quote);
                }
            original.tickets.stream().filter(t -> t.nameNumber.equals(name[0])).forEach(pnr.tickets::add);
            original.tickets.removeAll(pnr.tickets);
        }
        renumber(original);
        renumber(pnr);
        divided.put(token, pnr);
        return result;
    }

    /**
     * The names numbered 1.1, 2.1... in their order, the price quotes and tickets following them.
     */
    private static void renumber(Pnr pnr) {
        Map<String, String> numbers = new java.util.HashMap<>();
        for (int i = 0; i < pnr.names.size(); i++) {
            numbers.put(pnr.names.get(i)[0], (i + 1) + ".1");
            pnr.names.get(i)[0] = (i + 1) + ".1";
        }
        for (PriceQuote quote : pnr.priceQuotes)
            quote.nameNumbers.replaceAll(number -> numbers.getOrDefault(number, number));
        for (Ticket ticket : pnr.tickets)
            ticket.nameNumber = numbers.getOrDefault(ticket.nameNumber, ticket.nameNumber);
    }

    /**
     * The host's answer of a command: the ticket record of a ticket ({@code WTDB*T<number>/A}) with its
     * commission, 7 percent of its price quote's fare; the audit trail of the day asked (DQB*ddMMMyy),
     * the tickets issued today, a voided one marked V; any other command is answered as not valid.
     */
    private String command(String command) {
        if (command.startsWith("WTDB*T")) {
            String number = command.substring(6, command.indexOf('/'));
            for (Pnr pnr : pnrs.values())
                for (Ticket ticket : pnr.tickets)
                    if (ticket.number.equals(number)) {
                        BigDecimal fare = fare(pnr, ticket);
                        return "TKT " + number + " " + ticket.surname + "\nCOMM PCT:7.00 COMM AMT:" + fare.multiply(BigDecimal.valueOf(7)).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP).toPlainString();
                    }
            return "TKT " + number + " NOT FOUND";
        }
        if (command.startsWith("DQB*")) {
            if (!command.substring(4, 11).equalsIgnoreCase(LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMMyy", java.util.Locale.ENGLISH))))
                return "NO AUDIT TRAIL EXISTS FOR DATE REQUESTED";
            StringBuilder result = new StringBuilder("AGENT SALES REPORT\n");
            for (Pnr pnr : pnrs.values())
                for (Ticket ticket : pnr.tickets) {
                    String[] name = pnr.names.stream().filter(n -> n[0].equals(ticket.nameNumber)).findFirst().get();
                    result.append("PNR-").append(pnr.locator).append(' ').append(name[1]).append('/').append(name[2]).append(" ETR\n ").append(ticket.number)
                            .append(" 1 AG 1 CA RUB ").append(fare(pnr, ticket).setScale(2).toPlainString()).append(ticket.voided ? " V" : "").append('\n');
                }
            return result.toString();
        }
        return "\u00a5NAME NUMBER OR FORMAT NOT VALID - " + command;
    }

    private static BigDecimal fare(Pnr pnr, Ticket ticket) {
        return pnr.priceQuotes.stream().filter(quote -> quote.nameNumbers.contains(ticket.nameNumber)).findFirst().get().fare;
    }

    /**
     * The Sabre Profiles kept, by unique id: the profile element of their create request.
     */
    private final Map<String, Element> profiles = new ConcurrentHashMap<>();

    /**
     * The PNR builder filters and the associations (templates) of Sabre Profiles kept, by id: the
     * element of their create request; the count of both, for their ids.
     */
    private final Map<String, Element> filters = new ConcurrentHashMap<>(), associations = new ConcurrentHashMap<>();

    private final java.util.concurrent.atomic.AtomicInteger profileItems = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * A Sabre Profiles call: a profile created is kept under a unique id made from its name and
     * their count, a search finds the kept traveller profiles of the surname asked (in any case),
     * else the kept profiles of the name and type asked, or the traveller profiles of a template
     * (below); a read gives the kept profile of the unique id asked (else error 567, not found),
     * with the association that lists it first; an update replaces it, a delete drops it. PNR
     * builder filters and associations are created, read, replaced and deleted the same way.
     */
    private Element profile(Document doc, Element request) {
        String type = request.getLocalName().substring("SabreOTAProfile".length(), request.getLocalName().length() - 2);
        Element result = add(doc, "SabreOTAProfile" + type + "RS");
        Element messages = add(result, "ResponseMessage");
        Element filter = child("Delete".equals(type) ? child(request, "Delete") : request, "Filter"), association = child(request, "Association");
        if (filter != null) {
            profileItem(doc, type, filter, filters, "Filter", "FilterID", "FilterName", result, messages);
        } else if (association != null) {
            // an association updated is the one of its name, as its update asks for no id
            if ("Update".equals(type))
                associations.forEach((id, kept) -> {
                    if (kept.getAttribute("AssociationName").equals(association.getAttribute("AssociationName")))
                        association.setAttribute("AssociationID", id);
                });
            profileItem(doc, type, association, associations, "Association", "AssociationID", "AssociationName", result, messages);
        } else if ("Create".equals(type)) {
            Element profile = (Element) child(request, "Profile").cloneNode(true);
            String name = child(profile, "TPAIdentity").getAttribute("ProfileName");
            String uniqueId = name.replaceAll("[^A-Z]", "") + (profiles.size() + 1);
            profile.setAttribute("UniqueID", uniqueId);
            child(profile, "TPAIdentity").setAttribute("UniqueID", uniqueId);
            profiles.put(uniqueId, profile);
            add(add(result, "Choice"), "Profile", "UniqueID", uniqueId, "ProfileName", name);
        } else if ("Search".equals(type)) {
            Element criteria = child(request, "ProfileSearchCriteria");
            if (child(criteria, "Association") != null)
                return travellers(result, criteria);
            String surname = attribute(criteria, "Surname");
            Element asked = child(criteria, "TPAIdentity");
            Element info = add(add(result, "Choice"), "ProfileInfo");
            profiles.forEach((uniqueId, profile) -> {
                Element identity = child(profile, "TPAIdentity");
                if (surname != null ? surname.equalsIgnoreCase(attribute(profile, "SurName")) : identity.getAttribute("ProfileName").equalsIgnoreCase(asked.getAttribute("ProfileName"))
                        && identity.getAttribute("ProfileTypeCode").equals(asked.getAttribute("ProfileTypeCode")))
                    add(add(info, "Profile"), "TPAIdentity", "UniqueID", uniqueId);
            });
        } else {
            Element updated = "Update".equals(type) ? child(child(request, "ProfileInfo"), "Profile") : null;
            String uniqueId = updated != null ? child(updated, "TPAIdentity").getAttribute("UniqueID") : attribute(request, "UniqueID");
            Element profile = "Delete".equals(type) ? profiles.remove(uniqueId) : profiles.get(uniqueId);
            if (profile == null) {
                add(add(messages, "Errors"), "ErrorMessage", "ErrorCode", "567").setTextContent("PROFILE " + uniqueId + " NOT FOUND");
            } else if ("Read".equals(type)) {
                Element read = (Element) doc.importNode(profile, true);
                // the template of an organization: the association listing it first, before its other parts
                associations.forEach((id, kept) -> {
                    for (Element listed : elements(kept, "AssociatedProfile"))
                        if ("1".equals(listed.getAttribute("OrderSequenceNo")) && uniqueId.equals(listed.getAttribute("AssocUniqueID")))
                            read.insertBefore(add(doc, "Association", "AssociationID", id, "DomainID", kept.getAttribute("DomainID")), read.getFirstChild());
                });
                // the binding reads the read answer's profile before its messages
                result.insertBefore(add(result, "Choice"), messages).appendChild(read);
            } else if (updated != null) {
                profile = (Element) updated.cloneNode(true);
                profile.setAttribute("UniqueID", uniqueId);
                profiles.put(uniqueId, profile);
                add(add(result, "Choice"), "Profile", "UniqueID", uniqueId, "ProfileName", child(profile, "TPAIdentity").getAttribute("ProfileName"));
            }
        }
        return result;
    }

    /**
     * A filter or association (the item) created under an id made from its name and the count of
     * both, read, replaced or deleted by its id (an id not kept answered as an error).
     */
    private void profileItem(Document doc, String type, Element item, Map<String, Element> kept, String element, String idName, String nameName,
            Element result, Element messages) {
        String id = item.getAttribute(idName);
        if ("Create".equals(type)) {
            id = item.getAttribute(nameName).toUpperCase().replaceAll("[^A-Z]", "") + profileItems.incrementAndGet();
        } else if (!kept.containsKey(id)) {
            add(add(messages, "Errors"), "ErrorMessage", "ErrorCode", "568").setTextContent(element.toUpperCase() + " " + id + " NOT FOUND");
            return;
        }
        if ("Delete".equals(type)) {
            kept.remove(id);
        } else if ("Read".equals(type)) {
            result.insertBefore(add(result, "Choice"), messages).appendChild(doc.importNode(kept.get(id), true));
        } else {
            Element copy = (Element) item.cloneNode(true);
            copy.setAttribute(idName, id);
            kept.put(id, copy);
            add(add(result, "Choice"), element, idName, id, nameName, item.getAttribute(nameName));
        }
    }

    /**
     * The traveller profiles of the template (association) asked: those associated with a
     * profile the template lists, by unique id, a page of the count asked (the page numbered from
     * 1), Sabre having more where a page follows.
     */
    private Element travellers(Element result, Element criteria) {
        Element association = associations.get(child(criteria, "Association").getAttribute("AssociationID"));
        List<String> listed = new ArrayList<>();
        for (Element profile : association == null ? new ArrayList<Element>() : elements(association, "AssociatedProfile"))
            listed.add(profile.getAttribute("AssocUniqueID"));
        List<String> found = new ArrayList<>();
        profiles.forEach((uniqueId, profile) -> {
            if (elements(profile, "Traveler").size() > 0 && elements(profile, "AssociatedProfile").stream().anyMatch(p -> listed.contains(p.getAttribute("AssocUniqueID"))))
                found.add(uniqueId);
        });
        Collections.sort(found);
        int count = Integer.parseInt(criteria.getAttribute("ReturnCount")), page = Integer.parseInt(criteria.getAttribute("PageNumber"));
        List<String> shown = found.subList(Math.min(found.size(), (page - 1) * count), Math.min(found.size(), page * count));
        Element list = add(add(add(result, "Choice"), "ProfileInfo"), "ProfileList", "HaveMore", page * count < found.size() ? "Y" : "N");
        for (String uniqueId : shown) {
            Element identity = child(profiles.get(uniqueId), "TPAIdentity");
            add(add(list, "Profile"), "TPAIdentity", "DomainID", identity.getAttribute("DomainID"), "ProfileName", identity.getAttribute("ProfileName"),
                    "ProfileTypeCode", identity.getAttribute("ProfileTypeCode"), "UniqueID", uniqueId);
        }
        return result;
    }

    /**
     * The elements of the name in the element or below it.
     */
    private static List<Element> elements(Element element, String name) {
        List<Element> result = new ArrayList<>();
        org.w3c.dom.NodeList nodes = element.getElementsByTagNameNS("*", name);
        for (int i = 0; i < nodes.getLength(); i++)
            result.add((Element) nodes.item(i));
        return result;
    }

    /**
     * The first value of the attribute in the element or below it.
     */
    private static String attribute(Element element, String name) {
        if (element.hasAttribute(name))
            return element.getAttribute(name);
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && attribute((Element) node, name) != null)
                return attribute((Element) node, name);
        return null;
    }

    static <T> T read(Class<T> cls, Element element) throws Exception {
        if (element == null)
            return null;
        StringWriter xml = new StringWriter();
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new DOMSource(element), new StreamResult(xml));
        return JiBXHelper.read(cls, xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An element of the Sabre namespace with the attributes given as name and value pairs; under
     * the parent where one is given (the document, or another element), else free.
     */
    static Element add(Node parent, String name, String... attributes) {
        Document doc = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
        Element result = doc.createElementNS(SABRE_NS, name);
        for (int i = 0; i + 1 < attributes.length; i += 2)
            if (attributes[i + 1] != null) {
                if (Character.isUpperCase(attributes[i].charAt(0)) && isElementValue(name, attributes[i]))
                    add(result, attributes[i]).setTextContent(attributes[i + 1]);
                else
                    result.setAttribute(attributes[i], attributes[i + 1]);
            }
        if (!(parent instanceof Document))
            parent.appendChild(result);
        return result;
    }

    /**
     * The values the binding writes as elements of their own, not as attributes.
     */
    private static boolean isElementValue(String element, String name) {
        return ("Security".equals(element) && "BinarySecurityToken".equals(name))
                || ("SessionCreateRS".equals(element) && "ConversationId".equals(name));
    }

    static Element child(Element parent, String localName) {
        if (parent == null)
            return null;
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && localName.equals(node.getLocalName()))
                return (Element) node;
        return null;
    }

    static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element)
                return (Element) node;
        throw new IllegalArgumentException("empty body");
    }

    static byte[] envelope(List<Element> headers, Element payload) throws Exception {
        StringBuilder result = new StringBuilder("<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Header>");
        for (Element header : headers)
            result.append(toString(header));
        result.append("</soap:Header><soap:Body>").append(toString(payload)).append("</soap:Body></soap:Envelope>");
        return result.toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] fault(String code, String message) {
        return ("<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body><soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>"
                + message.replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></soap:Fault></soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String toString(Element element) throws Exception {
        StringWriter result = new StringWriter();
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new DOMSource(element), new StreamResult(result));
        return result.toString();
    }

    static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; )
            result.write(buffer, 0, n);
        return result.toByteArray();
    }

    static class SabreFault extends Exception {

        final String code;

        SabreFault(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
