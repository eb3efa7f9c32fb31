package stubs.corteos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ru.corteos.ArrayOfPerson;
import ru.corteos.ArrayOfStablePassenger;
import ru.corteos.ArrayOfStableSimpleReserve;
import ru.corteos.ArrayOfStableSimpleReserveStateChanges;
import ru.corteos.ArrayOfTravelPolicy;
import ru.corteos.ArrayOfUniversalApiError;
import ru.corteos.AuthHeader;
import ru.corteos.AuthorizationResult;
import ru.corteos.AuthorizationToken;
import ru.corteos.DestroyToken;
import ru.corteos.DestroyTokenResponse;
import ru.corteos.EnterAgreement;
import ru.corteos.EnterAgreementResponse;
import ru.corteos.GetComplexReserveByIdV2;
import ru.corteos.GetComplexReserveByIdV2Response;
import ru.corteos.GetReservesStateChangeListV2;
import ru.corteos.GetReservesStateChangeListV2Response;
import ru.corteos.GetSimpleReserveByIdV2;
import ru.corteos.GetSimpleReserveByIdV2Response;
import ru.corteos.ListByGroupV2;
import ru.corteos.ListByGroupV2Response;
import ru.corteos.ListContainerOfPerson;
import ru.corteos.ListV2;
import ru.corteos.ListV2Response;
import ru.corteos.Login;
import ru.corteos.LoginResponse;
import ru.corteos.OrchestratedPersonContact;
import ru.corteos.OrchestratedPersonContainer;
import ru.corteos.OrchestratedPersonDelete;
import ru.corteos.OrchestratedPersonDeleteResponse;
import ru.corteos.OrchestratedPersonDocument;
import ru.corteos.OrchestratedPersonGet;
import ru.corteos.OrchestratedPersonGetResponse;
import ru.corteos.OrchestratedPersonSet;
import ru.corteos.OrchestratedPersonSetResponse;
import ru.corteos.Person;
import ru.corteos.StableComplexReserve;
import ru.corteos.StableComplexReserveReference;
import ru.corteos.StablePassenger;
import ru.corteos.StablePayer;
import ru.corteos.StableSimpleReserve;
import ru.corteos.StableSimpleReserveStateChanges;
import ru.corteos.UniversalApiError;
import ru.corteos.UniversalApiResponseOfBoolean;
import ru.corteos.UniversalApiResponseOfListOfStableSimpleReserveStateChanges;
import ru.corteos.UniversalApiResponseOfListOfTravelPolicy;
import ru.corteos.UniversalApiResponseOfOrchestratedPersonContainer;
import ru.corteos.UniversalApiResponseOfStableComplexReserve;
import ru.corteos.UniversalApiResponseOfStableSimpleReserve;
import ru.corteos.www.FinalizeDrafts;
import ru.corteos.www.FinalizeDraftsResponse;
import ru.corteos.www.GetReservationDetails;
import ru.corteos.www.GetReservationDetailsResponse;
import ru.corteos.www.ManageReservation;
import ru.corteos.www.ManageReservationResponse;
import ru.corteos.www.OperationResult;

/**
 * Stand-in for the Corteos service that 022_corteos works with (not the service): an HTTP server on
 * a free local port that reads each SOAP request through the JiBX bindings of the Corteos message
 * classes and answers with messages built from it. It logs in the accounts the caller added (a
 * token for each login, entering an agreement, giving the token up), keeps the persons set through
 * it (each new person, document and contact getting the next id) for getting, listing and
 * deleting, and answers with the orders the caller put into it (an avia order of a ticket, a
 * railway order of a blank, built from the caller's passenger, route, dates and price), their
 * services and the changes of their states; it takes the end customer's calls (finalizing drafts,
 * managing a reservation, its details) and keeps them. A request without a valid token is refused
 * with a SOAP fault.
 */
public class CorteosStandIn implements AutoCloseable {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final HttpServer server;

    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final Map<Integer, OrchestratedPersonContainer> persons = new ConcurrentHashMap<>();

    private final Map<Integer, StableComplexReserve> orders = new ConcurrentHashMap<>();

    private final AtomicInteger lastId = new AtomicInteger(1000);

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public CorteosStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The address to put into the Corteos settings.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addAccount(String login, String password) {
        accounts.put(login, password);
    }

    /**
     * The calls received, each as its element's name and what it was about.
     */
    public List<String> getCalls() {
        return new ArrayList<>(calls);
    }

    public OrchestratedPersonContainer getPerson(int id) {
        return persons.get(id);
    }

    /**
     * Puts in an order of one avia ticket, paid by the organization of the Corteos id, for the
     * passenger and flight given; the id of the order (complex reserve).
     */
    public int holdAviaOrder(int payerOrganizationId, String lastName, String firstName, String documentNumber, String ticketNumber,
                             String airline, String flightNumber, String origin, String destination, Date departure, BigDecimal fare,
                             String currency) throws Exception {
        int orderId = lastId.incrementAndGet();
        int reserveId = lastId.incrementAndGet();
        Document doc = newDocument();
        Element data = doc.createElement("OrderSpecificData");
        Element itinerary = add(add(data, "BLMultiItinerary", "Key", "MI1"), "Itinerary", "Key", "I1",
                "Locator", ticketNumber.substring(ticketNumber.length() - 6), "id_System", "5", "DateBooked", format(new Date()));
        Element flight = add(add(add(itinerary, "Legs"), "Leg", "Key", "L1"), "Flight", "Key", "F1", "Airline", airline,
                "OperatingAirline", airline, "Number", flightNumber, "Origin", origin, "Destination", destination,
                "DepartureDate", format(departure), "ArrivalDate", format(new Date(departure.getTime() + 2 * 3600 * 1000)),
                "RBD", "Y", "Status", "HK", "NumOfStops", "0", "Baggage", "1PC", "DurationMinutes", "120");
        flight.setAttribute("AirlineLocator", ticketNumber.substring(ticketNumber.length() - 6));
        Element mask = add(add(itinerary, "Masks"), "Mask", "Key", "M1", "PassengerType", "1");
        add(mask, "BaseFare", "Value", fare.toPlainString(), "CurrencyCode", currency, "EquivValue", fare.toPlainString(),
                "EquivCode", currency);
        add(mask, "FareCalculation").setTextContent(origin + " " + airline + " " + destination + " " + fare.toPlainString() + " "
                + currency + fare.toPlainString() + "END");
        add(add(mask, "PaxReferences"), "Ref").setTextContent("P1");
        add(add(mask, "LegReferences"), "Ref", "Key", "L1");
        Element passenger = add(add(itinerary, "Passengers"), "Passenger", "Key", "P1", "id_Passenger", "1", "LastName", lastName,
                "FirstName", firstName, "Gender", "M");
        add(passenger, "Document", "Number", documentNumber, "CitizenshipCode", "RU");
        add(add(itinerary, "Tickets"), "Ticket", "TicketNumber", ticketNumber, "TicketingDate", format(new Date()),
                "PassengerKey", "P1", "MaskKey", "M1");
        hold(orderId, reserveId, 1, payerOrganizationId, lastName, firstName, documentNumber, fare, data);
        return orderId;
    }

    /**
     * Puts in an order of one railway blank, paid by the organization of the Corteos id, for the
     * passenger and train given; the id of the order (complex reserve).
     */
    public int holdRailwayOrder(int payerOrganizationId, String lastName, String firstName, String documentNumber, String ticketNumber,
                                String trainNumber, String fromStation, String toStation, Date departure, BigDecimal amount)
            throws Exception {
        int orderId = lastId.incrementAndGet();
        int reserveId = lastId.incrementAndGet();
        Document doc = newDocument();
        Element data = doc.createElement("OrderSpecificData");
        Element container = add(data, "OrderContainer", "id_Order", String.valueOf(reserveId), "id_System", "1");
        Element item = add(add(container, "OrderItems"), "OrderItem", "id_Order", String.valueOf(reserveId),
                "id_Transaction", String.valueOf(reserveId + 1), "id_System", "1", "ReservationDate", format(new Date()),
                "PassengerDepartureStationCode", fromStation, "PassengerArrivalStationCode", toStation,
                "TrainDepartureStationCode", fromStation, "TrainArrivalStationCode", toStation,
                "TrainNumber", trainNumber, "TrainNumberForCustomer", trainNumber, "CarNumber", "05", "ServiceClass", "2Э");
        add(item, "UfsDateContainer", "Date", format(departure), "LocalDate", format(departure),
                "ArrivalDate", format(new Date(departure.getTime() + 4 * 3600 * 1000)),
                "LocalArrivalDate", format(new Date(departure.getTime() + 4 * 3600 * 1000)));
        Element blank = add(add(item, "Blanks"), "OrderBlank", "id_Transaction", String.valueOf(reserveId + 1), "id_Blank", "1",
                "TicketNumber", ticketNumber, "Amount", amount.toPlainString(), "PlaceString", "012");
        add(add(blank, "Passengers"), "OrderBlankPassenger", "LastName", lastName, "FirstName", firstName,
                "DocumentNumber", documentNumber, "UfsDocumentType", "ПН");
        hold(orderId, reserveId, 2, payerOrganizationId, lastName, firstName, documentNumber, amount, data);
        return orderId;
    }

    private void hold(int orderId, int reserveId, int type, int payerOrganizationId, String lastName, String firstName,
                      String documentNumber, BigDecimal price, Element data) {
        StablePassenger passenger = new StablePassenger();
        passenger.setIdPassenger(1);
        passenger.setLastNameLatin(lastName);
        passenger.setFirstNameLatin(firstName);
        passenger.setDocumentNumber(documentNumber);
        ArrayOfStablePassenger passengers = new ArrayOfStablePassenger();
        passengers.setStablePassengerList(new ArrayList<>(List.of(passenger)));
        StablePayer payer = new StablePayer();
        payer.setIdPayerOrganization(payerOrganizationId);
        StableComplexReserveReference reference = new StableComplexReserveReference();
        reference.setIdComplexReserve(orderId);
        StableSimpleReserve reserve = new StableSimpleReserve();
        reserve.setIdReserve(reserveId);
        reserve.setIdReserveType(type);
        reserve.setIdReserveState(5);
        reserve.setPrice(price);
        reserve.setDateCreate(new DateTime());
        reserve.setPayer(payer);
        reserve.setPassengers(passengers);
        reserve.setComplexReserveReference(reference);
        reserve.setOrderSpecificData(data);
        ArrayOfStableSimpleReserve reserves = new ArrayOfStableSimpleReserve();
        reserves.setStableSimpleReserveList(new ArrayList<>(List.of(reserve)));
        StableComplexReserve order = new StableComplexReserve();
        order.setIdComplexReserve(orderId);
        order.setIdComplexReserveState(4);
        order.setDateCreate(new DateTime());
        order.setActualOrders(reserves);
        orders.put(orderId, order);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try {
            Element envelope = newBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
            String token = null;
            Element header = child(envelope, "Header");
            if (header != null && child(header, "AuthHeader") != null) {
                Object authHeader = read(child(header, "AuthHeader"));
                token = authHeader instanceof AuthHeader ? ((AuthHeader) authHeader).getToken() : ((ru.corteos.www.AuthHeader) authHeader).getToken();
            }
            Element body = child(envelope, "Body");
            Element request = body == null ? null : firstChild(body);
            if (request == null) {
                throw new IllegalArgumentException("no request in the body");
            }
            Object message = read(request);
            calls.add(request.getLocalName());
            if (!(message instanceof Login) && (token == null || !tokens.containsKey(token))) {
                throw new IllegalArgumentException("not logged in");
            }
            answer = envelope(write(answer(message, token)));
        } catch (Exception e) {
            status = 500;
            answer = envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>");
        }
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Object answer(Object message, String token) {
        if (message instanceof Login) {
            Login login = (Login) message;
            LoginResponse response = new LoginResponse();
            if (login.getPassword() != null && login.getPassword().equals(accounts.get(login.getEmail()))) {
                AuthorizationToken authToken = new AuthorizationToken();
                authToken.setTokenValue("T" + lastId.incrementAndGet() + "-" + login.getEmail());
                tokens.put(authToken.getTokenValue(), login.getEmail());
                AuthorizationResult result = new AuthorizationResult();
                result.setAuthToken(authToken);
                response.setLoginResult(result);
            }
            return response;
        }
        if (message instanceof EnterAgreement) {
            EnterAgreementResponse response = new EnterAgreementResponse();
            response.setEnterAgreementResult(String.valueOf(((EnterAgreement) message).getIdAgreement()));
            return response;
        }
        if (message instanceof DestroyToken) {
            DestroyTokenResponse response = new DestroyTokenResponse();
            response.setDestroyTokenResult(tokens.remove(token) != null);
            return response;
        }
        if (message instanceof OrchestratedPersonSet) {
            OrchestratedPersonContainer person = ((OrchestratedPersonSet) message).getPerson();
            if (person.getIdPerson() == null || person.getIdPerson().isBlank()) {
                person.setIdPerson(String.valueOf(lastId.incrementAndGet()));
            }
            if (person.getDocuments() != null && person.getDocuments().getOrchestratedPersonDocumentList() != null) {
                for (OrchestratedPersonDocument document : person.getDocuments().getOrchestratedPersonDocumentList()) {
                    if (document.getIdDocument() == null || document.getIdDocument().isBlank()) {
                        document.setIdDocument(String.valueOf(lastId.incrementAndGet()));
                    }
                }
            }
            if (person.getContacts() != null && person.getContacts().getOrchestratedPersonContactList() != null) {
                for (OrchestratedPersonContact contact : person.getContacts().getOrchestratedPersonContactList()) {
                    if (contact.getIdContact() == null || contact.getIdContact().isBlank()) {
                        contact.setIdContact(String.valueOf(lastId.incrementAndGet()));
                    }
                }
            }
            persons.put(Integer.valueOf(person.getIdPerson()), person);
            UniversalApiResponseOfOrchestratedPersonContainer result = new UniversalApiResponseOfOrchestratedPersonContainer();
            result.setResponseDetails(person);
            OrchestratedPersonSetResponse response = new OrchestratedPersonSetResponse();
            response.setOrchestratedPersonSetResult(result);
            return response;
        }
        if (message instanceof OrchestratedPersonGet) {
            int id = ((OrchestratedPersonGet) message).getIdPerson();
            UniversalApiResponseOfOrchestratedPersonContainer result = new UniversalApiResponseOfOrchestratedPersonContainer();
            if (persons.containsKey(id)) {
                result.setResponseDetails(persons.get(id));
            } else {
                result.setErrors(errors("PersonNotFound", "No person of id " + id));
            }
            OrchestratedPersonGetResponse response = new OrchestratedPersonGetResponse();
            response.setOrchestratedPersonGetResult(result);
            return response;
        }
        if (message instanceof OrchestratedPersonDelete) {
            int id = ((OrchestratedPersonDelete) message).getIdPerson();
            UniversalApiResponseOfBoolean result = new UniversalApiResponseOfBoolean();
            if (persons.remove(id) != null) {
                result.setResponseDetails(true);
            } else {
                result.setErrors(errors("PersonNotFound", "No person of id " + id));
            }
            OrchestratedPersonDeleteResponse response = new OrchestratedPersonDeleteResponse();
            response.setOrchestratedPersonDeleteResult(result);
            return response;
        }
        if (message instanceof ListV2) {
            ListV2 list = (ListV2) message;
            List<Person> items = new ArrayList<>();
            persons.values().stream().sorted((a, b) -> a.getIdPerson().compareTo(b.getIdPerson())).skip(list.getSkip()).limit(list.getTake())
                    .forEach(item -> {
                        Person person = new Person();
                        person.setIdPerson(item.getIdPerson());
                        person.setIdOrganization(String.valueOf(item.getIdOrganization()));
                        person.setLastName(item.getLastName());
                        person.setFirstName(item.getFirstName());
                        items.add(person);
                    });
            ArrayOfPerson details = new ArrayOfPerson();
            details.setPersonList(items);
            ListContainerOfPerson result = new ListContainerOfPerson();
            result.setSkip(list.getSkip());
            result.setTake(list.getTake());
            result.setTotalNumberOfElements(persons.size());
            result.setResponseDetails(details);
            ListV2Response response = new ListV2Response();
            response.setListV2Result(result);
            return response;
        }
        if (message instanceof ListByGroupV2) {
            UniversalApiResponseOfListOfTravelPolicy result = new UniversalApiResponseOfListOfTravelPolicy();
            result.setResponseDetails(new ArrayOfTravelPolicy());
            ListByGroupV2Response response = new ListByGroupV2Response();
            response.setListByGroupV2Result(result);
            return response;
        }
        if (message instanceof GetComplexReserveByIdV2) {
            int id = ((GetComplexReserveByIdV2) message).getIdComplexReserve();
            UniversalApiResponseOfStableComplexReserve result = new UniversalApiResponseOfStableComplexReserve();
            if (orders.containsKey(id)) {
                result.setResponseDetails(orders.get(id));
            } else {
                result.setErrors(errors("OrderNotFound", "No order of id " + id));
            }
            GetComplexReserveByIdV2Response response = new GetComplexReserveByIdV2Response();
            response.setGetComplexReserveByIdV2Result(result);
            return response;
        }
        if (message instanceof GetSimpleReserveByIdV2) {
            StableSimpleReserve reserve = findReserve(((GetSimpleReserveByIdV2) message).getIdReserve());
            UniversalApiResponseOfStableSimpleReserve result = new UniversalApiResponseOfStableSimpleReserve();
            if (reserve != null) {
                result.setResponseDetails(reserve);
            } else {
                result.setErrors(errors("OrderNotFound", "No reserve of id " + ((GetSimpleReserveByIdV2) message).getIdReserve()));
            }
            GetSimpleReserveByIdV2Response response = new GetSimpleReserveByIdV2Response();
            response.setGetSimpleReserveByIdV2Result(result);
            return response;
        }
        if (message instanceof GetReservesStateChangeListV2) {
            StableSimpleReserve reserve = findReserve(((GetReservesStateChangeListV2) message).getIdReserve());
            List<StableSimpleReserveStateChanges> changes = new ArrayList<>();
            if (reserve != null) {
                StableSimpleReserveStateChanges change = new StableSimpleReserveStateChanges();
                change.setIdReserveState(reserve.getIdReserveState());
                change.setDateChanged(reserve.getDateCreate());
                changes.add(change);
            }
            ArrayOfStableSimpleReserveStateChanges details = new ArrayOfStableSimpleReserveStateChanges();
            details.setStableSimpleReserveStateChangeList(changes);
            UniversalApiResponseOfListOfStableSimpleReserveStateChanges result = new UniversalApiResponseOfListOfStableSimpleReserveStateChanges();
            result.setResponseDetails(details);
            GetReservesStateChangeListV2Response response = new GetReservesStateChangeListV2Response();
            response.setGetReservesStateChangeListV2Result(result);
            return response;
        }
        if (message instanceof FinalizeDrafts) {
            FinalizeDrafts drafts = (FinalizeDrafts) message;
            calls.add("FinalizeDrafts " + drafts.getIdComplexReserve() + " " + drafts.getReserveToKeepIds().getIntList());
            OperationResult result = new OperationResult();
            result.setResult(orders.containsKey(drafts.getIdComplexReserve()));
            FinalizeDraftsResponse response = new FinalizeDraftsResponse();
            response.setFinalizeDraftsResult(result);
            return response;
        }
        if (message instanceof ManageReservation) {
            ManageReservation manage = (ManageReservation) message;
            calls.add("ManageReservation " + manage.getIdReserve() + " " + manage.getAction());
            OperationResult result = new OperationResult();
            result.setResult(findReserve(manage.getIdReserve()) != null);
            ManageReservationResponse response = new ManageReservationResponse();
            response.setManageReservationResult(result);
            return response;
        }
        if (message instanceof GetReservationDetails) {
            return new GetReservationDetailsResponse();
        }
        throw new IllegalArgumentException("unsupported request " + message.getClass().getSimpleName());
    }

    private StableSimpleReserve findReserve(int id) {
        return orders.values().stream().flatMap(order -> order.getActualOrders().getStableSimpleReserveList().stream())
                .filter(reserve -> reserve.getIdReserve() == id).findFirst().orElse(null);
    }

    private static ArrayOfUniversalApiError errors(String type, String text) {
        UniversalApiError error = new UniversalApiError();
        error.setType(type);
        error.setText(text);
        ArrayOfUniversalApiError result = new ArrayOfUniversalApiError();
        result.setUniversalApiErrorList(new ArrayList<>(List.of(error)));
        return result;
    }

    private static Object read(Element element) throws Exception {
        IBindingFactory factory = BindingDirectory.getFactory(
                "http://www.corteos.ru/".equals(element.getNamespaceURI()) ? FinalizeDrafts.class : Login.class);
        IUnmarshallingContext context = factory.createUnmarshallingContext();
        return context.unmarshalDocument(new StringReader(toString(element)));
    }

    private static String write(Object message) throws Exception {
        IMarshallingContext context = BindingDirectory.getFactory(message.getClass()).createMarshallingContext();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        context.setOutput(out, "UTF-8");
        context.marshalDocument(message);
        return out.toString(StandardCharsets.UTF_8).replaceFirst("^<\\?xml[^>]*\\?>", "");
    }

    private static byte[] envelope(String body) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>" + body
                + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static Element add(Element parent, String name, String... attributes) {
        Element result = parent.getOwnerDocument().createElement(name);
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            result.setAttribute(attributes[i], attributes[i + 1]);
        }
        parent.appendChild(result);
        return result;
    }

    private static Element child(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) {
                return (Element) node;
            }
        }
        return null;
    }

    private static Element firstChild(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String toString(Element element) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(element), new StreamResult(out));
        return out.toString();
    }

    private static DocumentBuilder newBuilder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    private static Document newDocument() throws Exception {
        return newBuilder().newDocument();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
