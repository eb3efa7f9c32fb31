package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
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

/**
 * Checks the ledger entries written when a booking file with two linked hotel products is saved,
 * under a chart of accounts that has supplier, customer and agent settings enabled. Every expected
 * transaction is found by its credit account, debit account, product uid and final flag, and each
 * must carry exactly one credit and one debit split of equal amount.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase {
    /**
     * Stays null for the whole test. Every account lookup passes this same value, so each lookup
     * of a given element type must return exactly one account.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Test
    public void testFinanceSaveBookingFile11() throws Exception {
        // Supplier splits get ORGANIZATION in dimension 1 and AGENT in dimension 2. Customer
        // splits leave dimension 1 unset and get CONTRACT_TYPE in dimension 2 and ORGANIZATION in
        // dimension 3. Transaction change tracking is off, and the assertions below expect
        // isHistorical() to be false everywhere.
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
        // The products and forms of payment are created up front and handed to the builder. This
        // lets the assertions read their uids, issue and unhold dates, and the client FOP
        // operation dates from the same objects that were saved.
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        HotelProduct product01 = new HotelProduct();
        HotelProduct product02 = new HotelProduct();
        // Both directions of the link are set, so product02 is the successor of product01 and
        // product01 the predecessor of product02. The test never checks the vendor FOP operation
        // dates, only the client ones.
        product01.setNextProduct(product02);
        product02.setPreviousProduct(product01);
        HotelProductFop product01VendorFop = new HotelProductFop();
        HotelProductFop product01ClientFop = new HotelProductFop();
        HotelProductFop product02VendorFop = new HotelProductFop();
        HotelProductFop product02ClientFop = new HotelProductFop();
        // Vendor amounts are 770 for the sale and 750 for the refund. Client amounts are 805 and
        // 790. Every split amount asserted below is one of these four figures, either as is or
        // negated.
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
        // The saved booking is read back by reference, so the checks run against what the finance
        // layer produced on save, not against the builder objects.
        List<Transaction> transactions = getTransactions(bookingFile);
        // This is the full count the ten blocks below account for. An extra or missing posting
        // fails here before any single entry is inspected.
        Assert.assertEquals(10, transactions.size());

        // Each block looks its accounts up again, even when the types repeat. The lookup must
        // return exactly one account per type for the agency in this currency; a second matching
        // account would fail the size checks.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The six nulls leave the dimension filters open, so matching relies on the account pair,
        // the product uid and the two trailing flags. Both flags false selects the forward posting
        // for product01.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        // The supplier hold posting is dated by the product issue date. The hold release and
        // expense postings below use the unhold date instead.
        Assert.assertEquals(product01.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Both sides of a supplier posting carry the blank owner as organization and the agency
        // agent as agent. This follows from the supplier dimension settings above.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        // Only two supplier dimensions are configured, so dimension 3 must be empty.
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Both sides go through the same bigDecimal2Long conversion as the stored amount, so the
        // comparison is made in the model's internal long form and not in whole currency units.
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
        // This uses the same account pair and product as the first block, but the final flag is
        // true. That is the hold release, posted as the negation of the hold, with 770 turning
        // into -770.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product01.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product01.getUid(), transaction.getProductUid());
        // The release is dated by the unhold date. This separates it from the hold posting, which
        // is dated by the issue date.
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
        // Credit and debit stay on the same accounts as the hold. The reversal shows only in the
        // sign of the amount.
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
        // The supplier charge is moved to EXPENSE with the positive vendor amount of 770, dated by
        // the unhold date.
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
        // The supplier and customer settings are the only dimension settings given, so an EXPENSE
        // split carries no dimensions at all.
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
        // Product02 is the refund. It has no hold postings of its own, and its expense posting is
        // found with the final flag set to true.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        // The refund expense is dated by product02's own unhold date, not by product01's.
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
        // The refund's vendor amount of 750 appears negated on both sides, -750, against the same
        // SUPPLIER and EXPENSE pair as the sale.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-750L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-750L)), debitTransactionSplit.getAmount());

        // The customer side is checked next. Its hold moves the client amount from
        // CUSTOMER_HOLD_SERVICE (credit) to CUSTOMER (debit), dated by the issue date like the
        // supplier hold.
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
        // Customer settings leave dimension 1 unconfigured, so both customer splits have it null.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        // The contract type dimension takes ContractType.CLIENT because the amount comes from the
        // client contract relation.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension2());
        // The organization dimension here is the client, while supplier splits carry the blank
        // owner. The same dimension type therefore resolves to a different party depending on the
        // side.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension3());
        // 805 is the client amount of product01, not the vendor amount of 770.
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
        // With the final flag true, the customer hold is released at the unhold date with the
        // amount negated, 805 turning into -805.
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

        // Revenue is posted from CUSTOMER to INCOME for the client amount of 805, dated by the
        // unhold date. The INCOME side carries no dimensions, while the CUSTOMER side keeps its
        // contract type and client.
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
        // INCOME has no dimension settings, so all three of its dimensions are empty.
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
        // For the refund, income is reversed with the final flag true. The client amount of 790
        // appears as -790.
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
        // The difference between the sale income (805) and the refund income (-790) leaves a net
        // 15 on INCOME for the pair.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-790L)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), debitTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-790L)), debitTransactionSplit.getAmount());

        // Settlement postings move the client amount from CUSTOMER to BANK. Here CUSTOMER is the
        // credit side, the opposite of its role in the hold and income postings.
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
        // Settlement is dated by the client FOP operation date, not by a product date. This is the
        // only place the test reads a FOP date.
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
        // The refund settlement uses the same accounts with the final flag true and the amount
        // -790. It is dated by product02's client FOP.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, null, null, null, null, null, null, product02.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product02.getUid(), transaction.getProductUid());
        // The FOP compared here must be product02's own client FOP. Product01's FOP supplies the
        // date only for the sale settlement above.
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

}
