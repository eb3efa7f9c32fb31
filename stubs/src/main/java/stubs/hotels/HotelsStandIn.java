package stubs.hotels;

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
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in of the hotel booking web service of the hotel aggregator, not the service: a plain HTTP
 * server on a free port of 127.0.0.1 answering the SOAP calls of the hotel part (the URL of the
 * hotel aggregator settings points at {@link #getUrl()}), the user and password of those settings
 * required. It knows the cities it is given; the cities whose name holds the typed text are found.
 * A search of a city starts with a token; its next chunk gives two hotels of the city with an offer
 * of each for the travellers of each room, priced for the nights between the dates of the search.
 * Offers are priced again as they were found; a reservation of offers gets a number made of the
 * guests' names, and may be read again and cancelled: free more than a day before the check-in,
 * else for the price of a night. A test may move the check-out of a reservation, as a hotel would
 * change the booking.
 */
public class HotelsStandIn {

    private static final String NS = "http://ws.web.hotels.evtavan.com/";
    private static final String PROVIDER = "RCR";
    private static final String CURRENCY = "RUB";
    private static final int CHECK_IN_TIME = 14 * 60;
    private static final int CHECK_OUT_TIME = 12 * 60;

    private final String user;
    private final String password;
    private final Map<String, String[]> cities = new LinkedHashMap<>();
    private final Map<String, Search> searches = new ConcurrentHashMap<>();
    private final Map<String, Offer> offers = new ConcurrentHashMap<>();
    private final Map<String, List<Offer>> reservations = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer server;

    public HotelsStandIn(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /**
     * A city the service knows: its name, its code at the aggregator and the code of its country.
     */
    public HotelsStandIn addCity(String name, String code, String countryCode) {
        cities.put(code, new String[] {name, code, countryCode});
        return this;
    }

    public HotelsStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hotels", this::handle);
        server.start();
        return this;
    }

    /**
     * The booking changed at the hotel: the rooms of the reservation of that number are kept until
     * the new check-out date.
     */
    public void changeCheckOut(String number, LocalDate checkOut) {
        reservations.get(number).forEach(offer -> offer.checkOut = checkOut);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address of the web service, for the hotel aggregator settings.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/hotels";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))
                    .getDocumentElement();
            Element call = firstChild(child(envelope, "Body"));
            String operation = call.getLocalName();
            List<Element> args = children(call);
            Element context = child(call, "arg0");
            if (child(context, "context") != null) {
                context = child(context, "context");
            }
            if (!user.equals(text(context, "loginName")) || !password.equals(text(context, "password"))) {
                throw new IllegalArgumentException("wrong login name or password");
            }
            answer = "<ns2:" + operation + "Response xmlns:ns2=\"" + NS + "\">" + answer(operation, args) + "</ns2:" + operation + "Response>";
        } catch (Exception e) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
        }
        byte[] data = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + answer + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private String answer(String operation, List<Element> args) {
        switch (operation) {
            case "findLocationsAutocomplete":
                return findLocations(text(args.get(0), "search"));
            case "initiateHotelsSearch":
                return initiateSearch(args.get(1));
            case "getHotelsSearchResultChunk":
                return searchChunk(args.get(1).getTextContent());
            case "price":
                return price(args.get(1));
            case "createReservation":
                return createReservation(text(args.get(0), "pcc"), args.get(1));
            case "loadReservation":
                return loadReservation(text(args.get(0), "pcc"), text(child(args.get(1), "reservationID"), "reservationNumber"));
            case "cancelReservation":
                return cancelReservation(text(child(args.get(1), "reservationID"), "reservationNumber"));
            case "tidyUpAfterPricing":
                return "";
            default:
                throw new UnsupportedOperationException("operation " + operation + " is not answered by the stand-in");
        }
    }

    private String findLocations(String search) {
        StringBuilder result = new StringBuilder();
        for (String[] city : cities.values()) {
            if (search != null && city[0].toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) {
                result.append(tag("return", tag("location", location(city)) + tag("codes", text("system", "SYSTEM") + text("code", city[1]))));
            }
        }
        return result.toString();
    }

    private String initiateSearch(Element query) {
        String[] city = cities.get(text(child(query, "location"), "code"));
        if (city == null) {
            throw new IllegalArgumentException("unknown city " + text(child(query, "location"), "code"));
        }
        Search search = new Search();
        search.city = city;
        search.checkIn = date(text(query, "checkInDate"));
        search.checkOut = date(text(query, "checkOutDate"));
        for (Element room : children(child(query, "roomInfo"))) {
            search.rooms.add(child(room, "guests"));
        }
        String token = "SEARCH-" + ids.incrementAndGet();
        searches.put(token, search);
        return tag("return", text("completed", false) + text("offerToken", token));
    }

    private String searchChunk(String token) {
        Search search = searches.remove(token);
        if (search == null) {
            throw new IllegalArgumentException("unknown search " + token);
        }
        StringBuilder found = new StringBuilder();
        StringBuilder cards = new StringBuilder();
        for (int hotel = 1; hotel <= 2; hotel++) {
            for (Element guests : search.rooms) {
                Offer offer = new Offer();
                offer.token = "OFFER-" + ids.incrementAndGet();
                offer.city = search.city;
                offer.hotel = hotel;
                offer.checkIn = search.checkIn;
                offer.checkOut = search.checkOut;
                offer.guests = guests;
                offers.put(offer.token, offer);
                found.append(tag("offer", offer(offer)));
            }
            cards.append(tag("hotelCard", hotelCard(search.city, hotel)));
        }
        return tag("return", text("completed", true) + tag("offers", found.toString()) + tag("hotelCards", cards.toString()));
    }

    private String price(Element query) {
        StringBuilder pricingItems = new StringBuilder();
        StringBuilder reservationItems = new StringBuilder();
        for (Element item : children(child(query, "items"))) {
            Offer offer = offer(text(item, "offerToken"));
            String requestItemId = text(item, "requestItemId");
            pricingItems.append(tag("pricingItem", text("requestItemId", requestItemId) + text("hotelCardNumber", offer.hotelNumber())
                    + room(offer) + text("roomName", offer.roomName()) + text("freeForSale", true) + text("offerToken", offer.token)
                    + guests(offer) + text("roomsNumber", 1) + price(offer) + text("vat", false) + text("isCommentAllowed", true)
                    + text("standardCheckinTime", CHECK_IN_TIME) + text("standardCheckoutTime", CHECK_OUT_TIME) + stayPolicy(offer)
                    + availability()));
            reservationItems.append(tag("reservationItems", reservationItem(offer, offer.token, requestItemId, null, null)));
        }
        return tag("return", tag("pricingResultItem", tag("reservationResult", text("provider", PROVIDER) + text("vendor", PROVIDER)
                + tag("reservationItems", reservationItems.toString())) + pricingItems));
    }

    private String createReservation(String pcc, Element query) {
        List<Offer> booked = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Element item : children(child(query, "items"))) {
            Offer offer = offer(text(item, "offerToken")).copy();
            offer.requestItemId = text(item, "requestItemId");
            offer.guests = child(item, "guests");
            for (Element guest : children(offer.guests)) {
                String lastName = text(guest, "lastName");
                names.append(lastName == null || lastName.isEmpty() ? "" : lastName.substring(0, 1).toUpperCase(Locale.ROOT));
            }
            booked.add(offer);
        }
        String number = names + "-" + ids.incrementAndGet();
        reservations.put(number, booked);
        return tag("return", reservationResult(number, pcc, booked, "CONFIRMED"));
    }

    private String loadReservation(String pcc, String number) {
        List<Offer> booked = reservations.get(number);
        if (booked == null) {
            throw new IllegalArgumentException("unknown reservation " + number);
        }
        return tag("return", reservationResult(number, pcc, booked, "CONFIRMED"));
    }

    private String cancelReservation(String number) {
        List<Offer> booked = reservations.get(number);
        if (booked == null) {
            throw new IllegalArgumentException("unknown reservation " + number);
        }
        return tag("return", reservationResult(number, null, booked, "CANCELLED"));
    }

    private String reservationResult(String number, String pcc, List<Offer> booked, String status) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < booked.size(); i++) {
            Offer offer = booked.get(i);
            BigDecimal penalty = null;
            if ("CANCELLED".equals(status)) {
                penalty = LocalDate.now().plusDays(1).isBefore(offer.checkIn) ? BigDecimal.ZERO : offer.nightPrice();
            }
            items.append(tag("reservationItems", reservationItem(offer, number + "-" + (i + 1), offer.requestItemId, status, penalty)));
        }
        return tag("reservationId", text("pnr", number) + text("reservationNumber", number) + text("pcc", pcc))
                + text("provider", PROVIDER) + text("vendor", PROVIDER) + text("pcc", pcc) + text("createdAt", LocalDateTime.now().withNano(0))
                + tag("statusInfo", text("status", status)) + tag("reservationItems", items.toString());
    }

    private String reservationItem(Offer offer, String id, String requestItemId, String status, BigDecimal penalty) {
        return price(offer) + text("vat", false) + tag("totalPrice", money(offer.totalPrice(), "currency")) + text("id", id) + text("rawId", id)
                + text("requestItemId", requestItemId)
                + (status == null ? "" : tag("itemStatusInfo", text("status", status) + text("statusText", status)))
                + text("createdAt", LocalDateTime.now().withNano(0)) + tag("hotelCard", hotelCard(offer.city, offer.hotel))
                + text("hotelCardNumber", offer.hotelNumber()) + room(offer) + text("roomName", offer.roomName()) + text("roomCount", 1)
                + guests(offer) + text("isCommentAllowed", true) + availability() + text("checkInDate", offer.checkIn)
                + text("checkOutDate", offer.checkOut) + text("standardCheckinTime", CHECK_IN_TIME)
                + text("standardCheckoutTime", CHECK_OUT_TIME)
                + (penalty == null ? "" : tag("cancellationPenalty", money(penalty, "currency"))) + stayPolicy(offer);
    }

    private String offer(Offer offer) {
        StringBuilder nights = new StringBuilder();
        for (long night = 0; night < offer.nights(); night++) {
            nights.append(tag("breakdown", money(offer.nightPrice(), "currencyCode")));
        }
        return text("uid", offer.token) + text("offerToken", offer.token) + text("provider", PROVIDER) + text("vendor", PROVIDER)
                + text("displayVendor", PROVIDER) + text("hotelCardNumber", offer.hotelNumber()) + room(offer)
                + text("roomName", offer.roomName()) + text("roomDescription", offer.roomName() + " for " + offer.adults() + " guests")
                + text("freeForSale", true) + tag("roomInfo", guests(offer) + text("standardNumberOfGuests", offer.adults()))
                + text("roomsNumber", 1) + tag("basePrice", money(offer.totalPrice(), "currencyCode")) + nights + text("vat", false)
                + availability() + stayPolicy(offer);
    }

    private String hotelCard(String[] city, int hotel) {
        return text("number", city[1] + "-H" + hotel) + text("name", city[0] + (hotel == 1 ? " Plaza" : " Central"))
                + text("description", "Hotel " + hotel + " of " + city[0]) + text("provider", PROVIDER)
                + text("category", hotel == 1 ? "FOUR" : "THREE") + text("latitude", 0) + text("longitude", 0)
                + tag("address", tag("location", location(city)) + text("address", hotel + " Main street, " + city[0]))
                + tag("city", location(city)) + tag("contacts", tag("contact", text("type", "PHONE") + text("value", "+7 000 000-00-0" + hotel)))
                + text("checkinTime", CHECK_IN_TIME) + text("checkoutTime", CHECK_OUT_TIME);
    }

    private static String location(String[] city) {
        return text("code", city[1]) + text("codeSystem", "SYSTEM") + text("type", "CITY") + text("caption", city[0])
                + text("longitude", 0) + text("latitude", 0) + tag("country", text("code", city[2]) + text("codeSystem", "SYSTEM")
                + text("longitude", 0) + text("latitude", 0));
    }

    private static String room(Offer offer) {
        return tag("room", text("signature", offer.token) + text("roomName", offer.roomName()) + text("providerName", offer.roomName()));
    }

    private static String guests(Offer offer) {
        StringBuilder result = new StringBuilder();
        for (Element guest : children(offer.guests)) {
            StringBuilder fields = new StringBuilder();
            for (Element field : children(guest)) {
                fields.append(text(field.getLocalName(), field.getTextContent()));
            }
            result.append(tag("guest", fields.toString()));
        }
        return tag("guests", result.toString());
    }

    private static String price(Offer offer) {
        StringBuilder nights = new StringBuilder();
        for (long night = 0; night < offer.nights(); night++) {
            nights.append(tag("breakdown", money(offer.nightPrice(), "currency")));
        }
        return tag("price", money(offer.totalPrice(), "currency") + nights);
    }

    private static String money(BigDecimal amount, String currencyElement) {
        return text("amount", amount) + text(currencyElement, CURRENCY);
    }

    private static String availability() {
        return tag("availability", text("immediateConfirmation", true) + text("payee", "HOTEL"));
    }

    private static String stayPolicy(Offer offer) {
        return tag("stayPolicy", tag("checkIn", text("date", offer.checkIn)) + tag("checkOut", text("date", offer.checkOut))
                + text("defaultCheckIn", CHECK_IN_TIME) + text("defaultCheckOut", CHECK_OUT_TIME) + text("type", "DEFAULT"));
    }

    private Offer offer(String token) {
        Offer result = offers.get(token);
        if (result == null) {
            throw new IllegalArgumentException("unknown offer " + token);
        }
        return result;
    }

    private static LocalDate date(String value) {
        return LocalDate.parse(value.substring(0, 10));
    }

    private static Element child(Element parent, String name) {
        for (Element item : children(parent)) {
            if (name.equals(item.getLocalName())) {
                return item;
            }
        }
        return null;
    }

    private static Element firstChild(Element parent) {
        return children(parent).get(0);
    }

    private static List<Element> children(Element parent) {
        List<Element> result = new ArrayList<>();
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static String text(Element parent, String name) {
        Element item = parent == null ? null : child(parent, name);
        return item == null ? null : item.getTextContent();
    }

    private static String tag(String name, String content) {
        return "<" + name + ">" + content + "</" + name + ">";
    }

    private static String text(String name, Object value) {
        return value == null ? "" : tag(name, escape(String.valueOf(value)));
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A search started: the city, the dates and the guests of each room.
     */
    private static class Search {
        String[] city;
        LocalDate checkIn;
        LocalDate checkOut;
        final List<Element> rooms = new ArrayList<>();
    }

    /**
     * An offer of a room of a hotel of a city for the guests and dates of the search: a night costs
     * 3000 in the first hotel and 2000 in the second, and 1000 more for each guest after the first.
     */
    private static class Offer {
        String token;
        String[] city;
        int hotel;
        LocalDate checkIn;
        LocalDate checkOut;
        Element guests;
        String requestItemId;

        String hotelNumber() {
            return city[1] + "-H" + hotel;
        }

        String roomName() {
            return hotel == 1 ? "Superior" : "Standard";
        }

        int adults() {
            int result = 0;
            for (Element guest : children(guests)) {
                result += "true".equals(text(guest, "child")) ? 0 : 1;
            }
            return result;
        }

        long nights() {
            return ChronoUnit.DAYS.between(checkIn, checkOut);
        }

        BigDecimal nightPrice() {
            return BigDecimal.valueOf((hotel == 1 ? 3000 : 2000) + 1000L * (children(guests).size() - 1));
        }

        BigDecimal totalPrice() {
            return nightPrice().multiply(BigDecimal.valueOf(nights()));
        }

        Offer copy() {
            Offer result = new Offer();
            result.token = token;
            result.city = city;
            result.hotel = hotel;
            result.checkIn = checkIn;
            result.checkOut = checkOut;
            result.guests = guests;
            return result;
        }
    }
}
