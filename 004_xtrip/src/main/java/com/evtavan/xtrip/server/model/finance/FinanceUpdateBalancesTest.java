/*
 * Integration tests for the finance:balances-update bus processor. Each test stores
 * chart-of-accounts settings for the test agency, builds air booking files whose forms of payment
 * create finance transactions, runs the processor synchronously with an operation date, and then
 * checks the opening balances stored for the supplier, expense, income, customer and bank
 * accounts. A balance is found by its account, its three dimension values and its position among
 * balances that share those values; positions follow the ascending sort on operation and
 * calculation date, so in these tests index 0 belongs to the earlier run. Later runs add a new set
 * of balances that carry earlier totals forward and take in payments dated before their own
 * operation date. The callback and configuration fields are shared by every run.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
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
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * test balances integration bus processor
 *
 */
public class FinanceUpdateBalancesTest extends FinanceTestBase {

	//the long-running task callback
	private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {

		// Answering false means the update task is never asked to stop, so each processSync call
		// below runs to completion before the asserts read storage.
		@Override
		public boolean isToBeStopped() {
			return false;
		}

		// Events reported by the task are discarded; the tests judge a run only by the
		// transactions and balances it leaves in storage.
		@Override
		public void addEvent(String eventId, Message description) {
			//do nothing
		}

		// Progress reports are ignored, since the task runs synchronously and only its stored
		// results are inspected.
		@Override
		public void updateProgress(byte progress) {
			//do nothing
		}

	};

	//the balances update task configuration
	private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();

	//the currency
	private DictionaryReference<CurrencyInfo> currency = null;

	/*
	 * initialize object
	 */
	@Override
	@Before
	public void initialize() throws Exception {
		// The base setup runs first so that storage and the shared test agency exist before the
		// agency is resolved and changed below.
		super.initialize();

		//setup Organization
		EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
		// The builder starts from the stored agency entity, so the payment information added below
		// is layered onto its existing data.
		TestOrganizationBuilder agencyBuilder = new TestOrganizationBuilder(agencyContainer.getEntity());
		// Passing the existing container uid makes create() write the changed agency under the uid
		// that TestBookingFileBuilder.agency refers to, which the chart-of-accounts settings also
		// use. The three payment infos cover INVOICE, CREDIT_CARD and PTA, each with payment date
		// and payment transaction creation turned off; CASH gets none. The currency then comes
		// from the EQUIVE_CURRENCY preference, or RUB when it is unset, and selects which accounts
		// the tests look at.
		agencyBuilder.containerUid(agencyContainer.getUid());
		//fop payment information
		agencyContainer = agencyBuilder
				.fopPaymentInfo().paymentType(PaymentType.INVOICE).createPaymentDate(false).createPaymentTransaction(false).end()
				.fopPaymentInfo().paymentType(PaymentType.CREDIT_CARD).createPaymentDate(false).createPaymentTransaction(false).end()
				.fopPaymentInfo().paymentType(PaymentType.PTA).createPaymentDate(false).createPaymentTransaction(false).end()
				.create();

		//initialize currency
		currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));


	}

	/*
	 * finance:balances-update test
	 */
	@Test
	public void testFinanceUpdateBalances1() throws Exception {

		//build chart of accounts settings
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Settings for this test: balances depth 10, no tracking of transaction changes, supplier
		// accounts split by sales point in dimension 1, customer accounts split by organization in
		// dimension 1, agent accounts disabled. Only dimension 1 is set on each side, so every
		// balance here leaves dimensions 2 and 3 empty.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(10)
				.trackTransactionsChanges(false)
				.supplierSettings()
					.enabled(true)
					.dimension1().type(DimensionType.SALES_POINT).end()
				.end()
				.customerSettings()
					.enabled(true)
					.dimension1().type(DimensionType.ORGANIZATION).end()
				.end()
				.agentSettings()
					.enabled(false)
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		// Every date in the test is an offset from this instant, so the outcome does not depend on
		// the calendar day the test runs on.
		Date date = new Date();

		//build booking file
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		// The product and form-of-payment objects are handed to the builder, which attaches them
		// to the booking file it creates.
		Product product = new Product();
		ProductFop vendorFop = new ProductFop();
		ProductFop clientFop01 = new ProductFop();
		ProductFop clientFop02 = new ProductFop();

		// Issue date twelve days back and payment date eleven days back, both cut to midnight, so
		// both lie before the operation date of ten days back used for the run.
		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -12));
		// The builder takes dates as text, so they are formatted with a 24-hour pattern that keeps
		// the cleared time as 00:00:00.
		String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -11));
		String paymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paymentDate);

		// One air reservation: the vendor side is one INVOICE payment of 5750 and the client side
		// splits the same total into CASH 620 plus CREDIT_CARD 5130, so 620 + 5130 = 5750 and both
		// sides balance.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
				.traveller().end()

				.reservation()
					.airProduct(product)
						.rulesApplied(true)
						.issueDate(issueDateString)
						.segmentTariff()
							.segment().end()
						.end()
						.vendorContractRelation()
							.fop(vendorFop)
								.paymentType(PaymentType.INVOICE)
								.amount(5750).oparationDate(paymentDateString)
							.end()
						.end()
						.clientContractRelation()
							.fop(clientFop01)
								.paymentType(PaymentType.CASH)
								.amount(620).oparationDate(paymentDateString)
							.end()
							.fop(clientFop02)
								.paymentType(PaymentType.CREDIT_CARD)
								.amount(5130).oparationDate(paymentDateString)
							.end()
						.end()
					.end()
				.end()
				.create();
		// The reference narrows the later transaction search to this booking file's splits.
		EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

		//check transactions
		Assert.assertEquals(5, getTransactions(null).size());

		//chect balances
		Assert.assertEquals(0, getBalances(null).size());

		//generate balances
		HashMap<String, Object> data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -10));
		// The context map carries the callback, the task configuration and an operation date ten
		// days back, which is not cleared to midnight. processSync returns only after the update
		// is done, so the asserts below see its results.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		List<Transaction> transactions = getTransactions(bookingFile);
		// The count is unchanged after the run, showing the balances update reads transactions
		// without creating or removing any. In every test here the count equals one per vendor
		// form of payment plus two per client form of payment: 1 + 2 × 2 = 5.
		Assert.assertEquals(5, transactions.size());

		//check 'Supplier' balances
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		// Exactly one supplier account must exist for the agency in the preference currency;
		// otherwise get(0) would pick an arbitrary one.
		Assert.assertEquals(1, chartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
		// Filtering on the account uid keeps balances of the other account types out of this list.
		List<OpeningBalance> balances = getBalances(chartOfAccountsElement);
		// Two rows: one with no dimension values holding the account total, and one for the single
		// sales point value found in dimension 1.
		Assert.assertEquals(2, balances.size());
		// Supplier credit of 5750 is the vendor INVOICE amount; amounts go through bigDecimal2Long
		// so the expected value is in the same long form that getDebit and getCredit return.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), true);
		// The sales point dimension row repeats the 5750 total, because every supplier payment in
		// this booking belongs to the one agency sales point.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.SALES_POINT, TestBookingFileBuilder.agencySalesPoint), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		// The expense account has no dimension settings, so only the total row exists.
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Expense is debited with the 5750 the supplier account is credited with.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		// Income also has a single undimensioned row.
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Income is credited with 5750, the amount charged to the client side.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		// The customer account has dimension 1 set to organization, giving a total row plus one
		// row per client organization.
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Two rows: the undimensioned total and the row for the one client organization.
		Assert.assertEquals(2, balances.size());
		// Debit and credit are both 5750 on the customer account: 620 cash plus 5130 credit card
		// charged and then paid, leaving it settled.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), true);
		// The client organization row carries the full 5750 because both client payments belong to
		// the same organization.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.client), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		// The bank account is searched with the same organization and currency filters as the
		// other accounts.
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Bank is debited 5750, covering the cash and the credit card payment together; the seven
		// balances checked here make up the total counted below, 2 + 1 + 1 + 2 + 1 = 7.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5750)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check transactions count again
		Assert.assertEquals(5, getTransactions(null).size());

		//check balances count again
		Assert.assertEquals(7, getBalances(null).size());

	}

	/*
	 * finance:balances-update test
	 */
	@Test
	public void testFinanceUpdateBalances2() throws Exception {

		//build chart of accounts settings
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Supplier accounts are split by organization in dimension 2 with dimension 1 left unset,
		// and customer accounts by payment type in dimension 1. This checks that a value lands in
		// its own dimension slot, not in the first free one.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(10)
				.trackTransactionsChanges(false)
				.supplierSettings()
					.enabled(true)
					.dimension2().type(DimensionType.ORGANIZATION).end()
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

		Date date = new Date();

		//build booking file
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		Product product = new Product();
		ProductFop vendorFop = new ProductFop();
		ProductFop clientFop01 = new ProductFop();
		ProductFop clientFop02 = new ProductFop();

		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -12));
		String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -11));
		String paymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paymentDate);

		// Vendor INVOICE 9400 against client CASH 1340 plus CREDIT_CARD 8060, so 1340 + 8060 =
		// 9400 on both sides; dates match those of the first test.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
				.traveller().end()

				.reservation()
					.airProduct(product)
						.rulesApplied(true)
						.issueDate(issueDateString)
						.segmentTariff()
							.segment().end()
						.end()
						.vendorContractRelation()
							.fop(vendorFop)
								.paymentType(PaymentType.INVOICE)
								.amount(9400).oparationDate(paymentDateString)
							.end()
						.end()
						.clientContractRelation()
							.fop(clientFop01)
								.paymentType(PaymentType.CASH)
								.amount(1340).oparationDate(paymentDateString)
							.end()
							.fop(clientFop02)
								.paymentType(PaymentType.CREDIT_CARD)
								.amount(8060).oparationDate(paymentDateString)
							.end()
						.end()
					.end()
				.end()
				.create();
		// This reference scopes both transaction checks of this test to the one booking file.
		EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

		//check transactions
		Assert.assertEquals(5, getTransactions(null).size());

		//chect balances
		Assert.assertEquals(0, getBalances(null).size());

		//generate balances
		HashMap<String, Object> data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -10));
		// First run with an operation date ten days back; its balances get index 0 in the checks
		// that follow.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		List<Transaction> transactions = getTransactions(bookingFile);
		// Five transactions again, since the booking has one vendor and two client forms of
		// payment.
		Assert.assertEquals(5, transactions.size());

		//check 'Supplier' balances
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
		List<OpeningBalance> balances = getBalances(chartOfAccountsElement);
		// Two rows: the total plus the one organization value found in dimension 2.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		// The organization value sits in the second dimension argument, matching dimension2 of the
		// settings; it is the blank owner organization that the builder uses for the supplier
		// side.
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Expense debit of 9400 equals the vendor invoice.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Income credit of 9400 equals the client total of 1340 + 8060.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Three rows: the total plus one per payment type used by the client, CASH and
		// CREDIT_CARD.
		Assert.assertEquals(3, balances.size());
		// The total row adds up the payment type rows: 1340 + 8060 = 9400 on each side.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		// The CASH row holds only the cash part, 1340 debit and credit.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1340)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1340)), true);
		// The CREDIT_CARD row holds the card part, 8060 debit and credit.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8060)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8060)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Bank debit 9400 covers both client payments; this first run leaves 2 + 1 + 1 + 3 + 1 = 8
		// balances.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//generate balances
		data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		// A second run, five days back, with no new bookings in between. It must add a new set of
		// balances rather than overwrite the first, and carry the same totals forward.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		transactions = getTransactions(bookingFile);
		// Still five transactions; the second run also leaves transactions untouched.
		Assert.assertEquals(5, transactions.size());

		//check 'Supplier' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Four rows: the two from the first run plus two from the second.
		Assert.assertEquals(4, balances.size());
		// Index 0 still matches the first run's values, showing the earlier rows are kept
		// unchanged.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		// Index 1 is the second row with the same empty dimensions in ascending date order, the
		// balance from the run five days back; it repeats 9400 because nothing was paid between
		// the two dates.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		// The organization row of the second run likewise repeats the 9400 credit.
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.ORGANIZATION, TestBookingFileBuilder.blankOwner), null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// One row per run for an account without dimensions.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);
		// The second run's expense row carries the same 9400 debit forward.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Income also has one row per run.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		// The income credit of 9400 is carried into the second run unchanged.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Six rows: the total, CASH and CREDIT_CARD rows from each of the two runs.
		Assert.assertEquals(6, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1340)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1340)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8060)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8060)), true);
		// From index 1 on, the rows come from the second run, with the same amounts as the first.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), true);
		// The CASH row of the second run repeats 1340, as no cash was paid between the runs.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CASH), null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1340)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1340)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8060)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(8060)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Bank has one row per run; with 8 balances from each run the overall count below is 16.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);
		// The second bank row keeps the 9400 debit.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9400)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check transactions count again
		Assert.assertEquals(5, getTransactions(null).size());

		//check balances count again
		Assert.assertEquals(16, getBalances(null).size());


	}

	/*
	 * finance:balances-update test
	 */
	@Test
	public void testFinanceUpdateBalances3() throws Exception {

		//build chart of accounts settings
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Supplier accounts split by contract type in dimension 2; customer accounts split by
		// agent in dimension 1 and payment type in dimension 3, leaving dimension 2 empty. With
		// two customer dimensions, balances are expected for each combination of set and empty
		// values.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(10)
				.trackTransactionsChanges(false)
				.supplierSettings()
					.enabled(true)
					.dimension2().type(DimensionType.CONTRACT_TYPE).end()
				.end()
				.customerSettings()
					.enabled(true)
					.dimension1().type(DimensionType.AGENT).end()
					.dimension3().type(DimensionType.PAYMENT_TYPE).end()
				.end()
				.agentSettings()
					.enabled(false)
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date date = new Date();

		//build booking file #01
		TestBookingFileBuilder bookingFileBuilder01 = new TestBookingFileBuilder();
		Product product01 = new Product();
		ProductFop product01VendorFop = new ProductFop();
		ProductFop product01ClientFop = new ProductFop();

		// The first booking is issued twelve days back and paid eleven days back, before the first
		// run's operation date.
		Date product01IssueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -12));
		String product01IssueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product01IssueDate);
		Date product01PaymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -11));
		String product01PaymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product01PaymentDate);

		// Vendor and client each pay 9090 by CREDIT_CARD, one form of payment per side.
		EntityContainer<BookingFile> bookingFileContainer01 = bookingFileBuilder01
				.traveller().end()

				.reservation()
					.airProduct(product01)
						.rulesApplied(true)
						.issueDate(product01IssueDateString)
						.segmentTariff()
							.segment().end()
						.end()
						.vendorContractRelation()
							.fop(product01VendorFop)
								.paymentType(PaymentType.CREDIT_CARD)
								.amount(9090).oparationDate(product01PaymentDateString)
							.end()
						.end()
						.clientContractRelation()
							.fop(product01ClientFop)
								.paymentType(PaymentType.CREDIT_CARD)
								.amount(9090).oparationDate(product01PaymentDateString)
							.end()
						.end()
					.end()
				.end()
				.create();
		// Three transactions follow for this booking, one vendor form of payment plus two for the
		// client one.
		EntityReference<BookingFile> bookingFile01 = bookingFileContainer01.toReference();

		//check transactions
		Assert.assertEquals(3, getTransactions(null).size());

		//chect balances
		Assert.assertEquals(0, getBalances(null).size());

		//generate balances
		HashMap<String, Object> data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -10));
		// First run ten days back; only the first booking file exists at this point.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		List<Transaction> transactions = getTransactions(bookingFile01);
		// The transaction count is unchanged by the run.
		Assert.assertEquals(3, transactions.size());

		//check 'Supplier' balances
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
		List<OpeningBalance> balances = getBalances(chartOfAccountsElement);
		// Two rows: the total and the VENDOR contract type row in dimension 2.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// The supplier account's contract type value is VENDOR, found in the second dimension
		// argument.
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Expense debit 9090 matches the vendor payment.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Income credit 9090 matches the client payment.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Four rows, one for each combination of the two set dimensions: none, payment type only,
		// agent only, and agent with payment type.
		Assert.assertEquals(4, balances.size());
		// The undimensioned total row: 9090 charged and 9090 paid by the client.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// Payment type only, in the third dimension argument, with agent left empty.
		checkBalance(balances, chartOfAccountsElement, null, null, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// Agent only, in the first dimension argument; the agent is the test agency's agent.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// Both agent and payment type set; the amounts repeat 9090 since there is one client
		// payment.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), null, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Bank debit 9090; this run leaves 2 + 1 + 1 + 4 + 1 = 9 balances.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//build booking file #02
		TestBookingFileBuilder bookingFileBuilder02 = new TestBookingFileBuilder();
		Product product02 = new Product();
		ProductFop product02VendorFop = new ProductFop();
		ProductFop product02ClientFop = new ProductFop();

		// The second booking is issued three days back and paid two days back, both after the
		// operation date of five days back used by the next run.
		Date product02IssueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -3));
		String product02IssueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product02IssueDate);
		Date product02PaymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -2));
		String product02PaymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product02PaymentDate);

		// Vendor CREDIT_CARD 7300 against client INVOICE 2100; the two sides differ here, but none
		// of it should reach the balances of the next run.
		EntityContainer<BookingFile> bookingFileContainer02 = bookingFileBuilder02
				.traveller().end()

				.reservation()
					.airProduct(product02)
						.rulesApplied(true)
						.issueDate(product02IssueDateString)
						.segmentTariff()
							.segment().end()
						.end()
						.vendorContractRelation()
							.fop(product02VendorFop)
								.paymentType(PaymentType.CREDIT_CARD)
								.amount(7300).oparationDate(product02PaymentDateString)
							.end()
						.end()
						.clientContractRelation()
							.fop(product02ClientFop)
								.paymentType(PaymentType.INVOICE)
								.amount(2100).oparationDate(product02PaymentDateString)
							.end()
						.end()
					.end()
				.end()
				.create();
		// This reference selects the second booking file's transactions only.
		EntityReference<BookingFile> bookingFile02 = bookingFileContainer02.toReference();

		//generate balances
		data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		// Second run five days back: the second booking's payments, dated two days back, fall
		// after this date.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		transactions = getTransactions(bookingFile02);
		// Three transactions for the second booking, counted apart from the first booking's three.
		Assert.assertEquals(3, transactions.size());

		//check 'Supplier' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Four rows, two per run; the second run adds nothing from the second booking.
		Assert.assertEquals(4, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// Index 1 still shows 9090 credit, not 9090 + 7300, because the 7300 vendor payment is
		// dated after the run's operation date.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Expense keeps 9090 in both runs for the same reason.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Income keeps 9090 in both runs; the 2100 client invoice is not added.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Eight rows: the four dimension combinations for each of the two runs, none with an
		// INVOICE value.
		Assert.assertEquals(8, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, null, null, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), null, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// Second-run rows begin here and repeat the first-run amounts.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, null, null, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);
		// Agent with credit card in the second run, still 9090.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.AGENT, TestBookingFileBuilder.agencyAgent), null, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Two bank rows; 9 balances per run give the 18 counted below, while the transaction count
		// covers both bookings, 3 + 3 = 6.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(9090)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check transactions count again
		Assert.assertEquals(6, getTransactions(null).size());

		//check balances count again
		Assert.assertEquals(18, getBalances(null).size());


	}


	/*
	 * finance:balances-update test
	 */
	@Test
	public void testFinanceUpdateBalances4() throws Exception {

		//build chart of accounts settings
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		// Both supplier and customer accounts split by payment type in dimension 1; customer
		// accounts also split by contract type in dimension 2.
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.balancesDepth(10)
				.trackTransactionsChanges(false)
				.supplierSettings()
					.enabled(true)
					.dimension1().type(DimensionType.PAYMENT_TYPE).end()
				.end()
				.customerSettings()
					.enabled(true)
					.dimension1().type(DimensionType.PAYMENT_TYPE).end()
					.dimension2().type(DimensionType.CONTRACT_TYPE).end()
				.end()
				.agentSettings()
					.enabled(false)
				.end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		Date date = new Date();

		//build booking file #01
		TestBookingFileBuilder bookingFileBuilder01 = new TestBookingFileBuilder();
		Product product01 = new Product();
		ProductFop product01VendorFop01 = new ProductFop();
		ProductFop product01VendorFop02 = new ProductFop();
		ProductFop product01ClientFop = new ProductFop();

		Date product01IssueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -12));
		String product01IssueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product01IssueDate);
		Date product01PaymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -11));
		String product01PaymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product01PaymentDate);

		// Vendor pays in two parts, INVOICE 1280 plus PTA 4400 = 5680, while the client pays 5680
		// by INVOICE alone.
		EntityContainer<BookingFile> bookingFileContainer01 = bookingFileBuilder01
				.traveller().end()

				.reservation()
					.airProduct(product01)
						.rulesApplied(true)
						.issueDate(product01IssueDateString)
						.segmentTariff()
							.segment().end()
						.end()
						.vendorContractRelation()
							.fop(product01VendorFop01)
								.paymentType(PaymentType.INVOICE)
								.amount(1280).oparationDate(product01PaymentDateString)
							.end()
							.fop(product01VendorFop02)
								.paymentType(PaymentType.PTA)
								.amount(4400).oparationDate(product01PaymentDateString)
							.end()
						.end()
						.clientContractRelation()
							.fop(product01ClientFop)
								.paymentType(PaymentType.INVOICE)
								.amount(5680).oparationDate(product01PaymentDateString)
							.end()
						.end()
					.end()
				.end()
				.create();
		// This booking file produces four transactions, two vendor forms of payment plus two for
		// the one client form.
		EntityReference<BookingFile> bookingFile01 = bookingFileContainer01.toReference();

		//check transactions
		Assert.assertEquals(4, getTransactions(null).size());

		//chect balances
		Assert.assertEquals(0, getBalances(null).size());

		//generate balances
		HashMap<String, Object> data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -10));
		// First run ten days back, after the first booking's payment date of eleven days back.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		List<Transaction> transactions = getTransactions(bookingFile01);
		// The run leaves this booking's four transactions as they were.
		Assert.assertEquals(4, transactions.size());

		//check 'Supplier' balances
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
		List<OpeningBalance> balances = getBalances(chartOfAccountsElement);
		// Three rows: the total plus one per vendor payment type, INVOICE and PTA.
		Assert.assertEquals(3, balances.size());
		// Supplier total credit is the sum of its parts: 1280 + 4400 = 5680.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// The INVOICE part is 1280 on its own row.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1280)), true);
		// The PTA part is 4400 on its own row.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.PTA), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4400)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Expense debit 5680 equals the combined supplier credit.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Income credit 5680 equals the client invoice.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Four rows: none, contract type only, payment type only, and both.
		Assert.assertEquals(4, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// Contract type CLIENT only, in the second dimension argument.
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// Both dimensions set: INVOICE in dimension 1 and CLIENT in dimension 2.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(1, balances.size());
		// Bank debit 5680; this run leaves 3 + 1 + 1 + 4 + 1 = 10 balances.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//build booking file #02
		TestBookingFileBuilder bookingFileBuilder02 = new TestBookingFileBuilder();
		Product product02 = new Product();
		ProductFop product02VendorFop01 = new ProductFop();
		ProductFop product02VendorFop02 = new ProductFop();
		ProductFop product02ClientFop01 = new ProductFop();
		ProductFop product02ClientFop02 = new ProductFop();

		// The second booking is issued seven days back and paid six days back, before the next
		// run's operation date of five days back, so its amounts count.
		Date product02IssueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		String product02IssueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product02IssueDate);
		Date product02PaymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String product02PaymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(product02PaymentDate);

		// Vendor PTA 7300 plus INVOICE 1000 = 8300; client INVOICE 2100 plus CREDIT_CARD 6200 =
		// 8300, so both sides again balance.
		EntityContainer<BookingFile> bookingFileContainer02 = bookingFileBuilder02
				.traveller().end()

				.reservation()
					.airProduct(product02)
						.rulesApplied(true)
						.issueDate(product02IssueDateString)
						.segmentTariff()
							.segment().end()
						.end()
						.vendorContractRelation()
							.fop(product02VendorFop01)
								.paymentType(PaymentType.PTA)
								.amount(7300).oparationDate(product02PaymentDateString)
							.end()
							.fop(product02VendorFop02)
								.paymentType(PaymentType.INVOICE)
								.amount(1000).oparationDate(product02PaymentDateString)
							.end()
						.end()
						.clientContractRelation()
							.fop(product02ClientFop01)
								.paymentType(PaymentType.INVOICE)
								.amount(2100).oparationDate(product02PaymentDateString)
							.end()
							.fop(product02ClientFop02)
								.paymentType(PaymentType.CREDIT_CARD)
								.amount(6200).oparationDate(product02PaymentDateString)
							.end()
						.end()
					.end()
				.end()
				.create();
		// This reference limits the next transaction check to the second booking.
		EntityReference<BookingFile> bookingFile02 = bookingFileContainer02.toReference();

		//generate balances
		data = new HashMap<>();
		//add long running task callback
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		//add long running task configuration
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		//add operation date
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		// Second run five days back, taking in the second booking's payments from six days back.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		//check transactions
		transactions = getTransactions(bookingFile02);
		// Six transactions: two vendor forms of payment plus two for each of the two client ones.
		Assert.assertEquals(6, transactions.size());

		//check 'Supplier' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Six rows: three kept from the first run and three new ones from the second.
		Assert.assertEquals(6, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1280)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.PTA), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(4400)), true);
		// Second-run total credit 13980 = 5680 from the first booking + 8300 from the second.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), true);
		// INVOICE grows to 2280 = 1280 + 1000.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(2280)), true);
		// PTA grows to 11700 = 4400 + 7300.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.PTA), null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(11700)), true);

		//check 'Expense' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Two expense rows, one per run.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);
		// Second-run expense debit is 13980, both bookings together.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check 'Income' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.INCOME, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Two income rows, one per run.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// Second-run income credit 13980 = 5680 + 8300.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), true);

		//check 'Custommer' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Ten rows: the four combinations from the first run plus six from the second, where
		// CREDIT_CARD adds a payment type row and a payment type with contract type row.
		Assert.assertEquals(10, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// Second-run total is 13980 on each side, both bookings charged and paid.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), true);
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		checkBalance(balances, chartOfAccountsElement, null, FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// INVOICE on the customer side grows to 7780 = 5680 + 2100.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7780)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7780)), true);
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), true);
		// INVOICE with CLIENT also reaches 7780 in the second run.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.INVOICE), FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7780)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7780)), true);
		// CREDIT_CARD first appears in the second run, yet its row is index 0, because the index
		// counts rows with these exact dimension values, not runs; it holds 6200.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), true);
		// Likewise index 0 for the CREDIT_CARD with CLIENT row, 6200 on each side.
		checkBalance(balances, chartOfAccountsElement, FinanceHelper.getDimensionValue(DimensionType.PAYMENT_TYPE, PaymentType.CREDIT_CARD), FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.CLIENT), null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(6200)), true);

		//check 'Bank' balances
		chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.BANK, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());
		chartOfAccountsElement = chartOfAccountsElements.get(0);
		balances = getBalances(chartOfAccountsElement);
		// Two bank rows, one per run, for 10 + 12 = 22 balances overall.
		Assert.assertEquals(2, balances.size());
		checkBalance(balances, chartOfAccountsElement, null, null, null, 0, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5680)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);
		// Second-run bank debit 13980 covers every client payment of both bookings.
		checkBalance(balances, chartOfAccountsElement, null, null, null, 1, ModelHelper.bigDecimal2Long(BigDecimal.valueOf(13980)), ModelHelper.bigDecimal2Long(BigDecimal.valueOf(0)), true);

		//check transactions count again
		Assert.assertEquals(10, getTransactions(null).size());

		//check balances count again
		Assert.assertEquals(22, getBalances(null).size());

	}

	/**
	 * Asserts that the index-th balance with exactly these three dimension values exists and
	 * belongs to the given account with the given debit and credit, or, when exists is false, that
	 * no such balance is present. Null dimension arguments stand for empty dimensions.
	 */
	private void checkBalance(List<OpeningBalance> balances,
			EntityReference<ChartOfAccountsElement> chartOfAccountsElement,
			String dimension1, String dimension2, String dimension3, int index,
			long debit, long credit, boolean exists) throws Exception {
		// Lookup uses only the dimensions and index; the account is checked afterwards, so the
		// list passed in should already be limited to this account.
		OpeningBalance balance = getBalance(balances, dimension1, dimension2, dimension3, index);
		// exists selects between asserting the balance's content and asserting it is absent.
		if (exists) {
			Assert.assertNotNull(balance);
			// The account uid check catches a balance taken from a list that was not filtered by
			// account.
			Assert.assertEquals(chartOfAccountsElement.getUid(), balance.getAccountUid());
			Assert.assertEquals(dimension1, balance.getDimension1());
			Assert.assertEquals(dimension2, balance.getDimension2());
			Assert.assertEquals(dimension3, balance.getDimension3());
			// Amounts are compared as longs, so callers convert expected values with
			// bigDecimal2Long first.
			Assert.assertEquals(debit, balance.getDebit());
			Assert.assertEquals(credit, balance.getCredit());
		} else {
			// With exists false, the matching slot at that index must be empty.
			Assert.assertNull(balance);
		}
	}

	/**
	 * Returns the distinct transactions found through their split index rows, for one booking file
	 * or, when null is passed, for all booking files in storage.
	 */
	private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {

		// Kept as a list so the caller can compare its size with an expected count.
		List<Transaction> transactions = new ArrayList<>();

		//search parameters
		SearchQuery query = new SearchQuery();
		// Without a booking file no criterion is added and the search spans every split index row.
		if (bookingFile != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
		}

		//execute search
		List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();

		//get transactions
		for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
			// Each index row names its transaction as source; resolving it loads the full
			// transaction.
			EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
			// A source that no longer resolves is skipped instead of failing the count.
			if (transactionContainer != null) {
				Transaction transaction = transactionContainer.getEntity();
				// Several split rows can point to one transaction, so one already collected is not
				// added again and each transaction counts once.
				if (!transactions.contains(transaction)) {
					transactions.add(transaction);
				}
			}
		}

		// The list is in the order the search returned the split rows.
		return transactions;

	}

	/**
	 * Returns the distinct chart-of-accounts elements indexed for the given organization, type and
	 * currency; each null argument drops that filter.
	 */
	private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization, ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {

		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<>();

		//search parameters
		SearchQuery query = new SearchQuery();
		// Filters are added only for given values, so passing all nulls lists every indexed
		// element.
		if (organization != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
		}
		if (type != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));
		}
		if (currency != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
		}

		//execute search
		List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();

		//get accounts
		for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
			// Index rows can repeat an element, so a source already in the list is skipped and
			// each element appears once.
			if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
				chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
			}
		}

		return chartOfAccountsElements;

	}

	/**
	 * Returns the opening balances of one account, or of every account when null is passed, from
	 * the assets storage rather than the entity storage.
	 */
	private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {

		//search parameters
		SearchQuery query = new SearchQuery();

		// A null account leaves the search open, which the tests use to count every stored
		// balance.
		if (chartOfAccountsElement != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
		}
		// Ascending operation date orders the balances by run, so index 0 in getBalance refers to
		// the earliest matching balance.
		query.getCriteria().getOrders().put(OpeningBalance.Property.operationDate.name(), SortOrder.ASC);
		query.getCriteria().getOrders().put(OpeningBalance.Property.calculationDate.name(), SortOrder.ASC);

		//execute search
		return AssetsStorage.get().search(OpeningBalance.class, query).getData();

	}

	/**
	 * Returns the index-th balance, counted from 0, whose three dimension values all equal the
	 * given ones, or null when there are fewer matches.
	 */
	private OpeningBalance getBalance(List<OpeningBalance> balances, String dimension1, String dimension2, String dimension3, int index) {
		// Counts only matching balances, so the index is a position within one dimension
		// combination, not within the whole list.
		int count = 0;
		for (OpeningBalance balance : balances) {
			// All three dimensions must match, null for null; a row with dimension 1 set does not
			// match a query that leaves it null.
			if (MiscUtil.equals(balance.getDimension1(), dimension1) && MiscUtil.equals(balance.getDimension2(), dimension2) && MiscUtil.equals(balance.getDimension3(), dimension3)) {
				// With index 1 the first match is passed over and the second one returned.
				if (count == index) {
					return balance;
				}
				// The counter moves only after a match that was not the wanted one.
				count++;
			}
		}
		// Null here lets checkBalance report a missing balance as an assertion failure.
		return null;
	}

	/**
	 * Answers false, the same fixed setting for all four tests in this class.
	 */
	protected boolean isUseNoSchemeTestStorage() {
		return false;
	}

	/**
	 * Adds the finance test bus description to the ones collected by the base class, keeping
	 * theirs and appending this one.
	 */
	@Override
	protected List<URL> collectIntegrationBusDescriptions() {
		List<URL> result = super.collectIntegrationBusDescriptions();
		// The resource is located relative to this class, so the XML file must stay in the same
		// package path as the test.
		result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
		return result;
	}

}
