package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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
 * Checks the two transactions created when a hotel reservation is saved under a chart-of-accounts
 * setup where supplier, customer and agent accounting are all enabled with their own dimension
 * layouts.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase {
    /**
     * Stays null for the whole test, so every account lookup below passes a null currency to
     * getChartOfAccountsElements.
     */
    private DictionaryReference<CurrencyInfo> currency = null;


    @Test
    public void testFinanceSaveBookingFile9() throws Exception {
        // настраиваем контекст
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The dimension slots set here decide what each split carries: supplier splits fill only
        // dimension 2 (agent), while customer splits fill dimension 1 (contract type) and
        // dimension 2 (organization). Slots left unset are asserted to be null further down.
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
        // The reference is not kept; the call only forces the settings container to be created
        // before the booking is saved.
        chartOfAccountsSettingsContainer.toReference();
        // --конец строим контекст

        // создаем бронь
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // The product and both FOP objects are held in locals so the test can later match
        // transactions by product.getUid() and compare against product.getIssueDate().
        HotelProduct product = new HotelProduct();
        HotelProductFop vendorFop = new HotelProductFop();

        HotelProductFop clientFop = new HotelProductFop();
        // The reservation holds one vendor relation (MTD, 340) and one client relation (MTD, 510),
        // so exactly one supplier transaction and one customer transaction are expected.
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
                    .clientContractRelation()
                        .fop(clientFop)
                        .paymentType(PaymentType.MTD)
                        .amount(510.)
                    .end()
                .end()
                .end()
                .create();

        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        // проверяем транзакции у созданной брони
        List<Transaction> transactions = getTransactions(bookingFile);
        // Two transactions: one for the supplier side and one for the customer side. The agent
        // settings are enabled, yet no third transaction is expected for this booking.
        Assert.assertEquals(2, transactions.size());

        // --проверяем транзакцию по поставщику
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        // On the supplier side, SUPPLIER is the credit account and SUPPLIER_HOLD_SERVICE is the
        // debit account.
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER_HOLD_SERVICE, currency);
        // Exactly one account element of each type must exist, so that get(0) below picks the one
        // the transaction is expected to use.
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // The two false flags narrow the lookup; isHistorical is asserted false separately below.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The operation date must follow the product issue date, which the builder has set.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        // A balanced posting: one credit split and one debit split, each for the full amount.
        Assert.assertEquals(2, transaction.getSplits().size());

        // ----проверяем транзакционную проводку по кредиту со счета
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        // Comes from supplier dimension2 = AGENT and resolves to the builder's agency agent.
        // Dimensions 1 and 3 are not configured, so they are null.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Amounts are compared in the long form from ModelHelper.bigDecimal2Long. 340 matches the
        // vendor relation amount exactly, with no markup applied.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(340L)), creditTransactionSplit.getAmount());

        // --проверяем транзакционную проводку по дебету со счета
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(340L)), debitTransactionSplit.getAmount());


        // --проверяем транзакцию по клиенту
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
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
        // Comes from customer dimension1 = CONTRACT_TYPE, which resolves to CLIENT for a client
        // contract relation.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), creditTransactionSplit.getDimension1());
        // Comes from customer dimension2 = ORGANIZATION, which resolves to the booking's client
        // rather than the agency.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 510 is the client relation amount. The 170 gap between the client amount and the vendor
        // amount of 340 is not posted in either transaction.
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

}
