/*
 * Lists the agency, agent, client, supplier, category, status and profile group data that an
 * additional service product exposes to rules.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.util.List;
import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface AdditionalServiceProductPropertiesProvider {

	String getAgencyCode();

	EntityReference<Person> getAgent();

	EntityReference<Organization> getBlankOwner();

	EntityReference<Person> getBookingAgent();

	AdditionalServiceCategory getCategory();

	EntityReference<Organization> getClient();

	List<EmployeeCategory> getEmployeeCategories();

	/**
	 * The employers come as a list of organization references, so a booking agent can have
	 * several.
	 */
	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	ProductStatus getProductStatus();

	/**
	 * Profile groups and subagency codes are plain string sets.
	 */
	Set<String> getProfileGroups();

	EntityReference<SalesPoint> getSalesPoint();

	Set<String> getSubagencyCodes();

	EntityReference<Organization> getSupplier();

	EntityReference<Person> getTicketingAgent();

	/**
	 * This is the only getter with the is prefix, so the property it backs is named without get.
	 */
	boolean isCreatedByClient();
}
