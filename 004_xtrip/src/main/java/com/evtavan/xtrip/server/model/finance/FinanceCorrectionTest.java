/*
 * Checks that a corrected air ticket produces a posting and a matching reversal on the agency's
 * supplier and expense accounts. Setup saves the finance module settings through the base class,
 * gives the agency and client payment rules and picks the currency. The test then builds
 * chart-of-accounts settings and a booking, and reads the results back from storage.
 * getTransactions and getChartOfAccountsElements query the search indexes, and getTransaction and
 * getTransactionSplit pick out the entry and the sides to assert on.
 */
package com.evtavan.xtrip.server.model.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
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
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;

import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

@SuppressWarnings("serial")
public class FinanceCorrectionTest extends FinanceTestBase {
	/**
	 * Currency used to filter the account lookups; set in initialize from the EQUIVE_CURRENCY
	 * preference, with "RUB" passed as the default.
	 */
	private DictionaryReference<CurrencyInfo> currency = null;

	@Override
	@Before
	public void initialize() throws Exception {
		// JUnit runs an overridden @Before method only in its subclass form, so the base setup
		// that stores the finance module settings must be called here explicitly and first.
		super.initialize();
		EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
		// Both agency rules turn off payment-date and payment-transaction creation. The client's
		// CASH rule turns both on and its MTD rule only the date. The booking below pays both
		// sides by MTD.
		new TestOrganizationBuilder(agencyContainer.getEntity()).containerUid(agencyContainer.getUid())
				.fopPaymentInfo().paymentType(PaymentType.INVOICE).createPaymentDate(false).createPaymentTransaction(false).end()
				.fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(false).createPaymentTransaction(false).end()
				.create();

		EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(TestBookingFileBuilder.client);
		new TestOrganizationBuilder(clientContainer.getEntity()).containerUid(clientContainer.getUid())
				.fopPaymentInfo().paymentType(PaymentType.CASH).createPaymentDate(true).createPaymentTransaction(true).end()
				.fopPaymentInfo().paymentType(PaymentType.MTD).createPaymentDate(true).createPaymentTransaction(false).end()
				.create();
		currency = new CurrencyInfoReference(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
	}

	@Test
	public void testFinanceCorrection() throws Exception {
		// Only supplier accounting is enabled, with contract type as dimension1. The split
		// assertions below expect the supplier side to carry the VENDOR contract-type value there
		// and every other dimension to be null.
		TestChartOfAccountsSettingsBuilder chartOfAccountsSettingsBuilder = new TestChartOfAccountsSettingsBuilder();
		EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = chartOfAccountsSettingsBuilder
				.organization(TestBookingFileBuilder.agency)
				.trackTransactionsChanges(false)
				.supplierSettings()
					.enabled(true)
					.dimension1().type(DimensionType.CONTRACT_TYPE).end()
				.end()
				.customerSettings().enabled(false).end()
				.agentSettings().enabled(false).end()
				.create();
		chartOfAccountsSettingsContainer.toReference();

		TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();
		// The product and the form-of-payment objects are kept in locals so the assertions can
		// compare against the product's uid, issue date and correction date after the builder has
		// filled them.
		Product product = new Product();
		ProductFop vendorFop = new ProductFop();
		ProductFop clientFop = new ProductFop();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date issueDate = sdf.parse("2020-01-01");
		Date correctionDate = sdf.parse("2020-01-02");
		// A CORRECTION ticket issued on 2020-01-01 and corrected on 2020-01-02, paying 490 to the
		// vendor and charging the client 500, both by MTD.
		EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder
				.traveller().end()
				.reservation()
					.airProduct(product)
						.issueDate(issueDate)
						.correctionDate(correctionDate)
						.rulesApplied(true)
						.ticketType(TicketType.CORRECTION)
						.segmentTariff().segment().end().end()
						.vendorContractRelation().fop(vendorFop).paymentType(PaymentType.MTD).amount(490.0).end().end()
						.clientContractRelation().fop(clientFop).paymentType(PaymentType.MTD).amount(500.0).end().end()
						.end()
					.end()
				.create();
		EntityReference<BookingFile> bookingFile = bookingFileContainer.toReference();

		List<Transaction> transactions = getTransactions(bookingFile);
		// Two transactions are expected for the booking: the original posting and its reversal.
		// Only the vendor amount is asserted on; nothing is looked for the client's 500.
		Assert.assertEquals(2, transactions.size());
		
		// The supplier account is the credit side and the expense account is the debit side.
		// Exactly one of each must exist for the agency in this currency, so get(0) is
		// unambiguous.
		List<EntityReference<ChartOfAccountsElement>> creditChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.SUPPLIER, currency);
		List<EntityReference<ChartOfAccountsElement>> debitChartOfAccountsElements = getChartOfAccountsElements(TestBookingFileBuilder.agency, ChartOfAccountsElementType.EXPENSE, currency);
		Assert.assertEquals(1, creditChartOfAccountsElements.size());
		Assert.assertEquals(1, debitChartOfAccountsElements.size());
		EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement = creditChartOfAccountsElements.get(0);
		EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement = debitChartOfAccountsElements.get(0);

		// With refund=false, this picks the transaction whose two splits on these accounts are
		// both zero or positive: the original posting, dated on the issue date.
		Transaction transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, false);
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
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(null, creditTransactionSplit.getDimension2());
		Assert.assertEquals(null, creditTransactionSplit.getDimension3());
		// Split amounts are stored as scaled longs, so the expected value goes through the same
		// conversion: 490 is compared as 4900000.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490L)), creditTransactionSplit.getAmount());

		TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(null, debitTransactionSplit.getDimension1());
		Assert.assertEquals(null, debitTransactionSplit.getDimension2());
		Assert.assertEquals(null, debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(490L)), debitTransactionSplit.getAmount());

		// With refund=true, this picks the transaction whose credit and debit splits are both
		// negative: the reversal, dated on the correction date.
		transaction = getTransaction(transactions, creditChartOfAccountsElement, debitChartOfAccountsElement, product.getUid(), false, true);
		Assert.assertNotNull(transaction);
		Assert.assertEquals(TestBookingFileBuilder.agency, transaction.getOrganization());
		Assert.assertEquals(bookingFile, transaction.getBooking());
		Assert.assertEquals(product.getUid(), transaction.getProductUid());
		Assert.assertEquals(product.getCorrectionDate(), transaction.getOperationDate());
		Assert.assertTrue(transaction.isAutocreated());
		Assert.assertFalse(transaction.isHistorical());
		Assert.assertEquals(2, transaction.getSplits().size());

		creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
		Assert.assertNotNull(creditTransactionSplit);
		Assert.assertTrue(creditTransactionSplit.isCredit());
		Assert.assertEquals(creditChartOfAccountsElement, creditTransactionSplit.getAccount());
		Assert.assertEquals(FinanceHelper.getDimensionValue(DimensionType.CONTRACT_TYPE, ContractType.VENDOR), creditTransactionSplit.getDimension1());
		Assert.assertEquals(null, creditTransactionSplit.getDimension2());
		Assert.assertEquals(null, creditTransactionSplit.getDimension3());
		// The reversal keeps the posting's sides and dimensions but negates the amount (-490 is
		// compared as -4900000), so each account nets to zero across the two transactions.
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-490)), creditTransactionSplit.getAmount());

		debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
		Assert.assertNotNull(debitTransactionSplit);
		Assert.assertFalse(debitTransactionSplit.isCredit());
		Assert.assertEquals(debitChartOfAccountsElement, debitTransactionSplit.getAccount());
		Assert.assertEquals(null, debitTransactionSplit.getDimension1());
		Assert.assertEquals(null, debitTransactionSplit.getDimension2());
		Assert.assertEquals(null, debitTransactionSplit.getDimension3());
		Assert.assertEquals(ModelHelper.bigDecimal2Long(BigDecimal.valueOf(-490)), debitTransactionSplit.getAmount());
	}

	/**
	 * Collects every transaction linked to a booking through the split index, resolving each index
	 * entry's source. With a null booking only the not-null criterion remains, so transactions of
	 * all bookings are returned. Several entries can share one source, so contains
	 * (Transaction.equals) keeps each transaction once. Entries whose source does not resolve are
	 * skipped.
	 */
	private List<Transaction> getTransactions(EntityReference<BookingFile> bookingFile) {
		List<Transaction> transactions = new ArrayList<Transaction>();
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.ne(TransactionSplitIndex.Property.bookingUid.name(), null));
		if(bookingFile != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile));
		}
		List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
		for(TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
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
	 * Adds an equality criterion only for each non-null argument, so a null widens the search on
	 * that property. Source references are collected without duplicates, in search-result order.
	 */
	private List<EntityReference<ChartOfAccountsElement>> getChartOfAccountsElements(EntityReference<Organization> organization, ChartOfAccountsElementType type, DictionaryReference<CurrencyInfo> currency) {
		List<EntityReference<ChartOfAccountsElement>> chartOfAccountsElements = new ArrayList<EntityReference<ChartOfAccountsElement>>();
		SearchQuery query = new SearchQuery();
		if(organization != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), organization));

		}
		if(type != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.type.name(), type));

		}
		if(currency != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.currency.name(), currency));
		}
		List<ChartOfAccountsElementIndex> chartOfAccountsElementIndexes = EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData();
		for(ChartOfAccountsElementIndex chartOfAccountsElementIndex : chartOfAccountsElementIndexes) {
			if(!chartOfAccountsElements.contains(chartOfAccountsElementIndex.getSource())) {
				chartOfAccountsElements.add(chartOfAccountsElementIndex.getSource());
			}
		}
		return chartOfAccountsElements;
	}

	/**
	 * Returns the first transaction for the product with the given historical flag that has a
	 * credit split on one account and a debit split on the other. Both splits must be negative
	 * when refund is true, and zero or positive otherwise. Returns null if none matches. Each null
	 * check precedes its getAmount call, so the short-circuit && stops a transaction that lacks
	 * either side from throwing.
	 */
	private Transaction getTransaction(List<Transaction> transactions, EntityReference<ChartOfAccountsElement> creditChartOfAccountsElement, EntityReference<ChartOfAccountsElement> debitChartOfAccountsElement, String productUid, boolean historical, boolean refund) {
		for(Transaction transaction : transactions) {
			TransactionSplit creditTransactionSplit = getTransactionSplit(transaction, creditChartOfAccountsElement, true);
			TransactionSplit debitTransactionSplit = getTransactionSplit(transaction, debitChartOfAccountsElement, false);
			if(TextUtil.isSame(transaction.getProductUid(), productUid) 
					&& transaction.isHistorical() == historical
					&& (creditTransactionSplit != null)
					&& ((creditTransactionSplit.getAmount() < 0) == refund) 
					&& (debitTransactionSplit != null)
					&& ((debitTransactionSplit.getAmount() < 0) == refund)) {
				return transaction;
			}
		}
		return null;
	}

	/**
	 * Returns the first split on the requested side whose account equals the given reference, or
	 * null when none does. A transaction with several such splits yields only the first.
	 */
	private TransactionSplit getTransactionSplit(Transaction transaction, EntityReference<ChartOfAccountsElement> chartOfAccountsElement, boolean credit) {
		for(TransactionSplit transactionSplit : transaction.getSplits()) {
			if((credit == transactionSplit.isCredit()) && (MiscUtil.equals(transactionSplit.getAccount(), chartOfAccountsElement))) {
				return transactionSplit;
			}
		}
		return null;
	}

	protected boolean isUseNoSchemeTestStorage() {
		return false;
	}

	@Override
	protected List<URL> collectIntegrationBusDescriptions() {
		// The inherited list is extended in place, so the base descriptions stay loaded alongside
		// the finance test bus configuration, which is looked up through
		// FinanceUpdateBalancesTest.
		List<URL> result = super.collectIntegrationBusDescriptions();
		result.add(ResourceUtil.getResource(FinanceUpdateBalancesTest.class, "ibus-finance-test.xml"));
		return result;
	}
}
