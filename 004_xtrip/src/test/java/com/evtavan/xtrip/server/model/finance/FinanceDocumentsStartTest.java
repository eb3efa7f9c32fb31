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
 * amount, its penalty and the refund fee): the service tries the shipments, finance documents
 * and debit orders routes; the tests read its log.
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
        // In order: the two travellers' hotel amounts, the refunded hotel's amount, its penalty
        // and the refund fee.
        Files.write(new File(TEST, "finance-documents").toPath(), "1500;2500;2300;700;100".getBytes(StandardCharsets.UTF_8));
        // Returns the log once the service writes "finance documents try done".
        log = ServerBootTest.run(LOG, "finance documents try done", 8);
    }

    @AfterClass
    public static void clean() throws Exception {
        // Without this file the finance service skips its try on later boots.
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
     * Each traveller's hotel in a shipment of its amount; the second excluded, its shipment is left
     * empty; included again, it holds it; deleted through their handler, the shipments are gone and
     * no product's component is left in one.
     */
    @Test
    public void createsExcludesIncludesAndDeletesShipments() {
        assertTrue(log, log.contains("first shipment created: 1 [[TICKET 1500]] messages []"));
        assertTrue(log, log.contains("second shipment created: 1 [[TICKET 2500]] messages []"));
        // After the exclusion the second shipment is still there, but empty.
        assertTrue(log, log.contains("product excluded: [[TICKET 1500], []] messages []"));
        assertTrue(log, log.contains("product included: [[TICKET 1500], [TICKET 2500]] messages []"));
        assertTrue(log, log.contains("shipments deleted: 0 left, components in shipments 0, messages 0"));
    }

    /**
     * An invoice of each shipment and a consolidated one of both, each rendered from the setup's
     * template with the rows and total of its hotels' amounts; the second shipment detached from
     * the consolidated invoice leaves it the first, attached again both; the documents deleted
     * through their handler, no shipment keeps one.
     */
    @Test
    public void createsRendersDetachesAttachesAndDeletesDocuments() {
        assertTrue(log, log.contains("documents created: 2 [INVOICE [1, , 1500.0000, Total 1500.0][], INVOICE [1, , 2500.0000, Total 2500.0][]] messages []"));
        // One consolidated invoice of both shipments: rows 1500 and 2500, total 1500 + 2500 =
        // 4000.
        assertTrue(log, log.contains("consolidated document created: 1 [INVOICE_CONSOLIDATED [1, , 1500.0000, 2, , 2500.0000, Total 4000.0][]] messages []"));
        assertTrue(log, log.contains("shipments:detach: [TICKET 1500] shipment's documents 1 messages []"));
        assertTrue(log, log.contains("shipments:attach: [TICKET 1500, TICKET 2500] shipment's documents 2 messages []"));
        assertTrue(log, log.contains("documents deleted: 0 left, shipments' documents 0, messages []"));
    }

    /**
     * The refunded hotel's sale and refund merged: one shipment of the penalty and the fee.
     */
    @Test
    public void mergesRefund() {
        // Only the penalty (700) and the fee (100) stay in the merged shipment; the refunded
        // amount 2300 appears in none.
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
     * A sold hotel's prepayment invoice, made under the contract's prepayment rule, holds its amount.
     */
    @Test
    public void createsPrepaymentInvoice() {
        assertTrue(log, log.contains("prepayment invoice created: [INVOICE_PREPAYMENT [TICKET 1500]] messages []"));
    }

    /**
     * A hotel's shipment corrected: one correction shipment of the hotel's amount, which the
     * original lists.
     */
    @Test
    public void createsCorrection() {
        assertTrue(log, log.contains("correction created: 1 [[TICKET 2500]] original's corrections 1 messages []"));
    }

    /**
     * The product of a booking file without client makes no shipment, and a document with payment
     * items is not deleted, each refused with its messages.
     */
    @Test
    public void refusesProductWithoutClientAndPaidDocument() {
        // A booking file without client gives no shipment and these three messages, in this order.
        assertTrue(log, log.contains("booking file without client: 0 [] messages [FinanceShipments_customerNotDefined, FinanceShipments_productsEmpty, FinanceShipments_processingError]"));
        // Payment items keep the document from being deleted, with the delete-failed message.
        assertTrue(log, log.contains("document with payment items deleted: true left, messages [FinanceDocuments_financeDocumentDeleteFailed]"));
    }
}
