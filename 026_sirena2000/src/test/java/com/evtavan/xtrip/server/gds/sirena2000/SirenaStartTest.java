package com.evtavan.xtrip.server.gds.sirena2000;

import static org.junit.Assert.assertEquals;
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
 * Starts the server once behind the licence check, cleaned, with the key store of the Sirena
 * account's key pair (made by keytool) and the input of the test plug-in's SirenaTestService in
 * config/test: the service tries the Sirena 2000 part's routes against a stand-in of Sirena; the
 * tests read their log.
 */
public class SirenaStartTest {

    private static final File LOG = new File("target/sirena-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static final String CLIENT_ID = "4321";

    /**
     * The date is read once, so the date written to the input and the fares expected below agree.
     */
    private static final LocalDate DATE = LocalDate.now().plusDays(30);

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        // keytool's output is appended to this same log, so the file from an earlier run is
        // removed first.
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // the key pair of the account in the server's key store (boot-test.properties)
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                "-alias", CLIENT_ID, "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=sirena-" + CLIENT_ID,
                "-keystore", new File(TEST, "keystore").getPath(), "-storepass", "xtrip-keys", "-keypass", "xtrip-keys")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(LOG)).start();
        assertEquals(0, keytool.waitFor());
        // The field order is the one SirenaTestService reads: from, to, date, client id, then one
        // traveller per field. The client id is also the alias of the key pair made above.
        Files.write(new File(TEST, "sirena").toPath(), String.join(";", "MOW", "LED", DATE.toString(), CLIENT_ID,
                "Иванов Иван 4508123456 1985-05-15", "Петрова Мария 4509654321 1990-07-20").getBytes(StandardCharsets.UTF_8));
        log = ServerBootTest.run(LOG, "server started", 5);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The account's public key is uploaded and Sirena knows it as the current one; the flights
     * between the points on the date are found at the stand-in's fares for the date, booked for
     * the two travellers (the regnum made of their surnames' initials), ticketed through the key
     * exchange and encrypted queries (the tickets numbered by the travellers' passports) and
     * voided in full; a search without a carrier is refused with Sirena's error, ticketing a
     * reservation without a PNR with the part's message.
     */
    @Test
    public void searchesBooksTicketsAndVoidsAFlight() {
        Matcher digest = Pattern.compile("public key uploaded, digest (\\S+)").matcher(log);
        assertTrue(log, digest.find());
        assertTrue(log, log.contains("key info: current " + digest.group(1) + ", server key of "));

        // On the 15th the fare is 3000 + 750 = 3750 for the 08:30 flight and 4250 for the 19:45
        // one. The \b keeps 3750 from matching 37500.
        int fare = 3000 + 50 * DATE.getDayOfMonth();
        String date = DATE.toString();
        assertTrue(log, Pattern.compile("flight found: SU\\d+ MOW-LED " + date + " 08:30 fare ADULT " + fare + "\\b").matcher(log).find());
        assertTrue(log, Pattern.compile("flight found: SU\\d+ MOW-LED " + date + " 19:45 fare ADULT " + (fare + 500) + "\\b").matcher(log).find());
        assertTrue(log, log.contains("search without a carrier refused: Сирена: no company asked for МОВ-СПТ (код 1)"));

        Matcher booked = Pattern.compile("booked: regnum (ИП\\d{4}), Иванов null  " + fare + "; Петрова null  " + fare + "; ").matcher(log);
        assertTrue(log, booked.find());
        Matcher ticketed = Pattern.compile("ticketed: Иванов SELL (\\d{3})4508123456 " + fare + "; Петрова SELL (\\d{3})4509654321 " + fare
                + "; , secure queries (\\d+)").matcher(log);
        assertTrue(log, ticketed.find());
        // Both tickets carry the same three-digit prefix before the passport number.
        assertEquals(ticketed.group(1), ticketed.group(2));
        assertTrue(log, Integer.parseInt(ticketed.group(3)) > 0);
        // This uses integer division: a fare of 3750 gives 2 * (3750 + 375) = 8250.
        assertTrue(log, log.contains("voided: VOID of " + 2 * (fare + fare / 10) + ", tickets left in Sirena []"));
        assertTrue(log, log.contains("ticketing without a PNR refused: невозможно выполнить операцию, так как в бронировании не указан pnr"));
    }
}
