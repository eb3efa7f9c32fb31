/*
 * Checks that saving a payment document makes the finance layer post auto-created ledger
 * transactions, or post none, according to the organizations' chart of accounts settings. The
 * documents covered are debit and credit bank transfer orders, debit slips and credit slips. Each
 * test builds its own chart of accounts settings, plus a client contract where needed, then
 * creates the document through a test builder and reads the result back through four private
 * helpers. getTransactions finds transactions by the document, getChartOfAccountsElements finds
 * account elements by organization, type and currency, getTransaction picks the transaction
 * between one credit and one debit element, and getTransactionSplit picks one side of it. Every
 * element lookup uses the currency field, which initialize sets after the base class setup.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementType;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.CreditBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.CreditSlip;
import com.evtavan.xtrip.common.model.finance.CreditSlipType;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.DebitSlipType;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestCreditBankTransferOrderBuilder;
import com.evtavan.xtrip.server.model.test.TestCreditSlipBuilder;
import com.evtavan.xtrip.server.model.test.TestDebitBankTransferOrderBuilder;
import com.evtavan.xtrip.server.model.test.TestDebitSlipBuilder;
import com.evtavan.xtrip.server.model.test.TestWorklogBuilder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * The agency, client, agents, cash and cash register used throughout are static members of
 * TestBookingFileBuilder. Each test creates its own chart of accounts settings before saving a
 * document. The first two tests save the same kind of order and differ mainly in those settings,
 * and they expect zero transactions and two transactions, so the settings decide what each test
 * expects.
 */
public class FinanceSavePaymentDocumentTest extends FinanceTestBase {

    /**
     * Currency that every chart of accounts element lookup is filtered by. It stays null until
     * initialize runs, and JUnit calls initialize before each test method, so it is set anew for
     * every test.
     */
    private DictionaryReference<CurrencyInfo> currency = null;

    @Override
    @Before
    public void initialize() throws Exception {
        // The base initialization runs first, and only then is the preference read. Moving the
        // currency lookup above this call would run it before the base class setup has happened.
        super.initialize();
        // Reads the EQUIVE_CURRENCY preference, with "RUB" given as the second argument, and wraps
        // the resulting code in a CurrencyInfoReference. The element lookups below assert exactly
        // one match in this currency, so auto-created elements in another currency would not be
        // found.
        currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
    }

    /**
     * Baseline case. Supplier, customer and agent settings are disabled for both the agency and
     * the client, and saving a 150.00 debit bank transfer order must then produce no transactions
     * at all.
     */
    @Test
    public void testFinanceSaveDebitBankTransferOrder1() throws Exception {
        // create agency chart of accounts
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Agency settings with change tracking off and every section switched off. Each section
        // opened by supplierSettings(), customerSettings() or agentSettings() is closed with end()
        // before create() builds the settings and returns their container.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(false)
                    .end()
                .customerSettings()
                    .enabled(false)
                    .end()
                .agentSettings()
                    .enabled(false)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> agencyChartOfAccountsSettings = agencyChartOfAccountsSettingsContainer.toReference();

        // create client chart of accounts
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The client gets separate settings with the same shape, so both parties of the order have
        // a chart of accounts of their own.
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.client)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(false)
                    .end()
                .customerSettings()
                    .enabled(false)
                    .end()
                .agentSettings()
                    .enabled(false)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> clientChartOfAccountsSettings = clientChartOfAccountsSettingsContainer.toReference();

        // create contract
        Date date = new Date();
        // The contract has type CLIENT, with the agency as supplier and the client as customer.
        // The order below refers to it.
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        // The customer info object is created up front because it is used twice: once inside the
        // contract builder, and again to form the nested reference that the order points to.
        ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
        // customer(contractCustomerInfo) opens a nested section on that info object, and
        // customer(client) names the client organization in it. end() then returns to the contract
        // builder before create().
        EntityContainer<Contract> contractContainer = contractBuilder
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customer(contractCustomerInfo)
                .customer(TestBookingFileBuilder.client).end()
                .create();
        // Pairs the created contract container with the same info object that was placed in it.
        // The reference therefore points at that single customer entry within the contract.
        NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<>(contractContainer, contractCustomerInfo);

        // create debit bank transfer order
        TestDebitBankTransferOrderBuilder bankTransferOrderBuilder = new TestDebitBankTransferOrderBuilder();
        // The issue date comes from the current time passed through MiscUtil.clearTime, with the
        // same flag set that every test in this class uses.
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        // The builder's date() takes text, so the date is formatted with the yyyy-MM-dd HH:mm:ss
        // pattern. Changing the pattern here means the builder's date parsing must accept the new
        // form.
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The agency is the organization and the client the payer, under the nested contract
        // reference. create() saves the order, and any transactions found afterwards are looked up
        // by this document.
        EntityContainer<DebitBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
                .name("Bank transfer order #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.client)
                .contract(contract)
                .date(issueDateString)
                .amount(150.00)
                .create();
        // getTransactions filters index entries by this reference, so it is the handle used to
        // find what the save produced.
        EntityReference<DebitBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer.toReference();

        // check transactions for the bank transfer order
        List<Transaction> transactions = getTransactions(bankTransferOrderReference);
        // No transactions: with every section disabled for both organizations, the save posts
        // nothing for this order.
        Assert.assertEquals(0, transactions.size());
    }

    /**
     * Same order between the same parties, but the supplier and customer sections are now enabled
     * with ORGANIZATION as dimension 1 and PAYMENT_TYPE as dimension 2. Saving 270.00 must post
     * exactly one transaction in the agency's books and one in the client's.
     */
    @Test
    public void testFinanceSaveDebitBankTransferOrder2() throws Exception {
        // create agency chart of accounts
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The agent section is enabled but has no dimensions. Only the supplier and customer
        // sections carry dimension types in this test.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> agencyChartOfAccountsSettings = agencyChartOfAccountsSettingsContainer.toReference();

        // create client chart of accounts
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The client settings mirror the agency's, which is what gives the client side of the
        // payment its own transaction.
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.client)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> clientChartOfAccountsSettings = clientChartOfAccountsSettingsContainer.toReference();

        // create contract
        Date date = new Date();
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
        EntityContainer<Contract> contractContainer = contractBuilder
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customer(contractCustomerInfo)
                .customer(TestBookingFileBuilder.client).end()
                .create();
        NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<>(contractContainer, contractCustomerInfo);

        // create debit bank transfer order
        TestDebitBankTransferOrderBuilder bankTransferOrderBuilder = new TestDebitBankTransferOrderBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The amount 270.00 is positive, so every split below is expected at +270 and
        // getTransaction is called with refund=false.
        EntityContainer<DebitBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
                .name("Debit bank transfer order #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.client)
                .contract(contract)
                .date(issueDateString)
                .amount(270.00)
                .create();
        // The uid of this reference is what each transaction's documentUid is matched against.
        EntityReference<DebitBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer.toReference();
        // The entity is kept so that its stored date can be compared with each transaction's
        // operation date.
        DebitBankTransferOrder bankTransferOrder = bankTransferOrderContainer.getEntity();

        // check transactions for the bank transfer order
        List<Transaction> transactions = getTransactions(bankTransferOrderReference);
        // Two transactions, one for each organization that has settings, and both are linked to
        // this order.
        Assert.assertEquals(2, transactions.size());

        // check transaction of the agency
        List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        // For the agency, the CUSTOMER element is the credit side and the BANK element the debit
        // side. Each lookup filters on organization, element type and the test currency.
        List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        // Exactly one match is required for each element type. If there were a second element of
        // the same type and currency, taking get(0) below would pick between them arbitrarily.
        Assert.assertEquals(1, agencyCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, agencyDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements.get(0);
        // historical=false and refund=false: the transaction must be a current one, and both
        // matched splits must have amounts of zero or more.
        Transaction agencyTransaction = getTransaction(transactions, agencyCreditChartOfAccountsElement, agencyDebitChartOfAccountsElement, bankTransferOrderReference.getUid(), false, false);
        Assert.assertNotNull(agencyTransaction);
        // getTransaction already filtered on this uid; this asserts it again directly on the
        // transaction that was returned.
        Assert.assertEquals(bankTransferOrderReference.getUid(), agencyTransaction.getDocumentUid());
        Assert.assertEquals(bankTransferOrder.getDate(), agencyTransaction.getOperationDate());
        // A freshly saved document's posting is expected to be auto-created and not historical.
        // Both flags are checked for every transaction in this class.
        Assert.assertTrue(agencyTransaction.isAutocreated());
        Assert.assertFalse(agencyTransaction.isHistorical());
        // Exactly two splits, one credit and one debit, so the posting has no extra lines beyond
        // the pair being checked.
        Assert.assertEquals(2, agencyTransaction.getSplits().size());
        // The credit split is located by its account and credit flag. A null result means the
        // posting uses a different account or direction.
        TransactionSplit agencyCreditTransactionSplit = getTransactionSplit(agencyTransaction, agencyCreditChartOfAccountsElement, true);
        Assert.assertNotNull(agencyCreditTransactionSplit);
        Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
        Assert.assertEquals(agencyCreditChartOfAccountsElement, agencyCreditTransactionSplit.getAccount());
        // The customer-side split records the counterparty: dimension 1 is the client as an
        // ORGANIZATION value, and dimension 2 is the INVOICE payment type. Expected values are
        // built with FinanceHelper.getDimensionValue, so the test does not depend on how a
        // dimension value is encoded.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), agencyCreditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), agencyCreditTransactionSplit.getDimension2());
        // Dimension 3 is null here, and these settings configure only two dimensions. The credit
        // order test, which adds a third, expects a value in this slot.
        Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
        // getAmount() returns a long. The expected 270 goes through ModelHelper.bigDecimal2Long,
        // so both sides are compared in the same stored form, whatever scale that conversion
        // applies.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(270)), agencyCreditTransactionSplit.getAmount());
        TransactionSplit agencyDebitTransactionSplit = getTransactionSplit(agencyTransaction, agencyDebitChartOfAccountsElement, false);
        Assert.assertNotNull(agencyDebitTransactionSplit);
        Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
        Assert.assertEquals(agencyDebitChartOfAccountsElement, agencyDebitTransactionSplit.getAccount());
        // The bank-side split carries no dimensions. In this class, dimension values are asserted
        // on customer, supplier, cash-register, cash and transfer elements only.
        Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(270)), agencyDebitTransactionSplit.getAmount());

        // check transaction of the client
        List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
        // The client's pair is the mirror of the agency's: its BANK element is credited and its
        // SUPPLIER element debited.
        List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, clientCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, clientDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements.get(0);
        // The same match rules as for the agency apply: a current transaction, not a refund,
        // linked to this order's uid.
        Transaction clientTransaction = getTransaction(transactions, clientCreditChartOfAccountsElement, clientCebitChartOfAccountsElement, bankTransferOrderReference.getUid(), false, false);
        Assert.assertNotNull(clientTransaction);
        Assert.assertEquals(bankTransferOrderReference.getUid(), clientTransaction.getDocumentUid());
        Assert.assertEquals(bankTransferOrder.getDate(), clientTransaction.getOperationDate());
        Assert.assertTrue(clientTransaction.isAutocreated());
        Assert.assertFalse(clientTransaction.isHistorical());
        Assert.assertEquals(2, clientTransaction.getSplits().size());
        TransactionSplit clientCreditTransactionSplit = getTransactionSplit(clientTransaction, clientCreditChartOfAccountsElement, true);
        Assert.assertNotNull(clientCreditTransactionSplit);
        Assert.assertTrue(clientCreditTransactionSplit.isCredit());
        Assert.assertEquals(clientCreditChartOfAccountsElement, clientCreditTransactionSplit.getAccount());
        // Here the bank element is the credit side, and it still carries no dimensions.
        Assert.assertNull(clientCreditTransactionSplit.getDimension1());
        Assert.assertNull(clientCreditTransactionSplit.getDimension2());
        Assert.assertNull(clientCreditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(270)), clientCreditTransactionSplit.getAmount());
        TransactionSplit clientDebitTransactionSplit = getTransactionSplit(clientTransaction, clientCebitChartOfAccountsElement, false);
        Assert.assertNotNull(clientDebitTransactionSplit);
        Assert.assertFalse(clientDebitTransactionSplit.isCredit());
        Assert.assertEquals(clientCebitChartOfAccountsElement, clientDebitTransactionSplit.getAccount());
        // The client's supplier split names the agency as the counterparty organization, again
        // with INVOICE as the payment type.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), clientDebitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), clientDebitTransactionSplit.getDimension2());
        Assert.assertNull(clientDebitTransactionSplit.getDimension3());
        // Both sides carry the same 270, so the client's transaction balances just as the agency's
        // does.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(270)), clientDebitTransactionSplit.getAmount());
    }

    /**
     * Credit bank transfer order version of the previous test, with CONTRACT_TYPE added as
     * dimension 3 for supplier and customer. A 780.00 order must post the same account pairs as
     * the debit order, but every split amount is negative.
     */
    @Test
    public void testFinanceSaveCreditBankTransferOrder1() throws Exception {
        // create agency chart of accounts
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // Three dimensions per section here. The third one is expected to hold the contract type
        // of the contract that the order references.
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.CONTRACT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.CONTRACT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> agencyChartOfAccountsSettings = agencyChartOfAccountsSettingsContainer.toReference();

        // create clieant chart of accounts
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.client)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.CONTRACT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.CONTRACT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> clientChartOfAccountsSettings = clientChartOfAccountsSettingsContainer.toReference();

        // create client contract
        Date date = new Date();
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
        EntityContainer<Contract> contractContainer = contractBuilder
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customer(contractCustomerInfo)
                .customer(TestBookingFileBuilder.client).end()
                .create();
        NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<>(contractContainer, contractCustomerInfo);

        // create credit bank transfer order
        TestCreditBankTransferOrderBuilder bankTransferOrderBuilder = new TestCreditBankTransferOrderBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // Built exactly like the debit order, with the same organization, payer and contract. The
        // changed account signs below therefore follow from the document type.
        EntityContainer<CreditBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
                .name("Credit bank transfer order #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.client)
                .contract(contract)
                .date(issueDateString)
                .amount(780.00)
                .create();
        EntityReference<CreditBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer.toReference();
        CreditBankTransferOrder bankTransferOrder = bankTransferOrderContainer.getEntity();

        // check transactions for the bank transfer order
        List<Transaction> transactions = getTransactions(bankTransferOrderReference);
        // Still one transaction per organization with settings.
        Assert.assertEquals(2, transactions.size());

        // check transaction of the agency
        List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
        List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        Assert.assertEquals(1, agencyCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, agencyDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements.get(0);
        // refund=true requires both matched splits to be negative. Example: the 780.00 order is
        // expected as -780 on both sides, and (-780 < 0) == true passes the check.
        Transaction agencyTransaction = getTransaction(transactions, agencyCreditChartOfAccountsElement, agencyDebitChartOfAccountsElement, bankTransferOrderReference.getUid(), false, true);
        Assert.assertNotNull(agencyTransaction);
        Assert.assertEquals(bankTransferOrderReference.getUid(), agencyTransaction.getDocumentUid());
        Assert.assertEquals(bankTransferOrder.getDate(), agencyTransaction.getOperationDate());
        Assert.assertTrue(agencyTransaction.isAutocreated());
        Assert.assertFalse(agencyTransaction.isHistorical());
        Assert.assertEquals(2, agencyTransaction.getSplits().size());
        TransactionSplit agencyCreditTransactionSplit = getTransactionSplit(agencyTransaction, agencyCreditChartOfAccountsElement, true);
        Assert.assertNotNull(agencyCreditTransactionSplit);
        Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
        Assert.assertEquals(agencyCreditChartOfAccountsElement, agencyCreditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), agencyCreditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), agencyCreditTransactionSplit.getDimension2());
        // Dimension 3 holds the contract type CLIENT, taken from the contract because
        // CONTRACT_TYPE is the third configured dimension.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), agencyCreditTransactionSplit.getDimension3());
        // The credit order keeps the debit order's credit and debit elements and reverses
        // direction through a negative amount instead.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-780)), agencyCreditTransactionSplit.getAmount());
        TransactionSplit agencyDebitTransactionSplit = getTransactionSplit(agencyTransaction, agencyDebitChartOfAccountsElement, false);
        Assert.assertNotNull(agencyDebitTransactionSplit);
        Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
        Assert.assertEquals(agencyDebitChartOfAccountsElement, agencyDebitTransactionSplit.getAccount());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
        Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
        // The debit side also shows -780, so the pair still balances.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-780)), agencyDebitTransactionSplit.getAmount());

        // check transaction of the client
        List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
        List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
        Assert.assertEquals(1, clientCreditChartOfAccountsElements.size());
        Assert.assertEquals(1, clientDebitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements.get(0);
        // The client's transaction is matched as a refund as well, since both of its splits are
        // negative.
        Transaction clientTransaction = getTransaction(transactions, clientCreditChartOfAccountsElement, clientCebitChartOfAccountsElement, bankTransferOrderReference.getUid(), false, true);
        Assert.assertNotNull(clientTransaction);
        Assert.assertEquals(bankTransferOrderReference.getUid(), clientTransaction.getDocumentUid());
        Assert.assertEquals(bankTransferOrder.getDate(), clientTransaction.getOperationDate());
        Assert.assertTrue(clientTransaction.isAutocreated());
        Assert.assertFalse(clientTransaction.isHistorical());
        Assert.assertEquals(2, clientTransaction.getSplits().size());
        TransactionSplit clientCreditTransactionSplit = getTransactionSplit(clientTransaction, clientCreditChartOfAccountsElement, true);
        Assert.assertNotNull(clientCreditTransactionSplit);
        Assert.assertTrue(clientCreditTransactionSplit.isCredit());
        Assert.assertEquals(clientCreditChartOfAccountsElement, clientCreditTransactionSplit.getAccount());
        Assert.assertNull(clientCreditTransactionSplit.getDimension1());
        Assert.assertNull(clientCreditTransactionSplit.getDimension2());
        Assert.assertNull(clientCreditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-780)), clientCreditTransactionSplit.getAmount());
        TransactionSplit clientDebitTransactionSplit = getTransactionSplit(clientTransaction, clientCebitChartOfAccountsElement, false);
        Assert.assertNotNull(clientDebitTransactionSplit);
        Assert.assertFalse(clientDebitTransactionSplit.isCredit());
        Assert.assertEquals(clientCebitChartOfAccountsElement, clientDebitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), clientDebitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), clientDebitTransactionSplit.getDimension2());
        // The client's supplier split also carries contract type CLIENT as dimension 3, next to
        // the agency and INVOICE.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), clientDebitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-780)), clientDebitTransactionSplit.getAmount());
    }

    /**
     * Only the agency has settings here, and its agent section is disabled. With no worklog
     * created, saving a 130.00 cash-register debit slip must post nothing.
     */
    @Test
    public void testFinanceSaveDebitSlip1() throws Exception {
        // create agency chart of accounts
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
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(false)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // create debit slip
        Date date = new Date();
        TestDebitSlipBuilder debitSlipBuilder = new TestDebitSlipBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // Cash-register slip within the agency, where the agency is both organization and payer.
        // Agent 02 is the cashier, agent 01 is the person, and there is no contract.
        EntityContainer<DebitSlip> debitSlipContainer = debitSlipBuilder
                .type(DebitSlipType.CASH_REGISTER)
                .cashier(TestBookingFileBuilder.agencyAgent02)
                .person(TestBookingFileBuilder.agencyAgent01)
                .name("Debit slip #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.agency)
                .contract(null)
                .date(issueDateString)
                .amount(130.00)
                .create();
        EntityReference<DebitSlip> debitSlipReference = debitSlipContainer.toReference();
        // check transactions for the debit slip
        List<Transaction> transactions = getTransactions(debitSlipReference);
        // No transactions for this slip under these settings.
        Assert.assertEquals(0, transactions.size());
    }

    /**
     * Same slip type, but now the agent settings are enabled and a worklog exists for agent 01.
     * The 640.00 slip must post one transaction that credits the cash-register element and debits
     * the cash element.
     */
    @Test
    public void testFinanceSaveDebitSlip2() throws Exception {
        // create chart of accounts
        TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        // The agent section has CASH, CASH_REGISTER and AGENT as dimensions 1 to 3, and these are
        // the values asserted on the cash-register split.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.CASH)
                        .end()
                    .dimension2()
                        .type(DimensionType.CASH_REGISTER)
                        .end()
                    .dimension3()
                        .type(DimensionType.AGENT)
                        .end()
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // create cash register worklog for cashier
        Date date = new Date();
        // The worklog links agent 01 to the agency's sales point, cash, cash register and cash
        // register workplace for a time window around the current time.
        TestWorklogBuilder worklogBuilder = new TestWorklogBuilder();
        // Example: if now is 12:30, the start is derived from 08:30 and the end from 16:30. Each
        // is passed through the same clearTime call as the slip's issue date.
        Date startDate = MiscUtil.clearTime(MiscUtil.addHoursToDate(date, -4), false, true, true, true);
        Date endDate = MiscUtil.clearTime(MiscUtil.addHoursToDate(date, 4), false, true, true, true);
        String startDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startDate);
        String endDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endDate);
        // Agent 01 is logged with both the AGENT and CASHIER_CLERK types, and forceEnd(false) is
        // passed. The cash and cash register given here are the ones the credit split must name.
        worklogBuilder
                .employee(TestBookingFileBuilder.agencyAgent01)
                .types(PersonType.AGENT, PersonType.CASHIER_CLERK)
                .salesPoint(TestBookingFileBuilder.agencySalesPoint)
                .cash(TestBookingFileBuilder.agencyCash)
                .cashRegister(TestBookingFileBuilder.agencyCashRegister)
                .cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
                .startDate(startDateString)
                .endDate(endDateString)
                .forceEnd(false)
                .create();

        // create debit slip
        TestDebitSlipBuilder debitSlipBuilder = new TestDebitSlipBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The person, agent 01, is the worklog's employee, while the cashier is agent 02. The two
        // AGENT dimensions below tell them apart.
        EntityContainer<DebitSlip> debitSlipContainer = debitSlipBuilder
                .type(DebitSlipType.CASH_REGISTER)
                .cashier(TestBookingFileBuilder.agencyAgent02)
                .person(TestBookingFileBuilder.agencyAgent01)
                .name("Debit slip #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.agency)
                .contract(null)
                .date(issueDateString)
                .amount(640.00)
                .create();
        EntityReference<DebitSlip> debitSlipReference = debitSlipContainer.toReference();
        DebitSlip debitSlip = debitSlipContainer.getEntity();

        // check transaction of the debit slip
        List<Transaction> transactions = getTransactions(debitSlipReference);
        // One transaction, in the agency's books, since only the agency has settings in this test.
        Assert.assertEquals(1, transactions.size());
        // The CASH_REGISTER element is the credit side and the CASH element the debit side.
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH_REGISTER, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // refund=false, because 640.00 is expected as +640 on both splits.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, debitSlipReference.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(debitSlipReference.getUid(), transaction.getDocumentUid());
        Assert.assertEquals(debitSlip.getDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Dimensions 1 and 2 match the cash and cash register from the worklog. Dimension 3 is
        // agent 01, the slip's person and the worklog's employee.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister), creditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(640)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The cash split leaves dimensions 1 and 2 null but still sets dimension 3, which is agent
        // 02, the slip's cashier.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02), debitTransactionSplit.getDimension3());
        // Both sides carry +640, so the transaction balances.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(640)), debitTransactionSplit.getAmount());
    }

    /**
     * TRANSFER debit slip of 990.00, with agent dimensions ORGANIZATION, PAYMENT_TYPE and AGENT
     * and no worklog. One transaction is expected, crediting CASH and debiting TRANSFER, with
     * negative amounts.
     */
    @Test
    public void testFinanceSaveDebitSlip3() throws Exception {
        // create chart of accounts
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
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.AGENT)
                        .end()
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // create debit slip
        Date date = new Date();
        TestDebitSlipBuilder debitSlipBuilder = new TestDebitSlipBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The cashier is agent 01 and the person agent 02, the opposite roles from the
        // cash-register slip test.
        EntityContainer<DebitSlip> debitSlipContainer = debitSlipBuilder
                .type(DebitSlipType.TRANSFER)
                .cashier(TestBookingFileBuilder.agencyAgent01)
                .person(TestBookingFileBuilder.agencyAgent02)
                .name("Debit slip #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.agency)
                .contract(null)
                .date(issueDateString)
                .amount(990.00)
                .create();
        EntityReference<DebitSlip> debitSlipReference = debitSlipContainer.toReference();
        DebitSlip debitSlip = debitSlipContainer.getEntity();

        // check transactions for the debit slip
        List<Transaction> transactions = getTransactions(debitSlipReference);
        Assert.assertEquals(1, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.TRANSFER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // refund=true, because both splits are expected at -990.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, debitSlipReference.getUid(), false, true);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(debitSlipReference.getUid(), transaction.getDocumentUid());
        Assert.assertEquals(debitSlip.getDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // Both splits carry the agency itself as the organization and CASH as the payment type.
        // Only dimension 3 differs between them.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), creditTransactionSplit.getDimension2());
        // The credit split names agent 01, who is the cashier here; in the cash-register slip the
        // credit split named the person instead.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-990)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), debitTransactionSplit.getDimension2());
        // The debit split names agent 02, the slip's person.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02), debitTransactionSplit.getDimension3());
        // A debit slip of type TRANSFER is posted with negative amounts; the TRANSFER credit slip
        // test expects the same accounts with positive ones.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-990)), debitTransactionSplit.getAmount());
    }

    /**
     * CUSTOMER credit slip paid by the client under the contract, with both organizations'
     * settings enabled. The test expects no transactions for it.
     */
    @Test
    public void testFinanceSaveCreditSlip1() throws Exception {
        // create agency chart of accounts
        TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.agency)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.AGENT)
                        .end()
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> agencyChartOfAccountsSettings = agencyChartOfAccountsSettingsContainer.toReference();

        // create clieant chart of accounts
        TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
        EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
                .organization(TestBookingFileBuilder.client)
                .trackTransactionsChanges(false)
                .supplierSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.CONTRACT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.CONTRACT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> clientChartOfAccountsSettings = clientChartOfAccountsSettingsContainer.toReference();

        // create client contract
        Date date = new Date();
        TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
        ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
        EntityContainer<Contract> contractContainer = contractBuilder
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customer(contractCustomerInfo)
                .customer(TestBookingFileBuilder.client).end()
                .create();
        NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<>(contractContainer, contractCustomerInfo);

        // create credit slip
        TestCreditSlipBuilder creditSlipBuilder = new TestCreditSlipBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The cashier and the person are the same agent.
        EntityContainer<CreditSlip> creditSlipContainer = creditSlipBuilder
                .type(CreditSlipType.CUSTOMER)
                .cashier(TestBookingFileBuilder.agencyAgent)
                .person(TestBookingFileBuilder.agencyAgent)
                .name("Credit slip #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.client)
                .contract(contract)
                .date(issueDateString)
                .amount(990.00)
                .create();
        EntityReference<CreditSlip> creditSlipReference = creditSlipContainer.toReference();
        // check transactions for the credit slip
        List<Transaction> transactions = getTransactions(creditSlipReference);
        // No transactions are expected, even though the agent section is enabled with dimensions.
        Assert.assertEquals(0, transactions.size());
    }

    /**
     * TRANSFER credit slip of 270.00. Compared with the TRANSFER debit slip, it uses the same
     * elements and dimensions, but its amounts are positive and refund is false.
     */
    @Test
    public void testFinanceSaveCreditSlip2() throws Exception {
        // create chart of accounts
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
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.AGENT)
                        .end()
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // create credit slip
        Date date = new Date();
        TestCreditSlipBuilder creditSlipBuilder = new TestCreditSlipBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        // The cashier and person are the same as in the TRANSFER debit slip, so the dimension 3
        // expectations line up with that test.
        EntityContainer<CreditSlip> creditSlipContainer = creditSlipBuilder
                .type(CreditSlipType.TRANSFER)
                .cashier(TestBookingFileBuilder.agencyAgent01)
                .person(TestBookingFileBuilder.agencyAgent02)
                .name("Credit slip #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.agency)
                .contract(null)
                .date(issueDateString)
                .amount(270.00)
                .create();
        EntityReference<CreditSlip> creditSlipReference = creditSlipContainer.toReference();
        CreditSlip creditSlip = creditSlipContainer.getEntity();

        // check transactions for the credit slip
        List<Transaction> transactions = getTransactions(creditSlipReference);
        Assert.assertEquals(1, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH, currency);
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.TRANSFER, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        // refund=false: unlike the debit slip, both splits here must be zero or above.
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, creditSlipReference.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(creditSlipReference.getUid(), transaction.getDocumentUid());
        Assert.assertEquals(creditSlip.getDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), creditTransactionSplit.getDimension2());
        // The credit split on the cash element names agent 01, the cashier.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01), creditTransactionSplit.getDimension3());
        // +270 here, against -990 for the TRANSFER debit slip, so only the sign distinguishes the
        // two slip directions on this account pair.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(270)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), debitTransactionSplit.getDimension2());
        // The debit split on the transfer element names agent 02, the person.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02), debitTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(270)), debitTransactionSplit.getAmount());
    }

    /**
     * BANK credit slip of 650.00. One transaction is expected, crediting the CASH element and
     * debiting the BANK element, with positive amounts.
     */
    @Test
    public void testFinanceSaveCreditSlip3() throws Exception {
        // create chart of accounts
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
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .customerSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .end()
                .agentSettings()
                    .enabled(true)
                    .dimension1()
                        .type(DimensionType.ORGANIZATION)
                        .end()
                    .dimension2()
                        .type(DimensionType.PAYMENT_TYPE)
                        .end()
                    .dimension3()
                        .type(DimensionType.AGENT)
                        .end()
                    .end()
                .create();
        EntityReference<ChartOfAccountsSettings> chartOfAccountsSettings = chartOfAccountsSettingsContainer.toReference();

        // create credit slip
        Date date = new Date();
        TestCreditSlipBuilder creditSlipBuilder = new TestCreditSlipBuilder();
        Date issueDate = MiscUtil.clearTime(date, false, true, true, true);
        String issueDateString= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
        EntityContainer<CreditSlip> creditSlipContainer = creditSlipBuilder
                .type(CreditSlipType.BANK)
                .cashier(TestBookingFileBuilder.agencyAgent01)
                .person(TestBookingFileBuilder.agencyAgent02)
                .name("Credit slip #1234567890")
                .number("1234567890")
                .organization(TestBookingFileBuilder.agency)
                .payer(TestBookingFileBuilder.agency)
                .contract(null)
                .date(issueDateString)
                .amount(650.00)
                .create();
        EntityReference<CreditSlip> creditSlipReference = creditSlipContainer.toReference();
        CreditSlip creditSlip = creditSlipContainer.getEntity();

        // check transactions for the credit slip
        List<Transaction> transactions = getTransactions(creditSlipReference);
        Assert.assertEquals(1, transactions.size());
        List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH, currency);
        // The debit side is the agency's BANK element, not TRANSFER as in the previous test.
        List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
        Assert.assertEquals(1, creditChartOfAccountsElements.size());
        Assert.assertEquals(1, debitChartOfAccountsElements.size());
        EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
        EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
        Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, creditSlipReference.getUid(), false, false);
        Assert.assertNotNull(transaction);
        Assert.assertEquals(creditSlipReference.getUid(), transaction.getDocumentUid());
        Assert.assertEquals(creditSlip.getDate(), transaction.getOperationDate());
        Assert.assertTrue(transaction.isAutocreated());
        Assert.assertFalse(transaction.isHistorical());
        Assert.assertEquals(2, transaction.getSplits().size());
        TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
        Assert.assertNotNull(creditTransactionSplit);
        Assert.assertTrue(creditTransactionSplit.isCredit());
        Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
        // The cash split carries the agency, the CASH payment type and agent 01, the cashier.
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension1());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), creditTransactionSplit.getDimension2());
        Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01), creditTransactionSplit.getDimension3());
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), creditTransactionSplit.getAmount());
        TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
        Assert.assertNotNull(debitTransactionSplit);
        Assert.assertFalse(debitTransactionSplit.isCredit());
        Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
        // The bank-side split has no dimensions, just as the bank elements did in the bank
        // transfer order tests.
        Assert.assertNull(debitTransactionSplit.getDimension1());
        Assert.assertNull(debitTransactionSplit.getDimension2());
        Assert.assertNull(debitTransactionSplit.getDimension3());
        // Both sides carry +650.
        Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(650)), debitTransactionSplit.getAmount());

    }

    /**
     * Collects the transactions posted for a payment document by searching the split index instead
     * of transactions directly. Each TransactionSplitIndex entry found is resolved through its
     * source to a Transaction container, and containers that resolve to null are skipped. One
     * transaction can be reached from several index entries, so results are deduplicated with
     * List.contains, which relies on Transaction.equals. The order follows the search result.
     */
    private List<Transaction> getTransactions(EntityReference<? extends BasePaymentDocument> paymentDocument) {
        List<Transaction> transactions = new ArrayList<>();
        // search for transactions
        SearchQuery query = new SearchQuery();
        // Always applied: index entries whose documentUid is null are excluded, so postings with
        // no document link never appear. With a null argument, this is the only filter, and every
        // split that has some document uid is returned.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.documentUid.name(), null));
        // The equality criterion is given the reference object itself as the compared value for
        // documentUid, not a uid string.
        if (paymentDocument != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.documentUid.name(), paymentDocument));
        // Runs the query on the storage returned by EntityStorage.get() and takes the index
        // entries from the result's data.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        // fill transactions
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            // The index entry's source identifies the transaction that the split belongs to;
            // resolving it loads the transaction container.
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            if (transactionContainer != null) {
                Transaction transaction = transactionContainer.getEntity();
                // Example: two index entries that resolve to one transaction with a credit and a
                // debit split still add one list element, which is what lets the tests assert
                // transaction counts.
                if (!transactions.contains(transaction))
                    transactions.add(transaction);
            }
        }
        // return transactions
        return transactions;
    }

    /**
     * Returns references to chart of accounts elements, found through ChartOfAccountsElementIndex.
     * Each non-null argument adds one equality criterion, so a null argument leaves that property
     * unfiltered, and three nulls run a search with no criteria. Index sources are collected
     * without repeats, so several index entries for one element count once. The tests depend on
     * this when they assert a size of exactly one.
     */
    private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization, ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
        List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();
        // search for chartOfAccountsElementIndexes
        SearchQuery query = new SearchQuery();
        // The organization filter is what separates the agency's elements from the client's when
        // both have settings.
        if (organization != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
        if (type != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));
        if (currency != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
        // Searches on the storage returned by EntityStorage.get(). The result order decides which
        // element the callers' get(0) would take if more than one matched.
        List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
        // fill chart of accounts elements
        for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes)
            if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource()))
                chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
        // return chart of accounts elements
        return chartOfAccountsElements;
    }

    /**
     * Finds the transaction for a document that moves money between a given credit element and
     * debit element. For each candidate, it first looks up the credit split on the credit element
     * and the debit split on the debit element. It then requires the same document uid, the wanted
     * historical flag, both splits present, and each split's sign agreeing with refund. It returns
     * the first match in list order, or null.
     */
    private Transaction getTransaction(List<Transaction> transactions, EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement, EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String documentUid, boolean historical, boolean refund) {
        for (Transaction transaction : transactions) {
            TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
            TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
            // Example: with refund=true and splits of -780 and -780, both (amount < 0) tests give
            // true and the transaction matches; +270 and +270 match only with refund=false. A zero
            // amount counts as not a refund, and a pair with mixed signs matches neither way. Uids
            // are compared with TextUtil.isSame.
            if (TextUtil.isSame(transaction.getDocumentUid(), documentUid)
                    && transaction.isHistorical() == historical
                    && creditTransactionSplit != null && (creditTransactionSplit.getAmount() < 0) == refund
                    && debitTransactionSplit != null && (debitTransactionSplit.getAmount() < 0) == refund)
                return transaction;
        }
        // Null here makes the caller's assertNotNull fail when no posting fits the expected
        // accounts, uid, flag and sign.
        return null;
    }

    /**
     * Returns the first split whose credit flag equals the credit argument and whose account
     * equals the given element, compared with MiscUtil.equals. Because both must agree, the credit
     * and debit sides stay apart even when they use the same account element.
     */
    private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
        for (TransactionSplit transactionSplit : transaction.getSplits())
            if (credit == transactionSplit.isCredit() && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement))
                return transactionSplit;
        // Null when no split in the transaction fits. getTransaction treats that as no match, and
        // the tests catch it with assertNotNull.
        return null;
    }

}
