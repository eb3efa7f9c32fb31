package com.evtavan.xtrip.server.gds.corteos;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;
import com.evtavan.xtrip.server.gds.corteos.servlets.CorteosServlet;

/**
 * Starts the server once behind the licence check, cleaned, with the input of the test plug-in's
 * Corteos service in config/test: through the Corteos routes the service sends a person to a
 * stand-in of Corteos and reads it back, loads an avia and a railway order the stand-in holds into
 * booking files, and is refused without a login; the tests read its log.
 */
public class CorteosStartTest {

    private static final File LOG = new File("target/corteos-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        // The old log is removed so the assertions read only this run's output.
        LOG.delete();
        // config/test is emptied first, so no input from an earlier run is left beside the new
        // one.
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // CorteosTestService reads this file by the name "corteos" and splits it at ";". The
        // fields are last name, first name, passport number, avia ticket number and railway ticket
        // number, in that order.
        Files.write(new File(TEST, "corteos").toPath(), "PETROV;IVAN;751234567;5552101234567;70012345678901"
                .getBytes(StandardCharsets.UTF_8));
        // The server's log is read once here. Every test asserts on this same text.
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        // The input is removed so that other server runs of the test plug-in find no input and
        // skip the Corteos calls.
        ServerBootTest.delete(TEST);
    }

    /**
     * The part's plug-in is loaded: its routes pass the registry check and its callback servlet is
     * mounted.
     */
    @Test
    public void loadsThePlugIn() {
        assertTrue(log, log.contains("mounted servlet " + CorteosServlet.class.getName() + " at /corteos"));
    }

    /**
     * The person goes to Corteos under the client organization with its passport and gets an id
     * there, found again by it; read back, it takes the middle name Corteos now holds.
     */
    @Test
    public void sendsAPersonAndReadsItBack() {
        // (?s) lets "." span lines, so the line may stand anywhere in the log.
        assertTrue(log, log.matches("(?s).*corteos person sent: OK \\[\\], id \\d+, found by it true, Corteos holds PETROV IVAN \\[751234567\\].*"));
        assertTrue(log, log.contains("corteos person read back: OK, middle name PAVLOVICH"));
    }

    /**
     * Each order becomes a booking file of the client, found by the order's number, holding the
     * ticket of the order for the passenger, from the order's service.
     */
    @Test
    public void loadsOrdersIntoBookingFiles() {
        assertTrue(log, log.matches("(?s).*corteos avia order \\d+ loaded: client true, Product 2101234567 SELL \\[PETROV IVAN\\] order \\d+;.*"));
        assertTrue(log, log.matches("(?s).*corteos railway order \\d+ loaded: client true, RailwayProduct 70012345678901 SELL \\[PETROV IVAN\\] order \\d+;.*"));
    }

    /**
     * Without the login in the settings the part refuses to call Corteos.
     */
    @Test
    public void refusesWithoutLogin() {
        assertTrue(log, log.contains("corteos order without login: Login is missing in Corteos settings"));
    }
}
