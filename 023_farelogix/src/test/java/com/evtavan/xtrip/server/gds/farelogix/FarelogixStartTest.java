package com.evtavan.xtrip.server.gds.farelogix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.ServerBootTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Starts the server behind the licence check on a cleaned database with config/test/farelogix (a
 * round trip Saint Petersburg - Moscow, 30 and 35 days on, for two travellers): the Farelogix
 * plug-in's extensions are loaded and its routes pass the bus registry check; the test plug-in's
 * FarelogixTestService runs them against a Farelogix stand-in: the flights found are those of the
 * searched cities and days, the reservation holds a product of each traveller on them under a
 * locator of their initials, ticketing gives each a ticket of the carrier, its cancellation is
 * refused until the tickets are voided, and a search through an account without an address is
 * refused.
 */
public class FarelogixStartTest {

    private static final File LOG = new File("target/farelogix-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    @Test
    public void loadsTheFarelogixPluginAndSellsThroughIt() throws Exception {
        // Delete the old log so that waitFor and the checks below see only this run's lines.
        LOG.delete();
        TEST.mkdirs();
        File input = new File(TEST, "farelogix");
        // The test service reads origin, destination, days to departure and return, then
        // SURNAME/GIVEN/birth date/gender for each traveller.
        Files.write(input.toPath(), "LED MOW 30 35 IVANOV/IVAN/1980-05-01/M PETROVA/ANNA/1985-07-12/F".getBytes(StandardCharsets.UTF_8));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The expected dates, 30 and 35 days from now, as yyyy-MM-dd. They must match the day
        // offsets in the input file.
        String out = day.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
        String back = day.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(35)));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            // Blocks until the log shows server started. The text returned is what the checks
            // below search.
            String log = ServerBootTest.waitFor(server, LOG, "server started", 5);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Do not fetch the DTD named in plugin.xml: the parse does not validate and needs no
            // access to it.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element plugin = factory.newDocumentBuilder().parse(new File("target/classes/plugins/com.evtavan.xtrip.server.gds.farelogix/plugin.xml")).getDocumentElement();
            // Every extension the plug-in declares must appear as loaded under its id. The
            // assertion message names the one missing.
            for (Element extension : XmlUtil.getElements(plugin, "extension"))
                assertTrue(extension.getAttribute("id"), log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.gds.farelogix@" + extension.getAttribute("id") + "}"));
            assertTrue(log, log.contains("ibus registry check complete"));

            // two flights each way, combined: four round trips of the searched cities and days
            List<String> flights = lines(log, "farelogix flight: ");
            assertEquals(log, 4, flights.size());
            for (String flight : flights)
                assertTrue(flight, flight.contains("LED-MOW " + out) && flight.contains("MOW-LED " + back));
            assertTrue(log, log.contains("farelogix selected: LED-MOW " + out + " 08:00 SU101 Y, MOW-LED " + back + " 08:00 SU111 Y; fares ADULT 6000.00 RUB, validating SU"));
            // a product of each traveller, on the flights chosen, under a locator of their initials
            assertTrue(log, log.contains("farelogix reserved: locator IIPA10; IVANOV ADULT LED-MOW " + out + ",MOW-LED " + back + " fare 6000.00 RUB BOOKING; PETROVA ADULT"));
            // each traveller's ticket of the carrier (its number 555), sold
            String ticketed = lines(log, "farelogix ticketed: ").get(0);
            assertTrue(ticketed, ticketed.startsWith("farelogix ticketed: IVANOV 555") && ticketed.contains("; PETROVA 555"));
            // Exactly two SELL entries, one for each traveller.
            assertEquals(ticketed, 2, count(ticketed, " SELL"));
            // The cancellation must fail while the tickets are still issued. The expected text is
            // the server's own message in Russian.
            assertTrue(log, log.contains("farelogix cancel of a ticketed reservation refused: Бронирование IIPA10 уже выписано"));
            String voided = lines(log, "farelogix voided: ").get(0);
            // After voiding, both tickets are VOIDED and none is still TICKETED.
            assertEquals(voided, 2, count(voided, " VOIDED"));
            assertFalse(voided, voided.contains("TICKETED"));
            assertTrue(log, log.contains("farelogix cancelled: PNR IIPA10 status C"));
            assertTrue(log, log.contains("farelogix search without address refused: Не задан URL"));
            // Graceful stop. The finally block still kills the process if an assertion fails
            // before this point.
            ServerBootTest.stop(server, LOG);
        } finally {
            server.destroyForcibly();
            // Remove the input file so that later runs of this config start without it.
            input.delete();
        }
    }

    /**
     * Counts overlapping hits too, since the search resumes one character after each hit:
     * count("aaa", "aa") is 2.
     */
    private static int count(String text, String part) {
        int result = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
            result++;
        return result;
    }

    /**
     * Each result runs from the prefix to the end of its line, in log order, so it always starts
     * with the prefix. Every hit must be followed by a newline in the log.
     */
    private static List<String> lines(String log, String prefix) {
        List<String> result = new ArrayList<>();
        for (int start = log.indexOf(prefix); start >= 0; start = log.indexOf(prefix, start + 1))
            result.add(log.substring(start, log.indexOf('\n', start)));
        return result;
    }
}
