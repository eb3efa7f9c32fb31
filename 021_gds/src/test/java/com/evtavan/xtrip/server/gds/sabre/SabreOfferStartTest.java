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
 * SabreOfferTestService in config/test: the service tries the Sabre part's offer routes (select
 * flight, fare rules, seats map, price calendar, schedule) against a stand-in of Sabre's web
 * services; the tests read their log.
 */
public class SabreOfferStartTest {

    private static final File LOG = new File("target/sabre-offer-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        Files.write(new File(TEST, "sabre-offer").toPath(), String.join(";", "MOW", "LED", DATE.toString(), "2", "IVANOV/IVAN/1980-05-01", "PETROV/PETR/1985-07-02").getBytes(StandardCharsets.UTF_8));
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The part's routes pass the bus registry's check at the start; the price calendar of the trip
     * holds the stand-in's two flights of its date at their fares (a Bargain Finder Max search
     * around the date), in a session opened and closed.
     */
    @Test
    public void loadsRoutesAndSearchesPriceCalendar() {
        int fare = 3000 + 50 * DATE.getDayOfMonth();
        assertTrue(log, log.contains("ibus registry check complete"));
        assertTrue(log, log.contains("price calendar: " + DATE + " " + fare + " RUB; " + DATE + " " + (fare + 500) + " RUB, sessions open 0"));
    }

    /**
     * The schedule of the trip holds the morning flight, which operates daily for 30 days from
     * the date, and not the evening one, which operates on the next day of the week only; the
     * second page is refused with NO MORE, which ends the pages.
     */
    @Test
    public void searchesSchedule() {
        assertTrue(log, log.contains("schedule: SU" + (800 + DATE.getDayOfMonth()) + " 08:30 " + DATE + "/" + DATE.plusDays(30)
                + " 7 days, calls [SessionCreateRQ, OTA_AirScheduleRQ, OTA_AirScheduleRQ, SessionCloseRQ]"));
    }

    /**
     * The first flight found (the evening one) is sold and priced for the two adults in a session
     * of its own: the flight read back from the work area has the stand-in's fare of its date, its
     * carrier and its segment confirmed; the session is closed.
     */
    @Test
    public void selectsFlight() {
        int day = DATE.getDayOfMonth();
        assertTrue(log, log.contains("selected: SU" + (1900 + day) + " MOW-LED " + DATE + " 19:45 fare ADULT " + (3500 + 50 * day)
                + " carrier SU, segments 1 Y CONFIRMED, sessions open 0"));
    }

    /**
     * The seat map of the selected flight's segment for each traveller, the carrier's EMD-A being
     * active: the first row's seats offered at the stand-in's price (the flight number divided by
     * 10), the window seat of the row of the flight number modulo 3 plus 1 occupied.
     */
    @Test
    public void readsSeatsMap() {
        int flight = 1900 + DATE.getDayOfMonth();
        String paid = String.valueOf(flight / 10);
        String rows = "1 A" + paid + ",B" + paid + ",C" + paid + ",D" + paid + ",E" + paid + ",F" + paid;
        for (int row = 2; row <= 3; row++)
            rows += "; " + row + " A" + (row == flight % 3 + 1 ? "x" : "") + ",B,C,D,E,F";
        if (flight % 3 == 0)
            rows = rows.replace("1 A" + paid, "1 Ax");
        assertTrue(log, log.contains("seats of IVANOV: " + rows + ", sessions open 0"));
        assertTrue(log, log.contains("seats of PETROV: " + rows + ", sessions open 0"));
    }

    /**
     * The rules of the selected flight's fare are read from its price in a session of their own:
     * the penalty of its segment, 10 percent of its fare; so are those of the flight booked, from
     * its PNR read, its segments not sold again; ten seats, which the stand-in does not
     * confirm (UC), are refused with the part's message, the session closed.
     */
    @Test
    public void readsFareRulesAndRefusesUnconfirmedSeats() {
        int day = DATE.getDayOfMonth();
        assertTrue(log, log.contains("fare rules: 16 PENALTIES: YFLEX ADT MOW-LED CHANGES ANY TIME CHARGE RUB " + (350 + 5 * day) + ", sessions open 0"));
        assertTrue(log, log.contains("fare rules of IVA" + (900 + day) + ": 16 PENALTIES: YFLEX ADT MOW-LED CHANGES ANY TIME CHARGE RUB " + (350 + 5 * day)
                + ", calls [SessionCreateRQ, GetReservationRQ, OTA_AirPriceRQ, RulesFromPriceRQ, SessionCloseRQ]"));
        assertTrue(log, log.contains("ten seats refused: Места на рейсе не подтверждены, sessions open 0"));
    }
}
