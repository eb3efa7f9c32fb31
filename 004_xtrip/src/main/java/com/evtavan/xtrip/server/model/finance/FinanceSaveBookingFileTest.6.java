package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.test.TestAirProductBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FinanceSaveBookingFileTest extends FinanceTestBase {

    /**
     * This callback never asks the task to stop and ignores events and progress, so the balances
     * update runs to completion.
     */
    private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {
        @Override
        public boolean isToBeStopped() {
            return false;
        }

        @Override
        public void addEvent(String eventId, Message description) {

        }

        @Override
        public void updateProgress(byte progress) {

        }
    };
    /**
     * A default configuration is used for the balances update task.
     */
    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();

    /**
     * The same null currency is passed to every account lookup in this test.
     */
    private DictionaryReference<CurrencyInfo> currency = null;
	
	@Test
    public void testFinanceSaveBookingFile8() throws Exception {
        // создаём настройки бух. учёта
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Only the supplier and customer settings are enabled, each with an ORGANIZATION first
        // dimension. This is why only the SUPPLIER and CUSTOMER splits carry dimension1, while the
        // EXPENSE and INCOME splits have none. Agent settings are off, so no agent postings are
        // expected.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .agentSettings().enabled(false).end().create();
        // The returned reference is not used. The settings only need to exist before the booking
        // file is created.
        chartOfAccountsSettingsContainer.toReference();
        // создаём бронь
        Date date = new Date();
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();
        // The time is cleared so the issue date compares equal to the transaction operation dates,
        // which are checked with assertEquals.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
        // The builder takes the issue date as a string in this pattern.
        String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The vendor pays 320 and the client pays 410, both by MTD. These amounts produce the
        // supplier/expense pair and the income/customer pair checked below.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end().reservation().airProduct(product)
                .rulesApplied(true).issueDate(issueDateString).segmentTariff().segment().end().end().vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(320d).end().end().clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(410d).end().end().end().end().create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();
        // 1. проверяем транзакции
        List<Transaction> transactions = getTransactions(bookingFile);
        // One transaction is expected for the vendor side and one for the client side.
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
        // The operation date of a current transaction follows the product issue date.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2l, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The supplier credit carries blankOwner as its organization dimension, not the agency or
        // the client.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Amounts are compared in the stored long form, so both sides go through the same
        // conversion.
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
        // The customer debit carries the client organization as dimension1.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(410)), debitTransactionSplit.getAmount());
        // 2. проверяем балансы
        // 2.1. проверяем отсутстие бэклога
        List<OpeningBalance> balances = getBalances(null);
        // No balances update has run yet, so the backlog is empty.
        Assert.assertEquals(0, balances.size());
        // 2.2. проверяем текущие балансы
        // 2.2.1. поставщик
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Balances are checked as credit then debit. The supplier is credited with 320 and has no
        // debit.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(320), BigDecimal.valueOf(0));
        // 2.2.2. непосредственно расходы
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The expense account mirrors the supplier: debited 320, no credit.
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
        // The balances update gets an operation date of today minus 5 days. That is after the
        // first issue date (today minus 7) and before the later one (today minus 2). The later
        // steps depend on this ordering. After the run, the transactions stay the same, and six
        // backlog balances appear.
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
        // This is a synchronous call, so the balances and transactions read right after it already
        // reflect the update.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
        // 3. проверяем транзакции
        transactions = getTransactions(bookingFile);
        // The balances update leaves the transactions exactly as they were.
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
        // Six backlog balances were created by the balances update run above. Before that run
        // there were none.
        Assert.assertEquals(6, balances.size());
        // 4.2. проверяем текущие балансы
        // 4.2.1. поставщик
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The current balances are unchanged by the balances update.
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
        TestBookingFileBuilder.TestProductFopBuilder clientFopBuilder = new TestBookingFileBuilder.TestProductFopBuilder(null, clientFop, ContractType.CLIENT, false);
        TestBookingFileBuilder.TestProductFopBuilder vendorFopBuilder = new TestBookingFileBuilder.TestProductFopBuilder(null, vendorFop, ContractType.CLIENT, false);
        Date oldIssueDate = issueDate;
        // The new issue date is today minus 2. It must stay later than the balances operation date
        // (today minus 5) to reproduce the historical and compensating scenario.
        issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        productBuilder.issueDate(issueDateString);
        vendorFopBuilder.amount(375d);
        clientFopBuilder.amount(450d);
        // Calling create again saves the same booking file with the changed product. This is what
        // triggers the reposting checked below.
        bookingFileBuilder.create();
        // The reference is taken again from the same container after the save.
        bookingFile = bookingFileContainer.toReference();
        // 5. проверяем текущие транзакции
        transactions = getTransactions(bookingFile);
        // Moving the issue date backwards past the balances operation date turns two transactions
        // into six. The two current ones carry the new amounts on the new date. Two historical
        // ones keep the old amounts on the old date. Two compensating ones carry the old amounts
        // negated, also on the old date.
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
        // After the date change, current transactions follow the new issue date.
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
        // The last two flags select the historical transaction that is not compensating. The
        // current one is matched with false, false, and the compensating one with true, true.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), true, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // A historical transaction keeps the issue date the product had before the change, not the
        // current one.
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
        // A compensating entry reverses the historical one: same accounts and dimensions, same old
        // date, negated amount (320 becomes -320).
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-320)), creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        // The expense debit is reversed in the same way, to -320.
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
        // The client pair is compensated with -410 on both splits.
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
        // The backlog count stays at six after the issue date change and the repost, so saving the
        // booking file adds no new backlog balances.
        Assert.assertEquals(6, balances.size());
        // 6.2. проверяем текущие балансы
        // 6.2.1. поставщик
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The supplier balance equals the new amount because the historical and compensating
        // entries cancel each other: 320 + (-320) + 375 = 375.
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
        clientFopBuilder.amount(825d);
        bookingFileBuilder.create();
        bookingFile = bookingFileContainer.toReference();
        // 7.1. проверяем текущие транзакции
        transactions = getTransactions(bookingFile);
        // The count stays at six after only the amounts change. The issue date did not move, so
        // the current pair is updated in place and no new historical or compensating pair is
        // added.
        Assert.assertEquals(6l, transactions.size());
        // 7.1.1. поставщик
        creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1l, creditChartOfAccountsElements.size());
        Assert.assertEquals(1l, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The current transactions now carry 720 and 825 but remain non-historical on the new
        // date.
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
        // The historical entries still hold the first amounts (320 and 410), not the intermediate
        // 375 and 450. Only the values at the old issue date are preserved.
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
        // The compensation still reverses only the original 320, matching the historical entry.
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
        // The backlog count is still six after the amount change.
        Assert.assertEquals(6, balances.size());
        // 8.2. проверяем текущие балансы
        // 8.2.1. поставщик
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The result is 720 = 320 - 320 + 720. Only the current supplier transaction adds to the
        // balance.
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(720), BigDecimal.valueOf(0));
        // 8.2.2. непосредственно расходы
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(720));
        // 8.2.3. непосредственно клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(825), BigDecimal.valueOf(0));
        // 8.2.4. клиент
        chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement, BigDecimal.valueOf(0), BigDecimal.valueOf(825));
	}
	

}
