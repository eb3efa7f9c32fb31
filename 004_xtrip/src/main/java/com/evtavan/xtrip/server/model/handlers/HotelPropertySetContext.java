/*
 * Computes the agency code, subagency, payers, card vendor, employee categories, profile groups
 * and location codes of a hotel product, all at construction. HotelPropertySet.init then copies
 * them into its own fields. All work happens in the constructor through shared helpers. The
 * getters only return the results, and the sets they return are the live fields.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class HotelPropertySetContext {
	private final String agencyCode;
	private final EntityReference<Organization> subagency;
	private final String clientCreditCardVendor;
	private final List<EmployeeCategory> employeeCategories;
	private final Set<String> subagencyCodes = new HashSet<>();
	private final Set<String> profileGroups = new HashSet<>();
	private final Set<String> locationCodes = new HashSet<>();
	private final Collection<EntityReference<Organization>> payers = new HashSet<>();

	/**
	 * Profile groups from two sources share one set: the product's cashier and the booking file's
	 * customer profile. When the reservation or booking file is absent, null is passed for the
	 * second source.
	 */
	public HotelPropertySetContext(HotelProduct product) {
		agencyCode = CommonProductHelper.getAgencyCode(product);
		subagency = HotelProductHelper.getSubagency(product);
		clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(product);
		employeeCategories = GeneralProductHelper.getEmployeeCategories(product);
		CommonProductHelper.addSubagencyCodes(subagencyCodes, subagency);
		CommonProductHelper.addProfileGroups(profileGroups, product.getCashier());
		CommonProductHelper.addProfileGroups(profileGroups,
				Optional.ofNullable(product.getReservation()).map(Reservation::getBookingFile)
						.map(BookingFile::getCustomerProfile).orElse(null));
		// Location codes merge three sources: the country code, the region codes of the country
		// resolved from the dictionary cache (skipping null regions and codes), and the geo codes
		// RulesHelper collects for the hotel location. The set removes duplicates.
		if (product.getHotelCountry() != null) {
			locationCodes.add(product.getHotelCountry().getCode());
			Country country = DictionaryCache.get().resolveReference(product.getHotelCountry());
			if (country != null) {
				country.getRegions().stream().filter(Objects::nonNull).map(DictionaryReference::getCode)
						.filter(Objects::nonNull).forEach(locationCodes::add);
			}
		}
		if (product.getHotelLocation() != null) {
			locationCodes
					.addAll(RulesHelper.collectGeoCodes(Collections.singleton(product.getHotelLocation().getCode()), true));
		}
		// Payers are held in a HashSet, so references that are equal appear once.
		payers.addAll(PayersCollector.collect(product));
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public EntityReference<Organization> getSubagency() {
		return subagency;
	}

	public String getClientCreditCardVendor() {
		return clientCreditCardVendor;
	}

	public List<EmployeeCategory> getEmployeeCategories() {
		return employeeCategories;
	}

	public Set<String> getSubagencyCodes() {
		return subagencyCodes;
	}

	public Set<String> getProfileGroups() {
		return profileGroups;
	}

	public Set<String> getLocationCodes() {
		return locationCodes;
	}

	public Collection<EntityReference<Organization>> getPayers() {
		return payers;
	}
}
