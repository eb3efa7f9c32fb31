package com.evtavan.xtrip.server.hotels2;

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
 * hotels service in config/test: the service runs the hotel routes and the scheduled synchronization
 * of hotel bookings against a stand-in of the hotel booking web service, and the test reads their
 * results from the log.
 */
public class HotelsStartTest {

    /**
     * Deleted before the start, so the assertions read only this run's log.
     */
    private static final File LOG = new File("target/hotels-start-test.log");

    /**
     * HotelsTestService reads its input from config/test/hotels under the installation root. The
     * folder is removed before and after, so no other server start runs the hotel scenario.
     */
    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * Computed from today, so the stay always lies in the future. The free cancellation is checked
     * at twenty days ahead.
     */
    private static final LocalDate CHECK_IN = LocalDate.now().plusDays(20);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // Fields are joined with ";" in the order the service splits them: text typed, check-in
        // date, nights, traveller names separated by commas.
        Files.write(new File(TEST, "hotels").toPath(), String.join(";", "mosc", CHECK_IN.toString(), "2", "PETROV IVAN,PETROVA ANNA")
                .getBytes(StandardCharsets.UTF_8));
        // The server starts once, and every test reads this same log.
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The hotels plug-in starts with its extensions, and its routes pass the bus registry check.
     */
    @Test
    public void loadsThePlugin() {
        assertTrue(log, log.contains("plug-in started - com.evtavan.xtrip.server.hotels2@"));
        assertTrue(log, log.contains("com.evtavan.xtrip.server.hotels2@hotels2-ibus} of com.evtavan.xtrip.server@IntegrationBusDescription"));
        assertTrue(log, log.contains("ibus registry check complete"));
    }

    /**
     * The city of the text typed is found; its hotels are searched for two nights for the two
     * travellers, the cheapest offer is priced and kept as an intention, booked under a number made
     * of the guests' names, saved in the booking file and cancelled free of penalty twenty days
     * ahead.
     */
    @Test
    public void searchesBooksAndCancelsAHotel() {
        assertTrue(log, log.contains("cities of 'mosc': [MOW]"));
        String stay = " from " + CHECK_IN + " to " + CHECK_IN.plusDays(2) + " for 2 guests, ";
        // "(\.0+)?" accepts the amount with or without trailing zero decimals, whatever scale the
        // price comes back in.
        assertTrue(log, Pattern.compile("hotel HA-MOW-H1 Moscow Plaza: Superior" + stay + "8000(\\.0+)? RUB \\(2 nights\\)").matcher(log).find());
        assertTrue(log, Pattern.compile("hotel HA-MOW-H2 Moscow Central: Standard" + stay + "6000(\\.0+)? RUB \\(2 nights\\)").matcher(log).find());
        assertTrue(log, Pattern.compile("offer priced: HA-MOW-H2 Standard, 6000(\\.0+)? RUB").matcher(log).find());
        assertTrue(log, Pattern.compile("intention reservation: INTENTION Moscow Central, 6000").matcher(log).find());
        // Group 2 is the product's system number, the reservation number followed by "-1". The
        // cancellation must name that same number.
        Matcher booked = Pattern.compile("reservation booked: (PP-\\d+), SELL (PP-\\d+-1), saved in booking file").matcher(log);
        assertTrue(log, booked.find());
        assertTrue(log, log.contains("reservation cancelled: REFUND " + booked.group(2) + ", penalties 0"));
    }

    /**
     * The issued booking, kept a night longer at the hotel, is brought up to it by the scheduled
     * synchronization: three nights, priced for them, the booking file saved and counted changed.
     * With the account's PCC emptied its synchronization fails, is counted so and saves nothing.
     */
    @Test
    public void synchronizesTheBookingChangedAtTheHotel() {
        // Check-out is three nights after check-in, one night past the two booked.
        assertTrue(log, Pattern.compile("booking synchronized: check-out " + CHECK_IN.plusDays(3) + ", 9000(\\.0+)? RUB, version 2").matcher(log).find());
        // DOTALL is needed because the changed count may follow on a later line of the task's
        // summary.
        assertTrue(log, Pattern.compile("Итого обработано без ошибок: 1\\s.*Из них изменено 1 : \\[\\d+\\]", Pattern.DOTALL).matcher(log).find());
        // The one error is the second run, made after the account's PCC was emptied.
        assertTrue(log, Pattern.compile("Итого ошибок 1: \\[\\d+\\]").matcher(log).find());
        // The version must still be 2: the failed run saved nothing.
        assertTrue(log, log.contains("booking not synchronized without the account's PCC: version 2"));
    }

    /**
     * A search through an account whose PCC is empty is refused with the part's message.
     */
    @Test
    public void refusesAnAccountWithoutPcc() {
        // Both parts are checked separately, because the part's message may sit on a cause that
        // the service appends after the prefix.
        assertTrue(log, log.contains("search without PCC: ") && log.contains("не указан PCC"));
    }
}
