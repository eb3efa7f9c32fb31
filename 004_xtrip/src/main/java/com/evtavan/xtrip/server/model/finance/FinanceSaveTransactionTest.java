/*
 * Integration tests that save finance transactions through the integration bus. Each test builds
 * chart-of-accounts settings for the agency, posts a custom EXPENSE transaction against a fake
 * booking file through "finance:create-custom-transaction", then changes both split amounts and
 * sends the container to "finance:save-transaction". After each bus call, private helpers read the
 * stored state back: transactions through their split indexes, accounts through chart-of-accounts
 * indexes filtered by organization, type and currency, and opening balances from the assets
 * storage. The first test saves with no prior balance run and expects its single transaction to be
 * rewritten in place. The second runs "finance:balances-update" before saving and expects the
 * edited transaction plus a historical copy and a historical negative copy, with the account
 * balances netting to the new amount.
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

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Setup comes from FinanceTestBase, whose initialize runs before the currency lookup below and
 * whose bus-description list is extended further down. Each test method builds its own
 * chart-of-accounts settings. Tests share only the fields declared here: the callback, the balance
 * configuration, the fake identifiers and the currency.
 */
public class FinanceSaveTransactionTest extends FinanceTestBase {

    // region Constants/Fields declaration ...............................................................................

    /**
     * Задача - пустая реализация.
     */
    private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {

        // Always answers false, so the callback never asks the balance task to stop early.
        @Override
        public boolean isToBeStopped() {
            return false;
        }

        // Reported events are dropped, so the test checks outcomes only through the storage
        // queries in the helpers.
        @Override
        public void addEvent(final String eventId, final Message description) {
        }

        // Progress reports are ignored.
        @Override
        public void updateProgress(final byte progress) {
        }

    };

    /**
     * A default-constructed configuration, passed as LONG_RUNNING_TASK_CONFIGURATION to
     * "finance:balances-update". Only the second test uses it.
     */
    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration
            = new FinanceBalancesUpdateTaskConfiguration();

    /**
     * Both tests attach their custom transaction to this reference. They then find transactions by
     * filtering split indexes on it, and assert that each transaction's booking equals it.
     */
    private final EntityReference<BookingFile> fakeBookingFile
            = new EntityReference<>("fake_booking_file", BookingFile.class, "Fake booking file");

    /**
     * Product uid set on every created transaction. getTransactionContainer matches candidates on
     * it, and the asserts check that it survives saving, including on the historical copies.
     */
    private final String fakeProductUid = "fake_product_uid";

    /**
     * Строка с определением fake-документа.
     */
    private final String fakeDocumentUid = "fake_document_uid";

    /**
     * Ссылка на валюту.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    // endregion Constants/Fields declaration ............................................................................

    // region Service methods declaration ................................................................................

    @Before @Override
    public void initialize() throws Exception {
        // The base setup runs first, then the currency preference is read, with "RUB" passed as
        // the second argument. The resulting reference supplies the code for transaction amounts
        // and the currency filter for every account lookup, so both always use the same currency.
        super.initialize();
        //*****************
        // Получение валюты
        //*****************
        currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY,
                "RUB"));
    }
    
    /**
     * Customer-only case. An EXPENSE from the agency to the client is expected to credit the
     * agency's INCOME account and debit its CUSTOMER account, and only the debit split carries a
     * dimension. With no balances-update run, the later save is expected to leave one transaction
     * whose amounts change from 5250 to 6100, and to store no opening balances.
     */
    @Test
    public void testFinanceSaveTransaction1() throws Exception {

        // Подготовительные действия
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Only customer accounting is enabled, and its dimension1 is typed ORGANIZATION. Supplier
        // and agent accounting are off, so no SUPPLIER or agent accounts are expected.
        // trackTransactionsChanges is false, the case the later comments about the fake file refer
        // to.
        final EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .balancesDepth(5)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                            .enabled(false)
                        .end()
                        .customerSettings()
                            .enabled(true)
                            .dimension1()
                                .type(DimensionType.ORGANIZATION)
                            .end()
                        .end()
                        .agentSettings()
                            .enabled(false)
                        .end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();

        // Создание транзакции
        Date date = new Date();
        // Issue date two days before now with its time part cleared. The transaction's operation
        // date is later asserted equal to this exact value.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
        String description = "Billing";
        // Both dimension data blocks carry the same invoice payment type, client contract, sales
        // point and agent, with no cash fields. Of these values, the asserts below expect only the
        // customer-side ORGANIZATION dimension to show up on a split.
        TransactionDataHolder transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder
                .of(StandardTransactionActions.EXPENSE, TestBookingFileBuilder.agency, TestBookingFileBuilder.client)
                .bookingFile(fakeBookingFile)
                .productUid(fakeProductUid)
                .documentUid(fakeDocumentUid)
                .transactionUid(null)
                .date(issueDate)
                .amount(SystemHelper.getMoney(5250.0, currency.getCode()))
                .description(description)
                .creditDimensionData()
                    .paymentType(PaymentType.INVOICE)
                    .contractType(ContractType.CLIENT)
                    .salesPoint(TestBookingFileBuilder.agencySalesPoint)
                    .agent(TestBookingFileBuilder.agencyAgent)
                    .cash(null)
                    .cashRegister(null)
                    .cashRegisterWorkplace(null)
                .end()
                .debitDimensionData()
                    .paymentType(PaymentType.INVOICE)
                    .contractType(ContractType.CLIENT)
                    .salesPoint(TestBookingFileBuilder.agencySalesPoint)
                    .agent(TestBookingFileBuilder.agencyAgent)
                    .cash(null)
                    .cashRegister(null)
                    .cashRegisterWorkplace(null)
                .end()
                .build();
        // The request carries only the data holder, under its key name. The result of processSync
        // is not read; the effect is checked through the storage queries that follow.
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(data);

        // Проверка того, что файлу добавлена соответствующая транзакция
        // При этом если работа происходит с фейковым файлом
        // (когда tracktransactionchanges == false), аналитика берется из
        // данных транзакции
        List<EntityContainer<Transaction>> transactionContainers = getTransactionContainers(fakeBookingFile);
        // Exactly one transaction is expected on the fake booking file. getTransactionContainers
        // collapses repeated containers, so a transaction reached through more than one index
        // entry still counts once.
        Assert.assertEquals(1, transactionContainers.size());
        // The agency should have exactly one INCOME element and one CUSTOMER element in the test
        // currency. This EXPENSE credits INCOME and debits CUSTOMER.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        //******************************************************************
        // Т.к. в данном случае всегда создается одна запись, можно не искать
        // ее, а просто взять ранее созданную.
        //******************************************************************
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=false and refund=false pick the non-historical transaction whose credit split
        // on INCOME and debit split on CUSTOMER both have non-negative amounts.
        EntityContainer<Transaction> transactionContainer = getTransactionContainer(transactionContainers,
                creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid,
                false, false);
        Transaction transaction = transactionContainer.getEntity();
        Assert.assertNotNull(transaction);
        Assert.assertEquals(fakeBookingFile, transaction.getBooking());
        Assert.assertEquals(fakeProductUid, transaction.getProductUid());
        Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        Assert.assertEquals(issueDate, transaction.getOperationDate());
        // Neither the autocreated flag nor the historical flag is expected on a freshly created
        // custom transaction.
        Assert.assertFalse(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        // Exactly two splits: one credit and one debit.
        Assert.assertEquals(2, transaction.getSplits().size());
        // The lookup already selects by side and account, so the next two asserts mostly confirm
        // that a split was found. The meaningful checks are the dimensions and the amount.
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // No dimension is expected on the INCOME split; only the customer settings define one.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // getAmount is compared against the expected 5250 after it passes through
        // ModelHelper.bigDecimal2Long, the same long form in which split amounts are read back.
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5250L)),
                creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The customer split's dimension1 is expected to hold the ORGANIZATION dimension value
        // built from the client, the second party of the transaction. dimension2 and dimension3
        // stay empty because the settings configure only dimension1.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
                debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5250L)),
                debitTransactionSplit.getAmount());

        // Проверка записи баланса по аналитикам транзакции
        List<OpeningBalance> balances = getBalances(null);
        Assert.assertEquals(0, balances.size());
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // INCOME is expected at 5250 credit and 0 debit; CUSTOMER mirrors it with 0 credit and
        // 5250 debit. The two sides of the single transaction thus balance.
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(5250L),
                BigDecimal.valueOf(0L));
        chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(0L),
                BigDecimal.valueOf(5250L));

        //*******************************************************************
        // После редактирования транзакции пересчет баланса не происходит, а
        // происходит пересчет самой транзакции
        //*******************************************************************
        for (TransactionSplit split: transaction.getSplits()) {
            // Both splits are set to 6100, so credit and debit stay equal. The change is made in
            // place on the entity inside transactionContainer, and that container is what the save
            // request sends.
            split.setAmount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6100L)));
        }
        data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_CONTAINER.name(), transactionContainer);
        // The save request carries the whole container under TRANSACTION_CONTAINER, not a data
        // holder as the create request did.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:save-transaction").processSync(data);
        // Проверка того, что файлу добавлена соответствующая транзакция
        // При этом если работа происходит с фейковым файлом
        // (когда tracktransactionchanges == false), аналитика берется из
        // данных транзакции
        transactionContainers = getTransactionContainers(fakeBookingFile);
        // Still one transaction. Without a prior balance run, the save is expected to update the
        // existing record, not to add the historical copies seen in the second test.
        Assert.assertEquals(1, transactionContainers.size());
        creditChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        //******************************************************************
        // Т.к. в данном случае всегда создается одна запись, можно не искать
        // ее, а просто взять ранее созданную.
        //******************************************************************
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The same non-historical, non-refund selection must now find the 6100 version.
        transactionContainer = getTransactionContainer(transactionContainers,
                creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid,
                false, false);
        transaction = transactionContainer.getEntity();
        Assert.assertNotNull(transaction);
        Assert.assertEquals(fakeBookingFile, transaction.getBooking());
        Assert.assertEquals(fakeProductUid, transaction.getProductUid());
        Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        Assert.assertEquals(issueDate, transaction.getOperationDate());
        Assert.assertFalse(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // 6100 on the credit split confirms the edited amount was stored. The debit split below is
        // checked the same way.
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6100L)),
                creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
                debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6100L)),
                debitTransactionSplit.getAmount());

        // Проверка записи баланса по аналитикам транзакции
        balances = getBalances(null);
        // Saving alone is not expected to write any opening balance records.
        Assert.assertEquals(0, balances.size());
        chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // The computed balances move from 5250 to 6100 outright, with nothing left of the old
        // amount.
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(6100L),
                BigDecimal.valueOf(0L));
        chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(0L),
                BigDecimal.valueOf(6100L));
    }

    /**
     * Задача - проверка работы с поставщиками, особые случаи сохранения.
     * @throws Exception в случае возникновения ошибки.
     */
    @Test
    public void testFinanceSaveTransaction2() throws Exception {

        // Подготовительные действия
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier-only case. dimension1 is AGENT and dimension3 is SALES_POINT, leaving
        // dimension2 unset. Customer and agent accounting are off, so the expected accounts are
        // SUPPLIER and EXPENSE.
        final EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .balancesDepth(5)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                            .enabled(true)
                            .dimension1()
                                .type(DimensionType.AGENT)
                            .end()
                            .dimension3()
                                .type(DimensionType.SALES_POINT)
                            .end()
                        .end()
                        .customerSettings()
                            .enabled(false)
                        .end()
                        .agentSettings()
                            .enabled(false)
                        .end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();

        // Создание транзакции
        Date date = new Date();
        // Issue date eight days back with its time cleared. It falls before the operation date of
        // five days back that is later given to the balance run.
        Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -8));
        String description = "Issuing ticket";
        // Here the agency is the second party, not the first as in the first test, and the blank
        // owner is the first.
        TransactionDataHolder transactionDataHolder = TransactionDataHolder.TransactionDataHolderBuilder
                .of(StandardTransactionActions.EXPENSE, TestBookingFileBuilder.blankOwner, TestBookingFileBuilder.agency)
                .bookingFile(fakeBookingFile)
                .productUid(fakeProductUid)
                .documentUid(fakeDocumentUid)
                .transactionUid(null)
                .date(issueDate)
                .amount(SystemHelper.getMoney(2300.0, currency.getCode()))
                .description(description)
                .creditDimensionData()
                    .paymentType(PaymentType.INVOICE)
                    .contractType(ContractType.CLIENT)
                    .salesPoint(TestBookingFileBuilder.agencySalesPoint)
                    .agent(TestBookingFileBuilder.agencyAgent)
                    .cash(null)
                    .cashRegister(null)
                    .cashRegisterWorkplace(null)
                .end()
                .debitDimensionData()
                    .paymentType(PaymentType.INVOICE)
                    .contractType(ContractType.CLIENT)
                    .salesPoint(TestBookingFileBuilder.agencySalesPoint)
                    .agent(TestBookingFileBuilder.agencyAgent)
                    .cash(null)
                    .cashRegister(null)
                    .cashRegisterWorkplace(null)
                .end()
                .build();
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), transactionDataHolder);
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(data);

        // Проверка того, что файлу добавлена соответствующая транзакция
        // При этом если работа происходит с фейковым файлом
        // (когда tracktransactionchanges == false), аналитика берется из
        // данных транзакции
        List<EntityContainer<Transaction>> transactionContainers = getTransactionContainers(fakeBookingFile);
        // One SUPPLIER element, credited, and one EXPENSE element, debited, are expected under the
        // agency in the test currency.
        Assert.assertEquals(1, transactionContainers.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        //******************************************************************
        // Т.к. в данном случае всегда создается одна запись, можно не искать
        // ее, а просто взять ранее созданную.
        //******************************************************************
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        EntityContainer<Transaction> transactionContainer = getTransactionContainer(transactionContainers,
                creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid,
                false, false);
        Transaction transaction = transactionContainer.getEntity();
        Assert.assertNotNull(transaction);
        Assert.assertEquals(fakeBookingFile, transaction.getBooking());
        Assert.assertEquals(fakeProductUid, transaction.getProductUid());
        Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        Assert.assertEquals(issueDate, transaction.getOperationDate());
        Assert.assertFalse(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The supplier split carries the agent's AGENT value in dimension1 and the sales point's
        // SALES_POINT value in dimension3, matching the configured slots. dimension2 stays null.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent),
                creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
                creditTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2300L)),
                creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The EXPENSE split has no configured dimensions, so all three slots are expected empty.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2300L)),
                debitTransactionSplit.getAmount());

        // Проверка записи баланса по аналитикам транзакции
        List<OpeningBalance> balances = getBalances(null);
        // No opening balances yet, because the balance run comes after these checks.
        Assert.assertEquals(0, balances.size());
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
        // SUPPLIER is expected at 2300 credit and 0 debit; EXPENSE mirrors it with 0 credit and
        // 2300 debit.
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(2300L),
                BigDecimal.valueOf(0L));
        chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(0L),
                BigDecimal.valueOf(2300L));

        // Выполнение проведения баланса
        data = new HashMap<>();
        // The balance run receives the no-op callback, the default configuration and an operation
        // date five days back, later than the eight-day-old issue date. After this call, the
        // asserts expect five opening balance records, and a save that keeps the old amounts as
        // historical transactions.
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

        //*******************************************************************
        // После редактирования транзакции пересчет баланса не происходит, а
        // происходит пересчет самой транзакции
        //*******************************************************************
        for (TransactionSplit split: transaction.getSplits()) {
            // Both splits become 8450. The change is made on the entity fetched before the balance
            // run, and that same container is sent to save.
            split.setAmount(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8450L)));
        }
        data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_CONTAINER.name(), transactionContainer);
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:save-transaction").processSync(data);
        // Проверка того, что файлу добавлена соответствующая транзакция
        // При этом если работа происходит с фейковым файлом
        // (когда tracktransactionchanges == false), аналитика берется из
        // данных транзакции
        transactionContainers = getTransactionContainers(fakeBookingFile);
        // Three transactions now: the edited one and two historical ones, told apart below by the
        // historical and refund flags. On each account they sum to 2300 - 2300 + 8450 = 8450.
        Assert.assertEquals(3, transactionContainers.size());
        creditChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        //******************************************************************
        // Т.к. в данном случае всегда создается одна запись, можно не искать
        // ее, а просто взять ранее созданную.
        //******************************************************************
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=false and refund=false select the live, edited transaction, expected to carry
        // 8450 on both sides.
        transactionContainer = getTransactionContainer(transactionContainers,
                creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid,
                false, false);
        transaction = transactionContainer.getEntity();
        Assert.assertNotNull(transaction);
        Assert.assertEquals(fakeBookingFile, transaction.getBooking());
        Assert.assertEquals(fakeProductUid, transaction.getProductUid());
        Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        // The edited transaction keeps the original issue date; the historical ones are asserted
        // to carry it as well.
        Assert.assertEquals(issueDate, transaction.getOperationDate());
        Assert.assertFalse(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent),
                creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
                creditTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8450L)),
                creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8450L)),
                debitTransactionSplit.getAmount());
        creditChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        //******************************************************************
        // Т.к. в данном случае всегда создается одна запись, можно не искать
        // ее, а просто взять ранее созданную.
        //******************************************************************
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=true and refund=false select the historical transaction with non-negative
        // amounts, expected to hold the original 2300.
        transactionContainer = getTransactionContainer(transactionContainers,
                creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid,
                true, false);
        transaction = transactionContainer.getEntity();
        Assert.assertNotNull(transaction);
        Assert.assertEquals(fakeBookingFile, transaction.getBooking());
        Assert.assertEquals(fakeProductUid, transaction.getProductUid());
        Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        Assert.assertEquals(issueDate, transaction.getOperationDate());
        Assert.assertFalse(transaction.isAutocreated());
        // This one is flagged historical, while autocreated is still expected false.
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent),
                creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
                creditTransactionSplit.getDimension3());
        // The original 2300 is kept on this historical copy, not the edited 8450.
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2300L)),
                creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2300L)),
                debitTransactionSplit.getAmount());
        creditChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        //******************************************************************
        // Т.к. в данном случае всегда создается одна запись, можно не искать
        // ее, а просто взять ранее созданную.
        //******************************************************************
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // historical=true and refund=true select the historical transaction whose split amounts
        // are below zero. This is the -2300 counterpart that offsets the positive copy.
        transactionContainer = getTransactionContainer(transactionContainers,
                creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid,
                true, true);
        transaction = transactionContainer.getEntity();
        Assert.assertNotNull(transaction);
        Assert.assertEquals(fakeBookingFile, transaction.getBooking());
        Assert.assertEquals(fakeProductUid, transaction.getProductUid());
        Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
        Assert.assertEquals(issueDate, transaction.getOperationDate());
        Assert.assertFalse(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent),
                creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
                creditTransactionSplit.getDimension3());
        // -2300 goes through bigDecimal2Long like the positive values. getTransactionContainer
        // only checks whether the stored amount is below zero.
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-2300L)),
                creditTransactionSplit.getAmount());
        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(
                ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-2300L)),
                debitTransactionSplit.getAmount());

        // Проверка записи баланса по аналитикам транзакции
        balances = getBalances(null);
        // Five opening balance records are expected after the balance run, counted across all
        // accounts because no account filter is given.
        Assert.assertEquals(5, balances.size());
        chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        // Net SUPPLIER credit is 2300 - 2300 + 8450 = 8450, and EXPENSE shows the same 8450 as
        // debit. So only the edited amount remains in effect.
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(8450L),
                BigDecimal.valueOf(0L));
        chartOfAccountsElements =
                getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, chartOfAccountsElements.size());
        chartOfAccountsElement = chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,
                BigDecimal.valueOf(0L),
                BigDecimal.valueOf(8450L));
    }

    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }

    @Override
    protected List<URL> collectIntegrationBusDescriptions() {
        // Starts from the base class's list and appends ibus-finance-test.xml, located through
        // FinanceUpdateBalancesTest.class. The bus therefore loads that description together with
        // the base ones.
        List<URL> result = super.collectIntegrationBusDescriptions();
        result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
        return result;
    }

    private void checkBalance(
            EntityReference<ChartOfAccountsElement> chartOfAccountsElement,
            BigDecimal credit,
            BigDecimal debit) throws Exception{
        // FinanceHelper.calculateBalance is called twice, with the last flag true for the credit
        // figure and false for the debit figure, the other filters null and an empty map.
        // compareTo is used instead of equals because BigDecimal.equals also compares scale: 5250
        // and 5250.00 differ under equals but compare as zero here.
        Assert.assertTrue((credit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true,
                Collections.emptyMap(), true)) == 0));
        Assert.assertTrue((debit.compareTo(FinanceHelper.calculateBalance(chartOfAccountsElement, null, null, null, true,
                Collections.emptyMap(), false)) == 0));
    }


    /**
     * Searches split indexes whose bookingUid is set, narrowed to the given booking file when one
     * is passed. Each index's source is resolved to its transaction container. Unresolved sources
     * are skipped, and only the first occurrence of each container is kept, in search-result
     * order.
     */
    private List<EntityContainer<Transaction>> getTransactionContainers(EntityReference<BookingFile> bookingFile) {
        List<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // The not-null criterion is always added. With a null argument, the result covers
        // transactions on every booking file.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(
                TransactionSplitIndex.Property.bookingUid.name(), null));
        if (bookingFile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(
                    TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
        }
        List<TransactionSplitIndex> transactionSplitIndexes
                = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer =
                    EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // Deduplication uses contains, so it depends on the container's equals.
            if (transactionContainer != null
                    && !transactionContainers.contains(transactionContainer)) {
                transactionContainers.add(transactionContainer);
            }
        }
        return transactionContainers;
    }

    /**
     * Each non-null argument adds one equality criterion, and a null argument drops that filter.
     * For example, (agency, INCOME, currency) yields the agency's INCOME elements in the test
     * currency. Sources are deduplicated, so several index rows for one element count once in the
     * size asserts.
     */
    private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(
            EntityReference<Organization> organization,
            ChartOfAccountsElementType type,
            DictionaryReference<CurrencyInfo> currency) {
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        if (organization != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(
                    ChartOfAccountsElementIndex.Property.organization.name(), organization));
        }
        if (type != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(
                    ChartOfAccountsElementIndex.Property.type.name(), type));
        }
        if (currency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(
                    ChartOfAccountsElementIndex.Property.currency.name(), currency));
        }
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes
                = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex: chartOfAccountsElementIndexes) {
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }
        return chartOfAccountsElements;
    }

    /**
     * Returns the first container that meets all of these: its product uid matches, its historical
     * flag equals historical, and it has a credit split on the credit account and a debit split on
     * the debit account whose amounts are below zero exactly when refund is true. Returns null
     * when none qualifies.
     */
    private EntityContainer<Transaction> getTransactionContainer(
            List<EntityContainer<Transaction>> transactionContainers,
            EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
            EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement,
            String productUid, boolean historical, boolean refund) {
        for (EntityContainer<Transaction> transactionContainer: transactionContainers) {
            TransactionSplit creditTransactionSplit = getTransactionSplit(transactionContainer.getEntity(),
                    creditChartOfAccountsElement, true);
            TransactionSplit debitTransactionSplit = getTransactionSplit(transactionContainer.getEntity(),
                    debitChartOfAccountsElement, false);
            // Example from the second test: amounts 8450/8450, non-historical, match
            // (false,false); 2300/2300, historical, match (true,false); -2300/-2300, historical,
            // match (true,true). A zero amount counts as non-refund, and a missing split rejects
            // the candidate.
            if (TextUtil.isSame(transactionContainer.getEntity().getProductUid(), productUid)
                    && (transactionContainer.getEntity().isHistorical() == historical)
                    && (creditTransactionSplit != null && ((creditTransactionSplit.getAmount()) < 0) == refund)
                    && (debitTransactionSplit != null && ((debitTransactionSplit.getAmount()) < 0) == refund)) {
                return transactionContainer;
            }
        }
        // Callers dereference the result directly, so a missing match surfaces as a
        // NullPointerException, not as an assertion failure.
        return null;
    }

    private TransactionSplit getTransactionSplit(
            Transaction transaction,
            EntityReference<ChartOfAccountsElement> chartOfAccountsElement,
            boolean credit) {
        // Returns the first split whose credit flag equals credit and whose account equals the
        // given reference per MiscUtil.equals. Returns null when there is none, which
        // getTransactionContainer treats as a non-match.
        for (TransactionSplit transactionSplit: transaction.getSplits()) {
            if ((credit == transactionSplit.isCredit())
                    && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement)) {
                return transactionSplit;
            }
        }
        return null;
    }

    /**
     * Reads OpeningBalance records from AssetsStorage, not EntityStorage. A null account adds no
     * criterion and so returns every record, which is how both tests call it.
     */
    private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {
        SearchQuery query = new SearchQuery();
        if (chartOfAccountsElement != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(
                    OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
        }
        return AssetsStorage.get().search(OpeningBalance.class, query).getData();
    }
}
