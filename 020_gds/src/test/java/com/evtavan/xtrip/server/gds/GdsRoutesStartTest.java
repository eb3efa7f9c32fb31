package com.evtavan.xtrip.server.gds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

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
 * client is refused while its penalty rule names a penalty that is not stored.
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
        Process server = ServerBootTest.boot(LOG, "start", "cleanup_no_confirm");
        try {
            long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
            while (server.isAlive() && !ServerBootTest.read(LOG).contains("server started") && System.currentTimeMillis() < deadline)
                Thread.sleep(500);
            String log = ServerBootTest.read(LOG);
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
            assertEquals(0, ServerBootTest.boot(LOG, "stop").waitFor());
            assertTrue(server.waitFor(2, TimeUnit.MINUTES));
        } finally {
            server.destroyForcibly();
            trigger.delete();
        }
    }
}
