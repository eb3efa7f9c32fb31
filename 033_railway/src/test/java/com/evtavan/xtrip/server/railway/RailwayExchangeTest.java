package com.evtavan.xtrip.server.railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtavan.xtrip.server.ServerBootTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/**
 * Starts the server behind the licence check on a cleaned database and posts a UFS document of two
 * tickets to the UFS servlet over HTTP, at the port the server logs; then the test plug-in's
 * RailwayExchangeTestServlet processes it, registers Express documents (a ticket, and a record cut
 * short before its ticket, and a slip through the Express routes) and processes them through the
 * railway plug-in's exchange processors, and writes a railway sales report; checks the tickets were
 * saved as railway products of booking files and found by their numbers, the desktop client's
 * supplement of their booking file lists them, the cut record got the parser's error status, the
 * person replace task replaced the cashier of a ticket and the report holds the numbers (log target/railway-exchange-test.log).
 */
public class RailwayExchangeTest {

    /**
     * The server's log is also what the assertions read. It is deleted before each run so that
     * lines from an earlier run cannot satisfy them.
     */
    private static final File LOG = new File("target/railway-exchange-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * The order matters, because the servlet picks tickets by index. 0 and 1 go in the UFS order,
     * 2 is the Express sale, 3 follows the cut record, and 4 is the slip.
     */
    private static final String[] TICKETS = {"70123456789011", "70123456789012", "77000000000031", "77000000000032", "ЭЖ700031"};

    /** the cashier set on the first UFS ticket, and the person the replace task puts in its place */
    private static final String[] CASHIERS = {"railway-cashier-old", "railway-cashier-new"};

    /** the reference number of the FlyArystan booking, and of its first ticket */
    private static final long FLY_ARYSTAN = 2301766930L;

    @Test
    public void importsRailwayTicketsOfExchangeDocumentsIntoBookingFiles() throws Exception {
        LOG.delete();
        TEST.mkdirs();
        File report = new File(TEST, "railway-report.xlsx");
        // A report left over from an earlier run would otherwise pass the workbook check at the
        // end.
        report.delete();
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            String log = ServerBootTest.waitFor(server, LOG, "server started", 5);
            assertTrue(log, log.contains("plug-in started - com.evtavan.xtrip.server.railway@"));
            // The port is taken from the log because the server logs the one it listens on.
            Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
            assertTrue(log, port.find());
            String url = "http://127.0.0.1:" + port.group(1);
            // The UFS servlet's body is "OK"; call adds the "200 " prefix.
            assertEquals("200 OK", call(url + "/ufs", ufsDocument("61873802", TICKETS[0], TICKETS[1])));
            // The numbers are joined by spaces and the servlet splits on whitespace, so a ticket
            // number must not contain a space. It is URL-encoded because the last one has
            // non-ASCII letters.
            assertEquals("200 done", call(url + "/test/railway?flyArystan=" + FLY_ARYSTAN + "&tickets="
                    + URLEncoder.encode(String.join(" ", TICKETS), "UTF-8") + "&cashier=" + CASHIERS[0] + "&replaceWith=" + CASHIERS[1], null));
            // The log is read again because the first read ended at the "server started" line,
            // before the servlet ran.
            log = ServerBootTest.read(LOG);
            // the two tickets of the UFS order in one booking file, the Express ticket in another
            Matcher first = Pattern.compile("railway ticket " + TICKETS[0] + " of status SELL in booking file (\\S+) found by its number").matcher(log);
            assertTrue(log, first.find());
            assertTrue(log, log.contains("railway ticket " + TICKETS[1] + " of status SELL in booking file " + first.group(1) + " found by its number"));
            assertTrue(log, log.contains("booking file of railway ticket " + TICKETS[0] + " found by the ticket number"));
            assertTrue(log, log.contains("fx supplement of booking file " + first.group(1) + " lists railway tickets " + TICKETS[0] + " " + TICKETS[1]));
            Matcher express = Pattern.compile("railway ticket " + TICKETS[2] + " of status SELL in booking file (\\S+) found by its number").matcher(log);
            assertTrue(log, express.find());
            // The Express ticket must end up in a different booking file from the UFS order's.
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
            // the person replace task through the railway product's case of the model's route: the
            // cashier replaced in the ticket's booking file (one booking file changed)
            assertTrue(log, log.contains("person replace task on railway ticket " + TICKETS[0] + ": COMPLETED")
                    && log.contains(", 1], LongRunningTasksManager_taskFinished], cashier " + CASHIERS[1]));
            // the FlyArystan registry: the booking of its agent read from the Crane stand-in into
            // air products of its two tickets; the sale of no agent gets the parser's error status
            assertTrue(log, log.contains("registered exchange processor com.evtavan.xtrip.server.parsers2.adapters.MetadataBasedExchangeDocumentProcessor for "
                    + "com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument"));
            assertTrue(log, Pattern.compile("exchange document \\S+ of fly-arystan-registry.xls\\|\\d+ status (OK|WARNING) ").matcher(log).find());
            // 21500 is the amount the servlet writes in each registry row, "21500,00".
            assertTrue(log, log.contains("air ticket " + FLY_ARYSTAN + " of IVANOV IVAN found by its number, fare 21500"));
            assertTrue(log, log.contains("air ticket " + (FLY_ARYSTAN + 1) + " of PETROVA ANNA found by its number"));
            assertTrue(log, log.contains("booking file of air ticket " + FLY_ARYSTAN + " found by the ticket number"));
            assertTrue(log, Pattern.compile("exchange document \\S+ of fly-arystan-registry.xls\\|\\d+ status ERROR \\[.*не удалось определить агента").matcher(log).find());
            // The server is stopped inside try so the report is complete before it is read.
            // destroyForcibly in finally only matters when an assertion has already failed.
            ServerBootTest.stop(server, LOG);
        } finally {
            server.destroyForcibly();
        }
        // the report's workbook (an Office Open XML package): the text of its parts
        StringBuilder cells = new StringBuilder();
        // The workbook is a zip. The bytes of every entry are decoded as UTF-8 and joined, so a
        // ticket number stored as text in any part is found.
        try (ZipInputStream workbook = new ZipInputStream(new FileInputStream(report))) {
            for (ZipEntry entry = workbook.getNextEntry(); entry != null; entry = workbook.getNextEntry())
                cells.append(new String(workbook.readAllBytes(), StandardCharsets.UTF_8));
        }
        // All five tickets, UFS and Express alike, must appear in the one report.
        for (String ticket : TICKETS)
            assertTrue(cells.toString(), cells.toString().contains(ticket));
    }

    /**
     * Posts the body (GET where null) to the started server; the HTTP status and the answer.
     */
    private static String call(String url, String body) throws Exception {
        // A null body leaves the request a GET; setDoOutput(true) turns it into a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status other than 200 returns only the status line, not the body, so a failing servlet
        // shows up as a mismatch in the test's equality checks.
        if (connection.getResponseCode() != 200)
            return connection.getResponseCode() + " " + connection.getResponseMessage();
        try (InputStream in = connection.getInputStream()) {
            return "200 " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The UFS gate's message of an order of two tickets, one passenger each.
     */
    private static String ufsDocument(String order, String firstTicket, String secondTicket) {
        // The order number goes in TransID; each passenger is tied to its blank by BlankID.
        return "<UFS_RZhD_Gate>\n<Type>1</Type><TransID>" + order + "</TransID><CarrierInn>7708503727</CarrierInn>\n"
                + "<StationFrom Code=\"2000000\">МОСКВА</StationFrom><StationTo Code=\"2004000\">С-ПЕТЕРБУРГ</StationTo>\n"
                + "<ConfirmTime>10.01.2026 19:05:29</ConfirmTime><DepartTime>31.01.2026 17:08:00</DepartTime><ArrivalTime>01.02.2026 07:00:00</ArrivalTime>\n"
                + "<TrainNum>020У</TrainNum><CarNum>05</CarNum><CarType>К</CarType><Terminal>UFS001</Terminal>\n"
                + blank(1, firstTicket, "2500.00") + blank(2, secondTicket, "2600.00")
                + passenger(1, "ИВАНОВ ИВАН ИВАНОВИЧ", "4500123456", "12") + passenger(2, "ПЕТРОВ ПЕТР ПЕТРОВИЧ", "4500654321", "13")
                + "</UFS_RZhD_Gate>\n";
    }

    private static String blank(int id, String ticket, String amount) {
        // Only the ticket number and Amount differ between blanks; the VAT, tariff and reserved
        // seat amounts are fixed.
        return "<Blank ID=\"" + id + "\"><TicketNum>" + ticket + "</TicketNum><Amount>" + amount + "</Amount><AmountNDS>100.00</AmountNDS>"
                + "<ServiceNDS>50.00</ServiceNDS><TicketAmount>1500.00</TicketAmount><ReservedSeatAmount>700.00</ReservedSeatAmount></Blank>\n";
    }

    /**
     * blankId must equal the ID of a blank in the same document, or the passenger belongs to no
     * ticket.
     */
    private static String passenger(int blankId, String name, String document, String place) {
        return "<Passenger BlankID=\"" + blankId + "\"><Type>ПЛ</Type><DocType>ПН</DocType><DocNum>" + document + "</DocNum><Name>" + name
                + "</Name><Place>" + place + "</Place></Passenger>\n";
    }
}
