package com.evtavan.xtrip.server.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server once behind the licence check, cleaned, with the inputs of the test plug-in's
 * payment gateway service in config/test; the service runs the payments through the started
 * server's Gateline connector and routes against a stand-in of the gateway, and the tests read its
 * log.
 */
public class TransfersStartTest {

    private static final File LOG = new File("target/transfers-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static String log;

    private static void cleanConfig() throws Exception {
        if (TEST.exists())
            try (Stream<Path> files = Files.walk(TEST.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        cleanConfig();
        TEST.mkdirs();
        Files.write(new File(TEST, "payment-amount").toPath(), "1234.5".getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
            while (server.isAlive() && !ServerBootTest.read(LOG).contains("server started") && System.currentTimeMillis() < deadline)
                Thread.sleep(500);
            log = ServerBootTest.read(LOG);
            assertEquals(0, ServerBootTest.boot(LOG, "stop").waitFor());
            assertTrue(server.waitFor(2, TimeUnit.MINUTES));
        } finally {
            server.destroyForcibly();
        }
    }

    @AfterClass
    public static void clean() throws Exception {
        cleanConfig();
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
}
