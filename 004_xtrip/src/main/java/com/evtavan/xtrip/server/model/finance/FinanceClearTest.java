/*
 * Tests that the "finance:clear" task deletes chart-of-accounts elements, transactions and opening
 * balances. The test builds settings, two accounts and ten two-split transactions, and checks the
 * counts. It then runs the task synchronously with a passive callback and a default configuration,
 * and expects every count to be zero. The three private helpers share one lookup path: they find
 * account references through the element index, then find balances or transactions for each
 * account. So balances and transactions are only counted through accounts the index search still
 * returns.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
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
import com.evtavan.xtrip.common.model.finance.FinanceClearTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsElementBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestTransactionBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class FinanceClearTest
    extends FinanceTestBase {
    /**
     * Never asks the task to stop, and ignores events and progress, so the clear runs to
     * completion without any reporting.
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
     * Left at its defaults and handed unchanged to the task as its configuration.
     */
    private final FinanceClearTaskConfiguration clearConfiguration = new FinanceClearTaskConfiguration();
    private DictionaryReference<CurrencyInfo> currency = null;

    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }

    @Override
    @Before
    public void initialize()
        throws Exception {
        super.initialize();
        // Reads the EQUIVE_CURRENCY preference, passing "RUB" as the second argument. The raw cast
        // lets the reference be assigned to the field's generic type.
        currency = (DictionaryReference) new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    @Test
    public void testFinanceClear1()
        throws Exception {
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier and customer sections are enabled, each with two dimensions; the agent section
        // is disabled. Balance depth is 5 and change tracking is off.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
            .organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(false).supplierSettings().enabled(true)
            .dimension1().type(DimensionType.ORGANIZATION).end().dimension2().type(DimensionType.AGENT).end().end()
            .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().dimension2()
            .type(DimensionType.PAYMENT_TYPE).end().end().agentSettings().enabled(false).end().create();
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();
        TestChartOfAccountsElementBuilder testChartOfAccountsElementBuilder = new TestChartOfAccountsElementBuilder();
        // One builder is reused for both accounts, and each create() makes a separate element; the
        // assertion below expects exactly two.
        EntityContainer<ChartOfAccountsElement> supplierChartOfAccountsElementContainer = testChartOfAccountsElementBuilder
            .organization(TestBookingFileBuilder.agency).settings(chartOfAccountsSettings).type(ChartOfAccountsElementType.SUPPLIER)
            .currency(currency).create();
        EntityReference<ChartOfAccountsElement> supplierChartOfAccountsElement = supplierChartOfAccountsElementContainer.toReference();
        EntityContainer<ChartOfAccountsElement> expenseChartOfAccountsElementContainer = testChartOfAccountsElementBuilder
            .organization(TestBookingFileBuilder.agency).settings(chartOfAccountsSettings).type(ChartOfAccountsElementType.EXPENSE)
            .currency(currency).create();
        EntityReference<ChartOfAccountsElement> expenseChartOfAccountsElement = expenseChartOfAccountsElementContainer.toReference();
        Date date = new Date();
        // The operation date is four days back and the calculation date three days back, both at
        // midnight. They are formatted as text because the transaction builder takes strings.
        Date operationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -4));
        String operationDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(operationDate);
        Date calculationDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -3));
        String calculationDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calculationDate);
        // Ten transactions are created. historical is true for i = 0, 4 and 8. autocreated is
        // false for i = 0, 3, 6 and 9, and true for the other six. Amounts run from 2400 (i = 0)
        // to 2850 (i = 9). Each transaction debits the supplier account and credits the expense
        // account with the same amount.
        for (int i = 0; i < 10; i++) {
            TestTransactionBuilder testTransactionBuilder = new TestTransactionBuilder();
            testTransactionBuilder.operationDate(operationDateString).calculationDate(calculationDateString)
                .historical(i%4==0).autocreated(i%3!=0)
                .split().account(supplierChartOfAccountsElement).amount(2400+i*50).credit(false).end()
                .split().account(expenseChartOfAccountsElement).amount(2400+i*50).credit(true).end()
                .create();
        }
        // This is the state before clearing: 2 accounts and 10 transactions, each reached through
        // both of its splits but counted once. No opening balances have been computed yet.
        Assert.assertEquals(2, getChartOfAccountsElements(null).size());
        Assert.assertEquals(10, getTransactions(null).size());
        Assert.assertEquals(0, getBalances(null).size());
        // The task reads its callback and configuration from this map, keyed by the enum constant
        // names.
        HashMap<String, Object> data = new HashMap<>();
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), clearConfiguration);
        // processSync returns only after the request-reply handler finishes, so the assertions
        // below see the cleared state.
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:clear").processSync(data);
        // Accounts are checked first; if none remain, the two helpers below have no account to
        // search under and return empty lists.
        Assert.assertEquals(0, getChartOfAccountsElements(null).size());
        Assert.assertEquals(0, getTransactions(null).size());
        Assert.assertEquals(0, getBalances(null).size());
    }

    /**
     * Returns distinct account references found in the element index. A null organization adds no
     * criterion, so the search covers every element.
     */
    private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization) {
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        if (organization != null) {
            query.getCriteria().getCriterions()
                .add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        }
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get()
            .search(ChartOfAccountsElementIndex.class, query).getData();
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
            // Several index rows may point to the same element. The contains check keeps each
            // source reference once, relying on EntityReference equality.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }
        return chartOfAccountsElements;
    }

    /**
     * For each account from the index, searches asset storage for opening balances whose
     * accountUid equals that reference. Duplicates across accounts are dropped.
     */
    private List<OpeningBalance> getBalances(EntityReference<Organization> organization) {
        List<OpeningBalance> balances = new ArrayList<>();
        for (EntityReference<ChartOfAccountsElement> chartOfAccountsElement : getChartOfAccountsElements(organization)) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions()
                .add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
            for (OpeningBalance balance : AssetsStorage.get().search(OpeningBalance.class, query).getData()) {
                if (!balances.contains(balance)) {
                    balances.add(balance);
                }
            }
        }
        return balances;
    }

    /**
     * Finds transactions through their split index rows for each account, then resolves each row's
     * source into the full transaction. A transaction split across both test accounts yields two
     * index rows, one per account, but is added once. For example, 10 transactions with 2 splits
     * each give 20 rows and 10 results.
     */
    private List<Transaction> getTransactions(EntityReference<Organization> organization) {
        List<Transaction> transactions = new ArrayList<>();
        for (EntityReference<ChartOfAccountsElement> chartOfAccountsElement : getChartOfAccountsElements(organization)) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions()
                .add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), chartOfAccountsElement));
            List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get()
                .search(TransactionSplitIndex.class, query).getData();
            for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
                EntityContainer<Transaction> transactionContainer = EntityStorage.get()
                    .resolve(transactionSplitIndex.getSource());
                // When resolve returns null, the row is skipped rather than dereferenced.
                if (transactionContainer != null) {
                    Transaction transaction = transactionContainer.getEntity();
                    if (!transactions.contains(transaction)) {
                        transactions.add(transaction);
                    }
                }
            }
        }
        return transactions;
    }
}
