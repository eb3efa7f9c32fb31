package stubs.sd;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the service desk server that 034_sd sends booking file events and comments to
 * (not the real one): an HTTP server on a free local port that keeps the tickets made through it,
 * one per order, and answers the service desk requests from them: making a ticket (its id is the
 * next number), finding the ticket of an order, and taking an event or a comment of a ticket. Every
 * request is kept as received, for the caller to read.
 */
public class ServiceDeskStandIn implements AutoCloseable {

    private static final String BASE = "/api/v1/servicedesk/sabre/";

    private static final Pattern TICKET_OF_ORDER = Pattern.compile(BASE + "ticket/SABRE_(.+)");

    private static final Pattern COMMENT = Pattern.compile(BASE + "ticket/(\\d+)/comment");

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * A request as the stand-in received it: method, path and JSON body.
     */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, Object> body;

        Received(String method, String path, Map<String, Object> body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private final HttpServer server;

    /** ticket ids by order id */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();

    private final AtomicInteger lastTicket = new AtomicInteger();

    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    public ServiceDeskStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    /**
     * The address to put into the service desk settings.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Received> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] content = exchange.getRequestBody().readAllBytes();
            Map<String, Object> body = content.length == 0 ? Collections.emptyMap() : MAPPER.readValue(content, Map.class);
            received.add(new Received(exchange.getRequestMethod(), path, body));
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the Basic scheme is checked in this stub; the user and password are never
            // compared, so any credentials get through.
            if (authorization == null || !authorization.startsWith("Basic ")) {
                answer(exchange, 401, null);
                return;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            Matcher matcher;
            if ("POST".equals(exchange.getRequestMethod()) && path.equals(BASE + "ticket")) {
                String order = (String) body.get("sabreOrderId");
                if (order == null || order.isEmpty()) {
                    error(result, "invalid_request", "sabreOrderId is missing");
                } else {
                    result.put("id", tickets.computeIfAbsent(order, key -> String.valueOf(lastTicket.incrementAndGet())));
                }
            } else if ("GET".equals(exchange.getRequestMethod()) && (matcher = TICKET_OF_ORDER.matcher(path)).matches()) {
                String ticket = tickets.get(matcher.group(1));
                if (ticket == null) {
                    error(result, "not_found", "no ticket of order " + matcher.group(1));
                } else {
                    result.put("id", ticket);
                }
            } else if ("POST".equals(exchange.getRequestMethod()) && (matcher = COMMENT.matcher(path)).matches()) {
                String order = orderOf(matcher.group(1));
                if (order == null) {
                    error(result, "not_found", "no ticket " + matcher.group(1));
                } else {
                    result.put("id", String.valueOf(received.size()));
                    result.put("ticketId", matcher.group(1));
                    result.put("ticketExternalId", "SABRE_" + order);
                }
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals(BASE + "event")) {
                Object ticket = body.get("ticketId");
                if (ticket == null || orderOf(ticket.toString()) == null) {
                    error(result, "not_found", "no ticket " + ticket);
                }
            } else {
                answer(exchange, 404, null);
                return;
            }
            answer(exchange, 200, result);
        } catch (RuntimeException e) {
            answer(exchange, 500, null);
        }
    }

    private String orderOf(String ticket) {
        return tickets.entrySet().stream().filter(e -> e.getValue().equals(ticket)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private static void error(Map<String, Object> result, String error, String description) {
        result.put("error", error);
        result.put("error_description", description);
    }

    private static void answer(HttpExchange exchange, int code, Map<String, Object> result) throws IOException {
        byte[] bytes = result == null ? new byte[0] : MAPPER.writeValueAsBytes(result);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
