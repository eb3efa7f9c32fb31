/*
 * Tests the "finance:create-custom-transaction" request-reply route end to end. Each test stores
 * chart-of-accounts settings for one or two organizations, builds a TransactionDataHolder with an
 * action, an amount and credit and debit dimension data, puts it into a context map under the
 * TRANSACTION_DATA_HOLDER key and runs the route with processSync. The results are read back from
 * EntityStorage through the split and account-element indexes, and the fake booking-file reference
 * is the only link between what was sent and what is found. Four private helpers turn those index
 * rows into the transactions, account references and splits that the asserts compare. Together the
 * expectations record which account types each action posts to for each organization, how many
 * transactions appear, and which dimension slots a split fills from the enabled settings, with
 * every other slot null.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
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
import com.evtavan.xtrip.common.model.finance.StandardTransactionActions;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionAction;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder.TransactionDataHolderBuilder;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * All tests share one booking-file reference, one product uid and one document uid, and they count
 * everything stored for that booking file. The exact counts asserted (0, 1 or 2) therefore hold
 * only if no other transactions for that booking file are in storage when a test starts. Every
 * settings builder in this class passes trackTransactionsChanges(false), so none of these tests
 * covers the true case.
 */
public class FinanceCreateCustomTransactionTest extends FinanceTestBase {

	/**
	 * Built in place from a fixed uid, the BookingFile class and a label. The same reference is
	 * set on every holder, used as the search value in getTransactions and compared by equals with
	 * transaction.getBooking() in the asserts. All three uses must stay the same object or an
	 * equal one, or the lookups find nothing.
	 */
	private final EntityReference<BookingFile> fakeBookingFile = new EntityReference<>("fake_booking_file",
			BookingFile.class, "Fake booking file");

	/**
	 * Set on every holder and also passed to getTransaction, which uses it with TextUtil.isSame to
	 * pick a transaction. Changing it in one place only would make that match fail and the result
	 * null.
	 */
	private final String fakeProductUid = "fake_product_uid";

	/**
	 * Only copied into the holder and compared with transaction.getDocumentUid(). No lookup
	 * depends on it.
	 */
	private final String fakeDocumentUid = "fake_document_uid";

	/**
	 * Stays null until initialize runs. It is used both for the amount's currency code and as the
	 * currency filter in getChartOfAccountsElements, so account lookups search the same currency
	 * that the posted money was built in.
	 */
	private DictionaryReference<CurrencyInfo> currency = null;

	@Override
	@Before
	public void initialize() throws Exception {
		super.initialize();

		// Reads the EQUIVE_CURRENCY preference, with "RUB" passed as the second argument, and
		// wraps the code in a CurrencyInfoReference. Casting to the raw DictionaryReference type
		// lets that object be assigned to the DictionaryReference<CurrencyInfo> field whatever
		// generic parameter CurrencyInfoReference declares. The cast is unchecked.
		currency = (DictionaryReference) new CurrencyInfoReference(
				DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
	}

	/**
	 * With supplier, customer and agent settings all disabled for both the agency and the client,
	 * an INCOME holder is expected to produce no transaction at all.
	 * testFinanceCreateCustomTransaction2 sends the same holder, but with customer settings
	 * enabled for the agency and supplier settings for the client, and expects two. The only
	 * difference between the two tests is which settings sections are switched on.
	 */
	@Test
	public void testFinanceCreateCustomTransaction1() throws Exception {

		// Each settings section is opened, given enabled(...), and closed with end() before the
		// next one starts. create() returns the stored settings wrapped in an EntityContainer. The
		// organization is set first so the settings belong to the agency.
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();

		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();

		new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		// Captured once so the same Date instance can be set on the holder and compared later with
		// getOperationDate(). In this test nothing is posted, so the value is never compared.
		Date operationDate = new Date();
		String description = "Billing";
		// The three-argument of(...) names an action and two organizations, agency first and
		// client second. Both dimension blocks carry identical values, including null cash, cash
		// register and workplace. Because of that, none of these tests can show whether a split
		// takes its dimensions from the credit block or the debit block.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.INCOME, TestBookingFileBuilder.agency,
				TestBookingFileBuilder.client)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(7400.0, currency.getCode()))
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

		// The holder is stored under the enum constant's name() string, not under the enum itself.
		// The route reads the context map by that string key.
		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		// The asserts that follow read storage straight after this call. They rely on the route
		// having finished all its writes by the time processSync returns.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		// Searching by the fake booking file finds every transaction written for it. An empty list
		// here means no split index row names this booking file.
		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(0, transactions.size());
	}

	@Test
	public void testFinanceCreateCustomTransaction2() throws Exception {

		// The agency enables only customer settings. Slot 1 is ORGANIZATION and slot 2 is
		// PAYMENT_TYPE, and slot 3 is left untyped. The CUSTOMER split asserted later fills
		// exactly these two slots, and its third dimension is null.
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(true)
					.dimension1().type(DimensionType.ORGANIZATION).end()
					.dimension2().type(DimensionType.PAYMENT_TYPE).end()
				.end()
				.agentSettings().enabled(false).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();

		// The client enables only supplier settings. Slot 2 is AGENT and slot 3 is ORGANIZATION,
		// and slot 1 is untyped. Slots can be typed in any subset and any order, and the split
		// follows slot positions, not the order in which they are declared.
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(true)
					.dimension2().type(DimensionType.AGENT).end()
					.dimension3().type(DimensionType.ORGANIZATION).end()
				.end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Billing";
		// Same INCOME holder as the first test, 7400 in the preference currency, with INVOICE
		// payment type and CLIENT contract type on both dimension blocks. Only the stored settings
		// differ.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.INCOME, TestBookingFileBuilder.agency,
				TestBookingFileBuilder.client)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(7400.0, currency.getCode()))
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

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		// Two transactions are expected, one for the agency's accounts and one for the client's.
		// Each is picked out below by its pair of credit and debit account elements.
		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(2, transactions.size());

		// The agency side is expected to credit a CUSTOMER element and debit a BANK element, both
		// in the preference currency. The organization, type and currency filters together must
		// match exactly one element each, which the size asserts that follow check.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		// get(0) is safe only because the size asserts above have already failed the test if a
		// list is empty.
		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		// Passing false for historical excludes any historical transaction with the same accounts.
		// A null result means no transaction has both a credit split on the CUSTOMER element and a
		// debit split on the BANK element for this product uid.
		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		// Booking, product uid, document uid, date and description must be copied unchanged from
		// the holder. Both flags must stay false for a transaction created through this route.
		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		// Exactly two splits are expected: one credit and one debit. Together with the two lookups
		// below, this rules out any extra split on another account.
		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The ORGANIZATION dimension on the agency's CUSTOMER split holds the client, the other
		// organization in the holder, not the agency that owns the account.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		// The expected amount goes through ModelHelper.bigDecimal2Long just as the stored value is
		// expected to, so the assert holds whatever scale that conversion uses. Credit and debit
		// carry the same 7400, which keeps the transaction balanced.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7400)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The BANK debit gets no dimensions even though the agency's customer settings are
		// enabled. Those settings shape only the CUSTOMER account's split.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7400)), debitTransactionSplit.getAmount());

		// The client's transaction runs the other way round: it credits BANK and debits SUPPLIER.
		// The same two helpers are reused with the client as the organization.
		creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		// Searches the same list of two transactions again. The other transaction is found because
		// only it has splits on the client's BANK and SUPPLIER elements.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The client's BANK credit carries no dimensions. The client has only supplier settings
		// enabled, and those apply to the SUPPLIER account.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7400)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertNull(debitTransactionSplit.getDimension1());
		// Slot 2 holds the agent and slot 3 holds the agency as ORGANIZATION. This mirrors the
		// agency side, where ORGANIZATION held the client: in both transactions the organization
		// dimension points to the counterparty.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7400)), debitTransactionSplit.getAmount());
	}

	/**
	 * EXPENSE reverses the INCOME pattern. The agency is expected to credit INCOME and debit
	 * CUSTOMER, and the client to credit SUPPLIER and debit EXPENSE. The CUSTOMER and SUPPLIER
	 * accounts therefore switch sides compared with testFinanceCreateCustomTransaction2.
	 */
	@Test
	public void testFinanceCreateCustomTransaction3() throws Exception {

		// Agency customer settings use slots 2 and 3 (SALES_POINT, ORGANIZATION) and leave slot 1
		// untyped. This is a different slot layout from test 2, so the expected nulls move to slot
		// 1.
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(true)
					.dimension2().type(DimensionType.SALES_POINT).end()
					.dimension3().type(DimensionType.ORGANIZATION).end()
				.end()
				.agentSettings().enabled(false).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();

		// Client supplier settings use slots 1 and 2 (PAYMENT_TYPE, ORGANIZATION) and leave slot 3
		// untyped. The SUPPLIER credit split below is expected to end with a null third dimension.
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(true)
					.dimension1().type(DimensionType.PAYMENT_TYPE).end()
					.dimension2().type(DimensionType.ORGANIZATION).end()
				.end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Expense";
		// EXPENSE with 2000 in the preference currency. The dimension data is the same as in the
		// INCOME tests, so only the action and the amount change.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.EXPENSE, TestBookingFileBuilder.agency,
				TestBookingFileBuilder.client)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(2000.0, currency.getCode()))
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

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(2, transactions.size());

		// For the agency, the INCOME element is expected on the credit side and the CUSTOMER
		// element on the debit side.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.INCOME, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The INCOME credit has no dimensions, because the agency's customer settings apply only
		// to its CUSTOMER element.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2000)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertNull(debitTransactionSplit.getDimension1());
		// The CUSTOMER debit fills slot 2 with the agency's sales point and slot 3 with the client
		// as ORGANIZATION, which is again the counterparty. Slot 1 stays null.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2000)), debitTransactionSplit.getAmount());

		// For the client, the SUPPLIER element is expected on the credit side and EXPENSE on the
		// debit side.
		creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The SUPPLIER credit takes PAYMENT_TYPE INVOICE in slot 1 and the agency as ORGANIZATION
		// in slot 2. Both come from the client's supplier settings.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2000)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The EXPENSE debit has no dimensions, because no enabled section of the client's settings
		// covers it.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2000)), debitTransactionSplit.getAmount());
	}

	/**
	 * A CORRECTION is expected to credit INCOME and debit BANK for the agency, and to credit BANK
	 * and debit SUPPLIER for the client. The agency's supplier settings are enabled here, yet
	 * every agency split is expected to have null dimensions, because neither of its accounts is a
	 * SUPPLIER element.
	 */
	@Test
	public void testFinanceCreateCustomTransaction4() throws Exception {

		// The agency enables supplier settings with ORGANIZATION in slot 1 and disables customer
		// settings. This is the reverse of tests 2 and 3.
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(true)
					.dimension1().type(DimensionType.ORGANIZATION).end()
				.end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();

		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// The client's supplier settings type slots 1 and 3 (CONTRACT_TYPE, SALES_POINT). These
		// are the two values its SUPPLIER debit is expected to carry.
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(true)
					.dimension1().type(DimensionType.CONTRACT_TYPE).end()
					.dimension3().type(DimensionType.SALES_POINT).end()
				.end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Correction";
		// CORRECTION with 8200, CREDIT payment type and SUBAGENCY contract type. The contract type
		// matters here because the client's settings include a CONTRACT_TYPE dimension.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CORRECTION, TestBookingFileBuilder.agency,
				TestBookingFileBuilder.client)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(8200.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CREDIT)
					.contractType(ContractType.SUBAGENCY)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(null)
					.cashRegister(null)
					.cashRegisterWorkplace(null)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CREDIT)
					.contractType(ContractType.SUBAGENCY)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(null)
					.cashRegister(null)
					.cashRegisterWorkplace(null)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(2, transactions.size());

		// For the agency, INCOME on the credit side and BANK on the debit side. This is a
		// different pair from the INCOME action's CUSTOMER and BANK in test 2.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.INCOME, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// All three dimensions are null on the agency's INCOME credit.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The BANK debit is likewise empty, so the agency's enabled supplier settings leave no
		// trace on this transaction.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), debitTransactionSplit.getAmount());

		// For the client, BANK is credited and SUPPLIER debited. This is the same pair the INCOME
		// action produced for the client in test 2.
		creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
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
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// Slot 1 is SUBAGENCY, taken from the holder's contract type. Slot 3 holds the agency's
		// sales point, because the dimension data names that sales point even though the split
		// sits on the client's account. Slot 2 is untyped, so it is null.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.SUBAGENCY), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8200)), debitTransactionSplit.getAmount());
	}

	/**
	 * A single-organization action. Agent settings enabled with AGENT, CASH_REGISTER and CASH in
	 * slots 1 to 3 are expected to yield one transaction that credits AGENT and debits
	 * CASH_REGISTER. Both splits carry all three dimension values.
	 */
	@Test
	public void testFinanceCreateCustomTransaction5() throws Exception {

		// Only the agency gets settings. Its agent section types all three slots, and supplier and
		// customer are disabled.
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(true)
					.dimension1().type(DimensionType.AGENT).end()
					.dimension2().type(DimensionType.CASH_REGISTER).end()
					.dimension3().type(DimensionType.CASH).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Agent -> Cash Register";
		// The two-argument of(...) names only the agency. The dimension blocks now fill cash, cash
		// register and workplace, and leave the contract type null.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.AGENT_CASH_REGISTER, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(1900.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		// One transaction is expected, since only one organization takes part.
		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.AGENT, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REGISTER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The AGENT credit holds the agent, the cash register and the cash in slot order, as the
		// agent settings above declare.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1900)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The CASH_REGISTER debit carries the same three values as the credit. In the
		// two-organization tests, only the account matching the enabled section got dimensions.
		// Here the agent settings are expected to dimension both accounts of the pair.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1900)), debitTransactionSplit.getAmount());
	}

	/**
	 * AGENT_AGENT_CORRECTION is expected to credit AGENT and debit AGENT_CORRECTION. Agent
	 * settings type only slots 1 and 2 (PAYMENT_TYPE, CASH), so slot 3 is null on both splits.
	 */
	@Test
	public void testFinanceCreateCustomTransaction6() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(true)
					.dimension1().type(DimensionType.PAYMENT_TYPE).end()
					.dimension2().type(DimensionType.CASH).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Agent -> Agent Correction";
		// CREDIT_CARD is set as the payment type on both blocks. The PAYMENT_TYPE dimension
		// expected in slot 1 must show that value.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.AGENT_AGENT_CORRECTION, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(5700.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CREDIT_CARD)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CREDIT_CARD)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// The debit account here is AGENT_CORRECTION, not CASH_REGISTER as in test 5, even though
		// the credit account is the same AGENT type.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.AGENT, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.AGENT_CORRECTION, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 holds CREDIT_CARD and slot 2 the agency's cash. The cash register and workplace
		// in the dimension data do not appear, because no slot is typed for them.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5700)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The AGENT_CORRECTION debit repeats the credit's dimension values exactly. Both accounts
		// of the pair receive the agent settings' dimensions.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5700)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_REGISTER_CASH is expected to credit CASH_REGISTER and debit CASH. Agent settings type
	 * slots 2 and 3 (CASH_REGISTER_WORKPLACE, SALES_POINT) and leave slot 1 untyped, so slot 1 is
	 * null on both splits.
	 */
	@Test
	public void testFinanceCreateCustomTransaction7() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(true)
					.dimension2().type(DimensionType.CASH_REGISTER_WORKPLACE).end()
					.dimension3().type(DimensionType.SALES_POINT).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash Register -> Cash";
		// One organization, 1400, CASH payment type. All cash-related references are filled so
		// that the workplace dimension has a value to take.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REGISTER_CASH, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(1400.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// CASH_REGISTER was the debit account in test 5. Here it is the credit side, paired with a
		// CASH debit.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REGISTER, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 is null. Slot 2 holds the cash register workplace and slot 3 the sales point,
		// following the slot typing rather than any order in the dimension data.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER_WORKPLACE, TestBookingFileBuilder.agencyCashRegisterWorkplace),
				creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1400)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The CASH debit mirrors the credit: slot 1 null, slots 2 and 3 filled with the same
		// values.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER_WORKPLACE, TestBookingFileBuilder.agencyCashRegisterWorkplace),
				debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1400)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_CASH_STASH is expected to credit CASH and debit CASH_STASH. Agent settings type slots 1
	 * and 3 (CASH_REGISTER, AGENT) and leave slot 2 untyped, so the expected null moves to the
	 * middle.
	 */
	@Test
	public void testFinanceCreateCustomTransaction8() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(true)
					.dimension1().type(DimensionType.CASH_REGISTER).end()
					.dimension3().type(DimensionType.AGENT).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash -> Cash Stash";
		// The payment type is INVOICE, but no slot is typed PAYMENT_TYPE, so that value is not
		// expected on any split.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_CASH_STASH, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(7100.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.INVOICE)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.INVOICE)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// CASH, the debit account of test 7, is now the credit side, and CASH_STASH is the debit.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_STASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 holds the cash register and slot 3 the agent. Slot 2 is null because the settings
		// leave it untyped.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7100)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The CASH_STASH debit repeats the same three expectations as the CASH credit.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7100)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_CASH_CORRECTION is expected to credit CASH and debit CASH_CORRECTION. All three slots
	 * are typed (AGENT, SALES_POINT, ORGANIZATION), so both splits are fully dimensioned.
	 */
	@Test
	public void testFinanceCreateCustomTransaction9() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(true)
					.dimension1().type(DimensionType.AGENT).end()
					.dimension2().type(DimensionType.SALES_POINT).end()
					.dimension3().type(DimensionType.ORGANIZATION).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash -> Cash Correction";
		// CREDIT payment type, which no slot here uses. The amount is 6300.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_CASH_CORRECTION, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(6300.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CREDIT)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CREDIT)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// The same CASH credit account as test 8, now with CASH_CORRECTION as the debit.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_CORRECTION, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slots 1 and 2 hold the agent and the sales point in the order the agent settings declare
		// them.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				creditTransactionSplit.getDimension2());
		// ORGANIZATION resolves to the agency itself here. A one-organization holder has no
		// counterparty, unlike the two-organization tests, where this dimension held the other
		// party.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6300)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				debitTransactionSplit.getDimension2());
		// The CASH_CORRECTION debit carries the same organization value. Both splits in a
		// one-organization transaction point to the agency.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6300)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_CORRECTION_CASH_STASH is expected to credit CASH_CORRECTION and debit CASH_STASH. Agent
	 * settings type slots 1 and 2 (PAYMENT_TYPE, CASH_REGISTER), leaving slot 3 null.
	 */
	@Test
	public void testFinanceCreateCustomTransaction10() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(true)
					.dimension1().type(DimensionType.PAYMENT_TYPE).end()
					.dimension2().type(DimensionType.CASH_REGISTER).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash Correction -> Cash Stash";
		// CREDIT payment type this time. It must reach slot 1 of both splits.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_CORRECTION_CASH_STASH, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(4300.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CREDIT)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CREDIT)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// CASH_CORRECTION was the debit in test 9 and is the credit side here. CASH_STASH is the
		// debit again, as in test 8.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_CORRECTION, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_STASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 holds PAYMENT_TYPE CREDIT, slot 2 the cash register, and slot 3 is null.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4300)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The debit split carries the same payment type and cash register, so both sides of this
		// agent-section transaction match.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4300)), debitTransactionSplit.getAmount());
	}

	/**
	 * This is the first test to configure cashRemainsSettings, a fourth section, while agent
	 * settings are disabled. CASH_REMAINS_AGENT_STASH is expected to credit CASH_REMAINS_AGENT and
	 * debit CASH_REMAINS_STASH. Both splits take their dimensions from this section.
	 */
	@Test
	public void testFinanceCreateCustomTransaction11() throws Exception {

		// Slots 1 and 3 are typed CASH and ORGANIZATION, and slot 2 is untyped. Builders in
		// earlier tests never touch cashRemainsSettings.
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.cashRemainsSettings().enabled(true)
					.dimension1().type(DimensionType.CASH).end()
					.dimension3().type(DimensionType.ORGANIZATION).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash Remains Agent -> Cash Remains Stash";
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REMAINS_AGENT_STASH, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(7900.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// Both account types belong to the cash-remains family: CASH_REMAINS_AGENT on the credit
		// side and CASH_REMAINS_STASH on the debit side.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_AGENT, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_STASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The credit holds the cash in slot 1, nothing in slot 2 and the agency as ORGANIZATION in
		// slot 3. As in the one-organization agent tests, the organization here is the agency
		// itself.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7900)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The debit repeats the credit's dimensions, so the cash-remains section, like the agent
		// section, applies to both accounts.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7900)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_REMAINS_AGENT_CORRECTION is expected to credit CASH_REMAINS_AGENT and debit
	 * CASH_REMAINS_CORRECTION. Cash-remains slots 1 and 2 are typed AGENT and
	 * CASH_REGISTER_WORKPLACE.
	 */
	@Test
	public void testFinanceCreateCustomTransaction12() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.cashRemainsSettings().enabled(true)
					.dimension1().type(DimensionType.AGENT).end()
					.dimension2().type(DimensionType.CASH_REGISTER_WORKPLACE).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash Remains Agent -> Cash Remains Correction";
		// 2900 with CREDIT_CARD payment type. No PAYMENT_TYPE slot is typed, so the payment type
		// never reaches a split.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REMAINS_AGENT_CORRECTION, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(2900.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CREDIT_CARD)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CREDIT_CARD)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// The same credit type as test 11, with CASH_REMAINS_CORRECTION as the debit instead of
		// CASH_REMAINS_STASH.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_AGENT, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_CORRECTION, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 holds the agent and slot 2 the cash register workplace. Slot 3 is null because
		// the settings stop at slot 2.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER_WORKPLACE, TestBookingFileBuilder.agencyCashRegisterWorkplace),
				creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2900)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The debit split mirrors those values, including the null third slot.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER_WORKPLACE, TestBookingFileBuilder.agencyCashRegisterWorkplace),
				debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2900)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_REMAINS_AGENT_CASH is expected to credit CASH_REMAINS_AGENT and debit
	 * CASH_REMAINS_CASH. All three cash-remains slots are typed (CASH, SALES_POINT, PAYMENT_TYPE).
	 */
	@Test
	public void testFinanceCreateCustomTransaction13() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.cashRemainsSettings().enabled(true)
					.dimension1().type(DimensionType.CASH).end()
					.dimension2().type(DimensionType.SALES_POINT).end()
					.dimension3().type(DimensionType.PAYMENT_TYPE).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash Remains Agent -> Cash Remains Cash";
		// MTD is the payment type on both blocks. It is the only payment type in this class that
		// reaches slot 3.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REMAINS_AGENT_CASH, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(4800.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.MTD)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.MTD)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// CASH_REMAINS_AGENT is the credit account again, now paired with a CASH_REMAINS_CASH
		// debit.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_AGENT, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_CASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 holds the cash and slot 2 the sales point, in the order the cash-remains settings
		// declare them.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				creditTransactionSplit.getDimension2());
		// PAYMENT_TYPE sits in slot 3 here, so the payment type is not tied to any particular slot
		// position.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD), creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4800)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The debit split carries the same three values as the credit.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH, TestBookingFileBuilder.agencyCash), debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.MTD), debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4800)), debitTransactionSplit.getAmount());
	}

	/**
	 * CASH_REMAINS_CORRECTION_STASH is expected to credit CASH_REMAINS_CORRECTION and debit
	 * CASH_REMAINS_STASH. Cash-remains slots 2 and 3 are typed ORGANIZATION and CASH_REGISTER, and
	 * slot 1 is left null.
	 */
	@Test
	public void testFinanceCreateCustomTransaction14() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.cashRemainsSettings().enabled(true)
					.dimension2().type(DimensionType.ORGANIZATION).end()
					.dimension3().type(DimensionType.CASH_REGISTER).end()
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Cash Remains Correction -> Cash Remains Stash";
		// 7300 with CASH payment type. No slot uses the payment type.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(StandardTransactionActions.CASH_REMAINS_CORRECTION_STASH, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(7300.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// CASH_REMAINS_CORRECTION was the debit in test 12 and is the credit side here.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_CORRECTION, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_STASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 is null, slot 2 holds the agency as ORGANIZATION, and slot 3 holds the cash
		// register.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7300)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The debit repeats the same slot values, including the null first slot.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CASH_REGISTER, TestBookingFileBuilder.agencyCashRegister),
				debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7300)), debitTransactionSplit.getAmount());
	}

	/**
	 * Uses a hand-built TransactionAction in place of a StandardTransactionActions constant, and
	 * posts a negative amount. One transaction is expected, crediting CASH_REMAINS_CORRECTION and
	 * debiting CASH_REMAINS_CASH, with both splits keeping -5000.
	 */
	@Test
	public void testFinanceCreateCustomTransaction15() throws Exception {

		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// The container that create() returns is not kept. The call matters only because it stores
		// the agency's cash-remains settings, with slots 2 and 3 typed AGENT and ORGANIZATION.
		chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.cashRemainsSettings().enabled(true)
					.dimension2().type(DimensionType.AGENT).end()
					.dimension3().type(DimensionType.ORGANIZATION).end()
				.end()
				.create();

		Date operationDate = new Date();
		String description = "Correction solve";
		// The anonymous action overrides only the organization-level credit and debit account
		// lists. Every other behavior comes from TransactionAction itself.
		TransactionAction action = new TransactionAction() {

			@Override
			public List<ChartOfAccountsElementType> getOrganizationCreditChartOfAccounts() {
				// Two credit types are listed. The asserts below expect only the first,
				// CASH_REMAINS_CORRECTION, in the single transaction's two splits, so
				// CASH_REMAINS_CUSTOMER gets no split in it.
				return Arrays.asList(ChartOfAccountsElementType.CASH_REMAINS_CORRECTION, ChartOfAccountsElementType.CASH_REMAINS_CUSTOMER);
			}

			public List<ChartOfAccountsElementType> getOrganizationDebitChartOfAccounts() {
				// One debit type. The expected debit split sits on a CASH_REMAINS_CASH element.
				return Arrays.asList(ChartOfAccountsElementType.CASH_REMAINS_CASH);
			}
		};
		// The amount is -5000, which makes this the only negative amount in the class.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(action, TestBookingFileBuilder.agency)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(-5000.0, currency.getCode()))
				.description(description)
				.creditDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
				.debitDimensionData()
					.paymentType(PaymentType.CASH)
					.contractType(null)
					.salesPoint(TestBookingFileBuilder.agencySalesPoint)
					.agent(TestBookingFileBuilder.agencyAgent)
					.cash(TestBookingFileBuilder.agencyCash)
					.cashRegister(TestBookingFileBuilder.agencyCashRegister)
					.cashRegisterWorkplace(TestBookingFileBuilder.agencyCashRegisterWorkplace)
				.end()
			.build();

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		// Only one transaction is expected, even though the credit list offers two account types.
		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(1, transactions.size());

		// Exactly one CASH_REMAINS_CORRECTION and one CASH_REMAINS_CASH element for the agency in
		// the preference currency must exist after the call.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_CORRECTION, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CASH_REMAINS_CASH, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// Slot 1 is null, slot 2 holds the agent and slot 3 the agency, following the cash-remains
		// settings stored above.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), creditTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), creditTransactionSplit.getDimension3());
		// The credit split is still marked credit but carries -5000. The sign is expected to stay
		// on the amount rather than move the split to the other side.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-5000)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency), debitTransactionSplit.getDimension3());
		// The debit amount is also -5000. Both sides keep the same signed value, just as positive
		// amounts do in the other tests.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-5000)), debitTransactionSplit.getAmount());
	}

	/**
	 * A hand-built action with separate supplier-side and customer-side account lists, sent for
	 * the agency and the client. The agency settings match test 2, and the expected agency pair
	 * (CUSTOMER credit, BANK debit) and its dimensions are the same as for INCOME there. Only the
	 * client's supplier slot layout differs.
	 */
	@Test
	public void testFinanceCreateCustomTransaction16() throws Exception {

		// Agency customer settings: slot 1 ORGANIZATION, slot 2 PAYMENT_TYPE. This is identical to
		// test 2, so the agency expectations below can be checked against that test.
		TestChartOfAccountsSettingsBuilder agencyChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> agencyChartOfAccountsSettingsContainer = agencyChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(false).end()
				.customerSettings().enabled(true)
					.dimension1().type(DimensionType.ORGANIZATION).end()
					.dimension2().type(DimensionType.PAYMENT_TYPE).end()
				.end()
				.agentSettings().enabled(false).end()
				.create();
		agencyChartOfAccountsSettingsContainer.toReference();

		// The client's supplier settings type slots 1 and 3 (ORGANIZATION, SALES_POINT). Its
		// SUPPLIER debit below is expected to carry exactly those two values.
		TestChartOfAccountsSettingsBuilder clientChartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> clientChartOfAccountsSettingsContainer = clientChartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.client)
				.trackTransactionsChanges(false)
				.supplierSettings().enabled(true)
					.dimension1().type(DimensionType.ORGANIZATION).end()
					.dimension3().type(DimensionType.SALES_POINT).end()
				.end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		clientChartOfAccountsSettingsContainer.toReference();

		Date operationDate = new Date();
		String description = "Billing";
		// Four overridden methods each return a two-element list of account types. The expected
		// agency pair, CUSTOMER credit and BANK debit, matches entries in the supplier-side lists.
		// The expected client pair, BANK credit and SUPPLIER debit, matches the first entries of
		// the customer-side lists.
		TransactionAction action = new TransactionAction() {

			/**
			 * @see com.evtavan.xtrip.common.model.finance.TransactionAction#getSupplierCreditChartOfAccounts()
			 */
			public List<ChartOfAccountsElementType> getSupplierCreditChartOfAccounts() {
				// CUSTOMER is the second entry here, after AGENT. The agency's credit is expected
				// on a CUSTOMER element, and the agency's agent settings are disabled.
				return Arrays.asList(ChartOfAccountsElementType.AGENT, ChartOfAccountsElementType.CUSTOMER);
			}

			/**
			 * @see com.evtavan.xtrip.common.model.finance.TransactionAction#getSupplierDebitChartOfAccounts()
			 */
			public List<ChartOfAccountsElementType> getSupplierDebitChartOfAccounts() {
				// BANK is first, matching the agency's expected debit account.
				return Arrays.asList(ChartOfAccountsElementType.BANK, ChartOfAccountsElementType.AGENT);
			}

			/**
			 * @see com.evtavan.xtrip.common.model.finance.TransactionAction#getCustomerCreditChartOfAccounts()
			 */
			public List<ChartOfAccountsElementType> getCustomerCreditChartOfAccounts() {
				// BANK is first, matching the client's expected credit account.
				return Arrays.asList(ChartOfAccountsElementType.BANK, ChartOfAccountsElementType.INCOME);
			}

			/**
			 * @see com.evtavan.xtrip.common.model.finance.TransactionAction#getCustomerDebitChartOfAccounts()
			 */
			public List<ChartOfAccountsElementType> getCustomerDebitChartOfAccounts() {
				// SUPPLIER is first, matching the client's expected debit account.
				return Arrays.asList(ChartOfAccountsElementType.SUPPLIER, ChartOfAccountsElementType.EXPENSE);
			}
		};

		// The agency is passed first and the client second, in the same order as the INCOME tests.
		// The amount is 9900.
		TransactionDataHolder tdh = TransactionDataHolderBuilder.of(action, TestBookingFileBuilder.agency, TestBookingFileBuilder.client)
				.bookingFile(fakeBookingFile)
				.productUid(fakeProductUid)
				.documentUid(fakeDocumentUid)
				.transactionUid(null)
				.date(operationDate)
				.amount(SystemHelper.getMoney(9900.0, currency.getCode()))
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

		Map<String, Object> context = new HashMap<>();
		context.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), tdh);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:create-custom-transaction").processSync(context);

		// Two transactions are expected, one per organization, as in test 2.
		List<Transaction> transactions = getTransactions(fakeBookingFile);
		Assert.assertEquals(2, transactions.size());

		// The same CUSTOMER and BANK lookup for the agency as in test 2.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.CUSTOMER, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency,
				ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The client appears as ORGANIZATION in slot 1 and INVOICE in slot 2, the same values test
		// 2 expects for the agency's CUSTOMER credit.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client),
				creditTransactionSplit.getDimension1());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9900)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// The BANK debit is again undimensioned.
		Assert.assertNull(debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertNull(debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9900)), debitTransactionSplit.getAmount());

		// The client's pair is BANK credit and SUPPLIER debit, each required to be the single
		// matching element.
		creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.BANK, currency);
		debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.client, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());

		creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, fakeProductUid, false, false);
		Assert.assertNotNull(transaction);

		Assert.assertEquals(fakeBookingFile, transaction.getBooking());
		Assert.assertEquals(fakeProductUid, transaction.getProductUid());
		Assert.assertEquals(fakeDocumentUid, transaction.getDocumentUid());
		Assert.assertEquals(operationDate, transaction.getOperationDate());
		Assert.assertEquals(description, transaction.getDescription());
		Assert.assertFalse(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());

		Assert.assertEquals(2, transaction.getSplits().size());

		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		// The client's BANK credit carries no dimensions, since the client has only supplier
		// settings.
		Assert.assertNull(creditTransactionSplit.getDimension1());
		Assert.assertNull(creditTransactionSplit.getDimension2());
		Assert.assertNull(creditTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9900)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		// Slot 1 holds the agency as ORGANIZATION and slot 3 the agency's sales point, following
		// the client's supplier slot typing. Slot 2 is untyped, so it is null.
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.agency),
				debitTransactionSplit.getDimension1());
		Assert.assertNull(debitTransactionSplit.getDimension2());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint),
				debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9900)), debitTransactionSplit.getAmount());
	}

	/**
	 * Returns all Transactions that match filter criteria.
	 * 
	 * @param bookingFile
	 *            bookingFile the identification entity reference
	 * @return the filtered transactions list
	 */
	private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
		// Collects transactions in the order their split index rows come back from the search,
		// keeping only the first occurrence of each.
		List<Transaction> transactions = new ArrayList<>();

		SearchQuery query = new SearchQuery();
		// Always filters out index rows with no booking uid, even when bookingFile is null. In
		// that case the result covers transactions of every booking.
		query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
		if (bookingFile != null) {
			// Narrows the search to the given booking file by equality on the same bookingUid
			// property.
			query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
		}

		// The search runs on the split index, not on transactions, so a transaction can appear
		// once per matching index row.
		List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
		for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
			// Each index row points at its transaction through getSource(). A row whose source no
			// longer resolves is skipped rather than failing the test.
			EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
			if (transactionContainer != null) {
				Transaction transaction = transactionContainer.getEntity();
				// List.contains compares with Transaction's equals. If a transaction's two splits
				// come back as two index rows, the first adds it and the second is dropped,
				// leaving one entry. The counts of 1 and 2 asserted in the tests depend on this
				// deduplication.
				if (!transactions.contains(transaction)) {
					transactions.add(transaction);
				}
			}
		}

		// Returns an empty list, never null, when nothing matches, so callers can read size()
		// directly.
		return transactions;
	}

	/**
	 * Returns the account-element references for an organization, account type and currency. A
	 * null argument drops that filter, and the result is empty, never null, when nothing matches.
	 */
	private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization,
			ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();

		// Each non-null argument adds one equality criterion on the matching
		// ChartOfAccountsElementIndex property. With all three null, the query has no criteria at
		// all.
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

		// The search runs over the index, so one element can appear on several rows. Only its
		// source reference is collected.
		List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
		for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
			// Adds each source reference once. The tests' size-1 asserts therefore count distinct
			// elements rather than index rows.
			if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
				chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
			}
		}

		return chartOfAccountsElements;
	}

	/**
	 * Returns the first transaction in list order that has the given product uid, has the given
	 * historical flag, and has a credit split on the credit element and a debit split on the debit
	 * element. It returns null when none qualifies.
	 */
	private Transaction getTransaction(List<Transaction> transactions, EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement,
			EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String productUid, boolean historical, boolean refund) {
		for (Transaction transaction : transactions) {
			// Both split lookups run for every transaction before the other conditions are
			// checked. The search is linear in the number of transactions times their splits.
			TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
			TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
			// All four conditions must hold together. A transaction with the right accounts but a
			// different product uid or historical flag is passed over.
			if (TextUtil.isSame(transaction.getProductUid(), productUid) && (transaction.isHistorical() == historical) && (creditTransactionSplit != null)
					&& (debitTransactionSplit != null)) {
				return transaction;
			}
		}
		// Returns null rather than throwing, so the callers' assertNotNull is what reports a
		// missing transaction.
		return null;
	}

	/**
	 * Returns the first split of the transaction that is on the requested side and books to the
	 * given account element, or null when there is none.
	 */
	private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
		for (TransactionSplit transactionSplit : transaction.getSplits()) {
			// Checking the side as well as the account keeps a credit lookup from matching a debit
			// split on the same element. The account references are compared with MiscUtil.equals.
			if ((credit == transactionSplit.isCredit()) && MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement)) {
				return transactionSplit;
			}
		}
		// Null here means no split of that transaction matches both the side and the account.
		return null;
	}
}
