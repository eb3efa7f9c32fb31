/*
 * Builds flat search-index records for the universal products of a booking file. create walks
 * every reservation and keeps only UniversalProduct instances. For each one it fills a new
 * UniversalProductIndexData through updateData, while a DataAggregator that is reset per product
 * collects the searchable values; the aggregator's string is stored on the record. updateData
 * copies identity, party, date and status fields, then derives taxes, commissions, payments and
 * cost centers, with amounts turned negative for refunds and exchanges. A product whose build
 * throws is logged and left out, and the rest are added to the caller's collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndexData;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler pairing BookingFile entities with UniversalProductIndex rows; the three class
 * getters report the data, index and entity types it works with.
 */
public class UniversalProductIndexHandler implements IndexHandler<BookingFile, UniversalProductIndex> {

	/**
	 * Per-instance logger, used only by create to record products whose index record could not be
	 * built.
	 */
	Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Reports UniversalProductIndexData, the same concrete class that create instantiates for each
	 * product.
	 */
	@Override
	public Class<? extends BaseIndexData<BookingFile, UniversalProductIndex>> getDataClass() {
		return UniversalProductIndexData.class;
	}

	@Override
	public Class<UniversalProductIndex> getIndexClass() {
		return UniversalProductIndex.class;
	}

	@Override
	public Class<BookingFile> getEntityType() {
		return BookingFile.class;
	}



	/**
	 * One aggregator is created per reservation and reused across its products; the reset before
	 * each updateData is what keeps one product's values out of the next product's aggregated
	 * string.
	 */
	@Override
	public void create(EntityContainer<BookingFile> etc, Collection<BaseIndexData<BookingFile, UniversalProductIndex>> indexes) {
		for (Reservation reservation : etc.getEntity().getReservations()) {
			DataAggregator aggregator = new DataAggregator();
			for (BaseProduct product : reservation.getProducts()) {
				// Other product kinds in the same reservation produce no record here.
				if (!(product instanceof UniversalProduct)) {
					continue;
				}
				UniversalProductIndexData data = new UniversalProductIndexData();
				aggregator.reset();
				// Any exception from updateData, including a NullPointerException from a missing
				// link, drops only this product: the partly filled record is discarded and the
				// loop goes on with the next product.
				try {
					UniversalProduct airProduct = (UniversalProduct) product;
					updateData(data, aggregator, airProduct);
					// Set only after updateData returns, so the string holds every value
					// aggregated for this product.
					data.setAggregatedData(aggregator.toString());
				} catch (Exception e) {
					log.error("unable to create index", e);
					continue;
				}
				indexes.add(data);
			}
		}
	}

	/**
	 * Fills data and feeds the aggregator side by side. Some fields, such as the checked and
	 * completed flags, navigation key, tariff, rates and most amounts, are stored but never
	 * aggregated, so they stay out of the aggregated text. The product must be linked to a
	 * reservation whose booking file and GDS name info are present; otherwise the dereference
	 * throws and create drops the product.
	 */
	protected void updateData(UniversalProductIndexData data, DataAggregator aggregator, UniversalProduct product) throws Exception {
		// The full booking number is the first value fed to the aggregator.
		String bookingNumber = TextUtil.buildFullNumber(product.getReservation().getBookingFile());
		data.setBookingNumber(bookingNumber);
		aggregator.aggregate(bookingNumber);
		
		data.setDescription(product.getDescription());
		aggregator.aggregate(product.getDescription());		
		
		// Agency, subagency and supplier come from UniversalProductHelper rather than straight
		// from the product.
		EntityReference<Organization> agency = UniversalProductHelper.getAgency(product);
		data.setAgency(agency);
		aggregator.aggregate(agency);
		data.setAgent(product.getAgent());
		aggregator.aggregate(product.getAgent());
		data.setBlankOwner(product.getBlankOwner());
		aggregator.aggregate(product.getBlankOwner());
		data.setBlankType(product.getBlankType());
		aggregator.aggregate(product.getBlankType());
		

		
		// Cancellation date is the earliest operation date among refused client payments that
		// carry a date. Example: refused payments dated day 5 and day 3 give day 3; refused
		// payments without a date are ignored.
		Date refuseDate = null;
		for (GeneralProductFop fop : UniversalProductHelper.getClientFops(product)) {
			if (fop.isRefused() && fop.getOperationDate() != null && (refuseDate == null || refuseDate.after(fop.getOperationDate()))) {
				refuseDate = fop.getOperationDate();
			}
		}
		// With no dated refused payment, the cancellation date stays unset and nothing is
		// aggregated for it.
		if (refuseDate != null) {
			data.setCancellationDate(refuseDate);
			aggregator.aggregate(refuseDate);
		}
		
		Date travelDate = UniversalProductHelper.getFirstTravelDate(product);
		if (travelDate != null) {
			data.setTravelDate(travelDate);
			aggregator.aggregate(travelDate);
		}	
		
		data.setChecked(product.isChecked());
		data.setCompleted(product.isCompleted());
		
		data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
		aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());
		
		// Accounting code is looked up from the same customer profile that was stored as the
		// client.
		String accountingCode = ProfileHelper.findAccountingCode(product.getReservation().getBookingFile().getCustomerProfile());
		data.setClientAccountingCode(accountingCode);
		aggregator.aggregate(accountingCode);
		
		// REFUND and EXCHANGE are treated alike. This flag negates taxes and the equivalent fare
		// and is passed into every commission value below.
		boolean refund = product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE;
		// The navigation key is the product uid and is not aggregated.
		data.setNavigationKey(product.getUid());
		
		List<String> recordLocators = IndexBuilderHelper.getRecordLocators(product.getReservation());
		data.setRecordLocators(recordLocators);
		aggregator.aggregate(recordLocators);
		
		List<GdsName> gdsNames = IndexBuilderHelper.getGdsNames(product.getReservation());
		data.setGdsNames(gdsNames);
		aggregator.aggregate(gdsNames);
		
		data.setDisplayedRecordLocator(CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()));
		// Reads GDS name info without a null check, so a reservation without it fails this
		// product.
		data.setRulesGdsName(product.getReservation().getGdsNameInfo().getRulesGdsName());
		ProductStatus status = product.getStatus();
		data.setStatus(status);
		aggregator.aggregate(status);
		
		Date issueDate = product.getIssueDate();
		data.setIssueDate(issueDate);
		aggregator.aggregate(issueDate);
		
		// The same issue Date fills both the date and date-time fields, and it is aggregated once.
		data.setIssueDateTime(issueDate);
		data.setTicketNumber(product.getSystemNumber());
		aggregator.aggregate(product.getSystemNumber());
		
		// A missing ticket type is indexed as OWN, so the stored and aggregated ticket type is
		// never null.
		TicketType ticketType = product.getTicketType()!=null?product.getTicketType():TicketType.OWN;
		data.setTicketType(ticketType);
		aggregator.aggregate(ticketType);
		
		data.setScn(product.getScn());
		aggregator.aggregate(product.getScn());		
		
		EntityReference<Organization> subagency = UniversalProductHelper.getSubagency(product);		
		data.setSubagency(subagency);
		aggregator.aggregate(subagency);
		
		// Holding is filled only when the customer profile resolves to an organization container;
		// otherwise it stays unset.
		EntityContainer<Organization> clientContainer = EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
		if (clientContainer != null) {
			data.setHolding(clientContainer.getEntity().getHolding());
			aggregator.aggregate(clientContainer.getEntity().getHolding());
		}
		
		
		// Tariff and rate are filled only when the product's description resolves and supports
		// base fare. Within that, the tariff is skipped for a null base fare, while the rate is
		// set either way.
		EntityReference<UniversalProductDescription> descriptionReference = product.getDescription();		
		if(descriptionReference!=null) {
			UniversalProductDescription description = EntityStorage.get().resolve(descriptionReference).getEntity();
			if(description.isBaseFareSupported()) {
				Money baseFare = product.getBaseFare();
				if (baseFare != null) {		
					data.setTariff(baseFare.getValue());
				}
				data.setRate(product.getRateWithCoeff());
			}
		}
			
		data.setBranch(product.getBranch());
		aggregator.aggregate(product.getBranch());
		data.setSalesPoint(product.getSalesPoint());
		aggregator.aggregate(product.getSalesPoint());
		
		EntityReference<Organization> supplier = UniversalProductHelper.getSupplier(product);
		data.setSupplier(supplier);
		aggregator.aggregate(supplier);
		
		
		data.setEticket(product.isEticket());
		// Traveller uids are matched against the booking file's travellers in the product's uid
		// order. Uids with no match, or travellers without a name, are skipped, so the list can be
		// shorter than the uid list.
		List<String> travellerNames=new ArrayList<>();
		for(String travellerUid:product.getTravellersUids()) {
			Traveller traveller = CollectionUtil.find(product.getReservation().getBookingFile().getTravellers(),travellerUid);
			if(traveller!=null&&traveller.getName()!=null) {
				travellerNames.add(traveller.getName());
			}
		}

		data.setTravellersNames(travellerNames);
		aggregator.aggregate(travellerNames);
		
		// The stock-control flag is cleared first so that only the loop below can set it.
		// hasErrors and hasOtherErrors are only ever set to true here.
		data.setHasStockControlErrors(false);
		BigDecimal taxAmount = GeneralProductHelper.getEquivalentTaxAmount(product.getTaxes());		
		BigDecimal taxesForBlankSum = GeneralProductHelper.getTaxesForBlankEquivalentAmount(product);		
		// Other taxes are all taxes minus the taxes for the blank. Example: taxes 100 and blank
		// taxes 30 give other taxes 70; on a refund the three values are stored as -30, -70 and
		// -100.
		BigDecimal otherTaxesSum = taxAmount.subtract(taxesForBlankSum);
		
		data.setTaxesForBlankSum(refund ? taxesForBlankSum.negate() : taxesForBlankSum);
		data.setOtherTaxesSum(refund ? otherTaxesSum.negate() : otherTaxesSum);		
		data.setTaxesSum(refund ? taxAmount.negate() : taxAmount);
		
		// Only ERROR severity counts. One message sets hasErrors and, by category, at most one of
		// the other-error or stock-control flags.
		for (ValidationMessage message : product.getValidationMessages()) {
			if (message.getSeverity() == ValidationMessageSeverity.ERROR) {
				data.setHasErrors(true);
				if (message.getCategory() == ValidationMessageCategory.OTHER) {
					data.setHasOtherErrors(true);
				}
				if (message.getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
					data.setHasStockControlErrors(true);
				}
			}
		}		
		
		List<GeneralProductFop> vendorFops = UniversalProductHelper.getVendorFops(product);		
		
		// The vendor payment date is the latest operation date among vendor payments that have
		// both an amount and a date; on a tie the first one is kept. Example: days 3, 7 and 5 give
		// day 7. This runs before the void check, so void products get it too.
		Date date = null;
		for (GeneralProductFop fop : vendorFops) {
			if (fop.getEquivalentAmount() == null || fop.getOperationDate() == null || (date != null && !date.before(fop.getOperationDate()))) {
				continue;
			}
			date = fop.getOperationDate();
		}
		data.setDateOfVendorPayment(date);
		
		// VOID products skip this whole block, so their fare, totals, commissions, payment sums,
		// notes and finance flags, penalties and MCO numbers stay unset. Cost center and comments
		// below are still filled.
		if (status != ProductStatus.VOID) {
			// A null equivalent fare counts as zero before the sign flip. Example: a fare of 500
			// on an exchange is stored and aggregated as -500.
			BigDecimal equivalentFare = product.getEquivalentFare();
				if (equivalentFare == null) {
					equivalentFare = BigDecimal.ZERO;
				}
				if (refund) {
					equivalentFare = equivalentFare.negate();
				}
				data.setEquivalentFare(equivalentFare);
				aggregator.aggregate(equivalentFare);
			
				// The total comes from the client-contract price and, unlike the fare and taxes,
				// is not negated here.
				VatAmount price = BookingHelper.calculateProductPrice(product, ContractType.CLIENT);
				BigDecimal totalSum = price.getTotal();
				data.setTotalSum(totalSum);
				
			// Sell agent is the previous product's agent, filled only for a refund or exchange
			// that has a previous product.
			if(refund && product.getPreviousProduct()!=null) {
				data.setSellAgent(product.getPreviousProduct().getAgent());
				aggregator.aggregate(product.getPreviousProduct().getAgent());
			}
			data.setPenalty(product.getPenalty());
			
		
			String route = UniversalProductHelper.getRouteLine(product);
			data.setRouteLine(route);
			aggregator.aggregate(route);
			String serviceDescriptionLine = UniversalProductHelper.getServiceDetailsLine(product);
			data.setServiceDetailsLine(serviceDescriptionLine);
	
			// Each vendor value takes the vendor commissions and filters them by property type.
			// Standard or bonus commission types select commission or bonus, and the fee property
			// types with no type filter select fees. The equivalent value is summed, then passed
			// with the refund flag to getCommissionValue.
			data.setVendorCommissionValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.VENDOR), 
									GeneralProductHelper.commissionCommissionPropertyTypes, 
									GeneralProductHelper.standardCommissionTypes, 
									null)), 
					refund));
			data.setVendorBonusValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.VENDOR), 
									GeneralProductHelper.commissionCommissionPropertyTypes, 
									GeneralProductHelper.bonusCommissionTypes, 
									null)), 
					refund));
			data.setVendorFeeValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.VENDOR), 
									GeneralProductHelper.feePropertyTypes, 
									null, 
									null)), 
					refund));
			
			// Rates use the same three filters as the values above, but go through
			// calculateCommissionsRateAsDouble instead of the equivalent sum.
			data.setVendorCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.VENDOR), 
							GeneralProductHelper.commissionCommissionPropertyTypes, 
							GeneralProductHelper.standardCommissionTypes, 
							null), true));
			
			data.setVendorBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.VENDOR), 
							GeneralProductHelper.commissionCommissionPropertyTypes, 
							GeneralProductHelper.bonusCommissionTypes, 
							null), true));
			
			data.setVendorFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.VENDOR), 
							GeneralProductHelper.feePropertyTypes, 
							null, 
							null), true));
			
			// Subagency values and rates repeat the vendor pattern with the SUBAGENCY contract
			// commissions.
			data.setSubagencyCommissionValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.SUBAGENCY), 
									GeneralProductHelper.commissionCommissionPropertyTypes, 
									GeneralProductHelper.standardCommissionTypes, 
									null)), 
					refund));
			data.setSubagencyBonusValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.SUBAGENCY), 
									GeneralProductHelper.commissionCommissionPropertyTypes, 
									GeneralProductHelper.bonusCommissionTypes, 
									null)), 
					refund));
			data.setSubagencyFeeValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.SUBAGENCY), 
									GeneralProductHelper.feePropertyTypes, 
									null, 
									null)), 
					refund));
			
			data.setSubagencyCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.SUBAGENCY), 
							GeneralProductHelper.commissionCommissionPropertyTypes, 
							GeneralProductHelper.standardCommissionTypes, 
							null), true));
			
			data.setSubagencyBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.SUBAGENCY), 
							GeneralProductHelper.commissionCommissionPropertyTypes, 
							GeneralProductHelper.bonusCommissionTypes, 
							null), true));		
			
			
			data.setSubagencyFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.SUBAGENCY), 
							GeneralProductHelper.feePropertyTypes, 
							null, 
							null), true));
			
			// Client values and rates repeat the same pattern with the CLIENT contract
			// commissions.
			data.setClientCommissionValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.CLIENT), 
									GeneralProductHelper.commissionCommissionPropertyTypes, 
									GeneralProductHelper.standardCommissionTypes, 
									null)), 
					refund));
			data.setClientBonusValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.CLIENT), 
									GeneralProductHelper.commissionCommissionPropertyTypes, 
									GeneralProductHelper.bonusCommissionTypes, 
									null)), 
					refund));
			data.setClientFeeValue(BookingHelper.getCommissionValue(
					GeneralProductHelper.calculateCommissionsEquivalentValue(
							GeneralProductHelper.filterCommissions(
									UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.CLIENT), 
									GeneralProductHelper.feePropertyTypes, 
									null, 
									null)), 
					refund));


			data.setClientCommissionRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.CLIENT), 
							GeneralProductHelper.commissionCommissionPropertyTypes, 
							GeneralProductHelper.standardCommissionTypes, 
							null), true));
			data.setClientBonusRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.CLIENT), 
							GeneralProductHelper.commissionCommissionPropertyTypes, 
							GeneralProductHelper.bonusCommissionTypes, 
							null), true));
			data.setClientFeeRate(GeneralProductHelper.calculateCommissionsRateAsDouble(
					GeneralProductHelper.filterCommissions(
							UniversalProductHelper.getUnmodifiableCommissions(product,ContractType.CLIENT), 
							GeneralProductHelper.feePropertyTypes, 
							null, 
							null), true));
			
			
			// date still holds the vendor payment date from above, so it must be cleared before it
			// is reused for the client payment date.
			date = null;
			EntityReference<Person> agent = null;
			boolean hasClientDebt = false;
			
			Set<PaymentType> clientFopTypes=new HashSet<>();
			Set<PaymentType> clientFeesFopTypes=new HashSet<>();
			
			// The client loop ignores payments without an amount entirely. Others add to the sum
			// and put their type in the service or fee set. An undated payment marks debt without
			// affecting the date. The date and agent come together from the latest dated payment.
			// Example: 200 dated day 2 by agent A plus 50 undated gives sum 250, debt true, date
			// day 2 and agent A.
			BigDecimal clientFOPAmount = BigDecimal.ZERO;
			for (GeneralProductFop fop : UniversalProductHelper.getClientFops(product)) {
				if (fop.getEquivalentAmount() == null) {
					continue;
				}
				clientFOPAmount=clientFOPAmount.add(fop.getEquivalentAmount());
				
				if(fop.getType()!=null) {
					if(GeneralProductHelper.isServiceFop(fop)) {
						clientFopTypes.add(fop.getType());
					}else {
						clientFeesFopTypes.add(fop.getType());
					}
				}
				
				if (fop.getOperationDate() == null) {
					hasClientDebt = true;
					continue;
				}
				if (date != null && !date.before(fop.getOperationDate())) {
					continue;
				}

				date = fop.getOperationDate();
				agent = fop.getAgent();
			}
			data.setClientFopAmount(clientFOPAmount);
			data.setClientFopTypes(clientFopTypes);
			data.setClientFeesFopTypes(clientFeesFopTypes);
			
			data.setDateOfClientPayment(date);
			aggregator.aggregate(date);
			data.setClientFopAgent(agent);
			aggregator.aggregate(agent);
			data.setHasClientDebt(hasClientDebt);
			
			Set<PaymentType> vendorFopTypes=new HashSet<>();
			BigDecimal vendorFOPAmount = BigDecimal.ZERO;
			// Vendor sum and types count only payments with an amount; the list was fetched once
			// above and is reused here.
			for (GeneralProductFop fop : vendorFops) {
				if (fop.getEquivalentAmount() == null) {
					continue;
				}
				vendorFOPAmount=vendorFOPAmount.add(fop.getEquivalentAmount());
				
				if(fop.getType() != null) {
					vendorFopTypes.add(fop.getType());
				}
			}
			data.setVendorFopAmount(vendorFOPAmount);
			data.setVendorFopTypes(vendorFopTypes);
			
			Set<PaymentType> subagentFopTypes=new HashSet<>();
			Set<PaymentType> subagentFeesFopTypes=new HashSet<>();
			// A null subagent list is tolerated. Unlike the client loop, payments without an
			// amount still add their type here.
			List<GeneralProductFop> subagentFops =UniversalProductHelper.getSubagentFops(product, false);
			if(subagentFops!=null) {
				for(GeneralProductFop fop : subagentFops) {
					if(fop.getType()!=null) {
						if(GeneralProductHelper.isServiceFop(fop)) {
							subagentFopTypes.add(fop.getType());
						}else {
							subagentFeesFopTypes.add(fop.getType());
						}
					}
				}
			}
			data.setSubagentFopTypes(subagentFopTypes);
			data.setSubagentFeesFopTypes(subagentFeesFopTypes);
			
			
			String notes = product.getReservation().getBookingFile().getNotes();
			// Notes count only if they hold something besides whitespace.
			data.setHasNotes(notes != null && !notes.trim().isEmpty());
			
			boolean inFinanceDocuments = IndexBuilderHelper.isInFinanceDocuments(product);
			data.setInFinanceDocuments(inFinanceDocuments);
			boolean inDelivery = IndexBuilderHelper.isInDelivery(product);
			data.setInDelivery(inDelivery);
		
			data.setAgentPenaltyForProduct(BookingHelper.calculateAgentPenaltyForProduct(product));
			// The commission penalty is stored as null, while the product and fee penalties are
			// calculated.
			data.setAgentPenaltyForCommissions(null);
			data.setAgentPenaltyForFees(BookingHelper.calculateAgentPenaltyForFees(product));
			
			// MCO fee numbers come from connected products of type MCO_FEES, each read through its
			// registered product handler. A product whose class has no handler adds no numbers.
			Set<ProductType> mcoFeesTypes=new HashSet<>();
			mcoFeesTypes.add(ProductType.MCO_FEES);
			List<String> mcoFeesNumbers = new ArrayList<>();
			for(BaseProduct mcoFeesProduct : BookingHelper.filterProducts(BookingHelper.getConnectedProducts(product), mcoFeesTypes)) {
				ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(mcoFeesProduct.getClass());
				if(handler!=null) {
					for(String systemNumber:handler.getProductNumbers(mcoFeesProduct)) {
						mcoFeesNumbers.add(systemNumber);
					}
				}
			}

			data.setMcoFeesNumbers(mcoFeesNumbers);
			aggregator.aggregate(mcoFeesNumbers);
		}
		// An empty cost-code list leaves all six cost-center fields unset. Otherwise the joined
		// value, local and English strings are stored and aggregated, and the per-code lists are
		// stored without aggregation.
		List<CostCode> costCodes = StatisticsHelper.findCostCenterCostCodes(product.getStatisticalData(), product.getReservation().getBookingFile().getCustomerProfile());
		if (!costCodes.isEmpty()) {
			String value = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getValue);
			String localValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getLocalValue);
			String englishValue = IndexBuilderHelper.getCostCodesJoinValue(costCodes, CostCode::getEnglishValue);

			data.setCostCenter(value);
			data.setCostCenterLocalValue(localValue);
			data.setCostCenterEnglishValue(englishValue);

			aggregator.aggregate(value);
			aggregator.aggregate(localValue);
			aggregator.aggregate(englishValue);
			
			data.setCostCenterList(IndexBuilderHelper.getCostCodeValues(costCodes,CostCode::getValue));
			data.setCostCenterLocalValueList(IndexBuilderHelper.getCostCodeValues(costCodes,CostCode::getLocalValue));
			data.setCostCenterEnglishValueList(IndexBuilderHelper.getCostCodeValues(costCodes,CostCode::getEnglishValue));
		}
		
		// Comments go through getFieldOrTrimToLength with a limit of 255. The resulting value is
		// both stored and aggregated, so the field and the search text agree; it is the last value
		// aggregated.
		String comments = TextUtil.getFieldOrTrimToLength(product.getComments(), 255);
		data.setComments(comments);
		aggregator.aggregate(comments);
		
	}

}
