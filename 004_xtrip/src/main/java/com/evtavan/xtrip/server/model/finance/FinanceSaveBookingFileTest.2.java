package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FinanceSaveBookingFileTest extends FinanceTestBase {

    private DictionaryReference<CurrencyInfo> currency = null;

    @Test
    public void testFinanceSaveBookingFile3() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Settings are created for the same agency the booking builder uses. They are saved before
        // the booking file is created, so saving the booking has a chart to post against.
        // trackTransactionsChanges is off, and every transaction below is expected to be
        // non-historical.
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
        // The form-of-payment objects and the product are kept in local variables so the test can
        // later read their uid, issue date, type and operation date as the expected values.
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
        // Paying both vendor and client by MTD gives exactly two transactions: supplier/expense
        // for the vendor side and income/customer for the client side. Agent settings are enabled
        // here, but no agent-account transaction is expected.
        assertEquals(2, transactions.size());

        // The currency field is never assigned, so every account lookup in this class passes null
        // as the currency.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        // Each lookup must return exactly one element per type for the agency. A second element of
        // the same type would make get(0) pick one arbitrarily.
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
        // Every transaction is a simple two-leg posting: one credit split and one debit split of
        // equal amount.
        assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The supplier side is configured with CONTRACT_TYPE in slot 1, and a vendor contract
        // relation yields the VENDOR contract type.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // Split amounts are stored as longs, so the expected value goes through the same
        // conversion. The vendor amount of 490.0 becomes bigDecimal2Long(490).
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The expense side has no settings in the chart, so its split carries no dimensions at
        // all.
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
        // The income side has no settings either, so only the customer debit below carries a
        // dimension.
        assertNull(creditTransactionSplit.getDimension1());
        assertNull(creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // The income/customer amount is the client amount of 500, not the vendor amount of 490.
        // The two sides are posted separately and are not netted.
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The customer side's AGENT dimension resolves to the builder's agency agent.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), debitTransactionSplit.getAmount());
    }

    @Test
    public void testFinanceSaveBookingFile4() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier and agent settings both use PAYMENT_TYPE in slot 1. Customer settings leave
        // slot 1 empty and use slots 2 and 3.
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
        // This is the same booking shape as the MTD case, but with INVOICE on the vendor side and
        // CASH on the client side, and it yields three transactions. The extra one is the
        // customer/agent posting checked last.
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
        // The expected value is read from vendorFop after the save, because the type used is
        // whatever the builder set on that object.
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
        // Customer settings configure only dimension2 and dimension3, so slot 1 must stay null.
        // Values are placed by their configured slot, not packed to the front.
        assertNull(debitTransactionSplit.getDimension1());
        // The customer's ORGANIZATION dimension resolves to the builder's client organization, not
        // the agency that owns the chart.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), debitTransactionSplit.getAmount());

        // The CUSTOMER account is debited in the income transaction above and credited here.
        // Exactly one customer element must exist, so both postings share a single account.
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
        // Unlike the two sales postings, which take the product issue date, this transaction is
        // dated by the client form of payment's operation date.
        assertEquals(clientFop.getOperationDate(), transaction.getOperationDate());
        assertTrue(transaction.isAutocreated());
        assertFalse(transaction.isHistorical());
        assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        assertNotNull(creditTransactionSplit);
        assertTrue(creditTransactionSplit.isCredit());
        assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The customer credit carries the same slot layout as the customer debit in the income
        // transaction: slot 1 empty, slot 2 organization, slot 3 agent.
        assertNull(creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        assertNotNull(debitTransactionSplit);
        assertFalse(debitTransactionSplit.isCredit());
        assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The agent-side PAYMENT_TYPE dimension takes its value from the client form of payment.
        // The supplier-side PAYMENT_TYPE above takes it from the vendor form of payment.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, clientFop.getType()), debitTransactionSplit.getDimension1());
        // Dimension2 stays null because the agent settings configure only slots 1 and 3.
        assertNull(debitTransactionSplit.getDimension2());
        // The SALES_POINT dimension resolves to the builder's agency sales point.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(220)), debitTransactionSplit.getAmount());
    }


}
