package com.evtavan.xtrip.server.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server once behind the licence check, cleaned, with the inputs of the test plug-in's
 * transfers and payment gateway services in config/test; the services run transfers through the
 * transfer routes against a stand-in of iway, and payments through the Gateline connector and routes
 * against a stand-in of the gateway; iway's callback of the order booked is posted to the started
 * server, whose test service processes what it registered as the server stops; the tests read
 * their log.
 */
public class TransfersStartTest {

    private static final File LOG = new File("target/transfers-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static String log;

    private static String callback;

    private static final String FROM = "55.7558,37.6173";

    private static final String TO = "55.9726,37.4146";

    /**
     * Ten days ahead at 10:00, truncated to the hour so LocalDateTime.toString prints
     * "yyyy-MM-ddTHH:mm" with no seconds; with 'T' replaced by a space it matches the service's
     * "yyyy-MM-dd HH:mm" log format.
     */
    private static final String PICKUP = LocalDateTime.now().plusDays(10).withHour(10).truncatedTo(ChronoUnit.HOURS).toString();

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // Read by the payment test service; the gateway shows it as 1234.50.
        Files.write(new File(TEST, "payment-amount").toPath(), "1234.5".getBytes(StandardCharsets.UTF_8));
        // The four fields TransfersTestService splits on ";": from, to, pickup, traveller.
        Files.write(new File(TEST, "transfers").toPath(), String.join(";", FROM, TO, PICKUP, "Ivan Petrov").getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            ServerBootTest.waitFor(server, LOG, "server started", 5);
            // Posted while the server still runs, because the test service processes registered
            // callbacks only in its stop; the port and the order must already be in the log.
            callback = callback(ServerBootTest.read(LOG));
            ServerBootTest.stop(server, LOG);
            // Read again after the stop so the log holds what stop logged.
            log = ServerBootTest.read(LOG);
        } finally {
            // Runs even when waiting or stopping fails, so no server process outlives the test.
            server.destroyForcibly();
        }
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * A payment of the booking file's client amount is initiated at the gateway, found not paid,
     * paid at its checkout page by the test, found paid and settled; another is initiated and
     * reversed.
     */
    @Test
    public void paysThroughTheGateway() {
        Matcher initiated = Pattern.compile("payment (\\S+) initiated, checkout (\\S+)").matcher(log);
        assertTrue(log, initiated.find());
        String payment = initiated.group(1);
        assertTrue(log, Pattern.compile("payment " + payment + " not paid: .*invalid order status \\[new\\], expected \\[authorize\\]").matcher(log).find());
        assertTrue(log, Pattern.compile("paid at the gateway: <export><order><id>\\d+</id><merchant_order_id>" + payment
                + "</merchant_order_id><amount>1234.50</amount><description>Оплата заказа PGTEST</description><status>authorize</status>").matcher(log).find());
        assertTrue(log, log.contains("payment " + payment + " checked paid"));
        assertTrue(log, Pattern.compile("payment " + payment + " confirmed: <export>.*<status>settle</status>").matcher(log).find());
        assertTrue(log, Pattern.compile("payment \\d+ cancelled: <export>.*<status>reversal</status>").matcher(log).find());
    }

    /**
     * Transfers between the two points are found at the stand-in's prices for their distance, the
     * cheapest is booked for the traveller with its pickup at the time asked, ticketed and refunded
     * free of penalty ten days ahead; a booking without the passengers' number and with an empty phone
     * number is refused with the messages of their checks.
     */
    @Test
    public void searchesBooksTicketsAndRefundsATransfer() {
        // Haversine distance in km times 30 plus 900; the two points are about 27.2 km apart, so
        // the expected price is about 1717.
        long price = 900 + Math.round(30 * distance(FROM, TO));
        // The optional ".0…" accepts a decimal price printed with trailing zeros.
        assertTrue(log, Pattern.compile("transfer offer ECONOMY for 3: " + price + "(\\.0+)? RUB").matcher(log).find());
        assertTrue(log, log.contains("transfer offer MINIVAN for 7: "));
        Matcher booked = Pattern.compile("transfer booked: order (\\d+), BOOKING, " + price + "(?:\\.0+)? \\S+, from pickup at " + FROM
                + " at " + PICKUP.replace('T', ' ') + ", booker B-Ivan Petrov, reservation of offer true, booking file (\\S+)").matcher(log);
        assertTrue(log, booked.find());
        assertTrue(log, log.contains("transfer ticketed: SELL " + booked.group(1)));
        assertTrue(log, log.contains("transfer refunded: REFUND " + booked.group(1) + ", penalty null"));
        assertTrue(log, log.contains("booking refused: passengers [missingRequiredField], phone [invalidPhoneError], order null"));
        // iway's callback of the refund with penalty: registered by the servlet, processed into the refund of the booking file
        assertEquals("200 OK", callback);
        assertTrue(log, Pattern.compile("iway callback: order " + booked.group(1)
                + " REFUND of \\[Ivan Petrov\\]: (OK|WARNING) .*, booking file " + booked.group(2) + ", SELL " + booked.group(1) + " penalty null, REFUND " + booked.group(1) + " penalty " + price).matcher(log).find());
    }

    /**
     * Posts to the iway callback of the started server the refund with penalty of the order booked,
     * as iway tells it, and gives the callback's answer.
     */
    private static String callback(String log) throws Exception {
        Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
        // (\d+) takes only the integer part of the price, which is posted back as the penalty and
        // is what the refund's penalty is checked against.
        Matcher booked = Pattern.compile("transfer booked: order (\\d+), BOOKING, (\\d+)").matcher(log);
        if (!port.find() || !booked.find())
            return null;
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port.group(1) + "/iway").openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        String order = String.format("[{\"order_id\": \"%s\", \"transaction\": 1, \"status\": \"REFUND_WITH_PENALTY\", \"service_id\": 1, \"date\": %d,"
                + " \"price\": {\"price\": %s}, \"currency\": \"RUB\", \"reward\": 0, \"passengers\": [{\"name\": \"Ivan Petrov\"}]}]",
                booked.group(1), System.currentTimeMillis(), booked.group(2));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(order.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200)
            return String.valueOf(connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return "200 " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Inputs are "lat,lon" in degrees; 6371 is the Earth's mean radius in km, so the result is in
     * km.
     */
    private static double distance(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[0]));
        double lat2 = Math.toRadians(Double.parseDouble(b[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(Double.parseDouble(b[1]) - Double.parseDouble(a[1])) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
