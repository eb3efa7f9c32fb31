package stubs.gateline;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in of the Gateline payment gateway, not the gateway: a plain HTTP server on a free port of
 * 127.0.0.1 answering the requests the Gateline connector sends (the settings' service URL points
 * at {@link #getUrl()}). POST checkout/pay opens an order of the form's merchant_order_id and amount
 * and answers the address of its checkout page; the order stays unpaid until a POST to that page
 * (the payer paying, which only a test does) authorizes it. GET order/{id} exports the order, POST
 * order/{id}/settle settles an authorized one, POST order/{id}/cancel reverses it, or, given an
 * amount, refunds that amount.
 */
public class GatelineStandIn {

    private static final Pattern ORDER = Pattern.compile("/order/(\\d+)(/settle|/cancel)?");
    private static final Pattern CHECKOUT = Pattern.compile("/checkout/(\\d+)");

    private final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer server;

    private static class Order {
        int id;
        String merchantOrderId;
        String amount;
        String description;
        String status = "new";
        String operations = "";
    }

    public GatelineStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The service URL of the gateway, ending with a slash.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Matcher order = ORDER.matcher(path);
        Matcher checkout = CHECKOUT.matcher(path);
        if ("/checkout/pay".equals(path)) {
            if (form.get("merchant_order_id") == null || form.get("amount") == null) {
                answer(exchange, 400, "<error>merchant_order_id and amount are required</error>");
                return;
            }
            Order created = new Order();
            created.id = ids.incrementAndGet();
            created.merchantOrderId = form.get("merchant_order_id");
            created.amount = form.get("amount");
            created.description = form.get("description");
            orders.put(created.id, created);
            answer(exchange, 200, "<checkout><pay><redirect>" + getUrl() + "checkout/" + created.id + "</redirect></pay></checkout>");
        } else if (checkout.matches() && orders.containsKey(Integer.valueOf(checkout.group(1)))) {
            Order paid = orders.get(Integer.valueOf(checkout.group(1)));
            paid.status = "authorize";
            paid.operations += operation("authorize", "success", String.format("%06d", paid.id * 7919 % 1000000));
            answer(exchange, 200, export(paid));
        } else if (order.matches() && orders.containsKey(Integer.valueOf(order.group(1)))) {
            Order found = orders.get(Integer.valueOf(order.group(1)));
            if (order.group(2) == null) {
                answer(exchange, 200, export(found));
            } else if ("/settle".equals(order.group(2))) {
                boolean settled = "authorize".equals(found.status);
                if (settled) {
                    found.status = "settle";
                    found.amount = form.getOrDefault("amount", found.amount);
                }
                answer(exchange, 200, operationAnswer("settle", settled));
            } else if (form.get("amount") != null) {
                boolean refunded = "settle".equals(found.status) || "authorize".equals(found.status);
                if (refunded) {
                    found.status = "refund";
                    found.operations += operation("refund", "success", null);
                }
                answer(exchange, 200, operationAnswer("refund", refunded));
            } else {
                boolean reversed = !"settle".equals(found.status) && !"reversal".equals(found.status);
                if (reversed) {
                    found.status = "reversal";
                    found.operations += operation("reversal", "success", null);
                }
                answer(exchange, 200, operationAnswer("reversal", reversed));
            }
        } else {
            answer(exchange, 404, "<error>not found: " + path + "</error>");
        }
    }

    private static String export(Order order) {
        return "<export><order><id>" + order.id + "</id><merchant_order_id>" + order.merchantOrderId + "</merchant_order_id>"
                + "<amount>" + order.amount + "</amount><description>" + order.description + "</description>"
                + "<status>" + order.status + "</status><operations>" + order.operations + "</operations></order></export>";
    }

    private static String operation(String type, String status, String authCode) {
        return "<operation><type>" + type + "</type><status>" + status + "</status>"
                + (authCode == null ? "" : "<authcode>" + authCode + "</authcode>") + "</operation>";
    }

    private static String operationAnswer(String operation, boolean success) {
        return "<operation><" + operation + "><status>" + (success ? "success" : "failure") + "</status></" + operation + "></operation>";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> result = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static void answer(HttpExchange exchange, int code, String xml) throws IOException {
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
