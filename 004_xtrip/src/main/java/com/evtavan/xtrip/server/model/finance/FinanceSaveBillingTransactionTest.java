/*
 * Checks the ledger Transactions that appear in entity storage once a BillingTransaction between
 * the agency and client test organizations is created. Each test first builds chart-of-accounts
 * settings for both organizations, choosing which sections are enabled and which dimension slot
 * holds ORGANIZATION or PAYMENT_TYPE. It then builds one billing transaction and collects its
 * Transactions through getTransactions. The account elements for each side are found with
 * getChartOfAccountsElements, the matching Transaction with getTransaction and each split with
 * getTransactionSplit. The test then asserts amounts, dimensions and the links back to the billing
 * transaction. The currency field, set in initialize, narrows every account lookup.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.BillingTransactionType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.test.TestBillingTransactionBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * All four scenarios follow one pattern: settings for both sides, one billing transaction, then
 * lookups keyed by that transaction's uid. Setup inherited from FinanceTestBase runs through
 * initialize before each test. Each test builds its own settings, so no test reads a field value
 * written by another one.
 */
public class FinanceSaveBillingTransactionTest extends FinanceTestBase {
    /**
     * Used as the linked entity of the billing transaction in the refund and cash payment tests.
     * testFinanceSaveTransaction2 expects the agency Transaction's booking to equal the entity
     * read back from that billing transaction.
     */
    private final EntityReference<BookingFile> fakeBookingFile = new EntityReference<>(
            "fake_booking_file", BookingFile.class, "Fake booking file");
    /**
     * Linked entity of the correction in testFinanceSaveTransaction3. Its uid, not the reference
     * itself, is compared with the Transaction's document uid.
     */
    private final EntityReference<DebitBankTransferOrder> fakePaymentDocument = new EntityReference<>(
            "fake_payment_document", DebitBankTransferOrder.class, "Fake payment document");

    /**
     * Currency reference that filters every account element lookup. It is null until initialize
     * runs and is reassigned before each test.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Override
    @Before
    public void initialize() throws Exception {
        // Base-class setup runs before the currency is read, so this class's own field setup comes
        // after whatever FinanceTestBase prepares.
        super.initialize();
        // Reads the EQUIVE_CURRENCY preference, passing "RUB" as the fallback, and wraps the
        // result in a CurrencyInfoReference. The account elements found later must carry this same
        // currency for the single-result assertions to hold.
        currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    /**
     * Both organizations disable the supplier, customer and agent sections, and the CASH repayment
     * is expected to produce no Transactions at all.
     */
    @Test
    public void testFinanceSaveTransaction1() throws Exception {
        // organization preferences: agency
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Agency settings use balancesDepth 5, change tracking off and every section disabled.
        // They are built ahead of the billing transaction because each test's expected postings
        // follow from these settings.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer =
                agencyChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .balancesDepth(5)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(false)
                        .end()
                        .customerSettings()
                        .enabled(false)
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        agencyChartOfAccountsSettingsContainer.toReference();

        // organization preferences: client
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Client settings mirror the agency's but do not set balancesDepth; all sections are
        // disabled here too.
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer =
                clientChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.client)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(false)
                        .end()
                        .customerSettings()
                        .enabled(false)
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        clientChartOfAccountsSettingsContainer.toReference();

        // save CASH refund Billing Transaction
        Date date = new Date();
        TestBillingTransactionBuilder billingTransactionBuilder = new TestBillingTransactionBuilder();
        // Two days before now, with the time part cleared; for example, a run at 15:30 on the 10th
        // gives 00:00 on the 8th. In the later tests this value comes back as the billing
        // transaction's date and must equal each Transaction's operation date.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        // The builder takes the date as text, so it is formatted with the date format shared by
        // TestBookingFileBuilder.
        String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
        // DEBIT REPAYMENT paid in CASH for 3100.00, linked to fakeBookingFile. The amount is
        // passed as a double here, while the other tests pass whole numbers.
        EntityContainer<BillingTransaction> billingTransactionContainer = billingTransactionBuilder
                .agency(TestBookingFileBuilder.agency)
                .client(TestBookingFileBuilder.client)
                .category(BillingTransactionCategory.DEBIT)
                .type(BillingTransactionType.REPAYMENT)
                .status(BillingTransactionStatus.ACTIVE)
                .paymentType(PaymentType.CASH)
                .amount(3100.00)
                .date(issueDateString)
                .entity(fakeBookingFile)
                .description("Refund")
                .create();
        // Its uid is the key that ties Transactions back to this billing transaction in every
        // lookup below.
        EntityReference<BillingTransaction> billingTransactionReference = billingTransactionContainer.toReference();

        // get saved Transaction
        List<Transaction> transactions = getTransactions(billingTransactionReference);
        // Zero is expected because no section is enabled for either organization. getTransactions
        // filters on this reference, so Transactions from other billing transactions do not count.
        Assert.assertEquals(0, transactions.size());
    }

    /**
     * CASH BILLING for 3100 with the customer and supplier sections enabled. One Transaction per
     * organization is expected, each with a credit and a debit split, and the dimension values
     * land in the slots each organization's settings assign.
     */
    @Test
    public void testFinanceSaveTransaction2() throws Exception {
        // organization preferences: agency
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Agency supplier puts ORGANIZATION in slot 1. Agency customer leaves slot 1 empty, puts
        // PAYMENT_TYPE in slot 2 and ORGANIZATION in slot 3. The agency's credit split is later
        // checked against this customer layout.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer =
                agencyChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .balancesDepth(5)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .dimension3().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        agencyChartOfAccountsSettingsContainer.toReference();

        // organization preferences: client
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Client supplier puts ORGANIZATION in slot 1 and PAYMENT_TYPE in slot 2; the client's
        // debit split is later checked against this layout. Client customer uses slot 1 for
        // ORGANIZATION.
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer =
                clientChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.client)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        clientChartOfAccountsSettingsContainer.toReference();

        // save CASH Payment Billing Transaction
        Date date = new Date();
        TestBillingTransactionBuilder billingTransactionBuilder = new TestBillingTransactionBuilder();
        // Same two-days-back date as the other tests, compared later against each Transaction's
        // operation date.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
        // Active DEBIT BILLING paid in CASH for 3100, linked to fakeBookingFile.
        EntityContainer<BillingTransaction> billingTransactionContainer = billingTransactionBuilder
                .agency(TestBookingFileBuilder.agency)
                .client(TestBookingFileBuilder.client)
                .category(BillingTransactionCategory.DEBIT)
                .type(BillingTransactionType.BILLING)
                .status(BillingTransactionStatus.ACTIVE)
                .paymentType(PaymentType.CASH)
                .amount(3100.00)
                .date(issueDateString)
                .entity(fakeBookingFile)
                .description("Payment")
                .create();
        EntityReference<BillingTransaction> billingTransactionReference = billingTransactionContainer.toReference();
        // The entity read back here supplies the expected booking and operation date.
        BillingTransaction billingTransaction = billingTransactionContainer.getEntity();

        // get saved Transaction
        List<Transaction> transactions = getTransactions(billingTransactionReference);
        // Two Transactions are expected: one on the agency's books and one on the client's.
        Assert.assertEquals(2, transactions.size());

        // check Transactions
        List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        // Exactly one element per organization, type and currency is expected, so get(0) below has
        // only one candidate.
        Assert.assertEquals(1, agencyCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, agencyDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements.get(0);
        // historical=false and refund=false, so a match needs this uid, a non-historical
        // Transaction, and non-negative amounts on both the customer credit and the bank debit.
        Transaction agencyTransaction = getTransaction(
                transactions,
                agencyCreditChartOfAccountsElement,
                agencyDebitChartOfAccountsElement,
                billingTransactionReference.getUid(),
                false,
                false);
        Assert.assertNotNull(agencyTransaction);
        // Expects the linked booking file to reappear as the Transaction's booking.
        Assert.assertEquals(billingTransaction.getEntity(), agencyTransaction.getBooking());
        Assert.assertEquals(billingTransactionReference.getUid(), agencyTransaction.getTransactionUid());
        // The operation date follows the billing transaction's date, not the time of the run.
        Assert.assertEquals(billingTransaction.getDate(), agencyTransaction.getOperationDate());
        Assert.assertFalse(agencyTransaction.isAutocreated());
        Assert.assertFalse(agencyTransaction.isHistorical());
        // Exactly two splits, so no lines beyond the credit and debit pair are allowed.
        Assert.assertEquals(2, agencyTransaction.getSplits().size());
        TransactionSplit agencyCreditTransactionSplit = getTransactionSplit(
                agencyTransaction,
                agencyCreditChartOfAccountsElement,
                true);
        Assert.assertNotNull(agencyCreditTransactionSplit);
        Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
        Assert.assertEquals(agencyCreditChartOfAccountsElement, agencyCreditTransactionSplit.getAccount());
        // Dimensions follow the agency's customer layout. Slot 1 is unset and gives null, slot 2
        // PAYMENT_TYPE gives the CASH value, and slot 3 ORGANIZATION gives the counterparty, the
        // client.
        Assert.assertNull(agencyCreditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), agencyCreditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), agencyCreditTransactionSplit.getDimension3());
        // Amounts are held as long values. The expectation is converted with
        // ModelHelper.bigDecimal2Long so the test does not depend on the scale used.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3100)), agencyCreditTransactionSplit.getAmount());
        TransactionSplit agencyDebitTransactionSplit = getTransactionSplit(
                agencyTransaction,
                agencyDebitChartOfAccountsElement,
                false);
        Assert.assertNotNull(agencyDebitTransactionSplit);
        Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
        Assert.assertEquals(agencyDebitChartOfAccountsElement, agencyDebitTransactionSplit.getAccount());
        // The bank split carries no dimensions at all, even though the agency's supplier and
        // customer sections have slots configured.
        Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3100)), agencyDebitTransactionSplit.getAmount());
        // On the client's books the bank account is credited and the supplier account debited, the
        // mirror of the agency side.
        List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
        List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, clientCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, clientDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements.get(0);
        Transaction clientTransaction = getTransaction(
                transactions,
                clientCreditChartOfAccountsElement,
                clientCebitChartOfAccountsElement,
                billingTransactionReference.getUid(),
                false,
                false);
        Assert.assertNotNull(clientTransaction);
        Assert.assertEquals(billingTransaction.getEntity(), agencyTransaction.getBooking());
        Assert.assertEquals(billingTransactionReference.getUid(), clientTransaction.getTransactionUid());
        Assert.assertEquals(billingTransaction.getDate(), clientTransaction.getOperationDate());
        Assert.assertFalse(clientTransaction.isAutocreated());
        Assert.assertFalse(clientTransaction.isHistorical());
        Assert.assertEquals(2, clientTransaction.getSplits().size());
        TransactionSplit clientCreditTransactionSplit = getTransactionSplit(
                clientTransaction,
                clientCreditChartOfAccountsElement,
                true);
        Assert.assertNotNull(clientCreditTransactionSplit);
        Assert.assertTrue(clientCreditTransactionSplit.isCredit());
        Assert.assertEquals(clientCreditChartOfAccountsElement, clientCreditTransactionSplit.getAccount());
        // The client's bank credit has no dimensions either.
        Assert.assertNull(clientCreditTransactionSplit.getDimension1());
        Assert.assertNull(clientCreditTransactionSplit.getDimension2());
        Assert.assertNull(clientCreditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3100)), clientCreditTransactionSplit.getAmount());
        TransactionSplit clientDebitTransactionSplit = getTransactionSplit(
                clientTransaction,
                clientCebitChartOfAccountsElement,
                false);
        Assert.assertNotNull(clientDebitTransactionSplit);
        Assert.assertFalse(clientDebitTransactionSplit.isCredit());
        Assert.assertEquals(clientCebitChartOfAccountsElement, clientDebitTransactionSplit.getAccount());
        // Dimensions follow the client's supplier layout. Slot 1 ORGANIZATION gives the agency as
        // counterparty, slot 2 PAYMENT_TYPE gives CASH, and slot 3 is unconfigured and stays null.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), clientDebitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), clientDebitTransactionSplit.getDimension2());
        Assert.assertNull(clientDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3100)), clientDebitTransactionSplit.getAmount());
    }

    /**
     * INVOICE CORRECTION for 7450 linked to a payment document. The accounts match the cash
     * payment case, but the agency customer layout moves ORGANIZATION to slot 1 and PAYMENT_TYPE
     * to slot 2. The Transaction is tied to the document uid rather than a booking.
     */
    @Test
    public void testFinanceSaveTransaction3() throws Exception {
        // organization preferences: agency
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The agency customer now has ORGANIZATION in slot 1 and PAYMENT_TYPE in slot 2, unlike
        // testFinanceSaveTransaction2, so the same kinds of value must appear in different slots.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer =
                agencyChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .balancesDepth(5)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        agencyChartOfAccountsSettingsContainer.toReference();

        // organization preferences: client
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Client settings are the same as in testFinanceSaveTransaction2.
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer =
                clientChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.client)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        clientChartOfAccountsSettingsContainer.toReference();

        // save INVOICE amount correction Billing Transaction
        Date date = new Date();
        TestBillingTransactionBuilder billingTransactionBuilder = new TestBillingTransactionBuilder();
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
        // Active DEBIT CORRECTION with INVOICE payment for 7450, linked to fakePaymentDocument
        // instead of a booking file.
        EntityContainer<BillingTransaction> billingTransactionContainer = billingTransactionBuilder
                .agency(TestBookingFileBuilder.agency)
                .client(TestBookingFileBuilder.client)
                .category(BillingTransactionCategory.DEBIT)
                .type(BillingTransactionType.CORRECTION)
                .status(BillingTransactionStatus.ACTIVE)
                .paymentType(PaymentType.INVOICE)
                .amount(7450)
                .date(issueDateString)
                .entity(fakePaymentDocument)
                .description("Correction")
                .create();
        EntityReference<BillingTransaction> billingTransactionReference = billingTransactionContainer.toReference();
        BillingTransaction billingTransaction = billingTransactionContainer.getEntity();

        // get saved Transaction
        List<Transaction> transactions = getTransactions(billingTransactionReference);
        // Still two Transactions, one per organization.
        Assert.assertEquals(2, transactions.size());

        // check Transactions
        List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        Assert.assertEquals(1, agencyCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, agencyDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements.get(0);
        Transaction agencyTransaction = getTransaction(
                transactions,
                agencyCreditChartOfAccountsElement,
                agencyDebitChartOfAccountsElement,
                billingTransactionReference.getUid(),
                false,
                false);
        Assert.assertNotNull(agencyTransaction);
        // The link is checked through the payment document's uid rather than a booking.
        Assert.assertEquals(fakePaymentDocument.getUid(), agencyTransaction.getDocumentUid());
        Assert.assertEquals(billingTransactionReference.getUid(), agencyTransaction.getTransactionUid());
        // The operation date again follows the billing transaction date.
        Assert.assertEquals(billingTransaction.getDate(), agencyTransaction.getOperationDate());
        Assert.assertFalse(agencyTransaction.isAutocreated());
        Assert.assertFalse(agencyTransaction.isHistorical());
        Assert.assertEquals(2, agencyTransaction.getSplits().size());
        TransactionSplit agencyCreditTransactionSplit = getTransactionSplit(
                agencyTransaction,
                agencyCreditChartOfAccountsElement,
                true);
        Assert.assertNotNull(agencyCreditTransactionSplit);
        Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
        Assert.assertEquals(agencyCreditChartOfAccountsElement, agencyCreditTransactionSplit.getAccount());
        // With the new layout, slot 1 holds the client as organization and slot 2 the INVOICE
        // payment type; slot 3 stays null.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), agencyCreditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), agencyCreditTransactionSplit.getDimension2());
        Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7450)), agencyCreditTransactionSplit.getAmount());
        TransactionSplit agencyDebitTransactionSplit = getTransactionSplit(
                agencyTransaction,
                agencyDebitChartOfAccountsElement,
                false);
        Assert.assertNotNull(agencyDebitTransactionSplit);
        Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
        Assert.assertEquals(agencyDebitChartOfAccountsElement, agencyDebitTransactionSplit.getAccount());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
        // Both agency splits carry the full 7450, converted the same way as the expectation.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7450)), agencyDebitTransactionSplit.getAmount());
        List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
        // The client credits BANK and debits SUPPLIER, as in the cash payment case.
        List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, clientCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, clientDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements.get(0);
        Transaction clientTransaction = getTransaction(
                transactions,
                clientCreditChartOfAccountsElement,
                clientCebitChartOfAccountsElement,
                billingTransactionReference.getUid(),
                false,
                false);
        Assert.assertNotNull(clientTransaction);
        Assert.assertEquals(fakePaymentDocument.getUid(), agencyTransaction.getDocumentUid());
        Assert.assertEquals(billingTransactionReference.getUid(), clientTransaction.getTransactionUid());
        Assert.assertEquals(billingTransaction.getDate(), clientTransaction.getOperationDate());
        Assert.assertFalse(clientTransaction.isAutocreated());
        Assert.assertFalse(clientTransaction.isHistorical());
        Assert.assertEquals(2, clientTransaction.getSplits().size());
        TransactionSplit clientCreditTransactionSplit = getTransactionSplit(
                clientTransaction,
                clientCreditChartOfAccountsElement,
                true);
        Assert.assertNotNull(clientCreditTransactionSplit);
        Assert.assertTrue(clientCreditTransactionSplit.isCredit());
        Assert.assertEquals(clientCreditChartOfAccountsElement, clientCreditTransactionSplit.getAccount());
        Assert.assertNull(clientCreditTransactionSplit.getDimension1());
        Assert.assertNull(clientCreditTransactionSplit.getDimension2());
        Assert.assertNull(clientCreditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7450)), clientCreditTransactionSplit.getAmount());
        TransactionSplit clientDebitTransactionSplit = getTransactionSplit(
                clientTransaction,
                clientCebitChartOfAccountsElement,
                false);
        Assert.assertNotNull(clientDebitTransactionSplit);
        Assert.assertFalse(clientDebitTransactionSplit.isCredit());
        Assert.assertEquals(clientCebitChartOfAccountsElement, clientDebitTransactionSplit.getAccount());
        // The client supplier layout is unchanged, so slot 2 now holds INVOICE where it held CASH
        // before.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), clientDebitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), clientDebitTransactionSplit.getDimension2());
        Assert.assertNull(clientDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7450)), clientDebitTransactionSplit.getAmount());
    }

    /**
     * A HOLD billing transaction with no linked entity is expected to post to the hold-payment
     * accounts instead of the plain customer and supplier accounts. It gets no payment type
     * dimension because neither organization configures one.
     */
    @Test
    public void testFinanceSaveTransaction4() throws Exception {
        // organization preferences: agency
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Both organizations enable supplier and customer with ORGANIZATION in slot 1 only, so
        // slots 2 and 3 stay empty on those accounts.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer =
                agencyChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .balancesDepth(5)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        agencyChartOfAccountsSettingsContainer.toReference();

        // organization preferences: client
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer =
                clientChartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.client)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        clientChartOfAccountsSettingsContainer.toReference();

        // save INVOICE hold payment Billing Transaction without entity
        Date date = new Date();
        TestBillingTransactionBuilder billingTransactionBuilder = new TestBillingTransactionBuilder();
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
        // DEBIT BILLING with status HOLD, INVOICE payment and 7700, with the entity set explicitly
        // to null.
        EntityContainer<BillingTransaction> billingTransactionContainer = billingTransactionBuilder
                .agency(TestBookingFileBuilder.agency)
                .client(TestBookingFileBuilder.client)
                .category(BillingTransactionCategory.DEBIT)
                .type(BillingTransactionType.BILLING)
                .status(BillingTransactionStatus.HOLD)
                .paymentType(PaymentType.INVOICE)
                .amount(7700)
                .date(issueDateString)
                .entity(null)
                .description("Payment")
                .create();
        EntityReference<BillingTransaction> billingTransactionReference = billingTransactionContainer.toReference();
        BillingTransaction billingTransaction = billingTransactionContainer.getEntity();

        // get saved Transaction
        List<Transaction> transactions = getTransactions(billingTransactionReference);
        // Two Transactions are still expected even with no linked entity.
        Assert.assertEquals(2, transactions.size());

        // check Transactions
        List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_HOLD_PAYMENT, currency);
        List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        Assert.assertEquals(1, agencyCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, agencyDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements.get(0);
        Transaction agencyTransaction = getTransaction(
                transactions,
                agencyCreditChartOfAccountsElement,
                agencyDebitChartOfAccountsElement,
                billingTransactionReference.getUid(),
                false,
                false);
        Assert.assertNotNull(agencyTransaction);
        // With no linked entity there is no booking or document uid to compare, so only the
        // billing transaction uid and date are checked.
        Assert.assertEquals(billingTransactionReference.getUid(), agencyTransaction.getTransactionUid());
        Assert.assertEquals(billingTransaction.getDate(), agencyTransaction.getOperationDate());
        Assert.assertFalse(agencyTransaction.isAutocreated());
        Assert.assertFalse(agencyTransaction.isHistorical());
        Assert.assertEquals(2, agencyTransaction.getSplits().size());
        TransactionSplit agencyCreditTransactionSplit = getTransactionSplit(
                agencyTransaction,
                agencyCreditChartOfAccountsElement,
                true);
        Assert.assertNotNull(agencyCreditTransactionSplit);
        Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
        Assert.assertEquals(agencyCreditChartOfAccountsElement, agencyCreditTransactionSplit.getAccount());
        // Only slot 1 is configured, so the client appears there and slots 2 and 3 are null; the
        // INVOICE payment type is not recorded.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), agencyCreditTransactionSplit.getDimension1());
        Assert.assertNull(agencyCreditTransactionSplit.getDimension2());
        Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7700)), agencyCreditTransactionSplit.getAmount());
        TransactionSplit agencyDebitTransactionSplit = getTransactionSplit(
                agencyTransaction,
                agencyDebitChartOfAccountsElement,
                false);
        Assert.assertNotNull(agencyDebitTransactionSplit);
        Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
        Assert.assertEquals(agencyDebitChartOfAccountsElement, agencyDebitTransactionSplit.getAccount());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7700)), agencyDebitTransactionSplit.getAmount());
        List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
        // The client debits SUPPLIER_HOLD_PAYMENT rather than SUPPLIER; its credit side is still
        // BANK.
        List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER_HOLD_PAYMENT, currency);
        Assert.assertEquals(1, clientCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, clientDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements.get(0);
        Transaction clientTransaction = getTransaction(
                transactions,
                clientCreditChartOfAccountsElement,
                clientCebitChartOfAccountsElement,
                billingTransactionReference.getUid(),
                false,
                false);
        Assert.assertNotNull(clientTransaction);
        Assert.assertEquals(billingTransactionReference.getUid(), clientTransaction.getTransactionUid());
        Assert.assertEquals(billingTransaction.getDate(), clientTransaction.getOperationDate());
        Assert.assertFalse(clientTransaction.isAutocreated());
        Assert.assertFalse(clientTransaction.isHistorical());
        Assert.assertEquals(2, clientTransaction.getSplits().size());
        TransactionSplit clientCreditTransactionSplit = getTransactionSplit(
                clientTransaction,
                clientCreditChartOfAccountsElement,
                true);
        Assert.assertNotNull(clientCreditTransactionSplit);
        Assert.assertTrue(clientCreditTransactionSplit.isCredit());
        Assert.assertEquals(clientCreditChartOfAccountsElement, clientCreditTransactionSplit.getAccount());
        Assert.assertNull(clientCreditTransactionSplit.getDimension1());
        Assert.assertNull(clientCreditTransactionSplit.getDimension2());
        Assert.assertNull(clientCreditTransactionSplit.getDimension3());
        // The hold amount of 7700 is posted in full on the client's bank side as well.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7700)), clientCreditTransactionSplit.getAmount());
        TransactionSplit clientDebitTransactionSplit = getTransactionSplit(
                clientTransaction,
                clientCebitChartOfAccountsElement,
                false);
        Assert.assertNotNull(clientDebitTransactionSplit);
        Assert.assertFalse(clientDebitTransactionSplit.isCredit());
        Assert.assertEquals(clientCebitChartOfAccountsElement, clientDebitTransactionSplit.getAccount());
        // The client's hold split gets the agency in slot 1 and nothing else.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), clientDebitTransactionSplit.getDimension1());
        Assert.assertNull(clientDebitTransactionSplit.getDimension2());
        Assert.assertNull(clientDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7700)), clientDebitTransactionSplit.getAmount());
    }

    /**
     * Collects the distinct Transactions that have a split index entry tied to the given billing
     * transaction, in the order the search returns the splits. A null argument collects those of
     * every billing transaction. The result can be empty, as in testFinanceSaveTransaction1.
     */
    private List<Transaction> getTransactions(EntityReference<BillingTransaction> billingTransaction) {
        List<Transaction> transactions = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // Splits with no transaction uid are always excluded, so Transactions not tied to any
        // billing transaction are never returned, even when the argument is null.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.transactionUid.name(), null));
        // The reference object itself, not its uid string, is passed as the value compared against
        // transactionUid.
        if (billingTransaction != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.transactionUid.name(), billingTransaction));
        }
        // Index entries are per split, which is why the same Transaction can be reached more than
        // once in this list.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            // Each index entry's source resolves to its owning Transaction. An entry whose source
            // does not resolve is skipped rather than failing the lookup.
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            if (transactionContainer != null) {
                Transaction transaction = transactionContainer.getEntity();
                // Deduplication relies on Transaction.equals; for example, two Transactions with
                // two split entries each give four rows here and two results.
                if (!transactions.contains(transaction)) {
                    transactions.add(transaction);
                }
            }
        }

        return transactions;
    }

    /**
     * Returns distinct references to chart-of-accounts elements that match the given organization,
     * type and currency. Each null argument drops its filter, so three nulls search with no
     * criteria. Callers here pass all three and expect exactly one result.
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
        // Index rows are searched, not elements, and only their source references are kept; the
        // elements themselves are never loaded here.
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
            // Repeated references are dropped by equals, keeping the first occurrence and the
            // search order.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }

        return chartOfAccountsElements;
    }

    /**
     * Returns the first Transaction in the list whose uid matches and whose historical flag equals
     * the argument. It must also have a credit split on the credit account and a debit split on
     * the debit account, with signs that agree with refund. Returns null when nothing matches,
     * which the tests turn into an assertNotNull failure.
     */
    private Transaction getTransaction(List<Transaction> transactions, EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement, EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String transactionUid, boolean historical, boolean refund) {
        for (Transaction transaction : transactions) {
            // Both splits are looked up before the condition because each split's presence and
            // sign is part of the match.
            TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
            TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
            // Since < binds tighter than ==, each sign test reads (amount < 0) == refund. With
            // refund false, 3100 gives false == false and matches, while -3100 does not. A zero
            // amount counts as not a refund. The null checks come first through && so getAmount is
            // only called on found splits.
            if (TextUtil.isSame(transaction.getTransactionUid(), transactionUid)
                    && transaction.isHistorical() == historical
                    && creditTransactionSplit != null && creditTransactionSplit.getAmount() < 0 == refund
                    && debitTransactionSplit != null && debitTransactionSplit.getAmount() < 0 == refund) {
                return transaction;
            }
        }

        return null;
    }

    /**
     * Returns the first split of the Transaction whose credit flag equals the argument and whose
     * account equals the given element by MiscUtil.equals, or null. The flag matters because one
     * account could appear on both sides; asking for the credit side never returns a debit split.
     */
    private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
        for (TransactionSplit transactionSplit : transaction.getSplits()) {
            if (credit == transactionSplit.isCredit()
                    && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement)) {
                return transactionSplit;
            }
        }

        return null;
    }
}
