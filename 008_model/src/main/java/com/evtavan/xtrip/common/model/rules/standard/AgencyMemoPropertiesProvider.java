package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.List;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface AgencyMemoPropertiesProvider {

	EntityReference<Person> getBookingAgent();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();

	/**
	 * A primitive boolean, so a condition on it never sees null.
	 */
	boolean isCreatedByClient();
}
