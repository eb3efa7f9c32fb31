/*
 * Integration tests for the balances-update and balances-divergence finance tasks. Each test turns
 * on customer accounting for the test agency, creates an air or hotel booking file with a vendor
 * INVOICE relation and a client CASH relation, and may first run "finance:balances-update" with an
 * operation date five days back. It then runs "finance:balances-divergence" over the integration
 * bus and checks counts of transactions, opening balances and error messages. Two tests edit saved
 * balances before a second divergence run so that exactly one error is expected. The callback
 * collects task messages in a shared list, which is cleared right before each divergence run so
 * that only that run's messages are asserted.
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
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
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
import com.evtavan.xtrip.common.model.finance.FinanceBalancesDivergenceTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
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
import org.junit.Ignore;
import org.junit.Test;

@Ignore
public class FinanceDivergenceBalancesTest extends FinanceTestBase {

	/**
	 * Shared sink for every message the running task reports through the callback; tests clear it
	 * before a divergence run, so a stale update-task message cannot affect the error counts.
	 */
	private final List<Message> messages = new ArrayList<Message>();

	/**
	 * One callback instance serves every task run in a test. It never asks the task to stop, keeps
	 * each event's message and ignores progress.
	 */
	private final LongRunningTaskCallback callback = new LongRunningTaskCallback() {
		@Override
		public boolean isToBeStopped() {
			// Returning false on every poll lets each task run to completion, so the assertions
			// that follow see a full run.
			return false;
		}
		
		@Override
		public void addEvent(String eventId, Message description) {
			// The event id is dropped and only the Message is kept, because the assertions only
			// filter messages by their MessageType.
			messages.add(description);
		}
		
		// Progress is not observed by any assertion, so updates are discarded.
		@Override
		public void updateProgress(byte progress) {
		}
	};
	
	/**
	 * Default-constructed divergence configuration, passed under LONG_RUNNING_TASK_CONFIGURATION
	 * for every "finance:balances-divergence" request in this class.
	 */
	private final FinanceBalancesDivergenceTaskConfiguration balancesDivergenceConfiguration = new FinanceBalancesDivergenceTaskConfiguration();
	/**
	 * Default-constructed update configuration, passed for every "finance:balances-update"
	 * request; the cutoff date travels separately under OPERATION_DATE.
	 */
	private final FinanceBalancesUpdateTaskConfiguration balancesUpdateConfiguration = new FinanceBalancesUpdateTaskConfiguration();
	/**
	 * Equivalent currency, filled in by initialize; tests 3 and 6 use it to select the single
	 * chart-of-accounts element whose balances they edit.
	 */
	private DictionaryReference<CurrencyInfo> currency = null;
	
	/**
	 * Runs before each test, after the base setup, because it reads the agency from EntityStorage.
	 * It rebuilds the agency's FOP payment info as INVOICE, with creation of a payment date and of
	 * a payment transaction turned off, and saves it through create().
	 */
	@Override
	@Before
	public void initialize() throws Exception {
		super.initialize();
		
		EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
		TestOrganizationBuilder agencyBuilder = new TestOrganizationBuilder(agencyContainer.getEntity()).containerUid(agencyContainer.getUid());
		agencyContainer = agencyBuilder.fopPaymentInfo().paymentType(PaymentType.INVOICE).createPaymentDate(false).createPaymentTransaction(false).end().create();

		// Reads the EQUIVE_CURRENCY preference and falls back to "RUB" when it is not set. The
		// result must match the currency of the chart elements the tests look up.
		currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
	}
	
	/**
	 * Runs divergence without any earlier balances update: it must report no errors and must leave
	 * the store with zero opening balances, so the divergence task does not create balances by
	 * itself.
	 */
	@Test
	public void testFinanceDivergenceBalances1() throws Exception {
		// Chart-of-accounts settings used by every test: depth 5, no transaction change tracking,
		// supplier and agent accounting off, and customer accounting on with one ORGANIZATION
		// dimension.
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = 
				chartOfAccountsSettingsBuilder.
				organization(TestBookingFileBuilder.agency).
				balancesDepth(5).
				trackTransactionsChanges(false).
				supplierSettings().
					enabled(false).
						end().
						customerSettings().
						enabled(true).
						dimension1().
							type(DimensionType.ORGANIZATION).
							end().
							end().
							agentSettings().
							enabled(false).
							end().
							create();

		chartOfAccountsSettingsContainer.toReference();
		
		Date date = new Date();
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		Product product = new Product();
		ProductFop vendorFop = new ProductFop();
		ProductFop clientFop = new ProductFop();

		// Dates are relative to now and cut to midnight. For a run on day D: issue on D-7, payment
		// on D-6. Both fall before the D-5 operation date that the other tests pass to the update
		// task.
		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		// Fixed pattern with seconds; after clearTime the time part is always 00:00:00.
		String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String paymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paymentDate);
		
		// One traveller and one air reservation with one segment tariff. The vendor side pays 3550
		// by INVOICE and the client side pays 3550 in CASH, both dated on the payment date.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.
				traveller().
					end().
					reservation().
						airProduct(product).
						rulesApplied(true).
						issueDate(issueDateString).
							segmentTariff().
								segment().
									end().
									end().
									vendorContractRelation().
										fop(vendorFop).
										paymentType(PaymentType.INVOICE).
										amount(3550d).
										oparationDate(paymentDateString).
										end().
										end().
										clientContractRelation().
											fop(clientFop).
											paymentType(PaymentType.CASH).
											amount(3550d).
											oparationDate(paymentDateString).
											end().
											end().
											end().
											end().
											create();
		bookingFileContainer.toReference();
		
		// Creating the booking file alone yields two transactions and no balances; this is the
		// baseline the divergence run must leave unchanged.
		Assert.assertEquals(2, getTransactions(null).size());
		Assert.assertEquals(0, getBalances(null).size());

		// Drops messages from setup, so the error assertion below counts only what the divergence
		// run reports.
		messages.clear();

		// The task reads its context from a map keyed by the enum constants' names: the callback
		// for events and the configuration object.
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		// The assertions below read the store after processSync returns, so they see the outcome
		// of the divergence run.
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);
		
		// With no stored balances to compare, the divergence check must raise no ERROR messages.
		Assert.assertEquals(0, MessageHelper.filterMessages(messages, MessageType.ERROR).size());

		Assert.assertEquals(2, getTransactions(null).size());
		// Transaction count unchanged and still zero balances: the check neither adds transactions
		// nor writes balances.
		Assert.assertEquals(0, getBalances(null).size());
	}
	
	/**
	 * Computes balances up to D-5 first, then runs divergence on balances that match their
	 * transactions: no errors, and four balances exist.
	 */
	@Test
	public void testFinanceDivergenceBalances2() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = 
				chartOfAccountsSettingsBuilder.
				organization(TestBookingFileBuilder.agency).
				balancesDepth(5).
				trackTransactionsChanges(false).
				supplierSettings().
					enabled(false).
						end().
						customerSettings().
						enabled(true).
						dimension1().
							type(DimensionType.ORGANIZATION).
							end().
							end().
							agentSettings().
							enabled(false).
							end().
							create();

		chartOfAccountsSettingsContainer.toReference();
		
		Date date = new Date();
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		Product product = new Product();
		ProductFop vendorFop = new ProductFop();
		ProductFop clientFop = new ProductFop();

		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String paymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paymentDate);
		
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.
				traveller().
					end().
					reservation().
						airProduct(product).
						rulesApplied(true).
						issueDate(issueDateString).
							segmentTariff().
								segment().
									end().
									end().
									vendorContractRelation().
										fop(vendorFop).
										paymentType(PaymentType.INVOICE).
										amount(3550d).
										oparationDate(paymentDateString).
										end().
										end().
										clientContractRelation().
											fop(clientFop).
											paymentType(PaymentType.CASH).
											amount(3550d).
											oparationDate(paymentDateString).
											end().
											end().
											end().
											end().
											create();
		bookingFileContainer.toReference();
		
		Assert.assertEquals(2, getTransactions(null).size());
		Assert.assertEquals(0, getBalances(null).size());

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		// Cutoff D-5 falls after the D-7 issue and D-6 payment, so both transactions fall before
		// it.
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		// Cleared after the update run, so messages from balance building are not counted as
		// divergence errors.
		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);
		
		Assert.assertFalse(MessageHelper.hasErrorMessages(messages));

		Assert.assertEquals(2, getTransactions(null).size());
		// Four opening balances remain after the divergence run, the same set the update produced
		// for this air booking.
		Assert.assertEquals(4, getBalances(null).size());
	}

	/**
	 * Builds matching balances as in test 2, checks divergence is clean, then changes the stored
	 * CUSTOMER balances and expects the next divergence run to report exactly one error.
	 */
	@Test
	public void testFinanceDivergenceBalances3() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = 
				chartOfAccountsSettingsBuilder.
				organization(TestBookingFileBuilder.agency).
				balancesDepth(5).
				trackTransactionsChanges(false).
				supplierSettings().
					enabled(false).
						end().
						customerSettings().
						enabled(true).
						dimension1().
							type(DimensionType.ORGANIZATION).
							end().
							end().
							agentSettings().
							enabled(false).
							end().
							create();

		chartOfAccountsSettingsContainer.toReference();
		
		Date date = new Date();
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		Product product = new Product();
		ProductFop vendorFop = new ProductFop();
		ProductFop clientFop = new ProductFop();

		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		String issueDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(issueDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String paymentDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(paymentDate);
		
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.
				traveller().
					end().
					reservation().
						airProduct(product).
						rulesApplied(true).
						issueDate(issueDateString).
							segmentTariff().
								segment().
									end().
									end().
									vendorContractRelation().
										fop(vendorFop).
										paymentType(PaymentType.INVOICE).
										amount(3550d).
										oparationDate(paymentDateString).
										end().
										end().
										clientContractRelation().
											fop(clientFop).
											paymentType(PaymentType.CASH).
											amount(3550d).
											oparationDate(paymentDateString).
											end().
											end().
											end().
											end().
											create();
		bookingFileContainer.toReference();
		
		Assert.assertEquals(2, getTransactions(null).size());
		Assert.assertEquals(0, getBalances(null).size());

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
		
		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);
		
		Assert.assertEquals(0, MessageHelper.filterMessages(messages, MessageType.ERROR).size());
		
		// Agency, element type and currency are all given, so the lookup narrows to the customer
		// account in the equivalent currency; exactly one such element must exist.
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
		List<OpeningBalance> balances = getBalances(chartOfAccountsElement);
		// That single customer element carries two of the four balances.
		Assert.assertEquals(2, balances.size());
		
		OpeningBalance balance = balances.get(0);
		// Raw long amounts are added straight to the stored fields: +700000 debit and +500000
		// credit on the first balance. Saving writes them back so the next divergence run reads
		// the altered values.
		balance.setDebit(balance.getDebit() + 700000l);
		balance.setCredit(balance.getCredit() + 500000l);
		AssetsStorage.get().save(balance);

		balance = balances.get(1);
		// Second balance gets +300000 debit and +170000 credit, so both balances of the element
		// now differ from what the transactions give.
		balance.setDebit(balance.getDebit() + 300000l);
		balance.setCredit(balance.getCredit() + 170000l);
		AssetsStorage.get().save(balance);

		// Cleared so the first, clean divergence run's messages do not mix with the second run's.
		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);
		
		// The mismatch produces exactly one ERROR message, although two balances were changed.
		Assert.assertEquals(1, MessageHelper.filterMessages(messages, MessageType.ERROR).size());

		Assert.assertEquals(2, getTransactions(null).size());
		// Counts are unchanged after the failing check: divergence does not add or remove
		// transactions or balances.
		Assert.assertEquals(4, getBalances(null).size());
	}

	/**
	 * Same flow as test 2 with a hotel reservation of 6600 per side and no unhold date.
	 */
	@Test
	public void testFinanceDivergenceBalances4() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = 
				chartOfAccountsSettingsBuilder.
				organization(TestBookingFileBuilder.agency).
				balancesDepth(5).
				trackTransactionsChanges(false).
				supplierSettings().
					enabled(false).
						end().
						customerSettings().
						enabled(true).
						dimension1().
							type(DimensionType.ORGANIZATION).
							end().
							end().
							agentSettings().
							enabled(false).
							end().
							create();

		chartOfAccountsSettingsContainer.toReference();
		
		Date date = new Date();
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		HotelProduct product = new HotelProduct();
		HotelProductFop vendorFop = new HotelProductFop();
		HotelProductFop clientFop = new HotelProductFop();

		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		// Hotel dates are formatted with the builder's own date format rather than a fixed
		// pattern.
		String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String paymentDateString = TestBookingFileBuilder.getDateFormat().format(paymentDate);
		
		// Passing null as the unhold date leaves the reservation with none; this booking yields
		// two transactions, while tests 5 and 6 with an unhold date yield four.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.
				traveller().
					end().
					reservation().
						hotelProduct(product).
						rulesApplied(true).
						issueDate(issueDateString).
						unholdDate(null).
							vendorContractRelation().
								fop(vendorFop).
								paymentType(PaymentType.INVOICE).
								amount(6600d).
								oparationDate(paymentDateString).
								end().
								end().
								clientContractRelation().
									fop(clientFop).
									paymentType(PaymentType.CASH).
									amount(6600d).
									oparationDate(paymentDateString).
									end().
									end().
									end().
									end().
									create();
		bookingFileContainer.toReference();
		
		// This call's result is discarded; the asserted count comes from the next call.
		getTransactions(null);
		
		Assert.assertEquals(2, getTransactions(null).size());
		Assert.assertEquals(0, getBalances(null).size());

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
		
		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);
		
		Assert.assertFalse(MessageHelper.hasErrorMessages(messages));

		Assert.assertEquals(2, getTransactions(null).size());
		// The hotel booking yields five balances after the update, one more than the air booking
		// in test 2.
		Assert.assertEquals(5, getBalances(null).size());
	}

	/**
	 * Hotel booking with an unhold date of D-5, the same day as the update cutoff; expects four
	 * transactions, six balances and a clean divergence run.
	 */
	@Test
	public void testFinanceDivergenceBalances5() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = 
				chartOfAccountsSettingsBuilder.
				organization(TestBookingFileBuilder.agency).
				balancesDepth(5).
				trackTransactionsChanges(false).
				supplierSettings().
					enabled(false).
						end().
						customerSettings().
						enabled(true).
						dimension1().
							type(DimensionType.ORGANIZATION).
							end().
							end().
							agentSettings().
							enabled(false).
							end().
							create();

		chartOfAccountsSettingsContainer.toReference();
		
		Date date = new Date();
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		HotelProduct product = new HotelProduct();
		HotelProductFop vendorFop = new HotelProductFop();
		HotelProductFop clientFop = new HotelProductFop();

		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
		// Unhold at D-5 midnight; the payment at D-6 still comes before it.
		Date unholdDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -5));
		String unholdDateString = TestBookingFileBuilder.getDateFormat().format(unholdDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String paymentDateString = TestBookingFileBuilder.getDateFormat().format(paymentDate);
		
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.
				traveller().
					end().
					reservation().
						hotelProduct(product).
						rulesApplied(true).
						issueDate(issueDateString).
						unholdDate(unholdDateString).
							vendorContractRelation().
								fop(vendorFop).
								paymentType(PaymentType.INVOICE).
								amount(6600d).
								oparationDate(paymentDateString).
								end().
								end().
								clientContractRelation().
									fop(clientFop).
									paymentType(PaymentType.CASH).
									amount(6600d).
									oparationDate(paymentDateString).
									end().
									end().
									end().
									end().
									create();
		bookingFileContainer.toReference();
		
		getTransactions(null);
		
		// With the unhold date set, the booking file produces four transactions instead of two.
		Assert.assertEquals(4, getTransactions(null).size());
		Assert.assertEquals(0, getBalances(null).size());

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);
		
		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);

		Assert.assertFalse(MessageHelper.hasErrorMessages(messages));

		Assert.assertEquals(4, getTransactions(null).size());
		// Six balances after the update, against five in test 4 without an unhold date.
		Assert.assertEquals(6, getBalances(null).size());
	}
	
	/**
	 * Like test 3 but on the hotel booking with an unhold date, editing the balances of the
	 * CUSTOMER_HOLD_SERVICE element instead of the CUSTOMER element.
	 */
	@Test
	public void testFinanceDivergenceBalances6() throws Exception {
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = 
				chartOfAccountsSettingsBuilder.
				organization(TestBookingFileBuilder.agency).
				balancesDepth(5).
				trackTransactionsChanges(false).
				supplierSettings().
					enabled(false).
						end().
						customerSettings().
						enabled(true).
						dimension1().
							type(DimensionType.ORGANIZATION).
							end().
							end().
							agentSettings().
							enabled(false).
							end().
							create();

		chartOfAccountsSettingsContainer.toReference();
		
		Date date = new Date();
		
		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		HotelProduct product = new HotelProduct();
		HotelProductFop vendorFop = new HotelProductFop();
		HotelProductFop clientFop = new HotelProductFop();

		Date issueDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -7));
		String issueDateString = TestBookingFileBuilder.getDateFormat().format(issueDate);
		Date unholdDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -5));
		String unholdDateString = TestBookingFileBuilder.getDateFormat().format(unholdDate);
		Date paymentDate = MiscUtil.clearTime(MiscUtil.addDaysToDate(date, -6));
		String paymentDateString = TestBookingFileBuilder.getDateFormat().format(paymentDate);
		
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.
				traveller().
					end().
					reservation().
						hotelProduct(product).
						rulesApplied(true).
						issueDate(issueDateString).
						unholdDate(unholdDateString).
							vendorContractRelation().
								fop(vendorFop).
								paymentType(PaymentType.INVOICE).
								amount(6600d).
								oparationDate(paymentDateString).
								end().
								end().
								clientContractRelation().
									fop(clientFop).
									paymentType(PaymentType.CASH).
									amount(6600d).
									oparationDate(paymentDateString).
									end().
									end().
									end().
									end().
									create();
		bookingFileContainer.toReference();
		
		getTransactions(null);
		
		Assert.assertEquals(4, getTransactions(null).size());
		Assert.assertEquals(0, getBalances(null).size());

		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesUpdateConfiguration);
		data.put(IBusFinanceContextKeys.OPERATION_DATE.name(), MiscUtil.addDaysToDate(date, -5));
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-update").processSync(data);

		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);

		Assert.assertFalse(MessageHelper.hasErrorMessages(messages));
		
		// Exactly one CUSTOMER_HOLD_SERVICE element exists for the agency in the equivalent
		// currency, and it holds two of the six balances.
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.CUSTOMER_HOLD_SERVICE, currency);
		Assert.assertEquals(1, chartOfAccountsElements.size());

		EntityReference<ChartOfAccountsElement> chartOfAccountsElement = chartOfAccountsElements.get(0);
		List<OpeningBalance> balances = getBalances(chartOfAccountsElement);
		Assert.assertEquals(2, balances.size());
		
		OpeningBalance balance = balances.get(0);
		// Increments are given as whole amounts (7000, 5000, 3000 and 1700) and turned into the
		// stored long form by ModelHelper.bigDecimal2Long, unlike test 3, which adds raw longs.
		balance.setDebit(balance.getDebit() + ModelHelper.bigDecimal2Long(BigDecimal.valueOf(7000l)));
		balance.setCredit(balance.getCredit() + ModelHelper.bigDecimal2Long(BigDecimal.valueOf(5000l)));
		AssetsStorage.get().save(balance);

		balance = balances.get(1);
		balance.setDebit(balance.getDebit() + ModelHelper.bigDecimal2Long(BigDecimal.valueOf(3000l)));
		balance.setCredit(balance.getCredit() + ModelHelper.bigDecimal2Long(BigDecimal.valueOf(1700l)));
		AssetsStorage.get().save(balance);

		messages.clear();

		data = new HashMap<String, Object>();
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK.name(), callback);
		data.put(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION.name(), balancesDivergenceConfiguration);
		IntegrationBusFacade.get().getRequestReplyAdapter("finance:balances-divergence").processSync(data);
		
		// The two edited balances again produce exactly one ERROR message from the divergence
		// check.
		Assert.assertEquals(1, MessageHelper.filterMessages(messages, MessageType.ERROR).size());

		Assert.assertEquals(4, getTransactions(null).size());
		// Transaction and balance counts stay at four and six after the failing check.
		Assert.assertEquals(6, getBalances(null).size());
	}
	
	/**
	 * Finds transactions through their split index. With a null booking file there is no criterion
	 * and every split is read; otherwise only splits whose bookingUid matches. Each split's source
	 * is resolved and unresolvable ones are skipped. Several splits can point to one transaction,
	 * so contains() removes duplicates by equals, giving one entry per transaction.
	 */
	private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
		List<Transaction> transactions = new ArrayList<Transaction>();
		
		SearchQuery q = new SearchQuery();
		if(bookingFile != null) {
			q.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
		}
		List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, q).getData();
		for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
			EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
			if(transactionContainer != null) {
				Transaction transaction = transactionContainer.getEntity();
				if(!transactions.contains(transaction)) {
					transactions.add(transaction);
				}
			}
		}
		return transactions;
	}

	/**
	 * Searches chart-of-accounts element indexes, adding an equality criterion only for each
	 * non-null argument, so all nulls return every element. Several index rows can share a source,
	 * so source references are deduplicated before being returned.
	 */
	private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization, ChartOfAccountsElementType type,
			DictionaryReference<CurrencyInfo> currency) {
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<EntityReference<ChartOfAccountsElement>>();

		SearchQuery q = new SearchQuery();
		if (organization != null) {
			q.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));
		}
		if (type != null) {
			q.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));
		}
		if (currency != null) {
			q.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
		}
		List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, q).getData();
		for (ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
			if (!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
				chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
			}
		}
		return chartOfAccountsElements;
	}

	/**
	 * Returns the opening balances stored in AssetsStorage, filtered by account when an element is
	 * given; a null element returns every balance, which the tests use for total counts.
	 */
	private List<OpeningBalance> getBalances(EntityReference<ChartOfAccountsElement> chartOfAccountsElement) {
		SearchQuery q = new SearchQuery();
		if (chartOfAccountsElement != null) {
			q.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.accountUid.name(), chartOfAccountsElement));
		}
		return AssetsStorage.get().search(OpeningBalance.class, q).getData();
	}
	
	/**
	 * Reports false for every test in this class.
	 */
	protected boolean isUseNoSchemeTestStorage() {
		return false;
	}

	/**
	 * Extends the base list of integration bus descriptions with "ibus-finance-test.xml", loaded
	 * as a resource relative to this class.
	 */
	@Override
	protected List<URL> collectIntegrationBusDescriptions() {
		List<URL> result = super.collectIntegrationBusDescriptions();
		result.add(ResourceUtil.getResource(FinanceDivergenceBalancesTest.class, "ibus-finance-test.xml"));
		return result;
	}

}
