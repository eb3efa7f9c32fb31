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
 * SabrePnrTestService in config/test: the service changes a PNR booked against a stand-in of
 * Sabre's web services through the Sabre part's routes; the test reads its log.
 */
public class SabrePnrStartTest {

    private static final File LOG = new File("target/sabre-pnr-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * The day of the month drives the expected locator. Thirty days ahead keeps the flight date in
     * the future.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        // SabreStartTest uses the same config/test folder. Clearing it leaves only sabre-pnr
        // there, so only SabrePnrTestService finds its input and runs.
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // The fields are split on ';': from, to, the date, then one SURNAME/NAME/birthday per
        // traveller. The card and meal steps need at least two travellers.
        Files.write(new File(TEST, "sabre-pnr").toPath(), String.join(";", "MOW", "LED", DATE.toString(), "IVANOV/IVAN/1980-05-01", "PETROV/PETR/1985-07-02")
                .getBytes(StandardCharsets.UTF_8));
        // The routes run inside the service's start, so their results are in this log and every
        // test reads this one text.
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The remark is written to the PNR as Sabre takes it (@ as //, _ as .UN.) and changed by its
     * number; a number the PNR does not hold is refused with the host's answer; the remark of the
     * GDS layer reaches the reservation; the card goes to the first traveller's name, the meal to
     * the second's on the first segment; the PNR placed on the queue is found there, moved to the
     * queue of errors and taken out of it, each session closed.
     */
    @Test
    public void changesThePnr() {
        // Day 7 of the month gives IVA907, the same locator SabreStartTest expects.
        String locator = "IVA" + (900 + DATE.getDayOfMonth());
        // In the PNR line, _ becomes .UN. and @ becomes //.
        assertTrue(log, log.contains("remark added: remarks [General CLIENT.UN.REF//42], []"));
        assertTrue(log, log.contains("remark changed: remarks [General CLIENT REF 43], []"));
        assertTrue(log, log.contains("change of a remark not in the PNR refused: ITEM NUMBER 9 NOT IN PNR"));
        assertTrue(log, log.contains("reservation remarks: [PAID BY CARD]"));
        assertTrue(log, log.contains("card and meal added: remarks [General CLIENT REF 43], [FF SU1234567890 1.1, SSR VGML 1 2.1]"));
        assertTrue(log, log.contains("queue 2FRH/50 holds: [" + locator + "]"));
        assertTrue(log, log.contains("moved to the error queue: 2FRH/50 [], 2FRH/51 [" + locator + "]"));
        assertTrue(log, log.contains("taken out of 2FRH/51: [], sessions open 0"));
    }
}
