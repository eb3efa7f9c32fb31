/*
 * Builds the search index record for a tripartite contract. create copies the contract type, name,
 * agency and vendor lists into one TripartiteContractIndexData, derives customer and date fields
 * from the customer entries, and joins rule result values into four code strings. Each indexed
 * value is also passed to a DataAggregator, and the aggregator's text becomes the record's
 * aggregated data. getCalculationIndicator is public and static, so it can be called without a
 * handler; create uses it to fill the record's calculation indicator.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndexData;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.CarTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.HotelTripartiteContractActions;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class TripartiteContractIndexHandler
		implements
		IndexHandler<TripartiteContract, TripartiteContractIndex> {
	@Override
	public Class<? extends BaseIndexData<TripartiteContract, TripartiteContractIndex>> getDataClass() {
		return TripartiteContractIndexData.class;
	}

	@Override
	public Class<TripartiteContractIndex> getIndexClass() {
		return TripartiteContractIndex.class;
	}

	@Override
	public Class<TripartiteContract> getEntityType() {
		return TripartiteContract.class;
	}

	@Override
	public void create(
			EntityContainer<TripartiteContract> etc,
			Collection<BaseIndexData<TripartiteContract, TripartiteContractIndex>> indexes) {
		// Adds exactly one record per call. The avia, car and hotel vendor data objects are
		// dereferenced without null checks, so a contract missing any of them throws
		// NullPointerException here.
		TripartiteContract entity = etc.getEntity();
		TripartiteContractIndexData data = new TripartiteContractIndexData();
		DataAggregator aggregator = new DataAggregator();
		data.setContractType(entity.getType());
		aggregator.aggregate(entity.getType());
		data.setName(entity.getName());
		aggregator.aggregate(entity.getName());
		// Notes are aggregated but never set on a field, so they reach the record only through the
		// aggregated text.
		aggregator.aggregate(entity.getNotes());

		data.setAgency(entity.getAgency());
		aggregator.aggregate(entity.getAgency());

		data.setVendorAirlines(entity.getAviaVendorData().getAirlines());
		aggregator.aggregate(entity.getAviaVendorData().getAirlines());
		data.setVendorAlliances(entity.getAviaVendorData().getAlliances());
		aggregator.aggregate(entity.getAviaVendorData().getAlliances());

		data.setVendorCarsSuppliers(entity.getCarVendorData().getSuppliers());
		aggregator.aggregate(entity.getCarVendorData().getSuppliers());

		data.setVendorHotelsBrands(entity.getHotelVendorData().getBrands());
		aggregator.aggregate(entity.getHotelVendorData().getBrands());
		data.setVendorHotelsProviders(entity.getHotelVendorData().getProviders());
		aggregator.aggregate(entity.getHotelVendorData().getProviders());
		List<String> customerNames = new ArrayList<>();
		Collection<String> customerUids = new ArrayList<>();
		Date firstStartDate = null;
		Date lastEndDate = null;
		// A uid is collected for every entry that has a customer, but a name only when that
		// customer also has a caption, so the two lists can differ in length and order.
		for (TripartiteContractCustomerInfo ccInfo : entity.getCustomers()) {
			if(ccInfo.getCustomer() != null) {
				customerUids.add(ccInfo.getCustomer().getUid());
				if(ccInfo.getCustomer().getCaption() != null) {
					customerNames.add(ccInfo.getCustomer().getCaption());
				}
			}
			// Keeps the earliest start and the latest end and ignores null dates. For example,
			// starts of day 5, null and day 2 give day 2. If every date is null, the field stays
			// null.
			if (ccInfo.getStartDate() != null && (firstStartDate == null || ccInfo.getStartDate().before(firstStartDate))) {
				firstStartDate = ccInfo.getStartDate();
			}
			if (ccInfo.getEndDate() != null && (lastEndDate == null || ccInfo.getEndDate().after(lastEndDate))) {
				lastEndDate = ccInfo.getEndDate();
			}
		}
		data.setFirstStartDate(firstStartDate);
		data.setLastEndDate(lastEndDate);
		data.setCustomerUids(customerUids);
		data.setCustomerNames(customerNames);
		StringBuilder accountCode = new StringBuilder();
		StringBuilder corporateId = new StringBuilder();
		StringBuilder tourCode = new StringBuilder();
		StringBuilder discountNumber = new StringBuilder();
		// Rule results are grouped into four strings. Corporate id takes both avia and hotel
		// actions, and discount number takes both car and hotel actions. Without a rule set, all
		// four strings stay empty.
		if (entity.getRuleSet() != null) {
			for (RuleSettings rule : entity.getRuleSet().getRules()) {
				for (RuleResult rr : rule.getResults()) {
					if (rr == null) {
						continue;
					}
					if (AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE
							.equals(rr.getAction())) {
						// The first value is appended bare and each later one with a ", " prefix,
						// so values A1 then B2 give "A1, B2". toString is called on every matching
						// value, so a matching result must carry a non-null value.
						accountCode
								.append(accountCode.length() > 0 ? ", "
										+ rr.getValue().toString() : rr.getValue()
										.toString());
					}
					if (AviaTripartiteContractActions.AVIA_CORPORATE_ID
							.equals(rr.getAction())
							|| HotelTripartiteContractActions.HOTEL_CORPORATE_ID
									.equals(rr.getAction())) {
						corporateId
								.append(corporateId.length() > 0 ? ", "
										+ rr.getValue().toString() : rr.getValue()
										.toString());
					}
					if (AviaTripartiteContractActions.AVIA_TOUR_CODE
							.equals(rr.getAction())) {
						tourCode
								.append(tourCode.length() > 0 ? ", "
										+ rr.getValue().toString() : rr.getValue()
										.toString());
					}
					if (CarTripartiteContractActions.CAR_DISCOUNT_NUMBER
							.equals(rr.getAction())
							|| HotelTripartiteContractActions.HOTEL_DISCOUNT_NUMBER
									.equals(rr.getAction())) {
						discountNumber
								.append(discountNumber.length() > 0 ? ", "
										+ rr.getValue().toString() : rr.getValue()
										.toString());
					}
				}
			}
		}
		data.setAccountCode(accountCode.toString());
		data.setTourCode(tourCode.toString());
		data.setCorporateId(corporateId.toString());
		data.setDiscountNumber(discountNumber.toString());
		data.setCalculationIndicator(getCalculationIndicator(entity));
		// The builders are aggregated after their strings have been copied into the record. reset
		// runs only after toString has captured the text, so clearing the aggregator leaves the
		// stored data intact.
		aggregator.aggregate(accountCode);
		aggregator.aggregate(tourCode);
		aggregator.aggregate(corporateId);
		aggregator.aggregate(discountNumber);
		aggregator.aggregate(customerNames);
		data.setAggregatedData(aggregator.toString());
		aggregator.reset();
		indexes.add(data);
	}

	/**
	 * Scans rules and their results in order and returns the value of the first non-null result
	 * whose action is the avia, car or hotel calculation indicator constant, comparing with ==.
	 * Returns null when the contract or its rule set is null, or when nothing matches. The value
	 * is cast, so a value of another type throws ClassCastException.
	 */
	public static TripartiteContractCalculationIndicatorType getCalculationIndicator (TripartiteContract contract) {
		if(contract == null || contract.getRuleSet() == null) return null;
		for (RuleSettings rs :  contract.getRuleSet().getRules()) {
			for (RuleResult rr : rs.getResults()) {
			    if (rr != null && (rr.getAction() == AviaTripartiteContractActions.AVIA_CALCULATION_INDICATOR
						|| rr.getAction() == CarTripartiteContractActions.CAR_CALCULATION_INDICATOR
						|| rr.getAction() == HotelTripartiteContractActions.HOTEL_CALCULATION_INDICATOR)) {
					return (TripartiteContractCalculationIndicatorType) rr.getValue();
				}
			}
		}
		return null;
	}
}
