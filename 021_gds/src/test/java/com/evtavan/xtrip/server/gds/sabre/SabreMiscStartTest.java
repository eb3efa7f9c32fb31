package com.evtavan.xtrip.server.gds.sabre;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server once behind the licence check, cleaned, with the input of the test plug-in's
 * SabreMiscTestService in config/test: the service books and tickets a flight, then tries the Sabre
 * part's daily sales report, BSP commission, penalties, WPDF and profile synchronization routes and
 * FixBspCommissionTask against a stand-in of Sabre's web services, and the part's synchronization
 * handlers over the server's own HTTP; the tests read their log.
 */
public class SabreMiscStartTest {

    private static final File LOG = new File("target/sabre-misc-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * Thirty days ahead; its day of month drives the expected ticket numbers and fares.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // Fields by position: origin, destination, date, then one surname/name/birthday per
        // traveller.
        Files.write(new File(TEST, "sabre-misc").toPath(), String.join(";", "MOW", "LED", DATE.toString(), "IVANOV/IVAN/1980-05-01", "PETROV/PETR/1985-07-02").getBytes(StandardCharsets.UTF_8));
        // Booted and waited on by hand, not with run, because the sync URL needs the port the
        // started server prints.
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            // First wait: server start, after which the log holds the web container's port.
            log = ServerBootTest.waitFor(server, LOG, "server started", 5);
            Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
            assertTrue(log, port.find());
            // Gives the test service the server's own sync URL, which is known only once the port
            // is printed.
            Files.write(new File(TEST, "sabre-sync-url").toPath(), ("http://127.0.0.1:" + port.group(1) + "/sync/").getBytes(StandardCharsets.UTF_8));
            // Second wait: this line ends the service's run, so log now holds every result the
            // tests read.
            log = ServerBootTest.waitFor(server, LOG, "sabre synchronization try done", 5);
            ServerBootTest.stop(server, LOG);
        } finally {
            // Killed in every case, so a failed wait never leaves a server running.
            server.destroyForcibly();
        }
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The daily sales report of the PCC lists today's tickets of the two travellers (their numbers
     * made from the flight and the name numbers) at the fare booked, none for another day.
     */
    @Test
    public void readsDailySalesReport() {
        int day = DATE.getDayOfMonth();
        // 555, 21, then the flight 1900 + day padded to six digits; the name number follows, 11
        // for IVANOV and 21 for PETROV.
        String tickets = "55521" + String.format("%06d", 1900 + day);
        // Two decimals: day 15 gives 4250.00.
        String fare = (3500 + 50 * day) + ".00";
        // The trailing newline proves that no third item follows.
        assertTrue(log, log.contains("daily sales report: " + tickets + "11 IVANOV/IVAN MR SELL CA " + fare + "; " + tickets + "21 PETROV/PETR MR SELL CA " + fare + "\n"));
        // Nothing between the colon and the newline: no tickets on another day.
        assertTrue(log, log.contains("daily sales report of another day: \n"));
    }

    /**
     * Each ticket of the booking file gets the commission of its ticket record (7 percent of the
     * fare), asked in the products' PCC; asked again, the products that have one are left alone.
     */
    @Test
    public void setsBspCommission() {
        int day = DATE.getDayOfMonth();
        // Without the carrier's 555: these are system numbers.
        String tickets = "21" + String.format("%06d", 1900 + day);
        // 7 percent at scale 2: day 15 gives 4250 * 0.07 = 297.50.
        String commission = new java.math.BigDecimal(3500 + 50 * day).multiply(new java.math.BigDecimal("0.07")).setScale(2).toPlainString();
        assertTrue(log, log.contains("bsp commission: " + tickets + "11 rate 7.0 value " + commission + " RUB; " + tickets + "21 rate 7.0 value " + commission
                + " RUB, sabre calls [SessionCreateRQ, ContextChangeRQ, SabreCommandLLSRQ, SabreCommandLLSRQ, SessionCloseRQ]"));
        // Only the session's open and close: products that already have a commission cost no host
        // query.
        assertTrue(log, log.contains("bsp commission asked again: sabre calls [SessionCreateRQ, SessionCloseRQ], sessions open 0"));
    }

    /**
     * The penalties of the booked fare (a tenth of it, to change or refund the flexible fare) go
     * to each product of its passenger type and fare basis; each product's surcharge YQ (5 percent
     * of the fare) gets its amount in the base currency of the pricing's display (WPDF); a
     * reservation not in the booking file and a booking file not stored are refused.
     */
    @Test
    public void updatesPenaltiesAndTaxes() {
        int fare = 3500 + 50 * DATE.getDayOfMonth();
        // A tenth of the fare. It is always whole because the fare is a multiple of 50: day 15
        // gives 425.
        String penalty = "change true " + fare / 10 + " RUB, refund true " + fare / 10 + " RUB";
        assertTrue(log, log.contains("penalties: 1.1 " + penalty + "; 2.1 " + penalty + ", sabre calls [SessionCreateRQ, GetReservationRQ, OTA_AirPriceRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("penalties of a reservation not in the booking file refused: no reservation no-such-reservation in the booking file"));
        // YQ is a twentieth (5 percent), rounded half up to two places: day 15 gives 212.50.
        String tax = new java.math.BigDecimal(fare).divide(new java.math.BigDecimal(20), 2, java.math.RoundingMode.HALF_UP).toPlainString();
        assertTrue(log, log.contains("taxes in their base currency: 1.1 YQ " + tax + " " + tax + " RUB; 2.1 YQ " + tax + " " + tax
                + " RUB, sabre calls [SessionCreateRQ, GetReservationRQ, OTA_AirPriceRQ, SabreCommandLLSRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("taxes of a booking file not stored refused: missing parameter 'BOOKING_FILE' in context"));
    }

    /**
     * FixBspCommissionTask finds the tickets issued today with a commission and asks their records
     * again in their PCC: the rate the test put ten times too high is 7 percent again, its value
     * 7 percent of the fare; a ticket the host does not know is refused.
     */
    @Test
    public void fixesBspCommission() {
        int day = DATE.getDayOfMonth();
        String tickets = "21" + String.format("%06d", 1900 + day);
        String commission = new java.math.BigDecimal(3500 + 50 * day).multiply(new java.math.BigDecimal("0.07")).setScale(2).toPlainString();
        assertTrue(log, log.contains("bsp commission fixed: " + tickets + "11 rate 7.0 value " + commission + "; " + tickets + "21 rate 7.0 value " + commission
                + ", sabre calls [SessionCreateRQ, ContextChangeRQ, SabreCommandLLSRQ, SabreCommandLLSRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("bsp commission of a ticket the host does not know refused: COMM PCT not found"));
    }

    /**
     * An organization not found by its name gets its filter and profile; synchronized again by
     * its unique id with another filter, the filter kept is updated, the new one created, the
     * profile updated and its template created; the persons working for it are found by that
     * template, and a blank template is refused.
     */
    @Test
    public void synchronizesOrganization() {
        assertTrue(log, log.contains("organization profile created: R1 Romashka OK, filters [AIR AIR1], sabre calls [SessionCreateRQ, SabreOTAProfileSearchRQ, "
                + "SabreOTAProfileCreateRQ, SabreOTAProfileCreateRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("organization profile updated: R1 OK, filters [AIR AIR1, HOTEL HOTEL2], template ASSOCROMASHKA3, sabre calls [SessionCreateRQ, "
                + "SabreOTAProfileReadRQ, SabreOTAProfileReadRQ, SabreOTAProfileUpdateRQ, SabreOTAProfileCreateRQ, SabreOTAProfileUpdateRQ, SabreOTAProfileCreateRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("persons found by the template: [Belov Boris TVL, Orlova Olga TVL]"));
        assertTrue(log, log.contains("search by a blank template refused: Template id is blank, sessions open 0"));
    }

    /**
     * A client installation's Sabre Profiles synchronization over HTTP: the handler, with the access
     * settings of the caller's PCC and password, creates the person's profile through the account of
     * its settings; a wrong password is refused. Passive segments asked in a PCC that the request
     * does not allow are refused by the route.
     */
    @Test
    public void answersTheSynchronizationOfClientInstallations() {
        // The unique id varies, so only its form, KK followed by digits, is matched.
        assertTrue(log, Pattern.compile("profile synchronized over http: SUCCESS KK\\d+ Kuznetsov Kirill\n").matcher(log).find());
        assertTrue(log, log.contains("profile synchronization with a wrong password refused: ERROR, ERROR passwordForSabreProfilesSynchIsWrong"));
        assertTrue(log, log.contains("passive segments in a PCC not allowed refused: ERROR, ERROR PassiveSegmentsToolHandler_pccNotAllowed"));
    }

    /**
     * A person without profile is searched by name, not found, and gets a profile (its unique id
     * made from its name), read back with its name and passport; a person of the same name found by
     * the search updates that profile; deleted, it is no longer read, with Sabre's error.
     */
    @Test
    public void synchronizesProfiles() {
        assertTrue(log, log.contains("profile created: SS1 Sidorov Sergei OK, sabre calls [SessionCreateRQ, SabreOTAProfileSearchRQ, SabreOTAProfileCreateRQ, SessionCloseRQ]"));
        // The passport number as SabreMiscTestService.person makes it: 4510 and then the absolute
        // value of the surname's hash modulo 1000000.
        assertTrue(log, log.contains("profile read: Sidorov Sergei [4510" + Math.abs("Sidorov".hashCode() % 1000000) + "]"));
        assertTrue(log, log.contains("profile of the same name updated: OK, sabre calls [SessionCreateRQ, SabreOTAProfileSearchRQ, SabreOTAProfileReadRQ, SabreOTAProfileUpdateRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("profile deleted: OK, sabre calls [SessionCreateRQ, SabreOTAProfileReadRQ, SabreOTAProfileDeleteRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("profile read after its delete: ERROR [ERROR: 567 - PROFILE SS1 NOT FOUND], sessions open 0"));
    }
}
