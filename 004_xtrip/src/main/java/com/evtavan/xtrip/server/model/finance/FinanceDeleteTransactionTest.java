/*
 * Integration tests that create a finance transaction through the integration bus, check its
 * splits and account balances, then delete it with the "finance:delete-transaction" request and
 * check what is left. The first test deletes without any balances update: the transaction
 * disappears and both account balances return to zero. The second test runs
 * "finance:balances-update" for a date after the transaction's issue date before deleting. After
 * that, the original stays as a historical transaction and a negated refund copy is added, so the
 * accounts still net to zero. Private helpers search EntityStorage indexes for transactions and
 * chart-of-accounts elements, search AssetsStorage for opening balances, and use
 * FinanceHelper.calculateBalance for totals.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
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
import com.evtavan.xtrip.common.model.finance.StandardTransactionActions;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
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
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Both tests depend on initialize having configured the agency and resolved the currency. Each
 * test then builds its own chart-of-accounts settings for the agency before creating any
 * transaction.
 */
public class FinanceDeleteTransactionTest extends FinanceTestBase {

    /**
     * Callback for the balances update task. It never asks the task to stop and discards progress
     * and events, so the synchronous request in the second test runs to the end without reporting
     * anything.
     */
    private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {

        @Override
        public boolean isToBeStopped() {
            return false;
        }

        @Override
        public void updateProgress(byte progress) {
        }

        @Override
        public void addEvent(String eventId, Message description) {
        }
    };

    /**
     * Default task configuration, passed unchanged as the long-running task configuration of the
     * balances update request.
     */
    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();

    /**
     * Booking reference stamped on every transaction these tests create. getTransactionContainers
     * filters on it, so only transactions from these tests are counted and matched.
     */
    private final EntityReference<BookingFile> fakeBookingFile = new EntityReference<>("fake_booking_file", BookingFile.class, "Fake booking file");

    /**
     * Product uid set on the transaction data holder and asserted back on every stored
     * transaction. getTransactionContainer also uses it to pick the matching transaction.
     */
    private final String fakeProductUid = "fake_product_uid";

    /**
     * Document uid set on the data holder and compared with getDocumentUid on every transaction,
     * original, historical and refund alike.
     */
    private final String fakeDocumentUid = "fake_document_uid";

    /**
     * Null until initialize runs. After that it supplies the currency code for every amount and
     * the currency filter for every account search, so the accounts found are the ones holding
     * these amounts.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Override
    @Before
    public void initialize() throws Exception {
        // Base setup runs before the agency is resolved from EntityStorage and rebuilt below.
        super.initialize();
        EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
        Organization agency = agencyContainer.getEntity();
        // The builder wraps the agency already in storage and keeps its container uid, so the
        // payment settings below are applied to that same agency record.
        TestOrganizationBuilder agencyBuilder = new TestOrganizationBuilder(agency).containerUid(agencyContainer.getUid());
        // Form-of-payment settings for the agency: payment type MTD, with a payment date created
        // and no payment transaction created.
        agencyBuilder = agencyBuilder.fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(true).createPaymentTransaction(false).end();
        agencyContainer = agencyBuilder.create();
        // The currency code comes from the EQUIVE_CURRENCY preference lookup, with "RUB" passed as
        // the second argument. Both tests use this one reference for transaction amounts and for
        // account lookups.
        currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    @Test
    public void testFinanceDeleteTransaction1() throws Exception {
        // Create chart of account settings: supplier disabled, customer enabled, agent disabled
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Only customer accounts are enabled here, with dimension3 typed as CONTRACT_TYPE.
        // Dimensions 1 and 2 are not configured, and balances depth is 5 with change tracking off.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(false).end().customerSettings().enabled(true).dimension3()
                .type(DimensionType.CONTRACT_TYPE).end().end().agentSettings().enabled(false).end().create();
        chartOfAccountsSettingsContainer.toReference();
        Date date = new Date();
        // Create TransactionDataHolder: agency bills client 7700 with different dimension data values
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        String description = "Billing";
        // EXPENSE from the agency to the client for 7700. Both sides get identical dimension data,
        // so any difference between the resulting splits comes from the account settings, not from
        // the input.
        TransactionDataHolder transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.EXPENSE,
                TestBookingFileBuilder.agency, TestBookingFileBuilder.client)
                .bookingFile(fakeBookingFile).productUid(fakeProductUid).documentUid(fakeDocumentUid).transactionUid(null)
                .date(issueDate).amount(SystemHelper.getMoney(7700.0, currency.getCode())).description(description)
                .creditDimensionData().paymentType(PaymentType.INVOICE).contractType(ContractType.SUBAGENCY)
                .salesPoint(TestBookingFileBuilder.agencySalesPoint).agent(TestBookingFileBuilder.agencyAgent)
                .cash(null).cashRegister(null).cashRegisterWorkplace(null).end().debitDimensionData()
                .paymentType(PaymentType.INVOICE).contractType(ContractType.SUBAGENCY)
                .salesPoint(TestBookingFileBuilder.agencySalesPoint).agent(TestBookingFileBuilder.agencyAgent)
                .cash(null).cashRegister(null).cashRegisterWorkplace(null).end().build();
        // Create transaction
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
        // The request runs synchronously, so the transaction can be searched for on the very next
        // line.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(data);
        // Check transaction
        List<EntityContainer<Transaction>> transactionContainers = getTransactionContainers(fakeBookingFile);
        // Exactly one transaction exists for the fake booking, although its two splits produce two
        // index rows. getTransactionContainers removes the duplicate.
        assertEquals(1, transactionContainers.size());
        // Get chart of account elements
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.INCOME, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Check transaction container
        EntityContainer<Transaction> transactionContainer = getTransactionContainer(transactionContainers, creditChartOfAccountsElement,
                debitChartOfAccountsElement, fakeProductUid, false, false);
        Transaction transaction = transactionContainer.getEntity();
        assertNotNull(transaction);
        assertEquals(fakeBookingFile, transaction.getBooking());
        assertEquals(fakeProductUid, transaction.getProductUid());
        assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        assertEquals(issueDate, transaction.getOperationDate());
        assertFalse(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        // One credit split and one debit split; each is located by account and side, not by
        // position.
        assertEquals(2, transaction.getSplits().size());
        // Check credit transaction split
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The income split carries no dimensions. Only customer settings define a dimension
        // (dimension3), so the dimension data supplied for the credit side is not recorded here.
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // Amounts are stored as long values, so the expected 7700 is converted with the same
        // bigDecimal2Long helper before comparing.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7700)), creditTransactionSplit.getAmount());
        // Check debit transaction split
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        // The customer split records the SUBAGENCY contract type in dimension3, matching the
        // CONTRACT_TYPE type chosen for customer dimension3 in the settings above. Dimensions 1
        // and 2 stay null.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7700)), debitTransactionSplit.getAmount());
        // Check balances
        List<OpeningBalance> balances = getBalances(null);
        // No opening balance records exist yet, because no balances update has run in this test.
        assertEquals(0, balances.size());
        // Check chart of accounts elements, agency income account
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.INCOME, currency);
        assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // checkBalance takes the expected credit first and the expected debit second: the income
        // account holds a credit of 7700 and a debit of 0.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(7700), BigDecimal.valueOf(0));
        // Check chart of accounts elements, agency customer account
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The mirror image: the customer account holds a debit of 7700 and a credit of 0.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(7700));
        // Remove transaction
        data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_CONTAINER.name(), transactionContainer);
        // Deletes using the container found above. Without a prior balances update, this test
        // expects the transaction to be removed outright.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:delete-transaction").processSync(data);
        // Check that there isn't transactions
        transactionContainers = getTransactionContainers(fakeBookingFile);
        // No transaction is left for the booking, so no historical or refund copy was made in this
        // case.
        assertEquals(0, transactionContainers.size());
        // Check balances
        balances = getBalances(null);
        // Deletion created no opening balance records either.
        assertEquals(0, balances.size());
        // Check chart of accounts elements, agency income account
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.INCOME, currency);
        // The account element itself survives the deletion; only its balance changes.
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // With the only transaction gone, income credit and debit are both back to 0.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        // Check chart of accounts elements, agency customer account
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The customer account is likewise back to 0 on both sides.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
    }

    @Test
    public void testFinanceDeleteTransaction2() throws Exception
    {
        // Create chart of account settings: supplier enabled (dimension1 - agent, dimension2 - payment type),
        // customer disabled, agent disabled
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Only supplier accounts are enabled, with dimension1 typed AGENT and dimension2 typed
        // PAYMENT_TYPE. Customer and agent settings are disabled.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.AGENT).end()
                .dimension2().type(DimensionType.PAYMENT_TYPE).end().end().customerSettings().enabled(false).end()
                .agentSettings().enabled(false).end().create();
        chartOfAccountsSettingsContainer.toReference();
        Date date = new Date();
        // Create TransactionDataHolder: blank owner bills agency 1150 with different dimension data values
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -8));
        String description = "Issuing ticket";
        // EXPENSE from the blank owner to the agency for 1150, with contract type CLIENT and
        // identical dimension data on both sides.
        TransactionDataHolder transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.EXPENSE,
                TestBookingFileBuilder.blankOwner, TestBookingFileBuilder.agency).bookingFile(fakeBookingFile)
                .productUid(fakeProductUid).documentUid(fakeDocumentUid).transactionUid(null).date(issueDate)
                .amount(SystemHelper.getMoney(1150.0, currency.getCode())).description(description).creditDimensionData()
                .paymentType(PaymentType.INVOICE).contractType(ContractType.CLIENT)
                .salesPoint(TestBookingFileBuilder.agencySalesPoint).agent(TestBookingFileBuilder.agencyAgent)
                .cash(null).cashRegister(null).cashRegisterWorkplace(null).end().debitDimensionData()
                .paymentType(PaymentType.INVOICE).contractType(ContractType.CLIENT)
                .salesPoint(TestBookingFileBuilder.agencySalesPoint).agent(TestBookingFileBuilder.agencyAgent)
                .cash(null).cashRegister(null).cashRegisterWorkplace(null).end().build();
        // Create transaction
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
        // Synchronous creation, as in the first test.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(data);
        // Check transaction
        List<EntityContainer<Transaction>> transactionContainers = getTransactionContainers(fakeBookingFile);
        assertEquals(1, transactionContainers.size());
        // Get chart of account elements
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Check transaction container
        EntityContainer<Transaction> transactionContainer = getTransactionContainer(transactionContainers, creditChartOfAccountsElement,
                debitChartOfAccountsElement, fakeProductUid, false, false);
        Transaction transaction = transactionContainer.getEntity();
        assertNotNull(transaction);
        assertEquals(fakeBookingFile, transaction.getBooking());
        assertEquals(fakeProductUid, transaction.getProductUid());
        assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        assertEquals(issueDate, transaction.getOperationDate());
        assertFalse(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        // Check credit transaction split
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The supplier split stores the agency agent in dimension1 and the INVOICE payment type in
        // dimension2, matching the supplier settings. dimension3 is not configured and stays null.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1150)), creditTransactionSplit.getAmount());
        // Check debit transaction split
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The expense split has no dimensions, since only supplier settings define them.
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1150)), debitTransactionSplit.getAmount());
        // Check balances
        List<OpeningBalance> balances = getBalances(null);
        // Still no opening balances, because the balances update has not run yet.
        assertEquals(0, balances.size());
        // Check chart of accounts elements, agency supplier account
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Supplier credit of 1150 and debit of 0 before any update or deletion.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(1150), BigDecimal.valueOf(0));
        // Check chart of accounts elements, agency expense account
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Expense debit of 1150 and credit of 0, the other side of the same transaction.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(1150));
        // Update balances
        data = new HashMap<>();
        // The task receives the never-stopping callback, the default configuration and an
        // operation date five days back. That date comes after the issue date, so the transaction
        // predates the date the update runs for.
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
        // The update runs synchronously and has finished before the deletion below starts.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
        // Remove transaction
        data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_CONTAINER.name(), transactionContainer);
        // Deletes the same container as in the first test. This time two transactions are expected
        // afterwards instead of none.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:delete-transaction").processSync(data);
        // Check transaction
        transactionContainers = getTransactionContainers(fakeBookingFile);
        // Two transactions now share the booking: the original, kept and marked historical, and a
        // refund copy with negated amounts.
        assertEquals(2, transactionContainers.size());
        // Get chart of account elements
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Check historical transaction container
        transactionContainer = getTransactionContainer(transactionContainers, creditChartOfAccountsElement, debitChartOfAccountsElement,
                fakeProductUid, true, false);
        transaction = transactionContainer.getEntity();
        assertNotNull(transaction);
        assertEquals(fakeBookingFile, transaction.getBooking());
        assertEquals(fakeProductUid, transaction.getProductUid());
        assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        assertEquals(issueDate, transaction.getOperationDate());
        assertFalse(transaction.isAutocreated());
        // Same booking, product, document and issue date as before the deletion; only the
        // historical flag has changed.
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        // Check credit transaction split
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Dimension values are carried over unchanged to the historical original.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1150)), creditTransactionSplit.getAmount());
        // Check debit transaction split
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1150)), debitTransactionSplit.getAmount());
        // Get chart of account elements
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Find refund historical transaction container
        transactionContainer = getTransactionContainer(transactionContainers, creditChartOfAccountsElement, debitChartOfAccountsElement,
                fakeProductUid, true, true);
        transaction = transactionContainer.getEntity();
        assertNotNull(transaction);
        assertEquals(fakeBookingFile, transaction.getBooking());
        assertEquals(fakeProductUid, transaction.getProductUid());
        assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        // The refund keeps the original issue date as its operation date rather than the deletion
        // date.
        assertEquals(issueDate, transaction.getOperationDate());
        assertFalse(transaction.isAutocreated());
        assertTrue(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        // Check credit transaction split
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // Credit split of -1150: the same account and dimensions as the original with the sign
        // reversed.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-1150)), creditTransactionSplit.getAmount());
        // Check debit transaction split
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        assertNull(debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        // Debit split of -1150 on the expense account, again with no dimensions.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-1150)), debitTransactionSplit.getAmount());
        // Check balances
        balances = getBalances(null);
        // Five opening balance records exist once the balances update has run before the deletion.
        assertEquals(5, balances.size());
        // Check chart of accounts elements, agency supplier account
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Net supplier balance is zero: credit 1150 from the original plus -1150 from the refund.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
        // Check chart of accounts elements, agency expense account
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Net expense balance is zero in the same way: debit 1150 plus -1150.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(0));
    }

    /**
     * Computes the account's credit total (last flag true) and debit total (last flag false) with
     * calculateBalance and compares each with the expected value. compareTo ignores scale, so 7700
     * and 7700.00 count as equal where BigDecimal.equals would not.
     */
    private void checkBalance(final EntityReference<ChartOfAccountsElement> chartOfAccountsElement, final BigDecimal credit,
            final BigDecimal debit) throws Exception {
        assertTrue(credit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true,
                Collections.emptyMap(), true)) == 0);
        assertTrue(debit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true,
                Collections.emptyMap(), false)) == 0);
    }

    /**
     * Collects the distinct transactions whose split index rows carry a non-null booking uid equal
     * to the given booking. A null booking drops the equality filter and returns transactions with
     * any booking. The list keeps first-found order.
     */
    private List<EntityContainer<Transaction>> getTransactionContainers(EntityReference<BookingFile> bookingFile) {
        List<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // Split index rows with no booking are always excluded, even when no booking is given.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
        if (bookingFile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
        }
        // One row per split, so a two-split transaction appears twice here.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // Skips sources that do not resolve, and skips transactions already added from their
            // other split.
            if ((transactionContainer != null) && !transactionContainers.contains(transactionContainer)) {
                transactionContainers.add(transactionContainer);
            }
        }
        return transactionContainers;
    }

    /**
     * Finds distinct chart-of-accounts elements by organization, type and currency; each null
     * argument simply drops its filter. Both tests call it with all three set and expect exactly
     * one result.
     */
    private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization,
            ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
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
            // Index rows can share a source element, so duplicates are dropped before the result
            // is returned.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }
        return chartOfAccountsElements;
    }

    /**
     * Returns the first transaction that has the given product uid and historical flag and whose
     * credit split on the credit account and debit split on the debit account both exist with the
     * sign refund asks for. Returns null when none matches.
     */
    private EntityContainer<Transaction> getTransactionContainer(List<EntityContainer<Transaction>> transactionContainers,
            final EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
            final EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, final String productUid, final boolean historical,
            final boolean refund) {
        for (EntityContainer<Transaction> transactionContainer : transactionContainers) {
            final TransactionSplit creditTransactionSplit = getTransactionSplit(transactionContainer.getEntity(), creditChartOfAccountsElement, true);
            final TransactionSplit debitTransactionSplit = getTransactionSplit(transactionContainer.getEntity(), debitChartOfAccountsElement, false);
            // The refund test is by sign: amount < 0 must equal refund. For example, -1150 matches
            // refund=true and 1150 matches refund=false, while a zero amount counts as non-refund.
            if (TextUtil.isSame(transactionContainer.getEntity().getProductUid(), productUid)
                    && (transactionContainer.getEntity().isHistorical() == historical)
                    && ((creditTransactionSplit != null) && ((creditTransactionSplit.getAmount() < 0) == refund))
                    && ((debitTransactionSplit != null) && ((debitTransactionSplit.getAmount() < 0) == refund))) {
                return transactionContainer;
            }
        }
        return null;
    }

    /**
     * Returns the first split on the requested side (credit or debit) whose account equals the
     * given element, or null. Matching on both keys separates a transaction's two splits even if
     * both referred to the same account.
     */
    private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
        for (TransactionSplit transactionSplit : transaction.getSplits()) {
            if ((credit == transactionSplit.isCredit()) && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement)) {
                return transactionSplit;
            }
        }
        return null;
    }

    /**
     * Opening balances from AssetsStorage, filtered by account uid when an element is given. The
     * tests pass null, which returns all balances so their total count can be checked.
     */
    private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {
        SearchQuery query = new SearchQuery();
        if (chartOfAccountsElement != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
        }
        return AssetsStorage.get().search(OpeningBalance.class, query).getData();
    }

    /**
     * Answers false to the storage-type question the base test setup asks.
     */
    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }

    /**
     * Extends the base bus descriptions with ibus-finance-test.xml. The resource is located
     * relative to FinanceUpdateBalancesTest rather than this class.
     */
    @Override
    protected List<URL> collectIntegrationBusDescriptions() {
        List<URL> result = super.collectIntegrationBusDescriptions();
        result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
        return result;
    }
}
