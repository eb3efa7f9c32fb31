package stubs.crane;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the FlyArystan airline's booking system, its Crane web service (not the real one):
 * an HTTP server on a free local port that answers the SOAP read of a booking (readBooking) with
 * the booking of the reference asked, built from it: made today by the agent AGENT1 of the agency
 * of IATA number 88811100, two adult travellers, one flight Almaty - Astana a month later, and an
 * electronic ticket of each traveller, paid in cash, whose numbers (and passports) are the
 * airline's 465 and the reference number asked, then the next one. A read without a booking reference is refused (a
 * SOAP fault).
 */
public class CraneStandIn implements AutoCloseable {

    private static final String NS = "http://main.ws.crane.hititcs.com/";

    private final HttpServer server;

    public CraneStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to put into the FlyArystan GDS account.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/crane";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
            String id = text(request, "ID");
            String referenceId = text(request, "referenceID");
            answer = id == null || referenceId == null ? fault("no booking reference") : body("<ns:ReadBookingResponse xmlns:ns=\"" + NS + "\">"
                    + "<airBookingResponse>" + booking(id, Long.parseLong(referenceId)) + "</airBookingResponse></ns:ReadBookingResponse>");
        } catch (Exception e) {
            answer = fault(String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        // Every answer goes out with HTTP status 200, a SOAP fault included, whereas SOAP 1.1 over
        // HTTP sends a fault with status 500 Internal Server Error. A client that judges by the
        // status code alone therefore sees a refused or failed read here as a success, and must
        // look for the Fault element in the body.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String text(Document document, String name) {
        NodeList nodes = document.getElementsByTagName(name);
        return nodes.getLength() == 0 || nodes.item(0).getTextContent().isEmpty() ? null : nodes.item(0).getTextContent();
    }

    private static String body(String content) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body>" + content + "</soapenv:Body></soapenv:Envelope>";
    }

    private static String fault(String message) {
        return body("<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + message + "</faultstring></soapenv:Fault>");
    }

    private static String booking(String id, long referenceId) {
        LocalDate flight = LocalDate.now().plusMonths(1);
        String[] travellers = {traveller("1", "IVANOV", "IVAN", "N" + referenceId), traveller("2", "PETROVA", "ANNA", "N" + (referenceId + 1))};
        StringBuilder result = new StringBuilder("<airBookingList><airReservation>")
                .append("<dateCreated>").append(LocalDate.now()).append("T10:00:00</dateCreated>")
                .append("<arrangerInfo><IATANumber>88811100</IATANumber><userCode>AGENT1</userCode></arrangerInfo>")
                .append("<bookingReferenceIDList><ID>").append(id).append("</ID><referenceID>").append(referenceId).append("</referenceID></bookingReferenceIDList>");
        for (String traveller : travellers) {
            result.append("<airTravelerList>").append(traveller).append("</airTravelerList>");
        }
        result.append("</airReservation><ticketInfo>");
        for (int i = 0; i < travellers.length; i++) {
            result.append("<ticketItemList><type>E_TICKET</type>")
                    .append("<conjunctiveTicketList><ticketNumber>465").append(String.format("%010d", referenceId + i)).append("</ticketNumber></conjunctiveTicketList>")
                    .append("<airTraveler>").append(travellers[i]).append("</airTraveler>")
                    .append("<pricingInfo><baseFare>").append(amount("amount", 20000)).append("</baseFare>").append(amount("equivBaseFare", 20000))
                    .append("<taxes><taxList><taxCode>KZ</taxCode>").append(amount("taxAmount", 1500)).append("</taxList></taxes></pricingInfo>")
                    .append("<pricingOverview>").append(amount("totalAmount", 21500)).append("</pricingOverview>")
                    .append("<fareConstruction>ALA KC NQZ20000KZT20000END</fareConstruction>")
                    .append("<couponInfoList><couponFlightSegment><bookingClass><cabin>ECONOMY</cabin></bookingClass>")
                    .append("<fareInfo><cabinClassCode>Y</cabinClassCode><fareReferenceCode>YOW</fareReferenceCode>")
                    .append("<fareBaggageAllowance><weight>20</weight></fareBaggageAllowance></fareInfo>")
                    .append("<flightSegment><airline><code>KC</code></airline><flightNumber>7101</flightNumber>")
                    .append("<departureAirport><locationCode>ALA</locationCode></departureAirport><arrivalAirport><locationCode>NQZ</locationCode></arrivalAirport>")
                    .append("<departureDateTime>").append(flight).append("T08:00:00</departureDateTime>")
                    .append("<arrivalDateTime>").append(flight).append("T09:45:00</arrivalDateTime>")
                    .append("<journeyDuration>PT1H45M</journeyDuration><equipment><airEquipType>320</airEquipType></equipment></flightSegment>")
                    .append("</couponFlightSegment></couponInfoList>")
                    .append("<paymentDetails><paymentDetailList><paymentType>CASH</paymentType>").append(amount("paymentAmount", 21500))
                    .append("</paymentDetailList></paymentDetails></ticketItemList>");
        }
        return result.append("</ticketInfo></airBookingList>").toString();
    }

    private static String traveller(String reference, String surname, String givenName, String passport) {
        return "<travelerReferenceID>" + reference + "</travelerReferenceID><personName><givenName>" + givenName + "</givenName><surname>" + surname
                + "</surname></personName><passportNumber>" + passport + "</passportNumber><passengerTypeCode>ADLT</passengerTypeCode>";
    }

    private static String amount(String element, int value) {
        return "<" + element + "><value>" + value + ".0</value><currency><code>KZT</code></currency></" + element + ">";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
