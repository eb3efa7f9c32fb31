package com.evtavan.xtrip.server.gds.tandc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * TaNdcTestService in config/test: the service tries the TandC NDC part's routes against a
 * stand-in of the service; once it runs, an order change notification is posted to the part's
 * servlet. The tests read the log.
 */
public class TaNdcStartTest {

    private static final File LOG = new File("target/tandc-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    /**
     * Thirty days ahead so the flight date is always in the future. The expected fares depend on
     * its day of month.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    /**
     * The day before DATE at 12:00 UTC. The notification carries it, and the log must show exactly
     * this text.
     */
    private static final String TIME_LIMIT = DATE.minusDays(1) + "T12:00:00Z";

    private static String log;

    private static String notified;

    @BeforeClass
    public static void startServer() throws Exception {
        // Removes the old log first so waitFor cannot match lines from an earlier run.
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // The input TaNdcTestService reads: from;to;date, then one entry per traveller as surname,
        // name, passport and birthday separated by spaces.
        Files.write(new File(TEST, "tandc").toPath(), String.join(";", "MOW", "LED", DATE.toString(),
                "Иванов Иван 4508123456 1985-05-15", "Петрова Мария 4509654321 1990-07-20").getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            ServerBootTest.waitFor(server, LOG, "server started", 5);
            // Posted only once the server has started, because the port and the order id come from
            // the log.
            notified = notify(ServerBootTest.read(LOG));
            // The watcher writes this line only after the stored time limit has changed, so this
            // wait also covers the notification's effect.
            log = ServerBootTest.waitFor(server, LOG, "order change notification applied", 5);
            ServerBootTest.stop(server, LOG);
        } finally {
            // Kills the process even when a wait or stop threw, so no server outlives the test
            // class.
            server.destroyForcibly();
        }
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The flights between the points on the date are found at the stand-in's fares for the date,
     * the cheaper one booked for the two travellers (the order id made of their surnames'
     * initials), ticketed (the tickets numbered by their passports) and refunded; booking two
     * travellers of one name is refused with the part's message for it.
     */
    @Test
    public void searchesBooksTicketsAndRefundsAFlight() {
        // The fare the test expects for the date: 3000 plus 50 per day of month, e.g. 3750 on the
        // 15th. The evening flight costs 500 more.
        int fare = 3000 + 50 * DATE.getDayOfMonth();
        String date = DATE.toString();
        // The \b stops fare 3750 from also matching a longer number such as 37500.
        assertTrue(log, Pattern.compile("flight found: SU\\d+ MOW-LED " + date + " 08:30 fare ADULT " + fare + "\\b").matcher(log).find());
        assertTrue(log, Pattern.compile("flight found: SU\\d+ MOW-LED " + date + " 19:45 fare ADULT " + (fare + 500) + "\\b").matcher(log).find());

        // The two spaces after BOOKING enclose the system number, which the test expects to be
        // empty before ticketing.
        Matcher booked = Pattern.compile("booked: order (ИП\\d+), Иванов BOOKING  " + fare + "; Петрова BOOKING  " + fare + "; ").matcher(log);
        assertTrue(log, booked.find());
        assertTrue(log, log.contains("ticketed: Иванов SELL 4508123456 " + fare + "; Петрова SELL 4509654321 " + fare + "; "));
        // The service logs the tickets through a TreeMap, so PAX1 always comes before PAX2 in this
        // text.
        assertTrue(log, log.contains("refunded: tickets in TandC {PAX1=5554508123456 RF, PAX2=5554509654321 RF}"));
        assertTrue(log, log.contains("booking two travellers of one name refused: SAME_LASTNAME_AND_FIRSTNAME"));
    }

    /**
     * The order change notification of a new ticketing time limit of the saved order, posted to the
     * part's servlet, is taken and gives the reservation of the booking file that time limit.
     */
    @Test
    public void takesAnOrderChangeNotification() {
        // notified is null when the port or the order id was not found in the log, and then this
        // check fails.
        assertEquals(log, "200", notified);
        assertTrue(log, log.contains("order change notification applied: time limit " + TIME_LIMIT));
    }

    /**
     * Posts to OrderChangeNotifServlet of the started server, as the service does, a new ticketing
     * time limit of the order saved; gives the servlet's answer.
     */
    private static String notify(String log) throws Exception {
        Matcher port = Pattern.compile("web container listening on 127\\.0\\.0\\.1:(\\d+)").matcher(log);
        Matcher saved = Pattern.compile("booking file saved of order (\\S+),").matcher(log);
        // Without the port or the saved order there is nothing to post to. The null return then
        // fails takesAnOrderChangeNotification.
        if (!port.find() || !saved.find())
            return null;
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port.group(1) + "/tandc/order-change-notif").openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // Uses the order id of the saved booking file so the servlet can find it. The time limit
        // is TIME_LIMIT, which is checked later in the log.
        String notification = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><OrderChangeNotif>"
                + "<QueryOrderOrderType orderID=\"" + saved.group(1) + "\" owner=\"SU\"><TimeLimits><PaymentTimeLimit timestamp=\"" + TIME_LIMIT
                + "\"/></TimeLimits></QueryOrderOrderType><Amendments><Amendment actionTypeString=\"TTL change\"/></Amendments></OrderChangeNotif>";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(notification.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and waits for the servlet's answer.
        return String.valueOf(connection.getResponseCode());
    }
}
