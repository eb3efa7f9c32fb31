package com.evtavan.xtrip.server.gds.sabre;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server once behind the licence check, cleaned, with the input of the test plug-in's
 * SabreChangeTestService in config/test: the service changes a booking through the Sabre part's
 * routes against a stand-in of Sabre's web services; the test reads its log.
 */
public class SabreChangeStartTest {

    private static final File LOG = new File("target/sabre-change-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * Thirty days ahead, so the flight is always in the future. Its day of month drives every
     * expected number below, so the expected values change from day to day.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // Fields by position: origin, destination, date, then one traveller per field as
        // surname/name/birthday. The service reads them in this order.
        Files.write(new File(TEST, "sabre-change").toPath(),
                String.join(";", "MOW", "LED", DATE.toString(), "IVANOV/IVAN/1980-05-01", "PETROV/PETR/1985-07-02").getBytes(StandardCharsets.UTF_8));
        // The log is read once here and shared by the test method.
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The booking of the evening flight for two travellers is repriced (its price quotes deleted
     * and priced again, the first product apart since its changed fare gives it other qualifiers,
     * that fare read back from the PNR), the second traveller split off into a PNR of its own
     * (locator from its surname, new airline locator, both numbered 1.1), the first ticketed (the
     * PNR found to hold tickets), its coupon open, void after the void; a refund without the
     * product's finance details is refused with the part's message, each session closed.
     */
    @Test
    public void repricesSplitsAndReadsCoupons() {
        int day = DATE.getDayOfMonth();
        // The expected fare follows the day of month: day 15 gives 3500 + 50 * 15 = 4250.
        String fare = Integer.toString(3500 + 50 * day);
        // Each locator is a surname prefix plus 900 + day, e.g. IVA915 on day 15. The airline
        // locator is that locator reversed, 519AVI.
        String locator = "IVA" + (900 + day), splitLocator = "PET" + (900 + day);
        String airlineLocator = new StringBuilder(locator).reverse().toString(), splitAirlineLocator = new StringBuilder(splitLocator).reverse().toString();
        assertTrue(log, log.contains("booked: " + locator + " IVANOV 1.1 fare " + fare + " " + airlineLocator + "; PETROV 2.1 fare " + fare + " " + airlineLocator));
        assertTrue(log, log.contains("repriced: " + locator + " IVANOV 1.1 fare " + fare + " " + airlineLocator + "; PETROV 2.1 fare " + fare + " " + airlineLocator
                + "; calls [OTA_AirPriceRQ, DeletePriceQuoteRQ, OTA_AirPriceRQ, OTA_AirPriceRQ]"));
        assertTrue(log, log.contains("split: " + locator + " IVANOV 1.1 fare " + fare + " " + airlineLocator + " | " + splitLocator + " PETROV 1.1 fare " + fare
                + " " + splitAirlineLocator + " | stand-in " + splitLocator + " SU" + (1900 + day) + " HK"));
        // Carrier 555, then 21, then the flight number 1900 + day padded to six digits, then name
        // number 11. Day 15 gives 5552100191511.
        String ticket = "55521" + String.format("%06d", 1900 + day) + "11";
        assertTrue(log, log.contains("coupons of " + ticket + ": [OPEN]"));
        assertTrue(log, log.contains("has ticket numbers: true"));
        assertTrue(log, log.contains("coupons after the void: [VOID]"));
        assertTrue(log, log.contains("refund without finance details refused: unable to find details for booking null for product with uid"));
        // The count is logged once, at the end of the run, so 0 means every session of every route
        // was closed.
        assertTrue(log, log.contains(", sessions open 0"));
    }
}
