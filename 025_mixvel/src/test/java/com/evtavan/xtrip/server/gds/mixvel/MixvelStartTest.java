package com.evtavan.xtrip.server.gds.mixvel;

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
 * MixvelTestService in config/test: the service tries the Mixvel part's routes against a stand-in
 * of the Mixvel API; the test reads its log.
 */
public class MixvelStartTest {

    private static final File LOG = new File("target/mixvel-start-test.log");

    /**
     * The folder is wiped and recreated around the run, so no input left by an earlier run or test
     * stays in config/test.
     */
    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * The expected fares depend on the day of month of this date.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // The fields are ';'-separated, as MixvelTestService splits them: the points, the date,
        // then "surname name passport birthday". Petrova's first name ends in "a", so she is made
        // female.
        Files.write(new File(TEST, "mixvel").toPath(), String.join(";", "MOW", "LED", DATE.toString(),
                "Ivanov Ivan 4508123456 1985-05-15", "Petrova Maria 4509654321 1990-07-20").getBytes(StandardCharsets.UTF_8));
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The flights between the points on the date are found at the stand-in's fares for the date,
     * the first ordered for the two travellers (the Sirena locator made of their surnames'
     * initials), its order paid and ticketed (the tickets numbered by the travellers' passports);
     * cancelling the ticketed order is refused by the part; its refund is offered (the fares and
     * taxes back, less the penalty of 500 a traveller) and taken; a second order, not ticketed, is
     * cancelled.
     */
    @Test
    public void searchesOrdersTicketsRefundsAndCancels() {
        // Example: on day 15 the fare is 3000 + 750 = 3750, and the evening flight, numbered one
        // above the morning flight, costs 4250.
        int fare = 3000 + 50 * DATE.getDayOfMonth();
        String date = DATE.toString();
        Matcher morning = Pattern.compile("flight found: SU(\\d+) MOW-LED " + date + " 08:30 fare ADULT " + fare + "\\b").matcher(log);
        assertTrue(log, morning.find());
        assertTrue(log, log.contains("flight found: SU" + (Integer.parseInt(morning.group(1)) + 1) + " MOW-LED " + date + " 19:45 fare ADULT " + (fare + 500)));

        // The fare is a multiple of 50, so fare / 10 is exact: 3750 gives 3750 + 375 = 4125.
        int total = fare + fare / 10;
        // The two spaces enclose the ticket number, which is still empty before ticketing.
        Matcher booked = Pattern.compile("booked: (MO-\\d+), Ivanov  " + total + "; Petrova  " + total + "; ").matcher(log);
        assertTrue(log, booked.find());
        assertTrue(log, log.contains("ticketed: Ivanov 2624508123456 " + total + "; Petrova 2624509654321 " + total + "; "));
        assertTrue(log, log.contains("cancelling the ticketed order refused: На момент отмены бронирования " + booked.group(1)
                + " заказ был уже выписан в системе бронирования и присутствуют активный билет 2624508123456"));
        String refund = fare + " taxes " + fare / 10 + " penalty 1000; ";
        assertTrue(log, log.contains("refund offered: Ivanov " + refund + "Petrova " + refund + "possible true"));
        assertTrue(log, log.contains("refunded: tickets left {}"));
        assertTrue(log, Pattern.compile("cancelled: MO-\\d+, orders cancelled at Mixvel 1").matcher(log).find());
    }
}
