/*
 * Checks what happens to automatically created ledger transactions when a booking file is deleted,
 * with change tracking on or off and before or after an opening-balance run. Each test creates
 * chart-of-accounts settings for the shared agency, stores a booking with one air product whose
 * vendor and client forms of payment carry fixed amounts, and reads the transactions back through
 * the split index. It matches each transaction by credit and debit account type, product uid,
 * historical flag and amount sign. After EntityStorage deletes the booking, the same lookups show
 * whether transactions were removed or kept as historical originals with negated reversals, and
 * checkBalance confirms the account totals.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.test.TestAirProductBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Extends FinanceTestBase, and both initialize and collectIntegrationBusDescriptions here call the
 * base version first. The four tests share only the three fields below. Each test builds its own
 * chart-of-accounts settings and booking, so the expected transaction counts after creation (3, 4,
 * 2 and 2) depend on that test's settings, on its payment types and on the organization payment
 * options that initialize writes before every test.
 */
public class FinanceDeleteBookingFileTest extends FinanceTestBase {

    /**
     * No-op long-running task callback, sent to the finance:balances-update request in tests 3 and
     * 4 under the LONG_RUNNING_TASK_CALLBACK key. It never asks to stop and throws away events and
     * progress, so the balance run goes to the end and the test checks only the stored opening
     * balances and transactions.
     */
    private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {
        @Override
        public boolean isToBeStopped() {
            // False on every poll, so the balance run is never cut short and the six opening
            // balances counted afterwards are the full result of one uninterrupted pass.
            return false;
        }

        // Events raised during the run are dropped; every assertion in this class reads stored
        // entities, never the messages a task reports.
        @Override
        public void addEvent(String eventId, Message description) {
        }

        // Progress values, passed as a byte, are ignored, since no test checks how far a run got.
        @Override
        public void updateProgress(byte progress) {
        }

    };
    /**
     * Default-constructed configuration sent with the callback under
     * LONG_RUNNING_TASK_CONFIGURATION. Nothing is set on it, so the balance run uses the class
     * defaults; the date to balance up to travels separately in the request map under
     * OPERATION_DATE.
     */
    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();

    /**
     * Currency that every chart-of-accounts lookup in the tests filters on. It stays null until
     * initialize assigns it. If it were null, getChartOfAccountsElements would drop the currency
     * criterion, and the size-1 assertions could then count accounts of the same type in other
     * currencies.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    /**
     * Runs before each test and rewrites the payment options of the shared agency and client
     * organizations. Every test therefore starts from the same form-of-payment rules, whatever an
     * earlier test left in storage.
     */
    @Override
    @Before
    public void initialize() throws Exception {
        // Base setup runs first, because the two resolve calls below read the agency and client
        // from the EntityStorage that the base setup has prepared.
        super.initialize();
        // Loads the stored agency container. Its uid is handed to the builder, which makes
        // create() write the updated organization back under the existing uid instead of storing a
        // second agency.
        EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
        TestOrganizationBuilder agencyBuilder = new TestOrganizationBuilder(agencyContainer.getEntity()).containerUid(agencyContainer.getUid());
        // The agency gets three payment options. CASH and MTD set neither a payment date nor a
        // payment transaction; CREDIT sets both. Test 2 is the only test with a CREDIT vendor and
        // the only one with a fourth transaction, a BANK-credit, SUPPLIER-debit entry of 710. Test
        // 1 pays its vendor by CASH and stops at three transactions.
        agencyContainer = agencyBuilder.fopPaymentInfo().paymentType(PaymentType.CASH).createPaymentDate(false).createPaymentTransaction(false).end()
                .fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(false).createPaymentTransaction(false).end()
                .fopPaymentInfo().paymentType(PaymentType.CREDIT).createPaymentDate(true).createPaymentTransaction(true).end()
                .create();
        // Same update-in-place pattern for the client organization, keyed by the container uid
        // already in storage.
        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(TestBookingFileBuilder.client);
        TestOrganizationBuilder clientBuilder = new TestOrganizationBuilder(clientContainer.getEntity()).containerUid(clientContainer.getUid());
        // The client gets one MTD option that sets a payment date but no payment transaction.
        // Tests 3 and 4 pay the client side by MTD and expect no CUSTOMER-to-BANK entry, only the
        // two accrual transactions.
        clientContainer = clientBuilder.fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(true).createPaymentTransaction(false).end()
                .create();
        // Reads the EQUIVE_CURRENCY preference, with RUB as the fallback given to
        // getPreferenceValue, and wraps it as a currency reference. Accounts created for the
        // agency in this currency are the ones each size-1 assertion counts.
        currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    /**
     * Deletes a booking when trackTransactionsChanges is false and no balance run has happened.
     * The vendor pays 920 and the client 940, both by CASH, which gives three transactions.
     * SUPPLIER is credited against EXPENSE for 920, INCOME against CUSTOMER for 940, and CUSTOMER
     * against BANK for 940. After the delete the booking has no transactions at all, the only test
     * where nothing is kept.
     */
    @Test
    public void testFinanceDeleteBookingFile1() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Agency settings with balancesDepth 5 and change tracking off. Supplier and customer
        // accounts are enabled with an ORGANIZATION first dimension. That is why SUPPLIER and
        // CUSTOMER splits below carry dimension1, while EXPENSE, INCOME and BANK splits have all
        // three dimensions null.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        // Builder that stores a new booking file. The product and the two forms of payment go in
        // as objects, so the test can later compare transaction fields with their uid, issue date
        // and operation date.
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // Held as a local so the assertions can compare each transaction's productUid with this
        // product's uid, and its operation date with this product's issue date.
        Product product = new Product();
        // Vendor form of payment, linked to the booking through vendorContractRelation below.
        ProductFop vendorFop = new ProductFop();
        // Client form of payment. Its operation date is the expected date of the CUSTOMER-to-BANK
        // payment entry, which differs from the product issue date used by the accruals.
        ProductFop clientFop = new ProductFop();
        // One traveller, one reservation holding the air product with rules applied, and a single
        // segment tariff with one segment. A vendor contract pays 920 and a client contract pays
        // 940, both by CASH. Each end() climbs back from a sub-builder to its parent until
        // create() stores the booking.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end()
                .reservation().airProduct(product).rulesApplied(true).segmentTariff().segment().end().end()
                .vendorContractRelation().fop(vendorFop).paymentType(PaymentType.CASH).amount(920d).end().end()
                .clientContractRelation().fop(clientFop).paymentType(PaymentType.CASH).amount(940d).end().end()
                .end().end().create();
        // Reference kept for after the delete. The split index still links leftover transactions
        // to this booking uid, which is how getTransactions finds what survived.
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        // Three: the vendor accrual, the client accrual and the client payment. The CASH vendor
        // payment adds no entry, because the agency's CASH option sets no payment transaction.
        List<Transaction> transactions = getTransactions(bookingFile);
        assertEquals(3, transactions.size());
        // Credit side SUPPLIER, debit side EXPENSE: the vendor cost accrual. Exactly one element
        // of each type must exist for the agency in the equivalent currency; with more, get(0)
        // would pick an arbitrary one and the account checks could fail at random.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Finds the transaction for this product that is not historical and whose credit and debit
        // splits on these two accounts are both non-negative. That is the original accrual, not a
        // reversal.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        // Booking reference, product uid and operation date equal to the product issue date tie
        // the entry to its source. Autocreated is true and historical false for a live entry made
        // by the finance rules.
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        // Exactly two splits, one credit and one debit, so each entry posts the same amount to
        // both sides.
        assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Dimension1 of the supplier split is the TestBookingFileBuilder.blankOwner organization,
        // converted by getDimensionValue into the stored dimension form. It is neither the agency
        // nor the client.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // Amounts are compared in the long form produced by bigDecimal2Long, so 920 is checked as
        // its converted value, the same form getAmount returns.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)), creditTransactionSplit.getAmount());
        // Debit side of the same entry on EXPENSE. EXPENSE accounts have no dimensions configured,
        // so all three are null.
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        // The same 920 on the debit side. Credit and debit of this entry are equal, so EXPENSE and
        // SUPPLIER move by the same amount.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)), debitTransactionSplit.getAmount());
        // Second entry: INCOME credited and CUSTOMER debited for the client price of 940. The
        // difference of 940 - 920 = 20 from the vendor price is not booked as its own transaction;
        // the count of three leaves no room for one.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // The client accrual is also dated with the product issue date, like the vendor accrual.
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // INCOME has no dimension settings, so its credit split carries no dimensions.
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(940)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The customer split carries the client organization as dimension1, as the customer
        // settings require. Compare the supplier side, which carries blankOwner.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(940)), debitTransactionSplit.getAmount());
        // Third entry: CUSTOMER credited and BANK debited, the client's CASH payment of 940.
        // CUSTOMER is debited 940 in the previous entry and credited 940 here, so the customer
        // account nets to zero across the two.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Same search with historical false and refund false; only one entry pairs these two
        // accounts in this direction.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // Dated with the client form of payment's operation date, not the product issue date.
        // Payment entries follow the payment and accruals follow the issue.
        assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // CUSTOMER keeps the client as dimension1 even on the credit side; the dimension follows
        // the account, not the side it is posted on.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(940)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(940)), debitTransactionSplit.getAmount());
        // Deletes the booking container with change tracking off and no opening balances stored.
        EntityStorage.get().delete(bookingFileContainer);
        transactions = getTransactions(bookingFile);
        // Zero: all three transactions disappear with the booking and none is kept as historical
        // or reversed. This is the baseline that tests 2 and 3 depart from.
        assertEquals(0, transactions.size());
    }

    /**
     * Same flow with trackTransactionsChanges on, a CREDIT vendor paying 710 and a CASH client
     * paying 835. Four transactions exist before the delete and eight after. The four originals
     * are kept and flagged historical, and each gets a historical reversal with the same accounts,
     * sides, dimensions and operation date but a negated amount, so each pair sums to zero.
     */
    @Test
    public void testFinanceDeleteBookingFile2() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Compared with test 1 only this flag differs in the settings, and the outcome of the
        // delete changes from zero transactions to eight.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(true)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Vendor pays 710 on CREDIT, client pays 835 on CASH. CREDIT is the agency option with
        // createPaymentTransaction true.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end()
                .reservation().airProduct(product).rulesApplied(true).segmentTariff().segment().end().end()
                .vendorContractRelation().fop(vendorFop).paymentType(PaymentType.CREDIT).amount(710d).end().end()
                .clientContractRelation().fop(clientFop).paymentType(PaymentType.CASH).amount(835d).end().end()
                .end().end().create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Four: the two accruals, the client payment, and a vendor payment entry that the CREDIT
        // payment type adds.
        assertEquals(4, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Vendor accrual: SUPPLIER credit and EXPENSE debit of 710, live and positive.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), debitTransactionSplit.getAmount());
        // Vendor payment entry: BANK credited and SUPPLIER debited for 710. With the accrual
        // crediting SUPPLIER 710, the supplier account nets 710 - 710 = 0 once both are posted.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // The vendor payment is dated with the product issue date, while the client payment below
        // uses the client form of payment's date.
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // BANK has no dimension settings, so its credit split has none.
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // SUPPLIER on the debit side still carries blankOwner as dimension1, matching the credit
        // split of the accrual above.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), debitTransactionSplit.getAmount());
        // Client accrual: INCOME credit, CUSTOMER debit, 835.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), debitTransactionSplit.getAmount());
        // Client payment: CUSTOMER credit, BANK debit, 835, dated with clientFop's operation date.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), debitTransactionSplit.getAmount());
        // Deletes the booking with change tracking on.
        EntityStorage.get().delete(bookingFileContainer);
        transactions = getTransactions(bookingFile);
        // 8 = 4 originals + 4 reversals. Nothing is removed; the delete only adds entries and
        // flags the old ones.
        assertEquals(8, transactions.size());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The original vendor accrual, now found with historical true and refund false. Same
        // positive 710 and same date, only isHistorical has turned true.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // Keeping the product issue date means the historical original still lands in the same
        // period as before the delete.
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The original vendor payment, also historical and still positive at 710.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The amount is checked before the dimensions here; the order of assertions does not
        // affect the result.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), creditTransactionSplit.getAmount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(710)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The original client accrual of 835, historical.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The original client payment, historical and still dated with clientFop's operation date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(835)), debitTransactionSplit.getAmount());
        // Reversals begin here. The same SUPPLIER/EXPENSE pair is looked up with refund true,
        // which getTransaction matches only when both splits are negative.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Historical true and refund true select the reversal, never the original, even though
        // both pair the same two accounts.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // The reversal takes the original's operation date, not the time of the delete, so it
        // offsets the original in the same period.
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // -710 on the credit split. The reversal keeps the sides and negates the amount instead of
        // swapping credit and debit, so the SUPPLIER credit total is 710 + (-710) = 0.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        // The EXPENSE debit is likewise -710, so its debit total nets to zero.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Reversal of the vendor payment: BANK credit and SUPPLIER debit, both -710.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), creditTransactionSplit.getAmount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The reversal keeps blankOwner on the SUPPLIER debit, so dimension-level totals also
        // cancel.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Reversal of the client accrual: INCOME credit and CUSTOMER debit, both -835.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-835)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The client dimension is copied to the reversal, so per-client CUSTOMER totals net 835 -
        // 835 = 0.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-835)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Reversal of the client payment, still dated with clientFop's operation date, with -835
        // on both splits.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-835)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-835)), debitTransactionSplit.getAmount());
    }

    /**
     * Deletes a booking after an opening-balance run, with tracking off. The product is issued 7
     * days ago and both sides pay by MTD (225 vendor, 315 client), so only the two accruals exist.
     * Balances are computed for day -5, which falls after the issue date. Unlike test 1, the
     * delete then keeps both originals as historical and adds two negated reversals, and every
     * checked account total returns to zero.
     */
    @Test
    public void testFinanceDeleteBookingFile3() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same settings as test 1, tracking off. The different outcome of the delete comes from
        // the dates and the balance run, not from these settings.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        // A single current time is reused for the issue date (day -7) and the balance date (day
        // -5), so the two-day gap holds whenever the test runs.
        Date date = new Date();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Seven days back with the time cleared to midnight. It is formatted below as yyyy-MM-dd
        // HH:mm:ss, the text form the builder's issueDate accepts.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
        String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // MTD on both sides. Neither MTD option written in initialize sets a payment transaction,
        // and the test expects only the two accrual entries.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end()
                .reservation().airProduct(product).rulesApplied(true).issueDate(issueDateString).segmentTariff().segment().end().end()
                .vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(225d).end().end()
                .clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(315d).end().end()
                .end().end().create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Two: SUPPLIER/EXPENSE for 225 and INCOME/CUSTOMER for 315, with no payment entries.
        assertEquals(2, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // Operation date equals the product issue date, which here is the day -7 midnight set
        // through issueDateString.
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(225)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(225)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(315)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(315)), debitTransactionSplit.getAmount());
        // No OpeningBalance records exist before the balance run, yet the account totals below
        // already come out at 225 and 315.
        List<OpeningBalance> balances = getBalances(null);
        assertEquals(0, balances.size());
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // SUPPLIER: 225 credit and 0 debit, from the single accrual.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(225), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // EXPENSE mirrors it: 0 credit and 225 debit.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(225));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // INCOME: 315 credit and 0 debit.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(315), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // CUSTOMER: 0 credit and 315 debit. With no client payment entry, the customer balance
        // stays open.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(315));

        // Request map for the synchronous balance run. Each key is the name() of its context-key
        // enum constant, and the values are the callback, the configuration and the balance date.
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        // Balance date five days ago. The product, issued seven days ago, falls before it, so its
        // transactions are inside the balanced period.
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
        // Runs the finance:balances-update adapter synchronously, so the opening balances are
        // stored before the next lines read them.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
        transactions = getTransactions(bookingFile);
        // The balance run adds and changes no transactions: still two, with the same amounts,
        // dates and flags as before.
        assertEquals(2, transactions.size());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(225)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(225)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(315)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(315)), debitTransactionSplit.getAmount());
        balances = getBalances(null);
        // Six OpeningBalance records are stored now, and the four account totals below read the
        // same 225 and 315 as before the run.
        assertEquals(6, balances.size());
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(225), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(225));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(315), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(315));

        // Deletes the booking after balances exist, with tracking still off.
        EntityStorage.get().delete(bookingFileContainer);
        transactions = getTransactions(bookingFile);
        // Four: two historical originals and two historical reversals, where test 1 left zero with
        // the same settings.
        assertEquals(4, transactions.size());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The original vendor accrual is kept, historical and positive 225, at its issue date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(225)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(225)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The original client accrual is kept, historical and positive 315.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(315)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(315)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Vendor accrual reversal at the same date, with -225 on both splits.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // -225 on the SUPPLIER credit split, negating the 225 of the kept original.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-225)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-225)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Client accrual reversal with -315 on both splits.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-315)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-315)), debitTransactionSplit.getAmount());
        balances = getBalances(null);
        // Still six opening balances. The delete creates no new records, and the totals below show
        // each original netted by its reversal.
        assertEquals(6, balances.size());
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // SUPPLIER: credits 225 + (-225) = 0, and no debits.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // EXPENSE: debits 225 + (-225) = 0.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // INCOME: credits 315 + (-315) = 0.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // CUSTOMER: debits 315 + (-315) = 0, so the client's open amount is gone.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
    }

    /**
     * Edits a booking whose transactions predate a balance run, then deletes it. It is issued on
     * day -7 for 590 vendor and 670 client, both MTD, balanced at day -5, then moved to day -2
     * with amounts 625 and 685. The edit keeps the old entries as historical, adds negated
     * historical reversals at the old date and adds new live entries at the new date. Deleting
     * then removes only the live entries.
     */
    @Test
    public void testFinanceDeleteBookingFile4() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        Date date = new Date();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Day -7 at midnight again, so the first entries fall before the balance date.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
        String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // 590 for the vendor and 670 for the client, both MTD, so the booking again starts with
        // exactly two accruals.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end()
                .reservation().airProduct(product).rulesApplied(true).issueDate(issueDateString).segmentTariff().segment().end().end()
                .vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(590d).end().end()
                .clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(670d).end().end()
                .end().end().create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Two live accruals, as in test 3.
        assertEquals(2, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), debitTransactionSplit.getAmount());
        // No opening balances before the run.
        List<OpeningBalance> balances = getBalances(null);
        assertEquals(0, balances.size());
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // SUPPLIER: 590 credit. The next three checks mirror it for EXPENSE, INCOME at 670 and
        // CUSTOMER.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(590), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(590));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(670), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(670));

        // Same request map as test 3, with the balance date two days after the day -7 issue.
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
        // Synchronous balance run; the transactions stay as they were.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
        transactions = getTransactions(bookingFile);
        assertEquals(2, transactions.size());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), debitTransactionSplit.getAmount());
        balances = getBalances(null);
        // Six balances stored. Totals are unchanged at 590 and 670 on the checked accounts.
        assertEquals(6, balances.size());
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(590), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(590));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(670), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(670));

        // Builder wrapped around the existing product with a null parent and a false flag. The
        // setter below acts on that same product object, which the stored booking holds, so the
        // later bookingFileBuilder.create() writes the changed issue date.
        TestAirProductBuilder productBuilder = new TestAirProductBuilder(null, product, false);
        // Builder around the existing client form of payment, with ContractType.CLIENT, so its
        // amount setter changes the object the booking already references.
        TestBookingFileBuilder.TestProductFopBuilder clientFopBuilder = new TestBookingFileBuilder.TestProductFopBuilder(null, clientFop, ContractType.CLIENT, false);
        TestBookingFileBuilder.TestProductFopBuilder vendorFopBuilder = new TestBookingFileBuilder.TestProductFopBuilder(null, vendorFop, ContractType.CLIENT, false);
        // The old date is kept: the historical originals and their reversals stay dated at it
        // after the edit.
        Date oldIssueDate = issueDate;
        // New issue date two days ago, after the day -5 balance date. That position decides what
        // the final delete removes.
        issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // Sets the product's new issue date from the formatted text, in the same format used at
        // creation.
        productBuilder.issueDate(issueDateString);
        // Vendor amount 590 → 625, and client amount 670 → 685 on the next line.
        vendorFopBuilder.amount(625d);
        clientFopBuilder.amount(685d);
        // Stores the edited booking through the same builder that created it. The reference is
        // taken again on the next line.
        bookingFileBuilder.create();
        bookingFile = bookingFileContainer.toReference();
        transactions = getTransactions(bookingFile);
        // 6 = two new live entries + two historical originals + two historical reversals.
        assertEquals(6, transactions.size());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // New vendor accrual: live, positive 625, dated with the product's new day -2 issue date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(625)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(625)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // New client accrual: live, positive 685.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(product.getIssueDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(685)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(685)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Old vendor accrual, kept as historical: 590 at oldIssueDate.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Old client accrual, historical: 670 at oldIssueDate.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Vendor reversal from the edit: -590 at oldIssueDate, so the old period nets to zero
        // while the new amount posts at day -2.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-590)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-590)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Client reversal from the edit: -670 at oldIssueDate.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-670)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-670)), debitTransactionSplit.getAmount());
        balances = getBalances(null);
        // Six balances. The SUPPLIER credit total is 590 + (-590) + 625 = 625, and INCOME is 670 -
        // 670 + 685 = 685; the edit leaves the stored balance count unchanged.
        assertEquals(6, balances.size());
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(625), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(625));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(685), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(685));

        // Deletes the edited booking; tracking is still off.
        EntityStorage.get().delete(bookingFileContainer);
        transactions = getTransactions(bookingFile);
        // Four: the two live entries dated day -2, after the balance date, are removed. The
        // historical originals and reversals at day -7 remain.
        assertEquals(4, transactions.size());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The historical original vendor accrual is still there, 590 at oldIssueDate.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(670)), debitTransactionSplit.getAmount());

        // The -590 vendor reversal from the edit is still present; the delete adds no second
        // reversal, which keeps the count at four.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-590)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-590)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The -670 client reversal also survives.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        assertNotNull(transaction);
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        assertEquals(oldIssueDate, transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-670)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-670)), debitTransactionSplit.getAmount());
        balances = getBalances(null);
        // Six balances. With the 625 and 685 entries removed, SUPPLIER credits are 590 + (-590) =
        // 0, and every checked account reads zero.
        assertEquals(6, balances.size());
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
    }

    /**
     * Asserts an account's credit and debit totals as computed by FinanceHelper.calculateBalance.
     * The three null arguments and the true flag are the same for both sides; only the last
     * boolean changes, true for the credit total and false for the debit total.
     */
    private void checkBalance(EntityReference<ChartOfAccountsElement> chartOfAccountsElement, BigDecimal credit, BigDecimal debit) throws Exception {
        // compareTo instead of equals, so a scale difference such as 0 against 0.00 does not fail;
        // BigDecimal.equals treats those as different values.
        assertTrue(credit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true, Collections.emptyMap(), true)) == 0);
        // Same call with the last flag false, giving the debit total checked against the expected
        // debit.
        assertTrue(debit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true, Collections.emptyMap(), false)) == 0);
    }

    /**
     * Collects the distinct transactions of a booking by searching the split index. Each split has
     * its own index entry, so a two-split transaction is hit twice and is added once.
     */
    private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
        List<Transaction> transactions = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // A null booking adds no criterion, so the search then covers splits of every booking.
        if (bookingFile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
        }
        // Search on TransactionSplitIndex in EntityStorage, filtered by bookingUid. This is how
        // transactions of a deleted booking are still found.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            // Each index entry points back to its transaction through getSource. A null container
            // is skipped, so an index entry left without its transaction adds nothing.
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            if (transactionContainer != null) {
                Transaction transaction = transactionContainer.getEntity();
                // Deduplication uses List.contains and therefore Transaction.equals. It costs a
                // linear scan per split, which is fine for the handful of entries per booking
                // here.
                if (!transactions.contains(transaction)) {
                    transactions.add(transaction);
                }
            }
        }
        return transactions;
    }

    /**
     * Finds chart-of-accounts elements by organization, type and currency through the element
     * index. Any null argument drops its criterion; with all three null every element is returned.
     */
    private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization, ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        if (organization != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        }
        if (type != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));
        }
        if (currency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
        }
        // Search on ChartOfAccountsElementIndex; results are turned into references to the indexed
        // elements.
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
            // Duplicate references are skipped, so the size-1 assertions count distinct accounts,
            // not index entries.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }
        return chartOfAccountsElements;
    }

    /**
     * Returns the first transaction that has a credit split on one account and a debit split on
     * the other, for the given product uid, historical flag and refund flag, or null if none
     * matches.
     */
    private Transaction getTransaction(List<Transaction> transactions, EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement, EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String productUid, boolean historical, boolean refund) {
        for (Transaction transaction : transactions) {
            // Both splits are looked up first; a transaction that lacks either one cannot match,
            // because both null checks below are required.
            TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
            TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
            // Refund is read from the sign. For example, a reversal with -710 on both splits gives
            // (amount < 0) == true on each side, so it matches only refund=true. A zero amount
            // counts as non-refund, and mixed signs match neither flag.
            if (TextUtil.isSame(transaction.getProductUid(), productUid) && transaction.isHistorical() == historical
                    && creditTransactionSplit != null && (creditTransactionSplit.getAmount() < 0) == refund
                    && debitTransactionSplit != null && (debitTransactionSplit.getAmount() < 0) == refund) {
                // The first match in list order wins. The lists in these tests hold at most one
                // entry per account pair, flag and sign, so order does not matter.
                return transaction;
            }
        }
        // Null when nothing matches; the callers turn that into a failure with assertNotNull.
        return null;
    }

    /**
     * Returns the first split of the transaction on the given account and side, or null if there
     * is none. Side and account must both match, so a split on the right account but the wrong
     * side is ignored.
     */
    private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
        for (TransactionSplit transactionSplit : transaction.getSplits()) {
            // Account references are compared with MiscUtil.equals, the same helper used for
            // reference equality elsewhere in these checks.
            if (credit == transactionSplit.isCredit() && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement)) {
                return transactionSplit;
            }
        }
        return null;
    }

    /**
     * Reads OpeningBalance records from AssetsStorage, a different store from the EntityStorage
     * that holds transactions. A null account returns the records of all accounts, which is how
     * the tests count 0 before the run and 6 after it.
     */
    private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {
        SearchQuery query = new SearchQuery();
        if (chartOfAccountsElement != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
        }
        return AssetsStorage.get().search(OpeningBalance.class, query).getData();
    }

    /**
     * Fixed at false for this class; it takes no input and is the same for all four tests.
     */
    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }

    /**
     * Returns the base integration-bus descriptions plus the finance test description. Tests 3 and
     * 4 use the finance:balances-update adapter through IntegrationBusFacade.
     */
    @Override
    protected List<URL> collectIntegrationBusDescriptions() {
        List<URL> result = super.collectIntegrationBusDescriptions();
        // The resource is looked up with FinanceUpdateBalancesTest as the anchor class, so both
        // test classes load the same ibus-finance-test.xml.
        result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
        return result;
    }

}
