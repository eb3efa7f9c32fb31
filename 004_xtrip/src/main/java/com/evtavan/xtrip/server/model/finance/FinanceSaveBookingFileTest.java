package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Feeds the ledger under a fixed chart of accounts and checks which transactions saving a booking
 * file produces, and their accounts, dimensions and amounts.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase {

    /**
     * A callback that never asks to stop and discards events and progress, so any run given it
     * goes to the end.
     */
    private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {
        @Override
        public boolean isToBeStopped() {
            return false;
        }

        @Override
        public void addEvent(String eventId, Message description) {}

        @Override
        public void updateProgress(byte progress) {}
    };

    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();

    private DictionaryReference<CurrencyInfo> currency = null;


    /**
     * Runs before each test, after the base setup, so both organizations carry these payment
     * settings before any booking file is saved.
     */
    @Override
    @Before
    public void initialize() throws Exception {
        super.initialize();
        //Agents
        //--------------------------------------------------------------------------
        EntityContainer<Organization> agencyContainer = EntityStorage.get()
                .resolve(TestBookingFileBuilder.agency);
        // The agency gets INVOICE and MTD payment info with neither a payment date nor a payment
        // transaction. Reusing the stored uid updates the existing agency rather than adding a new
        // one.
        agencyContainer=new TestOrganizationBuilder(agencyContainer.getEntity())
                .containerUid(agencyContainer.getUid())
                .fopPaymentInfo().paymentType(PaymentType.INVOICE).createPaymentDate(false).createPaymentTransaction(false).end()
                .fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(false).createPaymentTransaction(false).end()
                .create();

        //Clients
        //--------------------------------------------------------------------------
        EntityContainer<Organization> clientContainer = EntityStorage.get()
                .resolve(TestBookingFileBuilder.client);
        // The client gets CASH with a payment date and a payment transaction, and MTD with a
        // payment date only. The CASH entry is the one the second test pays with.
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
     * With the supplier, customer and agent sections all disabled, saving a booking file must
     * create no transactions, even with a product and both fops present.
     */
    @Test
    public void testFinanceSaveBookingFile1() throws Exception {
        //chart of accounts
        //--------------------------------------------------------------------------
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder =
                new TestChartOfAccountsSettingsBuilder();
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
        Product product=new Product();
        ProductFop vendorFop=new ProductFop();
        ProductFop clientFop=new ProductFop();
        // Both contract relations get a fop but no payment type or amount.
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
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        Assert.assertEquals(0, transactions.size());
    }

    /**
     * Supplier and agent sections are enabled and customer is disabled, so exactly two
     * transactions are expected: one for the vendor side and one for the client side.
     */
    @Test
    public void testFinanceSaveBookingFile2() throws Exception {
        //chart of accounts
        //--------------------------------------------------------------------------
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder =
                new TestChartOfAccountsSettingsBuilder();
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
        // Two transactions, one per enabled section. A customer-side transaction here would mean
        // the disabled section was still used.
        Assert.assertEquals(2, transactions.size());

        //test transaction: supplier
        //--------------------------------------------------------------------------
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Picks the transaction by its credit and debit accounts and the product uid, so the two
        // transactions are told apart by accounts, not by list order.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement,
                debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The supplier transaction is dated by the product issue date. The agent transaction below
        // is dated by the client fop operation date instead.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement,
                true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Only the supplier credit split carries dimension 1, the ORGANIZATION value for the blank
        // owner, because the supplier section sets dimension1 to ORGANIZATION. Dimensions 2 and 3
        // are never set, so they stay null.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Amounts are compared in their stored long form, so 115 goes through bigDecimal2Long
        // rather than being compared as a raw number.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(115L)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement,
                false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The debit EXPENSE split has no dimensions, because only the supplier credit side is
        // expected to be tagged.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        // Debit equals credit (115 and 115), so the transaction balances.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(115L)), debitTransactionSplit.getAmount());

        //test transaction: agent
        //--------------------------------------------------------------------------
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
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
        // The date comes from the client fop, the CASH payment that the client settings set up
        // with a payment date and a payment transaction.
        Assert.assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement,
                true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The agent section sets dimension1 to CASH_REGISTER_WORKPLACE, yet both agent splits are
        // expected with null dimensions. Setting a workplace would change these assertions.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 130 is the client CASH amount. It appears on both sides, so this transaction balances
        // too.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(130L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement,
                false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(130L)), debitTransactionSplit.getAmount());

    }

}
