package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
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
import com.evtavan.xtrip.server.model.test.TestCommissionCategoryBuilder;
import com.evtavan.xtrip.server.model.test.TestCommissionPropertiesBuilder;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks the ledger postings produced when a booking file with one air product is saved. The
 * product has a vendor side (commission 160, MTD payment 490) and a client side (commission 110,
 * MTD payment 500). Each of the four amounts must become its own two-split transaction between a
 * fixed pair of account types.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase {

    /**
     * Stays null, so every chart-of-accounts lookup below is made with a null currency.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Test
    public void testFinanceSaveBookingFile12() throws Exception {
        // The split dimensions asserted below follow from this configuration. Supplier accounts
        // carry ORGANIZATION in dimension1 and CONTRACT_TYPE in dimension2. Customer accounts
        // carry AGENT in dimension1 and ORGANIZATION in dimension3, leaving dimension2 empty.
        // Agent accounts are disabled, and trackTransactionsChanges is false.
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
        // The returned reference is discarded. The settings are read later only through the
        // agency, in the getChartOfAccountsElements calls.
        chartOfAccountsSettingsContainer.toReference();
        TestCommissionCategoryBuilder commissionCategoryBuilder = new TestCommissionCategoryBuilder();
        DictionaryReference<CommissionCategory> commissionCategory = commissionCategoryBuilder
                .code("commission")
                .translation("commission")
                .create();
        TestCommissionPropertiesBuilder commissionPropertiesBuilder = new TestCommissionPropertiesBuilder();
        EntityContainer<CommissionProperties> commissionPropertiesContainer = commissionPropertiesBuilder
                .displayName("commission")
                .category(commissionCategory)
                .operation(Operation.SELL)
                .create();
        // Both commissions share this SELL commission properties entity, which has the category
        // "commission".
        EntityReference<CommissionProperties> commissionProperties = commissionPropertiesContainer.toReference();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // The product, commission and FOP objects are made here and handed to the builder. This
        // lets the assertions read product.getUid() and product.getIssueDate() from the same
        // instance that was saved.
        Product product = new Product();
        Commission vendorCommission = new Commission();
        Commission clientCommission = new Commission();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // The vendorContractRelation block ends before clientContractRelation opens. Because of
        // this, the 160 and 490 values belong to the vendor contract and the 110 and 500 values
        // belong to the client contract.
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
        // Saving the booking file is expected to produce exactly four transactions. The vendor
        // FOP, client FOP, vendor commission and client commission each produce one.
        List<Transaction> transactions = getTransactions(bookingFile);
        assertEquals(4, transactions.size());
        // Each account type has exactly one element for the agency. That lets get(0) identify the
        // account unambiguously.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Vendor payment, 490. It is credited to SUPPLIER and debited to EXPENSE. The final two
        // false arguments match the transaction by its flags, and the assertions below check that
        // it is not historical.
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
        // Only the supplier side carries dimensions. They are the blankOwner organization and the
        // VENDOR contract type, as set in the supplier settings. The EXPENSE debit carries none.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension2());
        assertNull(creditTransactionSplit.getDimension3());
        // Amounts are compared in the long form produced by ModelHelper.bigDecimal2Long, not as
        // raw decimals. Both splits hold the same value, so the transaction balances.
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
        // Client payment, 500. It is credited to INCOME and debited to CUSTOMER.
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
        // The customer debit uses the customer dimension layout. agencyAgent goes in dimension1,
        // client goes in dimension3, and dimension2 is null because no customer dimension2 is
        // configured.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
        assertNull(debitTransactionSplit.getDimension2());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(500)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME_COMMISSION, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_COMMISSION, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Vendor commission, 160. It is credited to INCOME_COMMISSION and debited to
        // SUPPLIER_COMMISSION. The direction is reversed relative to the vendor payment, so here
        // the supplier-side account is the debit.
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
        // SUPPLIER_COMMISSION takes the supplier dimension layout even though it is a commission
        // account: organization blankOwner and contract type VENDOR.
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), debitTransactionSplit.getDimension1());
        assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), debitTransactionSplit.getDimension2());
        assertNull(debitTransactionSplit.getDimension3());
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(160)), debitTransactionSplit.getAmount());
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_COMMISSION, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE_COMMISSION, currency);
        assertEquals(1, creditChartOfAccountsElements.size());
        assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Client commission, 110. It is credited to CUSTOMER_COMMISSION and debited to
        // EXPENSE_COMMISSION. The customer-side account is the credit here, the opposite of the
        // client payment.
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
        // CUSTOMER_COMMISSION takes the customer dimension layout, with agencyAgent in dimension1
        // and client in dimension3. The EXPENSE_COMMISSION debit below carries no dimensions.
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
        assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(110)), debitTransactionSplit.getAmount());
    }

}
