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
     * update always runs to completion.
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
     * A default configuration is passed to the balances task. The test relies on its defaults
     * together with the operation date given below.
     */
    private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration=new FinanceBalancesUpdateTaskConfiguration();

    /**
     * A null currency is passed to every account lookup. Each lookup is expected to find exactly
     * one element per type for the agency.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Test
    public void testFinanceSaveBookingFile7() throws Exception {
        // Balances depth 5 and tracking of transaction changes switched off are the settings under
        // which the resave is checked to produce historical and reversing postings.
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder=new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer=chartOfAccountsSettingsBuilder.organization(TestBookingFileBuilder.agency)
                .balancesDepth(5)
                .trackTransactionsChanges(false)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .agentSettings().enabled(false).end()
                .create()
        ;
        chartOfAccountsSettingsContainer.toReference();
        Date date=new Date();
        TestBookingFileBuilder bookingFileBuilder=new TestBookingFileBuilder();
        Product product=new Product();
        ProductFop vendorFop=new ProductFop();
        ProductFop clientFop=new ProductFop();
        // The issue date is eight days in the past with the time cleared. It must stay earlier
        // than the balances task's operation date (five days back) for the storno path to be
        // exercised.
        Date issueDate=MiscUtil.clearTime(MiscUtil.addDaysToDate(date,-8));
        // The builder takes the issue date as text in this pattern, so the format must match what
        // it parses.
        String issueDateString=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        EntityContainer<BookingFile> bookingFileContainer= bookingFileBuilder

                .traveller().end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .issueDate(issueDateString)
                .segmentTariff().segment().end().end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.MTD)
                .amount(555d)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.MTD)
                .amount(595d)
                .end()
                .end()
                .end()
                .end()
            .create();
        EntityReference<BookingFile> bookingFile=bookingFileContainer.toReference();
        List<Transaction> transactions=getTransactions(bookingFile);
        // Exactly two postings are expected: supplier to expense for the vendor amount 555, and
        // customer to income for the client amount 595. Agent settings are disabled, so no third
        // posting appears.
        Assert.assertEquals(2,transactions.size());
        // Each account type must resolve to a single element for the agency, otherwise get(0)
        // could pick an unrelated account.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // The two booleans select the current, non-historical, non-reversing posting. The later
        // lookups flip them to reach the historical copies.
        Transaction transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        // The operation date of an autocreated transaction is the product's issue date, not the
        // current date. This is what places it before the balances task's operation date.
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        // Transactions generated from a saved booking are flagged autocreated. Until a resave
        // happens inside a processed period, none of them are historical.
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        // Each posting is a balanced pair: one credit split and one debit split for the same
        // amount.
        Assert.assertEquals(2,transaction.getSplits().size());

        TransactionSplit creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        // Only the supplier and customer settings configure dimension1 as ORGANIZATION. So the
        // supplier credit carries the blank owner organization, and the expense side below has no
        // dimensions.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Split amounts are stored as long values, so the expected value goes through the same
        // conversion as the stored one.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        // The expense account has no dimension settings, so all three dimensions stay null.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        // Income has no dimension settings either. Only the customer side of this pair carries a
        // dimension.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        // The customer debit carries the client organization in dimension1, coming from the
        // customer settings' dimension configuration.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),debitTransactionSplit.getAmount());

        List<OpeningBalance> balances=getBalances(null);
        // No balances task has run yet, so no opening balances are stored. checkBalance must
        // therefore compute the figures from the transactions alone.
        Assert.assertEquals(0,balances.size());

        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> chartOfAccountsElement=chartOfAccountsElements.get(0);
        // checkBalance takes the credit total first and the debit total second. The supplier
        // account is credited 555 and has no debits.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(555),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(555));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(595),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(595));

        // run the balances update task with an operation date five days back
        HashMap<String,Object> data=new HashMap<>();
        // The task reads its callback, configuration and operation date from this map by the enum
        // names used as keys.
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(),callback);
        data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
        // The operation date is five days back, after the issue date eight days back, so this
        // product's transactions fall inside the processed period. That is what makes the later
        // resave produce historical and reversing entries instead of an in-place update.
        data.put(IBusFinanceContextKeys.OPERATION_DATE.name(),MiscUtil.addDaysToDate(date,-5));
        // The call runs synchronously, so the balances are stored before the assertions that
        // follow.
        IntegrationBusFacade.get().
                 getRequestReplyAdapter("finance:balances-update")
                 .processSync(data);

        // The balances update must not touch the transactions themselves. The same two postings
        // with the same amounts and flags are expected again.
        transactions=getTransactions(bookingFile);
        Assert.assertEquals(2,transactions.size());
        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),debitTransactionSplit.getAmount());

        balances=getBalances(null);
        // Before the task ran there were no stored opening balances. Running the balances update
        // materialises six of them.
        Assert.assertEquals(6,balances.size());

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Balances after the task must equal those computed before it. Storing opening balances
        // must not change the totals.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(555),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(555));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(595),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(595));

        // This builder wraps the same clientFop object the product already holds, so setting the
        // amount here changes the booking data in place. The later create() call then saves that
        // changed amount.
        TestBookingFileBuilder.TestProductFopBuilder clientFopBuilder=new TestBookingFileBuilder.TestProductFopBuilder (null,clientFop, ContractType.CLIENT,false);
        // This wraps the vendorFop object the product holds, so the amount set below replaces the
        // 555 that was recorded at first creation.
        TestBookingFileBuilder.TestProductFopBuilder vendorFopBuilder=new TestBookingFileBuilder.TestProductFopBuilder (null,vendorFop, ContractType.CLIENT,false);
        vendorFopBuilder.amount(590d);
        clientFopBuilder.amount(615d);

        // Saving the booking again while its issue date is inside the period the balances task has
        // already processed does not overwrite the old transactions. Instead it keeps them, adds
        // reversing copies and posts new ones, as the assertions below show.
        bookingFileBuilder.create();
        // The reference is taken again from the same container after the resave, and all six
        // transactions must point to it.
        bookingFile=bookingFileContainer.toReference();

        transactions=getTransactions(bookingFile);
        // Six transactions in total: the two current ones (590 and 615), the two original ones now
        // flagged historical (555 and 595), and two historical reversals (-555 and -595).
        Assert.assertEquals(6,transactions.size());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The current supplier/expense posting now carries the new vendor amount 590.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(590)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),false,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The current income/customer posting now carries the new client amount 615.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(615)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(615)),debitTransactionSplit.getAmount());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // With the flags true,false the lookup selects the original posting, now marked
        // historical. It keeps its original positive 555, not the new amount.
        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        // The original posting survives only as a historical record. It is distinct from the
        // current one, which stays non-historical.
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(555)),debitTransactionSplit.getAmount());


        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // The original income/customer posting is also kept as a historical copy with its first
        // amount, 595.
        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(595)),debitTransactionSplit.getAmount());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // With the flags true,true the lookup selects the reversing entry. Its amounts are the
        // negated originals, so -555 on both splits cancels the first posting.
        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The reversal keeps the same credit/debit sides and dimensions as the original and only
        // negates the amount. A storno therefore stays attached to the same accounts.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-555)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-555)),debitTransactionSplit.getAmount());

        creditChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        debitChartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,creditChartOfAccountsElements.size());
        Assert.assertEquals(1,debitChartOfAccountsElements.size());
        creditChartOfAccountsElement=creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement=debitChartOfAccountsElements.get(0);

        // The client-side reversal negates 595 on both the income credit and the customer debit.
        transaction=getTransaction(transactions,creditChartOfAccountsElement,debitChartOfAccountsElement,product.getUid(),true,true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency,transaction.getOrganization());
        Assert.assertEquals(bookingFile,transaction.getBooking());
        Assert.assertEquals(product.getUid(),transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(),transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());
        Assert.assertEquals(2,transaction.getSplits().size());

        creditTransactionSplit=getTransactionSplit(transaction,creditChartOfAccountsElement,true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement,creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-595)),creditTransactionSplit.getAmount());

        debitTransactionSplit=getTransactionSplit(transaction,debitChartOfAccountsElement,false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement,debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-595)),debitTransactionSplit.getAmount());

        balances=getBalances(null);
        // The resave does not add opening balances; the count stays at the six created by the
        // balances task.
        Assert.assertEquals(6,balances.size());

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.SUPPLIER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // The net credit on the supplier account is 555 + (-555) + 590 = 590. This holds only if
        // the balance includes the historical pair as well as the new posting.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(590),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.EXPENSE,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // The expense debit nets to 590 in the same way as the supplier credit: 555 - 555 + 590.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(590));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.INCOME,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        // Income works the same way: 595 - 595 + 615 = 615 credit. Customer mirrors this on the
        // debit side.
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(615),BigDecimal.valueOf(0));

        chartOfAccountsElements=getChartOfAccountsElements(TestBookingFileBuilder.agency,ChartOfAccountsElementType.CUSTOMER,currency);
        Assert.assertEquals(1,chartOfAccountsElements.size());
        chartOfAccountsElement=chartOfAccountsElements.get(0);
        checkBalance(chartOfAccountsElement,BigDecimal.valueOf(0),BigDecimal.valueOf(615));

    }

}
