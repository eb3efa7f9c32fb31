package com.evtavan.xtrip.server.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

import stubs.sd.ServiceDeskStandIn;

/**
 * Starts the server once behind the licence check on a cleaned database, with the test plug-in's
 * services of the service desk part (034_sd), and checks what they did through the parts' own
 * code: a service desk event sent through the part's route reaches the service desk stand-in.
 */
public class FxServerStartTest {

    private static final File LOG = new File("target/fx-server-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static final String ORDER = "1004711";

    private static ServiceDeskStandIn serviceDesk;

    private static Process server;

    private static String log;

    private static void cleanTestConfig() throws Exception {
        if (TEST.exists())
            try (Stream<Path> files = Files.walk(TEST.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
    }

    private static void write(String name, String value) throws Exception {
        Files.write(new File(TEST, name).toPath(), value.getBytes(StandardCharsets.UTF_8));
    }

    @BeforeClass
    public static void start() throws Exception {
        LOG.delete();
        cleanTestConfig();
        TEST.mkdirs();
        serviceDesk = new ServiceDeskStandIn();
        write("sd-server", serviceDesk.getUrl());
        write("sd-order", ORDER);
        server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        while (server.isAlive() && !ServerBootTest.read(LOG).contains("server started") && System.currentTimeMillis() < deadline)
            Thread.sleep(500);
        log = ServerBootTest.read(LOG);
        assertTrue(log, log.contains("server started"));
        for (String plugin : new String[] {"server.sd", "server.support"})
            assertTrue(plugin, log.contains("plug-in started - com.evtavan.xtrip." + plugin + "@"));
    }

    @AfterClass
    public static void stop() throws Exception {
        try {
            if (server != null && server.isAlive()) {
                assertEquals(0, ServerBootTest.boot(LOG, "stop").waitFor());
                assertTrue(server.waitFor(2, TimeUnit.MINUTES));
            }
        } finally {
            if (server != null)
                server.destroyForcibly();
            if (serviceDesk != null)
                serviceDesk.close();
            cleanTestConfig();
        }
    }

    /**
     * The event of a booking file with no service desk ticket: the route asks the desk for the
     * ticket of the order, makes one when there is none, keeps its number among the booking file's
     * codes and sends the event to it. With the server address emptied the route refuses to send.
     */
    @Test
    public void sendsAServiceDeskEventThroughItsRoute() {
        List<ServiceDeskStandIn.Received> received = serviceDesk.getReceived();
        assertEquals(received.toString(), 3, received.size());
        assertEquals("GET", received.get(0).method);
        assertTrue(received.get(0).path, received.get(0).path.endsWith("/ticket/SABRE_" + ORDER));
        assertEquals(ORDER, received.get(1).body.get("sabreOrderId"));
        assertEquals("Заказ №" + ORDER, received.get(1).body.get("title"));
        assertTrue(received.get(2).path, received.get(2).path.endsWith("/event"));
        assertEquals(ORDER, received.get(2).body.get("orderId"));
        assertEquals("201", received.get(2).body.get("eventType"));
        assertEquals(1, received.get(2).body.get("ticketId"));
        assertEquals("documents of order " + ORDER, received.get(2).body.get("text"));
        assertTrue(log, log.contains("service desk codes of booking file " + ORDER + ": 1"));
        assertTrue(log, Pattern.compile("service desk event with no server address refused: .*Service desk settings are not enabled or not filled").matcher(log).find());
    }
}
