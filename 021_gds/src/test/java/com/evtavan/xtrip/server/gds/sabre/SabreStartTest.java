package com.evtavan.xtrip.server.gds.sabre;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server once behind the licence check, cleaned, with the input of the test plug-in's
 * SabreTestService in config/test: the service tries the Sabre part's routes against a stand-in of
 * Sabre's web services; the tests read their log.
 */
public class SabreStartTest {

    private static final File LOG = new File("target/sabre-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        // SabrePnrStartTest shares this folder. Clearing it leaves only the sabre input, so only
        // SabreTestService runs.
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // The input is from;to;date;travellers. SabreTestService.start trims it and splits it on
        // ';'.
        Files.write(new File(TEST, "sabre").toPath(), String.join(";", "MOW", "LED", DATE.toString(), "IVANOV/IVAN/1980-05-01", "PETROV/PETR/1985-07-02").getBytes(StandardCharsets.UTF_8));
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The flights between the points on the date are found at the stand-in's fares for the date
     * (numbered by the hour and the day), in a session opened and closed; a search to a point
     * that is not in the dictionary is refused with the part's message.
     */
    @Test
    public void searchesFlights() {
        int day = DATE.getDayOfMonth();
        // Day 7 gives fare 3350 for SU807 at 08:30, and 3350 + 500 = 3850 for SU1907 at 19:45.
        int fare = 3000 + 50 * day;
        String date = DATE.toString();
        // \b keeps a fare from matching the start of a longer number.
        assertTrue(log, Pattern.compile("flight found: SU" + (800 + day) + " MOW-LED " + date + " 08:30 fare ADULT " + fare + "\\b").matcher(log).find());
        assertTrue(log, Pattern.compile("flight found: SU" + (1900 + day) + " MOW-LED " + date + " 19:45 fare ADULT " + (fare + 500) + "\\b").matcher(log).find());
        // This line is logged right after the first search, so only that search's calls are
        // listed.
        assertTrue(log, log.contains("sabre calls: [SessionCreateRQ, OTA_AirLowFareSearchRQ, OTA_AirLowFareSearchRQ, SessionCloseRQ], sessions open 0"));
        // ZZZ has no dictionary entry.
        assertTrue(log, log.contains("search to an unknown point refused: Поиск в системе бронирования SABRE не произведен, так как отсутствует IATA код для локации"));
    }

    /**
     * The first flight found (the evening one) is booked for the two travellers: the PNR's
     * locator is made from the first surname and the flight, each traveller gets an air product of
     * the flight at its fare, and a ticket of its own; the PNR is not ticketed twice nor cancelled
     * while ticketed; the tickets are voided, then the segments cancelled, each session closed; a
     * reservation without locator is not ticketed.
     */
    @Test
    public void booksTicketsVoidsAndCancels() {
        int day = DATE.getDayOfMonth();
        String flight = "SU" + (1900 + day);
        // Day 7 gives SU1907, IVA907 and 55521001907. The traveller's suffix, 11 or 21, follows
        // the ticket number.
        String locator = "IVA" + (900 + day);
        String tickets = "55521" + String.format("%06d", 1900 + day);
        // The booked fare is the evening flight's: 3500 + 50 × day, which is 3850 on day 7.
        assertTrue(log, log.contains(": locator " + locator + "; IVANOV 1.1 " + flight + " MOW-LED YFLEX fare " + (3500 + 50 * day) + " RUB; PETROV 2.1 "
                + flight + " MOW-LED YFLEX fare " + (3500 + 50 * day) + " RUB"));
        assertTrue(log, log.contains("ticketed: IVANOV " + tickets + "11; PETROV " + tickets + "21"));
        assertTrue(log, log.contains("ticketing again refused: В бронировании обнаружены оформленные билеты, операция выписки прервана"));
        assertTrue(log, log.contains("cancel of a ticketed reservation refused: На момент отмены бронирования " + locator
                + " заказ был уже выписан в системе бронирования и присутствуют активные билеты"));
        // After the void, the segment is still HK; only the cancel below makes it XX.
        assertTrue(log, log.contains("voided: " + locator + " " + flight + " HK " + tickets + "11 voided " + tickets + "21 voided"));
        assertTrue(log, log.contains("cancelled: " + locator + " " + flight + " XX " + tickets + "11 voided " + tickets + "21 voided, sessions open 0"));
        assertTrue(log, log.contains("ticketing without locator refused: В бронировании не указан PNR, операция невозможна"));
    }
}
