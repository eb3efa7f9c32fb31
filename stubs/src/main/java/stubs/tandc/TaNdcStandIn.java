/*
 * Runs a JDK HttpServer under /ndc/ whose handler matches the rest of the path against each
 * TaNdcOperation's URL suffix. It reads the body with JiBXHelper into the request class found in
 * the response class's package, then fills a newly constructed response object. The message
 * methods reach the bound classes only through get, list, make, add and set, which walk dotted
 * field paths by reflection and create missing intermediate objects and list items. AirShopping
 * keeps each offer by id, OrderCreate turns a kept offer into an order, and AirDocIssue and
 * OrderCancel find that order and record the ticket states that getTickets returns. Refusals go
 * into the response's error list, other exceptions become a 500 carrying the exception text, and
 * start() must run before getUrl() or stop().
 */
package stubs.tandc;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in of the TandC NDC service, not the service: a plain HTTP server on a free port of
 * 127.0.0.1 answering the NDC messages of the part (the account's address points at
 * {@link #getUrl()}), read and written through the messages' own JiBX binding. A search
 * (AirShopping) finds two flights of the preferred carrier (or SU) a day for each asked point pair
 * and date, at 08:30 and 19:45, the fare growing with the day of the month (3000 + 50 a day, 500
 * more in the evening) plus 10% taxes, for each asked passenger. An order (OrderCreate) is made of
 * a found offer and the sent passengers, its id of their surnames' initials; passengers of the same
 * surname and name are refused, as the service does. Ticketing (AirDocIssue) numbers the tickets
 * by the passengers' documents; a cancel (OrderCancel) cancels an order not ticketed and refunds
 * the tickets of a ticketed one. An unknown order is answered with an error.
 */
public class TaNdcStandIn {

    private static final String OWNER = "SU";

    /**
     * A flight offered: its points, departure, number, carrier and fare and tax of one passenger.
     */
    private static final class Offered {
        final List<String[]> segments = new ArrayList<>(); // from, to, date, time, arrival time, number
        String carrier;
        BigDecimal fare;
        BigDecimal tax;
    }

    /**
     * An order: its offer, passengers (PAX id, surname, document number) and tickets.
     */
    private static final class Order {
        String id;
        Offered offered;
        final List<String[]> passengers = new ArrayList<>();
        final Map<String, String> tickets = new ConcurrentHashMap<>();
        boolean cancelled;
    }

    private final Map<String, Offered> offers = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private HttpServer server;

    public TaNdcStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ndc/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address of the account (the operations' paths are appended to it).
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ndc/";
    }

    /**
     * The tickets of the order and their state (T issued, RF refunded).
     */
    public Map<String, String> getTickets(String orderId) {
        Order order = orders.get(orderId);
        return order == null ? Collections.emptyMap() : order.tickets;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int code = 200;
        try {
            String path = exchange.getRequestURI().getPath().substring("/ndc/".length());
            byte[] body = exchange.getRequestBody().readAllBytes();
            TaNdcOperation operation = null;
            for (TaNdcOperation op : TaNdcOperation.values())
                if (op.getUrlSuffix().equals(path))
                    operation = op;
            if (operation == null)
                throw new IllegalArgumentException("unknown operation " + path);
            Object request = JiBXHelper.read(Class.forName(operation.getResponseClass().getPackage().getName() + "."
                    + requestName(operation)), body);
            Object response = operation.getResponseClass().getDeclaredConstructor().newInstance();
            switch (operation) {
                case AIR_SHOPPING:
                    airShopping(request, response);
                    break;
                case ORDER_CREATE:
                    orderCreate(request, response);
                    break;
                case AIR_DOC_ISSUE:
                    airDocIssue(request, response);
                    break;
                case ORDER_CANCEL:
                    orderCancel(request, response);
                    break;
                default:
                    throw new IllegalArgumentException("not answered: " + path);
            }
            answer = JiBXHelper.write(response);
        } catch (Exception e) {
            code = 500;
            answer = String.valueOf(e).getBytes();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String requestName(TaNdcOperation operation) {
        String path = operation.getUrlSuffix();
        return path.substring(path.indexOf('/') + 1) + "RQ";
    }

    private void airShopping(Object rq, Object rs) throws Exception {
        List<Object> airlines = list(rq, "preference.airlinePreferences.airlineList");
        String carrier = airlines.isEmpty() ? OWNER : (String) get(airlines.get(0), "airlineID.string");
        List<Object> passengers = list(rq, "dataLists.passengerList.passengerList");
        set(rs, "shoppingResponseID.responseIDString", "RS" + ids.incrementAndGet());
        set(rs, "shoppingResponseID.owner", OWNER);
        list(make(rs, "dataLists.passengerList"), "passengerList").addAll(passengers);
        Object airlineOffers = add(rs, "airlineOfferList");
        String[][] departures = {{"08:30", "10:05", "0"}, {"19:45", "21:20", "500"}};
        for (String[] departure : departures) {
            Offered offered = new Offered();
            offered.carrier = carrier;
            String offerId = "OF" + ids.incrementAndGet();
            Object offer = add(airlineOffers, "offerList");
            set(offer, "offerID", offerId);
            set(offer, "validatingCarrier.validatingCarrier", carrier);
            set(offer, "totalPrice.detailCurrencyPrice.total.code", "RUB");
            for (Object od : list(rq, "coreQueryOriginDestinations.originDestinationList")) {
                String from = (String) get(od, "departure.airportCodeString");
                String to = (String) get(od, "arrival.airportCodeString");
                LocalDate date = toLocalDate((Date) get(od, "departure.date"));
                String number = String.valueOf(100 + Math.abs((from + to).hashCode()) % 800 + ("0".equals(departure[2]) ? 0 : 1));
                offered.segments.add(new String[]{from, to, date.toString(), departure[0], departure[1], number});
                if (offered.fare == null)
                    offered.fare = BigDecimal.valueOf(3000 + 50 * date.getDayOfMonth() + Integer.parseInt(departure[2]));
            }
            offered.tax = offered.fare.divide(BigDecimal.TEN);
            String priceClass = "PC" + offerId;
            Object cos = add(rs, "dataLists.priceClassList.priceClassList");
            set(cos, "priceClassID", priceClass);
            Object classOfService = add(cos, "classOfServiceList");
            StringBuilder segmentRefs = new StringBuilder();
            for (int i = 0; i < offered.segments.size(); i++) {
                String segmentKey = "SEG" + offerId + "_" + (i + 1);
                segment(add(rs, "dataLists.flightSegmentList.flightSegmentList"), segmentKey, offered.segments.get(i), carrier);
                segmentRefs.append(i == 0 ? "" : " ").append(segmentKey);
                String flightKey = "FL" + offerId + "_" + (i + 1);
                Object flight = add(rs, "dataLists.flightList.flightList");
                set(flight, "flightKey", flightKey);
                set(flight, "segmentReferences.string", segmentKey);
                Object flightRef = add(offer, "flightsOverview.flightRefList");
                set(flightRef, "string", flightKey);
                set(flightRef, "priceClassRef", priceClass);
            }
            set(classOfService, "refs", segmentRefs.toString());
            set(classOfService, "codeString", "Y");
            set(classOfService, "codeSeatsLeft", 9);
            set(classOfService, "fareBasisCode", "YOW");
            set(classOfService, "marketingName.cabinDesignator", "Y");
            set(classOfService, "marketingName.string", "BASIC");
            Map<String, List<String>> refsByType = new LinkedHashMap<>();
            for (Object pax : passengers)
                refsByType.computeIfAbsent((String) get(pax, "pTC"), k -> new ArrayList<>()).add((String) get(pax, "passengerID"));
            for (Map.Entry<String, List<String>> type : refsByType.entrySet()) {
                int count = type.getValue().size();
                Object item = add(offer, "offerItemList");
                set(item, "offerItemID", offerId + "_" + type.getKey());
                set(add(item, "serviceList"), "passengerRefs", String.join(" ", type.getValue()));
                Object component = add(add(item, "fareDetailList"), "fareComponentList");
                set(component, "segmentRefs.string", segmentRefs.toString());
                set(component, "fareBasis.rBD", "Y");
                set(component, "fareBasis.fareBasisCode.code", "YOW");
                set(item, "totalPriceDetailBaseAmount.decimal", offered.fare.multiply(BigDecimal.valueOf(count)));
                set(item, "totalPriceDetailTaxes.total.decimal", offered.tax.multiply(BigDecimal.valueOf(count)));
            }
            offers.put(offerId, offered);
        }
    }

    private static void segment(Object segment, String key, String[] data, String carrier) throws Exception {
        set(segment, "segmentKey", key);
        set(segment, "marketingCarrier.airlineID.string", carrier);
        set(segment, "marketingCarrier.flightNumber.string", data[5]);
        set(segment, "departure.airportCodeString", data[0]);
        set(segment, "departure.date", java.sql.Date.valueOf(data[2]));
        set(segment, "departure.time", data[3]);
        set(segment, "arrival.airportCodeString", data[1]);
        set(segment, "arrival.date", java.sql.Date.valueOf(data[2]));
        set(segment, "arrival.time", data[4]);
        set(segment, "classOfService.codeString", "Y");
        set(segment, "classOfService.fareBasisCode", "YOW");
        set(segment, "classOfService.marketingName.cabinDesignator", "Y");
    }

    private void orderCreate(Object rq, Object rs) throws Exception {
        Object offer = list(rq, "queryOrder.offerList").get(0);
        Offered offered = offers.get((String) get(offer, "offerID"));
        if (offered == null) {
            error(rs, "Параметры поиска устарели, пожалуйста, повторите поиск");
            return;
        }
        Order order = new Order();
        order.offered = offered;
        StringBuilder initials = new StringBuilder();
        Set<String> names = new HashSet<>();
        for (Object pax : list(rq, "dataLists.passengerList.passengerList")) {
            Object document = list(pax, "identityDocumentList").get(0);
            String surname = (String) get(document, "surname");
            String name = surname + " " + list(document, "givenNameList");
            if (!names.add(name)) {
                error(rs, "Duplicate names not allowed");
                return;
            }
            initials.append(surname.charAt(0));
            order.passengers.add(new String[]{(String) get(pax, "passengerID"), surname, (String) get(document, "identityDocumentNumber")});
        }
        order.id = initials + String.valueOf(ids.incrementAndGet());
        orders.put(order.id, order);
        orderView(order, rs, "OK");
    }

    private void airDocIssue(Object rq, Object rs) throws Exception {
        Order order = null;
        for (Object info : list(rq, "ticketDocInfoList"))
            for (Object payment : list(info, "payments.paymentList"))
                for (Object paid : list(payment, "orderList"))
                    order = orders.get((String) get(paid, "orderID"));
        if (order == null || order.cancelled) {
            error(rs, "Order not found");
            return;
        }
        for (String[] pax : order.passengers)
            order.tickets.put(pax[0], "555" + String.format("%010d", Long.parseLong(pax[2].replaceAll("\\D", "")) % 10_000_000_000L));
        orderView(order, rs, "OK");
        for (String[] pax : order.passengers) {
            Object info = add(rs, "ticketDocInfos.ticketDocInfoList");
            set(info, "passengerReference.passengerReference", pax[0]);
            Object document = add(info, "ticketDocumentList");
            set(document, "ticketDocNbr", order.tickets.get(pax[0]));
            set(document, "type", "702");
            set(document, "remark", "ticket_status=T");
        }
    }

    private void orderCancel(Object rq, Object rs) throws Exception {
        Order order = orders.get((String) get(rq, "order.orderID"));
        if (order == null || order.cancelled) {
            error(rs, "Order not found");
            return;
        }
        order.cancelled = true;
        Object response = add(rs, "responseList");
        set(response, "orderReference", order.id);
        for (String[] pax : order.passengers) {
            String ticket = order.tickets.get(pax[0]);
            if (ticket == null)
                continue;
            order.tickets.put(pax[0], ticket + " RF");
            Object document = add(add(response, "ticketDocInfos.ticketDocInfoList"), "ticketDocumentList");
            set(document, "ticketDocNbr", ticket);
            set(document, "type", "702");
            set(document, "remark", "ticket_status=RF");
        }
    }

    /**
     * The order as OrderViewRS: its flights, one order item a passenger (the fare and taxes of the
     * offer) and a payment time limit of a day.
     */
    private static void orderView(Order order, Object rs, String status) throws Exception {
        Object view = add(rs, "orderList");
        set(view, "orderID", order.id);
        set(view, "owner", OWNER);
        set(view, "status.statusCode", status);
        set(view, "timeLimits.paymentTimeLimit.timestamp", new Date(System.currentTimeMillis() + 24 * 3600_000L));
        StringBuilder flightRefs = new StringBuilder();
        for (int i = 0; i < order.offered.segments.size(); i++) {
            String key = "SEG" + (i + 1);
            segment(add(rs, "dataLists.flightSegmentList.flightSegmentList"), key, order.offered.segments.get(i), order.offered.carrier);
            Object flight = add(rs, "dataLists.flightList.flightList");
            set(flight, "flightKey", "FL" + (i + 1));
            set(flight, "segmentReferences.string", key);
            flightRefs.append(i == 0 ? "" : " ").append("FL").append(i + 1);
        }
        set(add(rs, "dataLists.originDestinationList.originDestinationList"), "flightReferences.string", flightRefs.toString());
        for (String[] pax : order.passengers) {
            Object item = add(view, "orderItems.orderItemList");
            set(item, "orderItemID", order.id + "_" + pax[0]);
            for (int i = 0; i < order.offered.segments.size(); i++) {
                Object service = add(item, "serviceList");
                set(service, "passengerRef", pax[0]);
                set(service, "segmentRef", "SEG" + (i + 1));
            }
            set(item, "priceDetailBaseAmount.decimal", order.offered.fare);
            set(item, "priceDetailTaxes.total.decimal", order.offered.tax);
        }
    }

    private static void error(Object rs, String text) throws Exception {
        set(add(rs, "errors.errorList"), "errorWarningAttributeGroup.shortText", text);
    }

    private static LocalDate toLocalDate(Date date) {
        return date instanceof java.sql.Date ? ((java.sql.Date) date).toLocalDate() : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---------------------------------------------------------------- the messages' fields by path

    /**
     * The value at the dotted path of fields, null where a field on the way is null.
     */
    private static Object get(Object obj, String path) throws Exception {
        for (String name : path.split("\\.")) {
            if (obj == null)
                return null;
            obj = field(obj.getClass(), name).get(obj);
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object obj, String path) throws Exception {
        Object result = get(obj, path);
        return result == null ? Collections.emptyList() : (List<Object>) result;
    }

    /**
     * The object at the dotted path, made where missing.
     */
    private static Object make(Object obj, String path) throws Exception {
        if (path.isEmpty())
            return obj;
        for (String name : path.split("\\.")) {
            Field field = field(obj.getClass(), name);
            Object value = field.get(obj);
            if (value == null) {
                value = field.getType().getDeclaredConstructor().newInstance();
                field.set(obj, value);
            }
            obj = value;
        }
        return obj;
    }

    /**
     * A new item added to the list at the dotted path.
     */
    @SuppressWarnings("unchecked")
    private static Object add(Object obj, String path) throws Exception {
        int dot = path.lastIndexOf('.');
        Object owner = dot < 0 ? obj : make(obj, path.substring(0, dot));
        Field field = field(owner.getClass(), path.substring(dot + 1));
        Class<?> type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        Object item = type.getDeclaredConstructor().newInstance();
        ((List<Object>) field.get(owner)).add(item);
        return item;
    }

    private static void set(Object obj, String path, Object value) throws Exception {
        int dot = path.lastIndexOf('.');
        Object owner = dot < 0 ? obj : make(obj, path.substring(0, dot));
        field(owner.getClass(), path.substring(dot + 1)).set(owner, value);
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != Object.class; c = c.getSuperclass())
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // in the superclass
            }
        throw new NoSuchFieldException(cls.getName() + "." + name);
    }
}
