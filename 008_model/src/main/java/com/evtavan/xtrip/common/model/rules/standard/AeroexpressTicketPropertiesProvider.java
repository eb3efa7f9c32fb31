/*
 * Lists the agency, agent, client, cost code, payment type, passenger category and profile data
 * that the ticket exposes to rules.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.List;
import java.util.Set;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface AeroexpressTicketPropertiesProvider {

	String getAgencyCode();

	EntityReference<Person> getAgent();

	EntityReference<Person> getBookingAgent();

	EntityReference<Organization> getClient();

	/**
	 * Client and vendor payment types are kept as separate string sets.
	 */
	Set<String> getClientPaymentTypes();

	List<CostCode> getCostCodes();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	/**
	 * The GDS name is a single string, unlike the collection-valued getters around it.
	 */
	String getGdsName();

	Set<String> getPassengerTypeCategories();

	Set<String> getProfileGroups();

	Set<String> getSubagencyCodes();

	Set<String> getVendorPaymentTypes();
}
