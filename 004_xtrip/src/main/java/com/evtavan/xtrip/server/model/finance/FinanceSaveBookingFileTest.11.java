package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FinanceSaveBookingFileTest extends FinanceTestBase {

    /**
     * This field always stays null, so the account lookups below apply no currency filter.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Test
    public void testFinanceSaveBookingFile13() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // blankOwner is the vendor-side organization. Its agent settings are disabled, unlike
        // those of agency and client. Change-tracking is off for all three settings; the
        // transactions checked below are therefore expected as non-historical.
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

        // The vendor contract relation pays 3400 by invoice and the client relation pays 3700 via
        // MTD. Every blankOwner split and the agency supplier/expense splits expect 3400. The
        // agency income/customer splits and all client splits expect 3700.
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
        // The four expected transactions are: one for blankOwner (income against customer), two
        // for agency (supplier against expense, and income against customer), and one for client
        // (supplier against expense). blankOwner has no supplier-side transaction.
        Assert.assertEquals(4, transactions.size());

        // транзакции для blankOwner

        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.blankOwner, ChartOfAccountsElementType.INCOME, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.blankOwner, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // The two false flags are passed the same way in every lookup in this test. Each check for
        // a transaction is keyed by its credit account, its debit account and the product uid.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.blankOwner, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The operation date is expected to equal the product's issue date. The product is built
        // without setting one, so the two only need to agree.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        // Each transaction is a simple two-split entry, one credit and one debit, and both carry
        // the same amount.
        Assert.assertEquals(2, transaction.getSplits().size());

        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The account owner's own income split has no dimension. Only the customer-side debit
        // names the counterparty, agency, as its ORGANIZATION dimension1.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Amounts are stored as longs through bigDecimal2Long, so the expected value passes
        // through the same conversion rather than being compared with the raw 3400.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // dimension1 holds the counterparty organization and never the transaction's own
        // organization. Dimensions 2 and 3 are never set because the settings configure dimension1
        // only.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3400)), debitTransactionSplit.getAmount());

        // транзакции для agency

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        // Expense and supplier accounts are looked up for the agency. Each lookup must yield
        // exactly one element, otherwise picking get(0) would be ambiguous.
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
        // On agency's supplier credit, the counterparty is blankOwner, the vendor. This mirrors
        // blankOwner's customer debit, which points back at agency.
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
        // The agency customer debit points at client. The client supplier credit further down
        // points back at agency with the same 3700.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3700)), debitTransactionSplit.getAmount());

        // транзакции для client

        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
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
     * This helper is not called by the test shown here.
     */
    private void checkBalance(EntityReference<ChartOfAccountsElement> chartOfAccountsElement, BigDecimal credit, BigDecimal debit) throws Exception {
        // Both assertions use compareTo rather than equals, so only the numeric value is compared
        // and scale is ignored (3400 and 3400.00 count as equal). The last argument selects which
        // side of the balance is computed: true for credit, false for debit.
        Assert.assertTrue(credit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true, Collections.emptyMap(), true)) == 0);
        Assert.assertTrue(debit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true, Collections.emptyMap(), false)) == 0);
    }

    private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
        List<Transaction> transactions = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // The not-null criterion on bookingUid is always added. With a null bookingFile, the query
        // therefore returns every split that belongs to any booking, not every split in storage.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
        if (bookingFile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
        }
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        // The index holds one row per split, so a transaction with two splits is found twice. The
        // contains check keeps each transaction once, which is why the size assertion in the test
        // can expect 4 and not 8.
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // A split index whose source no longer resolves is skipped, so it is never reported as
            // a null transaction.
            if (transactionContainer != null) {
                Transaction transaction = transactionContainer.getEntity();
                // Deduplication goes through Transaction.equals, and the list is scanned linearly
                // for each index row, so the cost grows quadratically with the number of splits.
                if (!transactions.contains(transaction)) {
                    transactions.add(transaction);
                }
            }
        }
        return transactions;
    }

    /**
     * Each null argument drops its criterion. Passing null for all three returns every
     * chart-of-accounts element, and the test passes a null currency, so the match covers any
     * currency.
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
            // Several index rows can point at the same element. References are deduplicated so
            // that the size assertions in the test count distinct accounts.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }
        return chartOfAccountsElements;
    }


}
