package com.evtavan.xtrip.server.railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtavan.xtrip.server.ServerBootTest;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/**
 * Starts the server behind the licence check on a cleaned database with config/test/railway, so
 * that the test plug-in's RailwayExchangeTestService posts a UFS document of two tickets to the
 * UFS servlet, registers Express documents (a ticket, and a record cut short before its ticket,
 * and a slip through the Express routes)
 * and processes them through the railway plug-in's exchange processors, and writes a railway
 * sales report; checks the tickets were saved as railway products of booking files and found by
 * their numbers, the cut record got the parser's error status and the report holds the numbers
 * (log target/railway-exchange-test.log).
 */
public class RailwayExchangeTest {

    private static final File LOG = new File("target/railway-exchange-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static final String[] TICKETS = {"70123456789011", "70123456789012", "77000000000031", "77000000000032", "ЭЖ700031"};

    @Test
    public void importsRailwayTicketsOfExchangeDocumentsIntoBookingFiles() throws Exception {
        LOG.delete();
        TEST.mkdirs();
        File marker = new File(TEST, "railway");
        File report = new File(TEST, "railway-report.xlsx");
        report.delete();
        Files.write(marker.toPath(), String.join(" ", TICKETS).getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
            while (server.isAlive() && !ServerBootTest.read(LOG).contains("server started") && System.currentTimeMillis() < deadline)
                Thread.sleep(500);
            String log = ServerBootTest.read(LOG);
            assertTrue(log, log.contains("plug-in started - com.evtavan.xtrip.server.railway@"));
            assertTrue(log, log.contains("UFS servlet answered OK"));
            // the two tickets of the UFS order in one booking file, the Express ticket in another
            Matcher first = Pattern.compile("railway ticket " + TICKETS[0] + " of status SELL in booking file (\\S+) found by its number").matcher(log);
            assertTrue(log, first.find());
            assertTrue(log, log.contains("railway ticket " + TICKETS[1] + " of status SELL in booking file " + first.group(1) + " found by its number"));
            assertTrue(log, log.contains("booking file of railway ticket " + TICKETS[0] + " found by the ticket number"));
            Matcher express = Pattern.compile("railway ticket " + TICKETS[2] + " of status SELL in booking file (\\S+) found by its number").matcher(log);
            assertTrue(log, express.find());
            assertTrue(log, !express.group(1).equals(first.group(1)));
            // the record cut short before its ticket is kept with the parser's error status; the
            // ticket after it in the same file is imported
            assertTrue(log, Pattern.compile("exchange document \\S+ of express-no-ticket.txt status ERROR \\[.*ExpressExchangeProcessor_corruptedRecord").matcher(log).find());
            assertTrue(log, log.contains("railway ticket " + TICKETS[3] + " of status SELL"));
            // the slip registered and processed through the Express routes
            assertTrue(log, log.contains("registered exchange processor com.evtavan.xtrip.server.parsers2.adapters.MetadataBasedExchangeDocumentProcessor"));
            assertTrue(log, Pattern.compile("exchange document \\S+ of express-slip.txt status (OK|WARNING) ").matcher(log).find());
            assertTrue(log, log.contains("railway ticket " + TICKETS[4] + " of status SELL"));
            assertTrue(log, log.contains("booking file of railway ticket " + TICKETS[4] + " found by the ticket number"));
            assertTrue(log, log.contains("railway report railway_subagent_report_"));
            assertEquals(0, ServerBootTest.boot(LOG, "stop").waitFor());
            assertTrue(server.waitFor(2, TimeUnit.MINUTES));
        } finally {
            server.destroyForcibly();
            marker.delete();
        }
        // the report's workbook (an Office Open XML package): the text of its parts
        StringBuilder cells = new StringBuilder();
        try (ZipInputStream workbook = new ZipInputStream(new FileInputStream(report))) {
            for (ZipEntry entry = workbook.getNextEntry(); entry != null; entry = workbook.getNextEntry())
                cells.append(new String(workbook.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (String ticket : TICKETS)
            assertTrue(cells.toString(), cells.toString().contains(ticket));
    }
}
