package stubs.sabre;

import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.PassengerInfoType;
import com.evtavan.sabre.bfm.TravelerInformationType;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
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
 */
public class SabreStandIn implements AutoCloseable {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private static final String SABRE_NS = "http://webservices.zendanix.com/sabreXML";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer server;

    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    private final Map<String, String> sessions = new ConcurrentHashMap<>();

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
                if ("SessionCloseRQ".equals(body.getLocalName())) {
                    sessions.remove(security.getBinarySecurityToken());
                    payload = add(doc, "SessionCloseRS");
                } else if ("OTA_AirLowFareSearchRQ".equals(body.getLocalName())) {
                    payload = searchFlights(doc, read(OTAAirLowFareSearchRQ.class, body));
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
