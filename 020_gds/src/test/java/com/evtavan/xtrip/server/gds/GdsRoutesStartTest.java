package com.evtavan.xtrip.server.gds;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server behind the licence check on a cleaned database with config/test/gds-routes:
 * the GDS plug-in's extensions are loaded and its routes pass the bus registry check; the test
 * plug-in's GdsRoutesTestService saves a trip's dictionaries and an airline rule giving a brand to
 * trips confined to Russia and Frankfurt, and runs the GDS routes: the brand reaches each segment
 * of a found flight of that trip (through the virtual flights of its segments) and of a reserved
 * air product, not a flight to Paris; the locations search finds Moscow and its airports by the
 * code typed in the Russian layout and refuses a limit of 0; a model contract saved as the desktop
 * client is refused while its penalty rule names a penalty that is not stored. With
 * config/test/gds-sabre, the test plug-in's GdsSabreRoutesTestService books and tickets through a
 * Sabre stand-in a flight of a week ago for two travellers: the fare rules of the reservation are
 * saved to its booking file (not asked again; a reservation the booking file does not hold is
 * refused), and the coupon status task updates the first traveller's coupons and leaves the
 * second's, whose ticket Sabre does not know, in error.
 */
public class GdsRoutesStartTest {

    private static final File LOG = new File("target/gds-routes-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    @Test
    public void loadsTheGdsPluginAndRunsItsRoutes() throws Exception {
        LOG.delete();
        TEST.mkdirs();
        File trigger = new File(TEST, "gds-routes");
        Files.write(trigger.toPath(), new byte[0]);
        File sabre = new File(TEST, "gds-sabre");
        Files.write(sabre.toPath(), String.join(";", "KZN", "AER", LocalDate.now().minusDays(7).toString(), "IVANOV/IVAN/1980-01-01",
                "PETROVA/ANNA/1985-05-05").getBytes(StandardCharsets.UTF_8));
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            String log = ServerBootTest.waitFor(server, LOG, "server started", 5);
            assertTrue(log, log.contains("plug-in started - com.evtavan.xtrip.server.gds@"));
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element plugin = factory.newDocumentBuilder().parse(new File("target/classes/plugins/com.evtavan.xtrip.server.gds/plugin.xml")).getDocumentElement();
            for (Element extension : XmlUtil.getElements(plugin, "extension"))
                assertTrue(extension.getAttribute("id"), log.contains("loading {PluginExtension: uid=com.evtavan.xtrip.server.gds@" + extension.getAttribute("id") + "}"));
            assertTrue(log, log.contains("ibus registry check complete"));
            for (String segment : new String[] {"LED-DME", "DME-FRA", "FRA-DME"}) {
                assertTrue(log, log.contains("flight segment " + segment + " brand TEST"));
                assertTrue(log, log.contains("reservation segment " + segment.replace("FRA-DME", "FRA-LED") + " brand TEST"));
            }
            assertTrue(log, log.contains("flight segment SVO-PAR brand null"));
            assertTrue(log, log.contains("locations found by the code typed in the Russian layout: [MOW, DME, SVO]"));
            assertTrue(log, log.contains("locations search with limit 0 refused: limit <= 0"));
            assertTrue(log, log.contains("client save of a contract with a missing penalty refused: в правиле № 1 (refund) содержится неактуальная ссылка на штраф"));
            assertTrue(log, log.contains("server's own save of a contract with a missing penalty: true"));
            assertTrue(log, log.contains("client save of a contract with a stored penalty: true"));
            // the Sabre try (GdsSabreRoutesTestService): the rules of the fare of the evening flight of that
            // day, its penalty a tenth of its fare (3500 and 50 a day of the month)
            LocalDate flown = LocalDate.now().minusDays(7);
            assertTrue(log, Pattern.compile("fare rules saved: FARE_RULES of the booking file: PENALTIES: \\w+ ADT KZN-AER CHANGES ANY TIME CHARGE RUB "
                    + (350 + 5 * flown.getDayOfMonth()) + "( \\| [^,]+)?, sabre calls \\[SessionCreateRQ, GetReservationRQ, OTA_AirPriceRQ, RulesFromPriceRQ, SessionCloseRQ")
                    .matcher(log).find());
            assertTrue(log, log.contains("fare rules saved again: sabre calls [], sessions open 0"));
            assertTrue(log, log.contains("fare rules of a reservation not in the booking file refused: no reservation no-such-reservation in the booking file"));
            assertTrue(log, Pattern.compile("coupon statuses: IVANOV 555\\d{10} SET NOT_USED; PETROVA 5559999999999 ERROR null, sabre calls \\[SessionCreateRQ, "
                    + "ETicketCouponRQ, SessionCloseRQ, SessionCreateRQ, ETicketCouponRQ, SessionCloseRQ\\], sessions open 0").matcher(log).find());
            ServerBootTest.stop(server, LOG);
        } finally {
            server.destroyForcibly();
            trigger.delete();
            sabre.delete();
        }
    }
}
