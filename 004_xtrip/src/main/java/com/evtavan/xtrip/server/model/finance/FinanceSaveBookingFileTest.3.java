package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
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

import org.junit.Assert;
import org.junit.Test;

// Checks that saving a booking file produces the expected finance transactions, splits,
// accounts and dimension values.
public class FinanceSaveBookingFileTest extends FinanceTestBase{

    /**
     * Left null so that account lookups below are not filtered by currency.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Test
    public void testFinanceSaveBookingFile5() throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Agent settings are enabled with a SALES_POINT dimension, yet no agent split is asserted;
        // transaction count of 4 confirms that this booking yields no agent postings.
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

        // The returned reference is not kept; the call makes the chart-of-accounts settings
        // available before the booking file is created, which must happen first so the save can
        // generate transactions.
        chartOfAccountsSettingsContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product01 = new Product();
        Product product02 = new Product();
        // Linking the two products both ways marks product02 as the follow-up of product01;
        // together with REFUND status this is what makes the save produce a reversing pair of
        // transactions for product02.
        product01.setNextProduct(product02);
        product02.setPreviousProduct(product01);
        ProductFop product01VendorFop = new ProductFop();
        ProductFop product01ClientFop = new ProductFop();
        ProductFop product02VendorFop = new ProductFop();
        ProductFop product02ClientFop = new ProductFop();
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
        // Two transactions per product are expected: a supplier/expense pair from the vendor FOP
        // and an income/customer pair from the client FOP, giving 2 x 2 = 4.
        Assert.assertEquals(4, transactions.size());

        // Only one SUPPLIER and one EXPENSE element must exist for the agency, so both products'
        // vendor transactions are expected to reuse the same pair of accounts.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        // The operation date is taken from the product's issue date, which is never set here, so
        // this checks that both sides agree even when unset.
        Assert.assertEquals(product01.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        // With trackTransactionsChanges disabled, freshly generated transactions are expected to
        // be non-historical.
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Supplier settings configure only dimension1 as ORGANIZATION, so the supplier split gets
        // that value and dimensions 2 and 3 stay null; it resolves to blankOwner because the
        // booking sets no other supplier.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Amounts are compared in the stored long form produced by bigDecimal2Long, so the
        // expected value must pass through the same conversion as the saved amount.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(750)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The expense split has no configured dimensions, so all three must be null even though it
        // belongs to the same transaction as the supplier split.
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
        // The income split, like the expense split, is on an account type with no dimension
        // settings, so every dimension is expected to be null.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(775)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Customer settings map dimension1 to PAYMENT_TYPE and dimension2 to CONTRACT_TYPE; the
        // client FOP's payment type and the CLIENT contract type should therefore appear in that
        // order on the customer split.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, product01ClientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(775)), debitTransactionSplit.getAmount());


        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // The refunded product02 is looked up with the last flag true, unlike product01; its
        // splits carry negated amounts (-740, -710), so the refund reverses the original sign
        // rather than adding a positive entry.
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
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The expected refund amount is the negation of the vendor FOP amount, 740, not the
        // difference from product01's 750; the two products are booked independently.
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
        // The client refund is posted as -710, the negated client FOP amount of product02, on the
        // same INCOME and CUSTOMER accounts used for product01's 775.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, product02ClientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-710)), debitTransactionSplit.getAmount());
    }
}
