package stubs.iway;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in of the iway transfer service, not the service: a plain HTTP server on a free port of
 * 127.0.0.1 answering the JSON requests of the iway part (the account's service URL points at
 * {@link #getUrl()}). A login with the account's user and password gives a token every other
 * request must carry. Prices are made from the requested points: a price of each car class grows
 * with the distance between them. Orders are made from the trips sent (their price, points, time
 * and passengers); an order may be approved, and cancelled: free more than a day before the
 * pickup, else for a penalty of half the price.
 */
public class IwayStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * The car classes priced: id, passengers, models, price of the ride and of a kilometre.
     */
    private static final Object[][] CLASSES = {
            {1, 3, "Skoda Octavia", 900, 30},
            {2, 3, "Mercedes E-class", 1500, 55},
            {4, 7, "Mercedes Vito", 2000, 60}};

    private final String userId;
    private final String password;
    private final Map<Integer, ObjectNode> prices = new ConcurrentHashMap<>();
    private final Map<String, ObjectNode> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    private volatile String token;
    private HttpServer server;

    public IwayStandIn(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public IwayStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The service URL of the account.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonNode request = body.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(body);
        if ("/auth/login".equals(path)) {
            if (userId.equals(request.path("user_id").asText()) && password.equals(request.path("password").asText())) {
                token = "token-" + ids.incrementAndGet();
                answer(exchange, 200, result(MAPPER.createObjectNode().put("token", token)));
            } else {
                answer(exchange, 401, error("wrong user or password"));
            }
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null || !("Bearer " + token).equals(authorization)) {
            answer(exchange, 401, error("unauthorized"));
            return;
        }
        switch (path) {
            case "/prices":
                answer(exchange, 200, prices(query.get("start_place_point"), query.get("finish_place_point")));
                break;
            case "/orders/check-time":
                LocalDateTime pickup = LocalDateTime.parse(request.path("pickup_time").asText(), TIME);
                boolean allowed = pickup.isAfter(LocalDateTime.now().plusHours(2));
                answer(exchange, 200, result(MAPPER.createObjectNode().put("allow_booking", allowed).put("possible_pickup_time", allowed)
                        .put("notice", allowed ? null : "a pickup is ordered two hours ahead at least")));
                break;
            case "/places/check-location-from-places":
                ObjectNode place = prices.values().stream().map(price -> (ObjectNode) price.get("start_place"))
                        .filter(start -> request.path("place_ids").get(0).asInt() == start.get("place_id").asInt()).findFirst().orElse(null);
                boolean near = place != null && distance(place.get("point").asText(), request.path("location").asText()) <= 30;
                answer(exchange, 200, result(MAPPER.createObjectNode().put("from_polygons", near)
                        .put("message", near ? null : "the point is out of the area served")));
                break;
            case "/orders":
                ObjectNode created = createOrders(request);
                answer(exchange, created.has("error") ? 400 : 200, created);
                break;
            case "/orders/trips":
                ArrayNode found = MAPPER.createArrayNode();
                orders.values().stream().filter(order -> order.get("transaction").asText().equals(query.get("transaction"))).forEach(found::add);
                answer(exchange, 200, result(MAPPER.createObjectNode().set("orders", found)));
                break;
            case "/orders/approve":
                orders.values().stream().filter(order -> order.get("transaction").asText().equals(query.get("transaction")))
                        .forEach(order -> order.put("status", "ACCEPTED"));
                answer(exchange, 200, result(MAPPER.getNodeFactory().textNode("ok")));
                break;
            case "/orders/trips/cancel":
                ObjectNode order = orders.get(request.path("order_id").asText());
                if (order == null || order.get("transaction").asInt() != request.path("transaction").asInt()) {
                    answer(exchange, 404, error("no such order"));
                    return;
                }
                boolean free = LocalDateTime.parse(order.get("time").asText(), TIME).isAfter(LocalDateTime.now().plusHours(24));
                int price = order.get("price").asInt();
                order.put("status", free ? "REFUND_NO_PENALTY" : "REFUND_WITH_PENALTY");
                answer(exchange, 200, result(MAPPER.createObjectNode().put("price", free ? price : price / 2).put("status", order.get("status").asText())));
                break;
            default:
                answer(exchange, 404, error("unknown operation " + path));
        }
    }

    private ObjectNode prices(String start, String finish) {
        ArrayNode result = MAPPER.createArrayNode();
        double distance = distance(start, finish);
        for (Object[] carClass : CLASSES) {
            int priceId = ids.incrementAndGet();
            ObjectNode price = MAPPER.createObjectNode();
            price.put("price_id", priceId);
            price.put("price", (int) carClass[3] + Math.round((int) carClass[4] * distance));
            price.put("currency", "RUB");
            price.putObject("car_class").put("car_class_id", (int) carClass[0]).put("capacity", (int) carClass[1])
                    .put("photo", "class" + carClass[0] + ".png").putArray("models").add((String) carClass[2]);
            price.put("allowable_subaddress", 2);
            price.put("price_subaddress", 300);
            price.put("cancellation_time", 24);
            price.put("type", 1);
            price.put("flexible_tariff", false);
            price.put("flexible_tariff_agreement", false);
            price.putArray("additional_services");
            price.set("start_place", place(start));
            price.set("finish_place", place(finish));
            prices.put(priceId, price);
            result.add(price);
        }
        return result(result);
    }

    /**
     * A place of the city at the point ("lat,lon"): its id is made from the point.
     */
    private static ObjectNode place(String point) {
        ObjectNode result = MAPPER.createObjectNode();
        result.put("place_id", Math.abs(point.hashCode() % 100000));
        result.put("type", 1);
        result.put("title", "point " + point);
        result.put("point", point);
        result.putArray("terminal");
        return result;
    }

    private ObjectNode createOrders(JsonNode request) {
        ArrayNode result = MAPPER.createArrayNode();
        int transaction = ids.incrementAndGet();
        for (JsonNode trip : request.path("trips")) {
            ObjectNode price = prices.get(trip.path("price_id").asInt());
            if (price == null)
                return error("unknown price " + trip.path("price_id").asText());
            String orderId = String.valueOf(ids.incrementAndGet());
            ObjectNode order = MAPPER.createObjectNode();
            order.put("order_id", orderId);
            order.put("transaction", transaction);
            order.put("status", "WAIT_FOR_PROCESSING");
            order.put("price", price.get("price").asInt());
            order.put("time", trip.path("start_location").path("time").asText());
            order.set("passengers", trip.path("passengers"));
            order.set("start_place", MAPPER.createObjectNode().put("place_id", price.get("start_place").get("place_id").asInt())
                    .put("title", trip.path("start_location").path("address").asText()));
            order.set("finish_place", MAPPER.createObjectNode().put("place_id", price.get("finish_place").get("place_id").asInt())
                    .put("title", trip.path("finish_location").path("address").asText()));
            orders.put(orderId, order);
            result.add(MAPPER.createObjectNode().put("order_id", orderId).put("transaction", transaction)
                    .put("booker_number", "B-" + trip.path("customer").path("name").asText()));
        }
        return result(result);
    }

    /**
     * Kilometres between two points ("lat,lon").
     */
    private static double distance(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[0].trim()));
        double lat2 = Math.toRadians(Double.parseDouble(b[0].trim()));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(b[1].trim()) - Double.parseDouble(a[1].trim()));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static ObjectNode result(JsonNode value) {
        ObjectNode result = MAPPER.createObjectNode();
        result.set("result", value);
        return result;
    }

    private static ObjectNode error(String message) {
        ObjectNode result = MAPPER.createObjectNode();
        result.putObject("error").put("message", message);
        return result;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> result = new HashMap<>();
        if (query != null)
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return result;
    }

    private static void answer(HttpExchange exchange, int code, JsonNode json) throws IOException {
        byte[] body = MAPPER.writeValueAsBytes(json);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
