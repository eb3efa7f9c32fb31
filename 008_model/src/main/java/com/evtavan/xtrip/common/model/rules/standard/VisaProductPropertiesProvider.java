/*
 * Lists the visa product properties that rules can read: owner and supplier, country and regions,
 * visa type and entry type, the express service flag, agents and traveller categories. It has
 * getters only, so unlike the transfer properties, rules cannot write values back through it.
 * Renaming a getter changes the property name that constraints look up.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.dict.visa.VisaType;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.Money;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface VisaProductPropertiesProvider {

	EntityReference<Organization> getBlankOwner();

	DictionaryReference<Country> getCountry();

	List<EmployeeCategory> getEmployeeCategories();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	String getEntryTypeName();

	Money getEquivalentFare();

	Set<String> getPassengerTypeCategories();

	ProductStatus getProductStatus();

	Set<String> getProfileGroups();

	/**
	 * Regions come as a collection of references, while the country is a single reference.
	 */
	Collection<DictionaryReference<GeoRegion>> getRegions();

	EntityReference<SalesPoint> getSalesPoint();

	Set<String> getSubagencyCodes();

	EntityReference<Organization> getSupplier();

	TicketType getTicketType();

	EntityReference<Person> getTicketingAgent();

	DictionaryReference<VisaType> getType();

	/**
	 * The express service flag is a primitive boolean, so it is never null.
	 */
	boolean isExpressService();
}
