package com.evtavan.xtrip.server.model.finance;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.server.ServerBootTest;

/**
 * Starts the server once behind the licence check, cleaned, with the input of the test plug-in's
 * FinanceDocumentsTestService in config/test (two travellers' hotel amounts, a refunded hotel's
 * amount, its penalty and the refund fee): the service tries the shipments and debit orders
 * routes; the tests read its log.
 */
public class FinanceDocumentsStartTest {

    private static final File LOG = new File("target/finance-documents-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        Files.write(new File(TEST, "finance-documents").toPath(), "1500;2500;2300;700;100".getBytes(StandardCharsets.UTF_8));
        log = ServerBootTest.run(LOG, "finance documents try done", 8);
    }

    @AfterClass
    public static void clean() throws Exception {
        ServerBootTest.delete(TEST);
    }

    /**
     * The routes load: the bus registry check passes at the start.
     */
    @Test
    public void routesLoad() {
        assertTrue(log, log.contains("ibus registry check complete"));
    }

    /**
     * The travellers' hotels in one shipment of the contract's one category, a billing item of each
     * amount; the second excluded, the shipment holds the first; included again, both; deleted
     * through their handler, the shipments are gone and no product's component is left in one.
     */
    @Test
    public void createsExcludesIncludesAndDeletesShipments() {
        assertTrue(log, log.contains("shipments created: 1 [[TICKET 1500, TICKET 2500]] messages []"));
        assertTrue(log, log.contains("product excluded: [[TICKET 1500]] messages []"));
        assertTrue(log, log.contains("product included: [[TICKET 1500, TICKET 2500]] messages []"));
        assertTrue(log, log.contains("shipments deleted: 0 left, components in shipments 0, messages 0"));
    }

    /**
     * The refunded hotel's sale and refund merged: one shipment of the penalty and the fee.
     */
    @Test
    public void mergesRefund() {
        assertTrue(log, log.contains("refund merged: 1 [[FEE 100, PENALTY 700]] messages []"));
    }

    /**
     * A debit order deleted through its delete handler.
     */
    @Test
    public void deletesDebitOrder() {
        assertTrue(log, log.contains("debit order deleted: false left, changed 1 deleted"));
    }

    /**
     * The product of a booking file without client makes no shipment, refused with its message.
     */
    @Test
    public void refusesProductWithoutClient() {
        assertTrue(log, log.contains("booking file without client: 0 [] messages [FinanceShipments_customerNotDefined, FinanceShipments_productsEmpty, FinanceShipments_processingError]"));
    }
}
