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
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.fops.Actions;
import com.evtavan.xtrip.common.model.rules.fops.Properties;
import com.evtavan.xtrip.common.model.rules.fops.Targets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.model.test.TestAirProductBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * Exercises re-saving a booking file after its product and client payment were changed. Each saved
 * posting must be kept as a historical entry and offset by a negated copy, alongside fresh
 * postings.
 */
public class FinanceSaveBookingFileTest extends FinanceTestBase {

    /**
     * Passed as the currency filter to every chart-of-accounts lookup below. It is never assigned,
     * so all lookups use the same null value.
     */
    private DictionaryReference<CurrencyInfo> currency = null;



    /**
     * Runs in two phases. The first save must post exactly one supplier/expense and one
     * income/customer transaction. After the issue date and the client payment type change, the
     * second save must leave six: two current, two historical and two negated historical.
     */
    @Test
    public void testFinanceSaveBookingFile6() throws Exception {
        // Supplier and customer accounting are on and agent accounting is off. So only the two
        // transaction kinds checked below may appear, never an agent one.
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .balancesDepth(5)
                .trackTransactionsChanges(true)
                .supplierSettings()
                .enabled(true)
                .end()
                .customerSettings()
                .enabled(true)
                .dimension1().type(DimensionType.PAYMENT_TYPE).end()
                .end()
                .agentSettings()
                .enabled(false)
                .end()
                .create();
        chartOfAccountsSettingsContainer.toReference();

        TestModelContractBuilder modelContractBuilder = new TestModelContractBuilder();
        // The rule targets payment forms whose type equals CASH and leaves their agent and date
        // unfilled. The client payment below is CASH and sets both to null, matching this rule.
        EntityContainer<ModelContract> modelContractContainer = modelContractBuilder
                .ruleSet()
                .rule()
                .target(Targets.FOPS)
                .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                .result(Actions.FOP_AGENT_NOT_FILL, null)
                .result(Actions.FOP_DATE_NOT_FILL, null)
                .end()
                .end()
                .create();
        EntityReference<ModelContract> modelContract = modelContractContainer.toReference();

        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // The client contract ties the agency and client to the model contract above. The
        // booking's contract data refers to it, so the booking's payments fall under that rule
        // set.
        EntityContainer<Contract> contractContainer = contractBuilder
                .newModel(Boolean.TRUE)
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customerNewContract(TestBookingFileBuilder.client)
                .modelContract(modelContract)
                .create();
        EntityReference<Contract> contract = contractContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // The product and both payment forms are kept as plain objects. Later steps change these
        // same instances and save again, and assertions read the product uid, issue date and
        // payment type from them.
        Product product = new Product();
        ProductFop vendorFop = new ProductFop();
        ProductFop clientFop = new ProductFop();

        // Vendor payment: INVOICE, 650. Client payment: CASH, 550. These two amounts are what the
        // supplier/expense and income/customer splits must carry.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.traveller().end()
                .reservation()
                .airProduct(product)
                .rulesApplied(true)
                .segmentTariff().segment().end().end()
                .vendorContractRelation()
                .fop(vendorFop)
                .paymentType(PaymentType.INVOICE)
                .amount(650.0)
                .oparationDate(null)
                .agent(null)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.CASH)
                .amount(550.0)
                .oparationDate(null)
                .agent(null)
                .end()
                .generalData()
                .contractData()
                .contract(contract)
                .end()
                .end()
                .end()
                .end()
                .end()
                .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();


        // The first save must yield exactly 2 transactions: one per enabled accounting side, none
        // for the disabled agent side.
        List<Transaction> transactions = getTransactions(bookingFile);
        Assert.assertEquals(2, transactions.size());

        // Each lookup must return exactly one account for the agency. Taking index 0 below relies
        // on that count.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The two boolean arguments select which variant to fetch. Here both are false, giving the
        // current, non-historical posting for this product.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The operation date of a current posting follows the product's issue date. The second
        // phase relies on this when the date moves.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Credit and debit amounts are equal, so each transaction balances. The stored amount is
        // the long form produced by bigDecimal2Long, so expected values are converted the same
        // way.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

        // The same checks repeat for the client side. Income is credited and customer is debited
        // by the client payment amount of 550.
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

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
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The only split with a dimension. It holds the dimension value derived from the client
        // payment type, which is CASH at this point.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                clientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), debitTransactionSplit.getAmount());



        // Captured before the changes. The historical and negated postings must still carry the
        // old issue date and the old payment type.
        Date oldIssueDate = product.getIssueDate();
        PaymentType oldClientFopType = clientFop.getType();
        // These builders wrap the existing product and client payment, so the setters change those
        // very objects. After this, product.getIssueDate() and clientFop.getType() return the new
        // values.
        new TestAirProductBuilder(null, product, false)
                .issueDate("2010-01-02 00:00:00");
        new TestBookingFileBuilder.TestProductFopBuilder(null, clientFop, ContractType.CLIENT, false).
                paymentType(PaymentType.MTD);
        // Saving again through the same builder re-saves the same booking file, which reprocesses
        // its finance postings.
        bookingFileBuilder.create();
        // The reference is taken again from the same container after the second save. Assertions
        // compare each transaction's booking to it.
        bookingFile = bookingFileContainer.toReference();

        transactions = getTransactions(bookingFile);
        // 6 = 2 kinds × (current + historical original + negated copy). Only the client payment
        // changed, yet the supplier side is also redone, because the issue date that both sides
        // use changed.
        Assert.assertEquals(6, transactions.size());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The current supplier posting keeps the vendor amount of 650. Its operation date now
        // equals the new issue date.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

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
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), false, false);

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
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The current customer debit must reflect the new payment type, MTD, read through
        // clientFop.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                clientFop.getType()), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // The fifth argument set to true selects a historical entry. It must still be marked
        // autocreated but flagged historical, with the pre-change date and positive amounts.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // A historical entry keeps the operation date it was first posted with, not the updated
        // issue date.
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, false);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The historical customer split keeps the dimension from the old CASH payment type, not
        // the new one.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                oldClientFopType), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(550)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // Both flags set to true select the negated copy of the historical posting. Together with
        // the entry above, it nets that posting to zero.
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, true);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Amounts are negated while the credit/debit roles stay the same. For example, credit −650
        // and debit −650 offset the historical +650 pair.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-650)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-650)), debitTransactionSplit.getAmount());

        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());

        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement,
                product.getUid(), true, true);

        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(oldIssueDate, transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertTrue(transaction.isHistorical());

        Assert.assertEquals(2, transaction.getSplits().size());
        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);

        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The client side offsets the same way: −550 on income credit and customer debit against
        // the historical +550.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-550)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The negated copy mirrors the historical entry exactly, including the old payment-type
        // dimension, so the per-dimension balances cancel.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE,
                oldClientFopType), debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-550)), debitTransactionSplit.getAmount());
    }

}
