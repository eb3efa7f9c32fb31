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
 * FinanceTasksTestService in config/test: the service tries the finance routes and tasks on a
 * custom transaction of the amount given, the person replace task on a booking file and the fiscal
 * receipt routes on a booking file's air product of that amount; the tests read its log.
 */
public class FinanceTasksStartTest {

    private static final File LOG = new File("target/finance-tasks-start-test.log");

    private static final File TEST = new File("target/xtrip-test/config/test");

    private static String log;

    @BeforeClass
    public static void startServer() throws Exception {
        LOG.delete();
        // Leftovers of an earlier run are removed before the input is written.
        ServerBootTest.delete(TEST);
        TEST.mkdirs();
        // Fields in the order the service reads them: amount, agency code, person replaced, person
        // replacing, carrier code, carrier registration number, client registration number. The
        // expected figures below follow from the amount of 7700.
        Files.write(new File(TEST, "finance-tasks").toPath(), "7700;AGN01;person-old;person-new;SU;7707083893;7702070139".getBytes(StandardCharsets.UTF_8));
        // The service logs this line after its steps whether they succeeded or failed, so the wait
        // ends either way, and a failure shows up as missing lines.
        log = ServerBootTest.run(LOG, "finance tasks try done", 8);
    }

    @AfterClass
    public static void clean() throws Exception {
        // The service works only when this folder holds its input, so removing it keeps later
        // boots from running it.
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
     * The custom transaction of the agency's income from the client credits its customer account
     * and debits its bank with the amount; deleted (no balance holds it), none is left.
     */
    @Test
    public void createsAndDeletesCustomTransaction() {
        assertTrue(log, log.contains("custom transaction created: 1 [BANK debit 7700, CUSTOMER credit 7700]"));
        assertTrue(log, log.contains("custom transaction deleted: 0 left"));
    }

    /**
     * The balances update task sums the custom transaction and those of a billing transaction of
     * half the amount; the divergence task finds the customer account differing from the billing
     * transactions by the custom transaction's amount; the clear task leaves the agency no
     * transaction, account or balance.
     */
    @Test
    public void runsFinanceTasks() {
        // 11550 = 7700 of the custom transaction + 3850 of the billing transaction, on each side.
        assertTrue(log, log.contains("balances update task: COMPLETED") && log.contains("balances [BANK debit 11550 credit 0, CUSTOMER debit 0 credit 11550]"));
        // 3850 is half the amount, from the billing transaction, and -11550 is the customer
        // account's balance. The gap of 7700 is the custom transaction.
        assertTrue(log, log.contains("FinanceDivergenceDivergenceCustomerBalancesProcessor_balanceDivergenceFound") && log.contains("CUSTOMER, test-client, -3850.0000, -11550.0000, 7700.0000]"));
        assertTrue(log, log.contains("finance clear task: COMPLETED") && log.contains("0 transactions, 0 accounts, balances []"));
    }

    /**
     * The person replace task puts the new person in the place of the old one as the cashier of
     * the booking file's product (one booking file changed), found then by the new person only; a person replaced by itself is
     * refused with the task's message.
     */
    @Test
    public void replacesPerson() {
        // The 1 is the number of booking files the task changed.
        assertTrue(log, log.contains("person replace task: COMPLETED") && log.contains(", 1], LongRunningTasksManager_taskFinished], cashier"));
        assertTrue(log, log.contains("cashier person-new, booking files of person-new 1, of person-old 0"));
        assertTrue(log, log.contains("person replaced by itself: COMPLETED") && log.contains("ParametersFindWhatAndReplaceWith_AreEqual, ReplacePersonProfilesError"));
    }

    /**
     * The fiscal receipt of the air product paid by the client in cash is refused while the client
     * has no registration number; then it is made of the product's price with the carrier's and the
     * client's registration numbers, registered, and cancelled by a refund receipt that marks it
     * cancelled, the air product's own client form of payment unpaid again. The booking file saved
     * with the receipt keeps its hotel and universal products.
     */
    @Test
    public void createsRegistersAndCancelsFiscalReceipt() {
        assertTrue(log, log.contains("fiscal receipt of a client without registration number: [] messages [FiscalReceiptPayer_missingRegistrationId]"));
        // 7707083893 is the carrier's registration number (sixth field) and 7702070139 the
        // client's (seventh).
        assertTrue(log, log.contains("fiscal receipt created: [SELL NEW [PRODUCT 7700 CASH supplier 7707083893] client 7702070139] messages []"));
        assertTrue(log, log.contains("fiscal receipt registered: [SELL COMPLETE [PRODUCT 7700 CASH supplier 7707083893] client 7702070139] messages [],"
                + " products of the booking file [Product, HotelProduct, UniversalProduct]"));
        assertTrue(log, log.contains("fiscal receipt cancelled: [SELL_REFUND COMPLETE [PRODUCT 7700 CASH supplier 7707083893] client 7702070139] messages [],"
                + " the receipt cancelled CANCEL, the air product's client form of payment paid false"));
    }
}
