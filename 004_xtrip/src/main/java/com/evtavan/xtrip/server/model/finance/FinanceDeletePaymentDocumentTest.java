/*
 * Tests how deleting a payment document affects the accounting transactions that were posted
 * automatically for it. The documents covered are debit and credit bank transfer orders and debit
 * and credit slips. Each test sets up chart-of-accounts settings, creates one document through a
 * test builder, checks the posted transactions and their credit and debit splits, then deletes the
 * document through EntityStorage and queries again. With trackTransactionsChanges off, the
 * document is expected to leave no transactions. With it on, the originals stay, flagged
 * historical, next to historical reversals with negated amounts. Private helpers find transactions
 * through the split index, find account elements through their index, and pick out one transaction
 * or split.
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Тест удаления платёжных документов
 */
public class FinanceDeletePaymentDocumentTest extends FinanceTestBase {

	/**
	 * Equivalence currency passed to every account-element lookup in these tests. It is refreshed
	 * before each test method from the EQUIVE_CURRENCY preference, with "RUB" given as the
	 * fallback argument. Only elements in this currency match, so the one-element assertions count
	 * accounts in this currency alone.
	 */
	private DictionaryReference<CurrencyInfo> currency = null;

	@Before
	@Override
	public void initialize() throws Exception {
		// The inherited setup runs before the preference lookup, so the lookup sees whatever state
		// the base class prepares.
		super.initialize();
		// The preference value is wrapped in a CurrencyInfoReference because the lookup helper
		// filters on a DictionaryReference rather than on a bare string.
		currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(
				PreferenceKey.EQUIVE_CURRENCY, "RUB"));
	}

	/**
	 * Debit bank transfer order of 515 from the client to the agency, with change tracking off in
	 * both organizations. Step 3 expects two transactions, one posted in the agency's books and
	 * one in the client's. After deletion, no transaction may still carry the document uid.
	 */
	@Test
	public void testFinanceDeleteDebitBankTransferOrder1() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Agency settings: supplier and customer sections take dimension1 ORGANIZATION and
		// dimension2 PAYMENT_TYPE, and the agent section is enabled without dimensions.
		// trackTransactionsChanges(false) is what separates this test from its tracking twin; it
		// decides whether deletion erases the postings or reverses them.
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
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
				.agentSettings().enabled(true).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();
		// The client gets a matching set of settings, because step 3 also expects a transaction on
		// the client's own BANK and SUPPLIER accounts.
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.balancesDepth(5)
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
				.agentSettings().enabled(true).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		// Builds a CLIENT contract with the agency as supplier. The same ContractCustomerInfo
		// object is first handed to customer(), then filled with the client and closed with end().
		// That object identity is what lets the nested reference below point at this exact
		// customer entry.
		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
		ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
		EntityContainer<Contract> contractContainer = contractBuilder
				.contractType(ContractType.CLIENT)
				.supplier(TestBookingFileBuilder.agency)
				.customer(contractCustomerInfo)
				.customer(TestBookingFileBuilder.client)
				.end()
				.create();
		// Reference to the customer entry inside the saved contract, built from the container and
		// the very info object given to the builder. The order under test is tied to the contract
		// through it.
		NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<Contract, ContractCustomerInfo>(
				contractContainer, contractCustomerInfo);
		TestDebitBankTransferOrderBuilder bankTransferOrderBuilder = new TestDebitBankTransferOrderBuilder();
		// The builder takes the date as text with second precision. Later checks compare the
		// transaction date with the stored document's getDate(), not with this Date, so the lost
		// milliseconds cannot break them.
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// Creates and stores the order. The agency is the owning organization and the client the
		// payer; 515 is the amount the splits are later checked against.
		EntityContainer<DebitBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
				.name("Debit bank transfer order #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.client)
				.contract(contract)
				.date(dateString)
				.amount(515)
				.create();
		// The reference serves as the document uid filter in every transaction search; the entity
		// just below supplies the stored date.
		EntityReference<DebitBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer
				.toReference();
		DebitBankTransferOrder bankTransferOrder = bankTransferOrderContainer
				.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(bankTransferOrderReference);
		// One transaction per organization that has settings: the agency's and the client's.
		Assert.assertEquals(2L, transactions.size());
		// On the agency side the payment credits a CUSTOMER account and debits a BANK account.
		// Each lookup must find exactly one element, so get(0) takes the only match.
		List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CUSTOMER, currency);
		List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// historical false and refund false select the live transaction whose two splits are both
		// non-negative, as 515 is.
		Transaction agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, false);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		// The operation date is taken from the document, so the transaction must carry the same
		// date the order was stored with.
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		// Postings made automatically on document creation are flagged autocreated; a fresh one is
		// not yet historical.
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertFalse(agencyTransaction.isHistorical());
		// A plain two-leg posting: one credit split and one debit split.
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		TransactionSplit agencyCreditTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		// The agency's CUSTOMER credit split is analysed by counterparty: dimension1 holds the
		// client organization, and dimension2 holds the INVOICE payment type, which the test
		// expects even though the order sets no payment type itself.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		// The amount is compared in the internal long form produced by
		// ModelHelper.bigDecimal2Long, the same conversion the splits are expected to use.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(515)),
				agencyCreditTransactionSplit.getAmount());
		TransactionSplit agencyDebitTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		// The BANK debit split carries no dimensions, unlike the CUSTOMER side.
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(515)),
				agencyDebitTransactionSplit.getAmount());
		// In the client's books the same payment runs the other way: its BANK account is credited
		// and its SUPPLIER account is debited.
		List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.BANK, currency);
		List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		// Same selection rule as for the agency: the live, non-refund transaction for this
		// document across the client's BANK and SUPPLIER accounts.
		Transaction clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, false);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertFalse(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		TransactionSplit clientCreditTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		// The client's BANK credit split has no dimensions, mirroring the agency's BANK debit.
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(515)), clientCreditTransactionSplit.getAmount());
		TransactionSplit clientDebitTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		// The client's SUPPLIER debit split names the agency as counterparty and again carries the
		// INVOICE payment type.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(515)),
				clientDebitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(bankTransferOrderContainer);

		// Шаг 5
		transactions = this.getTransactions(bankTransferOrderReference);
		// With tracking off, deleting the order must leave no split index row pointing at the
		// document, so the search resolves no transactions at all.
		Assert.assertEquals(0L, transactions.size());
	}

	/**
	 * Same order as the first test but for 920 and with tracking on in both organizations. After
	 * deletion the two originals must remain, now historical, alongside two historical reversals
	 * of -920. That gives four transactions under the document uid.
	 */
	@Test
	public void testFinanceDeleteDebitBankTransferOrder2() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// trackTransactionsChanges(true) is the only setting that differs from the non-tracking
		// twin; every other section matches.
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
				.trackTransactionsChanges(true)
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
				.agentSettings().enabled(true).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// The client's settings track changes as well; otherwise the client-side original and its
		// reversal expected in step 5 would have nothing to match.
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.balancesDepth(5)
				.trackTransactionsChanges(true)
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
				.agentSettings().enabled(true).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
		ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
		EntityContainer<Contract> contractContainer = contractBuilder
				.contractType(ContractType.CLIENT)
				.supplier(TestBookingFileBuilder.agency)
				.customer(contractCustomerInfo)
				.customer(TestBookingFileBuilder.client)
				.end()
				.create();
		NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<Contract, ContractCustomerInfo>(
				contractContainer, contractCustomerInfo);
		TestDebitBankTransferOrderBuilder bankTransferOrderBuilder = new TestDebitBankTransferOrderBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// Same order fields as the first test; only the amount 920 differs, so amounts in the
		// asserts tell the two scenarios apart.
		EntityContainer<DebitBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
				.name("Debit bank transfer order #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.client)
				.contract(contract)
				.date(dateString)
				.amount(920)
				.create();
		EntityReference<DebitBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer
				.toReference();
		DebitBankTransferOrder bankTransferOrder = bankTransferOrderContainer
				.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(bankTransferOrderReference);
		// Before deletion tracking changes nothing: there are still exactly two live transactions.
		Assert.assertEquals(2L, transactions.size());
		List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CUSTOMER, currency);
		List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// Before deletion the original is matched as not historical and not refund, with 920 on
		// both splits.
		Transaction agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, false);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertFalse(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		TransactionSplit agencyCreditTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)),
				agencyCreditTransactionSplit.getAmount());
		TransactionSplit agencyDebitTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)),
				agencyDebitTransactionSplit.getAmount());
		List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.BANK, currency);
		List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		Transaction clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, false);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertFalse(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		TransactionSplit clientCreditTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(920)), clientCreditTransactionSplit.getAmount());
		TransactionSplit clientDebitTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)),
				clientDebitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(bankTransferOrderContainer);

		// Шаг 5
		transactions = this.getTransactions(bankTransferOrderReference);
		// Four transactions: the agency and client originals, which now report historical, plus
		// one reversal for each organization.
		Assert.assertEquals(4L, transactions.size());
		// The account elements are looked up again to confirm that deletion created no extra
		// CUSTOMER or BANK element for the agency; each list must still hold exactly one.
		agencyCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		agencyDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK,
				currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// historical true and refund false select the original, which keeps its positive 920
		// splits but is now flagged historical.
		agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, false);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		Assert.assertTrue(agencyTransaction.isAutocreated());
		// The flag flips from false to true on deletion; that is how the original is told apart
		// from a live posting.
		Assert.assertTrue(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		// The original's credit split keeps its dimensions and amount after deletion; only the
		// transaction's flag changed.
		agencyCreditTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)),
				agencyCreditTransactionSplit.getAmount());
		agencyDebitTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)),
				agencyDebitTransactionSplit.getAmount());
		clientCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK,
				currency);
		clientDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client,
				ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		// The client's original, likewise flagged historical but otherwise unchanged.
		clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, false);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertTrue(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		clientCreditTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(920)), clientCreditTransactionSplit.getAmount());
		clientDebitTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(920)),
				clientDebitTransactionSplit.getAmount());
		agencyCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		agencyDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK,
				currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// historical true and refund true select the reversal. Worked through the selection rule:
		// both of its splits hold -920, which is below zero, and that matches refund true. The
		// positive original fails this test, so it cannot be picked by mistake.
		agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, true);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		// The reversal is dated with the deleted document's date, not the deletion time.
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		// The reversal is also autocreated, and is historical from the moment it is made.
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertTrue(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		agencyCreditTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		// Same account, side and dimensions as the original credit split, but with the sign
		// negated (920 becomes -920), so the pair nets to zero on the account.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-920)),
				agencyCreditTransactionSplit.getAmount());
		agencyDebitTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-920)),
				agencyDebitTransactionSplit.getAmount());
		clientCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK,
				currency);
		clientDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client,
				ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		// The client's reversal: same BANK and SUPPLIER accounts and dimensions as its original,
		// with -920 on both splits.
		clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, true);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertTrue(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		clientCreditTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(-920)), clientCreditTransactionSplit.getAmount());
		clientDebitTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		// The client's SUPPLIER reversal split negates 920 as well, so both organizations'
		// postings net to zero.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-920)),
				clientDebitTransactionSplit.getAmount());
	}

	/**
	 * Credit bank transfer order of 330, tracking off. It posts to the same accounts as the debit
	 * order, but with negative amounts, so lookups pass refund true. After deletion the document
	 * must have no transactions.
	 */
	@Test
	public void testFinanceDeleteCreditBankTransferOrder1() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Settings identical to the first debit-order test, so the accounts hit by a debit and a
		// credit order can be compared directly.
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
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
				.agentSettings().enabled(true).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.balancesDepth(5)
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
				.agentSettings().enabled(true).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
		ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
		EntityContainer<Contract> contractContainer = contractBuilder
				.contractType(ContractType.CLIENT)
				.supplier(TestBookingFileBuilder.agency)
				.customer(contractCustomerInfo)
				.customer(TestBookingFileBuilder.client)
				.end()
				.create();
		NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<Contract, ContractCustomerInfo>(
				contractContainer, contractCustomerInfo);
		TestCreditBankTransferOrderBuilder bankTransferOrderBuilder = new TestCreditBankTransferOrderBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// Same parties, contract and number as the debit orders; only the document kind and the
		// amount 330 differ.
		EntityContainer<CreditBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
				.name("Credit bank transfer order #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.client)
				.contract(contract)
				.date(dateString)
				.amount(330)
				.create();
		EntityReference<CreditBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer
				.toReference();
		CreditBankTransferOrder bankTransferOrder = bankTransferOrderContainer
				.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(bankTransferOrderReference);
		// Two transactions, agency and client, as for a debit order.
		Assert.assertEquals(2L, transactions.size());
		List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CUSTOMER, currency);
		List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// refund true here: the credit order is posted with -330 on both splits of the still-live
		// transaction, so the negative-sign match is needed to find it.
		Transaction agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, true);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertFalse(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		TransactionSplit agencyCreditTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		// Worked value: an amount of 330 on a credit order shows up as -330 on the agency's
		// CUSTOMER credit split.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-330)),
				agencyCreditTransactionSplit.getAmount());
		TransactionSplit agencyDebitTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-330)),
				agencyDebitTransactionSplit.getAmount());
		List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.BANK, currency);
		List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		// The client's transaction is also matched with refund true, since its BANK and SUPPLIER
		// splits hold -330.
		Transaction clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, true);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertFalse(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		TransactionSplit clientCreditTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		// The client's BANK credit split carries -330 and no dimensions.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(-330)), clientCreditTransactionSplit.getAmount());
		TransactionSplit clientDebitTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-330)),
				clientDebitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(bankTransferOrderContainer);

		// Шаг 5
		transactions = this.getTransactions(bankTransferOrderReference);
		// Tracking off: after deletion nothing remains under the document uid.
		Assert.assertEquals(0L, transactions.size());
	}

	/**
	 * Credit bank transfer order of 265 with tracking on. The originals hold -265, so the
	 * reversals hold +265. After deletion, four historical transactions are expected under the
	 * document uid.
	 */
	@Test
	public void testFinanceDeleteCreditBankTransferOrder2() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
				.trackTransactionsChanges(true)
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
				.agentSettings().enabled(true).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.balancesDepth(5)
				.trackTransactionsChanges(true)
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
				.agentSettings().enabled(true).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestContractBuilderBuilder contractBuilder = new TestContractBuilderBuilder();
		ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
		EntityContainer<Contract> contractContainer = contractBuilder
				.contractType(ContractType.CLIENT)
				.supplier(TestBookingFileBuilder.agency)
				.customer(contractCustomerInfo)
				.customer(TestBookingFileBuilder.client)
				.end()
				.create();
		NestedEntityReference<Contract, ContractCustomerInfo> contract = new NestedEntityReference<Contract, ContractCustomerInfo>(
				contractContainer, contractCustomerInfo);
		TestCreditBankTransferOrderBuilder bankTransferOrderBuilder = new TestCreditBankTransferOrderBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// Credit order for 265; its splits are expected to be negative while it is live.
		EntityContainer<CreditBankTransferOrder> bankTransferOrderContainer = bankTransferOrderBuilder
				.name("Credit bank transfer order #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.client)
				.contract(contract)
				.date(dateString)
				.amount(265)
				.create();
		EntityReference<CreditBankTransferOrder> bankTransferOrderReference = bankTransferOrderContainer
				.toReference();
		CreditBankTransferOrder bankTransferOrder = bankTransferOrderContainer
				.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(bankTransferOrderReference);
		// Two live transactions before deletion, one per organization.
		Assert.assertEquals(2L, transactions.size());
		List<EntityReference<ChartOfAccountsElement>> agencyCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CUSTOMER, currency);
		List<EntityReference<ChartOfAccountsElement>> agencyDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// The live original is found with historical false and refund true, because both of its
		// splits hold -265.
		Transaction agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, true);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertFalse(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		TransactionSplit agencyCreditTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-265)),
				agencyCreditTransactionSplit.getAmount());
		TransactionSplit agencyDebitTransactionSplit = this
				.getTransactionSplit(agencyTransaction,
						agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-265)),
				agencyDebitTransactionSplit.getAmount());
		List<EntityReference<ChartOfAccountsElement>> clientCreditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.BANK, currency);
		List<EntityReference<ChartOfAccountsElement>> clientDebitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.client,
						ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		Transaction clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), false, true);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertFalse(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		TransactionSplit clientCreditTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(-265)), clientCreditTransactionSplit.getAmount());
		TransactionSplit clientDebitTransactionSplit = this
				.getTransactionSplit(clientTransaction,
						clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-265)),
				clientDebitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(bankTransferOrderContainer);

		// Шаг 5
		transactions = this.getTransactions(bankTransferOrderReference);
		// Originals plus reversals for both organizations, all four flagged historical.
		Assert.assertEquals(4L, transactions.size());
		agencyCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		agencyDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK,
				currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// historical true and refund true now select the original, since it still holds -265. This
		// is the reverse of the debit-order case, where the original was the non-refund one.
		agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, true);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertTrue(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		agencyCreditTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		// The original credit split still reads -265 after deletion; deletion did not rewrite its
		// amount.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-265)),
				agencyCreditTransactionSplit.getAmount());
		agencyDebitTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-265)),
				agencyDebitTransactionSplit.getAmount());
		clientCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK,
				currency);
		clientDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client,
				ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		// The client's original, historical, still at -265 on both splits.
		clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, true);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertTrue(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		clientCreditTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal
				.valueOf(-265)), clientCreditTransactionSplit.getAmount());
		clientDebitTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-265)),
				clientDebitTransactionSplit.getAmount());
		agencyCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		agencyDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK,
				currency);
		Assert.assertEquals(1L, agencyCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, agencyDebitChartOfAccountsElements.size());
		agencyCreditChartOfAccountsElement = agencyCreditChartOfAccountsElements
				.get(0);
		agencyDebitChartOfAccountsElement = agencyDebitChartOfAccountsElements
				.get(0);
		// historical true and refund false select the reversal. Negating -265 gives +265, so both
		// of its splits are non-negative.
		agencyTransaction = this.getTransaction(transactions,
				agencyCreditChartOfAccountsElement,
				agencyDebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, false);
		Assert.assertNotNull(agencyTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				agencyTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				agencyTransaction.getOperationDate());
		Assert.assertTrue(agencyTransaction.isAutocreated());
		Assert.assertTrue(agencyTransaction.isHistorical());
		Assert.assertEquals(2L, agencyTransaction.getSplits().size());
		agencyCreditTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyCreditChartOfAccountsElement, true);
		Assert.assertNotNull(agencyCreditTransactionSplit);
		Assert.assertTrue(agencyCreditTransactionSplit.isCredit());
		Assert.assertEquals(agencyCreditChartOfAccountsElement,
				agencyCreditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				agencyCreditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				agencyCreditTransactionSplit.getDimension2());
		Assert.assertNull(agencyCreditTransactionSplit.getDimension3());
		// Worked value: the original -265 negated to 265 on the same CUSTOMER account and
		// dimensions.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(265)),
				agencyCreditTransactionSplit.getAmount());
		agencyDebitTransactionSplit = this.getTransactionSplit(
				agencyTransaction, agencyDebitChartOfAccountsElement, false);
		Assert.assertNotNull(agencyDebitTransactionSplit);
		Assert.assertFalse(agencyDebitTransactionSplit.isCredit());
		Assert.assertEquals(agencyDebitChartOfAccountsElement,
				agencyDebitTransactionSplit.getAccount());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension1());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension2());
		Assert.assertNull(agencyDebitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(265)),
				agencyDebitTransactionSplit.getAmount());
		clientCreditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK,
				currency);
		clientDebitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.client,
				ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1L, clientCreditChartOfAccountsElements.size());
		Assert.assertEquals(1L, clientDebitChartOfAccountsElements.size());
		clientCreditChartOfAccountsElement = clientCreditChartOfAccountsElements
				.get(0);
		clientCebitChartOfAccountsElement = clientDebitChartOfAccountsElements
				.get(0);
		// The client's reversal, with +265 on its BANK and SUPPLIER splits.
		clientTransaction = this.getTransaction(transactions,
				clientCreditChartOfAccountsElement,
				clientCebitChartOfAccountsElement,
				bankTransferOrderReference.getUid(), true, false);
		Assert.assertNotNull(clientTransaction);
		Assert.assertEquals(bankTransferOrderReference.getUid(),
				clientTransaction.getDocumentUid());
		Assert.assertEquals(bankTransferOrder.getDate(),
				clientTransaction.getOperationDate());
		Assert.assertTrue(clientTransaction.isAutocreated());
		Assert.assertTrue(clientTransaction.isHistorical());
		Assert.assertEquals(2L, clientTransaction.getSplits().size());
		clientCreditTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCreditChartOfAccountsElement, true);
		Assert.assertNotNull(clientCreditTransactionSplit);
		Assert.assertTrue(clientCreditTransactionSplit.isCredit());
		Assert.assertEquals(clientCreditChartOfAccountsElement,
				clientCreditTransactionSplit.getAccount());
		Assert.assertNull(clientCreditTransactionSplit.getDimension1());
		Assert.assertNull(clientCreditTransactionSplit.getDimension2());
		Assert.assertNull(clientCreditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(265)),
				clientCreditTransactionSplit.getAmount());
		clientDebitTransactionSplit = this.getTransactionSplit(
				clientTransaction, clientCebitChartOfAccountsElement, false);
		Assert.assertNotNull(clientDebitTransactionSplit);
		Assert.assertFalse(clientDebitTransactionSplit.isCredit());
		Assert.assertEquals(clientCebitChartOfAccountsElement,
				clientDebitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				clientDebitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.PAYMENT_TYPE, PaymentType.INVOICE),
				clientDebitTransactionSplit.getDimension2());
		Assert.assertNull(clientDebitTransactionSplit.getDimension3());
		// With +265 on the reversal against -265 on the original, the client's SUPPLIER account
		// nets to zero for this document.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(265)),
				clientDebitTransactionSplit.getAmount());
	}

	/**
	 * Cash-register debit slip of 620 inside the agency alone, tracking off. One transaction is
	 * expected, moving money between two agent-dimensioned accounts, and none after deletion.
	 */
	@Test
	public void testFinanceDeleteDebitSlip1() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Only the agency has settings here. Its agent section takes dimension1 AGENT, which is
		// what lets the slip's splits name the cashier and the person.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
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
				.type(DimensionType.AGENT)
				.end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestDebitSlipBuilder debitSlipBuilder = new TestDebitSlipBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// CASH_REGISTER slip. agencyAgent02 is the cashier and agencyAgent01 the person; the
		// agency is both organization and payer, and no contract is set. The split dimensions
		// below show which of the two agents lands on which side.
		EntityContainer<DebitSlip> debitSlipContainer = debitSlipBuilder
				.type(DebitSlipType.CASH_REGISTER)
				.cashier(TestBookingFileBuilder.agencyAgent02)
				.person(TestBookingFileBuilder.agencyAgent01)
				.name("Debit slip #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.agency)
				.contract(null)
				.date(dateString)
				.amount(620)
				.create();
		// Reference for the document uid filter; the entity below supplies the stored date.
		EntityReference<DebitSlip> debitSlipReference = debitSlipContainer
				.toReference();
		DebitSlip debitSlip = debitSlipContainer.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(debitSlipReference);
		// A single transaction, since only the agency's books are involved.
		Assert.assertEquals(1L, transactions.size());
		// The slip credits the agency's CASH_REGISTER account and debits its CASH account.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CASH_REGISTER, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CASH, currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements
				.get(0);
		// Live, non-refund: 620 is positive on both splits.
		Transaction transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				debitSlipReference.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(debitSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(debitSlip.getDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		TransactionSplit creditTransactionSplit = this.getTransactionSplit(
				transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		// The CASH_REGISTER credit split carries the person, agencyAgent01, as its AGENT
		// dimension.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(620)),
				creditTransactionSplit.getAmount());
		TransactionSplit debitTransactionSplit = this.getTransactionSplit(
				transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		// The CASH debit split carries the cashier, agencyAgent02.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(620)),
				debitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(debitSlipContainer);

		// Шаг 5
		transactions = this.getTransactions(debitSlipReference);
		// Tracking off: deleting the slip leaves nothing under its uid.
		Assert.assertEquals(0L, transactions.size());
	}

	/**
	 * Transfer debit slip of 395 with tracking on. The live posting holds -395 on both splits.
	 * After deletion the original turns historical and a +395 reversal is added, so two
	 * transactions are expected.
	 */
	@Test
	public void testFinanceDeleteDebitSlip2() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
				.trackTransactionsChanges(true)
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
				.type(DimensionType.AGENT)
				.end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestDebitSlipBuilder debitSlipBuilder = new TestDebitSlipBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// TRANSFER slip with the agents swapped relative to the cash-register test: agencyAgent01
		// is the cashier and agencyAgent02 the person.
		EntityContainer<DebitSlip> debitSlipContainer = debitSlipBuilder
				.type(DebitSlipType.TRANSFER)
				.cashier(TestBookingFileBuilder.agencyAgent01)
				.person(TestBookingFileBuilder.agencyAgent02)
				.name("Debit slip #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.agency)
				.contract(null)
				.date(dateString)
				.amount(395)
				.create();
		EntityReference<DebitSlip> debitSlipReference = debitSlipContainer
				.toReference();
		DebitSlip debitSlip = debitSlipContainer.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(debitSlipReference);
		// A single live transaction, within the agency only.
		Assert.assertEquals(1L, transactions.size());
		// A TRANSFER debit slip credits the agency's CASH account and debits its TRANSFER account.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CASH, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.TRANSFER, currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements
				.get(0);
		// refund true, because this slip is posted with -395 on both splits.
		Transaction transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				debitSlipReference.getUid(), false, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(debitSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(debitSlip.getDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		TransactionSplit creditTransactionSplit = this.getTransactionSplit(
				transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		// The CASH credit split carries the cashier, agencyAgent01.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-395)),
				creditTransactionSplit.getAmount());
		TransactionSplit debitTransactionSplit = this.getTransactionSplit(
				transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		// The TRANSFER debit split carries the person, agencyAgent02.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-395)),
				debitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(debitSlipContainer);

		// Шаг 5
		transactions = this.getTransactions(debitSlipReference);
		// The historical original plus its reversal.
		Assert.assertEquals(2L, transactions.size());
		creditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH,
				currency);
		debitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.TRANSFER, currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// The original: historical now, still matched by its negative amounts.
		transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				debitSlipReference.getUid(), true, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(debitSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(debitSlip.getDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertTrue(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		creditTransactionSplit = this.getTransactionSplit(transaction,
				creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-395)),
				creditTransactionSplit.getAmount());
		debitTransactionSplit = this.getTransactionSplit(transaction,
				debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-395)),
				debitTransactionSplit.getAmount());
		creditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH,
				currency);
		debitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.TRANSFER, currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// The reversal: historical and non-refund, since -395 negated gives +395.
		transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				debitSlipReference.getUid(), true, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(debitSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(debitSlip.getDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertTrue(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		creditTransactionSplit = this.getTransactionSplit(transaction,
				creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		// Worked value: the reversal's credit split holds 395 against the original's -395, on the
		// same CASH account with the same agent dimension.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(395)),
				creditTransactionSplit.getAmount());
		debitTransactionSplit = this.getTransactionSplit(transaction,
				debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(395)),
				debitTransactionSplit.getAmount());
	}

	/**
	 * Customer credit slip of 770 from the client to the agency, with no person set and tracking
	 * off. No transactions are expected, either on creation or after deletion. The test checks
	 * that deleting a slip with nothing posted still succeeds and leaves nothing behind.
	 */
	@Test
	public void testFinanceDeleteCreditSlip1() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// The agency settings include the AGENT dimension on the agent section, as in the other
		// slip tests.
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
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
				.type(DimensionType.AGENT)
				.end()
				.end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// The client gets settings too, yet step 3 still expects no postings for this slip.
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.balancesDepth(5)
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
				.type(DimensionType.AGENT)
				.end()
				.end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestCreditSlipBuilder creditSlipBuilder = new TestCreditSlipBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// CUSTOMER slip. agencyAgent is the cashier, the person is null, and the client is the
		// payer, with no contract. Under this setup no transaction is expected.
		EntityContainer<CreditSlip> creditSlipContainer = creditSlipBuilder
				.type(CreditSlipType.CUSTOMER)
				.cashier(TestBookingFileBuilder.agencyAgent)
				.person(null)
				.name("Credit slip #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.client)
				.contract(null)
				.date(dateString)
				.amount(770)
				.create();
		EntityReference<CreditSlip> creditSlipReference = creditSlipContainer
				.toReference();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(creditSlipReference);
		// Zero postings on creation, so this test holds no entity and checks no splits.
		Assert.assertEquals(0L, transactions.size());

		// Шаг 4
		EntityStorage.get().delete(creditSlipContainer);

		// Шаг 5
		transactions = this.getTransactions(creditSlipReference);
		// Deletion must not create any transaction for a document that had none.
		Assert.assertEquals(0L, transactions.size());
	}

	/**
	 * Transfer credit slip of 770, tracking off. Its posting is positive, and after deletion
	 * nothing remains.
	 */
	@Test
	public void testFinanceDeleteCreditSlip2() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Only the agency has settings, held in a variable named after the agency although the
		// builder variable is named generically.
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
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
				.type(DimensionType.AGENT)
				.end()
				.end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestCreditSlipBuilder creditSlipBuilder = new TestCreditSlipBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// TRANSFER credit slip. agencyAgent01 is the cashier and agencyAgent02 the person, the
		// agency is the payer, and no contract is set.
		EntityContainer<CreditSlip> creditSlipContainer = creditSlipBuilder
				.type(CreditSlipType.TRANSFER)
				.cashier(TestBookingFileBuilder.agencyAgent01)
				.person(TestBookingFileBuilder.agencyAgent02)
				.name("Credit slip #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.agency)
				.contract(null)
				.date(dateString)
				.amount(770)
				.create();
		EntityReference<CreditSlip> creditSlipReference = creditSlipContainer
				.toReference();
		CreditSlip creditSlip = creditSlipContainer.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(creditSlipReference);
		// One transaction, within the agency.
		Assert.assertEquals(1L, transactions.size());
		// A credit slip of type TRANSFER uses the same CASH credit and TRANSFER debit accounts as
		// the transfer debit slip.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CASH, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.TRANSFER, currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements
				.get(0);
		// Unlike the transfer debit slip, this posting is not a refund: both splits hold +770.
		Transaction transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				creditSlipReference.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(creditSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(creditSlip.getDate(),
				transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		TransactionSplit creditTransactionSplit = this.getTransactionSplit(
				transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		// The CASH credit split names the cashier, agencyAgent01, and the TRANSFER debit split
		// names the person, agencyAgent02.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(770)),
				creditTransactionSplit.getAmount());
		TransactionSplit debitTransactionSplit = this.getTransactionSplit(
				transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent02),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(770)),
				debitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(creditSlipContainer);

		// Шаг 5
		transactions = this.getTransactions(creditSlipReference);
		// Tracking off: no transaction survives the deletion.
		Assert.assertEquals(0L, transactions.size());
	}

	/**
	 * Bank credit slip of 275 with tracking on. After deletion a +275 historical original and a
	 * -275 historical reversal are expected.
	 */
	@Test
	public void testFinanceDeleteCreditSlip3() throws Exception {
		// Шаг 1
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(5)
				.trackTransactionsChanges(true)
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
				.type(DimensionType.AGENT)
				.end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		// Шаг 2
		Date date = new Date();
		TestCreditSlipBuilder creditSlipBuilder = new TestCreditSlipBuilder();
		String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(date);
		// BANK slip with agencyAgent01 as cashier and agencyAgent02 as person, and the agency as
		// payer.
		EntityContainer<CreditSlip> creditSlipContainer = creditSlipBuilder
				.type(CreditSlipType.BANK)
				.cashier(TestBookingFileBuilder.agencyAgent01)
				.person(TestBookingFileBuilder.agencyAgent02)
				.name("Credit slip #1234567890")
				.number("1234567890")
				.organization(TestBookingFileBuilder.agency)
				.payer(TestBookingFileBuilder.agency)
				.contract(null)
				.date(dateString)
				.amount(275)
				.create();
		EntityReference<CreditSlip> creditSlipReference = creditSlipContainer
				.toReference();
		CreditSlip creditSlip = creditSlipContainer.getEntity();

		// Шаг 3
		List<Transaction> transactions = this
				.getTransactions(creditSlipReference);
		// One live transaction, within the agency.
		Assert.assertEquals(1L, transactions.size());
		// The agency's CASH account is credited and its BANK account debited.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.CASH, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = this
				.getChartOfAccountsElements(TestBookingFileBuilder.agency,
						ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements
				.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements
				.get(0);
		// Live and non-refund: both splits hold +275.
		Transaction transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				creditSlipReference.getUid(), false, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(creditSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(creditSlip.getDate(),
				transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		TransactionSplit creditTransactionSplit = this.getTransactionSplit(
				transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		// Only the CASH split carries an agent, the cashier agencyAgent01; the BANK debit split
		// carries no dimensions, so the person appears on neither split.
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(275)),
				creditTransactionSplit.getAmount());
		TransactionSplit debitTransactionSplit = this.getTransactionSplit(
				transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(275)),
				debitTransactionSplit.getAmount());

		// Шаг 4
		EntityStorage.get().delete(creditSlipContainer);

		// Шаг 5
		transactions = this.getTransactions(creditSlipReference);
		// The historical original and its reversal.
		Assert.assertEquals(2L, transactions.size());
		creditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH,
				currency);
		debitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK,
				currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// The original is found as historical with positive amounts.
		transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				creditSlipReference.getUid(), true, false);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(creditSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(creditSlip.getDate(),
				transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertTrue(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		creditTransactionSplit = this.getTransactionSplit(transaction,
				creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(275)),
				creditTransactionSplit.getAmount());
		debitTransactionSplit = this.getTransactionSplit(transaction,
				debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(275)),
				debitTransactionSplit.getAmount());
		creditChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.CASH,
				currency);
		debitChartOfAccountsElements = this.getChartOfAccountsElements(
				TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK,
				currency);
		Assert.assertEquals(1L, creditChartOfAccountsElements.size());
		Assert.assertEquals(1L, debitChartOfAccountsElements.size());
		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);
		// The reversal is found as historical with negative amounts.
		transaction = this.getTransaction(transactions,
				creditChartOfAccountsElement, debitChartOfAccountsElement,
				creditSlipReference.getUid(), true, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(creditSlipReference.getUid(),
				transaction.getDocumentUid());
		Assert.assertEquals(creditSlip.getDate(),
				transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertTrue(transaction.isHistorical());
		Assert.assertEquals(2L, transaction.getSplits().size());
		creditTransactionSplit = this.getTransactionSplit(transaction,
				creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement,
				creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(
				DimensionType.AGENT, TestBookingFileBuilder.agencyAgent01),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		// Worked value: 275 negated to -275 on the same CASH account with the same cashier
		// dimension.
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-275)),
				creditTransactionSplit.getAmount());
		debitTransactionSplit = this.getTransactionSplit(transaction,
				debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement,
				debitTransactionSplit.getAccount());
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(
				ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-275)),
				debitTransactionSplit.getAmount());
	}

	/**
	 * Collects the distinct transactions posted for one payment document. It searches
	 * TransactionSplitIndex rows whose documentUid matches the given reference, resolves each
	 * row's source to its transaction, and keeps each transaction once, in order of first
	 * appearance. An empty list means no index row names the document, which is what the
	 * tracking-off tests expect after deletion.
	 */
	private List<Transaction> getTransactions(
			EntityReference<? extends BasePaymentDocument> paymentDocument) {
		List<Transaction> transactions = new ArrayList<Transaction>();
		// The query starts with no criteria, and each condition is added explicitly below.
		SearchQuery query = new SearchQuery();
		// A null reference adds no document criterion, so the query carries no filter at all.
		// Every caller in this class passes a non-null reference.
		if (paymentDocument != null) {
			// The criterion compares the documentUid property with the reference object itself,
			// not with its getUid() string; matching that value is left to the search layer.
			query.getCriteria()
					.getCriterions()
					.add(SearchCriterion.eq(
							TransactionSplitIndex.Property.documentUid.name(),
							paymentDocument));
		}
		// getData() yields the index rows of the result. Several rows can lead to the same
		// transaction, since they are split index entries and a transaction here has two splits.
		List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage
				.get().search(
						TransactionSplitIndex.class, query).getData();
		for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
			// Each index row's source is resolved back to its Transaction container through
			// EntityStorage.
			EntityContainer<Transaction> transactionContainer = EntityStorage
					.get().<Transaction> resolve(
							transactionSplitIndex.getSource());
			// A source that no longer resolves is skipped rather than causing a failure, so index
			// rows left behind by deleted transactions do not add null entries.
			if (transactionContainer != null) {
				Transaction transaction = transactionContainer.getEntity();
				// De-duplicates with List.contains, which relies on Transaction.equals. Without
				// this, a two-split transaction reached through both of its split rows would be
				// counted twice, and size checks such as two or four would break.
				if (!transactions.contains(transaction)) {
					transactions.add(transaction);
				}
			}
		}
		return transactions;
	}

	/**
	 * Returns the distinct account-element references of one organization, element type and
	 * currency. Each non-null argument adds an equality criterion on ChartOfAccountsElementIndex.
	 * Source references are collected in search order without duplicates. The tests then require
	 * exactly one result and take get(0).
	 */
	private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(
			EntityReference<Organization> organization,
			ChartOfAccountsElementType type,
			DictionaryReference<CurrencyInfo> currency) {
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<EntityReference<ChartOfAccountsElement>>();
		SearchQuery query = new SearchQuery();
		// Each argument is optional: a null organization, type or currency simply adds no
		// criterion, which widens the search instead of failing.
		if (organization != null) {
			query.getCriteria()
					.getCriterions()
					.add(SearchCriterion.eq(
							ChartOfAccountsElementIndex.Property.organization
									.name(), organization));
		}
		if (type != null) {
			query.getCriteria()
					.getCriterions()
					.add(SearchCriterion.eq(
							ChartOfAccountsElementIndex.Property.type.name(),
							type));
		}
		if (currency != null) {
			query.getCriteria()
					.getCriterions()
					.add(SearchCriterion.eq(
							ChartOfAccountsElementIndex.Property.currency
									.name(), currency));
		}
		// Runs the combined criteria as a single search over the element index.
		List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage
				.get().search(
						ChartOfAccountsElementIndex.class, query).getData();
		for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
			// Several index rows can name the same element, and List.contains keeps the reference
			// only once; otherwise the one-element assertions would see duplicates.
			if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex
					.getSource())) {
				chartOfAccountsElements.add(chartOfAccountsElementIndex
						.getSource());
			}
		}
		return chartOfAccountsElements;
	}

	/**
	 * Finds the first transaction in the list that belongs to documentUid, has the given
	 * historical flag, and has a credit split on the credit account and a debit split on the debit
	 * account whose signs both match refund. It returns null when none qualifies; callers then
	 * fail on assertNotNull. The sign check is what tells an original and its reversal apart,
	 * since they share uid, flag and accounts.
	 */
	private Transaction getTransaction(List<Transaction> transactions,
			EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
			EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement,
			String documentUid, boolean historical, boolean refund) {
		// Both splits are looked up first for every candidate, and their absence is tested inside
		// the condition below.
		for (Transaction transaction : transactions) {
			TransactionSplit creditTransactionSplit = this.getTransactionSplit(
					transaction, creditChartOfAccountsElement, true);
			TransactionSplit debitTransactionSplit = this.getTransactionSplit(
					transaction, debitChartOfAccountsElement, false);
			// Worked example, refund true: a reversal with -920 on both splits gives amount < 0
			// true on each side, equal to refund, so it matches. The original with 920 gives false
			// and is skipped. Comparison precedence makes each check (amount < 0) == refund. The
			// null checks come before getAmount(), and short-circuit evaluation keeps a missing
			// split from being dereferenced. Zero amounts count as non-refund.
			if (TextUtil.isSame(transaction.getDocumentUid(), documentUid)
					&& transaction.isHistorical() == historical
					&& creditTransactionSplit != null
					&& creditTransactionSplit.getAmount() < 0 == refund
					&& debitTransactionSplit != null
					&& debitTransactionSplit.getAmount() < 0 == refund) {
				// The first match wins, so if two transactions met every condition, the later one
				// could not be selected here.
				return transaction;
			}
		}
		// No transaction satisfied all conditions, including an empty input list.
		return null;
	}

	/**
	 * Returns the first split of the transaction whose credit flag equals the requested side and
	 * whose account equals the given element reference. The account comparison uses
	 * MiscUtil.equals. It returns null when no split matches, and getTransaction relies on that
	 * null to reject a candidate.
	 */
	private TransactionSplit getTransactionSplit(Transaction transaction,
			EntityReference<ChartOfAccountsElement> chartOfAccountsElement,
			boolean credit) {
		// Splits are scanned in the transaction's own order, so with two matching splits only the
		// first would ever be returned.
		for (TransactionSplit transactionSplit : transaction.getSplits()) {
			// Both the side and the account must match. The same account on the opposite side, or
			// the same side on another account, does not count.
			if (credit == transactionSplit.isCredit()
					&& MiscUtil.equals(transactionSplit.getAccount(),
							chartOfAccountsElement)) {
				return transactionSplit;
			}
		}
		// No split on that side for that account.
		return null;
	}
}
