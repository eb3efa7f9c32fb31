package stubs.sabre;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zendanix.webservices.sabrexml.SabreCommandLLSRQ;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlsoap.schemas.ws.secext.Security;

/**
 * Stand-in for the Sabre host of the Red App (not the service): an HTTP server on a free local port
 * that answers, in the agent's own session (the binary security token the Red App holds), the Sabre
 * web services 021_gds sends for it, read and written through the JiBX binding of the Sabre message
 * classes as SabreStandIn does. A token is known once the caller signed its agent in (agent sign,
 * PCC, name); a host command (SabreCommandLLSRQ) answers *S with the sign-in the token stands for and
 * H*ASA with the agent's line, a PNR read (TravelItineraryReadRQ, GetReservationRQ) answers the PNR
 * open in that session, the one the caller put there, and an update of it (UpdateReservationRQ) adds
 * the OSIs asked for to it and answers it. Any other token is refused with the fault
 * Client.InvalidSecurityToken.
 */
public class RedAppSabreStandIn implements AutoCloseable {

    private static final DateTimeFormatter DEPARTURE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    private static final DateTimeFormatter ARRIVAL = DateTimeFormatter.ofPattern("MM-dd'T'HH:mm");

    private final HttpServer server;

    private final Map<String, String[]> signIns = new ConcurrentHashMap<>();

    private final Map<String, Pnr> pnrs = new ConcurrentHashMap<>();

    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());

    public RedAppSabreStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address of the Sabre web services (the redapp.sabre.url setting).
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The agent signed in to the session of the token.
     */
    public void signIn(String token, String agentSign, String pcc, String agentName) {
        signIns.put(token, new String[] {agentSign, pcc, agentName});
    }

    /**
     * The PNR open in the session of the token.
     */
    public void open(String token, Pnr pnr) {
        pnrs.put(token, pnr);
    }

    /**
     * The host commands sent, in order.
     */
    public List<String> getCommands() {
        return new ArrayList<>(commands);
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
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(SabreStandIn.readAll(exchange))).getDocumentElement();
            Security security = SabreStandIn.read(Security.class, SabreStandIn.child(SabreStandIn.child(envelope, "Header"), "Security"));
            Element body = SabreStandIn.firstElement(SabreStandIn.child(envelope, "Body"));
            String[] signIn = security == null || security.getBinarySecurityToken() == null ? null : signIns.get(security.getBinarySecurityToken());
            if (signIn == null)
                throw new SabreStandIn.SabreFault("Client.InvalidSecurityToken", "Invalid or Expired binary security token");
            Document doc = factory.newDocumentBuilder().newDocument();
            Element payload;
            if ("SabreCommandLLSRQ".equals(body.getLocalName())) {
                payload = SabreStandIn.add(doc, "SabreCommandLLSRS");
                SabreStandIn.add(payload, "Response").setTextContent(command(signIn,
                        SabreStandIn.read(SabreCommandLLSRQ.class, body).getRequestHostCommand()));
            } else if ("TravelItineraryReadRQ".equals(body.getLocalName())) {
                payload = read(doc, pnr(security), signIn[1]);
            } else if ("GetReservationRQ".equals(body.getLocalName())) {
                payload = SabreStandIn.add(doc, "GetReservationRS");
                reservation(payload, pnr(security), signIn[1]);
            } else if ("UpdateReservationRQ".equals(body.getLocalName())) {
                Pnr pnr = pnr(security);
                NodeList osis = body.getElementsByTagNameNS("*", "OtherSupplementaryInformation");
                for (int i = 0; i < osis.getLength(); i++)
                    pnr.osis.add(new String[] {((Element) osis.item(i)).getAttribute("AirlineCode"), ((Element) osis.item(i)).getAttribute("Text")});
                payload = SabreStandIn.add(doc, "UpdateReservationRS");
                reservation(payload, pnr, signIn[1]);
            } else {
                throw new SabreStandIn.SabreFault("Client.InvalidAction", "the stand-in does not serve " + body.getLocalName());
            }
            answer = SabreStandIn.envelope(Collections.emptyList(), payload);
        } catch (SabreStandIn.SabreFault e) {
            status = 500;
            answer = SabreStandIn.fault(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = SabreStandIn.fault("Server.SystemFailure", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Pnr pnr(Security security) throws SabreStandIn.SabreFault {
        Pnr result = pnrs.get(security.getBinarySecurityToken());
        if (result == null)
            throw new SabreStandIn.SabreFault("Client.NoPNR", "NO PNR IN WORK AREA");
        return result;
    }

    /**
     * *S: the sign-in line (agent sign from the sixth character, the PCC from the twelfth); H*ASA
     * with the agent's sign: the agent's line (sign, PCC, name); any other command is not served.
     */
    private String command(String[] signIn, String command) {
        commands.add(command);
        if ("*S".equals(command))
            return String.format("AGT  %s  %s SIGNED IN", signIn[0], signIn[1]);
        if (("H*ASA" + signIn[0]).equals(command))
            return String.format("AGENT SIGN %s %s-AGENT PCC %s", signIn[0], signIn[2], signIn[1]);
        return "¥FORMAT¥ " + command;
    }

    /**
     * The PNR as TravelItineraryReadRS: its locator, customer number (DK) and PCC, its passengers
     * (name numbers 01.01...) and its flights (confirmed, for all passengers).
     */
    private static Element read(Document doc, Pnr pnr, String pcc) {
        Element result = SabreStandIn.add(doc, "TravelItineraryReadRS");
        Element itinerary = SabreStandIn.add(result, "TravelItinerary");
        Element customer = SabreStandIn.add(itinerary, "CustomerInfo");
        for (int i = 0; i < pnr.passengers.size(); i++)
            SabreStandIn.add(customer, "PersonName", "NameNumber", String.format("%02d.01", i + 1), "PassengerType", "ADT",
                    "Surname", pnr.passengers.get(i)[0], "GivenName", pnr.passengers.get(i)[1]);
        Element items = SabreStandIn.add(SabreStandIn.add(itinerary, "ItineraryInfo"), "ReservationItems");
        for (int i = 0; i < pnr.flights.size(); i++) {
            Flight flight = pnr.flights.get(i);
            Element segment = SabreStandIn.add(SabreStandIn.add(items, "Item", "RPH", String.valueOf(i + 1)), "FlightSegment",
                    "DepartureDateTime", flight.departure.format(DEPARTURE), "ArrivalDateTime", flight.arrival.format(ARRIVAL),
                    "FlightNumber", flight.number, "NumberInParty", String.valueOf(pnr.passengers.size()),
                    "ResBookDesigCode", flight.bookingClass, "SegmentNumber", String.format("%04d", i + 1), "Status", "HK",
                    "StopQuantity", "0");
            SabreStandIn.add(segment, "DestinationLocation", "LocationCode", flight.to);
            SabreStandIn.add(segment, "MarketingAirline", "Code", flight.carrier);
            SabreStandIn.add(segment, "OperatingAirline", "Code", flight.carrier);
            SabreStandIn.add(segment, "OriginLocation", "LocationCode", flight.from);
        }
        Element ref = SabreStandIn.add(itinerary, "ItineraryRef", "CustomerIdentifier", pnr.customerIdentifier, "ID", pnr.locator);
        SabreStandIn.add(ref, "Source", "AAAPseudoCityCode", pcc, "HomePseudoCityCode", pcc, "PseudoCityCode", pcc);
        return result;
    }

    /**
     * The PNR as the Reservation of GetReservationRS and UpdateReservationRS: its locator, customer
     * number (DK), its OSIs and its PCC.
     */
    private static void reservation(Element parent, Pnr pnr, String pcc) {
        Element result = SabreStandIn.add(parent, "Reservation");
        SabreStandIn.add(result, "BookingDetails", "RecordLocator", pnr.locator);
        SabreStandIn.add(SabreStandIn.add(result, "DKNumbers"), "DKNumber").setTextContent(pnr.customerIdentifier);
        Element elements = pnr.osis.isEmpty() ? null : SabreStandIn.add(result, "OpenReservationElements");
        for (int i = 0; i < pnr.osis.size(); i++)
            SabreStandIn.add(SabreStandIn.add(elements, "OpenReservationElement", "Id", String.valueOf(i + 1)), "ServiceRequest",
                    "AirlineCode", pnr.osis.get(i)[0], "FreeText", pnr.osis.get(i)[1],
                    "FullText", pnr.osis.get(i)[0] + " " + pnr.osis.get(i)[1], "ServiceType", "OSI");
        SabreStandIn.add(SabreStandIn.add(result, "POS"), "Source", "BookingSource", pcc, "HomePseudoCityCode", pcc, "PseudoCityCode", pcc);
    }

    /**
     * A PNR of the stand-in: locator, customer number (DK), passengers, flights and OSIs.
     */
    public static class Pnr {

        private final String locator;

        private final String customerIdentifier;

        private final List<String[]> passengers = new ArrayList<>();

        private final List<Flight> flights = new ArrayList<>();

        private final List<String[]> osis = Collections.synchronizedList(new ArrayList<>());

        public Pnr(String locator, String customerIdentifier) {
            this.locator = locator;
            this.customerIdentifier = customerIdentifier;
        }

        public Pnr passenger(String surname, String givenName) {
            passengers.add(new String[] {surname, givenName});
            return this;
        }

        public Pnr flight(String carrier, String number, String from, String to, LocalDateTime departure, int minutes, String bookingClass) {
            flights.add(new Flight(carrier, number, from, to, departure, departure.plusMinutes(minutes), bookingClass));
            return this;
        }
    }

    private static class Flight {

        private final String carrier;

        private final String number;

        private final String from;

        private final String to;

        private final LocalDateTime departure;

        private final LocalDateTime arrival;

        private final String bookingClass;

        Flight(String carrier, String number, String from, String to, LocalDateTime departure, LocalDateTime arrival, String bookingClass) {
            this.carrier = carrier;
            this.number = number;
            this.from = from;
            this.to = to;
            this.departure = departure;
            this.arrival = arrival;
            this.bookingClass = bookingClass;
        }
    }
}
