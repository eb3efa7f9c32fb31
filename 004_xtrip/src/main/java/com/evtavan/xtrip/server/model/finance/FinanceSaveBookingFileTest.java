/*
 * Integration tests for the finance postings made when a booking file is saved. Each test builds
 * chart-of-accounts settings for one or more organizations, builds and stores a booking file, then
 * reads back the transactions linked to that booking through the split index and checks accounts,
 * dimensions, amounts, dates and the historical and negative flags. Some tests also run the
 * balances-update task over the integration bus and compare opening balances and account totals
 * before and after the booking is saved again with changed values. The private helpers at the end
 * run the storage searches and pick one transaction or split out of the results; the currency
 * field, set in initialize, filters every account lookup.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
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
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.fops.Actions;
import com.evtavan.xtrip.common.model.rules.fops.Properties;
import com.evtavan.xtrip.common.model.rules.fops.Targets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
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
import com.evtavan.xtrip.server.model.test.TestCommissionCategoryBuilder;
import com.evtavan.xtrip.server.model.test.TestCommissionPropertiesBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.agency;
import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.agencyAgent;
import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.agencySalesPoint;
import static com.evtavan.xtrip.server.model.test.TestBookingFileBuilder.client;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Extends FinanceTestBase and overrides initialize and collectIntegrationBusDescriptions, each
 * calling the base version first. Every test follows the same shape and relies on getTransactions,
 * getChartOfAccountsElements, getTransaction and getTransactionSplit. A change to how those
 * helpers search or match shifts the meaning of every assertion below, so they should be read
 * before any test is edited.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase {

    /**
     * Callback handed to the balances-update task in tests 7 and 8 under the
     * LONG_RUNNING_TASK_CALLBACK key. It never asks the task to stop and discards every event and
     * progress value, so nothing the task reports is checked; only the stored results after
     * processSync are asserted.
     */
    private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {
        @Override
        public boolean isToBeStopped() {
            // Reports that the task should keep going; the balance and opening-balance checks that
            // follow processSync in tests 7 and 8 are written for an uninterrupted run.
            return false;
        }

        // Events from the task are dropped; no test inspects them, so the event id and message can
        // be anything.
        @Override
        public void addEvent(String eventId, Message description) {}

        // Progress updates are dropped as well; the byte value is not stored anywhere.
        @Override
        public void updateProgress(byte progress) {}
    };

    /**
     * Configuration passed to the balances-update task together with the callback, under the
     * LONG_RUNNING_TASK_CONFIGURATION key. It is built with its no-argument constructor and never
     * changed in this class, so both task runs use that object's defaults. JUnit 4 creates a new
     * test-class instance per test method, so each test gets its own configuration object.
     */
    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();

    /**
     * Currency passed to every chart-of-accounts lookup. It is null only until initialize runs,
     * which JUnit does before each test. If it stayed null, getChartOfAccountsElements would drop
     * the currency criterion and search across all currencies, so the size-one assertions could
     * fail once an organization has accounts in more than one currency.
     */
    private DictionaryReference<CurrencyInfo> currency = null;


    /**
     * Prepares the two organizations the booking builder refers to through its static fields: the
     * agency and the client. Each is resolved from EntityStorage and rebuilt with FOP payment-type
     * rules, reusing its container uid so the rebuilt entity is tied to the same container the
     * tests' references point at. The base setup runs first, then the organizations, then the
     * currency.
     */
    @Override
    @Before
    public void initialize() throws Exception {
        super.initialize();
        //Agents
        //--------------------------------------------------------------------------
        EntityContainer<Organization> agencyContainer = EntityStorage.get()
                .resolve(TestBookingFileBuilder.agency);
        // The agency gets two FOP payment rules, INVOICE and MTD, each with createPaymentDate and
        // createPaymentTransaction set to false. The container uid is copied from the resolved
        // container, so TestBookingFileBuilder.agency, which every test uses as the accounting
        // organization, still refers to this rebuilt entity.
        agencyContainer=new TestOrganizationBuilder(agencyContainer.getEntity())
                .containerUid(agencyContainer.getUid())
                .fopPaymentInfo().paymentType(PaymentType.INVOICE).createPaymentDate(false).createPaymentTransaction(false).end()
                .fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(false).createPaymentTransaction(false).end()
                .create();

        //Clients
        //--------------------------------------------------------------------------
        EntityContainer<Organization> clientContainer = EntityStorage.get()
                .resolve(TestBookingFileBuilder.client);
        // The client gets CASH with both flags true and MTD with only createPaymentDate true, so
        // CASH is the only payment type here set to create a payment transaction. Tests 2 and 4
        // pay the client FOP in CASH and expect one transaction dated by the client FOP's
        // operation date, while the air tests with an MTD client FOP date every checked
        // transaction by the product's issue date.
        clientContainer=new TestOrganizationBuilder(clientContainer.getEntity())
                .containerUid(clientContainer.getUid())
                .fopPaymentInfo().paymentType(PaymentType.CASH).createPaymentDate(true).createPaymentTransaction(true).end()
                .fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(true).createPaymentTransaction(false).end()
                .create();

        //settings
        //--------------------------------------------------------------------------
        //get base currency
        currency=new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    /**
     * All three account categories are disabled for the agency, so saving a booking must give no
     * transactions at all. The FOPs carry no payment type or amount; only the zero count is
     * asserted, which makes this the baseline that the other tests add settings to.
     */
    @Test
    public void testFinanceSaveBookingFile1() throws Exception {
        //chart of accounts
        //--------------------------------------------------------------------------
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder =
                new TestChartOfAccountsSettingsBuilder();
        // Minimal settings for the agency: change tracking off and supplier, customer and agent
        // settings each disabled. Settings are only created for the agency, the organization that
        // tests 2 to 12 assert as the owner of every transaction they check.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .trackTransactionsChanges(false)
                        .supplierSettings().enabled(false).end()
                        .customerSettings().enabled(false).end()
                        .agentSettings().enabled(false).end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();
        //Booking File
        //--------------------------------------------------------------------------
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // Bare product and FOP objects are created first and handed to the builder, so the test
        // keeps the very instances used in the booking and can read values from them afterwards,
        // such as the product uid and issue date used in later tests' assertions.
        Product product=new Product();
        ProductFop vendorFop=new ProductFop();
        ProductFop clientFop=new ProductFop();
        // One traveller, one reservation with an air product that has rules applied and one
        // segment tariff holding one segment, plus a vendor and a client contract relation, each
        // with a FOP. Each end() closes the level opened last, so the trailing end() calls climb
        // back to the booking builder before create() stores the booking and returns its
        // container.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller().end()
                .reservation().airProduct(product)
                .rulesApplied(true)
                .segmentTariff().segment().end()
                .end()
                .vendorContractRelation().fop(vendorFop).end().end()
                .clientContractRelation().fop(clientFop).end().end()
                .end()
                .end().create();
        // The booking reference is what getTransactions filters on, through the bookingUid
        // property of the split index.
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        // Gathers the booking's transactions through its split index, one list entry per distinct
        // transaction even though each transaction has two splits.
        List<Transaction> transactions = getTransactions(bookingFile);
        // Zero is expected because no category is enabled; a non-empty list would mean postings
        // are made even when the agency's supplier, customer and agent settings are all off.
        Assert.assertEquals(0, transactions.size());
    }

    /**
     * Supplier and agent accounting enabled, customer accounting disabled. A vendor FOP paid by
     * INVOICE for 115 and a client FOP paid in CASH for 130 must give exactly two transactions:
     * supplier credit against expense debit for 115, and income credit against agent debit for
     * 130. Neither transaction involves a customer account.
     */
    @Test
    public void testFinanceSaveBookingFile2() throws Exception {
        //chart of accounts
        //--------------------------------------------------------------------------
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder =
                new TestChartOfAccountsSettingsBuilder();
        // Supplier dimension1 is ORGANIZATION and agent dimension1 is CASH_REGISTER_WORKPLACE;
        // customer settings are disabled and define no dimensions. Only the supplier split below
        // ends up with a dimension value.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .trackTransactionsChanges(false)
                        .supplierSettings().enabled(true)
                            .dimension1()
                                .type(DimensionType.ORGANIZATION)
                            .end()
                        .end()
                        .customerSettings().enabled(false).end()
                        .agentSettings().enabled(true)
                            .dimension1()
                                .type(DimensionType.CASH_REGISTER_WORKPLACE)
                            .end()
                        .end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();
        //Booking File
        //--------------------------------------------------------------------------
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product=new Product();
        ProductFop vendorFop=new ProductFop();
        ProductFop clientFop=new ProductFop();
        // Same product shape as test 1, but each FOP now has a payment type and an amount. The
        // doubles 115d and 130d become the split amounts checked below, converted with
        // ModelHelper.bigDecimal2Long.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller().end()
                .reservation().airProduct(product)
                .rulesApplied(true)
                .segmentTariff().segment().end()
                .end()
                .vendorContractRelation().fop(vendorFop).paymentType(PaymentType.INVOICE).amount(115d).end().end()
                .clientContractRelation().fop(clientFop).paymentType(PaymentType.CASH).amount(130d).end().end()
                .end()
                .end().create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        // Two transactions, one per contract side: the vendor side posts supplier against expense,
        // the client side posts income against agent.
        Assert.assertEquals(2, transactions.size());

        //test transaction: supplier
        //--------------------------------------------------------------------------
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        // Accounts are looked up by organization, element type and the base currency. The size-one
        // assertions that follow make the lookup unambiguous before get(0) is used; with two
        // matching accounts get(0) could pick either one without any failure.
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Finds the transaction whose credit split is on the supplier account and whose debit
        // split is on the expense account, for this product, not historical, and with both amounts
        // zero or positive (the last argument false).
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement,
                debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The supplier posting is dated by the product's issue date rather than by anything on the
        // vendor FOP.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        // Exactly two splits: the lookups above only prove that a matching credit and debit split
        // exist, so this size check is what rules out a third split in the same transaction.
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement,
                true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Supplier dimension1 is ORGANIZATION, and the expected value is
        // TestBookingFileBuilder.blankOwner rather than the agency that owns the books; the same
        // blankOwner value appears on every supplier split with an ORGANIZATION dimension in this
        // class.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Credit amount equals the vendor FOP amount, 115. The expected value goes through
        // ModelHelper.bigDecimal2Long so it has the same form as getAmount() instead of being a
        // raw BigDecimal.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(115L)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement,
                false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Only the supplier split carries a dimension; the expense split has all three dimensions
        // null.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(115L)), debitTransactionSplit.getAmount());

        //test transaction: agent
        //--------------------------------------------------------------------------
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        // Client side: with customer settings disabled, the CASH payment of 130 is posted from
        // income directly to the agent account, with AGENT on the debit side.
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.AGENT, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement,
                debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // This transaction is dated by the client FOP's operation date, unlike the supplier
        // posting above, which uses the product's issue date.
        Assert.assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement,
                true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The income split carries no dimensions.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 130, the client FOP amount. In every transaction checked in this class, the credit and
        // debit splits carry the same amount.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(130L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement,
                false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The agent split's dimension1 is expected to be null even though agent dimension1 was set
        // to CASH_REGISTER_WORKPLACE in the settings above; this assertion fixes that outcome.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(130L)), debitTransactionSplit.getAmount());

    }

    /**
     * All three categories enabled, each with its own dimension: supplier by contract type,
     * customer by agent, agent by organization. Both FOPs pay MTD, 490 on the vendor side and 500
     * on the client side, and exactly two transactions are expected: supplier/expense and
     * income/customer. The MTD client payment adds no agent transaction.
     */
    @Test
    public void testFinanceSaveBookingFile3() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The settings chain is written one call per line; each dimension1() ... end() pair sets
        // the first dimension of the category it sits under, and the following end() closes that
        // category.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.CONTRACT_TYPE)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .agentSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Vendor 490 and client 500, both MTD. Each amount is posted in full in its own
        // transaction; the assertions expect no separate entry for the 10 between them.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller()
                .end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .segmentTariff()
                .segment()
                .end()
                .end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.MTD)
                .amount(490.0)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.MTD)
                .amount(500.0)
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Two transactions, the same count as in test 2, but here the client side debits the
        // customer account because customer settings are enabled.
        assertEquals(2, transactions.size());

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        // The CONTRACT_TYPE dimension on the supplier credit split resolves to
        // ContractType.VENDOR, the side of the booking this posting comes from.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // Both splits carry 490, the vendor FOP amount.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        // With customer settings enabled, the client posting debits CUSTOMER instead of AGENT as
        // in test 2.
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // Dated by the issue date; with an MTD client FOP there is no posting dated by the client
        // FOP's operation date, unlike the CASH payment in test 2.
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
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Customer dimension1 is AGENT, expected to hold TestBookingFileBuilder.agencyAgent; the
        // income split on the other side of this transaction has none.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), debitTransactionSplit.getAmount());
    }

    /**
     * Vendor INVOICE 210 and client CASH 220, with every category enabled and the customer's
     * dimensions starting at slot 2. Three transactions are expected: supplier/expense and
     * income/customer at the issue date, and a third posting of the CASH payment, customer credit
     * against agent debit, at the client FOP's operation date.
     */
    @Test
    public void testFinanceSaveBookingFile4() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Customer settings define only dimension2 (ORGANIZATION) and dimension3 (AGENT); agent
        // settings define dimension1 (PAYMENT_TYPE) and dimension3 (SALES_POINT). Slots left out
        // are expected to be null on the matching splits.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.PAYMENT_TYPE)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension2()
                .type(DimensionType.ORGANIZATION)
                .end()
                .dimension3()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .agentSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.PAYMENT_TYPE)
                .end()
                .dimension3()
                .type(DimensionType.SALES_POINT)
                .end()
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller()
                .end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .segmentTariff()
                .segment()
                .end()
                .end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.INVOICE)
                .amount(210.0)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.CASH)
                .amount(220.0)
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Three transactions: the CASH client payment adds one to the two seen in test 3.
        assertEquals(3, transactions.size());

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        // The PAYMENT_TYPE dimension uses the vendor FOP's own type, read back from vendorFop, so
        // the expected value follows whatever the builder set there (INVOICE).
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, vendorFop.getType()), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(210)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(210)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        // Customer split: dimension1 null because customer slot 1 is not configured, dimension2
        // the client organization, dimension3 agencyAgent.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), debitTransactionSplit.getAmount());

        // Third posting: the CUSTOMER account that the sale debited is now on the credit side,
        // with AGENT on the debit side. The account pair is what tells this transaction apart from
        // the income/customer one found above.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.AGENT, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        assertEquals(bookingFile, transaction.getBooking());
        assertEquals(product.getUid(), transaction.getProductUid());
        // Dated by the client FOP's operation date, like the agent posting in test 2.
        assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertNull(creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Agent split dimension1 is PAYMENT_TYPE taken from the client FOP (CASH), since this
        // posting comes from the client payment and not from the vendor FOP.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, clientFop.getType()), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        // Dimension3 is SALES_POINT, expected to be TestBookingFileBuilder.agencySalesPoint;
        // dimension2 stays null because the agent settings skip that slot.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), debitTransactionSplit.getAmount());
    }

    // Checks that saving a booking file produces the expected finance transactions, splits,
    // accounts and dimension values.
    @Test
    public void testFinanceSaveBookingFile5() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier has ORGANIZATION in slot 1; customer has PAYMENT_TYPE in slot 1 and
        // CONTRACT_TYPE in slot 2; agent has only SALES_POINT in slot 2. No agent transaction is
        // checked here because both client FOPs pay MTD.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                    .end()
                .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.PAYMENT_TYPE)
                    .end()
                    .dimension2()
                        .type(DimensionType.CONTRACT_TYPE)
                    .end()
                .end()
                .agentSettings()
                    .enabled(true)
                    .dimension2()
                        .type(DimensionType.SALES_POINT)
                    .end()
                .end()
                .create();

        chartOfAccountsSettingsContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // Two air products linked both ways with setNextProduct and setPreviousProduct; the second
        // is built below with ProductStatus.REFUND.
        Product product01 = new Product();
        Product product02 = new Product();
        product01.setNextProduct(product02);
        product02.setPreviousProduct(product01);
        ProductFop product01VendorFop = new ProductFop();
        ProductFop product01ClientFop = new ProductFop();
        ProductFop product02VendorFop = new ProductFop();
        ProductFop product02ClientFop = new ProductFop();
        // product01 is a sale: vendor INVOICE 750, client MTD 775. product02 is a refund: vendor
        // INVOICE 740, client MTD 710. Each product gets its own segment tariff and its own FOPs,
        // and all four FOP objects are kept so their types can be read in the assertions.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller()
                .end()
                .reservation()
                    .airProduct(product01)
                        .rulesApplied(true)
                        .segmentTariff()
                            .segment()
                            .end()
                        .end()
                        .vendorContractRelation()
                            .fop(product01VendorFop)
                                .paymentType(PaymentType.INVOICE)
                                .amount(750.0)
                            .end()
                        .end()
                        .clientContractRelation()
                            .fop(product01ClientFop)
                                .paymentType(PaymentType.MTD)
                                .amount(775.0)
                            .end()
                        .end()
                    .end()
                    .airProduct(product02)
                        .rulesApplied(true)
                        .status(ProductStatus.REFUND)
                        .segmentTariff()
                            .segment()
                            .end()
                        .end()
                        .vendorContractRelation()
                            .fop(product02VendorFop)
                                .paymentType(PaymentType.INVOICE)
                                .amount(740.0)
                            .end()
                        .end()
                        .clientContractRelation()
                            .fop(product02ClientFop)
                                .paymentType(PaymentType.MTD)
                                .amount(710.0)
                            .end()
                        .end()
                    .end()
                .end()
                .create();

        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        // Four transactions: supplier/expense and income/customer for each product. The refund's
        // two carry negative amounts, which is how the refund argument of getTransaction separates
        // them from the sale's.
        Assert.assertEquals(4, transactions.size());

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // product01's uid with refund=false selects the sale posting; the same account pair for
        // product02 is taken further down with refund=true.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Supplier split of the sale: ORGANIZATION dimension blankOwner and amount 750.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(750)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(750)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(775)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The customer debit split carries the PAYMENT_TYPE of product01's client FOP in slot 1
        // and CONTRACT_TYPE CLIENT in slot 2, matching the two customer dimensions configured
        // above.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, product01ClientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(775)), debitTransactionSplit.getAmount());


        // For the refund product the same SUPPLIER and EXPENSE accounts are looked up again; no
        // separate refund account is expected.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // Last argument true: both splits must be negative. Historical stays false, so the refund
        // posting counts as a current one.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        Assert.assertEquals(product02.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        // Not historical: the refund posting is current, just with negated amounts.
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The refund's vendor amount 740 appears as -740 on the credit split; the split stays on
        // the credit side of SUPPLIER and only the sign marks the refund.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-740)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-740)), debitTransactionSplit.getAmount());


        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        Assert.assertEquals(product02.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // -710 on income, the refund's client amount negated. The sale's 775 and the refund's 710
        // stay in separate transactions; no netted amount is posted.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Dimensions come from product02's own client FOP, so the refund keeps the same customer
        // dimension layout as the sale.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, product02ClientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), debitTransactionSplit.getAmount());
    }

    /**
     * Exercises re-saving a booking file after its product and client payment were changed. Each saved
     * posting must be kept as a historical entry and offset by a negated copy, alongside fresh
     * postings.
     *
     * Runs in two phases. The first save must post exactly one supplier/expense and one
     * income/customer transaction. After the issue date and the client payment type change, the
     * second save must leave six: two current, two historical and two negated historical.
     */
    @Test
    public void testFinanceSaveBookingFile6() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // balancesDepth 5 and trackTransactionsChanges true; this is the only test here that turns
        // change tracking on. Supplier has no dimensions, customer has PAYMENT_TYPE in slot 1, and
        // agent accounting is disabled.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .balancesDepth(5)
                .trackTransactionsChanges(true)
                .supplierSettings()
                .enabled(true)
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1().type(DimensionType.PAYMENT_TYPE).end()
                .end()
                .agentSettings()
                .enabled(false)
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();

        TestModelContractBuilder modelContractBuilder = new TestModelContractBuilder();
        // Model contract with one rule for FOP targets: when the payment type equals CASH, the
        // actions FOP_AGENT_NOT_FILL and FOP_DATE_NOT_FILL apply, each with a null value.
        EntityContainer<ModelContract> modelContractContainer = modelContractBuilder
                .ruleSet()
                .rule()
                .target(Targets.FOPS)
                .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                .result(Actions.FOP_AGENT_NOT_FILL, null)
                .result(Actions.FOP_DATE_NOT_FILL, null)
                .end()
                .end()
                .create();
        EntityReference<ModelContract> modelContract = modelContractContainer.toReference();

        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // Client-type contract on the new model with the agency as supplier and the client as
        // customer, bound to the model contract above; it is attached to the booking's client
        // relation below.
        EntityContainer<Contract> contractContainer = contractBuilder
                .newModel(Boolean.TRUE)
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customerNewContract(TestBookingFileBuilder.client)
                .modelContract(modelContract)
                .create();
        EntityReference<Contract> contract = contractContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();

        // Both FOPs are built with oparationDate(null) and agent(null); the client relation also
        // carries generalData().contractData().contract(contract), which links the booking to the
        // contract and its CASH rule.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .segmentTariff().segment().end().end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.INVOICE)
                .amount(650.0)
                .oparationDate(null)
                .agent(null)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.CASH)
                .amount(550.0)
                .oparationDate(null)
                .agent(null)
                .end()
                .generalData()
                .contractData()
                .contract(contract)
                .end()
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();


        List<Transaction> transactions = getTransactions(bookingFile);
        // First save: two transactions, supplier/expense for 650 and income/customer for 550. The
        // CASH client FOP adds no payment posting here.
        Assert.assertEquals(2, transactions.size());

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Supplier settings define no dimensions in this test, and all three dimensions of the
        // supplier split are null.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // clientFop.getType() is still CASH here; after the change below the same call returns
        // MTD, which is why the old type is copied before the change.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                clientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), debitTransactionSplit.getAmount());



        // Copies of the values the change below overwrites. product and clientFop are changed in
        // place, so after the second save product.getIssueDate() and clientFop.getType() report
        // the new values, and the historical postings have to be compared against these copies.
        Date oldIssueDate = product.getIssueDate();
        PaymentType oldClientFopType = clientFop.getType();
        // A TestAirProductBuilder wrapped around the existing product, used only for its setter:
        // issueDate moves the product's issue date to 2010-01-02. create() is not called on this
        // builder.
        new TestAirProductBuilder(null, product, false)
                .issueDate("2010-01-02 00:00:00");
        // Likewise wraps the existing client FOP as a CLIENT-side FOP builder and switches its
        // payment type from CASH to MTD.
        new TestBookingFileBuilder.TestProductFopBuilder(null, clientFop, ContractType.CLIENT, false).
                paymentType(PaymentType.MTD);
        // Calling create() again on the same booking builder stores the booking a second time with
        // the changed product and FOP; the six-transaction state checked below comes from this
        // second save.
        bookingFileBuilder.create();
        bookingFile = bookingFileContainer.toReference();

        transactions = getTransactions(bookingFile);
        // With the first save's figures: historical +650 and +550, compensating -650 and -550, and
        // current +650 and +550. On each account the three add up to the current amount, for
        // example 650 - 650 + 650 = 650 on SUPPLIER.
        Assert.assertEquals(6, transactions.size());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=false, refund=false selects the current supplier posting, the only one of the
        // three supplier/expense postings that is not historical.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // product.getIssueDate() now returns 2010-01-02, so this checks that the current posting
        // carries the new date.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The amount is still 650; only the issue date and the client payment type changed.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // clientFop.getType() now returns MTD, so the current customer split carries the new
        // payment type in dimension1.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                clientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=true, refund=false: the posting from the first save, kept with positive
        // amounts.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The historical posting keeps the issue date saved before the change.
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The historical customer split keeps the old CASH payment type held in oldClientFopType.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                oldClientFopType), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=true, refund=true: the compensating posting, also marked historical but with
        // negated amounts.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, true);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // -650 offsets the historical +650 on the same account and date.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-650)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, true);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // -550, the client amount negated, on the income side of the compensating posting.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The compensating customer split uses the old payment type too, so it offsets the
        // historical split under the same dimension value.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                oldClientFopType), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-550)), debitTransactionSplit.getAmount());
    }

    /**
     * Checks opening balances from the balances-update task and what a later amount change does.
     * The issue date is eight days before now, the task runs with an operation date five days
     * before now, and then the amounts are raised and the booking is stored again.
     */
    @Test
    public void testFinanceSaveBookingFile7() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder=new TestChartOfAccountsSettingsBuilder();
        // balancesDepth 5 and no change tracking; supplier and customer each have ORGANIZATION in
        // slot 1, and agent accounting is disabled.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer=chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency)
                .balancesDepth(5)
                .trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .agentSettings().enabled(false).end()
                .create()
        ;
        chartOfAccountsSettingsContainer.toReference();
        // One "now" is captured and reused for both the issue date and the task's operation date,
        // so the gap between them is about three days (eight minus five, with the issue date's
        // time cleared) whenever the test runs.
        Date date=new Date();
        TestBookingFileBuilder bookingFileBuilder=new TestBookingFileBuilder();
        Product product=new Product();
        ProductFop vendorFop=new ProductFop();
        ProductFop clientFop=new ProductFop();
        // Eight days back with the time cleared by MiscUtil.clearTime, so the issue date carries
        // no time of day from the moment the test started.
        Date issueDate=MiscUtil.clearTime(MiscUtil.addDaysToDate(date,-8));
        // The booking builder takes the issue date as text; the pattern matches the literal
        // "2010-01-02 00:00:00" used in test 6.
        String issueDateString=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // Air product with that issue date; vendor MTD 555 and client MTD 595.
        EntityContainer<BookingFile> bookingFileContainer= bookingFileBuilder

                .traveller().end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .issueDate(issueDateString)
                .segmentTariff().segment().end().end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.MTD)
                .amount(555d)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.MTD)
                .amount(595d)
                .end()
                .end()
                .end()
                .end()
            .create();
        EntityReference<BookingFile> bookingFile=bookingFileContainer.toReference();
        List<Transaction> transactions=getTransactions(bookingFile);
        Assert.assertEquals(2,transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        Transaction transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        TransactionSplit creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),debitTransactionSplit.getAmount());

        // Opening balances are searched without an account filter, so this counts every
        // OpeningBalance in storage; zero is expected because the balances-update task has not run
        // yet.
        List<OpeningBalance> balances=getBalances(null);
        Assert.assertEquals(0,balances.size());

        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement=chartOfAccountsElements.get(0);
        // checkBalance(account, credit, debit): the supplier account has 555 on the credit side
        // and 0 on the debit side, its single credit split.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(555),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Expense mirrors supplier: 0 credit and 555 debit.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(555));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Income has 595 on the credit side.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(595),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Customer has 595 on the debit side; across the four accounts, credit totals and debit
        // totals are both 1150 (555 + 595).
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(595));

        // run the balances update task with an operation date five days back
        HashMap<String,Object> data=new HashMap<>();
        // The task reads its inputs from this map, keyed by the names of the context-key enums;
        // the callback and configuration fields of this class are passed here.
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(),callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        // Operation date five days before now, which is later than the issue date eight days back.
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(),MiscUtil.addDaysToDate(date,-5));
        // Runs the "finance:balances-update" request-reply adapter synchronously, so its opening
        // balances exist before the next lines read them.
        IntegrationBusFacade.get().
                 getRequestReplyAdapter("finance:balances-update")
                 .processSync(data);

        transactions=getTransactions(bookingFile);
        // The task does not change transactions: still two, with the same amounts and dates as
        // before it ran.
        Assert.assertEquals(2,transactions.size());
        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),debitTransactionSplit.getAmount());

        balances=getBalances(null);
        // Six opening balances exist after the task; the account totals below are the same as
        // before it ran.
        Assert.assertEquals(6,balances.size());

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Totals after the task match those before it, starting with 555 credit on supplier.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(555),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(555));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(595),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(595));

        // These builders wrap the existing FOP objects so their amounts can be changed in place
        // before the booking is stored again.
        TestBookingFileBuilder.TestProductFopBuilder clientFopBuilder=new TestBookingFileBuilder.TestProductFopBuilder (null,clientFop, ContractType.CLIENT,false);
        TestBookingFileBuilder.TestProductFopBuilder vendorFopBuilder=new TestBookingFileBuilder.TestProductFopBuilder (null,vendorFop, ContractType.CLIENT,false);
        // Vendor 555 becomes 590 and client 595 becomes 615; the issue date is left as it was.
        vendorFopBuilder.amount(590d);
        clientFopBuilder.amount(615d);

        // Second save after the balances update. The assertions expect six transactions even
        // though trackTransactionsChanges is false in these settings.
        bookingFileBuilder.create();
        bookingFile=bookingFileContainer.toReference();

        transactions=getTransactions(bookingFile);
        Assert.assertEquals(6,transactions.size());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The current supplier posting carries the new vendor amount, 590.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(615)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(615)),debitTransactionSplit.getAmount());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // Historical supplier posting: the original 555, with historical=true.
        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        // Dated by product.getIssueDate(), which this test never changes, so the historical and
        // current postings share one date here, unlike test 6.
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 555, the amount from the first save.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),debitTransactionSplit.getAmount());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // Compensating supplier posting: historical and with negated amounts.
        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // -555 on the supplier credit cancels the historical +555.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-555)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-555)),debitTransactionSplit.getAmount());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-595)),debitTransactionSplit.getAmount());

        // Still six opening balances after the second save, the same count as right after the task
        // ran.
        balances=getBalances(null);
        Assert.assertEquals(6,balances.size());

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Supplier credit total 590: 555 historical, -555 compensating and 590 current add up to
        // 590.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(590),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Expense debit total: 555 - 555 + 590 = 590.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(590));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Income credit total: 595 - 595 + 615 = 615.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(615),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Customer debit total: 595 - 595 + 615 = 615.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(615));

    }

	
	/**
	 * Like test 7, but the second save also moves the issue date from seven days back to two days
	 * back, across the five-day operation date of the task, and a third save then raises the
	 * amounts again without moving the date. The historical and compensating postings from the
	 * second save are expected to survive the third save unchanged.
	 */
	@Test
    public void testFinanceSaveBookingFile8() throws Exception {
        // создаём настройки бух. учёта
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same settings as test 7: balancesDepth 5, no change tracking, ORGANIZATION in slot 1 of
        // supplier and customer, agent disabled.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .agentSettings().enabled(false).end().create();
        chartOfAccountsSettingsContainer.toReference();
        // создаём бронь
        Date date = new Date();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Seven days back with the time cleared; the task below uses five days back, so this first
        // issue date is earlier than the task's operation date.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
        String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // Vendor MTD 320 and client MTD 410 on a single air product with the issue date above.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end().reservation().airProduct(product)
                .rulesApplied(true).issueDate(issueDateString).segmentTariff().segment().end().end().vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(320d).end().end().clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(410d).end().end().end().end().create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        // 1. проверяем транзакции
        List<Transaction> transactions = getTransactions(bookingFile);
        // 2l is a long literal; assertEquals(long, long) is chosen and the int size is widened to
        // long.
        Assert.assertEquals(2l, transactions.size());
        // 1.1. проверяем проводку с датой выписки
        // 1.1.1. поставщик
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), debitTransactionSplit.getAmount());
        // 1.1.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), debitTransactionSplit.getAmount());
        // 2. проверяем балансы
        // 2.1. проверяем отсутстие бэклога
        List<OpeningBalance> balances = getBalances(null);
        // No opening balances yet; they appear only after the task runs.
        Assert.assertEquals(0, balances.size());
        // 2.2. проверяем текущие балансы
        // 2.2.1. поставщик
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(320), BigDecimal.valueOf(0));
        // 2.2.2. непосредственно расходы
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(320));
        // 2.2.3. непосредственно клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(410), BigDecimal.valueOf(0));
        // 2.2.4. клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(410));
        // обеливаем даты
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        // Five days back: after the original issue date (seven days back) and before the new one
        // set later (two days back).
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
        // 3. проверяем транзакции
        transactions = getTransactions(bookingFile);
        Assert.assertEquals(2l, transactions.size());
        // 3.1. проверяем проводку с датой выписки
        // 3.1.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), debitTransactionSplit.getAmount());
        // 3.1.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), debitTransactionSplit.getAmount());
        // 4. проверяем балансы
        // 4.1. проверяем бэклог
        balances = getBalances(null);
        // Six opening balances after the task, as in test 7.
        Assert.assertEquals(6, balances.size());
        // 4.2. проверяем текущие балансы
        // 4.2.1. поставщик
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(320), BigDecimal.valueOf(0));
        // 4.2.2. расходы
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(320));
        // 4.2.3. непосредственно клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(410), BigDecimal.valueOf(0));
        // 4.2.4. клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(410));
        // меняем дату выписки и суммы
        TestAirProductBuilder productBuilder = new TestAirProductBuilder(null, product, false);
        // Builders around the existing product and both FOP objects; each setter call below
        // changes those objects in place.
        TestBookingFileBuilder.TestProductFopBuilder clientFopBuilder = new TestBookingFileBuilder.TestProductFopBuilder(null, clientFop, ContractType.CLIENT, false);
        TestBookingFileBuilder.TestProductFopBuilder vendorFopBuilder = new TestBookingFileBuilder.TestProductFopBuilder(null, vendorFop, ContractType.CLIENT, false);
        // The original issue date is copied because issueDate is reassigned on the next line and
        // the product itself is changed in place.
        Date oldIssueDate = issueDate;
        // Two days back, which is later than the five-day operation date the task used.
        issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        productBuilder.issueDate(issueDateString);
        vendorFopBuilder.amount(375d);
        clientFopBuilder.amount(450d);
        // Second save with the new issue date and the amounts 375 and 450.
        bookingFileBuilder.create();
        bookingFile = bookingFileContainer.toReference();
        // 5. проверяем текущие транзакции
        transactions = getTransactions(bookingFile);
        // Six transactions: current, historical and compensating postings for the supplier side
        // and for the client side.
        Assert.assertEquals(6l, transactions.size());
        // 5.1.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // product.getIssueDate() returns the new date here, so the current posting is dated two
        // days back.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 375, the new vendor amount.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(375)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(375)), debitTransactionSplit.getAmount());
        // 5.1.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(450)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(450)), debitTransactionSplit.getAmount());
        // 5.3. исторические
        // 5.3.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The historical posting keeps the original date, seven days back.
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // And the original amount, 320.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), debitTransactionSplit.getAmount());
        // 5.3.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), debitTransactionSplit.getAmount());
        // 5.4. компенсационные
        // 5.4.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // -320 at the original date cancels the historical 320 on that date.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-320)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-320)), debitTransactionSplit.getAmount());
        // 5.4.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-410)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-410)), debitTransactionSplit.getAmount());
        // 6. проверяем балансы
        // 6.1. проверяем бэклог
        balances = getBalances(null);
        Assert.assertEquals(6, balances.size());
        // 6.2. проверяем текущие балансы
        // 6.2.1. поставщик
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Supplier credit total: 320 - 320 + 375 = 375.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(375), BigDecimal.valueOf(0));
        // 6.2.2. расходы
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(375));
        // 6.2.3. непосредственно клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(450), BigDecimal.valueOf(0));
        // 6.2.4. клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(450));
        // увеличиваем сумму
        vendorFopBuilder.amount(720d);
        // Third change, amounts only: vendor 375 becomes 720 and client 450 becomes 825; the issue
        // date stays two days back.
        clientFopBuilder.amount(825d);
        // Third save. The count stays at six: the historical and compensating postings from the
        // second save remain, and only the current ones take the new amounts.
        bookingFileBuilder.create();
        bookingFile = bookingFileContainer.toReference();
        // 7.1. проверяем текущие транзакции
        transactions = getTransactions(bookingFile);
        Assert.assertEquals(6l, transactions.size());
        // 7.1.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The current posting still has the date set for the second save.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 720, the newest vendor amount.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), debitTransactionSplit.getAmount());
        // 7.1.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(825)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(825)), debitTransactionSplit.getAmount());
        // 7.2. проверяем исторические
        // 7.2.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // This historical posting is still the one from the first save: original date and 320, not
        // the 375 of the second save.
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(320)), debitTransactionSplit.getAmount());
        // 7.2.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), debitTransactionSplit.getAmount());
        // 7.3. проверяем компенсационные
        // 7.3.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The compensating posting is still -320.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-320)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-320)), debitTransactionSplit.getAmount());
        // 7.3.2. клиент
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-410)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-410)), debitTransactionSplit.getAmount());
        // 8. проверяем балансы
        // 8.1. проверяем бэклог
        balances = getBalances(null);
        Assert.assertEquals(6, balances.size());
        // 8.2. проверяем текущие балансы
        // 8.2.1. поставщик
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Supplier credit total: 320 - 320 + 720 = 720.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(720), BigDecimal.valueOf(0));
        // 8.2.2. непосредственно расходы
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Expense debit total: 320 - 320 + 720 = 720.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(720));
        // 8.2.3. непосредственно клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Income credit total: 410 - 410 + 825 = 825.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(825), BigDecimal.valueOf(0));
        // 8.2.4. клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Customer debit total: 410 - 410 + 825 = 825.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(825));
	}
	

    /**
     * Checks the two transactions created when a hotel reservation is saved under a chart-of-accounts
     * setup where supplier, customer and agent accounting are all enabled with their own dimension
     * layouts.
     *
     * Stays null for the whole test, so every account lookup below passes a null currency to
     * getChartOfAccountsElements.
     */


    @Test
    public void testFinanceSaveBookingFile9() throws Exception {
        // настраиваем контекст
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier settings set only dimension2 (AGENT); customer sets dimension1 CONTRACT_TYPE
        // and dimension2 ORGANIZATION; agent sets dimension1 AGENT.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension2().type(DimensionType.AGENT).end()
                .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1().type(DimensionType.CONTRACT_TYPE).end()
                    .dimension2().type(DimensionType.ORGANIZATION).end()
                .end()
                .agentSettings()
                    .enabled(true)
                    .dimension1().type(DimensionType.AGENT).end()
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        // --конец строим контекст

        // создаем бронь
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // A hotel product with hotel FOPs instead of the air classes; the builder chain for it has
        // no segment tariff.
        HotelProduct product = new HotelProduct();
        HotelProductFop vendorFop = new HotelProductFop();

        HotelProductFop clientFop = new HotelProductFop();
        // unholdDate(null) leaves the product without an unhold date; test 10 builds the same kind
        // of product without this call and expects six transactions instead of two.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller()
                .end()
                .reservation()
                    .hotelProduct(product)
                    .rulesApplied(true)
                    .unholdDate(null)
                    .vendorContractRelation()
                        .fop(vendorFop)
                        .paymentType(PaymentType.MTD)
                        .amount(340.)
                    .end()
                    .end()
                    .clientContractRelation()
                        .fop(clientFop)
                        .paymentType(PaymentType.MTD)
                        .amount(510.)
                    .end()
                    .end()
                .end()
                .end()
                .create();

        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        // проверяем транзакции у созданной брони
        List<Transaction> transactions = getTransactions(bookingFile);
        // Two transactions, one per side, each posting into a hold-service account.
        Assert.assertEquals(2, transactions.size());

        // --проверяем транзакцию по поставщику
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        // The debit side is SUPPLIER_HOLD_SERVICE rather than the EXPENSE account used in the air
        // tests.
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        // ----проверяем транзакционную проводку по кредиту со счета
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        // Supplier dimension2 is AGENT, expected to hold agencyAgent; dimension1 stays null
        // because supplier slot 1 is not configured.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(340L)), creditTransactionSplit.getAmount());

        // --проверяем транзакционную проводку по дебету со счета
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        // The SUPPLIER_HOLD_SERVICE split carries the same AGENT dimension as the supplier split,
        // whereas the EXPENSE splits in the air tests carry none.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(340L)), debitTransactionSplit.getAmount());


        // --проверяем транзакцию по клиенту
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
        // The client side credits CUSTOMER_HOLD_SERVICE and debits CUSTOMER; INCOME does not
        // appear.
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        // ----проверяем транзакционную проводку по кредиту со счета
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The hold-service credit split carries the customer dimensions: CONTRACT_TYPE CLIENT in
        // slot 1 and the client organization in slot 2.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(510L)), creditTransactionSplit.getAmount());

        // --проверяем транзакционную проводку по дебету со счета
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(510L)), debitTransactionSplit.getAmount());
    }

    /**
     * Checks the accounting transactions generated when a booking file with one hotel product is
     * saved, under chart-of-accounts settings that enable supplier, customer and agent accounts. The
     * setup produces six transactions, grouped as three pairs for the vendor side and three pairs for
     * the client side.
     *
	 * Passed as the currency filter for every chart-of-accounts lookup below, and it stays null
	 * throughout the test.
	 */



	@Test
	public void testFinanceSaveBookingFile10() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Uses the statically imported agency, client, agencyAgent and agencySalesPoint, the same
		// TestBookingFileBuilder fields named in full elsewhere. Supplier: CONTRACT_TYPE and
		// SALES_POINT in slots 1 and 2; customer: ORGANIZATION in slot 1 and AGENT in slot 3;
		// agent: AGENT in slot 1.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(agency).trackTransactionsChanges(false)
				.supplierSettings()
				.enabled(true)
				.dimension1().type(DimensionType.CONTRACT_TYPE).end()
				.dimension2().type(DimensionType.SALES_POINT).end()
				.end()
				.customerSettings()
				.enabled(true)
				.dimension1().type(DimensionType.ORGANIZATION).end()
				.dimension3().type(DimensionType.AGENT).end()
				.end()
				.agentSettings()
				.enabled(true)
				.dimension1().type(DimensionType.AGENT).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();
		
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		HotelProduct product = new HotelProduct();
		HotelProductFop vendorFop = new HotelProductFop();
		HotelProductFop clientFop = new HotelProductFop();
		
		// Hotel product built without unholdDate(null); vendor MTD 720 and client MTD 815, passed
		// as int literals.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
				.traveller().end()
				.reservation().hotelProduct(product).rulesApplied(true)
					.vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(720).end().end()
					.clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(815).end().end()
					.end().end().create();
		EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
		
		List<Transaction> transactions = getTransactions(bookingFile);
		// Six transactions, three per side: into the hold account at the issue date, a negated
		// hold posting at the unhold date, and the final posting at the unhold date.
		Assert.assertEquals(6, transactions.size());
		
		List<EntityReference<ChartOfAccountsElement>> 
				creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER, currency),
				debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		EntityReference<ChartOfAccountsElement>
				creditChartOfAccountsElement = creditChartOfAccountsElements.get(0),
				debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
				
		// The twelve-argument getTransaction with every dimension filter null matches the same way
		// as the six-argument one; dimensions are then checked with explicit assertions.
		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		// The hold posting is dated by the issue date.
		Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Supplier dimension1 is CONTRACT_TYPE VENDOR and dimension2 is SALES_POINT; both
		// hold-side splits carry them.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), creditTransactionSplit.getAmount());
		
		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), debitTransactionSplit.getAmount());
		
		
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
				
		// Same account pair with refund=true: the negated hold posting.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		// Dated by the product's unhold date, not its issue date.
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		// -720 takes the earlier +720 back off the hold accounts.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-720)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-720)), debitTransactionSplit.getAmount());
		
		// Final supplier posting: SUPPLIER credit against EXPENSE debit.
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.SUPPLIER, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
				
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());

		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, agencySalesPoint), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The EXPENSE split has no dimensions, while the SUPPLIER credit split in the same
		// transaction keeps both of its.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(720)), debitTransactionSplit.getAmount());
		
		// Client side: CUSTOMER_HOLD_SERVICE credit against CUSTOMER debit.
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
		// Lookup with null dimension filters; this result replaces the one from the line above and
		// is the one asserted below.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		// The client hold posting is dated by the issue date.
		Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Customer dimensions on both splits: ORGANIZATION client in slot 1, AGENT agencyAgent in
		// slot 3, slot 2 null.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), debitTransactionSplit.getAmount());
		
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
		// Negated client hold posting, selected with refund=true.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		// Dated by the unhold date.
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-815)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-815)), debitTransactionSplit.getAmount());
		
		// Final client posting: INCOME credit against CUSTOMER debit, 815 at the unhold date.
		creditChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.INCOME, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getUnholdDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());
		
		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The INCOME split has no dimensions.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), creditTransactionSplit.getAmount());
		
		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, client), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(815)), debitTransactionSplit.getAmount());
	}

    /**
     * Checks the ledger entries written when a booking file with two linked hotel products is saved,
     * under a chart of accounts that has supplier, customer and agent settings enabled. Every expected
     * transaction is found by its credit account, debit account, product uid and final flag, and each
     * must carry exactly one credit and one debit split of equal amount.
     *
     * Stays null for the whole test. Every account lookup passes this same value, so each lookup
     * of a given element type must return exactly one account.
     */

    @Test
    public void testFinanceSaveBookingFile11() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier: ORGANIZATION in slot 1, AGENT in slot 2. Customer: CONTRACT_TYPE in slot 2,
        // ORGANIZATION in slot 3. Agent: AGENT in slot 1.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension2()
                .type(DimensionType.CONTRACT_TYPE)
                .end()
                .dimension3()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .agentSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        HotelProduct product01 = new HotelProduct();
        HotelProduct product02 = new HotelProduct();
        // product02 is linked as the follow-up of product01 and is built below as a refund; both
        // are hotel products.
        product01.setNextProduct(product02);
        product02.setPreviousProduct(product01);
        HotelProductFop product01VendorFop = new HotelProductFop();
        HotelProductFop product01ClientFop = new HotelProductFop();
        HotelProductFop product02VendorFop = new HotelProductFop();
        HotelProductFop product02ClientFop = new HotelProductFop();
        // All four FOPs pay by INVOICE: product01 has 770 vendor and 805 client, product02 has 750
        // vendor and 790 client.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller()
                .end()
                .reservation()
                .hotelProduct(product01)
                .rulesApplied(true)
                .vendorContractRelation()
                .fop(product01VendorFop)
                .paymentType(PaymentType.INVOICE)
                .amount(770d)
                .end()
                .end()
                .clientContractRelation()
                .fop(product01ClientFop)
                .paymentType(PaymentType.INVOICE)
                .amount(805d)
                .end()
                .end()
                .end()
                .hotelProduct(product02)
                .rulesApplied(true)
                .status(ProductStatus.REFUND)
                .vendorContractRelation()
                .fop(product02VendorFop)
                .paymentType(PaymentType.INVOICE)
                .amount(750d)
                .end()
                .end()
                .clientContractRelation()
                .fop(product02ClientFop)
                .paymentType(PaymentType.INVOICE)
                .amount(790d)
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Ten transactions: seven for product01 (hold, negated hold and final on each side, plus a
        // bank posting) and three for product02 (final supplier, final client and bank, all
        // negative), so 7 + 3 = 10.
        Assert.assertEquals(10, transactions.size());

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // product01's supplier hold posting at the issue date, +770.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(770L)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(770L)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Negated hold posting for product01 at its unhold date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getUnholdDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-770L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-770L)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Final supplier posting for product01: SUPPLIER credit against EXPENSE debit, 770 at the
        // unhold date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getUnholdDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(770L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The EXPENSE split carries no dimensions.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(770L)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // product02, the refund, has only this final supplier posting on the vendor side, with
        // negated amounts; no hold postings are counted for it.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        Assert.assertEquals(product02.getUnholdDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // -750, the refund's vendor amount negated.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-750L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-750L)), debitTransactionSplit.getAmount());

        // product01's client hold posting: CUSTOMER_HOLD_SERVICE credit against CUSTOMER debit,
        // 805 at the issue date.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(805L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(805L)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Negated client hold posting for product01 at the unhold date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getUnholdDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-805L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-805L)), debitTransactionSplit.getAmount());

        // Final client posting for product01: INCOME credit against CUSTOMER debit, 805 at the
        // unhold date.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        Assert.assertEquals(product01.getUnholdDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(805L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(805L)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // product02's final client posting, -790 at its unhold date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        Assert.assertEquals(product02.getUnholdDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-790L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-790L)), debitTransactionSplit.getAmount());

        // The INVOICE client payment shows up as CUSTOMER credit against BANK debit; these are the
        // only BANK lookups in this class.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        // Dated by the client FOP's operation date.
        Assert.assertEquals(product01ClientFop.getOperationDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(805L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(805L)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // product02's bank posting, with negated amounts.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        Assert.assertEquals(product02ClientFop.getOperationDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-790L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-790L)), debitTransactionSplit.getAmount());

    }

    /**
     * Commission postings. Supplier and customer are enabled with two dimensions each and agent
     * accounting is off. Both contract relations carry a commission with category "commission" and
     * operation SELL, 160 on the vendor side and 110 on the client side, so four transactions are
     * expected: the two usual ones plus one commission transaction per side.
     */
    @Test
    public void testFinanceSaveBookingFile12() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .dimension2()
                .type(DimensionType.CONTRACT_TYPE)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.AGENT)
                .end()
                .dimension3()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .agentSettings()
                .enabled(false)
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();
        // Creates the commission category dictionary entry, with code and translation both
        // "commission".
        TestCommissionCategoryBuilder commissionCategoryBuilder = new TestCommissionCategoryBuilder();
        DictionaryReference<CommissionCategory> commissionCategory = commissionCategoryBuilder
                .code("commission")
                .translation("commission")
                .create();
        // Commission properties shared by both commissions: display name, the category above and
        // Operation.SELL.
        TestCommissionPropertiesBuilder commissionPropertiesBuilder = new TestCommissionPropertiesBuilder();
        EntityContainer<CommissionProperties> commissionPropertiesContainer = commissionPropertiesBuilder
                .displayName("commission")
                .category(commissionCategory)
                .operation(Operation.SELL)
                .create();
        EntityReference<CommissionProperties> commissionProperties = commissionPropertiesContainer.toReference();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        Commission vendorCommission = new Commission();
        Commission clientCommission = new Commission();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // Each relation gets a commission (amount and equivalentAmount equal) before its FOP:
        // vendor 160 and 490 MTD, client 110 and 500 MTD.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller()
                .end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .segmentTariff()
                .segment()
                .end()
                .end()
                .rulesApplied(true)
                .vendorContractRelation()
                .commission(vendorCommission)
                .amount(160.0)
                .equivalentAmount(160.0)
                .properties(commissionProperties)
                .end()
                .fop(vendorFop)
                .paymentType(PaymentType.MTD)
                .amount(490.0)
                .end()
                .end()
                .clientContractRelation()
                .commission(clientCommission)
                .amount(110.0)
                .equivalentAmount(110.0)
                .properties(commissionProperties)
                .end()
                .fop(clientFop)
                .paymentType(PaymentType.MTD)
                .amount(500.0)
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        List<Transaction> transactions = getTransactions(bookingFile);
        // Four transactions: supplier/expense 490, income/customer 500, and commission postings of
        // 160 and 110.
        assertEquals(4, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        // Supplier dimensions: ORGANIZATION blankOwner in slot 1 and CONTRACT_TYPE VENDOR in slot
        // 2.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Customer dimensions: AGENT in slot 1, nothing in slot 2, ORGANIZATION client in slot 3.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), debitTransactionSplit.getAmount());
        // Vendor commission: INCOME_COMMISSION credit against SUPPLIER_COMMISSION debit.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME_COMMISSION, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_COMMISSION, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(160)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The SUPPLIER_COMMISSION debit split carries the same dimensions as the SUPPLIER split:
        // blankOwner and VENDOR.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(160)), debitTransactionSplit.getAmount());
        // Client commission: CUSTOMER_COMMISSION credit against EXPENSE_COMMISSION debit. Here the
        // counterparty account is on the credit side, while the vendor commission puts its
        // counterparty account on the debit side.
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_COMMISSION, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE_COMMISSION, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        assertNotNull(transaction);
        assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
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
        // The CUSTOMER_COMMISSION credit split carries the customer dimensions: agencyAgent in
        // slot 1 and the client in slot 3.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(110)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        // 110, the client commission amount.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(110)), debitTransactionSplit.getAmount());
    }

    /**
     * Settings for three organizations: blankOwner, agency and client. One booking then yields
     * four transactions across three owners: blankOwner books selling to the agency, the agency
     * books buying from blankOwner and selling to the client, and the client books buying from the
     * agency.
     */
    @Test
    public void testFinanceSaveBookingFile13() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // blankOwner's settings: supplier and customer by ORGANIZATION; agent accounting disabled,
        // though dimension1 AGENT is still declared.
        EntityContainer<ChartOfAccountsSettings> vendorChartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.blankOwner)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .agentSettings()
                .enabled(false)
                .dimension1()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .create();
        EntityReference<ChartOfAccountsSettings> vendorChartOfAccountsSettings = vendorChartOfAccountsSettingsContainer.toReference();
        chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The agency's settings, with agent accounting enabled.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .agentSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .create();
        EntityReference<ChartOfAccountsSettings> agencyChartOfAccountsSettings = agencyChartOfAccountsSettingsContainer.toReference();
        chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The client's settings, the same as the agency's.
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.client)
                .trackTransactionsChanges(false)
                .supplierSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.ORGANIZATION)
                .end()
                .end()
                .agentSettings()
                .enabled(true)
                .dimension1()
                .type(DimensionType.AGENT)
                .end()
                .end()
                .create();
        EntityReference<ChartOfAccountsSettings> clientChartOfAccountsSettings = clientChartOfAccountsSettingsContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();

        // Vendor INVOICE 3400 and client MTD 3700.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
                .traveller().end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .segmentTariff()
                .segment().end()
                .end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.INVOICE)
                .amount(3400)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.MTD)
                .amount(3700)
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        // Four transactions: one in blankOwner's books, two in the agency's and one in the
        // client's.
        Assert.assertEquals(4, transactions.size());

        // транзакции для blankOwner

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.blankOwner, ChartOfAccountsElementType.INCOME, currency);
        // blankOwner's accounts: it records the vendor amount as income with the agency as its
        // customer.
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.blankOwner, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        // Owned by blankOwner, not the agency.
        Assert.assertEquals(TestBookingFileBuilder.blankOwner, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The customer dimension in blankOwner's books is the agency.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)), debitTransactionSplit.getAmount());

        // транзакции для agency

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        // The agency's purchase side: supplier/expense with blankOwner as the supplier dimension.
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3700)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The agency's customer dimension is the client.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3700)), debitTransactionSplit.getAmount());

        // транзакции для client

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
        // The client's books: SUPPLIER credit against EXPENSE debit for 3700.
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        // Owned by the client.
        Assert.assertEquals(TestBookingFileBuilder.client, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The client's supplier dimension is the agency.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3700)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3700)), debitTransactionSplit.getAmount());
    }

    /**
     * Asserts an account's credit and debit totals. FinanceHelper.calculateBalance is called twice
     * with identical arguments except the last boolean, true for the credit side and false for the
     * debit side. compareTo == 0 is used instead of equals because BigDecimal.equals also compares
     * scale, so 590 and 590.00 would not be equal.
     */
    private void checkBalance(EntityReference<ChartOfAccountsElement> chartOfAccountsElement, BigDecimal credit, BigDecimal debit) throws Exception {
        Assert.assertTrue(credit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true, Collections.emptyMap(), true)) == 0);
        Assert.assertTrue(debit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true, Collections.emptyMap(), false)) == 0);
    }

    /**
     * Lists the distinct transactions of a booking: it searches TransactionSplitIndex for entries
     * whose bookingUid is set, narrowed to the given booking when one is passed, resolves each
     * entry's source to its Transaction and keeps the first occurrence of each. With a null
     * booking it returns transactions of every booking in storage. Order follows the search
     * results.
     */
    private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
        List<Transaction> transactions = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // The not-null criterion keeps splits without a booking out even when no booking filter is
        // added below.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
        if (bookingFile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
        }
        // Each transaction has one index entry per split, so a two-split transaction appears twice
        // in this list.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // Index entries whose source does not resolve are skipped instead of failing.
            if (transactionContainer != null) {
                Transaction transaction = transactionContainer.getEntity();
                // contains relies on Transaction.equals; without this check each two-split
                // transaction would be listed twice and every count assertion would double, for
                // example 4 instead of 2.
                if (!transactions.contains(transaction)) {
                    transactions.add(transaction);
                }
            }
        }
        return transactions;
    }

    /**
     * Looks up chart-of-accounts elements by organization, element type and currency, adding each
     * criterion only when its argument is non-null, and returns the distinct element references in
     * search order. The tests assert the size is 1 before calling get(0).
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
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
            // One element can have several index entries; contains on the reference keeps a single
            // copy.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }
        return chartOfAccountsElements;
    }

	/**
	 * Returns the first transaction in list order with the same product uid by TextUtil.isSame,
	 * the requested historical flag, a credit split on the credit account and a debit split on the
	 * debit account, both negative when refund is true and both zero or positive when false.
	 * Example: with a historical +650 and a compensating -650 on SUPPLIER/EXPENSE, (true, false)
	 * picks the first and (true, true) the second.
	 */
	private Transaction getTransaction(List<Transaction> transactions,EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
			EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String productUid, boolean historical, boolean refund) {
		// A transaction lacking either account gets a null split here and then fails the match
		// through the null checks below.
		for(Transaction transaction:transactions){
			TransactionSplit creditTransactionSplit = getTransactionSplit(transaction,creditChartOfAccountsElement,true);
			TransactionSplit debitTransactionSplit = getTransactionSplit(transaction,debitChartOfAccountsElement,false);
			// The null checks come before getAmount() in the && chain, so a missing split ends
			// evaluation before it is dereferenced. A zero amount counts as not refund.
			if(TextUtil.isSame(transaction.getProductUid(),productUid)&&(transaction.isHistorical()==historical)
					&&(creditTransactionSplit!=null) && ((creditTransactionSplit.getAmount()<0)==refund)&& (debitTransactionSplit!=null)&&((debitTransactionSplit.getAmount()<0)==refund)){
				return transaction;
			}
		}
		// No match gives null, which the callers' assertNotNull turns into a failure.
		return null;
	}
	/**
	 * Same matching as the six-argument version plus up to six dimension filters. A null filter
	 * accepts any value, including a null dimension, so it cannot require an empty slot; non-null
	 * filters are compared with MiscUtil.equals. Every call in this class passes six nulls.
	 */
	private Transaction getTransaction(List<Transaction> transactions,EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
			EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, Object creditDimension1Value, Object creditDimension2Value, Object creditDimension3Value, Object debitDimension1Value, Object debitDimension2Value, Object debitDimension3Value, String productUid, boolean historical, boolean refund) {
		for(Transaction transaction:transactions){
			TransactionSplit creditTransactionSplit = getTransactionSplit(transaction,creditChartOfAccountsElement,true);
			TransactionSplit debitTransactionSplit = getTransactionSplit(transaction,debitChartOfAccountsElement,false);
			if(TextUtil.isSame(transaction.getProductUid(),productUid)&&(transaction.isHistorical()==historical)
					&&(creditTransactionSplit!=null) && ((creditTransactionSplit.getAmount()<0)==refund)
					&&((creditDimension1Value==null)||(MiscUtil.equals(creditDimension1Value,creditTransactionSplit.getDimension1())))
							&&((creditDimension2Value==null)||(MiscUtil.equals(creditDimension2Value,creditTransactionSplit.getDimension2())))
					&&((creditDimension3Value==null)||(MiscUtil.equals(creditDimension3Value,creditTransactionSplit.getDimension3())))
			&& (debitTransactionSplit!=null)&&((debitTransactionSplit.getAmount()<0)==refund)
			&&((debitDimension1Value==null)||(MiscUtil.equals(debitDimension1Value,debitTransactionSplit.getDimension1())))
			&&((debitDimension2Value==null)||(MiscUtil.equals(debitDimension2Value,debitTransactionSplit.getDimension2())))
			&&((debitDimension3Value==null)||(MiscUtil.equals(debitDimension3Value,debitTransactionSplit.getDimension3())))){
				return transaction;
			}
		}
		return null;
	}
	/**
	 * Returns the first split of the transaction on the given account with the given credit flag,
	 * or null. If a transaction had two splits on the same account and side, only the first would
	 * be seen.
	 */
	private TransactionSplit getTransactionSplit(Transaction transaction,EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
		for(TransactionSplit transactionSplit:transaction.getSplits()){
			if((credit==transactionSplit.isCredit())&&(MiscUtil.equals(transactionSplit.getAccount(),chartOfAccountsElement))){
				return transactionSplit;
			}
		}
		return null;
	}
	/**
	 * Searches OpeningBalance in AssetsStorage, not EntityStorage, filtered by account uid only
	 * when an account is given; every call in this class passes null to count all opening
	 * balances.
	 */
	private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {
		SearchQuery query = new SearchQuery();
		if(chartOfAccountsElement!=null){
			query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
		}
		return AssetsStorage.get().search(OpeningBalance.class, query).getData();
	}
	protected boolean isUseNoSchemeTestStorage() {
		return false;
	}
	/**
	 * Starts from the base list and adds ibus-finance-test.xml, looked up through
	 * FinanceUpdateBalancesTest rather than this class, so the file has to be reachable from that
	 * class's location.
	 */
	@Override
	protected List<URL> collectIntegrationBusDescriptions() {
		List<URL> result = super.collectIntegrationBusDescriptions();
        result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
		return result;
	}

}
