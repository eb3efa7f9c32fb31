/*
 * Integration tests for how contract rule sets rewrite payment types and add payment transactions
 * when a booking with one air product is stored. Each test registers chart-of-accounts settings,
 * contracts and model contracts for the shared test organizations, and then builds the booking. It
 * reads the resulting transactions back through the split index and matches them to pairs of
 * accounts found through the element index. The private helpers do that lookup: getTransactions
 * gathers a booking's transactions, getChartOfAccountsElements finds accounts by organization,
 * type and currency, and getTransaction with getTransactionSplit picks the transaction and split
 * for a given credit and debit account. All setup comes before the booking's create() call,
 * because the transactions are read straight after it returns.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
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
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.fops.Actions;
import com.evtavan.xtrip.common.model.rules.fops.Properties;
import com.evtavan.xtrip.common.model.rules.fops.Targets;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.vip.NewFinanceModuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Every test expects each account lookup to return exactly one element per type, so each test
 * needs no other chart-of-accounts elements of that type for the agency in the equivalent
 * currency.
 */
@SuppressWarnings("ConstantConditions")
public class FinanceTransactionsRulesTest extends FinanceTestBase {

    /**
     * Equivalent currency used as the currency filter for every account lookup; it is null until
     * initialize runs, and getChartOfAccountsElements drops the currency filter when it is null.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    /**
     * JUnit calls this before each test; it chains to the base setup first and only then fills the
     * currency field.
     */
    @Override
    @Before
    public void initialize() throws Exception {
        super.initialize();
        // The reference wraps the EQUIVE_CURRENCY preference value, with "RUB" passed as the
        // default argument; if the accounts were created in another currency, every filtered
        // lookup would come back empty and the size assertions would fail.
        currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    /**
     * Settings hook that switches on the new transaction rules settings, the mode whose
     * rule-driven results every test in this class asserts.
     */
    @Override
    protected void initialize(NewFinanceModuleSettings settings) {
        settings.setUseNewTransactionRulesSettngs(true);
    }

    //Vendor contract with CASH -> INVOICE/Create.
    @Test
    public void testFinanceTransactionsRules1() throws Exception {
        //---Create chart of accounts settings.
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Only supplier accounts are on here: customer and agent settings are disabled, so the
        // client FOP of 4500 below is expected to add no transaction. Supplier splits carry
        // dimension1 as organization and dimension2 as payment type, which the credit split
        // assertions read back.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .customerSettings()
                        .enabled(false)
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();

        //---Create vendor contract.
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // Vendor contract in which the blank owner is both blank owner and supplier and the agency
        // is the customer; that blank owner later appears as the organization dimension of the
        // supplier split.
        EntityContainer<Contract> contractContainer =
                contractBuilder
                        .contractType(ContractType.VENDOR)
                        .blankOwner(TestBookingFileBuilder.blankOwner)
                        .supplier(TestBookingFileBuilder.blankOwner)
                        .customerNewContract(TestBookingFileBuilder.agency)
                        .newModel(true)
                        .create();
        contractContainer.toReference();

        //---Create vendor model contract.
        TestModelContractBuilder modelContractBuilder = new TestModelContractBuilder();
        // Two FOPS rules: CASH has its transaction payment type replaced by INVOICE, and MTD gets
        // an extra payment transaction. The booking below pays CASH, so the expectations reflect
        // the replace rule and no payment transaction.
        EntityContainer<ModelContract> modelContractContainer =
                modelContractBuilder
                        .setContractType(ContractType.VENDOR)
                        .ruleSet().rule().target(Targets.FOPS)
                        .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                        .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.INVOICE).end()
                        .rule().target(Targets.FOPS)
                        .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.MTD))
                        .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                        .end()
                        .create();
        modelContractContainer.toReference();

        //---Create booking with one air segment.
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        // The product and both FOPs are created empty and handed to the builder, then kept so the
        // test can compare the product uid and issue date with what the transaction records.
        Product product = new Product();
        ProductFop productFop = new ProductFop();
        // The client FOP gets a relation too, but with customer settings off it should add no
        // transaction; the count of 1 below checks that.
        ProductFop clientProductFop = new ProductFop();

        // One traveller, one reservation with an air product and a segment, a vendor relation
        // paying CASH 4000 and a client relation paying CASH 4500.
        EntityContainer<BookingFile> bookingFileContainer =
                bookingFileBuilder
                        .traveller().end()
                        .reservation()
                        .airProduct(product)
                        .segmentTariff()
                        .segment().end().end()
                        .vendorContractRelation()
                        .fop(productFop)
                        .paymentType(PaymentType.CASH)
                        .amount(4000.0)
                        .end().end()
                        .clientContractRelation()
                        .fop(clientProductFop)
                        .paymentType(PaymentType.CASH)
                        .amount(4500.0)
                        .end().end()
                        .end()
                        .end()
                        .create();
        // Transactions are looked up right after create() returns, so the test needs them to exist
        // by that point.
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        // Exactly one transaction, the supplier expense one; a payment transaction or any customer
        // transaction would raise the count.
        Assert.assertEquals(1, transactions.size());

        // The credit side is the SUPPLIER account and the debit side is the EXPENSE account, both
        // for the agency in the equivalent currency.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER,
                currency
        );
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE,
                currency
        );
        // Each lookup must find exactly one element; with two, get(0) would leave the choice to
        // search order, so the counts are checked first.
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // Finds the transaction for this product that is not historical and whose two splits both
        // have non-negative amounts (the two false flags); null means nothing matched all of that.
        Transaction transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
        // Header checks: the transaction belongs to the agency and this booking, takes the
        // product's issue date as operation date, and is autocreated and not historical.
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        // Exactly two splits, one credit and one debit, so nothing else is posted inside this
        // transaction.
        Assert.assertEquals(2, transaction.getSplits().size());

        // Credit split on the SUPPLIER account; getTransactionSplit matches both the credit flag
        // and the account.
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Dimension1 is the blank owner, which the vendor contract uses as both blank owner and
        // supplier, wrapped as an ORGANIZATION dimension value.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                creditTransactionSplit.getDimension1());
        // Dimension2 is INVOICE although the booking paid CASH: this is where the replace rule
        // shows, since the split records the replaced payment type.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
                creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // Both sides go through ModelHelper.bigDecimal2Long, so the check holds whatever scale
        // that conversion applies; the expected 4000 is the vendor FOP amount, not the client's
        // 4500.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4000)), creditTransactionSplit.getAmount());

        // Debit split on the EXPENSE account, looked up with credit set to false.
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The settings define dimensions only for supplier, customer and agent, and the expected
        // nulls show that the expense account gets none.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        // Both splits carry the same 4000, so the transaction balances.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4000)), debitTransactionSplit.getAmount());
    }

    //Vendor contract with CASH -> INVOICE/Create.
    //Client contract with MTD
    @Test
    public void testFinanceTransactionsRules2() throws Exception {
        //---Create chart of accounts settings.
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Supplier and customer settings are both enabled with the same two dimensions, so the
        // client FOP now produces customer-side transactions as well; agent settings stay off.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();

        //---Create vendor contract.
        TestContractBuilderBuilder vendorContractBuilder = new TestContractBuilderBuilder();
        EntityContainer<Contract> vendorContractContainer =
                vendorContractBuilder
                        .contractType(ContractType.VENDOR)
                        .blankOwner(TestBookingFileBuilder.blankOwner)
                        .supplier(TestBookingFileBuilder.blankOwner)
                        .customerNewContract(TestBookingFileBuilder.agency)
                        .newModel(true)
                        .create();
        vendorContractContainer.toReference();

        //---Create vendor model contract.
        TestModelContractBuilder vendorModelContractBuilder = new TestModelContractBuilder();
        // Same vendor rules as the first test; with the booking paying MTD, the CASH replace rule
        // does not match and the MTD create rule does.
        EntityContainer<ModelContract> vendorModelContractContainer =
                vendorModelContractBuilder
                        .setContractType(ContractType.VENDOR)
                        .ruleSet().rule().target(Targets.FOPS)
                        .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                        .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.INVOICE).end()
                        .rule().target(Targets.FOPS)
                        .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.MTD))
                        .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                        .end()
                        .create();
        vendorModelContractContainer.toReference();

        //---Create client contract.
        TestContractBuilderBuilder clientContractBuilder = new TestContractBuilderBuilder();
        // Client contract with no blank owner, the agency as supplier and the client as customer;
        // the client is what appears in the organization dimension of the customer splits.
        EntityContainer<Contract> clientContractContainer =
                clientContractBuilder
                        .contractType(ContractType.CLIENT)
                        .blankOwner(null)
                        .supplier(TestBookingFileBuilder.agency)
                        .customerNewContract(TestBookingFileBuilder.client)
                        .newModel(true)
                        .create();
        clientContractContainer.toReference();

        //---Create client model contract.
        TestModelContractBuilder clientModelContractBuilder = new TestModelContractBuilder();
        // The client rules mirror the vendor rules: CASH is replaced by INVOICE and MTD creates a
        // payment transaction.
        EntityContainer<ModelContract> clientModelContractContainer =
                clientModelContractBuilder
                        .setContractType(ContractType.CLIENT)
                        .ruleSet().rule().target(Targets.FOPS)
                        .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                        .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.INVOICE).end()
                        .rule().target(Targets.FOPS)
                        .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.MTD))
                        .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                        .end()
                        .create();
        clientModelContractContainer.toReference();

        //---Create booking with one air segment.
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();

        ProductFop vendorProductFop = new ProductFop();

        ProductFop clientProductFop = new ProductFop();

        // Both relations pay MTD, vendor 6000 and client 6200, so each side is expected to yield
        // its main transaction plus a payment transaction.
        EntityContainer<BookingFile> bookingFileContainer =
                bookingFileBuilder
                        .traveller().end()
                        .reservation()
                        .airProduct(product)
                        .segmentTariff()
                        .segment().end().end()
                        .vendorContractRelation()
                            .fop(vendorProductFop)
                            .paymentType(PaymentType.MTD)
                            .amount(6000.0)
                        .end().end()
                        .clientContractRelation()
                            .fop(clientProductFop)
                            .paymentType(PaymentType.MTD)
                            .amount(6200.0)
                        .end().end()
                        .end()
                        .end()
                        .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        // Four transactions: supplier expense and supplier payment for 6000, customer income and
        // customer payment for 6200.
        Assert.assertEquals(4, transactions.size());


        //---Check transaction. EXPENSE/SUPPLIER 6000
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER,
                currency
        );
        // The first pair credits SUPPLIER and debits EXPENSE, as in the first test.
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        Transaction transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // The operation date of the supplier expense transaction is the product issue date.
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                creditTransactionSplit.getDimension1());
        // Dimension2 stays MTD: no vendor replace rule lists MTD, so the original payment type is
        // kept.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD),
                creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6000)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6000)), debitTransactionSplit.getAmount());

        //---Check transaction. BANK/SUPPLIER 6000
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.BANK,
                currency
        );
        // Payment transaction on the supplier side, which credits BANK and debits SUPPLIER, so
        // SUPPLIER sits on the opposite side from the expense transaction.
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER,
                currency
        );
        // SUPPLIER must still resolve to a single element, so the payment uses the same supplier
        // account as the expense transaction.
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // Same product and flags as before; only the pair of accounts tells this transaction from
        // the expense one, since both carry 6000.
        transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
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
        // The BANK credit split carries no dimensions.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6000)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The dimensions now sit on the debit SUPPLIER split, with the same blank owner and MTD
        // values as the credit split of the expense transaction.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                debitTransactionSplit.getDimension1());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD),
                debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        // The payment amount equals the vendor FOP amount, 6000.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6000)), debitTransactionSplit.getAmount());

        //---Check transaction. INCOME/CUSTOMER 6200
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.INCOME,
                currency
        );
        // Customer sale: credit INCOME, debit CUSTOMER, for the client amount 6200.
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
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
        // The INCOME credit split has no dimensions.
        Assert.assertNull(creditTransactionSplit.getDimension1());
        Assert.assertNull(creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // Dimension1 is the client organization, the customer of the client contract.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
                debitTransactionSplit.getDimension1());
        // MTD again, since no client replace rule lists it.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD),
                debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), debitTransactionSplit.getAmount());

        //---Check transaction. CUSTOMER/BANK 6200
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER,
                currency
        );
        // Customer payment credits CUSTOMER and debits BANK, the reverse of the sale's CUSTOMER
        // side.
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.BANK,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        // The account pair separates this from the vendor payment, which also has BANK on one side
        // but SUPPLIER on the other.
        transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // Here the operation date is checked against the vendor FOP's operation date, not the
        // product issue date used for the other three transactions.
        Assert.assertEquals(vendorProductFop.getOperationDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The dimensions move to the credit CUSTOMER split here: client organization and MTD.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
                creditTransactionSplit.getDimension1());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD),
                creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The BANK debit split carries no dimensions.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), debitTransactionSplit.getAmount());
    }

    //Vendor contract with CASH, INVOICE, CC -> PTA; CASH, PTA -> MTD; CASH, PTA/Create
    //Client contract with PTA, MTD -> MCO; CASH, INVOICE, CC -> CASH; INVOICE, CASH/Create
    @Test
    public void testFinanceTransactionsRules3() throws Exception {
        //---Create chart of accounts settings.
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Same settings as the second test: supplier and customer enabled with organization and
        // payment type dimensions.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer =
                chartOfAccountsSettingsBuilder
                        .organization(TestBookingFileBuilder.agency)
                        .trackTransactionsChanges(false)
                        .supplierSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .customerSettings()
                        .enabled(true)
                        .dimension1().type(DimensionType.ORGANIZATION).end()
                        .dimension2().type(DimensionType.PAYMENT_TYPE).end()
                        .end()
                        .agentSettings()
                        .enabled(false)
                        .end()
                        .create();
        chartOfAccountsSettingsContainer.toReference();

        //---Create vendor contract.
        TestContractBuilderBuilder vendorContractBuilder = new TestContractBuilderBuilder();
        EntityContainer<Contract> vendorContractContainer =
                vendorContractBuilder
                        .contractType(ContractType.VENDOR)
                        .blankOwner(TestBookingFileBuilder.blankOwner)
                        .supplier(TestBookingFileBuilder.blankOwner)
                        .customerNewContract(TestBookingFileBuilder.agency)
                        .newModel(true)
                        .create();
        vendorContractContainer.toReference();

        //---Create vendor model contract.
        TestModelContractBuilder vendorModelContractBuilder = new TestModelContractBuilder();
        // Four vendor rules whose lists overlap: CASH appears in both replace rules and in a
        // create rule, and PTA appears in the second replace rule and in another create rule. The
        // booking pays CASH and the expected dimension2 is PTA, so the test expects the first
        // replace rule's result to stand and not be turned into MTD by the second.
        EntityContainer<ModelContract> vendorModelContractContainer =
                vendorModelContractBuilder
                        .setContractType(ContractType.VENDOR)
                        .ruleSet()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH, PaymentType.INVOICE, PaymentType.CREDIT_CARD))
                            .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.PTA).end()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH, PaymentType.PTA))
                            .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.MTD).end()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                            .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.PTA))
                            .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                        .end()
                        .create();
        vendorModelContractContainer.toReference();

        //---Create client contract.
        TestContractBuilderBuilder clientContractBuilder = new TestContractBuilderBuilder();
        // Same client contract layout as in the second test.
        EntityContainer<Contract> clientContractContainer =
                clientContractBuilder
                        .contractType(ContractType.CLIENT)
                        .blankOwner(null)
                        .supplier(TestBookingFileBuilder.agency)
                        .customerNewContract(TestBookingFileBuilder.client)
                        .newModel(true)
                        .create();
        clientContractContainer.toReference();

        //---Create client model contract.
        TestModelContractBuilder clientModelContractBuilder = new TestModelContractBuilder();
        // Client rules: PTA and MTD become MCO; CASH, INVOICE and CREDIT_CARD become CASH; create
        // rules exist for INVOICE and for CASH. The client pays CREDIT_CARD, which only the second
        // replace rule lists.
        EntityContainer<ModelContract> clientModelContractContainer =
                clientModelContractBuilder
                        .setContractType(ContractType.CLIENT)
                        .ruleSet()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.PTA, PaymentType.MTD))
                            .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.MCO).end()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH, PaymentType.INVOICE, PaymentType.CREDIT_CARD))
                            .result(Actions.FOP_TRANSACTION_PAYMENT_TYPE_REPLACE, PaymentType.CASH).end()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.INVOICE))
                            .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                            .rule().target(Targets.FOPS)
                            .restriction(Properties.PAYMENT_TYPE, Conditions.EQUALS, Arrays.asList(PaymentType.CASH))
                            .result(Actions.FOP_PAYMENT_TRANSACTION_CREATE, null).end()
                        .end()
                        .create();
        clientModelContractContainer.toReference();

        //---Create booking with one air segment.
        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
        Product product = new Product();

        ProductFop vendorProductFop = new ProductFop();

        ProductFop clientProductFop = new ProductFop();

        // The vendor relation pays CASH 7500 and the client relation pays CREDIT_CARD 8200.
        EntityContainer<BookingFile> bookingFileContainer =
                bookingFileBuilder
                        .traveller().end()
                        .reservation()
                        .airProduct(product)
                        .segmentTariff()
                        .segment().end().end()
                        .vendorContractRelation()
                        .fop(vendorProductFop)
                        .paymentType(PaymentType.CASH)
                        .amount(7500.0)
                        .end().end()
                        .clientContractRelation()
                        .fop(clientProductFop)
                        .paymentType(PaymentType.CREDIT_CARD)
                        .amount(8200.0)
                        .end().end()
                        .end()
                        .end()
                        .create();
        EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

        List<Transaction> transactions = getTransactions(bookingFile);
        // Four again, one expense and one payment transaction per side; only one vendor payment is
        // expected even though create rules exist for both CASH and PTA.
        Assert.assertEquals(4, transactions.size());

        //---Check transaction. EXPENSE/SUPPLIER 7500
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER,
                currency
        );
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.EXPENSE,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        Transaction transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        Assert.assertEquals(product.getIssueDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                creditTransactionSplit.getDimension1());
        // PTA is the result of the first vendor replace rule applied to CASH; MTD here would mean
        // the second replace rule had acted on the replaced value.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.PTA),
                creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        // The amount is the vendor FOP's 7500 on both sides.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7500)), creditTransactionSplit.getAmount());

        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7500)), debitTransactionSplit.getAmount());


        //---Check transaction. BANK/SUPPLIER 7500
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.BANK,
                currency
        );
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.SUPPLIER,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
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
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7500)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner),
                debitTransactionSplit.getDimension1());
        // The vendor payment's SUPPLIER split also carries PTA, so the payment transaction uses
        // the replaced type and not the booked CASH.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.PTA),
                debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7500)), debitTransactionSplit.getAmount());

        //---Check transaction. INCOME/CUSTOMER 8200
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.INCOME,
                currency
        );
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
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
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The customer organization is the client of the client contract.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
                debitTransactionSplit.getDimension1());
        // CASH and not CREDIT_CARD, because the client's second replace rule maps CREDIT_CARD to
        // CASH. No create rule lists CREDIT_CARD, so the customer payment checked below fits the
        // CASH create rule matching the replaced type.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH),
                debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), debitTransactionSplit.getAmount());

        //---Check transaction. CUSTOMER/BANK 8200
        creditChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.CUSTOMER,
                currency
        );
        // The customer payment again credits CUSTOMER and debits BANK.
        debitChartOfAccountsElements = getChartOfAccountsElements(
                TestBookingFileBuilder.agency,
                ChartOfAccountsElementType.BANK,
                currency
        );
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

        transaction = getTransaction(
                transactions,
                creditChartOfAccountsElement,
                debitChartOfAccountsElement,
                product.getUid(),
                false,
                false
        );
        Assert.assertNotNull(transaction);
        Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
        Assert.assertEquals(bookingFile, transaction.getBooking());
        Assert.assertEquals(product.getUid(), transaction.getProductUid());
        // As in the second test, the operation date of the customer payment is compared with the
        // vendor FOP's date.
        Assert.assertEquals(vendorProductFop.getOperationDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());

        creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Credit CUSTOMER split carrying the client organization and CASH.
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
                creditTransactionSplit.getDimension1());
        Assert.assertEquals(
                FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH),
                creditTransactionSplit.getDimension2());
        Assert.assertNull(creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), creditTransactionSplit.getAmount());

        debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), debitTransactionSplit.getAmount());
    }

    protected boolean isUseNoSchemeTestStorage() {
        return false;
    }

    /**
     * Collects each distinct transaction that has a split on a booking. With a non-null booking
     * only that booking's splits are searched; with null, splits of every booking that has a
     * bookingUid are returned.
     */
    private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
        List<Transaction> transactions = new ArrayList<>();

        SearchQuery query = new SearchQuery();
        // The not-null criterion on bookingUid leaves out splits that belong to no booking; it
        // decides the result on its own only when bookingFile is null.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
        if (bookingFile != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
        }

        // The index holds one row per split, so a transaction with two splits comes back twice.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for(TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            // Each split index points at its owning transaction through getSource; resolving it
            // gives the container, or null.
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // A source that does not resolve is skipped and does not fail the lookup.
            if (transactionContainer != null) {
                Transaction transaction = transactionContainer.getEntity();

                // Dedupes with List.contains, which relies on Transaction.equals; for the
                // two-split transactions here, two index rows become one entry. The linear check
                // makes the loop quadratic in the number of splits.
                if (!transactions.contains(transaction)) {
                    transactions.add(transaction);
                }
            }
        }

        return transactions;
    }

    /**
     * Returns the distinct chart-of-accounts elements that match the given organization, type and
     * currency; each null argument drops its filter, and with all three null every element is
     * returned.
     */
    private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(
            EntityReference<Organization> organization,
            ChartOfAccountsElementType type,
            DictionaryReference<CurrencyInfo> currency
    ) {
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();

        SearchQuery query = new SearchQuery();
        if (organization != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        }
        if (type != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));
        }
        if (currency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
        }

        // The search runs over the element index, and each hit's source is the element reference
        // the callers compare splits against.
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        for(ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
            // Several index rows can point at one element, so duplicates are dropped; the callers
            // then require exactly one element per lookup.
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
            }
        }

        return chartOfAccountsElements;
    }

    /**
     * Returns the first transaction in list order whose product uid, historical flag and refund
     * direction match and that has a credit split on the credit account and a debit split on the
     * debit account; returns null if none does.
     */
    private Transaction getTransaction(
            List<Transaction> transactions,
            EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
            EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement,
            String productUid,
            boolean historical,
            boolean refund) {
        // Both splits are looked up before the checks; getTransactionSplit returns null for a
        // missing side, and the condition below tests for null before reading the amount.
        for(Transaction transaction : transactions) {
            TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
            TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);

            // The refund flag is tested against the sign of the amount: a negative amount counts
            // as a refund, zero or positive does not. With refund false, a pair of 4000 splits
            // matches and a pair of -4000 splits is skipped; both splits must agree with the flag.
            if (TextUtil.isSame(transaction.getProductUid(), productUid)
                    && transaction.isHistorical() == historical
                    && creditTransactionSplit != null && (creditTransactionSplit.getAmount() < 0L) == refund
                    && debitTransactionSplit != null && (debitTransactionSplit.getAmount() < 0L) == refund
            ) {
                return transaction;
            }
        }

        // No match; every caller asserts not-null, so a missing transaction fails there.
        return null;
    }

    /**
     * Returns the first split of the transaction whose credit flag equals credit and whose account
     * equals the given element, or null.
     */
    private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
        for(TransactionSplit transactionSplit : transaction.getSplits()) {
            // The flag check keeps a credit split on an account from answering a debit lookup on
            // the same account, which matters because SUPPLIER, CUSTOMER and BANK are credited in
            // one transaction and debited in another.
            if (credit == transactionSplit.isCredit() && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement)) {
                return transactionSplit;
            }
        }

        // Null when the transaction has no split on that account with that side.
        return null;
    }
}
