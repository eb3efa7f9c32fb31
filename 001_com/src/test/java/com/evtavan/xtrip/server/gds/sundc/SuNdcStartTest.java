package com.evtavan.xtrip.server.gds.sundc;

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
 * SuNdcTestService in config/test: the service tries the NDC part's routes against a stand-in of
 * the airline's NDC service; the test reads their log.
 */
public class SuNdcStartTest {

    /**
     * Removed before the server starts, so only this run's output is read from it.
     */
    private static final File LOG = new File("target/su-ndc-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * Taken once, so the input file, the expected dates and the expected fares all use the same
     * day. The expected fare depends on its day of month.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // One line with fields split by ";": from, to, date, then one traveller per field as four
        // space-separated values. No field may hold ";", and no traveller value may hold a space.
        Files.write(new File(TEST, "su-ndc").toPath(), String.join(";", "MOW", "LED", DATE.toString(),
                "IVANOV IVAN 4508123456 1985-05-15", "PETROVA MARIA 4509654321 1990-07-20").getBytes(StandardCharsets.UTF_8));
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The part's routes are loaded; the flights between the points on the date are found at the stand-in's fares for the date,
     * the first priced again, ordered for the two travellers (the order named by their initials,
     * one product each at the fare), ticketed (the tickets numbered by the carrier and the
     * travellers' passports) and voided (each coupon void); cancelling the ticketed order is
     * refused with the part's message.
     */
    @Test
    public void searchesOrdersTicketsAndVoidsAFlight() {
        assertTrue(log, log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.gds.sundc@su-ndc-ibus}"));
        // The fare the service is expected to quote for the day. On the 15th that is 4000 + 1500 =
        // 5500, and the later flight costs 6000.
        int fare = 4000 + 100 * DATE.getDayOfMonth();
        String date = DATE.toString();
        // The trailing \b stops 5500 from matching the start of a longer number.
        assertTrue(log, Pattern.compile("flight found: SU\\d+ MOW-LED " + date + " 08:30 Y fare ADULT " + fare + "\\b").matcher(log).find());
        assertTrue(log, Pattern.compile("flight found: SU\\d+ MOW-LED " + date + " 19:45 Y fare ADULT " + (fare + 500) + "\\b").matcher(log).find());
        assertTrue(log, Pattern.compile("flight priced: SU\\d+ MOW-LED " + date + " 08:30 Y fare ADULT " + fare + "\\b").matcher(log).find());

        // Before ticketing a product has no ticket number yet, which leaves two spaces. Group 1
        // keeps the order's locator for the checks below.
        Matcher ordered = Pattern.compile("ordered: order (IP\\d{4}), IVANOV FLT\\d  " + fare + "; PETROVA FLT\\d  " + fare + "; ").matcher(log);
        assertTrue(log, ordered.find());
        // A ticket number is the carrier's 555 followed by the traveller's passport number.
        assertTrue(log, log.contains("ticketed: IVANOV FLT1 5554508123456 " + fare + "; PETROVA FLT2 5554509654321 " + fare + "; "));
        assertTrue(log, log.contains("cancelling the ticketed order refused: На момент отмены бронирования " + ordered.group(1)
                + " заказ был уже выписан в системе бронирования и присутствуют активный билет "));
        // One status code per coupon, joined without a separator: two coupons, both V.
        assertTrue(log, log.contains("voided: order " + ordered.group(1) + ", coupons VV"));
    }
}
